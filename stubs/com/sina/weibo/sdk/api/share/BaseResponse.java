// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	/** 0 sent, 1 cancelled, 2 failed. */
	public int errCode;
}
