/*
 * Lists store entries for the user id passed in the intent. onCreate binds the views, attaches the
 * adapter and starts a fetch on StoreListFetchThread. It then configures the footer LoadingView
 * and puts it into state 2. A second LoadingView for loading more is built in code, and a
 * RESULT_OK from a child activity triggers a reload. MineStoreHandler is the shared handler, and
 * pageNo, pageSize and isEnd hold the paging state.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class MineStoreActivity extends SwipeBackActivity {
	private ImageView backIv;
	private ListView storeListView;

	MineStoreAdapter storeAdapter;
	@SuppressLint("HandlerLeak")
	Handler handler = new MineStoreHandler(this);
	LoadingView loadingView;
	LoadingView newLoadingView;

	String userId;

	List storeList = new ArrayList();
	List loadedItems = new ArrayList();
	boolean isLoading = false;

	int pageNo = 0;
	int pageSize = 10;
	boolean isEnd = false;

	/**
	 * Must run after isSwipeLeft, because loadingView is found there. The footer shows 没有匹配的结果
	 * when there are no more results. The second LoadingView is created in code rather than taken
	 * from the layout.
	 */
	private void setupLoadingViews() {
		loadingView.noMoreText = "没有匹配的结果";
		loadingView.setOnClickListener(new MineStoreFooterClickListener(this));
		loadingView.setOnStateChangeListener(new MineStoreStateListener(this));
		newLoadingView = new LoadingView(this);
		newLoadingView.setOnClickListener(new MineStoreLoadMoreClickListener(this));
		newLoadingView.setOnStateChangeListener(new MineStoreRetryListener(this));
	}

	protected void isSwipeRight() {
	}

	/**
	 * Despite its name, this is where the views are found. initList and setupLoadingViews rely on
	 * them.
	 */
	protected void isSwipeLeft() {
		backIv = (ImageView) findViewById(R.id.prl_storeadress_top_left_iv);
		storeListView =  (ListView) findViewById(R.id.lv_shopdetail);
		loadingView = (LoadingView) findViewById(R.id.label_list_adv);
	}

	/**
	 * Skips the fetch while touchLocked, a flag inherited from the base class, is set.
	 */
	protected void loadStores() {
		if (!this.touchLocked) {
			new StoreListFetchThread(this).start();
		}
	}

	protected void initList() {
		backIv.setOnClickListener(new CloseMineStoreListener(this));
		storeAdapter = new MineStoreAdapter(this);
		storeListView.setAdapter(storeAdapter);
		loadStores();
	}

	protected void onInitEnd() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result reloads the list. A cancelled child leaves it as it is.
		if (resultCode == RESULT_OK) {
			loadStores();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo_minestoreaddress);
		userId = getIntent().getStringExtra("userId");
		isSwipeLeft();
		initList();
		onInitEnd();
		isSwipeRight();
		setupLoadingViews();
		// Applied last, after the footer's click and state listeners are attached.
		loadingView.setState(2);
	}
	
}
