/*
 * Tests the share panel a web page opens, and sharing from an article screen. open() builds the
 * panel with a web page's extras and gives it window focus, which shows the panel. share() taps a
 * channel, waits for the panel to close and returns the cached analytics content, which takes the
 * form channel;from;id. The answers then come back three ways: weChatAnswer launches the started
 * intent as WXEntryActivity, QQ's answer is an activity result and Weibo's a new intent. The last
 * test checks that close and back do nothing until the panel has been shown.
 */
package cn.selmezo.sjdp.modulesproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.modules.college.activities.ArticleContentActivity;
import cn.selmezo.sjdp.modules.other.ShareActivity;
import cn.selmezo.sjdp.wxapi.WXEntryActivity;

/**
 * modules/other/ShareActivity: the share panel (WeChat friend/moments, QZone, Weibo), the answers
 * that come back, and its close; and widget/ShareView from an article to WeChat.
 */
public class ShareTest extends ModulesTestBase {
	ActivityController<ShareActivity> controller;

	/** The panel as a web page opens it, once its window has focus (the panel slides in). */
	ShareActivity open(String imageUrl) {
		Intent i = new Intent().putExtra("from", "web").putExtra("id", "809").putExtra("title", "加盟展")
				.putExtra("summary", "5月18日").putExtra("sharedUrl", "http://www.appserver.example/cms/article/809.html")
				.putExtra("imageUrl", imageUrl);
		controller = Robolectric.buildActivity(ShareActivity.class, i).setup();
		ShareActivity a = controller.get();
		// The panel is shown only once the window has focus; without this call it stays hidden, as
		// the last test shows.
		a.onWindowFocusChanged(true);
		assertEquals(View.VISIBLE, a.findViewById(R.id.share_container_ll).getVisibility());
		return a;
	}

	static void idle(long ms) {
		// Moves the main looper's clock on by the given time without waiting on any condition.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps a channel; the panel shares, slides out and closes; returns the share's analytics record. */
	String share(ShareActivity a, int channel) {
		a.findViewById(channel).performClick();
		waitFor(a::isFinishing);
		assertEquals(View.GONE, a.findViewById(R.id.share_container_ll).getVisibility());
		assertEquals("46", lastAction().getActionId());
		// The content is channel index, origin and id joined by semicolons: WeChat friend 0,
		// moments 1, QZone 2 and Weibo 3, so a friend share from web page 809 gives "0;web;809".
		return lastAction().getContent();
	}

	/** WeChat's answer, started by the share, as WeChat hands it to the app's WXEntryActivity. */
	static WXEntryActivity weChatAnswer(android.app.Activity from, int errCode) {
		Intent answer = shadowOf(from).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		// Only a non-zero code is put into the intent; with 0 the started intent goes to
		// WXEntryActivity unchanged.
		if (errCode != 0)
			answer.putExtra("errCode", errCode);
		return launch(WXEntryActivity.class, answer);
	}

	@Test
	public void weChatFriendShareClosesThePanelAndTheAnswerIsShown() {
		ShareActivity a = open("");
		assertEquals("0;web;809", share(a, R.id.share_wx_tv));
		WXEntryActivity w = weChatAnswer(a, 0);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(w.isFinishing());
	}

	@Test
	public void momentsShareCancelledInWeChatSaysSo() {
		ShareActivity a = open("");
		assertEquals("1;web;809", share(a, R.id.share_pyq_tv));
		weChatAnswer(a, -2); // the user backed out in WeChat
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void qzoneShareLoadsTheImageWithADialogFirstAndQqAnswers() {
		ShareActivity a = open("http://www.appserver.example/service/upload/item/101.jpg");
		a.findViewById(R.id.share_qzone_tv).performClick();
		// The progress dialog stays up while the image loads and is dismissed before the panel
		// closes.
		Dialog loading = ShadowDialog.getLatestDialog(); // shown until the image is there (at once when cached)
		assertTrue(loading instanceof android.app.ProgressDialog);
		waitFor(a::isFinishing);
		assertFalse(loading.isShowing());
		assertEquals("2;web;809", lastAction().getContent());
		// QQ is started for a result, and returning RESULT_OK to the panel produces the success
		// toast.
		Intent qq = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(qq, Activity.RESULT_OK, new Intent());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weiboShareWithoutASignedInUserIsCancelled() {
		// With the property cleared, no Weibo user is signed in and the share ends in the cancel
		// toast.
		System.clearProperty("stub.weibo.user");
		ShareActivity a = open("http://www.appserver.example/none.jpg");
		assertEquals("3;web;809", share(a, R.id.share_xlwb_tv));
		// Weibo's answer reaches the panel as a new intent through the controller, not as an
		// activity result.
		controller.newIntent(shadowOf(a).getNextStartedActivity()); // the Weibo client's answer
		assertEquals("新浪微博取消分享", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void articleSharePanelSendsToWeChat() {
		ArticleBean b = new ArticleBean();
		b.articleId = "809";
		b.name = "2024春季连锁加盟展";
		b.url = "www.appserver.example/cms/article/809.html";
		ArticleContentActivity article = launch(ArticleContentActivity.class,
				new Intent().putExtra("artbean", b));
		article.findViewById(R.id.title_right_iv).performClick();
		// The right title icon opens a popup whose share icon shows the share grid; its first cell
		// starts the WeChat share.
		article.findViewById(R.id.comment_popup_share_iv).performClick();
		GridView grid = article.findViewById(R.id.share_gv);
		grid.getAdapter().getView(0, null, grid).performClick();
		weChatAnswer(article, 0);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closeAndBackSlideThePanelOutButNotBeforeItIsShown() {
		ShareActivity a = launch(ShareActivity.class, new Intent());
		// Before the window has focus, the close tap is ignored even after a second of looper
		// time.
		a.findViewById(R.id.share_close_iv).performClick();
		idle(1000);
		assertFalse(a.isFinishing());
		a.onWindowFocusChanged(true);
		a.findViewById(R.id.share_close_iv).performClick();
		waitFor(a::isFinishing);
		ShareActivity b = open("");
		// The back key is consumed, and the panel slides out before the activity finishes.
		assertTrue(b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		waitFor(b::isFinishing);
	}
}
