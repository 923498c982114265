package cn.selmezo.sjdp.activity.greatevent;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class EventPullRefreshListener implements PullRefreshListener {

    final GreatEventActivity activity;
    private final PageInfo pageInfo;

    EventPullRefreshListener(GreatEventActivity activity, PageInfo pageInfo) {
        this.activity = activity;
        this.pageInfo = pageInfo;
    }

    @Override
    public void onRefresh(PullRefreshView view) {
        // False makes ArticleListLoadThread reset currentPage to 0, so pull-down reloads from the
        // start. It is left alone while another load runs, since loadPage drops this request and
        // the running load's result must still be applied as what it was.
        if (!activity.isLoading) {
            activity.isRefreshing = false;
        }
        activity.loadPage(pageInfo.pageNum);
    }

    @Override
    public void onLoadMore(PullRefreshView view) {
        // True leaves currentPage as it is in ArticleListLoadThread, so load-more does not restart
        // from page 0. Left alone while another load runs, as in onRefresh.
        if (!activity.isLoading) {
            activity.isRefreshing = true;
        }
        activity.loadPage(pageInfo.pageNum);
    }
}
