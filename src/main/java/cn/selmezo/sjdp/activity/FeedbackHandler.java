/*
 * Turns submission result messages into feedback on the feedback screen, where what 1 shows a
 * success toast and what 2 shows a failure toast. On success it also hides the keyboard and
 * schedules the screen to close. On failure it shows a network hint when the attached Exception
 * mentions an inactive net, and a generic failure toast otherwise. Each message, whatever its
 * code, ends by clearing the activity's submitPending flag.
 */
package cn.selmezo.sjdp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class FeedbackHandler extends Handler {
    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_LONG).show();
                ((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.backButton.getWindowToken(), 0); // 隐藏输入法

                // The one-second delay keeps the success toast on screen before FeedbackFinishTask
                // closes the activity.
                postDelayed(new FeedbackFinishTask(this), 1000);
                break;
            }
            case 2: {
                // 提交失败
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception exception = (Exception) msg.obj;
                    if (exception.getMessage() != null && exception.getMessage().contains("net is not Active")) {
                        // 未检测到可供使用的网络，提示用户
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
                    }
                    // This break stops the generic toast below from showing a second time once an
                    // Exception has been handled.
                    break;
                }
                Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
                break;
            }
        }
        // This runs for any what, including codes other than 1 and 2, so another submission is
        // allowed after each result.
        activity.submitPending = false;
    }
}
