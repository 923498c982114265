package cn.selmezo.sjdp.modulesproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.home.ActivitiesActivity;
import cn.selmezo.sjdp.modules.home.entity.ChoicenessActivityBean;
import cn.selmezo.sjdp.modules.other.ShareActivity;
import cn.selmezo.sjdp.modules.other.WebActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/** modules/other/WebActivity and modules/home/ActivitiesActivity: a web page with a share bridge. */
public class WebPagesTest extends ModulesTestBase {

	static ShadowWebView web(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.activities_wv));
	}

	/** Progress and title the page reports show in the bar; the close button ends the screen. */
	static void progressTitleAndClose(Activity a) {
		WebView view = a.findViewById(R.id.activities_wv);
		ProgressBar bar = a.findViewById(R.id.web_load_pb);
		// Progress below 100 sets the bar's value and keeps it visible. Reaching 100 hides it with
		// GONE.
		web(a).getWebChromeClient().onProgressChanged(view, 40);
		assertEquals(40, bar.getProgress());
		assertEquals(View.VISIBLE, bar.getVisibility());
		web(a).getWebChromeClient().onProgressChanged(view, 100);
		assertEquals(View.GONE, bar.getVisibility());
		web(a).getWebChromeClient().onReceivedTitle(view, "加盟展");
		assertEquals("加盟展", text(a.getWindow().getDecorView(), R.id.wb_top_titleTv));
		// a link stays in the page
		assertTrue(web(a).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.appserver.example/cms/article/810.html"));
		// The override returns true and loads the link into the same view, as the last loaded URL
		// shows.
		assertEquals("http://www.appserver.example/cms/article/810.html", web(a).getLastLoadedUrl());
		a.findViewById(R.id.wb_top_closeIv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void webPageLoadsWithTheClientParametersAndCloses() {
		// The stored user id becomes the userId parameter of the loaded URL.
		UserPreferences.setUserId("1");
		WebActivity a = launch(WebActivity.class, new Intent().putExtra("url", "www.appserver.example/cms/article/809.html?x=1"));
		String url = web(a).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://www.appserver.example/cms/article/809.html?x=1&type=1&userId=1&sysVersion=35&deviceId="));
		assertTrue(url, url.contains("&networkMode="));
		progressTitleAndClose(a);
	}

	@Test
	public void webPageShareLinkAndBridgeOpenTheSharePanel() {
		WebActivity a = launch(WebActivity.class, new Intent().putExtra("url", "https://www.appserver.example/a.html")
				.putExtra("from", "article").putExtra("id", "809"));
		// An existing https scheme is kept. With no query in the address, the parameters begin
		// with "?".
		assertTrue(web(a).getLastLoadedUrl().startsWith("https://www.appserver.example/a.html?type=1&"));
		WebView view = a.findViewById(R.id.activities_wv);
		web(a).getWebViewClient().shouldOverrideUrlLoading(view, "share://www.appserver.example/s.html?aid=809"
				+ "&title=%E5%8A%A0%E7%9B%9F%E5%B1%95&summary=5%E6%9C%88&imageUrl=http%3A%2F%2Fi.example%2F1.jpg");
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("www.appserver.example/s.html?aid=809", share.getStringExtra("sharedUrl"));
		assertEquals("加盟展 5月 http://i.example/1.jpg article 809", share.getStringExtra("title") + " "
				+ share.getStringExtra("summary") + " " + share.getStringExtra("imageUrl") + " "
				+ share.getStringExtra("from") + " " + share.getStringExtra("id"));
		// a share link without parameters opens nothing
		web(a).getWebViewClient().shouldOverrideUrlLoading(view, "share://www.appserver.example/s.html");
		// With no query parameters, nothing is started, so the queue of started activities stays
		// empty.
		assertNull(shadowOf(a).getNextStartedActivity());
		// the page's script calls the bridge
		Intent js = jsShare(a, "标题", "摘要", "http://www.appserver.example/b.html", "http://i.example/2.jpg");
		assertEquals("标题 http://www.appserver.example/b.html article", js.getStringExtra("title") + " "
				+ js.getStringExtra("sharedUrl") + " " + js.getStringExtra("from"));
	}

	/** window.Android.share(...) as the page's script calls it: the Intent it starts. */
	static Intent jsShare(Activity a, String... args) {
		// The bridge object's class is not known to the test, so share(String, String, String,
		// String) is looked up by reflection.
		Object bridge = web(a).getJavascriptInterface("Android");
		try {
			java.lang.reflect.Method m = bridge.getClass().getMethod("share", String.class, String.class, String.class, String.class);
			// This lets the call go through even when the bridge's class is not public.
			m.setAccessible(true);
			m.invoke(bridge, (Object[]) args);
		} catch (ReflectiveOperationException e) {
			// A missing method or a failing call becomes an AssertionError, so the test fails
			// instead of passing silently.
			throw new AssertionError(e);
		}
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		return share;
	}

	@Test
	public void activityPageLoadsSharesWithItsIdAndCloses() {
		ChoicenessActivityBean bean = new ChoicenessActivityBean();
		bean.setId("77");
		bean.setUrl("www.appserver.example/cms/article/810.html");
		ActivitiesActivity a = launch(ActivitiesActivity.class, new Intent().putExtra("ChoicenessActivityBean", bean));
		assertTrue(web(a).getLastLoadedUrl().startsWith("http://www.appserver.example/cms/article/810.html?type=1&userId="));
		// An empty image argument is accepted. from is this activity's class name, and id is the
		// bean's id, not an intent extra.
		Intent share = jsShare(a, "沙龙", "第12期", "http://www.appserver.example/s.html", "");
		assertEquals(ActivitiesActivity.class.getName() + " 77 沙龙 第12期", share.getStringExtra("from") + " "
				+ share.getStringExtra("id") + " " + share.getStringExtra("title") + " " + share.getStringExtra("summary"));
		progressTitleAndClose(a);
	}
}
