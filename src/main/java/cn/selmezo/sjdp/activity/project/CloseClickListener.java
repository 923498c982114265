/*
 * Closes the comments screen: hides the soft keyboard from the main layout's window, finishes the
 * activity and plays the right slide transition.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;

/**
 * 关闭点击
 */
class CloseClickListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    CloseClickListener(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(MoreCommentsActivity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before finish, while mainLayout still supplies a window token for
        // it.
        imm.hideSoftInputFromWindow(activity.mainLayout.getWindowToken(), 0);// 强制隐藏键盘
        activity.finish();
        // overridePendingTransition has to follow finish directly to replace the default exit
        // animation.
        activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
