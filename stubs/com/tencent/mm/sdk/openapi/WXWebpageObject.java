// Plain stand-in for the outside WeChat SDK, which is not served by any registry.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
