/*
 * Background fetch of one page of the current user's forum posts. It builds a GET request from the
 * user id, page and pageSize, parses the JSON array into ForumListBean objects and stores them on
 * the fragment. It then signals the handler with 1 or 3, or with 2 on failure.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.ForumListBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class ForumLoadThread extends Thread {
    final ForumFragment forum;

    ForumLoadThread(ForumFragment forum) {
        super();
        this.forum = forum;
    }

    @Override
    public void run() {
        try {
            // A fresh load starts again at page 0; a load-more keeps the page the handler
            // advanced.
            if (!forum.refreshing) {
                forum.page = 0;
            }
            forum.userId = UserPreferences.getUserId();
            forum.loadedItems = JSON.parseArray(HttpUtil.get("http://www.app-server.example/review/api/v1/bbsnote/myBBSNoteByUserId?userid=" + forum.userId + "&page=" + forum.page + "&pageSize=" + forum.pageSize), ForumListBean.class);
            // a page shorter than pageSize is the last one
            if (forum.loadedItems.size() < forum.pageSize) {
                // With pageSize 10, a page of 4 items sends 3 (last page) and a page of exactly 10
                // sends 1. A final full page therefore needs one more, empty, request to end the
                // paging.
                forum.handler.sendEmptyMessage(3);
            } else {
                forum.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure message carries the exception in obj, so the handler can check its text
            // for the inactive-network case.
            Message message = Message.obtain();
            message.what = 2;
            message.obj = e;
            forum.handler.sendMessage(message);
        }
    }
}
