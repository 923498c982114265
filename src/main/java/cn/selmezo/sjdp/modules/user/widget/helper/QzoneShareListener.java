/*
 * Maps the three Qzone share outcomes to short toasts on the activity through AppNavigator.
 */
package cn.selmezo.sjdp.modules.user.widget.helper;

import android.app.Activity;

import cn.selmezo.sjdp.modules.user.utils.AppNavigator;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ空间分享的结果，以提示告知用户
 */
class QzoneShareListener implements IUiListener {
	final Activity activity;

	QzoneShareListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object response) {
		AppNavigator.showMessage(activity, "分享成功");
	}

	@Override
	public void onError(UiError error) {
		// The UiError's details are not shown; every error gives the same text.
		AppNavigator.showMessage(activity, "分享失败");
	}

	@Override
	public void onCancel() {
		AppNavigator.showMessage(activity, "分享取消");
	}
}
