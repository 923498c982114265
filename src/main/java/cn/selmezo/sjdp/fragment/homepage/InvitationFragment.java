/*
 * Collected-items page: a pull-to-refresh list backed by CollectListAdapter, loaded page by page
 * on a CollectLoadThread and handled by a CollectListHandler. Deletions are reported to
 * InvitationDeleteHandler. The package-visible fields are state shared with those classes:
 * loadedItems and items for the rows, page and loading for paging, and selectedBean, type,
 * collectId and deleting for a delete in progress. onCreateView builds the list, then the load
 * handler, then the ORMLite DAO for local collect records.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.storage.DatabaseHelper;
import cn.selmezo.sjdp.entity.CollectBean;

import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * InvitationFragment 我的收藏
 */
public class InvitationFragment extends MenuVisibleFragment {
    /**
     * Stays null if getting the DAO throws; InvitationDeleteHandler checks for null before using
     * it.
     */
    Dao dao;
    NoDataAdapter emptyAdapter;
    PullToRefreshListView refreshList;
    Handler handler;
    private View rootView;
    CollectListAdapter adapter;
    List loadedItems = new ArrayList();
    List items = new ArrayList();
    boolean pullEnabled = true;
    Dialog dialog;
    int page = 0;
    int pageSize = 10;
    boolean loading = false;
    ListView listView;
    public boolean initialized = true;
    /**
     * The row targeted by the current delete; the delete handler removes this exact object from
     * items.
     */
    CollectBean selectedBean;
    @SuppressLint("NewApi")
    boolean deleting = false;
    /**
     * Combined with collectId and the user id to find the local rows to delete after a successful
     * delete.
     */
    String type = "";
    String collectId = "";
    @SuppressLint("HandlerLeak")
    Handler deleteHandler = new InvitationDeleteHandler(this);

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    private void initDatabase() {
        // On SQLException the trace is printed and dao stays null, which skips the local cleanup
        // after deletes.
        try {
            dao = DatabaseHelper.getInstance(getActivity()).getCollectDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void loadData() {
        // A request made while a load is running is dropped.
        if (!loading) {
            loading = true;
            new CollectLoadThread(this).start();
        }
    }

    protected void initList() {
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        if (!initialized) {
            initialized = false;
            listView.setAdapter(emptyAdapter);
        } else
            listView = (ListView) refreshList.getRefreshableView();
        listView.setDivider(null);
        // Unlike ForumFragment, a new adapter is made every time the view is created.
        adapter = new CollectListAdapter(this);
        refreshList.setOnRefreshListener(new CollectPullRefreshListener(this));
        emptyAdapter = new NoDataAdapter(getActivity(), R.drawable.no_data_collect_topic, new BackToTopListener(this));
        refreshList.doPullRefreshing(true, 500L);
    }

    protected void initHandler() {
        handler = new CollectListHandler(this);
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
        this.rootView = layoutInflater.inflate(R.layout.view_listview2, null);
        this.refreshList = (PullToRefreshListView) this.rootView.findViewById(R.id.normal_ll2);
        initList();
        initHandler();
        // The DAO is opened last, after initList has already requested the first refresh.
        initDatabase();
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume, so the analytics start and end pair up.
        MobclickAgent.onPageEnd("InivationFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InivationFragment");
    }
}
