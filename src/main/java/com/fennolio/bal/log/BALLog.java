/*
 * Static log wrapper that forwards to android.util.Log only when the call's priority constant is
 * at least level.
 */
package com.fennolio.bal.log;

import android.content.Context;
import android.util.Log;

/**
 * 打印数据
 * 
 */
public class BALLog {
	private static Context mContext;
	public static final int I = 0;
	public static final int D = 1;
	public static final int E = 2;
	/**
	 * With the default of 2 only e prints; setting 0 lets i, d and e all through.
	 */
	public static int level = E;// 调试等级

	public static boolean isLocalFlush = false;// 本地是否缓存
	public static boolean isSendToSever = false;// 是否上传到服务器

	public static void d(String tag, String msg) {
		if (!(level > D)) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (!(level > E)) {
			Log.e(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (!(level > I)) {
			Log.i(tag, msg);
		}
	}

	public static void init(Context context) {
		mContext = context;
	}
}
