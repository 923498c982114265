/*
 * Connects the pull-to-refresh list to the fragment's loader. Pull-down sets deleting to false, so
 * the load restarts at page 0 and replaces the rows. Load-more sets it to true, so the current
 * page index is kept and the new rows are appended. The flag must be set before loadData runs.
 */
package cn.selmezo.sjdp.fragment.homepage;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class ReplyListRefreshListener implements PullRefreshListener {
    final MyMessageReplyFragment fragment;

    ReplyListRefreshListener(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
    }

    @Override
    public void onRefresh(PullRefreshView paramPullRefreshView) {
        this.fragment.deleting = false;
        this.fragment.loadData();
    }

    @Override
    public void onLoadMore(PullRefreshView paramPullRefreshView) {
        this.fragment.deleting = true;
        this.fragment.loadData();
    }
}
