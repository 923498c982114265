/*
 * Applies ProjectFetchTask replies to CreatorCategoryDetail on this handler's looper. On code 18,
 * a non-empty page is appended to results and pageIndex advances, while an empty page turns
 * load-more off. The header then shows hot topics, the server's description or the searched
 * keyword. Code 2 shows the error text in a toast. Every message ends both pull indicators,
 * updates the refresh time and clears searching.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.entity.ProjectBean;

/**
 * 显示聚合项目列表
 * 
 * @ClassName ProjectResultHandler
 */
class ProjectResultHandler extends Handler {
    final CreatorCategoryDetail detail;

    ProjectResultHandler(CreatorCategoryDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 18: // 搜索成功
                List<ProjectBean> projects = (List<ProjectBean>) msg.obj;
                if (projects != null && projects.size() > 0) {
                    detail.results.addAll(projects);
                    // 更新上拉加载状态
                    detail.refreshListView.setHasMoreData(true);
                    detail.refreshListView.setScrollLoadEnabled(true);
                    detail.adapter.notifyDataSetChanged();
                    // Advanced only after a non-empty page. For example, once page 0 arrives, the
                    // next load-more asks for page 1.
                    detail.pageIndex++;
                } else {
                    detail.adapter.notifyDataSetChanged();
                    detail.refreshListView.setHasMoreData(false);
                    detail.refreshListView.setScrollLoadEnabled(false);
                }
                // 显示搜索提示信息
                if (TextUtils.isEmpty(detail.keyword))
                    detail.headerView.setText("热门话题");
                else {
                    // searchBean holds the reply that the fetch task parsed just before sending
                    // this message.
                    if (!TextUtils.isEmpty(detail.searchBean.getResponddesc()))
                        detail.headerView.setText(detail.searchBean.getResponddesc());
                    else
                        detail.headerView.setText("搜索\"" + detail.keyword + "\"");
                }
                break;
            case 2: // 出错
                if (msg.obj != null)
                    UiUtils.showShortToast(detail.getApplicationContext(), msg.obj.toString());
                break;
        }
        detail.refreshListView.onPullDownRefreshComplete();
        detail.refreshListView.onPullUpRefreshComplete();
        detail.updateRefreshTime();
        detail.searching = false;
    }
}
