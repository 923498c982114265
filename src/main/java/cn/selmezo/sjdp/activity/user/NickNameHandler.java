/*
 * Receives NickNameUploadThread's results on the Looper of the thread that created the handler.
 * Message 1 shows a success toast, saves the nickname to preferences and closes the screen.
 * Message 2 shows a network or generic failure toast. Every message, unknown codes included,
 * clears the activity's submitting flag so the next submit can start an upload.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

class NickNameHandler extends Handler {

    final NickNameModifyActivity activity;

    NickNameHandler(NickNameModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();
                // The nickname is saved and the screen closed only when a non-empty name was
                // submitted; otherwise the success toast shows and the screen stays open.
                if (activity.nickName != null && !TextUtils.isEmpty(activity.nickName)) {
                    UserPreferences.setNickname(activity.nickName);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                }
                break;
            case 2:
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception e = (Exception) msg.obj;
                    // An exception whose message contains "net is not Active" gets the network
                    // hint. Any other exception, or a server rejection with no object attached,
                    // gets the generic failure toast.
                    if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
        activity.submitting = false;
    }

}
