/*
 * Handles RegisterThread's result on the Looper of the thread that created the handler. Message 1
 * arrives after the account's details are already saved. It opens AccountSettingActivity with
 * isFromRegister set, finishes the login screen if the application still tracks one, then finishes
 * this screen. Message 2 shows a network hint when the exception text contains "net is not Active"
 * and a generic upload failure otherwise. After message 2 this screen stays open for another try.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UiUtils;

import com.fennolio.bal.application.BaseApplication;

class RegisterResultHandler extends Handler {
    final NicknamePasswordActivity activity;

    RegisterResultHandler(NicknamePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                UiUtils.showShortToast(activity.getApplicationContext(), "上传成功");
                //跳转到账户设置页面
                Intent toDetailIntent = new Intent(activity.getApplicationContext(), AccountSettingActivity.class);
                toDetailIntent.putExtra("isFromRegister", true);
                activity.startActivity(toDetailIntent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                //结束掉登录页
                Application app = activity.getApplication();
                if (app != null && app instanceof BaseApplication) {
                    BaseApplication baseApp = (BaseApplication) app;
                    if (baseApp.getAliveHashMap() != null) {
                        baseApp.getAliveHashMap();
                        LoginActivity loginActivity = (LoginActivity) baseApp.getAliveHashMap()
                                .get(LoginActivity.class.getName());
                        if (loginActivity != null) {
                            loginActivity.finish();
                        }
                    }
                }
                // This screen finishes only after the account settings screen has been started and
                // the login screen closed.
                activity.finish();
                break;
            case 2:
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception e = (Exception) msg.obj;
                    if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "上传失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "上传失败", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
