/*
 * Touch handler on the report screen's back control. Lifting the finger finishes the screen with
 * the rightward slide, and returning true consumes every event of the gesture.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.MotionEvent;
import android.view.View;

import cn.selmezo.sjdp.R;

class ReportTouchListener implements View.OnTouchListener {
	final ReportActivity activity;

	ReportTouchListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.finish();
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return true;
	}
}
