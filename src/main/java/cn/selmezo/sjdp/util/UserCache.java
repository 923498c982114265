/*
 * Copies the logged-in user's fields from UserPreferences into a new UserBean and sets it on the
 * application instance; when no user is logged in it does nothing.
 */
package cn.selmezo.sjdp.util;

import cn.selmezo.sjdp.app.QDApplication;
import cn.selmezo.sjdp.entity.UserBean;

public class UserCache {
	static public void saveCurrentUser(){
		if (UserPreferences.isLoggedIn()) {
			UserBean user=new UserBean();
			user.setUserid(UserPreferences.getUserId());
			user.setIntegral(UserPreferences.getIntegral());
			user.setPhonenum(UserPreferences.getPhoneNum());
			user.setNickname(UserPreferences.getNickname());
			user.setPortrait(UserPreferences.getPortrait());
			user.setPreferences(UserPreferences.getPreferences());
			QDApplication.getInstance().setUser(user);
		}
	}
}
