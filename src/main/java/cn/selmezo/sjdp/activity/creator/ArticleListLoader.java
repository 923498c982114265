/*
 * Background thread that fetches one page of articles for the requested tab and stores it in the
 * activity's pageItems. It then signals the activity handler with 1 for a full page or 3 for a
 * short page. On failure it sends 2 with the exception. pageItems is assigned before the signal is
 * sent, so the handler reads the new page.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.entity.ArticleBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.ArrayList;

/**
 * 文章列表
 * 
 * @ClassName ArticleListLoader
 */
class ArticleListLoader extends Thread {
    final CreatorCollegeActivity activity;

    ArticleListLoader(CreatorCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // On a refresh, when initialized is false, the tab's page counter restarts at 0.
            if (!activity.initialized)
                activity.pageHolders.get(activity.requestedPage).currentPage = 0;
            activity.pageItems = new ArrayList<ArticleBean>();
            // The folder id is the tab index plus 16, e.g. tab 2 requests folder 18, followed by
            // the tab's own page number and the shared page size.
            String url = "http://www.bizreview.example/cms/admin/article/listByFolderId.json?secondFolderId="
                    + (activity.requestedPage + 16)
                    + "&pageNum=" + activity.pageHolders.get(activity.requestedPage).currentPage + "&pageSize=" + activity.pageSize;
            String result = HttpUtil.get(url);
            activity.pageItems = JSON.parseArray(result, ArticleBean.class);
            // 不足一页时表示已无更多数据
            if (activity.pageItems.size() < activity.pageSize) {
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
