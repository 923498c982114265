/*
 * Handles the reply to the QQ profile request. On completion it starts QqLoginTask on a new
 * thread, on error it sends 17 with a fixed message, and on cancel it sends 8.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Receives the QQ profile: its nickname and 100px avatar URL go to QqLoginTask.
 */
class QqUserInfoListener implements IUiListener {

    final ThirdPartyLoginHost host;

    QqUserInfoListener(ThirdPartyLoginHost host) {
        this.host = host;
    }

    @Override
    public void onComplete(Object response) {
        JSONObject json = (JSONObject) response;
        // optString never returns null, so a missing key does not throw here.
        String nickname = json.optString("nickname");
        String avatar = json.optString("figureurl_qq_2");
        new Thread(new QqLoginTask(host, avatar, nickname)).start();
    }

    @Override
    public void onError(UiError error) {
        Message m = host.messageHandler.obtainMessage();
        m.what = 17;
        m.obj = "获取QQ资料失败";
        host.messageHandler.sendMessage(m);
    }

    @Override
    public void onCancel() {
        host.messageHandler.sendEmptyMessage(8);
    }

}
