/*
 * Fetches one page of the user's consults on a background thread and reports back through
 * MyConsultActivity.handler. The list parsed from JSON goes into activity.commentList for
 * ConsultLoadHandler to read; message 1 means a full page, 3 a short, final page, 2 an error.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import cn.selmezo.sjdp.entity.MyConsultBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class ConsultLoadThread extends Thread {
    final MyConsultActivity activity;
    
    ConsultLoadThread(MyConsultActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void run() {
        // Set before the request so other code reading loading sees a fetch in progress;
        // ConsultLoadHandler clears it.
        activity.loading = true;
        
        try {
            // A refresh (loaded false) starts again from page 0; a load-more keeps the page the
            // handler last advanced.
            if (!activity.loaded) {
                activity.page = 0;
            }
            activity.commentList = JSON.parseArray(HttpUtil.get(new StringBuilder("http://www.appserver.example/service/api/v1/consult/myConsults?userid=").append(activity.message).append("&page=").append(activity.page).append("&page.size=").append(activity.pageSize).append("&version=v1").toString()), MyConsultBean.class);

            // The page size decides the message: with pageSize 10, 10 items send 1 (more may
            // follow) while 7 send 3 (no more pages).
            if (activity.commentList.size() < activity.pageSize) {
                activity.handler.sendEmptyMessage(3);
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            // Any failure, whether network, HTTP or JSON parsing, reaches the handler as what 2
            // with the exception in obj so it can choose the toast text.
            Message message = Message.obtain();
            e.printStackTrace();
            message.what = 2;
            message.obj = e;
            activity.handler.sendMessage(message);
        }
    }
}
