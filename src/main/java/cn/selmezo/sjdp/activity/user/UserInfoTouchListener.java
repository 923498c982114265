/*
 * Touch listener that only logs each event and returns false, so the touch isn't consumed and the
 * view's normal handling still runs.
 */
package cn.selmezo.sjdp.activity.user;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class UserInfoTouchListener implements View.OnTouchListener {
	
	final UserInfoActivity activity;
	
	UserInfoTouchListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.i("UserInfoActivity", "why touch event can not enceasdadadad");
		return false;
	}
	
}
