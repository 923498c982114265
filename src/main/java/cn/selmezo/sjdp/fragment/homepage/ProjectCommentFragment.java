/*
 * Shows a paged pull-to-refresh list of project comments for the user id stored in
 * UserPreferences. A pull-down or load-more gesture goes through ProjectCommentRefreshListener to
 * loadData, which starts a ProjectCommentLoadThread. The thread fills comments and posts a code to
 * handler, and ProjectCommentHandler merges comments into pendingComments for
 * ProjectCommentAdapter to show. page, refreshing and loading are shared by these classes; only
 * the handler advances page and clears loading.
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
import cn.selmezo.sjdp.entity.MyProjectCommentBean;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 项目评论
 * 
 * @ClassName ProjectCommentFragment
 */
public class ProjectCommentFragment extends MenuVisibleFragment {
	
	PullToRefreshListView refreshListView;
	
	ListView listView;
	
	ProjectCommentAdapter adapter;
	
	NoDataAdapter emptyAdapter;
	
	Handler handler;
	
	private View rootView;
	
	/**
	 * The load thread refills this from UserPreferences before every request.
	 */
	String userId = "";
	
	/**
	 * Holds the last page the load thread returned; it is replaced on every load and copied into
	 * pendingComments by the handler.
	 */
	List<MyProjectCommentBean> comments = new ArrayList<MyProjectCommentBean>();
	
	/**
	 * Everything currently shown: a pull-down refresh clears it and a load-more appends to it.
	 */
	List<MyProjectCommentBean> pendingComments = new ArrayList<MyProjectCommentBean>();
	
	/**
	 * false means the next load restarts at page 0 and replaces the list; true means it appends
	 * the next page.
	 */
	boolean refreshing = false;
	
	/**
	 * Zero-based page number sent with the request; only a full page (message 1) advances it.
	 */
	int page = 0;
	
	int pageSize = 10;
	
	/**
	 * The load thread sets this to true inside run, and ProjectCommentHandler clears it after
	 * handling any result.
	 */
	boolean loading = false;
	
	public boolean firstLoad = true;
	
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	
	/**
	 * A zero timestamp gives an empty label; any other value prints as month-day hour:minute in
	 * the default time zone.
	 */
	private String formatTime(long timestamp) {
		return 0 == timestamp ? "" : dateFormat.format(new Date(timestamp));
	}
	
	/**
	 * 加载数据
	 */
	protected void loadData() {
		// A thread starts only when no load is marked running; the flag is raised inside the
		// thread, not here.
		if (!loading) {
			new ProjectCommentLoadThread(this).start();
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
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		if (!firstLoad) {
			firstLoad = false;
			listView.setAdapter(emptyAdapter);
		} else {
			listView = (ListView) refreshListView.getRefreshableView();
		}
		
		listView.setDivider(null);
		// The adapter is created once and kept across calls, so pendingComments stays bound to the
		// same instance.
		if (adapter == null) {
			adapter = new ProjectCommentAdapter(this);
		} else {
			adapter.notifyDataSetChanged();
		}
		refreshListView.setOnRefreshListener(new ProjectCommentRefreshListener(this));
		// A tap on the empty placeholder retries by starting another pull-down refresh.
		emptyAdapter = new NoDataAdapter(getActivity(), R.drawable.no_data_replyproject, new ProjectCommentRetryListener(this));
		refreshListView.doPullRefreshing(true, 500L);
	}
	
	protected void initHandler() {
		handler = new ProjectCommentHandler(this);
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
		rootView = inflater.inflate(R.layout.view_listview2, null);
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.normal_ll2);
		// initHandler runs after initView; handler must be set before any load thread posts,
		// because the thread sends to it without a null check.
		initView();
		initHandler();
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page that onResume starts, using the same page name.
		MobclickAgent.onPageEnd("ProjectFragment");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ProjectFragment");
	}
}
