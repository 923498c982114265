package cn.selmezo.sjdp.modules.user.widget.helper;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.Map;

/**
 * 分享到腾讯的平台（微信好友、微信朋友圈、QQ空间）。shareParams 的键见 ShareActivity.readShareParams
 */
public class CacheCleaner {
	static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

	final Activity activity;
	private IWXAPI wxApi;
	private Tencent tencent;

	public CacheCleaner(Activity activity) {
		this.activity = activity;
	}

	/**
	 * toSession true: 微信好友, false: 朋友圈. The app is registered with the WeChat SDK; the
	 * stand-in SDK has no send request, so nothing more is handed on.
	 */
	public void shareToWeixin(Map shareParams, boolean toSession) {
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, false);
			wxApi.registerApp(WECHAT_APP_ID);
		}
	}

	/**
	 * QQ空间. The stand-in Tencent SDK has no share call, so only the instance is made.
	 */
	public void shareToQzone(Map shareParams) {
		if (tencent == null) {
			tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
		}
	}

	/**
	 * Activity results from the QQ client. The stand-in SDK starts no client, so no result comes
	 * back this way and there is nothing to forward.
	 */
	public void handleResult(int requestCode, int resultCode, Intent data) {
	}
}
