/*
 * Hosts the four bottom tabs of the main screen, swapping one fragment into main_content_fl per
 * tab and restyling a shared title bar to match. onCreate reads the recycle flag, sets the content
 * view, then runs findViews, setListeners, checkUpdate and initPush in that order. setListeners
 * must follow findViews because it uses the tab views, and its call onTabClicked(1, 1) shows the
 * first tab at start. Each tab click passes through onTabClicked, switchFragment and setTitle, and
 * selectedIndex, selectedTab and currentFragment hold the shown tab between calls. The back key
 * goes to the current fragment first; otherwise a second press is needed to exit.
 */
package cn.selmezo.sjdp.modules.other;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.application.SjdpApplication;
import cn.selmezo.sjdp.common.widget.PressedLayout;
import cn.selmezo.sjdp.modules.base.BaseActivity2;
import cn.selmezo.sjdp.modules.base.FragmentFactory;
import cn.selmezo.sjdp.modules.base.KeyHandlingFragment;
import cn.selmezo.sjdp.modules.forum.ForumSettings;
import cn.selmezo.sjdp.modules.user.entity.CheckUpdateBean;
import cn.selmezo.sjdp.modules.user.utils.UpdateChecker;
import cn.selmezo.sjdp.modules.user.widget.helper.UserWidgetHelper;
import cn.selmezo.sjdp.modules.useraction.UserActionTracker;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class MainActivity extends BaseActivity2 {
	/**
	 * fragment管理器
	 */
	private FragmentManager fragmentManager;
	private PressedLayout homeTab;
	private PressedLayout forumTab;
	private PressedLayout collegeTab;
	private PressedLayout userTab;
	private PressedLayout selectedTab;
	private ImageView leftIcon;
	private TextView titleView;
	private ImageView rightIcon;
	private View titleBar;
	/**
	 * Reassigned in each onCreate, so code that reaches the activity through this field gets the
	 * most recently created instance.
	 */
	public static MainActivity instance;
	public Fragment currentFragment;
	public static Handler handler = new MainHandler();
	protected boolean recycled = false;
	/**
	 * Static, so it holds the view found by the most recent findViews and is shared by every
	 * instance.
	 */
	static ImageView redPointView;
	
	CheckUpdateBean updateInfo;
	Dialog updateDialog;
	/**
	 * 点击前的索引
	 */
	private int selectedIndex = -1;
	public Handler mainHandler = new Handler();
	
	/**
	 * Time of the last back press that showed the exit toast. At zero the first press always shows
	 * the toast, because the current time minus zero exceeds 2000.
	 */
	private long lastBackPressTime = 0;
	private UiHandler receiver;
	private PushAgent pushAgent;


	/**
	 * Swipe is turned off only for index 3. The title is reset on every call, but the rest runs
	 * only when index differs from selectedIndex, so tapping the shown tab again just refreshes
	 * the title. Each real switch gets a new fragment from FragmentFactory.create.
	 */
	@SuppressWarnings("deprecation")
	private void switchFragment(View v, int index) {
		if (3 == index)
			setSwipeEnabled(false);
		else
			setSwipeEnabled(true);
		if (selectedIndex != index) {
			if (selectedTab != null) {
				selectedTab.setSelected(false);
			}
			FragmentTransaction ft = this.fragmentManager.a();
			Fragment fragement = FragmentFactory.create(index);
			// Animation direction follows index order: going from 1 to 3 uses the push-left pair
			// and going from 3 to 1 uses the push-right pair. The first switch, with selectedIndex
			// still -1, gets no animation.
			if (selectedIndex != -1) {
				if (selectedIndex < index) {
					ft.setCustomAnimations(R.anim.push_left_in, R.anim.fragment_push_left_out);
				}else if(selectedIndex > index){
					ft.setCustomAnimations(R.anim.fragment_push_right_in, R.anim.push_right_out);
				}
			}
			// Only the very first switch takes this branch, when there is no previous fragment to
			// act on.
			if (selectedIndex == -1 && currentFragment == null) {
				ft.b(R.id.main_content_fl, fragement);
				if (fragement instanceof KeyHandlingFragment)
					((KeyHandlingFragment) fragement).onResume();
				// The two version branches differ only in the last call on the transaction, which
				// is chosen by SDK_INT 11.
				if (android.os.Build.VERSION.SDK_INT >= 11)
					ft.b();
				else
					ft.a();
			} else {
				// isAdded chooses between the two chains. Both start from currentFragment, which
				// any earlier switch has set.
				if (!fragement.isAdded()) {
					if (android.os.Build.VERSION.SDK_INT >= 11)
						ft.b(currentFragment)
								.a(R.id.main_content_fl, fragement).b();
					else
						ft.b(currentFragment)
						.a(R.id.main_content_fl, fragement).a();
				} else if (android.os.Build.VERSION.SDK_INT >= 11)
					ft.b(currentFragment).c(fragement).b();
				else
					ft.b(currentFragment).c(fragement).a();
				// When they are KeyHandlingFragment instances, the incoming fragment gets onResume
				// and the outgoing one gets onPause, called by hand after the transaction.
				if (fragement instanceof KeyHandlingFragment)
					((KeyHandlingFragment) fragement).onResume();
				if (currentFragment instanceof KeyHandlingFragment)
					((KeyHandlingFragment) currentFragment).onPause();
			}
			// These three fields change only after the transaction, so currentFragment still
			// points at the outgoing fragment while the chains above use it.
			selectedIndex = index;
			currentFragment = fragement;
			selectedTab = (PressedLayout) v;
			v.setSelected(true);
		
		}
		setTitle(index);
	}
	

	protected void findViews() {
		this.fragmentManager = this.getSupportFragmentManager();
		this.homeTab = (PressedLayout) findViewById(R.id.main_bottom_home_pl);
		this.forumTab = (PressedLayout) findViewById(R.id.main_bottom_forum_pl);
		this.collegeTab = (PressedLayout) findViewById(R.id.main_bottom_college_pl);
		this.userTab = (PressedLayout) findViewById(R.id.main_bottom_user_pl);
		this.leftIcon = (ImageView) findViewById(R.id.title_left_iv);
		this.redPointView = (ImageView) findViewById(R.id.redpoint_iv);
		this.titleView = (TextView) findViewById(R.id.title_middle_tv);
		this.rightIcon = (ImageView) findViewById(R.id.title_right_iv);
		this.titleBar = findViewById(R.id.title_bg);
	}

	protected void setListeners() {
		this.homeTab.setOnClickListener(new HomeTabClickListener(this));
		this.forumTab.setOnClickListener(new ForumTabClickListener(this));
		this.collegeTab.setOnClickListener(new CollectClickListener(this));
		this.userTab.setOnClickListener(new CopyClickListener(this));
		
		// Starts on the home tab with index 1. Because selectedIndex is still -1, this call takes
		// the first-switch branch.
		onTabClicked(1, 1);
	}

	/**
	 * @param tabType
	 *            1,2,3,4
	 * @param index
	 *            fragment and title index
	 */
	public void onTabClicked(int tabType, int index) {
		// Each tabType picks which tab view to mark selected and logs a fixed action code. A
		// tabType outside 1 to 4 does nothing, not even a title update.
		switch (tabType) {
		case 1:
			this.switchFragment(this.homeTab, index);
			UserActionTracker.track(getApplicationContext(), "33");
			break;
		case 2:
			this.switchFragment(this.forumTab, index);
			UserActionTracker.track(getApplicationContext(), "34");
			break;
		case 3:
			this.switchFragment(this.collegeTab, index);
			UserActionTracker.track(getApplicationContext(), "35");
			break;
		case 4:
			this.switchFragment(this.userTab, index);
			UserActionTracker.track(getApplicationContext(), "36");
			break;
		}
	}

	public void showForumTip() {
		// Passes the forum tab view with the arguments 2 and 0 to the application's dialog helper.
		SjdpApplication.getInstance().getDialogHelper().show(this,this.forumTab, 2, 0);
	}

	/**
	 * Registers a receiver for "callback_receiver_action" on every onCreate; onDestroy
	 * unregisters it.
	 */
	private void initPush(){
		 pushAgent = PushAgent.getInstance(this);
		 pushAgent.onAppStart();
		 pushAgent.enable(UserWidgetHelper.pushKey);
		 UmengRegistrar.getRegistrationId(getApplicationContext());
		 receiver = new UiHandler(this);
         IntentFilter filter = new IntentFilter();
         filter.addAction("callback_receiver_action");
         registerReceiver(receiver, filter);
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("HandlerLeak")
	private void checkUpdate(){
		// The dialog is built on every call but is not shown here. UpdateCheckCallback gets this
		// activity, so it can reach updateDialog.
		updateDialog = new AlertDialog.Builder(this)
		.setMessage("检查到新版本")
		.setPositiveButton("更新", new UpdateConfirmListener(this))
		.setNegativeButton("取消", new UpdateCancelListener(this))
		.create();
		// An instance restored with the isRecycle flag skips the version check.
		if(!recycled){
			UpdateChecker.checkVersion(new UpdateCheckCallback(this),this);
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, which comes a
		// few lines later.
		this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		recycled = false;
		// recycled becomes true only when the saved state holds isRecycle as true; a null bundle
		// or a missing key leaves it false.
		if (savedInstanceState != null
				&& savedInstanceState.getBoolean("isRecycle", false))
			recycled = true;
		MainActivity.instance = this;
		this.setContentView(R.layout.activity_main);
		this.findViews();
		this.setListeners();
		this.checkUpdate();
		this.initPush();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in initPush.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	public void setForumTitleIcon() {
		int res;
		if (!ForumSettings.isForumExpanded)
			res = R.drawable.cylt_jt_q;
		else
			res = R.drawable.cylt_jt_h;
		Drawable d = this.getResources().getDrawable(res);
		// Bounds are set to the drawable's intrinsic size because setCompoundDrawables, unlike the
		// WithIntrinsicBounds variant, draws nothing without bounds.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		titleView.setCompoundDrawables(null, null, d, null);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The fragment gets the first claim on back: if it is a KeyHandlingFragment and
			// handleKeyDown returns true, the key is only reported as handled. Every back key-down
			// returns true either way; other keys and events return false without reaching super.
			if (currentFragment == null
					|| !(currentFragment instanceof KeyHandlingFragment)
					|| !((KeyHandlingFragment) currentFragment).handleKeyDown(
							keyCode, event)) {
					// A second back press within two seconds exits
					if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
						// For example, presses at 10000 and 11500 ms are 1500 apart, so the second
						// press exits. Presses at 10000 and 12500 are 2500 apart, so the toast
						// shows again and the timer restarts.
						Toast.makeText(this.getApplicationContext(), "再按一次退出客户端", Toast.LENGTH_SHORT).show();
						this.lastBackPressTime = System.currentTimeMillis();
					}else{
						UserActionTracker.track(this.getApplicationContext(), "26");
						this.finish();
						// The activity finishes first, and then the application shutdown runs.
						SjdpApplication.getInstance().shutdown();
					}
	                  handled = true;

			}else{
				handled = true;
			}
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setTitle(int position) {
		// Clears any arrow left by the forum title; only case 2 sets it again, through
		// setForumTitleIcon.
		titleView.setCompoundDrawables(null, null, null, null);
		switch (position) {
		case 1:
			titleBar
					.setBackgroundResource(R.color.blue);
			titleView.setTextColor(this.getResources()
					.getColorStateList(R.color.white));
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("商机点评");
			// setClickable(false) after an earlier setOnClickListener stops the title from taking
			// clicks, undoing the listener that case 2 attaches.
			titleView.setClickable(false);
			leftIcon.setVisibility(View.GONE);
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setImageResource(R.drawable.sy_so_q);
			rightIcon.setOnClickListener(new TitleBackListener(this));
			break;
		case 2:
			titleBar
					.setBackgroundResource(R.color.white);
			titleView.setTextColor(this.getResources().getColorStateList(
					R.color.dark_gray_1));
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("创业者论坛 ");
			this.setForumTitleIcon();
			titleView.setOnClickListener(new ReplyCloseListener(this));
			leftIcon.setVisibility(View.GONE);
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setImageResource(R.drawable.fatie_icon);
			rightIcon.setOnClickListener(new ReplyOkListener(this));
			break;
		case 3:
			titleBar
					.setBackgroundResource(R.color.white);
			titleView.setTextColor(this.getResources().getColorStateList(
					R.color.dark_gray_1));
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("创业学院");
			titleView.setClickable(false);
			leftIcon.setVisibility(View.GONE);
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setImageResource(R.drawable.cyxy_so);
			rightIcon.setOnClickListener(new ListTouchListener(this));
			break;
		case 4:
			titleBar
					.setBackgroundResource(R.color.white);
			titleView.setTextColor(this.getResources().getColorStateList(
					R.color.dark_gray_1));
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("个人中心");
			titleView.setClickable(false);
			leftIcon.setVisibility(View.GONE);
			// The icon is hidden, but any listener set by an earlier tab stays attached.
			rightIcon.setVisibility(View.GONE);
			break;
		// An unknown position keeps the title bar as the last case left it, except for the
		// drawable already cleared above.
		default:
			break;
		}
	}

}
