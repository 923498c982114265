/*
 * Shows the user's collected projects in a pull-to-refresh list inside MyCollectionActivity.
 * onCreateView inflates the layout, takes emptyImage from the host activity, builds the adapters
 * and starts a pull refresh, then creates the load handler and the local database DAO. A load runs
 * from loadData to LoadProjectThread, which stores a page in dataList and posts a code to
 * ProjectLoadHandler. The handler merges the page into collectList, switches the list between the
 * project adapter and the empty adapter, and clears loading. Delete results arrive on uiHandler,
 * which updates collectList and the local store.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.activity.user.MyCollectionActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.CollectBean;
import cn.selmezo.sjdp.storage.DatabaseHelper;

import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏项目
 */
public class CollectProjectFragment extends MenuVisibleFragment {

    /**
     * Row to drop from collectList when a delete succeeds. If it is null, the delete handler
     * leaves the list as it is.
     */
    CollectBean selectedBean;
    PullToRefreshListView refreshListView;
    ListView listView;
    /**
     * Rows the adapter shows. Only the handlers change it, on the thread their looper runs.
     */
    List collectList = new ArrayList<>();
    CollectProjectAdapter projectAdapter;
    NoDataAdapter emptyAdapter;
    /**
     * When false, the next load starts at page 1 and replaces collectList. When true, it appends
     * to collectList.
     */
    boolean refreshing = false;
    Handler handler;
    /**
     * Last page fetched. The loading thread writes it before posting to handler.
     */
    List dataList = new ArrayList<>();
    int pageNumber = 1;
    /**
     * A page smaller than this is treated as the last one (message 3).
     */
    int pageSize = 10;
    boolean loading = false;

    MyCollectionActivity activity;
    public boolean initialized = true;

    /**
     * Stays null if getting the DAO throws. The delete handler then skips the local delete.
     */
    Dao dao;
    private void initDao() {
        try {
            dao = DatabaseHelper.getInstance(getActivity()).getCollectDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void loadData() {
        // Calls are dropped while a load is running. The handler clears loading after every
        // result, failures included, so a failed load does not block the next one.
        if (loading)
            return;

        loading = true;
        // handler must already be set by initHandler, because the thread posts its result to it.
        LoadProjectThread loadProjectThread = new LoadProjectThread(this);
        loadProjectThread.start();

    }

    protected void initView() {
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);

        if (!initialized) {
            initialized = false;
            listView.setAdapter(emptyAdapter);
        } else {
            // listView has to be assigned here, before setDivider and the handlers use it.
            listView = (ListView) refreshListView.getRefreshableView();
        }

        listView.setDivider(null);
        // The adapter's constructor reads screen metrics through getActivity.
        projectAdapter = new CollectProjectAdapter(this);
        refreshListView.setOnRefreshListener(new CollectProjectRefreshListener(this));
        emptyAdapter = new NoDataAdapter(getActivity(), R.drawable.no_data_collect_project, new RetryRefreshClickListener(this));
        // Starts the first load through the refresh view, the same way the retry button does.
        refreshListView.doPullRefreshing(true, 500L);
    }

    @SuppressLint("HandlerLeak")
    protected void initHandler() {
        handler = new ProjectLoadHandler(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View rootView;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_listview2, null);
        refreshListView = (PullToRefreshListView) rootView
                .findViewById(R.id.normal_ll2);
        // The cast requires the host to be MyCollectionActivity. emptyImage is found in the
        // activity's layout, not in rootView.
        activity = (MyCollectionActivity) getActivity();
        emptyImage = (ImageView) activity.findViewById(R.id.un_collect_project);
        // initView runs before initHandler and initDao, so nothing it starts may post to handler
        // or use dao before this method returns.
        initView();
        initHandler();

        initDao();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts under the same name.
        MobclickAgent.onPageEnd("CollectProjectFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CollectProjectFragment");
    }

    Dialog dialog;

    ImageView emptyImage;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    @SuppressLint("NewApi")
    boolean deleting = false;

    String userId = "";
    String collectId = "";

    /**
     * Created along with the fragment, so it is bound to the looper of the thread that constructs
     * the fragment.
     */
    Handler uiHandler = new DeleteResultHandler(this);
}
