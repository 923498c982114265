/*
 * Handles the outcome of posting a topic from CreatorPostTopicActivity, on this handler's looper.
 * Code 1 records the action, reports a statistics event, shows a success toast, raises the board's
 * refresh flag, hides the keyboard and closes the screen. Code 2 reports the failure. Every
 * message clears submitting at the end.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

/**
 * 发帖
 * 
 * @ClassName TopicPostHandler
 */
class TopicPostHandler extends Handler {
    final CreatorPostTopicActivity activity;

    TopicPostHandler(CreatorPostTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 发送成功
                // The action is stamped with the current time in milliseconds, stored as a string.
                UserAction action = new UserAction(CodeConstants.CODE_14, "",
                        String.valueOf(System.currentTimeMillis()));
                UserActionCache.add(action);
                StatService.onEvent(activity.getApplicationContext(), CodeConstants.CODE_14, "发帖");
                Toast.makeText(activity, "发送成功", Toast.LENGTH_LONG).show();
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Static flag on CreatorBBSActivity, raised before this screen closes.
                CreatorBBSActivity.needRefresh = true;
                // backIv's window token is used because the handler has no clicked view. Any view
                // attached to this window identifies it.
                inputManager.hideSoftInputFromWindow(activity.backIv.getWindowToken(), 0);
                activity.finish();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 2: // 出错
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception ex = (Exception) msg.obj;
                    if (ex.getMessage() != null && ex.getMessage().contains("net is not Active"))
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                } else
                    Toast.makeText(activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
                break;
        }
        activity.submitting = false;
    }

}
