/*
 * Background loader for the user's collect list: it picks the project or topic list from
 * showProject, requests the page given by pageNum for the current user, parses the JSON into
 * CollectBean objects and signals the activity's handler.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * 收藏加载
 */
class CollectLoadThread extends Thread {
    final CollectActivity activity;

    CollectLoadThread(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String target = activity.showProject ? "project" : "topic";
            String path = "http://www.appserver.example/service/api/v1/collect/" + target
                    + "?userid=" + UserPreferences.getUserId() + "&pageNumber="
                    + activity.pageNum;

            String response = HttpUtil.get(path);

            // The result is stored on the activity before message 1 is sent, so the handler reads
            // collects after this write.
            activity.collects = JSON.parseArray(response, CollectBean.class);
            activity.handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();

            // Any failure, in the request or in parsing, goes to the handler as message 2 carrying
            // the exception.
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            activity.handler.sendMessage(msg);
        }
    }
}
