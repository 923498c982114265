/*
 * Forum page fragment that holds a pull-to-refresh list. Its state lives in package-visible fields
 * shared with ForumAdapter, ForumLoadThread, ForumHandler and the refresh and retry listeners. A
 * pull-down or load-more sets refreshing and calls loadData, which starts a background thread.
 * That thread fills loadedItems and posts a message; ForumHandler then merges the rows into items
 * on the main thread and clears loading. onCreateView builds the list first and creates the
 * handler after it.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * ForumFragment 社区
 */
public class ForumFragment extends MenuVisibleFragment {
    private View contentView;
    NoDataAdapter emptyAdapter;
    PullToRefreshListView refreshList;
    ForumAdapter adapter;
    ListView listView;
    Handler handler;
    String userId = "";
    /**
     * Written by the load thread with the latest page only; ForumHandler copies it into items.
     */
    List loadedItems = new ArrayList();
    /**
     * The rows the adapter shows; ForumHandler clears this list or appends to it on the main
     * thread.
     */
    List items = new ArrayList();
    /**
     * False means a fresh load: the thread resets page to 0 and the handler clears items first.
     * True means load more: the next page is appended.
     */
    boolean refreshing = false;
    /**
     * Zero-based page index sent with each request; ForumHandler advances it after message 1.
     */
    int page = 0;
    int pageSize = 10;
    /**
     * Blocks overlapping loads; loadData sets it and ForumHandler clears it after every result
     * message.
     */
    boolean loading = false;
    public boolean initialized = true;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    protected void loadData() {
        // A request made while a load is running is dropped, not queued.
        if (!loading) {
            loading = true;
            new ForumLoadThread(this).start();
        }
    }

    protected void initList() {
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        // initialized defaults to true, which takes the else branch and gets the list view from
        // the refresh widget.
        if (!initialized) {
            initialized = false;
            listView.setAdapter(emptyAdapter);
        } else {
            listView = (ListView) refreshList.getRefreshableView();
        }
        listView.setDivider(null);
        // When the view is created again later, the existing adapter is reused and only told to
        // redraw.
        if (adapter == null) {
            adapter = new ForumAdapter(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        refreshList.setOnRefreshListener(new ForumRefreshListener(this));
        // The empty-state view's retry action starts another pull refresh through
        // ForumRetryListener.
        emptyAdapter = new NoDataAdapter(getActivity(), R.drawable.no_data_jointopic, new ForumRetryListener(this));
        refreshList.doPullRefreshing(true, 500L);
    }

    protected void initHandler() {
        handler = new ForumHandler(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView = layoutInflater.inflate(R.layout.view_listview2, null);
        this.refreshList = (PullToRefreshListView) this.contentView.findViewById(R.id.normal_ll2);
        initList();
        initHandler();
        return this.contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume, so analytics can pair the start and end of each
        // visit.
        MobclickAgent.onPageEnd("ForumFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ForumFragment");
    }
}
