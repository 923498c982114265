// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
	/** Set by the caller to tell its requests apart. */
	public String transaction;
}
