/*
 * Closes the phone-number change screen; the slide-right transition is requested after finish so
 * it applies to this exit.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

//完成点击事件
class UpdatePhoneBackClickListener implements View.OnClickListener {
	
	final UpdatePhoneNum activity;
	
	UpdatePhoneBackClickListener(UpdatePhoneNum activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
}
