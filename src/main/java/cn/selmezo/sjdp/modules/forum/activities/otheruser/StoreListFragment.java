/*
 * Fragment that lists a user's store addresses with the same pull-refresh cycle as the other tabs.
 * loadData starts a StoreListLoadThread, which fills newItems, and StoreListHandler merges them
 * into items on the main thread. page, newItems and loading are the state the three classes share.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the user page: the store addresses of the user named by the static userId.
 */
public class StoreListFragment extends Fragment implements PullRefreshListener {
	/**
	 * Static and shared by every instance, so it has to be set before the first load runs.
	 */
	public static String userId;

	PullToRefreshListView refreshView;
	ListView listView;
	NoDataAdapter emptyAdapter;
	StoreListAdapter adapter;
	List items = new ArrayList();
	/**
	 * Written by the loader thread, then read by the handler on the main thread.
	 */
	List newItems = new ArrayList();
	/**
	 * The loader does not send page, but the handler still uses it: page 0 replaces items, later
	 * values append.
	 */
	int page = 0;
	int pageSize = 10;
	/**
	 * Keeps two loads from running at once; the handler clears it after any result.
	 */
	boolean loading = false;
	@SuppressLint("HandlerLeak")
	Handler handler = new StoreListHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_otheruser_list, container, false);
		refreshView = (PullToRefreshListView) view.findViewById(R.id.otheruser_fragment_ptrlv);
		refreshView.setPullLoadEnabled(false);
		refreshView.setScrollLoadEnabled(true);
		listView = refreshView.getRefreshableView();
		listView.setDivider(null);
		emptyAdapter = new NoDataAdapter(getActivity(), R.drawable.xiaoshang_zm, "加载中...", null);
		adapter = new StoreListAdapter(this);
		// The placeholder adapter shows the loading text until a non-empty result swaps in
		// StoreListAdapter.
		listView.setAdapter(emptyAdapter);
		refreshView.setOnRefreshListener(this);
		// Starts a pull-refresh for the first load, delayed by 500 ms.
		refreshView.doPullRefreshing(true, 500L);
		return view;
	}

	void loadData() {
		if (!loading) {
			loading = true;
			new StoreListLoadThread(this).start();
		}
	}

	@Override
	public void onRefresh(PullRefreshView view) {
		// Resetting to 0 makes the handler replace the list instead of appending to it.
		page = 0;
		loadData();
	}

	@Override
	public void onLoadMore(PullRefreshView view) {
		loadData();
	}
}
