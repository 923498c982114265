/*
 * Fetches one page of the user's collected projects off the main thread and reports the outcome to
 * the owner's handler. A parsed page shorter than pageSize sends code 3, and a full page sends
 * code 1. Any exception in the try block sends code 2 with the exception in obj.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * 加载数据交给handler处理
 */
class LoadProjectThread extends Thread {
    final CollectProjectFragment owner;

    LoadProjectThread(CollectProjectFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        try {
            // A load that is not a refresh restarts at page 1. ProjectLoadHandler advances
            // pageNumber after a full page.
            if (!owner.refreshing)
                owner.pageNumber = 1;

            // 拼接URl，获取内容项目数据
            String url = "http://www.sample-host.example/app/api/v1/collect/project?userid=" + UserPreferences.getUserId() + "&pageNumber=" + owner.pageNumber + "&version=" + "v1";
            String result = HttpUtil.get(url);

            owner.dataList = JSON.parseArray(result, CollectBean.class);

            // Example: with pageSize 10, a page of 7 items sends 3 (last page). Exactly 10 items
            // sends 1, so scroll loading stays on even if the next page turns out to be empty.
            if (owner.dataList.size() < owner.pageSize)
                owner.handler.sendEmptyMessage(3);
            else
                owner.handler.sendEmptyMessage(1);

        } catch (Exception ex) {
            ex.printStackTrace();

            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = ex;

            owner.handler.sendMessage(msg);
        }

    }
}
