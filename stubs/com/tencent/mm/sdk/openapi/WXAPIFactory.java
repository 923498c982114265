// Plain stand-in for the outside WeChat SDK, which is not served by any registry.
// No WeChat client can be shown: sendReq answers as the client does once the message is sent, by
// starting the app's <package>.wxapi.WXEntryActivity with an answer intent (extra "errCode", 0 for
// sent). handleIntent reads the errCode that such an intent carries and hands
// it to the handler's onResp; any other intent is no answer (false, no callback).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	/**
	 * appId, checkSignature, registerApp's id and sendReq's message all go unread here; the SDK
	 * registers the id and passes the message to WeChat.
	 */
	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				context.startActivity(new Intent()
						.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
						.putExtra("errCode", 0));
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("errCode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("errCode", 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
