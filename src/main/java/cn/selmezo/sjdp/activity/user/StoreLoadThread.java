/*
 * Fetches the user's store address list on a background thread and hands it to
 * MyStoreActivity.refreshHandler. The parsed list is left in activity.storeItems for
 * StoreLoadHandler; the message code tells a full result (1) from a short one (3) and carries any
 * exception as code 2.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;
import android.util.Log;

import cn.selmezo.sjdp.entity.MyStoreBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class StoreLoadThread extends Thread {
    final MyStoreActivity activity;
    
    StoreLoadThread(MyStoreActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void run() {
        // Marks a load in progress before the request; StoreLoadHandler clears it.
        activity.loading = true;

        try {
            // A fresh load resets page to 0; a load-more keeps the current value.
            if (!activity.loaded) {
                activity.page = 0;
            }
            // 访问服务器
            activity.storeItems = JSON.parseArray(HttpUtil.get("http://www.appserver.example/service/api/v1/my/shopAddress/list?userid=" + activity.userId), MyStoreBean.class);
            // Logs the parsed list; a null from parseArray throws here and is reported as a
            // failure.
            Log.i("返回的数据", activity.storeItems.toString());

            // Compared with pageSize only to choose the code: with pageSize 10, 4 items send 3 and
            // 10 items send 1.
            if (activity.storeItems.size() < activity.pageSize) {
                activity.refreshHandler.sendEmptyMessage(3);
            } else {
                activity.refreshHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            // HTTP, parsing or logging failures all reach the handler as code 2 with the exception
            // attached, so the handler can choose the toast text.
            Message message = Message.obtain();
            e.printStackTrace();
            message.what = 2;
            message.obj = e;
            activity.refreshHandler.sendMessage(message);
        }
    }
}
