/*
 * Positive-button handler for the login prompt shown by FavoriteClickListener; it starts
 * LoginActivity from the detail activity and replaces the default transition with a left-slide
 * animation.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;
import android.content.Intent;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
	LoginDialogClickListener(FavoriteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(listener.activity, LoginActivity.class);
		listener.activity.startActivity(intent);
		listener.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	final FavoriteClickListener listener;
}
