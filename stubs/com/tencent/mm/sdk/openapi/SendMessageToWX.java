// Plain stand-in for the outside WeChat SDK, which is not served by any registry.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req extends BaseReq {
		/** A chat. */
		public static final int WXSceneSession = 0;
		/** The moments. */
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}
}
