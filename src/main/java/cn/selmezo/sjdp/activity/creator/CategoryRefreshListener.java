/*
 * Pull listener for the project list. Pull-down does nothing, while load-more fetches the next
 * page for the current keyword.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * PullRefreshCallBack
 * 
 * @ClassName CategoryRefreshListener
 */
class CategoryRefreshListener implements PullRefreshListener {
    final CreatorCategoryDetail detail;

    CategoryRefreshListener(CreatorCategoryDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onRefresh(PullRefreshView view) {

    }

    @Override
    public void onLoadMore(PullRefreshView view) {
        // hasMore true tells ProjectFetchTask to keep pageIndex and append to the results instead
        // of starting a new search.
        detail.hasMore = true;
        detail.search(detail.keyword);
    }
}
