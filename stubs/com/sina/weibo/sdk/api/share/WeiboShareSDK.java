// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
// No Weibo client can be shown: sendRequest answers as the client does, by starting the calling
// activity again (single top, so it gets onNewIntent) with an answer intent whose extra "errCode"
// is 0 (sent) when the client has a signed-in user, the one that the system property
// stub.weibo.user names (the sign-in setting of SsoHandler), and 1 (cancelled) when it is unset.
// handleWeiboResponse reads the errCode that such an intent carries and hands it to the
// response's onResponse; any other intent is no answer (false, no callback).
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {
	/**
	 * appKey and the request's message go unread here; the SDK uses the key and passes the message
	 * to the Weibo client.
	 */
	public static IWeiboShareAPI createWeiboAPI(final Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean sendRequest(BaseRequest request) {
				String user = System.getProperty("stub.weibo.user");
				context.startActivity(new Intent(context, context.getClass())
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
						.putExtra("errCode", user == null || user.isEmpty() ? 1 : 0));
				return true;
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
				if (intent == null || !intent.hasExtra("errCode")) {
					return false;
				}
				BaseResponse baseResponse = new BaseResponse();
				baseResponse.errCode = intent.getIntExtra("errCode", 0);
				response.onResponse(baseResponse);
				return true;
			}
		};
	}
}
