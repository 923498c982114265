/*
 * Routes both pull-to-refresh gestures to the fragment's loadData, which reads the refreshing flag
 * set just before each call.
 */
package cn.selmezo.sjdp.fragment.homepage;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;

/**
 * 刷新监听
 */
class CollectProjectRefreshListener implements PullRefreshListener {
    final CollectProjectFragment owner;

    CollectProjectRefreshListener(CollectProjectFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh(PullRefreshView view) {
        // Pull-down is a fresh load; pull-up sets refreshing so the next page is appended.
        owner.refreshing = false;
        owner.loadData();

    }

    @Override
    public void onLoadMore(PullRefreshView view) {
        // Set before loadData, so the load started on the next line sees it.
        owner.refreshing = true;

        owner.loadData();
    }
}
