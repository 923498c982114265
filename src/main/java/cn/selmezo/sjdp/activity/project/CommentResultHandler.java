/*
 * Main-thread handler for the comment submission result. what=1 toasts success, logs a user action
 * and a stat event, empties bottomEdit and calls onSwipeLeft 800 ms later through
 * CommentClearRunnable. what=2 toasts a network message or a generic failure. Every message ends
 * by clearing isCommentSubmitting.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

class CommentResultHandler extends Handler {
    final ProjectDetailActivity activity;

    CommentResultHandler(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            UiUtils.showShortToast(this.activity.getApplicationContext(), "发送成功");
            UserActionCache.add(new UserAction(CodeConstants.CODE_9, this.activity.projectDetail.getPrjectid(), String.valueOf(System.currentTimeMillis())));
            StatService.onEvent(this.activity.getApplicationContext(), CodeConstants.CODE_9, "项目点评");
            // Cleared here on the UI thread, after CommentSaveThread has already read the text for
            // its request.
            this.activity.bottomEdit.setText("");
            postDelayed(new CommentClearRunnable(this), 800);
            break;
        case 2:
            // A what=2 without an obj, as CommentSaveThread sends for a respondcode other than
            // "1", skips to the generic failure toast.
            if (msg.obj != null && msg.obj instanceof Exception) {
                Exception exception = (Exception) msg.obj;
                if (exception.getMessage() != null && exception.getMessage().contains("net is not Active")) {
                    UiUtils.showShortToast(this.activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
                }
                break;
            }
            Toast.makeText(this.activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
            break;
        default:
            break;
        }
        this.activity.isCommentSubmitting = false;
    }
}
