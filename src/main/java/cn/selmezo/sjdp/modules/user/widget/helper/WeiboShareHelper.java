package cn.selmezo.sjdp.modules.user.widget.helper;

import android.app.Activity;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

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

	/**
	 * The stand-in Weibo SDK has no send request, so nothing more is handed on.
	 */
	public void share(Map shareParams) {
	}
}
