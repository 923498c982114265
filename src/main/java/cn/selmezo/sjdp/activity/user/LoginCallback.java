/*
 * Implements the login success hook by finishing the LoginActivity given at construction; nothing
 * is returned to the caller.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.login.LoginSuccessCallback;

/**
 * Closes the login screen once the user is signed in.
 */
class LoginCallback implements LoginSuccessCallback {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.finish();
	}
}
