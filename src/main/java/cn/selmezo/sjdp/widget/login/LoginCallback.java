/*
 * Receives the outcome of a QQ login: the QQ token on success, or a bare failure signal.
 */
package cn.selmezo.sjdp.widget.login;

import com.tencent.connect.auth.QQToken;

/**
 * 第三方登录回调接口
 */
public interface LoginCallback {
	void onSuccess(QQToken qqToken);

	void onFailure();
}
