/*
 * Pull-down sets hasLoaded false, so the load thread restarts at page 0 and the handler replaces
 * the list. Pull-up sets it true so the next page is appended. Both then call the activity's
 * isSwipeLeft.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class OtherPostRefreshListener implements PullRefreshListener {
    final OtherPostActivity activity;

    OtherPostRefreshListener(OtherPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView view) {
        activity.hasLoaded = false;
        activity.isSwipeLeft();
    }

    @Override
    public void onLoadMore(PullRefreshView view) {
        activity.hasLoaded = true;
        activity.isSwipeLeft();
    }
}
