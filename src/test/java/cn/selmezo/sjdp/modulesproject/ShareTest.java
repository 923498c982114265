package cn.selmezo.sjdp.modulesproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.other.ShareActivity;

/** modules/other/ShareActivity: the share panel (WeChat friend/moments, QZone, Weibo) and its close. */
public class ShareTest extends ModulesTestBase {
	ActivityController<ShareActivity> controller;

	/** The panel as a web page opens it, once its window has focus (the panel slides in). */
	ShareActivity open(String imageUrl) {
		Intent i = new Intent().putExtra("from", "web").putExtra("id", "809").putExtra("title", "加盟展")
				.putExtra("summary", "5月18日").putExtra("sharedUrl", "http://www.appserver.example/cms/article/809.html")
				.putExtra("imageUrl", imageUrl);
		controller = Robolectric.buildActivity(ShareActivity.class, i).setup();
		ShareActivity a = controller.get();
		a.onWindowFocusChanged(true);
		assertEquals(View.VISIBLE, a.findViewById(R.id.share_container_ll).getVisibility());
		return a;
	}

	static void idle(long ms) {
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps a channel; the panel shares, slides out and closes; returns the share's analytics record. */
	String share(ShareActivity a, int channel) {
		a.findViewById(channel).performClick();
		waitFor(a::isFinishing);
		assertEquals(View.GONE, a.findViewById(R.id.share_container_ll).getVisibility());
		assertEquals("46", lastAction().getActionId());
		return lastAction().getContent();
	}

	@Test
	public void weChatFriendShareClosesThePanel() {
		assertEquals("0;web;809", share(open(""), R.id.share_wx_tv));
	}

	@Test
	public void weChatMomentsShareClosesThePanel() {
		assertEquals("1;web;809", share(open(""), R.id.share_pyq_tv));
	}

	@Test
	public void qzoneShareLoadsTheImageWithADialogFirst() {
		ShareActivity a = open("http://www.appserver.example/service/upload/item/101.jpg");
		a.findViewById(R.id.share_qzone_tv).performClick();
		Dialog loading = ShadowDialog.getLatestDialog(); // shown until the image is there (at once when cached)
		assertTrue(loading instanceof android.app.ProgressDialog);
		waitFor(a::isFinishing);
		assertFalse(loading.isShowing());
		assertEquals("2;web;809", lastAction().getContent());
	}

	@Test
	public void weiboShareGoesOnWithoutItsImageAndReportsTheClientsAnswer() {
		ShareActivity a = open("http://www.appserver.example/none.jpg");
		assertEquals("3;web;809", share(a, R.id.share_xlwb_tv));
		controller.newIntent(new Intent()); // the Weibo client's answer comes back to the panel
		assertEquals("新浪微博分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closeAndBackSlideThePanelOutButNotBeforeItIsShown() {
		ShareActivity a = launch(ShareActivity.class, new Intent());
		a.findViewById(R.id.share_close_iv).performClick();
		idle(1000);
		assertFalse(a.isFinishing());
		a.onWindowFocusChanged(true);
		a.findViewById(R.id.share_close_iv).performClick();
		waitFor(a::isFinishing);
		ShareActivity b = open("");
		assertTrue(b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		waitFor(b::isFinishing);
	}

	@Test
	public void withoutExtrasTheRecordHasEmptyFromAndId() {
		ShareActivity a = launch(ShareActivity.class, new Intent());
		a.onWindowFocusChanged(true);
		assertEquals("0;;", share(a, R.id.share_wx_tv));
	}
}
