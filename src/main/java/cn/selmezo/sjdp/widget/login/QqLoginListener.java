/*
 * Turns the Tencent SDK's login response into calls on QqLogin's callback, reading the JSON ret
 * field to choose between success and failure.
 */
package cn.selmezo.sjdp.widget.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {
	final QqLogin owner;

	QqLoginListener(QqLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onError(UiError error) {
		// 发生错误
	}

	@Override
	public void onComplete(Object response) {
		// ret 0 reports success with the instance's QQ token, and any other value reports failure.
		// A missing ret throws JSONException, which is only logged, so neither callback method
		// runs.
		JSONObject json = (JSONObject) response;
		try {
			int ret = json.getInt("ret");
			if (ret == 0) {
				if (owner.callback != null) {
					owner.callback.onSuccess(owner.tencent.getQQToken());
				}
			} else {
				if (owner.callback != null) {
					owner.callback.onFailure();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancel() {
		// 发生取消
	}
}
