/*
 * Drives Weibo login. The constructor sets up SSO authorization, loads any stored token and
 * creates the handler. login either authorizes or reuses a valid token, and fetchUserInfo starts
 * FetchUserTask on a new thread. Results return through WeiboHandler to showAvatar, whose
 * AvatarLoadListener finally hands the User to WeiboLoginCallback. The handler binds to the looper
 * of the constructing thread, so construction belongs on a thread that has one.
 */
package cn.selmezo.sjdp.widget.login;

import android.app.Activity;
import android.os.Handler;

import cn.selmezo.sjdp.util.UiUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;

public class WeiboLogin {
	Oauth2AccessToken accessToken;
	Handler handler;
	Activity activity;
	WeiboLoginCallback callback;
	private WeiboAuth weiboAuth;
	private SsoHandler ssoHandler;
	private UsersAPI usersApi;

	public WeiboLogin(Activity activity) {
		this.activity = activity;
		weiboAuth = new WeiboAuth(activity, "YOUR_WEIBO_APP_KEY",
				"http://sns.whalecloud.com/sina2/callback",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		ssoHandler = new SsoHandler(activity, weiboAuth);
		// login tolerates a null token here and treats it like an expired one.
		accessToken = TokenStore.load(activity);
		initHandler();
	}

	void showAvatar(User user) {
		ImageLoader.getInstance().loadImage(user.avatar_large,
				new AvatarLoadListener(this, user));
	}

	private void initHandler() {
		handler = new WeiboHandler(this);
	}

	/**
	 * A still-valid token reports success at once without opening authorization, then looks the
	 * user up as a fresh authorization does.
	 */
	public void login() {
		if (accessToken == null || !accessToken.isSessionValid()) {
			ssoHandler.authorize(new WeiboAuthCallback(this));
		} else {
			if (callback != null) {
				callback.onLoginSuccess(accessToken);
			}
			fetchUserInfo();
		}
	}

	public void setCallback(WeiboLoginCallback callback) {
		this.callback = callback;
	}

	public void fetchUserInfo() {
		// Reads from TokenStore rather than trusting the field, so a fresh token must be saved
		// before this call, as WeiboAuthCallback does.
		accessToken = TokenStore.load(activity);
		boolean loged = false;
		if (accessToken != null) {
			loged = accessToken.isSessionValid();
		}
		if (loged) {
			usersApi = new UsersAPI(accessToken);
			// The uid string must parse as a long; a non-numeric uid throws NumberFormatException
			// on the calling thread before any request starts.
			long uid = Long.parseLong(accessToken.getUid());
			// The network request runs on its own thread, and its result comes back only through
			// handler.
			new Thread(new FetchUserTask(this, uid)).start();
		} else {
			UiUtils.showShortToast(activity, "请先授权");
		}
	}

	public SsoHandler getSsoHandler() {
		return ssoHandler;
	}
}
