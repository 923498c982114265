/*
 * Main home-page fragment whose whole view is a HomePageView built in code rather than inflated.
 * onCreateView takes the menu, settings and user-icon views out of it and shows either the
 * settings button or the user icon, depending on login state at that moment. It then wires each
 * view to a listener that is given this fragment. refresh and handleKeyDown forward to that view
 * and do nothing before onCreateView has run.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.widget.HomePageView;

/**
 * 主界面
 */
public class CenterFragment extends Fragment {
    /**
     * Set from outside through setCallback; it is package-visible, so the listeners in this
     * package that receive this fragment can reach it.
     */
    MenuClickListener callback;
    private RoundImageView userIcon;
    private ImageView menuBtn;
    private ImageView settingBtn;
    public HomePageView menuView;
    private Activity activity;

    public void refresh() {
        if (menuView != null) {
            menuView.refreshUserIcon();
        }
    }

    public void setCallback(MenuClickListener callback) {
        this.callback = callback;
    }

    /**
     * Returns false while the view has not been created, so the caller can fall back to its own
     * key handling.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return menuView != null && menuView.onKeyDown(keyCode, event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = this.getActivity();
        menuView = new HomePageView(activity);

        menuBtn = (ImageView) menuView.findViewById(R.id.vhomepage_menu_btn);
        userIcon = (RoundImageView) menuView.findViewById(R.id.vhomepage_user_icon_rv);
        settingBtn = (ImageView) menuView.findViewById(R.id.vhomepage_setting_btn);

        // This fragment checks login state only when its view is created, so the choice between
        // the settings button and the user icon holds until the view is recreated.
        if (UserPreferences.isLoggedIn()) {
            settingBtn.setVisibility(View.GONE);
            userIcon.setVisibility(View.VISIBLE);
        } else {
            settingBtn.setVisibility(View.VISIBLE);
            userIcon.setVisibility(View.GONE);
        }

        // Each listener gets this fragment rather than the view, so it can reach the fragment's
        // state at click time.
        menuBtn.setOnClickListener(new CenterLeftMenuListener(this));
        settingBtn.setOnClickListener(new RightMenuClickListener(this));
        userIcon.setOnClickListener(new UserIconClickListener(this));

        return menuView;
    }

}
