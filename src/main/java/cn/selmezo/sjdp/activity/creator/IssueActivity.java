/*
 * Shows a pull-to-refresh list of posts for the topic passed in as a SpanBean extra. onCreate
 * reads that bean and closes with an error toast if it is absent. Otherwise it binds the views,
 * and initViews sizes the header, attaches the adapter and starts a refresh at once. Loading runs
 * on IssueLoadThread and is skipped while isLoading is set. IssueHandler is the shared handler,
 * and page and pageSize hold the paging state.
 */
package cn.selmezo.sjdp.activity.creator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.IssueBBSBean;
import cn.selmezo.sjdp.entity.SpanBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IssueActivity extends SwipeBackActivity {

	private ImageView backIv;
	private LinearLayout topLayout;

	PullToRefreshListView issueListView;
	IssueBbsAdapter issueAdapter;
	private ListView innerListView;
	TextView nameTv;
	TextView numTv;
	SpanBean span;
	IssueBBSBean issueBean;

	boolean isLoading = false;
	boolean isLoaded = false;
	int page = 0;
	int pageSize = 5;

	List items = new ArrayList();
	Handler handler = new IssueHandler(this);
	/**
	 * Formats as month-day hour:minute, so a time of 14:05 on 7 March gives 03-07 14:05.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * A zero timestamp gives an empty string instead of an epoch date.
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

	List records = new ArrayList();

	protected void isSwipeRight() {
		backIv = (ImageView) findViewById(R.id.issue_top_back_iv);
		nameTv = (TextView) findViewById(R.id.issue_name_tv);
		numTv = (TextView) findViewById(R.id.issue_num_tv);
		issueListView = (PullToRefreshListView) findViewById(R.id.issue_lv);
		topLayout = (LinearLayout) findViewById(R.id.issue_top_ll);
	}

	/**
	 * Skips the load while isLoading is true, so two fetch threads are not started together.
	 */
	protected void isSwipeLeft() {
		if (!this.isLoading) {
			new IssueLoadThread(this).start();
		}
	}

	protected void initViews() {
		backIv.setOnClickListener(new IssueBackClickListener(this));
		// The header height keeps the background image's aspect ratio at full screen width. With a
		// 1080px screen and a 720x360 image, 1080/720*360 gives 540px. The division is done in
		// float because h is a float.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float h = dm.widthPixels;
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.issue_top_bg);
		int n = (int) ((h / bitmap.getWidth()) * bitmap.getHeight());
		topLayout.getLayoutParams().height = n;
		// span is non-null here, because onCreate returns before this point when it is missing.
		nameTv.setText(span.txt);
		numTv.setText("0");

		// Pull-up loading is off. More items load when the list is scrolled to the end.
		issueListView.setPullLoadEnabled(false);
		issueListView.setScrollLoadEnabled(true);
		innerListView = (ListView) issueListView.getRefreshableView();
		innerListView.setDivider(null);
		issueAdapter = new IssueBbsAdapter(this);
		innerListView.setAdapter(issueAdapter);
		issueAdapter.notifyDataSetChanged();

		issueListView.setOnRefreshListener(new IssueRefreshListener(this));
		// Starts a refresh at once, with a 500 ms delay, so the first page appears without the
		// user pulling.
		issueListView.doPullRefreshing(true, 500L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_issue);

		// A missing or unreadable extra leaves span null, which the check below handles.
		try {
			span = (SpanBean) getIntent().getSerializableExtra("SpanBean");

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Must return before isSwipeRight and initViews run, because initViews dereferences span.
		if (span == null) {
			Toast.makeText(IssueActivity.this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return;
		}
		isSwipeRight();
		initViews();
	}

}
