package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class PullRefreshListener2 implements PullRefreshListener {
    final CreatorReplyListActivity activity;

    PullRefreshListener2(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void onRefresh(PullRefreshView view) {
    }

    @Override
    public void onLoadMore(PullRefreshView refreshView) {
        this.activity.refreshing = true;
        this.activity.isSwipeLeft();
    }
}
