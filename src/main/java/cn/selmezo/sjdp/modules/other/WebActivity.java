/*
 * Shows a web page in a full-window WebView and passes share requests on to ShareActivity.
 * onCreate reads the url, from and id extras, binds the views, configures the WebView and then
 * loads the page, in that order, because initWebView rewrites the url that loadPage loads. The
 * page gets JavaScript, DOM storage, a database under the files directory, and a JsInterface bound
 * as "Android" that holds the same from and id values that shareContent uses. On destroy the
 * WebView's caches and history and the on-disk cache folders are wiped before the view is
 * destroyed.
 */
package cn.selmezo.sjdp.modules.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.DeviceInfo;

import com.fennolio.bal.util.ConnectivityUtil;
import com.fennolio.bal.util.PackageUtil;
import com.fennolio.bal.util.TelephoneUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebActivity extends SwipeBackActivity {
	private String from;
	private String itemId;
	private WebView webView;
	private ImageView closeIv;
	TextView titleTv;


	private String url;


	public static Map parseShareParams(String paramsStr) {
		Map retMap = new HashMap();
		try {
			String sharePrex = "share://";
			String sharedUrl = paramsStr.split(sharePrex)[1];
			String[] arr = sharedUrl.split("\\?");
			String url = arr[0];
			if (!arr[1].startsWith("title=")) {
				String[] strs2 = arr[1].split("&");
				url += "?" + strs2[0];
				for (int i = 1; i < strs2.length; ++i) {
					String[] tmp = strs2[i].split("=", -1);
					String key = tmp[0];
					String value = URLDecoder.decode(tmp[1], "utf-8");
					retMap.put(key, value);
				}
			} else {
				String[] strs2 = arr[1].split("&");
				for (int i = 0; i < strs2.length; ++i) {
					String[] tmp = strs2[i].split("=", -1);
					String key = tmp[0];
					String value = URLDecoder.decode(tmp[1], "utf-8");
					retMap.put(key, value);
				}
			}
			retMap.put("shareUrl", url);

		} catch (Exception e) {
			retMap = null;
			e.printStackTrace();
		}
		return retMap;
	}

	

	ProgressBar progressBar;

	private void loadIntentExtras() {
		if (getIntent() != null) {
			this.url = getIntent().getStringExtra("url");
			this.from = getIntent().getStringExtra("from");
			this.itemId = getIntent().getStringExtra("id");
		}

	}

	/**
	 * Forwards the from and id values read from the launching intent along with the given share
	 * fields; the URL travels under the key sharedUrl.
	 */
	final void shareContent(final String title, final String summary, String url, final String imgUrl) {
		Intent sIntent = new Intent(getApplicationContext(), ShareActivity.class);
		sIntent.putExtra("from", from);
		sIntent.putExtra("id", itemId);
		sIntent.putExtra("title", title);
		sIntent.putExtra("summary", summary);
		sIntent.putExtra("sharedUrl", url);
		sIntent.putExtra("imageUrl", imgUrl);
		startActivity(sIntent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	private void clearWebCache() {
		try {
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This files-directory path is the one initWebView gives the WebView for its database and
		// app cache, so deleting it removes what the page stored.
		File webviewCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
		File appCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
		if (appCacheDir.exists()) {
			deleteRecursively(appCacheDir);
		}
		if (webviewCacheDir.exists()) {
			deleteRecursively(webviewCacheDir);
		}

	}

	public void deleteRecursively(File fileOrDirectory) {
		if (fileOrDirectory.exists()) {
			if (fileOrDirectory.isFile())
				fileOrDirectory.delete();
			else if (fileOrDirectory.isDirectory()) {
				for (File child : fileOrDirectory.listFiles()) {
					deleteRecursively(child);
				}
			}
			fileOrDirectory.delete();
		}
	}

	// 初始化视图
	protected void initViews() {
		webView = (WebView) findViewById(R.id.activities_wv);
		progressBar = (ProgressBar) findViewById(R.id.web_load_pb);
		progressBar.setMax(100);
		closeIv = (ImageView) findViewById(R.id.wb_top_closeIv);
		titleTv = (TextView) findViewById(R.id.wb_top_titleTv);
	}

	// 加载页面
	protected void loadPage() {
		webView.loadUrl(url);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface", "NewApi" })
	protected void initWebView() {
		closeIv.setOnClickListener(new CloseClickListener(this));
		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebChromeClient(new WebChromeClientImpl(this));
		if (!this.url.startsWith("http://") && !this.url.startsWith("https://")) {
			this.url = "http://" + this.url;
		}

		url += (url.contains("?") ? "&" : "?") + "type=1&userId=" + UserPreferences.getUserId() + "&sysVersion=" + Build.VERSION.SDK_INT
				+ "&deviceId=" + TelephoneUtil.getImei() + "&appVersion="
				+ PackageUtil.getAppVersionName() + "&channel=" + DeviceInfo.getChannelId(this)
				+ "&networkMode=" + (ConnectivityUtil.isWiFiActive() ? "1" : "2");

		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		String databasePath = getFilesDir().getAbsolutePath() + "/webcache";
		settings.setDatabasePath(databasePath);
		settings.setAppCachePath(databasePath);
		settings.setAppCacheEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		JsInterface jsInterface = new JsInterface(this, from, itemId);
		webView.addJavascriptInterface(jsInterface, "Android");
		PageWebViewClient pageWebViewClient = new PageWebViewClient(this);
		webView.setWebViewClient(pageWebViewClient);
	}

	private ValueCallback uploadCallback;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 hands a picked Uri to the waiting uploadCallback; a cancelled result or
		// missing data delivers null, and the callback is cleared so it answers only once.
		if (requestCode == 1) {
			if (uploadCallback != null) {
				Uri result = data == null || resultCode != RESULT_OK ? null : data
						.getData();
				uploadCallback.onReceiveValue(result);
				uploadCallback = null;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_activities);
		// Extras must be read and views bound before initWebView, which needs url and closeIv, and
		// loadPage must run last so it loads the rewritten url.
		loadIntentExtras();
		initViews();
		initWebView();
		loadPage();
	}

	@Override
	protected void onDestroy() {
		// State and on-disk caches are cleared before destroy(), because the view cannot be used
		// after it; webView is then null, so nothing may touch it afterwards.
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
		webView.clearMatches();
		clearWebCache();
		webView.destroy();
		webView = null;
		super.onDestroy();
	}
}
