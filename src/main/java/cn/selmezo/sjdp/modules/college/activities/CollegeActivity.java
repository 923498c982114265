package cn.selmezo.sjdp.modules.college.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
 * 创业学院文章列表
 *
 */
public class CollegeActivity extends SwipeBackActivity {
	CollegeListAdapter listAdapter;
	ListView listView;
	NoDataAdapter loadingAdapter;
	PullToRefreshListView refreshListView;
	private ImageView backIcon;
	private ImageView rightIcon;
	private TextView titleText;
	String folderId;
	boolean loading = false;
	boolean allLoaded = false;
	/**
	 * Paging starts at page 0 with 10 items per page.
	 */
	int page = 0;
	int pageSize = 10;
	List items = new ArrayList();
	List newItems = new ArrayList();
	@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
	Handler uiHandler = new CollegeHandler(this);

	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

	private String formatTime(long timestamp) {
		// A timestamp of 0 gives an empty label instead of a formatted date.
		return 0L == timestamp ? "" : timeFormat.format(new Date(timestamp));
	}

	final void displayImage(CacheImageView view, String url) {
		// Images are cached in memory and on disk, wait 1000 ms before loading and are scaled down
		// by powers of two. A relative path gets the site prefix added, and a null url becomes an
		// empty string.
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
			new CollegeLoadThread(this).start();
		}
	}

	protected void setupList() {

		String titleStr = "标题";
		// folderId must be a decimal number, or parseInt throws NumberFormatException. An id not
		// listed here keeps the default title "标题".
		switch (Integer.parseInt(folderId)) {
		case 0:
			titleStr = "最新更新";
			break;
		case 16:
			titleStr = "创业指南";
			break;
		case 17:
			titleStr = "加盟知识";
			break;
		case 18:
			titleStr = "风险防骗";
			break;
		case 19:
			titleStr = "经营管理";
			break;
		case 20:
			titleStr = "创业故事";
			break;
		case 21:
			titleStr = "开店指南";
			break;
		case 22:
			titleStr = "店铺设计";
			break;
		case 23:
			titleStr = "销售技巧";
			break;
		case 24:
			titleStr = "网上开店";
			break;
		case 25:
			titleStr = "农村创业";
			break;
		}

		titleText.setText(titleStr);
		rightIcon.setVisibility(View.GONE);
		backIcon.setOnClickListener(new CollegeBackListener(this));
		loadingAdapter = new NoDataAdapter(this,
				R.drawable.xiaoshang_zm, "加载中...", new CollegeRetryListener(this));

		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		listView = (ListView) refreshListView.getRefreshableView();
		listView.setDivider(null);
		listAdapter = new CollegeListAdapter(this);
		// The loading adapter is shown first. listAdapter is built here but not yet attached to
		// the list.
		listView.setAdapter(loadingAdapter);
		listAdapter.notifyDataSetChanged();
		refreshListView.setOnRefreshListener(new CollegeRefreshListener(this));
		// Runs after the refresh listener is set, so this first refresh, delayed by 500 ms, goes
		// through that listener.
		refreshListView.doPullRefreshing(true, 500L);
		listView.setOnItemClickListener(new CollegeItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college);
		folderId = getIntent().getStringExtra("secondFolderId");
		// Both a missing and an empty secondFolderId end the activity before any views are bound.
		if (TextUtils.isEmpty(folderId)) {
			Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return;
		}
		bindViews();
		setupList();
	}

}
