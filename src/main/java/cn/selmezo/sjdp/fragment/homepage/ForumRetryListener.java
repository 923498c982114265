/*
 * Retry action for the forum's empty-state view. A click asks the refresh widget for a pull
 * refresh again, with the same arguments as the first load.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

class ForumRetryListener implements OnViewClickListener {
    final ForumFragment fragment;

    ForumRetryListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        fragment.refreshList.doPullRefreshing(true, 500L);
    }
}
