/*
 * Checks login before an action: it returns the login state from UserPreferences and, when logged
 * out, also shows a dialog offering to open the login screen or cancel, which a tap outside also
 * dismisses. Callers should proceed only on true.
 */
package cn.selmezo.sjdp.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class LoginGuard {
	public static boolean requireLogin(Context context) {
		boolean loggedIn = UserPreferences.isLoggedIn();
		if (!loggedIn) {
			Dialog dialog = new AlertDialog.Builder(context)
					.setMessage("请先登录")
					.setPositiveButton("登录",
							new LoginClickListener(context))
					.setNegativeButton("取消", new CancelClickListener()).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
		return loggedIn;
	}
}
