/*
 * Connects the pull-to-refresh list to comment loading. Pull-down clears isRefreshing, so
 * CommentLoadThread restarts at page 0 and the handler replaces the list. Pull-up sets it, so the
 * next page is appended. Both then call loadComments.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.common.widget.pullrefreshview.OnRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * 加载监听器
 */
class PullRefreshListener implements OnRefreshListener {
    final MoreCommentsActivity activity;

    PullRefreshListener(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView refreshView) {
        // 下拉刷新
        activity.isRefreshing = false;
        activity.loadComments();
    }

    @Override
    public void onLoadMore(PullRefreshView refreshView) {
        // 上拉加载
        activity.isRefreshing = true;
        activity.loadComments();
    }
}
