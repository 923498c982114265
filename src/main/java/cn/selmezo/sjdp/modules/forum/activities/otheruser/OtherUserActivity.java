/*
 * Profile screen for another user: a header with avatar and name sits over a ViewPager of three
 * fragment pages with a sliding tab indicator. onCreate sizes the indicator and binds the views
 * and tab buttons. setupUser then reads the "id", "Riv" and "name" extras, hands the id to the
 * three fragment classes through their static userId fields, and builds the pager adapter. After
 * that, LoadUserInfoTask runs for this user. On the first window focus change, the first tab
 * button is clicked.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.base.SwipeBackFragmentActivity;
import cn.selmezo.sjdp.modules.user.adapter.TabFragmentAdapter;
import cn.selmezo.sjdp.util.DisplayUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class OtherUserActivity extends SwipeBackFragmentActivity{
	public static String sharedUserId;
	public static String sharedUserName;
	public static String sharedUserIcon;
	
	private TextView btnReturn;
	private RoundImageView other_user_tx;
	private TextView other_user_name;
	
	TextView tabButton1;
	TextView tabButton2;
	TextView tabButton3;

	ImageView tabIndicator;
	ViewPager viewPager;
	/**
	 * Pixel width of the scaled indicator bitmap; it and indicatorOffset are set once in
	 * initIndicator.
	 */
	int indicatorWidth;
	int indicatorOffset;
	
	/** 用户ID */
	String userId;
	String pronoun;
	JSONObject userInfo;
	
	int currentTab = 0;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new UserHandler(this);

	private void initIndicator() {
		tabIndicator = (ImageView) findViewById(R.id.iv_bottom_line1);
		int screenW = DisplayUtil.getScreenWidth(this);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wdp_hd);
		// The bitmap is scaled to one third of the screen width and 5 px high, the width of one
		// tab. With a 1080 px screen it is 360 px wide and the offset (360 - 360) / 2 is 0, so the
		// left margin puts it flush under the first tab.
		bitmap = Bitmap.createScaledBitmap(bitmap, screenW / 3, 5, true);
		tabIndicator.setImageBitmap(bitmap);
		indicatorWidth = bitmap.getWidth();
		indicatorOffset = (screenW / 3 - indicatorWidth) / 2;
		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(indicatorOffset, 0, 0, 0);
		tabIndicator.setLayoutParams(params);
	}

	private void initViews() {
		//返回按钮
		btnReturn = (TextView) findViewById(R.id.otheruser_returnBtn);
		viewPager = (ViewPager) findViewById(R.id.otheruser_viewpager);
		other_user_tx = (RoundImageView) findViewById(R.id.other_user_tx);
		other_user_name = (TextView) findViewById(R.id.other_user_name);
		
		tabButton1 = (TextView) findViewById(R.id.creator_college_top_bt1);
		tabButton2 = (TextView) findViewById(R.id.creator_college_top_bt2);
		tabButton3 = (TextView) findViewById(R.id.creator_college_top_bt3);

		// Each listener carries the page index 0, 1 or 2, matching the order in which the
		// fragments are added below.
		tabButton1.setOnClickListener(new TabClickListener(this, 0));
		tabButton2.setOnClickListener(new TabClickListener(this, 1));
		tabButton3.setOnClickListener(new TabClickListener(this, 2));
	}

	protected void loadUserInfo() {
		LoadUserInfoTask task = new LoadUserInfoTask(this);
		task.start();
	}

	public void setupUser() {
		Bundle bundle = getIntent().getExtras();
		userId = bundle.getString("id");
		if (userId.equals(UserPreferences.getUserId())){
			pronoun = "我";
		} else {
			pronoun = "他";
		}
		String Tx = getIntent().getExtras().getString("Riv");
		String u_name = getIntent().getExtras().getString("name");
		String u_id = userId;
		
		// finish() does not return from this method, so the avatar, name and pager setup below
		// still run.
		if(u_id.equals("")){
			Toast.makeText(OtherUserActivity.this, "数据加载失败！", Toast.LENGTH_SHORT).show();
			this.finish();
		}
		other_user_tx.loadImage(Tx);
		other_user_name.setText(u_name);
		other_user_tx.setOnClickListener(new AvatarPreviewListener(this,Tx));

		ArrayList fragmentList = new ArrayList();
		// The id is passed through static fields set before the fragments are constructed. Because
		// the fields are static, the value is shared by all instances of each class, and the
		// latest call here replaces it.
		PostListFragment.userId = u_id;
		ProjectListFragment.userId = u_id;
		StoreListFragment.userId = u_id;
		
		PostListFragment fragment1 = new PostListFragment();
		ProjectListFragment fragment2 = new ProjectListFragment();
		StoreListFragment fragment3 = new StoreListFragment();

		fragmentList.add(fragment1);
		fragmentList.add(fragment2);
		fragmentList.add(fragment3);

		TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList);
		viewPager.setAdapter(tabAdapter);

		// The first page is shown and its tab text is coloured to match.
		viewPager.setCurrentItem(0);
		tabButton1.setTextColor(getResources().getColor(R.color.zz_light_blue));

		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		//返回按钮功能
		btnReturn.setOnClickListener(new UserReturnClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_otheruser);
		initIndicator();
		initViews();
		setupUser();
		loadUserInfo();
	}

	private boolean firstFocus = true;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		//获得焦点时点击第一个按钮
		if (firstFocus){
			// firstFocus limits this to the first focus change, whether gaining or losing focus,
			// so the click fires only once per activity instance.
			findViewById(R.id.creator_college_top_bt1).performClick();
			firstFocus = false;
		}
	}
}
