/*
 * Lists the store addresses of the user whose id arrives as the "userId" extra, loading them on a
 * background thread, with two LoadingView instances carrying their own click and state listeners.
 * onCreate reads the id, looks up the views, binds the list and starts the first load. It then
 * sets up the loading views and puts the looked-up one into state 2. A RESULT_OK activity result
 * reloads the list. isSwipeRight and onPrepare are empty hooks.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class OtherStoreActivity extends SwipeBackActivity {

	private ImageView backIcon;
	private ListView listView;
	private TextView titleView;
	OtherStoreAdapter adapter;
	String userId;
	LoadingView emptyView;
	LoadingView loadingView;
	List storeItems = new ArrayList();
	List pendingItems = new ArrayList();
	boolean loaded = false;
	int page = 0;
	int pageSize = 10;
	boolean refreshing = false;
	@SuppressLint("HandlerLeak")
	Handler storeHandler = new OtherStoreHandler(this);

	/**
	 * Needs emptyView from isSwipeLeft. The second LoadingView is built here in code rather than
	 * found in the layout.
	 */
	private void setupLoadingViews() {
		this.emptyView.noMoreText = "没有匹配的结果";
		this.emptyView.setOnClickListener(new OtherStoreRefreshClickListener(this));
		this.emptyView.setOnStateChangeListener(new OtherStoreLoadListener(this));
		this.loadingView = new LoadingView(this);
		this.loadingView.setOnClickListener(new OtherStoreRetryClickListener(this));
		this.loadingView.setOnStateChangeListener(new OtherStorePageListener(this));
	}

	protected void isSwipeRight() {
	}

	protected void isSwipeLeft() {
		this.backIcon = (ImageView) this.findViewById(R.id.prl_storeadress_top_left_iv);
		this.listView = (ListView) this.findViewById(R.id.lv_shopdetail);
		this.titleView = (TextView) this.findViewById(R.id.prl_template_top_title_tv);
		this.emptyView = (LoadingView) this.findViewById(R.id.label_list_adv);
	}

	protected void loadStores() {
		// Loads start only while touchLocked is false. Otherwise nothing happens.
		if (!this.touchLocked) {
			new OtherStoreLoadThread(this).start();
		}
	}

	protected void bindList() {
		// viewing one's own stores changes the title
		if (UserPreferences.getUserId().equals(this.userId)) {
			this.titleView.setText("我的店铺地址");
		}
		this.backIcon.setOnClickListener(new OtherStoreBackClickListener(this));
		this.adapter = new OtherStoreAdapter(this);
		this.listView.setAdapter(this.adapter);
		loadStores();
	}

	protected void onPrepare() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			loadStores();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo_othersstoreaddress);
		// Read before isSwipeLeft and bindList, because bindList compares it to the stored user
		// id.
		this.userId = getIntent().getStringExtra("userId");
		isSwipeLeft();
		bindList();
		onPrepare();
		isSwipeRight();
		// Must follow isSwipeLeft, which assigns emptyView.
		setupLoadingViews();
		// Set after setupLoadingViews, so the state-change listener is already attached when this
		// state is applied.
		this.emptyView.setState(2);
	}
}
