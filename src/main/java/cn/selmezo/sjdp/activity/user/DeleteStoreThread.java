/*
 * Asks the server to delete one store address for the current user and reports to the list
 * activity's deleteHandler. It sends message 1 when respondcode is "1" and message 2 for any other
 * code. On an exception it also sends message 2, with the exception attached as the message
 * object.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.MyStoreBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

//删除店铺地址
class DeleteStoreThread extends Thread {
    private final MyStoreBean store;
    final DeleteConfirmListener listener;

    DeleteStoreThread(DeleteConfirmListener listener, MyStoreBean store) {
        this.listener = listener;
        this.store = store;
    }

    @Override
    public void run() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", store.id);
            params.put("userid", UserPreferences.getUserId());

            String response = HttpUtil.post("http://api.shop.example/app/api/v1/my/shopAddress/delete", params);
            // A null or malformed response ends in an exception here or on the next line, and the
            // catch block reports it as message 2.
            JSONObject resJson = JSON.parseObject(response);
            String respondcode = resJson.getString("respondcode");
            // The store is placed on the activity before either result message is posted, so it is
            // already set when the handler runs; the exception path does not set it.
            listener.listener.adapter.activity.store = store;
            if ("1".equals(respondcode)) {
                listener.listener.adapter.activity.deleteHandler.sendEmptyMessage(1);
            } else {
                listener.listener.adapter.activity.deleteHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            listener.listener.adapter.activity.deleteHandler.sendMessage(msg);
        }
    }
}
