/*
 * Posts a praise for one comment to the server on a background thread, sending only the comment's
 * id under the key id. Errors are printed and dropped, and no result is passed back to the
 * listener or the activity.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.entity.CommentBean;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交点赞线程
 */
class PraisePostThread extends Thread {
    final PraiseAnimatorListener listener;
    private final CommentBean comment;

    PraisePostThread(PraiseAnimatorListener listener, CommentBean comment) {
        this.listener = listener;
        this.comment = comment;
    }

    @Override
    public void run() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", comment.getId());
            HttpUtil.post("http://www.appserver.example/service/api/v1/replay/praise",
                    params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
