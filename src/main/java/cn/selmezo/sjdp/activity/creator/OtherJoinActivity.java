/*
 * Shows a pull-to-refresh list for the user id passed in the intent, with an optional from extra
 * that changes the title. onCreate checks the id and binds the views, and initViews attaches the
 * adapter and starts a refresh at once. Fetches run on OtherJoinFetchThread and are skipped while
 * isLoading is set. OtherJoinHandler is the shared handler, and joinItems, pendingItems, pageNo
 * and pageSize hold the list and paging state.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OtherJoinActivity extends SwipeBackActivity {
	private ImageView backIv;
	private TextView titleTv;

	PullToRefreshListView joinListView;
	OtherJoinAdapter joinAdapter;
	private ListView innerListView;

	String userId;

	boolean isLoading = false;
	boolean hasLoaded = false;

	int pageNo = 0;
	int pageSize = 10;

	List joinItems = new ArrayList();
	List pendingItems = new ArrayList();
	Handler handler = new OtherJoinHandler(this);

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * A zero timestamp gives an empty string. Any other value is formatted as month-day
	 * hour:minute.
	 */
	private String formatTime(long ts) {
		return 0L == ts ? "" : dateFormat.format(new Date(ts));
	}

	/**
	 * Sets the list's last-updated label to the current time.
	 */
	void updateLastUpdated(PullToRefreshListView listView) {
		String label = formatTime(System.currentTimeMillis());
		listView.setLastUpdatedLabel(label);
	}

	protected void isSwipeRight() {
		backIv = (ImageView) findViewById(R.id.other_join_back_iv);
		joinListView = (PullToRefreshListView) findViewById(R.id.mymessage_lv);
		titleTv = (TextView) findViewById(R.id.other_join_title_tv);
	}

	/**
	 * Skips the fetch while isLoading is true, so only one fetch thread runs at a time.
	 */
	protected void isSwipeLeft() {
		if (!this.isLoading) {
			new OtherJoinFetchThread(this).start();
		}
	}

	protected void initViews() {
		String from = getIntent().getStringExtra("from");
		// Any non-null from value, even an empty one, changes the title.
		if (from != null) {
			titleTv.setText("我的消息");
		}
		backIv.setOnClickListener(new CloseOtherJoinListener(this));
		// Both pull-up and scroll-to-end loading are off, so only a pull-down refresh fetches
		// data.
		joinListView.setPullLoadEnabled(false);
		joinListView.setScrollLoadEnabled(false);

		innerListView = (ListView) joinListView.getRefreshableView();
		innerListView.setDivider(null);
		joinAdapter = new OtherJoinAdapter(this);
		innerListView.setAdapter(joinAdapter);
		joinAdapter.notifyDataSetChanged();

		joinListView.setOnRefreshListener(new OtherJoinRefreshListener(this));
		// Starts a refresh at once, after 500 ms, so the list fills without the user pulling.
		joinListView.doPullRefreshing(true, 500L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_other_join);
		userId = getIntent().getStringExtra("userId");
		// A null id and an empty id are both treated as missing.
		if (TextUtils.isEmpty(userId)) {
			Toast.makeText(OtherJoinActivity.this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		isSwipeRight();
		initViews();
	}
}
