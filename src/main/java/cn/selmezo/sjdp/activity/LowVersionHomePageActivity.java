/*
 * Hosts the home screen in a DrawerLayout that holds a center fragment, a left menu drawer and a
 * right user drawer. WelcomeHandler opens this screen on API level 10 and below. The activity
 * registers itself in the application's alive map on create and removes itself on destroy. Menu
 * clicks from the center fragment open or close the drawers, and the right drawer needs a login.
 * onResume builds or refreshes the user info fragment in the right container. The back key closes
 * an open drawer first, then goes to the center fragment, and otherwise needs two presses within
 * two seconds to exit.
 */
package cn.selmezo.sjdp.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.fragment.homepage.CenterFragment;
import cn.selmezo.sjdp.fragment.homepage.LeftFragment;
import cn.selmezo.sjdp.fragment.homepage.MenuClickListener;
import cn.selmezo.sjdp.fragment.homepage.UserInfoFragment;

import com.fennolio.bal.application.BaseApplication;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 低版本首页面
 */
public class LowVersionHomePageActivity extends FragmentActivity implements MenuClickListener{
    //中部容器
    protected FrameLayout centerFl;
    //左侧菜单容器
    protected FrameLayout leftFl;
    //右侧菜单容器
    protected FrameLayout rightFl;

    /**
     * Both side containers are drawers of this layout, and every open or close decision goes
     * through it.
     */
    private DrawerLayout drawerLayout;  // 抽屉布局
    private CenterFragment centerFragment;  // 中部Fragment
    private LeftFragment leftFragment;
    private UserInfoFragment userInfoFragment;
    private FragmentManager fragmentManager;
    /**
     * Time in milliseconds of the first back press of an exit pair. It starts at 0, so the first
     * press always sees a gap above 2000.
     */
    private long lastBackPressTime;  // 最后一次按下返回的时间


