/*
 * Per-tab state for the college pager: the tab's article list, its page counter, and the list,
 * pull-refresh view and adapter that display it.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.ListView;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import java.util.List;

/**
 * Tab数据信息
 * 
 * @ClassName CollegeTabPage
 */
class CollegeTabPage {
    public List articles;
    /**
     * Index of this tab, used as the key into pageHolders when its pull listener calls loadPage.
     */
    public int pageIndex;
    // 已经加载到第几页（每个Tab各自计数）
    public int currentPage;
    public ListView listView;
    public PullToRefreshListView refreshView;
    public ArticleListAdapter adapter;
    final CreatorCollegeActivity activity;

    CollegeTabPage(CreatorCollegeActivity activity) {
        this.activity = activity;
    }
}
