/*
 * Posts a support mark for the current article and user to the server off the main thread. The
 * form carries userId, articleId and status "support". The response is ignored and any failure is
 * only printed, so the screen gets no feedback.
 */
package cn.selmezo.sjdp.activity.greatevent;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import cn.selmezo.sjdp.util.UserPreferences;

class SupportThread extends Thread
{
    final EventDetailActivity activity;

    SupportThread(EventDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", UserPreferences.getUserId());
            params.put("articleId", this.activity.article.getArticleId());
            params.put("status", "support");
            HttpUtil.post("http://www.backend.example/cms/admin/support/addsupport.json", params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
