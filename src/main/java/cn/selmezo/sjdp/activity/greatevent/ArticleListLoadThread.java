/*
 * Runs one article-page fetch off the main thread for the activity's current tab. It reports the
 * outcome to the activity's handler as message 1 or 3, or as message 2 with the exception
 * attached.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.os.Message;

import cn.selmezo.sjdp.entity.ArticleBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of articles in the background. Results reach the UI only as handler
 * messages.
 */
class ArticleListLoadThread extends Thread {

    final GreatEventActivity activity;

    ArticleListLoadThread(GreatEventActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            // When isRefreshing is false, the tab's page counter goes back to 0, so the request
            // below fetches the first page.
            if (!activity.isRefreshing) {
                activity.pageHolders.get(activity.currentIndex).currentPage = 0;
            }
            activity.dataList = new ArrayList<ArticleBean>();
            activity.dataList = getArticleList();
            // A short page sends message 3 and a full one sends message 1; with pageSize 10, seven
            // results send 3.
            if (activity.dataList.size() < activity.pageSize) {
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

    /**
     * Builds the query from the tab's currentPage and the activity's pageSize; with currentIndex 1
     * it asks for folder 13.
     */
    private List<ArticleBean> getArticleList() throws Exception {
        // folder ids count down from 14 by tab index
        String result = HttpUtil.get("http://www.article-service.example/cms/admin/article/listByFolderId.json?" + "secondFolderId=" + (14 - activity.currentIndex)
                + "&pageNum=" + activity.pageHolders.get(activity.currentIndex).currentPage + "&pageSize=" + activity.pageSize);
        List<ArticleBean> beans = JSON.parseArray(result, ArticleBean.class);
        return beans;
    }
}
