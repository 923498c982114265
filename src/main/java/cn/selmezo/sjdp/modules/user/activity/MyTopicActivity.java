/*
 * Lists the topics a given user has posted, in a pull-to-refresh list. onCreate reads the id from
 * the intent extra "userId" and, if it is empty, shows a toast and finishes. It then binds the
 * views, sets up the list and records a usage event. setupList turns on scroll-to-load, prepares a
 * placeholder adapter and starts a delayed pull refresh. The refresh listener and LoadTopicTask
 * then bring data back through handler. needRefresh is static so that other code can ask for a
 * refresh, which onResume performs.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * 我的发帖 Activity
 */
public class MyTopicActivity extends SwipeBackActivity {

	/**
	 * Being static, the flag belongs to the class, not to one screen instance. onResume pulls
	 * again whenever it is true.
	 */
	public static boolean needRefresh = false;

	/** 列表控件相关 */
	PullToRefreshListView refreshListView;

	/** ListView适配器 */
	TopicAdapter adapter;

	/** 空数据时显示的适配器 */
	NoDataAdapter emptyView;

	/** topic列表的 */
	ListView listView;

	/** 当前页面用户id */
	String userId;

	/** 数据是否已经加载完毕? */
	boolean hasLoaded = false;

	/** 是否正在加载更多? */
	boolean isLoadingMore = false;

	/** 当前页的页码 */
	int page = 0;
	int pageSize = 10;

	/** 存放topic列表数据的集合 */
	List topicList = new ArrayList();

	/** Handler:异步加载数据返回时在这里处理数据回显 */
	@SuppressLint( { "HandlerLeak", "SimpleDateFormat" })
	Handler handler = new TopicHandler(this);

	/** 是否首次加载 */
	public boolean firstLoad = true;
	List tempList = new ArrayList();

	/** 用于格式化显示时间 */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/* 给ListView设置刷新的时间 */
	private String formatTime(long time) {
		// A time of 0 gives an empty label instead of the epoch. Any other time is shown as
		// month-day and 24-hour hour:minute.
		return 0L == time ? "" : dateFormat.format(new Date(time));
	}

	public void setRefreshTime(PullToRefreshListView listView) {
		// Puts the current time on the pull header, so the header shows when the latest refresh
		// happened.
		listView.setLastUpdatedLabel(formatTime(System.currentTimeMillis()));
	}

	/** 返回按钮*/
	private ImageView backImage;

	/** Title文字TextView */
	private TextView titleText;
	
	/** 初始化各种view */
	protected void initViews() {
		backImage = (ImageView) findViewById(R.id.title_left_iv);
        refreshListView = (PullToRefreshListView) findViewById(R.id.normal_listview);
        titleText = (TextView) findViewById(R.id.title_middle_tv);
		titleText.setText("我的发帖");
	}

	
	/**
	 * 启动线程获取发帖列表数据
	 */
	protected void loadData() {
		// Once hasLoaded is set, this method starts no more tasks.
		if (!hasLoaded) {
			// 线程获取发帖列表数据
			LoadTopicTask loadDataTask = new LoadTopicTask(this);
			loadDataTask.start();
		}
	}

	/**
	 * 设置ListView属性：刷新监听、空数据显示、数据变化通知
	 */
	protected void setupList() {
		backImage.setOnClickListener(new MyTopicBackClickListener(this));
		// Pull-up loading is off, and further pages load by scrolling to the end instead.
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		// The placeholder starts with a loading message and a retry listener.
		emptyView = new NoDataAdapter(this, R.drawable.xiaoshang_zm, "加载中...", new LoadingRetryListener(this));
		
		// On the first load, the ListView is taken from the refresh widget. Otherwise the
		// placeholder switches to the empty-state image and message and drops its retry callback.
		if (!firstLoad) {
			firstLoad = false;
			listView.setAdapter(emptyView);
			emptyView.setImage(R.drawable.xiaoshang_jing);
			emptyView.setMessage("您还没有发表过帖子");
			emptyView.setCallback(null);
			emptyView.notifyDataSetChanged();
		} else {
			listView = refreshListView.getRefreshableView();
		}
		listView.setDivider(null);
		adapter = new TopicAdapter(this);
		adapter.notifyDataSetChanged();
		// 刷新数据
		refreshListView.setOnRefreshListener(new RefreshListener(this));
		// 开始刷新
		refreshListView.doPullRefreshing(true, 500L);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_topic);
		userId = getIntent().getStringExtra("userId");
		// Both null and "" count as empty here. The screen then closes with a slide-out animation.
		if (TextUtils.isEmpty(userId)) {
			Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		initViews();
		setupList();

		// 统计
		UserActionCache
				.add(new UserAction("72", "", String.valueOf(System.currentTimeMillis())));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			// The same delayed refresh as the first load, repeated each time the screen resumes
			// while the flag is set.
			refreshListView.doPullRefreshing(true, 500L);
		}

	}

}
