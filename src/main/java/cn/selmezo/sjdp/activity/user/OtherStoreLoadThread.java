/*
 * Fetches the store address list for activity.userId, passing the current user's id as uid, and
 * parses it into storeItems. It then tells storeHandler whether a full page arrived: code 3 for
 * fewer than pageSize items, code 1 otherwise. On failure it sends code 2 with the exception
 * attached.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;
import android.util.Log;

import cn.selmezo.sjdp.entity.MyStoreBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * 加载地址列表
 */
class OtherStoreLoadThread extends Thread {
    final OtherStoreActivity activity;

    OtherStoreLoadThread(OtherStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // touchLocked is raised before any work and is lowered by OtherStoreHandler for every
        // result code, including failures.
        activity.touchLocked = true;
        try {
            if (!activity.loaded) {
                // Before anything has been loaded, the page counter starts again at 0.
                activity.page = 0;
            }
            activity.storeItems = JSON.parseArray(HttpUtil.get("http://api.shop.example/app/api/v1/my/shopAddress/list?userid=" + activity.userId + "&uid=" + UserPreferences.getUserId()), MyStoreBean.class);
            Log.i("返回的数据", activity.storeItems.toString());
            // Example: with a pageSize of 10, a reply of 7 items sends 3 and a reply of 10 sends
            // 1. A null parse result fails at the log line above and is reported as code 2.
            if (activity.storeItems.size() < activity.pageSize) {
                activity.storeHandler.sendEmptyMessage(3);
            } else {
                activity.storeHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            activity.storeHandler.sendMessage(msg);
        }
    }
}
