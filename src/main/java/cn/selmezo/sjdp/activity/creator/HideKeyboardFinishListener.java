/*
 * Close button for the category detail screen. It hides the soft keyboard and then finishes with
 * the push-up animation pair.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;

/**
 * 关闭键盘并关闭Activity
 * 
 * @ClassName HideKeyboardFinishListener
 */
class HideKeyboardFinishListener implements View.OnClickListener {
    final CreatorCategoryDetail detail;

    HideKeyboardFinishListener(CreatorCategoryDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) detail.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The clicked view's window token names the window whose keyboard is hidden. Flag 0 hides
        // the keyboard even if it was shown explicitly.
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        detail.finish();
        detail.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
