/*
 * A retry tap asks postListView to run a pull refresh through doPullRefreshing(true, 500L) instead
 * of starting a load directly.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

class OtherPostRetryListener implements OnViewClickListener {
    final OtherPostActivity activity;

    OtherPostRetryListener(OtherPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.postListView.doPullRefreshing(true, 500L);
    }
}
