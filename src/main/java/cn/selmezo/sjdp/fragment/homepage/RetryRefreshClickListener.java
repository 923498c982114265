/*
 * Retry action for the project fragment's empty view. A tap restarts the load through a pull
 * refresh, as initView does for the first load.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * 刷新
 */
class RetryRefreshClickListener implements OnViewClickListener {
    final CollectProjectFragment owner;

    RetryRefreshClickListener(CollectProjectFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onViewClick(View view) {
        owner.refreshListView.doPullRefreshing(true, 500L);
    }
}
