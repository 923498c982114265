/*
 * Shows the signed-in user's store addresses in a list with an add button, loading items on a
 * background thread. Two handlers are created together with the instance. onCreate reads the user
 * id, looks up views in isSwipeLeft, and then bindList sets the listeners and adapter and starts
 * the first load. A RESULT_OK result from another screen reloads the list. isSwipeRight and
 * onPrepare are empty hooks called at the end of creation.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.MyStoreBean;

import java.util.ArrayList;
import java.util.List;

public class MyStoreActivity extends SwipeBackActivity {
	private ImageView backIcon;
	private ListView listView;
	private Button addButton;
	StoreListAdapter adapter;

	String userId;
	Dialog dialog;
	List storeItems = new ArrayList();
	List pendingItems = new ArrayList();
	boolean loaded = false;
	MyStoreBean store;
	int page = 0;
	int pageSize = 10;
	boolean refreshing = false;
	boolean loading = false;
	Handler deleteHandler = new StoreDeleteHandler(this);
	Handler refreshHandler = new StoreLoadHandler(this);

	protected void isSwipeRight() {
	}

	protected void isSwipeLeft() {
		this.backIcon = (ImageView) this.findViewById(R.id.prl_storeadress_top_left_iv);
		this.listView = (ListView) this.findViewById(R.id.lv_shopdetail);
		this.addButton = (Button) this.findViewById(R.id.btn_addnewadress);
	}

	protected void loadStores() {
		// Loads start only while touchLocked is false. Otherwise the call is a no-op, and a later
		// RESULT_OK can try again.
		if (!this.touchLocked) {
			new StoreLoadThread(this).start();
		}
	}

	protected void bindList() {
		this.backIcon.setOnClickListener(new StoreBackListener(this));
		this.addButton.setOnClickListener(new StoreAddClickListener(this));

		// The adapter is set before the first load starts, so results have a list to go into.
		this.adapter = new StoreListAdapter(this);
		this.listView.setAdapter(this.adapter);
		loadStores();
	}

	protected void onPrepare() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK reloads whatever the request code. Other results leave the list as it is.
		if (resultCode == Activity.RESULT_OK) {
			loadStores();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo_storeaddress);
		this.userId = UserPreferences.getUserId();
		// Must run before bindList, which uses backIcon, addButton and listView.
		isSwipeLeft();
		bindList();
		onPrepare();
		isSwipeRight();
	}
}
