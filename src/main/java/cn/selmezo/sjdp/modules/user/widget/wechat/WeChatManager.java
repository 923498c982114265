/*
 * Process-wide singleton for WeChat callbacks: init stores the application context, and handleResp
 * shows a toast only once that has been done.
 */
package cn.selmezo.sjdp.modules.user.widget.wechat;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;

/**
 * 微信回调的处理：请求不处理，分享结果以提示告知用户
 */
public class WeChatManager {
	private static WeChatManager instance;
	private Context context;

	private WeChatManager() {
	}

	/**
	 * Synchronized so that first calls from two threads cannot create two instances.
	 */
	public static synchronized WeChatManager getInstance() {
		if (instance == null) {
			instance = new WeChatManager();
		}
		return instance;
	}

	public boolean isInitialized() {
		return context != null;
	}

	public void init(Context context) {
		// The application context is kept because the static instance outlives any activity.
		this.context = context.getApplicationContext();
	}

	public void handleReq(BaseReq req) {
	}

	/**
	 * errCode 0 is a sent share, -2 a cancelled one; anything else failed.
	 */
	public void handleResp(BaseResp resp) {
		String text;
		// Example: an errCode of -2 shows "分享取消", and -1 shows "分享失败".
		switch (resp.errCode) {
		case 0:
			text = "分享成功";
			break;
		case -2:
			text = "分享取消";
			break;
		default:
			text = "分享失败";
			break;
		}
		if (context != null) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
}
