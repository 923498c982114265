/*
 * Shows comments in a pull-to-refresh list; refresh and load-more each run on their own thread and
 * report back through two handlers. initialized is set only after the views are found, so loadData
 * and loadMoreData ignore earlier calls. The loading flag keeps the two kinds of fetch from
 * overlapping.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.config.AppStorageConfig;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import com.fennolio.bal.util.ConnectivityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentActivity extends SwipeBackActivity {

	private ImageView backView;
	PullToRefreshListView refreshListView;
	private ListView listView;
	CommentListAdapter adapter;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private boolean initialized = false;
	int pageNum = 1;
	Handler refreshHandler = new CommentRefreshHandler(this);
	List comments = new ArrayList();
	boolean loading = false;
	long lastRefreshTime = 0;
	Handler loadHandler = new CommentLoadHandler(this);
	List moreComments = new ArrayList();

	private String formatTime(long time) {
		// A zero time gives an empty label; any other value is formatted as month-day hour:minute.
		return 0 == time ? "" : dateFormat.format(new Date(time));
	}

	private void initList() {

		// Pull-up loading is off, and more items load by scrolling to the end instead.
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		listView = (ListView) refreshListView.getRefreshableView();
		// The adapter is created once and reused if the list is set up again.
		if (adapter == null) {
			adapter = new CommentListAdapter(this);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		refreshListView.setOnRefreshListener(new CommentRefreshListener(this));
		updateRefreshLabel();
	}

	final void loadData() {
		if (!initialized || loading) {
			return;
		}
		new CommentRefreshThread(this).start();
	}

	final void updateRefreshLabel() {
        String lastUpdated = formatTime(System.currentTimeMillis());
        refreshListView.setLastUpdatedLabel(lastUpdated);
    }

	final void loadMoreData() {
		if (!initialized || loading) {
			return;
		}
		new CommentLoadMoreThread(this).start();
	}

	protected void isSwipeRight() {
		backView = (ImageView) this.findViewById(R.id.comments_top_back_iv);
		refreshListView = (PullToRefreshListView) this.findViewById(R.id.comments_ptrlv);
	}

	protected void isSwipeLeft() {
		// 注册监听器
		backView.setOnClickListener(new BackClickListener(this));
		// 初始化List
		this.initList();
		// When both ConnectivityUtil checks fail, only a toast is shown and nothing loads.
		if (!ConnectivityUtil.isEdgeActive() && !ConnectivityUtil.isWiFiActive()) {
			Toast.makeText(this, "网络连接异常，请您检查网络", Toast.LENGTH_SHORT).show();
		} else {
			// lastRefreshTime starts at 0, so on a first visit the gap equals the whole current
			// time in milliseconds.
			if (System.currentTimeMillis() - lastRefreshTime >= AppStorageConfig.reportIntervalMillis) {
				refreshListView.doPullRefreshing(true, 500);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置视图
		setContentView(R.layout.activity_comments);
		// 实例视图
		this.isSwipeRight();
		// Set before isSwipeLeft, since loadData and loadMoreData return early until it is true.
		this.initialized = true;
		this.isSwipeLeft();
	}

}
