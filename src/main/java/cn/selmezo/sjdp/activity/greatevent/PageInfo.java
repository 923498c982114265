package cn.selmezo.sjdp.activity.greatevent;

import android.widget.ListView;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import java.util.List;

/**
 * Per-tab state: page number, loaded articles, adapter and the list views of that tab.
 */
class PageInfo {
    final GreatEventActivity activity;
    public int pageNum;
    /** The next page to load into this tab; each tab counts its own pages. */
    public int currentPage;
    public List articles;
    public ArticleAdapter adapter;
    public ListView listView;
    public PullToRefreshListView refreshListView;

    PageInfo(GreatEventActivity activity) {
        this.activity = activity;
    }
}
