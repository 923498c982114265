/*
 * Turns the widget's gestures into the fragment's refreshing flag before starting a load. A
 * pull-down refresh sets it to false for a fresh first page, and a load-more sets it to true to
 * append the next page.
 */
package cn.selmezo.sjdp.fragment.homepage;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class ForumRefreshListener implements PullRefreshListener {
    final ForumFragment fragment;

    ForumRefreshListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullRefreshView pullRefreshView) {
        fragment.refreshing = false;
        fragment.loadData();
    }

    @Override
    public void onLoadMore(PullRefreshView pullRefreshView) {
        fragment.refreshing = true;
        fragment.loadData();
    }
}
