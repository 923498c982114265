/*
 * After login succeeds, swaps a freshly inflated user-info panel into the slide layout's right
 * side. It then reapplies the side margins, fills the panel with user data and refreshes the side
 * menu's user icon.
 */
package cn.selmezo.sjdp.activity;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.login.LoginSuccessCallback;

class UserInfoLoadedListener implements LoginSuccessCallback {
	
    final HomePageActivity activity;

    UserInfoLoadedListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onSuccess() {
	// The old panel is removed first, so repeated logins do not stack panels inside the layout.
	if (this.activity.slideLayout.getRightView() != null) {
	    this.activity.slideLayout.removeView(this.activity.rightView);
	}
	this.activity.rightView = ((LinearLayout) LayoutInflater.from(
		this.activity.getApplicationContext()).inflate(
		R.layout.homepage_right_userinfo, null));
	this.activity.slideLayout.setRightContent(this.activity.rightView);
	this.activity.applySideMargins();
	// This runs only after the new panel is attached and its margins are set, so the user data is
	// filled into the panel that is now on screen.
	this.activity.initUserInfoView();
	this.activity.sideMenu.refreshUserIcon();
    }
}
