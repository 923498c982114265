/*
 * Logs each touch on its view and returns the result of the HeadIconPopup's gesture detector, so a
 * touch counts as consumed only when the detector handles it.
 */
package cn.selmezo.sjdp.common.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class HeadIconTouchListener implements View.OnTouchListener {
	final HeadIconPopup owner;

	HeadIconTouchListener(HeadIconPopup owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		Log.i("HeadIconSelectorView", "on touch ");
		return this.owner.gestureDetector.onTouchEvent(event);
	}
}
