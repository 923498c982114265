/*
 * Shows a list for one user in a pull-to-refresh view. onCreate stores the "userId" extra, then
 * binds the views and sets the title and return button. It then configures the list with a loading
 * placeholder before starting a refresh. loadData starts a LoadProjectsTask; the handler, task and
 * listener objects receive this activity and share its paging fields and lists.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.adapter.FootprintAdapter;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.base.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class OtherProjectActivity extends SwipeBackActivity{
	private TextView btnReturn;
	TextView txt_title;
	FootprintAdapter footprintAdapter;
	NoDataAdapter loadingAdapter;
	
	String userId;
	ListView listView;
	PullToRefreshListView refreshListView;
	List footprints = new ArrayList();
	boolean hasData = false;
	boolean isLoading = false;
	int pageIndex = 0;
	int pageSize = 10;
	List cachedItems = new ArrayList();
	
	@SuppressLint("HandlerLeak")
	protected Handler handler = new ProjectHandler(this);
	
	protected void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.home_content_ptrlv);
		//返回
		btnReturn = (TextView) findViewById(R.id.returnBtn);
		//标题
		txt_title = (TextView) findViewById(R.id.title);
	}

	/**
	 * A second request is dropped while one is running (isLoading).
	 */
	protected void loadData() {
		if (isLoading) {
			return;
		}
		
		LoadProjectsTask task = new LoadProjectsTask(this);
		task.start();
	}

	protected void setupTitle() {
		String state = this.getIntent().getStringExtra("from");
		if (state != null) {
			txt_title.setText("我的足迹");
		} else {
			txt_title.setText("他的足迹");
		}
		
		// This comparison overwrites the title chosen from the "from" extra, so only the user id
		// match decides the final text.
		if (UserPreferences.getUserId().equals(userId)) {
			txt_title.setText("我的足迹");
		} 
		else {
			txt_title.setText("他的足迹");
		}
		btnReturn.setOnClickListener(new ProjectReturnClickListener(this));
	}

	private void setupListView() {
		loadingAdapter = new NoDataAdapter(this, R.drawable.xiaoshang_zm, "加载中...", new ProjectRetryClickListener(this));
		// Pull-up loading, scroll loading and the has-more flag are all switched off, so no extra
		// load is wired to the end of the list here.
		refreshListView.setPullLoadEnabled(false);//上拉加载更多
		refreshListView.setHasMoreData(false);
		refreshListView.setScrollLoadEnabled(false);
		listView = (ListView) refreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setAdapter(loadingAdapter);
		// footprintAdapter is built around the footprints list but not yet attached;
		// loadingAdapter stays on the list.
		footprintAdapter = new FootprintAdapter(this, footprints);
		footprintAdapter.notifyDataSetChanged();
		refreshListView.setOnRefreshListener(new ProjectRefreshListener(this));
		refreshListView.doPullRefreshing(true, 500L);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_allproject);
		// userId may be null here, so the title check in setupTitle relies on
		// UserPreferences.getUserId() being non-null.
		userId = this.getIntent().getStringExtra("userId");
		initViews();
		// setupTitle uses txt_title and btnReturn, so initViews must run first.
		setupTitle();
		setupListView();
	}
}
