/*
 * Keeps the Weibo token in a process-wide static field and mirrors its uid and token string into
 * private preferences. load prefers the in-memory token. It rebuilds one from the stored strings
 * through the SDK parser only when nothing was saved in this process.
 */
package cn.selmezo.sjdp.widget.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo token in SharedPreferences. The token does not expose its expiry, so only the
 * token saved in this run counts as valid; one read back after a restart is not valid, and the
 * next login authorizes again.
 */
public class TokenStore {
	private static final String PREFERENCES_NAME = "weibo_access_token";
	private static final String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";

	/**
	 * Set only by save, so it stays null after a restart until the next save.
	 */
	private static Oauth2AccessToken current;

	public static void save(Context context, Oauth2AccessToken token) {
		if (context == null || token == null) {
			return;
		}
		// Cached before the preferences write, so load returns this same object even if the commit
		// fails.
		current = token;
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE).edit();
		editor.putString(KEY_UID, token.getUid());
		editor.putString(KEY_ACCESS_TOKEN, token.getToken());
		editor.commit();
	}

	/**
	 * Returns null when no token was ever saved.
	 */
	public static Oauth2AccessToken load(Context context) {
		if (current != null) {
			return current;
		}
		if (context == null) {
			return null;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Neither the field nor the preferences hold a token, so there is nothing to rebuild.
		if (!prefs.contains(KEY_ACCESS_TOKEN)) {
			return null;
		}
		Bundle values = new Bundle();
		values.putString(KEY_UID, prefs.getString(KEY_UID, ""));
		values.putString(KEY_ACCESS_TOKEN, prefs.getString(KEY_ACCESS_TOKEN, ""));
		// Only uid and token string go into the bundle, so the rebuilt token carries no expiry.
		return Oauth2AccessToken.parseAccessToken(values);
	}
}
