/*
 * Close button of the topic posting screen. It hides the soft keyboard using the clicked view's
 * window token, then finishes with the push-right slide pair.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;

/**
 * 关闭键盘并关闭发帖页面
 * 
 * @ClassName TopicCloseClickListener
 */
class TopicCloseClickListener implements View.OnClickListener {
    final CreatorPostTopicActivity activity;

    TopicCloseClickListener(CreatorPostTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.finish();
        // Comes right after finish() so that this pair replaces the default exit transition.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
