/*
 * Touch handler on the post screen's back control that closes the screen when the finger lifts.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.MotionEvent;
import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * Releasing the back button closes the screen.
 */
class ListTouchListener implements View.OnTouchListener {
	final InvitationContentActivity activity;

	ListTouchListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.finish();
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		// Returning true for every event consumes the whole gesture, so ACTION_UP still arrives
		// here after ACTION_DOWN and no click listener on the view runs.
		return true;
	}
}
