/*
 * Pull-refresh listener for CreatorReplyListActivity: pulling down does nothing, and load-more
 * sets the activity's refreshing flag and then calls its isSwipeLeft.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class ReplyListRefreshListener implements PullRefreshListener {
    final CreatorReplyListActivity activity;

    ReplyListRefreshListener(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void onRefresh(PullRefreshView view) {
    }

    @Override
    public void onLoadMore(PullRefreshView refreshView) {
        // Set before isSwipeLeft, so that call already sees it true.
        this.activity.refreshing = true;
        this.activity.isSwipeLeft();
    }
}
