/*
 * Shows the user's saved shipping addresses in a swipe-menu list, with a back button and an entry
 * for adding a new address. onCreate sets the layout and reads the user id from UserSession before
 * initViews looks up the widgets. initListeners then needs those widgets: it attaches the click
 * handlers, installs the adapter, starts the first load and sets up the swipe menu, item-click and
 * swipe listeners. Loading runs on a separate task, and its results come back through dataHandler.
 * When a screen started from here returns RESULT_OK, the list loads again.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.user.entity.MyStoreBean;
import cn.selmezo.sjdp.modules.user.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**我的收货地址的Activity
 *
 */
public class MyStoreActivity extends BaseActivity {

	
	/** 返回按钮*/
	private ImageView backImage;
	
	/**适配器 **/
	StoreAdapter adapter;
	
	/** 用户id **/
	String userId;
	
	/** 收货地址的列表 **/
	List storeList = new ArrayList();
	
	/**地址实体 **/
	MyStoreBean addressBean;
	
	/** 待处理的地址实体 **/
	MyStoreBean pendingAddress;
	/**缓存的list*/
	List tempList = new ArrayList();
	
	/** 是否数据正在加载中* */
	boolean isLoading = false;
	
	/** 记录当前加载到的页码数 */
	int page = 0;
	int pageSize = 10;
	
	boolean hasMore = false;
	
	/** 加载数据后回显到界面的Handler */
	@SuppressLint("HandlerLeak")
	Handler dataHandler = new DataHandler(this);

	@SuppressLint("HandlerLeak")
	Handler actionHandler = new StoreActionHandler(this);
	
	/** SwipeMenuListView **/
	private SwipeMenuListView storeListView;
	
	/** 添加新地址的Layout **/
	private LinearLayout addAddressLayout;
	
	protected void initViews() {
		backImage=(ImageView) findViewById(R.id.prl_storeadress_top_left_iv);
		storeListView = (SwipeMenuListView) findViewById(R.id.lv_shopdetail);
		addAddressLayout=(LinearLayout) findViewById(R.id.btn_addnewadress);
		
	}

	protected void initListeners() {
		backImage.setOnClickListener(new MyStoreBackClickListener(this));
		addAddressLayout.setOnClickListener(new AddAddressClickListener(this));
		
		// The adapter is created and attached before loadData, so the list already has an adapter
		// when the first load starts.
		adapter = new StoreAdapter(this);
		storeListView.setAdapter(adapter);
		loadData();

		// step 1. create a MenuCreator
		MenuCreator creator = new MenuCreator(this);

		// set creator
		storeListView.setMenuCreator(creator);

		// step 2. listener menu item click event
		storeListView.setOnMenuItemClickListener(new MenuItemClickListener(this));
		
		// listener item click event
		storeListView.setOnItemClickListener(new ItemClickListener(this));
		// set SwipeListener
		storeListView.setOnSwipeListener(new SwipeListener(this));
		
	}

		protected void loadData() {
		// isRequesting is not declared in this class, so it is inherited. While it is true, no
		// second load task starts, which keeps two loads from overlapping.
		if (!isRequesting) {
			LoadStoreTask loadDataTask = new LoadStoreTask(this);
			loadDataTask.start();
		}
	};

	
	protected void initData() {
	
		
	}

	//dp转换为px
	final int dpToPx(int dp) {
		// applyDimension scales by screen density, so at density 2.0, dpToPx(8) gives 16. The cast
		// truncates any fraction, so 1 dp at density 1.5 gives 1.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
		return px;
	}

	protected void initExtras() {
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK triggers a reload, so a cancelled child screen leaves the list as it is.
		if(Activity.RESULT_OK==resultCode){
			loadData();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_mystoreaddress);
        // The id is read here so that it is already set when initListeners starts the first load.
        userId=UserSession.getUserId();
		initViews();
		initListeners();
		initExtras();
		initData();
	}
	
}
