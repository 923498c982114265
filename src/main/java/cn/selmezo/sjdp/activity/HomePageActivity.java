/*
 * Main screen built on a slide layout with a center menu, a left panel holding a browse-history
 * list, a clear button and three clickable entries, and a right panel showing user info when
 * logged in or a login form otherwise. onCreate sets side margins from login state, handles the
 * launch intent, builds the center and left content, starts an update check and registers a
 * connectivity receiver. onResume rebuilds the right panel and refreshes history and the menu each
 * time the screen returns. While alive, the activity is also stored in the application's alive map
 * under its class name.
 */
package cn.selmezo.sjdp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UpdateChecker;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.login.LoginView;
import cn.selmezo.sjdp.login.MineHeaderView;
import cn.selmezo.sjdp.util.AssetDataLoader;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CheckUpdateBean;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.widget.HomePageView;
import cn.selmezo.sjdp.widget.LeftRightSlideLayout;

import com.fennolio.bal.application.BaseApplication;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends FragmentActivity {

    Dialog updateDialog;
    LeftRightSlideLayout slideLayout;
    HomePageView sideMenu;
    LinearLayout rightView;
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    CheckUpdateBean updateInfo;
    private LinearLayout leftView;
    private ListView browseRecordList;
    private LinearLayout creatorBbsLayout;
    private LoginView infoSetController;
    private BrowseRecordAdapter browseRecordAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or
     * unregisterReceiver throws.
     */
    private BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver(this);

    List browseRecords = new ArrayList<>();

    protected int flagCode = 1512747;
    /**
     * Time of the last unconfirmed back press; starting at 0 makes the first press always show the
     * exit hint.
     */
    private long lastBackPressTime = 0;

    /**
     * Logged out: no right margin, a quarter-screen left margin and current view 3; logged in:
     * quarter-screen margins on both sides and final state 0.
     */
    final void applySideMargins() {
        if (!UserPreferences.isLoggedIn()) {
            slideLayout.setRightMarginScreenRate(0.0f);
            slideLayout.setLeftMarginScreenRate(0.25f);
            slideLayout.refreshLayout();
            slideLayout.setCurrentView(3);
        } else {
            slideLayout.setRightMarginScreenRate(0.25f);
            slideLayout.setLeftMarginScreenRate(0.25f);
            slideLayout.refreshLayout();
            slideLayout.setFinalState(0);
        }
    }

    /**
     * The dialog is built on every call, but the check itself only starts when the update
     * preference is enabled, with UpdateCheckHandler receiving the result.
     */
    private void checkUpdate() {
        updateDialog = new AlertDialog.Builder(this).setMessage("检查到新版本")
                .setPositiveButton("更新", new UpdateConfirmListener(this))
                .setNegativeButton("取消", new DialogCancelListener(this)).create();

        if (UserPreferences.isCheckUpdateEnabled()) {
            UpdateChecker.check(new UpdateCheckHandler(this), this);
        }
    }

    protected void initSideMenu() {
        sideMenu = new HomePageView(this);
        slideLayout.setContent(sideMenu);
        sideMenu.setLeftRightSlideLayoutInstance(slideLayout);
    }

    public void refreshBrowseRecords() {
        // Does nothing until initLeftView has created the panel and list; a null history becomes
        // an empty list before the adapter is notified.
        if (leftView != null && browseRecordList != null) {
            browseRecords = ProjectDetailActivity.getBrowseHistory();
            if (browseRecords == null) {
                browseRecords = new ArrayList();
            }
            browseRecordAdapter.notifyDataSetChanged();
        }
    }

    public void initUserInfoView() {
        if (rightView != null && UserPreferences.isLoggedIn()) {
            new MineHeaderView(this, rightView).refresh();
        }
    }

    /**
     * Inflates without a parent, so the panel has no layout params until it is handed to
     * setLeftContent; the MATCH_PARENT sizing after that call relies on the slide layout having
     * given it params.
     */
    @SuppressLint("InflateParams")
    protected void initLeftView() {
        leftView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.homepage_left, null);
        browseRecordList = (ListView) leftView.findViewById(R.id.browse_record_lv);
        browseRecordList.setDivider(null);
        browseRecordAdapter = new BrowseRecordAdapter(this);
        browseRecordList.setAdapter(browseRecordAdapter);

        Button button = (Button) leftView.findViewById(R.id.clear_browse_record_btn);
        button.setOnClickListener(new ClearBrowseHistoryListener(this));

        creatorBbsLayout = (LinearLayout) leftView.findViewById(R.id.creator_bbs_ll);
        creatorBbsLayout.setOnClickListener(new CreatorBBSClickListener(this));

        View creatorCollegeLayout = leftView.findViewById(R.id.creator_college_ll);
        creatorCollegeLayout.setOnClickListener(new CreatorCollegeClickListener(this));

        View bigbangLayout = leftView.findViewById(R.id.big_bang_record_ll);
        bigbangLayout.setOnClickListener(new GreatEventClickListener(this));

        slideLayout.setLeftContent(leftView);
        leftView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        leftView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
    }

    /**
     * Runs on every resume, so the right panel is rebuilt to match the current login state: user
     * info when logged in, otherwise a login form whose controller also receives activity results.
     */
    @SuppressLint("InflateParams")
    protected void initRightView() {
        if (UserPreferences.isLoggedIn()) {
            rightView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.homepage_right_userinfo, null);
            initUserInfoView();
        } else {
            rightView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.homepage_right_infoset, null);
            View imageView = rightView.findViewById(R.id.title_left_iv);
            imageView.setOnClickListener(new HomeTabClickListener(this));

            if (slideLayout.getRightView() != null) {
                slideLayout.removeView(rightView);
            }

            infoSetController = new LoginView(this, rightView);
            infoSetController.bindClickListeners();
            infoSetController.setLoginListener(new UserInfoLoadedListener(this));
        }
        slideLayout.setRightContent(rightView);
        rightView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        rightView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
    }

    /**
     * infoSetController is set only by the logged-out branch of initRightView; until that branch
     * has run, results are not forwarded.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (infoSetController != null) {
            infoSetController.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application bapp = getApplication();
        // Stores this activity under its class name when the application's alive map exists;
        // onDestroy removes the same key.
        if (bapp instanceof BaseApplication && ((BaseApplication) bapp).getAliveHashMap() != null) {
            ((BaseApplication) bapp).getAliveHashMap().put(getClass().getName(), this);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_homepage);

        AssetDataCache.getInstance().init(this);
        AssetDataLoader.loadData(this);

        slideLayout = (LeftRightSlideLayout) findViewById(R.id.homepage_main_lrsl);

        // Same margins as applySideMargins, set before any content exists and without choosing a
        // view or state.
        if (!UserPreferences.isLoggedIn()) {
            slideLayout.setRightMarginScreenRate(0.0f);
            slideLayout.setLeftMarginScreenRate(0.25f);
        } else {
            slideLayout.setRightMarginScreenRate(0.25f);
            slideLayout.setLeftMarginScreenRate(0.25f);
        }

        Intent intent = getIntent();
        // Routes the launch intent through onNewIntent so it is handled like later ones; this runs
        // before the menus are built, so it may only touch slideLayout, found just above.
        if (intent != null) {
            onNewIntent(intent);
        }

        initSideMenu();
        initLeftView();

        slideLayout.setOnSideViewChangedListener(new HomeNavClickListener(this));
        checkUpdate();

        // Listens for the connectivity-change broadcast with a receiver that holds this activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Application bapp = getApplication();
        if (bapp instanceof BaseApplication && ((BaseApplication) bapp).getAliveHashMap() != null) {
            ((BaseApplication) bapp).getAliveHashMap().remove(getClass().getName());
        }
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Back steps the slide layout from view 1 to 2 and from 2 to 4; otherwise the side menu may
     * consume the key. Any remaining back press needs a second press within 2000 ms to exit: a
     * press at 10000 ms shows the hint and is stored, and one at 11500 ms differs by 1500, so it
     * logs a CODE_20 action and event and finishes. Keys nothing consumes return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK && slideLayout.getCurrentView() == 1) {
            slideLayout.setCurrentView(2);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && slideLayout.getCurrentView() == 2) {
            slideLayout.setCurrentView(4);
        } else if (sideMenu != null && sideMenu.onKeyDown(keyCode, event)) {
            return result;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出客户端", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                UserActionCache.add(new UserAction(CodeConstants.CODE_20, "", String.valueOf(System
                        .currentTimeMillis())));
                StatService.onEvent(getApplicationContext(), CodeConstants.CODE_20, CodeConstants.CODE_20);

                finish();
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On API 10 and below the same intent is retargeted to LowVersionHomePageActivity and
        // started.
        if (Build.VERSION.SDK_INT <= 10) {
            intent.setClass(this, LowVersionHomePageActivity.class);
            startActivity(intent);
        } else {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String module = bundle.getString("side");
                    // A side extra of right reapplies the login-dependent margins and view
                    // selection.
                    if ("right".equals(module)) {
                        applySideMargins();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Analytics resume is reported before super.onResume; then the right panel is rebuilt, the
        // history refreshed, and the side menu's icon refresh and pauseHeader run on every return.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        super.onResume();
        initRightView();
        refreshBrowseRecords();
        sideMenu.refreshUserIcon();
        sideMenu.pauseHeader();
    }
}
