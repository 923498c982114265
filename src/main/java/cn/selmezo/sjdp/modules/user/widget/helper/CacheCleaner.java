/*
 * Sends one share at a time to a WeChat chat, WeChat moments or Qzone, building each from the same
 * shareParams map. Each SDK client is made on the first share to its platform and then reused for
 * the life of this helper. A Qzone share only completes if the host activity passes its activity
 * results to handleResult; WeChat answers take a different route.
 */
package cn.selmezo.sjdp.modules.user.widget.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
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
	 * toSession true: 微信好友, false: 朋友圈. 微信的回应到 WXEntryActivity
	 */
	public void shareToWeixin(Map shareParams, boolean toSession) {
		// Made and registered on the first WeChat share only; later shares reuse it.
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, false);
			wxApi.registerApp(WECHAT_APP_ID);
		}
		WXWebpageObject webpage = new WXWebpageObject();
		// sharedUrl, title and summary must be in the map, or toString throws
		// NullPointerException; bitmap must be a Bitmap or null.
		webpage.webpageUrl = shareParams.get("sharedUrl").toString();
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = shareParams.get("title").toString();
		message.description = shareParams.get("summary").toString();
		message.setThumbImage((Bitmap) shareParams.get("bitmap"));
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The send time in milliseconds tags the request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}

	/**
	 * QQ空间. QQ 的回应经 handleResult 交给 QzoneShareListener
	 */
	public void shareToQzone(Map shareParams) {
		if (tencent == null) {
			// Built with the application context, so the client holds no reference to the
			// activity.
			tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
		}
		Bundle params = new Bundle();
		// An image-and-text share: it takes a title, a summary, a target URL and a list of images.
		params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
		params.putString(QzoneShare.SHARE_TO_QQ_TITLE, shareParams.get("title").toString());
		params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, shareParams.get("summary").toString());
		params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, shareParams.get("sharedUrl").toString());
		ArrayList<String> images = new ArrayList<String>();
		// Qzone takes image URLs, so imageUrl is required here; WeChat uses the bitmap instead.
		images.add(shareParams.get("imageUrl").toString());
		params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
		tencent.shareToQzone(activity, params, new QzoneShareListener(activity));
	}

	/**
	 * Activity results from the QQ client, handed on to the Tencent SDK.
	 */
	public void handleResult(int requestCode, int resultCode, Intent data) {
		// Before the first Qzone share there is no client, and results are dropped.
		if (tencent != null) {
			tencent.onActivityResult(requestCode, resultCode, data);
		}
	}
}
