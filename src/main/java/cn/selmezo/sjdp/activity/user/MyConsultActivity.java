/*
 * Lists messages for the id taken from the "message" extra, or for the current user when that
 * extra is empty, in a pull-to-refresh list. onCreate reads the extra, finds the views, creates
 * the handler and then configures the list, which ends by starting a delayed pull refresh. Paging
 * and loading state (page, pageSize, loaded, loading and the two item lists) is kept in
 * package-visible fields, where helper classes built with this activity can reach it. The work is
 * split between a load thread, a handler and refresh listeners.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyConsultActivity extends SwipeBackActivity{
	private ImageView backIcon;
	private TextView titleView;
	ConsultListAdapter adapter;

	PullToRefreshListView listView;
	ListView refreshableList;
	String message = "";
	NoDataAdapter emptyAdapter;
	List commentList = new ArrayList();
	List pendingItems = new ArrayList();
	boolean loaded = false;
	boolean loading = false;
	int page = 0;
	int pageSize = 10;
	public boolean adapterBound = true;

	private void readMessageExtra() {
		if (this.getIntent() != null) {
			this.message = this.getIntent().getStringExtra("message");
		}
		// without an extra, fall back to the current user's id
		if (TextUtils.isEmpty(this.message)) {
			this.message = UserPreferences.getUserId();
		}
	}

	protected void isSwipeRight() {
		this.backIcon = (ImageView) this.findViewById(R.id.prl_template_top_left_iv);
		this.titleView = (TextView) this.findViewById(R.id.prl_template_top_title_tv);
		this.listView = (PullToRefreshListView) this.findViewById(R.id.prl_template_ptrlv);
	}

	protected void isSwipeLeft() {
		// A new load thread starts only while touchLocked, from the base class, is false.
		// Otherwise the call does nothing.
		if (!this.touchLocked) {
			new ConsultLoadThread(this).start();
		}
	}

	protected void setupViews() {
		this.titleView.setText("我的留言");
		this.backIcon.setOnClickListener(new ConsultBackListener(this));

		// Pull-up loading is off. More items are requested by scrolling to the end instead.
		this.listView.setPullLoadEnabled(false);
		this.listView.setScrollLoadEnabled(true);
		if (!this.adapterBound) {
			this.adapterBound = false;
			this.refreshableList.setAdapter(this.emptyAdapter);
		} else {
			this.refreshableList = (ListView) this.listView.getRefreshableView();
		}
		// Removes dividers on the inner ListView obtained from the pull-to-refresh wrapper.
		this.refreshableList.setDivider(null);
		this.adapter = new ConsultListAdapter(this);
		this.adapter.notifyDataSetChanged();

		this.listView.setOnRefreshListener(new ConsultRefreshListener(this));
		this.emptyAdapter = new NoDataAdapter(this, R.drawable.no_data_consult, new ConsultDelayedRefreshListener(this));
		// Starts a refresh after a 500 ms delay. The refresh listener is set above this call so it
		// is in place when the refresh begins.
		this.listView.doPullRefreshing(true, 500L);
	}

	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		// The handler is created before setupViews, whose refresh may start loading, so it exists
		// before results arrive.
		this.handler = new ConsultLoadHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pullrefreshlist_template);

		readMessageExtra();
		isSwipeRight();
		initHandler();
		setupViews();
	}
}
