/*
 * Fetches one page of replies for the shown post on a background thread and stores them in the
 * activity's replies field. It then signals submitHandler: what 3 when fewer than pageSize came
 * back, marking the last page; what 1 otherwise; and what 2 with the exception on failure. The
 * handler appends the replies and advances page.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.entity.BBSReplyBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class LoadReplyListThread extends Thread {
    final CreatorReplyListActivity activity;

    LoadReplyListThread(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void run() {
        try {
            // A non-refresh load always starts over from page 0; a refresh uses the page counter
            // the handler has already advanced.
            if (!this.activity.refreshing) {
                this.activity.page = 0;
            }
            String s = HttpUtil.get("http://www.sample-host.example/app/api/v1/replayNote/listByBbsnoteId?page=" + this.activity.page + "&pageSize=" + this.activity.pageSize + "&bbsNoteId=" + this.activity.bbs.bbsNoteId);
            this.activity.replies = JSON.parseArray(s, BBSReplyBean.class);
            // For example, with pageSize 10 a result of 7 items sends 3, while exactly 10 sends 1.
            // A final full page therefore needs one more load before the end is marked.
            if (this.activity.replies.size() < this.activity.pageSize) {
                this.activity.submitHandler.sendEmptyMessage(3);
            } else {
                this.activity.submitHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            this.activity.submitHandler.sendMessage(msg);
        }
    }
}
