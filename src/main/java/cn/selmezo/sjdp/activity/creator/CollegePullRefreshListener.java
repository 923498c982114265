package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * 上拉下拉加载数据监听
 * 
 * @ClassName CollegePullRefreshListener
 */
class CollegePullRefreshListener implements PullRefreshListener {
    final CreatorCollegeActivity activity;
    private final CollegeTabPage pageHolder;

    CollegePullRefreshListener(CreatorCollegeActivity activity, CollegeTabPage pageHolder) {
        this.activity = activity;
        this.pageHolder = pageHolder;
    }

    @Override
    public void onRefresh(PullRefreshView view) {
        // initialized false makes the loader restart at page 0 and the handler replace this tab's
        // list. It is left alone while another load runs, since loadPage drops this request and
        // the running load's result must still be applied as what it was.
        if (!activity.loading) {
            activity.initialized = false;
        }
        activity.loadPage(pageHolder.pageIndex);
    }

    @Override
    public void onLoadMore(PullRefreshView view) {
        // initialized true keeps currentPage, so the next page is appended to this tab's list.
        // Left alone while another load runs, as in onRefresh.
        if (!activity.loading) {
            activity.initialized = true;
        }
        activity.loadPage(pageHolder.pageIndex);
    }
}
