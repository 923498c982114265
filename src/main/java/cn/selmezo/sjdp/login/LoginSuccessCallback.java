/*
 * Callback the login handler invokes after a successful login's profile is saved.
 */
package cn.selmezo.sjdp.login;

public interface LoginSuccessCallback {

	void onSuccess();
}
