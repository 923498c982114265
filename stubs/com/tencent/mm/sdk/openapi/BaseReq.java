// Plain stand-in for the outside WeChat SDK, which is not served by any registry.
package com.tencent.mm.sdk.openapi;

public class BaseReq {
	/** Set by the caller to tell its requests apart. */
	public String transaction;
}
