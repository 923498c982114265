/*
 * Shows the current user's article comments in a pull-to-refresh list that loads pages in the
 * background. ListRefreshListener sets isLoadMore and calls loadComments, which starts
 * LoadCommentsThread. That thread writes newComments and page on the fragment, then signals
 * CommentHandler. On the main thread the handler merges the page into comments, chooses the
 * comment or empty adapter, and clears loading. These fields are shared by both threads without
 * synchronization.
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
import cn.selmezo.sjdp.entity.CollegeListBean;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CollegeFragment extends MenuVisibleFragment {

	private View rootView;
	PullToRefreshListView refreshListView;
	ListView listView;
	CommentListAdapter commentAdapter;
	Handler handler;
	NoDataAdapter emptyAdapter;

	String userId = "";
	/**
	 * Holds only the most recent page; LoadCommentsThread replaces the whole list on each fetch.
	 */
	List<CollegeListBean> newComments = new ArrayList<CollegeListBean>();
	/**
	 * The accumulated list that CommentListAdapter reads directly for its count and rows.
	 */
	List<CollegeListBean> comments = new ArrayList<CollegeListBean>();

	boolean isLoadMore = false;
	/**
	 * A zero-based page index that LoadCommentsThread resets to 0 on refresh. CommentHandler
	 * advances it only after a full page.
	 */
	int page = 0;
	int pageSize = 10;
	/**
	 * Set here and cleared only by CommentHandler after each message.
	 */
	boolean loading = false;
	public boolean initialized = true;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * Calls made while a load is running are dropped, so at most one LoadCommentsThread runs at a
	 * time.
	 */
	protected void loadComments() {
		if (!loading) {
			loading = true;
			new LoadCommentsThread(this).start();
		}
	}

	protected void initViews() {
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		if (!initialized) {
			initialized = false;
			listView.setAdapter(emptyAdapter);
		} else {
			listView = refreshListView.getRefreshableView();
		}
		listView.setDivider(null);
		// The adapter is created once and reused when the view is recreated; a reused adapter is
		// only notified.
		if (commentAdapter == null) {
			commentAdapter = new CommentListAdapter(this);
		} else {
			commentAdapter.notifyDataSetChanged();
		}
		refreshListView.setOnRefreshListener(new ListRefreshListener(this));

		emptyAdapter = new NoDataAdapter(getActivity(), R.drawable.no_data_replyarticle, new EmptyRetryClickListener(this));
		// Starts a refresh after a 500 ms delay, the same call the empty-state retry button makes.
		refreshListView.doPullRefreshing(true, 500);
	}

	protected void initHandler() {
		handler = new CommentHandler(this);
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
		// Inflated with a null parent, hence the InflateParams suppression.
		rootView = inflater.inflate(R.layout.view_listview2, null);
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.normal_ll2);
		initViews();
		initHandler();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page session opened in onResume under the same name.
		MobclickAgent.onPageEnd("CollegeFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CollegeFragment");
	}

}
