/*
 * Lists one user's posts in a pull-to-refresh list. onCreate reads the "userId" extra, then
 * initViews binds the views. setupViews then sets the title, installs a loading placeholder
 * adapter and wires the listeners. loadData starts a LoadPostsTask only while hasLoaded is false.
 * The handler, task and listener objects are all built with this activity, which holds the shared
 * paging state (pageIndex, pageSize, refreshing) and the item lists.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.adapter.EmptyView;
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OtherPostActivity extends BaseActivity {
	PostAdapter postAdapter;
	EmptyView loadingAdapter;
	ListView listView;
	
	List items = new ArrayList();
	
	@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
	Handler handler = new PostHandler(this);
	
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

	private TextView btnReturn;
	TextView txt_title;

	boolean hasLoaded = false;
	boolean refreshing = false;
	int pageIndex = 0;
	int pageSize = 10;
	List postList = new ArrayList();
	
	String userId;
	PullToRefreshListView refreshListView;
	
	private String formatTime(long timeMils) {
		// A zero timestamp yields an empty label; any other value is shown as month-day
		// hour:minute in the default time zone.
		return 0L == timeMils ? "" : sdf.format(new Date(timeMils));
	}

	public void updateRefreshLabel(PullToRefreshListView listView) {
		long lastRefresh = System.currentTimeMillis();
		listView.setLastUpdatedLabel(formatTime(lastRefresh));
	}

	public boolean listInitialized = true;
	
	protected void initViews() {
		btnReturn = (TextView) findViewById(R.id.returnBtn);
		refreshListView = (PullToRefreshListView) findViewById(R.id.normal_listview);
		txt_title = (TextView) findViewById(R.id.title);
	}

	protected void loadData() {
		if (!hasLoaded){
			LoadPostsTask task = new LoadPostsTask(this);
			task.start();
		}
	}
	
	protected void setupViews() {
		String state = this.getIntent().getStringExtra("from");
		
		if (state != null) {
			txt_title.setText("我的发帖");
		} else {
			txt_title.setText("他的发帖");
		}
		
		// This check overwrites the title set just above, so the final text depends only on
		// whether the session user equals userId.
		if (UserSession.getUserId().equals(userId)) {
			txt_title.setText("我的发帖");
		} 
		else {
			txt_title.setText("他的发帖");
		}
		
		btnReturn.setOnClickListener(new ReturnClickListener(this));
		refreshListView.setPullLoadEnabled(false);//上拉加载更多
		refreshListView.setScrollLoadEnabled(true);
		loadingAdapter = new EmptyView(this, R.drawable.xiaoshang_zm, "加载中...", new RetryClickListener(this));
		
		// listView is fetched from the refresh view only while listInitialized is true; otherwise
		// the current listView field is kept, and it must already be set for the calls below.
		if (! listInitialized) {
			listInitialized = false;
		} else {
			listView = (ListView) refreshListView.getRefreshableView();
		}
		listView.setAdapter(loadingAdapter);
		listView.setDivider(null);

		// postAdapter is created here but not attached, so the list keeps showing loadingAdapter.
		postAdapter = new PostAdapter(this);
		postAdapter.notifyDataSetChanged();
		refreshListView.setOnRefreshListener(new PostRefreshListener(this));
		refreshListView.doPullRefreshing(true, 500L);
		listView.setOnItemClickListener(new PostItemClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo_allpost);
		userId = this.getIntent().getStringExtra("userId");
		// finish() only schedules the close, so initViews and setupViews still run after the
		// toast.
		if (TextUtils.isEmpty(userId)) {
			Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		initViews();
		setupViews();
	}

}
