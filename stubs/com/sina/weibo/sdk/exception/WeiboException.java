// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
