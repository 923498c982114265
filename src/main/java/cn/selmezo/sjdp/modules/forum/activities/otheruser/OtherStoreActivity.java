/*
 * Shows a user's store addresses in a plain list. onCreate reads the "userId" extra and binds the
 * views. setupViews then sets the title, attaches a PopupHolder as the adapter and starts loading;
 * after that, setupLoadingViews configures emptyView and creates loadingView. loadData starts a
 * LoadStoresTask unless isLoading is true, and a RESULT_OK return from another screen loads again.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.common.widget.LoadingView;
import cn.selmezo.sjdp.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 他的店铺地址
 * 
 */

public class OtherStoreActivity extends BaseActivity {
	@SuppressLint("HandlerLeak")
	Handler handler = new PraiseClickListener(this);
	private ListView listView;
	private TextView btnReturn, txt_title;
	PopupHolder storeAdapter;
	LoadingView loadingView;
	LoadingView emptyView;
	
	List stores = new ArrayList();
	List cachedStores = new ArrayList();
	boolean loaded = false;
	int pageIndex = 0;
	int pageSize = 10;
	boolean refreshing = false;
	
	String userId;

	protected void initData() {
		
	}

	protected void findViews() {
		btnReturn = (TextView) findViewById(R.id.store_returnBtn);
		listView = (ListView) findViewById(R.id.lv_shopdetail);
		txt_title = (TextView) findViewById(R.id.store_title);
		emptyView = (LoadingView) findViewById(R.id.label_list_adv);
	}

	protected void loadData() {
		if (isLoading){
			return;
		}
		LoadStoresTask task = new LoadStoresTask(this);
		task.start();
	}

	private void setupLoadingViews() {
		//没有匹配的结果
		emptyView.noMoreDataText = "没有匹配的结果";
		emptyView.setOnClickListener(new ReplyClickListener(this));
		emptyView.setOnStateChangeListener(new CommentAdapter(this));

		//当前页面的加载状态
		loadingView = new LoadingView(this);
		loadingView.setOnClickListener(new LoadingRetryClickListener(this));
		loadingView.setOnStateChangeListener(new LoadingStateListener(this));
	}

	/**
	 * 设置控件的内容
	 */
	protected void setupViews() {
		if (UserSession.getUserId().equals(userId)) {
			txt_title.setText("我的店铺地址");
		} 
		else {
			txt_title.setText("他的店铺地址");
		}
		//返回
		btnReturn.setOnClickListener(new StoreReturnClickListener(this));

		//地址列表
		storeAdapter = new PopupHolder(this);
		listView.setAdapter(storeAdapter);
		// loadData runs here, before setupLoadingViews creates loadingView and attaches its
		// listeners.
		loadData();
	}

	protected void initExtras() {
		
	}

	// 回调监听
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK triggers a reload; a cancelled or other result leaves the list as it is.
		if (resultCode == RESULT_OK) {
			loadData();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo_alladdress);

		userId = this.getIntent().getStringExtra("userId");
		findViews();
		setupViews();
		initExtras();
		initData();
		setupLoadingViews();
		// emptyView's state is set to 2 only after setupLoadingViews has attached its click and
		// state listeners.
		emptyView.setState(2);
	}
}
