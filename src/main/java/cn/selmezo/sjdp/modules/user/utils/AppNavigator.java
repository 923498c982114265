/*
 * Static UI helpers: a short toast for any context, and a visibility switch for a panel before it
 * slides in.
 */
package cn.selmezo.sjdp.modules.user.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 页面用的小工具：提示信息、面板显示
 */
public class AppNavigator {

	public static void showMessage(Context context, String message) {
		// QzoneShareListener uses this for its share outcome messages.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows a panel that its layout keeps invisible until the window is ready, so the slide-in
	 * that follows starts from a laid-out view.
	 */
	public static void prepareLayout(Activity activity, View panel) {
		panel.setVisibility(View.VISIBLE);
	}
}
