// Plain stand-in for the outside Tencent open-platform SDK, which is not served by any registry.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
