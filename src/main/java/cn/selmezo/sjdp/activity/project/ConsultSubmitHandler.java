/*
 * Applies the outcome of a consult submission to ProjectDetailActivity. Success records a user
 * action and an analytics event, shows a toast, clears the message field and hides the keyboard.
 * Failure picks a toast based on the exception in msg.obj. Every message then queues
 * DelayedListRefresher on this handler and resets isConsultRunning.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.util.UiUtils;

import com.baidu.mobstat.StatService;

/**
 * Consult submit result: what 1 means success, 2 means failure, and anything else only runs the
 * shared tail.
 */
class ConsultSubmitHandler extends Handler {

    /**
     * Activity whose fields are read and reset; this handler holds it for its whole lifetime.
     */
    final ProjectDetailActivity activity;

    ConsultSubmitHandler(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Records the entered phone text with a millisecond timestamp, then clears only the
        // message field.
        case 1:
            // 统计提交
            UserActionCache.add(new UserAction(CodeConstants.CODE_8, activity.consultPhoneEdit.getText()
                    .toString(), String.valueOf(System.currentTimeMillis())));
            // The analytics event uses the same CODE_8 code as the cached action above.
            StatService.onEvent(activity.getApplicationContext(), CodeConstants.CODE_8, "留言咨询");
            UiUtils.showShortToast(activity.getApplicationContext(), "提交成功");
            activity.consultMsgEdit.setText("");
            // 隐藏输入法
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            activity.mainLayout.getWindowToken(), 0);

            break;
        case 2:
            // A network toast shows only for exceptions mentioning "net is not Active".
            // Any other failure gets the generic failure toast.
            if (msg.obj != null && msg.obj instanceof Exception) {
                Exception obj = (Exception) msg.obj;
                // A null message skips the contains test and gets the generic toast.
                if (obj.getMessage() != null
                        && obj.getMessage().contains("net is not Active")) {
                    UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                } else {
                    // Failures use a long toast, while success and network errors go through
                    // UiUtils.showShortToast.
                    Toast.makeText(activity.getApplicationContext(), "提交失败", Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "提交失败", Toast.LENGTH_LONG)
                        .show();
            }
            break;
        default:
            break;
        }
        // In every case the panels swap back after one second and the running flag is cleared.
        postDelayed(new DelayedListRefresher(this), 1000);
        activity.isConsultRunning = false;
    }
}
