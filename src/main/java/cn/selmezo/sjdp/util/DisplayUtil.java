/*
 * Reads screen width, density and status bar height for layout code. Width, content height and
 * status bar height are each computed once and kept in static fields, where zero means not yet
 * known, so a zero or failed read is retried on the next call. Once cached, a value is returned
 * even if the display later changes, as after rotation, while getDensity queries the display every
 * time.
 */
package cn.selmezo.sjdp.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DisplayUtil {

	private static int widthCache = 0;
	private static int heightCache = 0;
	private static int densityCache = 0;
	private static int statusBarCache = 0;

	public static int getScreenWidth(Context context) {
		int width;
		if (widthCache != 0) {
			width = widthCache;
		} else {
			Display display = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			widthCache = display.getWidth();
			width = widthCache;
		}
		return width;
	}

	public static int dpToPx(Context context, float dp) {
		// Rounds to the nearest pixel by adding 0.5 before truncating: density 1.5 and 3 dp give
		// 4.5 + 0.5 = 5 px.
		return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
	}

	public static int getContentHeight(Context context) {
		int height;
		if (heightCache != 0) {
			height = heightCache;
		} else {
			int top = 0;
			// For an Activity, the content view's top offset is taken off the display height so
			// that the result excludes whatever sits above the content, while other contexts get
			// the full display height. Before layout the top is 0, so the full height is cached.
			if (context instanceof Activity) {
				Activity activity = ((Activity) (context));
				Window window = activity.getWindow();
				//android.R.id.content表示上层的window容器
				View view = window.findViewById(android.R.id.content);//view为ContentView
				top = view.getTop();
				if (top == 0)
					top = (int) (0.0F * getDensity(context));
			}
			Display display = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			heightCache = display.getHeight() - top;
			height = heightCache;
		}
		return height;
	}

	/**
	 * 获取屏幕密度
	 */
	public static float getDensity(Context context) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay()
				.getMetrics(metrics);
		return metrics.density;
	}

	public static int getStatusBarHeight(Context context) {
		int height;
		if (statusBarCache != 0) {
			height = statusBarCache;
		} else {
			Class dimenClass = null;
			Object dimenInstance = null;
			int resId = 0;
			try {
				// 通过反射读取系统内部的状态栏高度资源
				dimenClass = Class.forName("com.android.internal.R$dimen");
				dimenInstance = dimenClass.newInstance();
				resId = Integer.parseInt(dimenClass
						.getField("status_bar_height").get(dimenInstance).toString());
				Resources resources = context.getResources();
				statusBarCache = resources.getDimensionPixelSize(resId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			height = statusBarCache;
		}
		return height;
	}

	/**
	 * 判断是否大屏
	 */
	public static boolean isLargeScreen(Context context) {
		boolean flag;
		// The low four bits of screenLayout hold the size class, and 3 and 4 are the platform's
		// large and xlarge values, so both count as large.
		if ((context.getResources().getConfiguration().screenLayout & 0xf) >= 3) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
}
