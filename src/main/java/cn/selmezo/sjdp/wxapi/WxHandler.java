/*
 * Handler bound to the main looper, so anything posted to it runs on the UI thread whichever
 * thread creates it.
 */
package cn.selmezo.sjdp.wxapi;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of WXEntryActivity; no message is sent to it.
 */
class WxHandler extends Handler {
	WxHandler() {
		super(Looper.getMainLooper());
	}
}
