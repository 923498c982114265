/*
 * Fetches a Weibo user's profile off the calling thread. It builds a users/show request from
 * WeiboLogin's current access token and the given uid, downloads the response, and hands the
 * outcome back through WeiboLogin's handler, so it is processed on that handler's thread.
 */
package cn.selmezo.sjdp.widget.login;

import android.os.Message;
import android.text.TextUtils;

import cn.selmezo.sjdp.download.MultipartUploader;

import com.sina.weibo.sdk.openapi.models.User;

class FetchUserTask implements Runnable {
	final WeiboLogin weiboLogin;
	private final long uid;

	FetchUserTask(WeiboLogin weiboLogin, long uid) {
		this.weiboLogin = weiboLogin;
		this.uid = uid;
	}

	@Override
	public void run() {
		StringBuilder stringBuilder = new StringBuilder("https://api.weibo.com/2/users/show.json")
				.append("?").append("access_token=")
				.append(weiboLogin.accessToken.getToken()).append("&uid=")
				.append(uid);
		String result = MultipartUploader.getInstance().download(
				stringBuilder.toString());
		// A null or empty response posts what 4 with no payload. Otherwise the parsed User travels
		// as what 3, which WeiboHandler turns into an avatar load.
		if (!TextUtils.isEmpty(result)) {
			User user = User.parse(result);
			Message message = weiboLogin.handler.obtainMessage();
			message.what = 3;
			message.obj = user;
			weiboLogin.handler.sendMessage(message);
		} else {
			weiboLogin.handler.sendEmptyMessage(4);
		}
	}
}
