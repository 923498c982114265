/*
 * Retry action for the article fragment's empty view. A tap starts a pull refresh on the owner's
 * list with the arguments true and 500L.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * 刷新点击
 */
class HomeRefreshClickListener implements OnViewClickListener {
    final CollectArticleFragment owner;

    HomeRefreshClickListener(CollectArticleFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onViewClick(View view) {
        owner.refreshListView.doPullRefreshing(true, 500L);
    }
}
