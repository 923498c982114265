/*
 * Deletes one article collection on a worker thread. It posts the bean's id, reads respondcode
 * from the JSON reply, records the bean on the owning fragment and signals deleteHandler with 1 or
 * 2. It reaches the fragment through the listener chain outer.outer.adapter.owner.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除线程
 */
class DeleteArticleCollectThread extends Thread {
    final DeleteConfirmListener outer;
    private final CollectBean bean;

    DeleteArticleCollectThread(DeleteConfirmListener listener, CollectBean bean) {
        this.outer = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Runs off the main thread; results reach the UI only through deleteHandler messages.
        try {
            Map<String, String> params = new HashMap<String, String>();

            // The id is sent both in the form body and in the query string.
            params.put("id", bean.getId());

            String url = "http://www.sample-host.example/app/api/v1/collect/article/delete?id="
                    + bean.getId();
            String resp = HttpUtil.post(url, params);

            // A reply that is not a JSON object throws here and goes to the catch branch, as does
            // a network failure in post.
            JSONObject obj = JSON.parseObject(resp);

            String result = obj.getString("respondcode");

            // Set before posting so the handler sees them; on an exception they keep their
            // previous values.
            outer.outer.adapter.owner.currentCollect = bean;
            outer.outer.adapter.owner.userId = "1";
            // collectId takes the bean's topic id, not the id sent in the request.
            outer.outer.adapter.owner.collectId = bean.getTopicId();

            // Only a respondcode of "1" counts as success; any other value, or a missing one,
            // sends 2.
            if ("1".equals(result)) {
                outer.outer.adapter.owner.deleteHandler.sendEmptyMessage(1);
            } else {
                outer.outer.adapter.owner.deleteHandler.sendEmptyMessage(2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            // Unlike the plain 2 sent for a non-1 respondcode, this message carries the exception
            // in obj, so the handler can tell the two cases apart by obj.
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = ex;
            outer.outer.adapter.owner.deleteHandler.sendMessage(msg);
        }
    }
}
