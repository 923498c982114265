/*
 * Loads one page of projects for CreatorCategoryDetail: hot projects when there is no keyword, or
 * a keyword search otherwise. The reply is parsed with fastjson into searchBean and reported to
 * searchHandler. Success sends code 18 with the project list and keyword, and failure sends code 2
 * with the error message and keyword. A new search clears the old rows on the handler's thread
 * just before its reply is handled, while a load-more reply is sent normally and appended.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.selmezo.sjdp.entity.ProjectBean;
import cn.selmezo.sjdp.entity.SearchProjectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取聚合项目列表
 * 
 * @ClassName ProjectFetchTask
 */
class ProjectFetchTask implements Runnable {
    final CreatorCategoryDetail detail;
    private final String keyword;

    ProjectFetchTask(CreatorCategoryDetail detail, String keyword) {
        this.detail = detail;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // hasMore false marks a new search: drop the old rows (on the UI thread, just before the
        // reply is handled) and restart at page 0, so the handler appends page 0 onto an empty list.
        boolean newSearch = !detail.hasMore;
        if (newSearch) {
            detail.pageIndex = 0;
        }

        List<ProjectBean> results = new ArrayList<ProjectBean>();
        // Obtained from searchHandler so that the message targets that handler whether it is sent
        // or dispatched directly.
        Message msg = detail.searchHandler.obtainMessage();
        try {
            // 无关键字时加载热门项目，否则按关键字搜索
            String url;
            if (TextUtils.isEmpty(detail.keyword))
                url = "http://www.bizreview.example/portal/api/v1/projectInfo/hot?page="
                    + detail.pageIndex + "&pageSize=" + detail.pageSize;
            else
                url = "http://www.bizreview.example/portal/api/v1/search?search_LIKE_itemName="
                    + URLEncoder.encode(detail.keyword, "UTF-8")
                    + "&page=" + detail.pageIndex;

            String result = HttpUtil.get(url);
            detail.searchBean = JSON.parseObject(result, SearchProjectBean.class);
            results = detail.searchBean.getProjectBeans();
            // 18: 搜索成功
            msg.what = 18;
            msg.obj = results;
            Bundle bundle = new Bundle();
            bundle.putString("keyword", detail.keyword);
            msg.setData(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            // 2: 出错
            msg.what = 2;
            msg.obj = e.getMessage();
            Bundle bundle = new Bundle();
            // The error reply carries the keyword this task was built with, while the success
            // reply carries detail.keyword.
            bundle.putString("keyword", keyword);
            msg.setData(bundle);
        }

        if (newSearch) {
            final Message reply = msg;
            detail.searchHandler.post(new Runnable() {
                @Override
                public void run() {
                    detail.results.clear();
                    // dispatchMessage calls handleMessage directly inside this posted task, so the
                    // clear and the append happen in one step, for errors too.
                    detail.searchHandler.dispatchMessage(reply);
                }
            });
        } else {
            detail.searchHandler.sendMessage(msg);
        }

    }

}
