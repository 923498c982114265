// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
