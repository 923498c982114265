/*
 * Main-thread handler for the callback request's outcome. what=1 records a user action and a stat
 * event, hides the keyboard and shows a confirmation dialog; what=2 shows a toast chosen by the
 * type of obj. After any message it schedules ResetPanelRunnable one second later to swap the
 * recall panel back for the bottom bar, and it clears isPhoneSubmitting so another request can be
 * made.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Context;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

class CallResultHandler extends Handler {
    final ProjectDetailActivity activity;

    CallResultHandler(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            UserActionCache.add(new UserAction(CodeConstants.CODE_21, this.activity.recallEdit.getText().toString(), String.valueOf(System.currentTimeMillis())));
            StatService.onEvent(this.activity.getApplicationContext(), CodeConstants.CODE_21, "申请电话回拨");
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.mainLayout.getWindowToken(), 0);
            Dialog builder = new AlertDialog.Builder(this.activity).setTitle("呼叫成功").setMessage("您的电话已进入呼叫平台\n请耐心等待").setNegativeButton("返回继续浏览", new CallDialogCancelListener(this)).create();
            builder.setCanceledOnTouchOutside(true);
            builder.show();
            break;
        case 2:
            // An Exception toasts only when its message contains the offline marker and is
            // otherwise silent, a String is shown as it is, and a null obj falls through to the
            // generic long toast.
            if (msg.obj != null) {
                if (msg.obj instanceof Exception) {
                    Exception exception = (Exception) msg.obj;
                    if (exception.getMessage() != null && exception.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(this.activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    }
                    break;
                }
                if (msg.obj instanceof String) {
                    UiUtils.showShortToast(this.activity.getApplicationContext(), msg.obj.toString());
                }
                break;
            }
            Toast.makeText(this.activity.getApplicationContext(), "提交失败", Toast.LENGTH_LONG).show();
            break;
        default:
            break;
        }
        // Runs for every what value, unknown ones included, because each break only leaves the
        // switch.
        postDelayed(new ResetPanelRunnable(this), 1000);
        this.activity.isPhoneSubmitting = false;
    }
}
