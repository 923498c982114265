/*
 * Turns the outcome of a reply to a post into UI feedback on the handler's thread. what 1 means
 * success and what 2 means failure, with an optional Exception in obj. A success resets the reply
 * box and drops the fragment's bbsReplyBean. pendingRefresh is cleared after every message so that
 * another reply can be sent.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.entity.BBSReplyBean;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复
 */
class ReplyFeedbackHandler extends Handler {
    final MyMessageReplyFragment fragment;

    ReplyFeedbackHandler(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
    }

    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 1:

                // Success is logged as a CODE_15 action stamped with the current time, and the
                // same event is counted in Baidu statistics.
                UserActionCache.add(new UserAction(CodeConstants.CODE_15, "", String.valueOf(System.currentTimeMillis())));
                StatService.onEvent(fragment.getActivity(), CodeConstants.CODE_15, "回帖");

                Toast.makeText(this.fragment.getActivity(), "发送成功",
                        Toast.LENGTH_LONG).show();
                // The text is cleared and bbsReplyBean is set to null before hideReplyEdit runs,
                // so the next reply starts empty and does not carry the previous server response.
                this.fragment.editText.setText("");
                List<BBSReplyBean> list = new ArrayList<BBSReplyBean>();
                list.add(this.fragment.bbsReplyBean);
                this.fragment.bbsReplyBean = null;
                this.fragment.hideReplyEdit();
                break;
            case 2:
                // An Exception in obj means the post thread hit an error, and a lost connection
                // shows the short network toast. A plain rejection has obj null and shows the long
                // send-failed toast.
                if ((paramMessage.obj != null) && ((paramMessage.obj instanceof Exception))) {
                    Exception localException = (Exception) paramMessage.obj;
                    if ((localException.getMessage() != null)
                            && (localException.getMessage().contains("net is not Active")))
                        UiUtils.showShortToast(this.fragment.getActivity(),
                                "网络连接失败，请检查您的网络");
                } else {
                    Toast.makeText(this.fragment.getActivity(), "发送失败",
                            Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
        // Runs after every code, including unknown ones, so this handler always releases the
        // pendingRefresh guard.
        this.fragment.pendingRefresh = false;
    }
}
