/*
 * Reacts to the outcome of loading a Weibo user's large avatar. On success it stores the bitmap
 * through UserIconStore, tells the owning WeiboLogin's callback, if one is set, that the user has
 * loaded, and posts what 2 to its handler. On failure it posts only what 1.
 */
package cn.selmezo.sjdp.widget.login;

import android.graphics.Bitmap;
import android.view.View;

import cn.selmezo.sjdp.util.UserIconStore;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sina.weibo.sdk.openapi.models.User;

class AvatarLoadListener extends SimpleImageLoadingListener {
	final WeiboLogin weiboLogin;
	private final User user;

	AvatarLoadListener(WeiboLogin weiboLogin, User user) {
		this.weiboLogin = weiboLogin;
		this.user = user;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		UserIconStore.saveUserIcon(loadedImage);
		if (weiboLogin.callback != null) {
			weiboLogin.callback.onUserLoaded(user);
		}
		weiboLogin.handler.sendEmptyMessage(2);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		weiboLogin.handler.sendEmptyMessage(1);
	}
}
