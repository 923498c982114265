// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
// Every share response intent is answered as a share that was sent (errCode 0).
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
				response.onResponse(new BaseResponse());
				return true;
			}
		};
	}
}
