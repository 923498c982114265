/*
 * Handles the outcome of ReplySubmitThread. On success it toasts, clears the input, records a
 * CODE_9 user action and Baidu statistics event, and hides the keyboard. It then puts the new or
 * updated item first in commentList, scrolls to the top and resets replyTarget. On failure it
 * toasts a network or send error.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.entity.TotalCommentBean;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复提交处理
 */
class SubmitResultHandler extends Handler {
    final MoreCommentsActivity activity;

    SubmitResultHandler(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                Toast.makeText(activity, "发送成功", Toast.LENGTH_LONG)
                        .show();
                activity.replyEditText.setText("");

                // 保存操作行为
                UserActionCache.add(new UserAction(
                        CodeConstants.CODE_9, activity.projectDetail.getPrjectid(),
                        String.valueOf(System.currentTimeMillis())));
                StatService.onEvent(activity.getApplicationContext(),
                        CodeConstants.CODE_9, "项目点评");

                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(MoreCommentsActivity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.mainLayout.getWindowToken(),
                        0);

                // A new list is built with the item first and the old items after it, and it then
                // replaces commentList. For example, with [A, B, C] and a new comment N, the list
                // becomes [N, A, B, C].
                List<TotalCommentBean> tmpTotalCommentList = new ArrayList<TotalCommentBean>();

                if (activity.commentEnabled) {
                    tmpTotalCommentList.add(activity.totalComment);
                    tmpTotalCommentList.addAll(activity.commentList);
                    activity.commentList = tmpTotalCommentList;
                } else {
                    // For a reply, the updated item is removed first so it does not appear twice;
                    // replying to B in [A, B, C] gives [B, A, C].
                    activity.commentList.remove(activity.lastTotalComment);
                    tmpTotalCommentList.add(activity.lastTotalComment);
                    tmpTotalCommentList.addAll(activity.commentList);
                    activity.commentList = tmpTotalCommentList;
                }

                activity.commentAdapter.notifyDataSetChanged();
                // Scrolls to row 0, where the new or updated item now sits.
                activity.listView.setSelection(0);

                // A fresh ReplyTarget replaces the old one, so the next send does not reuse this
                // target.
                activity.replyTarget = new ReplyTarget(activity);

                break;
            case 2:

                // An exception whose message contains "net is not Active" gets the network toast,
                // and any other failure, with or without an exception, shows the send-failed
                // toast.
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception e = (Exception) msg.obj;
                    if (e.getMessage() != null
                            && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(activity.getApplicationContext(),
                                "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "发送失败",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "发送失败",
                            Toast.LENGTH_LONG).show();
                }

                break;
            default:
                break;
        }

        // isSending is cleared for every message code, success or failure.
        activity.isSending = false;
    }
}
