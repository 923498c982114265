/*
 * Closes the add-address screen on cancel, returning RESULT_CANCELED with an empty intent to the
 * caller and requesting the slide-right animation.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.selmezo.sjdp.R;

class CancelClickListener implements OnClickListener {
	
	final AddNewAdressActivity activity;
	
	CancelClickListener( AddNewAdressActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		Intent intent = new Intent();
		// The intent carries no extras, so the caller only receives the cancel code.
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.finish();
	}
}
