package cn.selmezo.sjdp.modules.college.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.base.SwipeBackActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 微课搜索结果
 * 
 */
public class ArticleSearchListActivity extends SwipeBackActivity {
	SearchListAdapter listAdapter;
	ListView listView;
	NoDataAdapter loadingAdapter;
	PullToRefreshListView refreshListView;
	private ImageView backIcon;
	private ImageView rightIcon;
	private TextView titleText;
	String keyword = "";
	boolean loading = false;
	boolean allLoaded = false;
	/**
	 * Paging starts at page 0 with 10 items per page.
	 */
	int page = 0;
	int pageSize = 10;
	List items = new ArrayList();
	List newItems = new ArrayList();
	@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
	Handler uiHandler = new SearchHandler(this);

	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

	private String formatTime(long timestamp) {
		// A timestamp of 0 gives an empty label instead of a formatted date.
		return 0L == timestamp ? "" : timeFormat.format(new Date(timestamp));
	}

	private String getStringOrDefault(Bundle bundle, String key, String def) {
		String str = bundle.getString(key);
		if (str != null) {
			return str;
		} else {
			return def;
		}
	}

	final void displayImage(CacheImageView view, String url) {
		// Images are cached in memory and on disk, wait 1000 ms before loading and are scaled down
		// by powers of two. A relative path such as "/img/a.jpg" gets the site prefix added, and a
		// null url becomes an empty string.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).delayBeforeLoading(1000).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.resetViewBeforeLoading(false).showImageOnLoading(R.drawable.cygs_cs)
				.displayer(new SimpleBitmapDisplayer()).build();
		if (url != null) {
			// 相对路径补全为完整地址
			if (!url.startsWith("http")) {
				url = "http://www.reviews.example/app" + url;
			}
		} else {
			url = "";
		}
		view.loadImageWithOptions(url, options, null);
	}

	private void readKeyword() {
		// With no extras at all, keyword stays the empty string it started with.
		Bundle intent = getIntent().getExtras();
		if (intent != null) {
			keyword = getStringOrDefault(intent, "keyword", "");
		}
	}

	public void setUpdateTime(PullToRefreshListView refreshView) {
		String str = formatTime(System.currentTimeMillis());
		refreshView.setLastUpdatedLabel(str);
	}

	protected void bindViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.college_list);
		backIcon = (ImageView) findViewById(R.id.title_left_iv);
		rightIcon = (ImageView) findViewById(R.id.title_right_iv);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
	}

	protected void loadData() {
		// A load is skipped while one is in progress. This method only reads the flag and does not
		// set it.
		if (!loading) {
			new SearchLoadThread(this).start();
		}
	}

	protected void setupList() {
		titleText.setText(keyword);
		rightIcon.setVisibility(View.GONE);
		backIcon.setOnClickListener(new SearchListBackListener(this));
		loadingAdapter = new NoDataAdapter(
				this, R.drawable.xiaoshang_zm, "加载中...",
				new SearchListRetryListener(this));
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		listView = (ListView) refreshListView.getRefreshableView();
		listView.setDivider(null);
		listAdapter = new SearchListAdapter(this);
		// The loading adapter is shown first. listAdapter is built here but not yet attached to
		// the list.
		listView.setAdapter(loadingAdapter);
		listAdapter.notifyDataSetChanged();
		refreshListView.setOnRefreshListener(new SearchListRefreshListener(this));
		// Runs after the refresh listener is set, so this first refresh, delayed by 500 ms, goes
		// through that listener.
		refreshListView.doPullRefreshing(true, 500L);
		listView.setOnItemClickListener(new SearchListItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college);
		readKeyword();
		bindViews();
		setupList();
	}

}
