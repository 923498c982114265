/*
 * Background loader for one page of a project's comments. It marks the activity as loading and
 * resets pageIndex to 0 unless isRefreshing is set, which is the load-more case. It then fetches
 * the page for projectId, stores the parsed TotalCommentBean list in pendingComments and tells
 * refreshHandler whether more pages may follow.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Message;

import cn.selmezo.sjdp.entity.TotalCommentBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * 评论加载线程
 */
class CommentLoadThread extends Thread {
    final MoreCommentsActivity activity;

    CommentLoadThread(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // isLoading is set here and cleared by the handler after it processes the result.
        activity.isLoading = true;
        try {
            if (!activity.isRefreshing) {
                // 若是首次加载，将页数标记设置为0
                activity.pageIndex = 0;
            }

            String path = "http://www.appserver.example/service/api/v1/replay/listForProject" + "?projectid="
                    + activity.projectId + "&page=" + activity.pageIndex;

            String response = HttpUtil.get(path);

            activity.pendingComments = JSON.parseArray(response,
                    TotalCommentBean.class);

            // A short page ends paging: with pageSize 10, a page of 7 results sends message 3 (no
            // more data), while a page of 10 sends message 1.
            if (activity.pendingComments.size() < activity.pageSize) {
                activity.refreshHandler
                        .sendEmptyMessage(3);
            } else {
                activity.refreshHandler
                        .sendEmptyMessage(1);
            }
        } catch (Exception e) {
            // Failures send message 2 with the exception, and pendingComments then keeps whatever
            // it held before.
            e.printStackTrace();

            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            activity.refreshHandler.sendMessage(msg);
        }
    }
}
