/*
 * Shows the user's saved items in a pull-to-refresh list and keeps a local cache of them through
 * an ORMLite DAO. onCreateView inflates the layout, sets up the list and starts a pull refresh,
 * then creates the load handler and the DAO. loadData starts a loader thread only while no load is
 * running. Deletions are reported to deleteHandler, which edits pendingCollects and the cached
 * rows. For that reason adapter, emptyAdapter, listView, refreshListView and dao are shared state
 * that the helper classes reach directly.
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
import cn.selmezo.sjdp.entity.CollectBean;
import cn.selmezo.sjdp.storage.DatabaseHelper;

import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的收藏
 * 
 * @ClassName CollectArticleFragment
 */
public class CollectArticleFragment extends MenuVisibleFragment {
	
	PullToRefreshListView refreshListView;
	
	ListView listView;
	
	CollectTopicAdapter
	adapter;
	
	NoDataAdapter emptyAdapter;
	
	Handler handler;
	
	private View rootView;
	
	List<CollectBean> collects = new ArrayList<CollectBean>();
	
	/**
	 * CollectDeleteHandler removes a deleted entry from this list and then notifies adapter; when
	 * the list reaches size 0 the list view switches to emptyAdapter.
	 */
	List<CollectBean> pendingCollects = new ArrayList<CollectBean>();
	
	/**
	 * CollectRefreshListener sets this to false for a pull-down refresh and to true for a
	 * load-more, just before calling loadData.
	 */
	boolean refreshing = true;
	
	int page = 0;
	
	int pageSize = 10;
	
	/**
	 * Guards against overlapping loads: loadData sets it before starting a thread, so a second
	 * gesture while it is true starts nothing.
	 */
	boolean loading = false;
	
	public boolean firstLoad = true;
	
	String userId = "";
	
	String collectId = "";
	
	/**
	 * CollectDeleteHandler clears this after every message it handles, whatever the message code.
	 */
	boolean deleting = false;
	
	Dialog dialog;
	
	/**
	 * On a successful delete, CollectDeleteHandler removes this entry from pendingCollects; when
	 * it is null, only the cache update and the toast run.
	 */
	CollectBean currentCollect;
	
	/**
	 * Stays null when DatabaseHelper throws; CollectDeleteHandler then skips the cache delete.
	 */
	Dao dao;
	
	/**
	 * Created during field initialisation, so it binds to the looper of the thread that constructs
	 * the fragment and delivers delete results on that thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler deleteHandler = new CollectDeleteHandler(this);
	
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	
	private String formatTime(long timestamp) {
		// A zero timestamp gives an empty label rather than the epoch start; any other value
		// prints as month-day hour:minute in the default time zone.
		return 0 == timestamp ? "" : dateFormat.format(new Date(timestamp));
	}
	
	private void initDao() {
		try {
			// On SQLException the stack trace is printed and dao stays null; nothing else reports
			// the failure.
			dao = DatabaseHelper.getInstance(getActivity()).getCollectDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 加载数据
	 */
	protected void loadData() {
		if (!loading) {
			loading = true;
			new ArticleCollectLoadThread(this).start();
		}
	}
	
	/**
	 * 更新刷新时间
	 */
	public void updateRefreshTime(PullToRefreshListView refreshListView) {
		String label = formatTime(System.currentTimeMillis());
		refreshListView.setLastUpdatedLabel(label);
	}
	
	/**
	 * 加载ListView
	 */
	protected void initView() {
		// Only scroll-to-bottom loading is turned on; the pull-up gesture stays off.
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		if (!firstLoad) {
			firstLoad = false;
			listView.setAdapter(emptyAdapter);
		} else {
			// firstLoad starts true, so on the first call the inner ListView is taken from the
			// pull-to-refresh wrapper here.
			listView = (ListView) refreshListView.getRefreshableView();
		}
		listView.setDivider(null);
		adapter = new CollectTopicAdapter(this);
		refreshListView.setOnRefreshListener(new CollectRefreshListener(this));
		emptyAdapter = new NoDataAdapter(getActivity(), R.drawable.no_data_collect_article, new HomeRefreshClickListener(this));
		// Starts a pull-down refresh after a 500 ms delay; the listener set above is what turns
		// that refresh into a loadData call.
		refreshListView.doPullRefreshing(true, 500L);
	}
	
	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		handler = new CollectTopicLoadHandler(this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so layout_ attributes on its root element are
		// not applied against the container.
		rootView = inflater.inflate(R.layout.view_listview2, null);
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.normal_ll2);
		// Order matters: handler and dao are assigned only after initView returns, so anything
		// that posts to handler or uses dao must run after this method.
		initView();
		initHandler();
		initDao();
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page that onResume starts, using the same page name.
		MobclickAgent.onPageEnd("TopicFragment");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TopicFragment");
	}
}
