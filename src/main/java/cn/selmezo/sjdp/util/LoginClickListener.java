/*
 * Dialog button handler that starts LoginActivity from the context given at construction. When
 * that context is an Activity it also sets the push-left slide animation, which
 * overridePendingTransition applies only right after startActivity; other contexts open the screen
 * with the default transition.
 */
package cn.selmezo.sjdp.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;

class LoginClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	LoginClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.context, LoginActivity.class);
		this.context.startActivity(intent);
		if ((this.context instanceof Activity))
			((Activity) this.context).overridePendingTransition(
					R.anim.push_left_in, R.anim.push_left_out);
	}
}
