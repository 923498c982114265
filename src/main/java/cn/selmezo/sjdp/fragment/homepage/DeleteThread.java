/*
 * Deletes one message item on the server off the main thread, then reports to
 * fragment.deleteHandler with what 1 on success and what 2 on failure. The item is identified by
 * its id and type, the same type that elsewhere separates post replies ("1") from comment replies
 * ("2").
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.entity.MyMessageCommentBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

//删除线程
class DeleteThread extends Thread {
    final DeleteClickListener listener;
    private final MyMessageCommentBean paramCommentBean;

    DeleteThread(DeleteClickListener paramDeleteClickListener, MyMessageCommentBean paramCommentBean) {
        this.listener = paramDeleteClickListener;
        this.paramCommentBean = paramCommentBean;
    }

    public void run() {
        try {
            HashMap<String, String> localHashMap = new HashMap<String, String>();
            localHashMap.put("id", this.paramCommentBean.getId());
            localHashMap.put("type", this.paramCommentBean.getType());
            JSONObject localJSONObject = JSON.parseObject(HttpUtil
                    .post("http://www.review-site.example/portal/api/v1/my/myMessage/delete",
                            localHashMap));

            String str = localJSONObject.getString("respondcode");
            // These three fields are written before either message is sent, so deleteHandler sees
            // them already set. They are set whenever a response was parsed, whether or not
            // respondcode is "1".
            this.listener.adapter.fragment.deleteTarget = this.paramCommentBean;
            this.listener.adapter.fragment.filterText = "2";
            this.listener.adapter.fragment.filterValue = this.paramCommentBean.getProjectid();
            if ("1".equals(str)) {
                this.listener.adapter.fragment.deleteHandler.sendEmptyMessage(1);
            } else {
                this.listener.adapter.fragment.deleteHandler.sendEmptyMessage(2);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            Message localMessage = Message.obtain();
            localMessage.what = 2;
            localMessage.obj = localException;
            this.listener.adapter.fragment.deleteHandler.sendMessage(localMessage);
        }
    }
}
