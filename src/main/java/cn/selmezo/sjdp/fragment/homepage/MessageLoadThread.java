/*
 * Fetches one page of the user's messages with a blocking GET and hands it to the fragment through
 * messageHandler. The page number comes from fragment.pageIndex and the page size from
 * fragment.pageSize. The parsed beans are stored in fragment.replies before the message is sent,
 * and that is where ListLoadHandler reads them.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * 加载我的消息列表
 */
class MessageLoadThread extends Thread {
    final MyMessageReplyFragment fragment;

    MessageLoadThread(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
    }

    public void run() {
        try {
            //进入页面为第一次刷新
            if (!this.fragment.deleting) {
                this.fragment.pageIndex = 0;
            }

            this.fragment.replies = JSON.parseArray(HttpUtil.get((new StringBuilder(
                    "http://www.review-site.example/portal/api/v1/my/myMessage?userid=")).append(
                    UserPreferences.getUserId()).append("&page=").append(this.fragment.pageIndex).append(
                    "&page.size=").append(this.fragment.pageSize).toString()),
                    MyMessageCommentBean.class);

            //判断是否还有更多数据
            if (this.fragment.replies.size() < this.fragment.pageSize) {
                this.fragment.messageHandler.sendEmptyMessage(3);
            } else {
                this.fragment.messageHandler.sendEmptyMessage(1);
            }
        } catch (Exception localException1) {
            localException1.printStackTrace();
            Message localMessage = Message.obtain();
            localMessage.what = 2;
            localMessage.obj = localException1;
            this.fragment.messageHandler.sendMessage(localMessage);
        }
    }
}
