/*
 * Fetches one page of a user's posts over HTTP and parses the JSON array into activity.posts. On
 * refresh (hasLoaded false) the page is reset to 0 first. The result goes to the activity's
 * handler, and any exception, including a parse failure, is sent as what 2 with the exception in
 * obj.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Loads one page of a user's posts off the UI thread and reports to handler with what = 1, 2 or
 * 3.
 */
class OtherPostLoadThread extends Thread {
    final OtherPostActivity activity;

    OtherPostLoadThread(OtherPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isLoading = true;
        try {
            if (!activity.hasLoaded) {
                activity.pageNo = 0; // 第一次加载或刷新
            }
            String url = "http://www.forum-host.example/service/api/v1/bbsnote/listByUserId?userId=" + activity.userId + "&page="
                    + activity.pageNo + "&pageSize=" + activity.pageSize + "&version=v1&uid=" + UserPreferences.getUserId();
            String result = HttpUtil.get(url);
            activity.posts = JSON.parseArray(result, CreatorBBSBean.class);
            // With pageSize 10, a page of 10 sends 1 and a page of 7 sends 3, which ends
            // load-more. A last page of exactly 10 still sends 1, and the next load's empty page
            // sends 3.
            if (activity.posts.size() < activity.pageSize) {
                activity.handler.sendEmptyMessage(3);
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            activity.handler.sendMessage(msg);
        }
    }
}