    /**
     * @param fragment fragment对象
     * @param tag      TAG
     */
    public void showFragment(Fragment fragment, String tag) {

        // The tag picks the transaction. A tag not yet in the manager takes the first path. A tag
        // already there takes the second.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction().add(R.id.right_fl, fragment, tag).addToBackStack(tag).commit();
        } else {
            fragmentManager.beginTransaction().replace(R.id.right_fl, fragment).addToBackStack(tag).commit();
        }
        // A user info fragment also triggers a profile load and a center refresh, while every call
        // refreshes the left browse records.
        if (fragment instanceof UserInfoFragment) {
            ((UserInfoFragment) fragment).loadUserInfo();
            centerFragment.refresh();
        }
        leftFragment.refreshBrowseRecords();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册 Activity
        Application app = getApplication();
        // Only a BaseApplication keeps the alive map. The entry is keyed by class name, so a
        // second instance overwrites the first.
        if (app instanceof BaseApplication) {
            BaseApplication application = (BaseApplication) app;
            if (application.getAliveHashMap() != null)
                application.getAliveHashMap().put(this.getClass().getName(), this);
        }
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_lowversion_homepage);

        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer);
        drawerLayout.setDrawerListener(new LowVersionDrawerListener(LowVersionHomePageActivity.this));

        centerFl = (FrameLayout) findViewById(R.id.center_fl);
        leftFl = (FrameLayout) findViewById(R.id.left_fl);
        leftFl.setOnTouchListener(new LowVersionIgnoreTouchListener(this));
        rightFl = (FrameLayout) findViewById(R.id.right_fl);
        rightFl.setOnTouchListener(new LowVersionBlockTouchListener(this));

        fragmentManager = getSupportFragmentManager();
        // Both fragments are declared in the layout and looked up by id, so they exist once
        // setContentView has returned.
        centerFragment = (CenterFragment) fragmentManager.findFragmentById(R.id.center_fragment);
        leftFragment = (LeftFragment) fragmentManager.findFragmentById(R.id.left_fragment);

        // Passes this activity, as a MenuClickListener, to the center fragment.
        centerFragment.setCallback(this);

        // The launch intent goes through the same handling as later intents, so a start with
        // side=right also asks a logged-out user to log in.
        this.onNewIntent(getIntent());

        // 检测升级
        UiUtils.showUpdateDialog(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //注销 Activity
        Application app = getApplication();
        if (app instanceof BaseApplication) {
            BaseApplication application = (BaseApplication) app;
            if (application.getAliveHashMap() != null)
                application.getAliveHashMap().remove(this.getClass().getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back closes an open left drawer first, then an open right drawer; any other key falls
        // through to the else branch.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            // With both drawers closed, the center fragment sees the key next, and if it consumes
            // the key nothing else happens.
            if (centerFragment != null && centerFragment.handleKeyDown(keyCode, event)) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Example: a press at t=10000 with the last at 9000 gives a gap of 1000, which is
                // not above 2000, so the app exits. At t=12000 the gap of 3000 only shows the
                // toast and restarts the window.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出客户端", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // The exit is recorded as a user action and an analytics event before
                    // finish().
                    UserActionCache.add(new UserAction(CodeConstants.CODE_20, "", String.valueOf(System.currentTimeMillis())));

                    // 统计用户行为
                    StatService.onEvent(this.getApplicationContext(), CodeConstants.CODE_20, CodeConstants.CODE_20);
                    this.finish();
                    return super.onKeyDown(keyCode, event);
                }
                result = true;
            } else {
                // Keys that neither the drawers nor the center fragment handle return false, so
                // the framework processes them.
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onLeftMenuClick(View v) {
        // rightFl is checked before leftFl, so when both match only rightFl gets closeDrawer().
        if (drawerLayout.isDrawerOpen(rightFl)) {
            drawerLayout.closeDrawer(rightFl);
        } else if (drawerLayout.isDrawerOpen(leftFl)) {
            drawerLayout.closeDrawer(leftFl);
        } else {
            // With both drawers closed, the left one opens and the right one is closed as well.
            drawerLayout.openDrawer(leftFl);
            drawerLayout.closeDrawer(rightFl);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Only a side extra equal to "right" matters here, and it opens the login screen when
            // the user is logged out; the drawer itself is not opened.
            if (bundle != null && "right".equals(bundle.getString("side"))) {
                if (!UserPreferences.isLoggedIn()) {
                    // 打开登录界面
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    this.startActivity(intent2);
                    this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both analytics SDKs get matching pause and resume calls, and onResume pairs with these.
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

    /**
     * 统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        // While logged in, an existing UserInfoFragment is reused; otherwise a new one is built.
        if (UserPreferences.isLoggedIn()) {
            // Looking the fragment up by tag avoids adding a second copy on each later resume.
            Fragment existing = fragmentManager.findFragmentByTag("userInfoFg");
            if (existing instanceof UserInfoFragment) {
                userInfoFragment = (UserInfoFragment) existing;
                userInfoFragment.loadUserInfo();
                centerFragment.refresh();
                leftFragment.refreshBrowseRecords();
            } else {
                userInfoFragment = new UserInfoFragment();
                // On this path showFragment also refreshes the center fragment and the left browse
                // records.
                showFragment(userInfoFragment, "userInfoFg");
            }
        } else {
            // When the user is logged out, the right drawer is closed on every resume.
            drawerLayout.closeDrawer(rightFl);
        }
        // menuView can be null, so it is checked before refreshUserIcon().
        if (centerFragment.menuView != null){
            centerFragment.menuView.refreshUserIcon();
        }
        // The center fragment refreshes on every resume, so on either logged-in path this is its
        // second refresh.
        centerFragment.refresh();
    }

    @Override
    public void onRightMenuClick(View v) {
        if (!UserPreferences.isLoggedIn()) {
            // 打开登录界面
            Intent intent = new Intent(this, LoginActivity.class);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            // When logged in, the click closes whichever drawer is open, checking the left one
            // first, and opens the right drawer only when both are closed.
            if (drawerLayout.isDrawerOpen(leftFl)) {
                drawerLayout.closeDrawer(leftFl);
            } else if (drawerLayout.isDrawerOpen(rightFl)) {
                drawerLayout.closeDrawer(rightFl);
            } else {
                drawerLayout.openDrawer(rightFl);
            }
        }

    }
}
