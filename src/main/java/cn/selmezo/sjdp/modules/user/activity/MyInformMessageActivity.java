/*
 * Shows the user's notifications in a pull-to-refresh list. An InformHandler, a load thread and a
 * refresh listener each receive this activity. onCreate removes the title bar before inflating,
 * binds the views, then sets up the list and starts the first pull refresh. The static needRefresh
 * flag makes onResume refresh again.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.OnViewClickListener;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyInformMessageActivity extends SwipeBackActivity {

	/**
	 * Public and static. onResume reads it but never resets it.
	 */
	public static boolean needRefresh=false;
	PullToRefreshListView refreshView;
	InformAdapter informAdapter;
	NoDataAdapter loadingAdapter;
	ListView listView;
	@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
	Handler mainHandler = new InformHandler(this);
	List displayList = new ArrayList();
	/**
	 * The pattern gives a two-digit month and day, then 24-hour time, with no year.
	 */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	boolean loadStarted = false;
	boolean loading = false;

	int pageIndex = 0;
	int pageSize = 10;
	List informs = new ArrayList();
	private ImageView backButton;
	private TextView titleText;


	private String formatTime(long createTime) {
		// Zero stands for no time and yields an empty label instead of a formatted date.
		if (0l == createTime) {
			return "";
		}
		return dateFormat.format(new Date(createTime));
	}

	public void setRefreshTime(PullToRefreshListView listView) {
		// Always passes the current time, so the zero case of formatTime does not arise here.
		listView.setLastUpdatedLabel(this.formatTime(System.currentTimeMillis()));
	}

	public boolean firstLoad = true;

	protected void initView() {
		backButton = (ImageView) findViewById(R.id.title_left_iv);

		refreshView = (PullToRefreshListView) findViewById(R.id.inform_listview);

		titleText=(TextView)findViewById(R.id.title_middle_tv);
		titleText.setText("我的通知");

	}

	protected void loadData(){

		if (!loadStarted){
			// Starts a new InformLoadThread on each call while loadStarted is false.
			new InformLoadThread(this).start();
		}

	}
	protected void initListView() {
		backButton.setOnClickListener(new InformBackListener(this));
		this.refreshView.setPullLoadEnabled(false);
		this.refreshView.setScrollLoadEnabled(true);

		// 初始化加载适配器
		loadingAdapter = new NoDataAdapter(this, R.drawable.xiaoshang_zm, "加载中...",
				new InformLoadListener(this));
		// firstLoad starts true, so on first setup the else branch takes the ListView from the
		// refresh view. The other branch shows the no-notifications placeholder without a retry
		// callback.
		if (!firstLoad) {
			firstLoad = false;
			listView.setAdapter(loadingAdapter);
			loadingAdapter.setImage(R.drawable.xiaoshang_jing);
			loadingAdapter.setMessage("您还没有收到通知");
			loadingAdapter.setCallback((OnViewClickListener) null);
			loadingAdapter.notifyDataSetChanged();
		} else {
			listView = (ListView) refreshView.getRefreshableView();
		}
		listView.setDivider(null);
		informAdapter = new InformAdapter(this);
		this.informAdapter.notifyDataSetChanged();
		refreshView.setOnRefreshListener(new InformRefreshListener(this));

		// The refresh listener is set just above, so this first pull refresh reaches it.
		refreshView.doPullRefreshing(true, 500L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_my_inform_message);
		this.initView();
		this.initListView();
		// Adds a user action stamped with the current time in milliseconds.
		UserActionCache.add(new UserAction("73", "", String.valueOf(System.currentTimeMillis())));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only refreshes again when the static flag is set.
		if(needRefresh)
			refreshView.doPullRefreshing(true,500L);
	}
}
