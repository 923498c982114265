/*
 * Positive-button handler for the phone-change success dialog. It stores the verified number as
 * the current phone number, closes the screen, hides the soft keyboard using the verify button's
 * window token and applies the slide-left transition.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserPreferences;

class PhoneUpdateSuccessClickListener implements DialogInterface.OnClickListener {
	
	final PhoneNumHandler handler;
	
	PhoneUpdateSuccessClickListener(PhoneNumHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// phoneNumber is the value captured when the code was sent; it is not re-read from the
		// edit box.
		UserPreferences.setPhoneNum(handler.activity.phoneNumber);
		handler.activity.finish();
		InputMethodManager imm = (InputMethodManager) handler.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(handler.activity.vertifyButton.getWindowToken(), 0);
		handler.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
}
