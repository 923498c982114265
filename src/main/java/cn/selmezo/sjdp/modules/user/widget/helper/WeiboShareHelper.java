/*
 * Sends a web-page share through a Weibo API object that the caller creates, using the same
 * shareParams keys as the Tencent helper. Registration and handling of the answer stay with the
 * caller.
 */
package cn.selmezo.sjdp.modules.user.widget.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

import java.util.Map;

/**
 * 分享到新浪微博；微博客户端的回应经 IWeiboShareAPI.handleWeiboResponse 回到分享页面
 */
public class WeiboShareHelper {
	final Activity activity;
	final IWeiboShareAPI weiboApi;

	public WeiboShareHelper(Activity activity, IWeiboShareAPI weiboApi) {
		this.activity = activity;
		this.weiboApi = weiboApi;
	}

	public void share(Map shareParams) {
		WebpageObject webpage = new WebpageObject();
		// title, summary and sharedUrl must be present, or toString throws NullPointerException;
		// bitmap must be a Bitmap or null.
		webpage.title = shareParams.get("title").toString();
		webpage.description = shareParams.get("summary").toString();
		webpage.actionUrl = shareParams.get("sharedUrl").toString();
		webpage.setThumbImage((Bitmap) shareParams.get("bitmap"));
		WeiboMultiMessage message = new WeiboMultiMessage();
		message.mediaObject = webpage;
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The send time in milliseconds tags the request.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = message;
		weiboApi.sendRequest(request);
	}
}
