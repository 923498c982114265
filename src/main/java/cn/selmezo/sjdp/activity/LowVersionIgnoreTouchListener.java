/*
 * Set on a low-version home page view to claim all of its touch streams, so neither taps nor drags
 * on that view act on anything beneath it.
 */
package cn.selmezo.sjdp.activity;

import android.view.MotionEvent;
import android.view.View;

class LowVersionIgnoreTouchListener implements View.OnTouchListener {

    final LowVersionHomePageActivity activity;

    LowVersionIgnoreTouchListener(LowVersionHomePageActivity activity) {
	this.activity = activity;
    }

    // Consumes every touch so it does not reach the views underneath.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
	return true;
    }
}
