// Plain stand-in for the outside WeChat SDK, which is not served by any registry.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
	/** 0 means the request succeeded. */
	public int errCode;
}
