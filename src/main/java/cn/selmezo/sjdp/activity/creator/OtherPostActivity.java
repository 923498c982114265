/*
 * Shows the posts written by the user id passed in the intent. The title becomes 我的帖子 when that id
 * is the logged-in user's or when a from extra is present. onCreate checks the id and binds the
 * views, and initViews sets the list up and starts a pull refresh at once. Fetches run on
 * OtherPostLoadThread and are skipped while isLoading is set; OtherPostHandler is the shared
 * handler. Two adapters are kept: CreatorPostAdapter for posts, and NoDataAdapter, which shows an
 * empty-state image chosen by the same checks as the title.
 */
package cn.selmezo.sjdp.activity.creator;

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
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OtherPostActivity extends SwipeBackActivity {
	private ImageView backIv;
	private TextView titleTv;

	PullToRefreshListView postListView;
	CreatorPostAdapter postAdapter;
	NoDataAdapter cardAdapter;
	ListView innerListView;

	String userId;
	/**
	 * Drawable used by NoDataAdapter when there are no posts. initViews sets it before the adapter
	 * is built.
	 */
	private int emptyImageRes = R.drawable.no_data_my_topic1;
	boolean isLoading = false;
	boolean hasLoaded = false;

	int pageNo = 0;
	int pageSize = 10;

	List posts = new ArrayList();
	@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
	Handler handler = new OtherPostHandler(this);
	/**
	 * Starts as true, so the first call to initViews takes the inner ListView from the
	 * pull-to-refresh widget.
	 */
	public boolean firstLoad = true;
	List records = new ArrayList();

	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * A zero timestamp gives an empty string. Any other value is formatted as month-day
	 * hour:minute.
	 */
	private String formatTime(long ts) {
		return 0L == ts ? "" : dateFormat.format(new Date(ts));
	}

	protected void isSwipeRight() {
		backIv = (ImageView) findViewById(R.id.other_post_iv);
		postListView = (PullToRefreshListView) findViewById(R.id.normal_listview);
		titleTv = (TextView) findViewById(R.id.other_post_tv);
	}

	/**
	 * Sets the list's last-updated label to the current time.
	 */
	public void updateLastUpdated(PullToRefreshListView listView) {
		String label = formatTime(System.currentTimeMillis());
		listView.setLastUpdatedLabel(label);
	}

	/**
	 * Skips the fetch while isLoading is true, so only one load thread runs at a time.
	 */
	protected void isSwipeLeft() {
		if (!this.isLoading) {
			new OtherPostLoadThread(this).start();
		}
	}

	protected void initViews() {
		String postIntent = getIntent().getStringExtra("from");
		if (postIntent!=null) {
			titleTv.setText("我的帖子");
			emptyImageRes = R.drawable.no_data_my_topic;// 没有数据图片
		} else {
			emptyImageRes = R.drawable.no_data_my_topic1;// 没有数据图片
		}
		// This check runs after the from check and overwrites emptyImageRes, so the user-id
		// comparison alone decides the image. The title stays 我的帖子 if either check set it. For
		// example, with a from extra and another user's id, the title is 我的帖子 but the image is
		// no_data_my_topic1.
		if (UserPreferences.getUserId().equals(userId)) {
			titleTv.setText("我的帖子");
			emptyImageRes = R.drawable.no_data_my_topic;// 没有数据图片
		} else {
			emptyImageRes = R.drawable.no_data_my_topic1;// 没有数据图片
		}
		backIv.setOnClickListener(new OtherPostBackListener(this));
		postListView.setPullLoadEnabled(false);
		postListView.setScrollLoadEnabled(true);

		// On the first call, firstLoad is true, so only the inner ListView is fetched here.
		if (!firstLoad) {
			firstLoad = false;
			innerListView.setAdapter(cardAdapter);
		} else {
			innerListView = (ListView) postListView.getRefreshableView();
		}

		innerListView.setDivider(null);
		postAdapter = new CreatorPostAdapter(this);
		postAdapter.notifyDataSetChanged();

		postListView.setOnRefreshListener(new OtherPostRefreshListener(this));
		// Built after emptyImageRes is settled so it uses the image chosen above.
		// OtherPostRetryListener receives its retry action.
		cardAdapter = new NoDataAdapter(OtherPostActivity.this, emptyImageRes, new OtherPostRetryListener(this));
		// Starts a refresh at once, after 500 ms, so the first page loads without the user
		// pulling.
		postListView.doPullRefreshing(true, 500L);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_other_post);
		userId = getIntent().getStringExtra("userId");
		// A null id and an empty id are both treated as missing.
		if (TextUtils.isEmpty(userId)) {
			Toast.makeText(OtherPostActivity.this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		isSwipeRight();
		initViews();
	}

}
