/*
 * Shows a full-screen splash with a sized logo and the app version, runs an optional startup hook
 * and starts StartMainTask on a new thread. requestAuth posts a time-based key and a code from
 * Security to an auth endpoint and stores the returned URL and name in UserSession. The session's
 * request flags guard the call, so it does not repeat once a URL is stored.
 */
package cn.selmezo.sjdp.modules.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.security.Security;
import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.application.SjdpApplication;
import cn.selmezo.sjdp.common.util.DensityUtil;
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.modules.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;
import com.fennolio.bal.util.PackageUtil;

import java.util.HashMap;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

	private ImageView welcomeIv;
	private TextView versionTv;
	@SuppressLint("HandlerLeak")
	Handler handler = new WelcomeHandler(this);

	final void requestAuth() {
		// The outer test requires an empty auth URL, which makes the first alternative always
		// false; in effect this runs when no URL is stored and either no request was made yet or a
		// retry is needed.
		if ((!TextUtils.isEmpty(UserSession.getAuthUrl()) || !UserSession.isAuthRequested()
				|| UserSession.isAuthRetryNeeded())
				&& TextUtils.isEmpty(UserSession.getAuthUrl())) {
			// The requested flag is set before the network call, so a failed call still counts as
			// requested unless isAuthRetryNeeded reports otherwise.
			UserSession.setAuthRequested(true);
			Security.init(this);
			String key = String.valueOf(System.currentTimeMillis());
			String code = Security.getCode2(this, key).toString();
			UserSession.setAuthCodeCreated(true);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("key", key);
			params.put("code", code);
			String res = HttpUtil.post("http://www.app-service.example/api/v1/auth",
					params);
			if (res != null) {
				Object obj = JSON.parse(res);
				// Only a JSON array of exactly two strings is accepted, read as [url, name]; any
				// other response leaves the session unchanged.
				if (obj instanceof List) {
					List list = (List) obj;
					if (list != null && list.size() == 2) {
						Object p1 = list.get(0);
						Object p2 = list.get(1);
						if (p1 instanceof String && p2 instanceof String) {
							String url = (String) p1;
							String name = (String) p2;

							UserSession.setAuthTime(System.currentTimeMillis());
							UserSession.setAuthUrl(url);
							UserSession.setAuthName(name);
						}
					}
				}
			}
		}
	}

	

	protected void initViews() {
		welcomeIv = (ImageView) findViewById(R.id.welcome_iv);
		versionTv = (TextView) findViewById(R.id.version_tv);

	}

	protected void initData() {
		// On a screen 1080 pixels wide, the logo becomes 540 wide and 1080 tall.
		int w = DensityUtil.getScreenWidth(this);
		welcomeIv.getLayoutParams().width = w / 2;
		welcomeIv.getLayoutParams().height = w;

		String appVer = String.valueOf(PackageUtil.getAppVersionCode());
		// Keeps the first four digits of the version code, so 12345678 gives "1234"; a code with
		// fewer than four digits throws here.
		appVer = appVer.substring(0, 4);
		versionTv.setText(appVer + " " + PackageUtil.getAppVersionName() + "版");
		if (SjdpApplication.getStartupHook() != null) {
			SjdpApplication.getStartupHook().onStartup();
		}
		new Thread(new StartMainTask(this)).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so keys such as back get none of the Activity's
		// default handling while the splash is shown.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The title feature must be requested before setContentView, which follows.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		defaultSetupEnabled = false;
		setContentView(R.layout.activity_welcome);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
