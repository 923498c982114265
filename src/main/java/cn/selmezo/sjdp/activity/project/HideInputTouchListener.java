/*
 * Leaves the typing mode on touch. When only the send button is visible and both share and collect
 * are gone, it hides the soft keyboard and swaps the buttons back.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideInputTouchListener implements View.OnTouchListener {
    final ProjectDetailActivity activity;

    HideInputTouchListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // All three visibility checks must match, so touches in any other button state pass
        // through untouched.
        if (activity.sendButton.getVisibility() == View.VISIBLE &&
                activity.shareButton.getVisibility() == View.GONE &&
                activity.collectButton.getVisibility() == View.GONE) {
            // 隐藏输入法
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            v.getWindowToken(), 0);
            activity.sendButton.setVisibility(View.GONE);
            activity.shareButton.setVisibility(View.VISIBLE);
            activity.collectButton.setVisibility(View.VISIBLE);
        }
        // Returning false leaves the touch unconsumed, so the touched view still receives and
        // handles it.
        return false;
    }
}
