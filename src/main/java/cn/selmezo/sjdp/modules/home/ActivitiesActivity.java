/*
 * Shows the web page for one activity item passed in the launching intent, in a WebView with a
 * close button, a title and a progress bar. onCreate runs a fixed order: read the item, bind the
 * views, configure the WebView and build the URL, then load it. setupWebView needs both the item
 * and the bound views. Page scripts reach the activity through a bridge named "Android", and file
 * picks return through onActivityResult to a pending callback. On destroy the WebView's state is
 * cleared and its cache databases and folders on disk are deleted.
 */
package cn.selmezo.sjdp.modules.home;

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
import cn.selmezo.sjdp.modules.home.entity.ChoicenessActivityBean;
import cn.selmezo.sjdp.modules.other.ShareActivity;
import cn.selmezo.sjdp.util.DeviceInfo;

import com.fennolio.bal.util.ConnectivityUtil;
import com.fennolio.bal.util.PackageUtil;
import com.fennolio.bal.util.TelephoneUtil;

import java.io.File;

public class ActivitiesActivity extends SwipeBackActivity {
	ProgressBar progressBar;
	private ImageView closeButton;
	TextView titleView;
	private WebView webView;
	private String pageUrl;
	/**
	 * Pending file-chooser callback. onActivityResult answers it once and then clears it, so later
	 * results with request code 1 are ignored until it is set again.
	 */
	private ValueCallback uploadCallback;
	private ChoicenessActivityBean activityBean;

	/**
	 * 打开分享系统窗口
	 */
	final void openShare(String title, String summary, String sharedUrl, String imageUrl) {
		Intent intent = new Intent(getApplicationContext(), ShareActivity.class);
		intent.putExtra("from", ActivitiesActivity.class.getName());
		// Reads the item loaded in onCreate, so activityBean must already be set when this runs.
		intent.putExtra("id", activityBean.getId());
		intent.putExtra("title", title);
		intent.putExtra("summary", summary);
		intent.putExtra("sharedUrl", sharedUrl);
		intent.putExtra("imageUrl", imageUrl);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * get ChoicenessActivityBean
	 */
	private void initActivityBean() {
		// When the extra is absent, activityBean keeps its previous value, which is null on a
		// fresh start. Later steps read it and expect it to be set.
		if (getIntent() != null && getIntent().getSerializableExtra("ChoicenessActivityBean") != null) {
			activityBean = (ChoicenessActivityBean) getIntent().getSerializableExtra("ChoicenessActivityBean");
		}
	}

	/**
	 * 清除缓存
	 */
	private void clearWebCache() {
		// 清理Webview缓存数据库
		try {
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// WebView生成的缓存文件的地址
		File webViewCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
		// The first path is the same folder that setupWebView gives the WebView as its database
		// and app cache path.
		File webViewCacheDir1 = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
		// 删除webviewCache的所有缓存
		if (webViewCacheDir1.exists()) {
			deleteRecursively(webViewCacheDir1);
		}
		// 删除webcache 缓存目录
		if (webViewCacheDir.exists()) {
			deleteRecursively(webViewCacheDir);
		}
	}

	/**
	 * 递归删除 文件/文件夹
	 */
	public void deleteRecursively(File fileOrDirectory) {
		if (fileOrDirectory.exists()) {
			if (fileOrDirectory.isFile()) {
				fileOrDirectory.delete();
			} else if (fileOrDirectory.isDirectory()) {
				File[] childFile = fileOrDirectory.listFiles();
				File[] tempFile = childFile;
				for (int i = 0; i < tempFile.length; i++) {
					deleteRecursively(tempFile[i]);
				}
			}
			// Children are deleted first, so by this point a directory is empty and can be
			// removed. For a plain file this repeats the earlier delete.
			fileOrDirectory.delete();
		}
	}

	protected void bindViews() {
		this.webView = (WebView) findViewById(R.id.activities_wv);
		progressBar = (ProgressBar) findViewById(R.id.web_load_pb);
		// Fixes the bar's range at 0 to 100, the same scale as a percentage of page load.
		progressBar.setMax(100);
		closeButton = (ImageView) findViewById(R.id.wb_top_closeIv);
		titleView = (TextView) findViewById(R.id.wb_top_titleTv);
	}

	protected void loadPage() {
		this.webView.loadUrl(this.pageUrl);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	protected void setupWebView() {
		closeButton.setOnClickListener(new CloseClickListener(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ChromeClient(this));
		// 获取网址
		this.pageUrl = activityBean.getUrl();
		if (!this.pageUrl.startsWith("http://") && !this.pageUrl.startsWith("https://")) {
			this.pageUrl = "http://" + this.pageUrl;
		}
		// 拼接参数
		this.pageUrl = this.pageUrl + "?type=1&userId=" + UserPreferences.getUserId() + "&sysVersion=" + android.os.Build.VERSION.SDK_INT
				+ "&deviceId=" + TelephoneUtil.getImei() + "&appVersion=" + PackageUtil.getAppVersionName() + "&channel="
				+ DeviceInfo.getChannelId(this) + "&networkMode=" + (ConnectivityUtil.isWiFiActive() ? "1" : "2");
		WebSettings webSettings = this.webView.getSettings();
		// 缩放控制
		webSettings.setBuiltInZoomControls(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 自适应
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// 缓存
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
		webSettings.setDatabasePath(cacheDirPath);
		webSettings.setAppCachePath(cacheDirPath);
		webSettings.setAppCacheEnabled(true);

		// Gives page scripts access to this activity and the current item through the global
		// object Android.
		webView.addJavascriptInterface(new JsBridge(this, activityBean), "Android");
		// 处理跳转
		webView.setWebViewClient(new WebClient(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 请求码 1：文件选择结果
		if (requestCode == 1 && uploadCallback != null) {
			// A cancelled pick or a missing intent still delivers null, so the waiting chooser
			// always gets an answer.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			uploadCallback.onReceiveValue(result);
			uploadCallback = null;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_activities);

		initActivityBean();
		bindViews();
		setupWebView();
		loadPage();
	}

	@Override
	protected void onDestroy() {
		// These calls must run while the view still exists. The field is set to null afterwards,
		// so nothing may use webView once onDestroy has run.
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
		webView.clearMatches();
		clearWebCache();
		webView = null;
		super.onDestroy();
	}
}
