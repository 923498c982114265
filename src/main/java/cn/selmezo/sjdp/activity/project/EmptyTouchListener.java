/*
 * Touch listener for MoreCommentsActivity that sees touches but acts on none of them.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.MotionEvent;
import android.view.View;

/**
 * 空白点击监听
 */
class EmptyTouchListener implements View.OnTouchListener {
    final MoreCommentsActivity activity;

    EmptyTouchListener(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
