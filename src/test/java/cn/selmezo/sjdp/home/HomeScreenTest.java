/*
 * Covers the home screen: the paged project list with its header and footer rows, double-back
 * exit, the sliding left and right panels, browse history, panel links, offline start from cache
 * with reload when the network returns, and the update offer. Lists are read through
 * `projectList`, which waits for server rows. Paging is driven by `scrollToEnd`, which reproduces
 * what a user's scroll would report to the list's listener. Some tests build the activity with
 * their own `ActivityController` so they can pause and resume it around another screen.
 */
package cn.selmezo.sjdp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import server.BackendServer;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.LowVersionHomePageActivity;
import cn.selmezo.sjdp.activity.creator.CreatorBBSActivity;
import cn.selmezo.sjdp.activity.creator.CreatorCollegeActivity;
import cn.selmezo.sjdp.activity.greatevent.GreatEventActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.widget.LeftRightSlideLayout;

/** The home screen and its side panels. */
public class HomeScreenTest extends HomeScreens {

	/**
	 * Waits for more than two adapter rows, because the header and footer alone already count as
	 * two.
	 */
	private static ListView projectList(android.app.Activity home) {
		ListView list = (ListView) home.findViewById(R.id.home_page_main_lv);
		waitFor(() -> list.getAdapter().getCount() > 2);
		return list;
	}

	/**
	 * Reads and consumes the next started intent, so calling it after each click checks each
	 * launch in order.
	 */
	private static String started(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void homeListShowsTheServerProjectsAndOpensOne() {
		HomePageActivity home = home();
		ListView list = projectList(home);
		// header + the first page of 10 + footer
		assertEquals(12, list.getAdapter().getCount());
		View row = rowWith(list, "麻辣香锅");
		assertEquals("3点评", text(row, R.id.main_list_item_reply_tv));
		row.performClick();
		Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("pid"));
	}

	@Test
	public void scrollingToTheEndLoadsPagesUntilTheServerHasNoMore() {
		HomePageActivity home = home();
		ListView list = projectList(home);
		scrollToEnd(list);
		waitFor(() -> list.getAdapter().getCount() == 14);
		scrollToEnd(list);
		View footer = row(list, 13);
		waitFor(() -> texts(footer).contains("没有更多的数据了"));
		assertEquals(14, list.getAdapter().getCount());
	}

	@Test
	public void aFailedPageLoadIsRetriedFromTheFooter() {
		HomePageActivity home = home();
		ListView list = projectList(home);
		// Keeps the port so the restarted server is reachable at the same address the app already
		// uses.
		int port = server.httpPort();
		server.stop();
		scrollToEnd(list);
		// With the server down, page 2 fails and the footer at position 11 (after header and ten
		// rows) shows the retry text; clicking it after the restart loads the page.
		View footer = row(list, 11);
		waitFor(() -> texts(footer).contains("加载失败，点我重新加载"));
		server = BackendServer.start(port, 0);
		footer.performClick();
		waitFor(() -> list.getAdapter().getCount() == 14);
	}

	/**
	 * Selects the last row and waits until it is actually visible. It then hands the list's own
	 * scroll listener an idle state, because that listener decides whether to load the next page.
	 */
	private static void scrollToEnd(ListView list) {
		list.setSelection(list.getAdapter().getCount() - 1);
		waitFor(() -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void backTwiceLeavesTheApp() {
		HomePageActivity home = home();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and only shows the exit hint; the second press finishes
		// the activity.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出客户端", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing());
	}

	@Test
	public void menuOpensTheLeftPanelAndBackOrTheTitleIconReturns() {
		HomePageActivity home = home();
		LeftRightSlideLayout slide = (LeftRightSlideLayout) home.findViewById(R.id.homepage_main_lrsl);
		home.findViewById(R.id.vhomepage_menu_btn).performClick();
		// The slide layout reports 1 after the menu button, 2 after the settings button and 0 once
		// back or the title icon returns to the main view.
		waitFor(() -> slide.getCurrentView() == 1);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> slide.getCurrentView() == 0);
		home.findViewById(R.id.vhomepage_setting_btn).performClick();
		waitFor(() -> slide.getCurrentView() == 2);
		home.findViewById(R.id.title_left_iv).performClick();
		waitFor(() -> slide.getCurrentView() == 0);
	}

	@Test
	public void browsedProjectsAreListedOnTheLeftAndCanBeCleared() {
		// Clears the browse history first so the record list holds only this test's visit.
		ProjectDetailActivity.clearBrowseHistory();
		UserPreferences.setFirstStart(false);
		// Built by hand so the home screen can be paused while the detail screen records the
		// visit, then resumed so it shows the new record.
		ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
		HomePageActivity home = c.get();
		projectList(home);
		rowWith((ListView) home.findViewById(R.id.home_page_main_lv), "麻辣香锅").performClick();
		Intent detail = shadowOf(home).getNextStartedActivityForResult().intent;
		c.pause();
		launch(ProjectDetailActivity.class, detail);
		waitFor(() -> !ProjectDetailActivity.getBrowseHistory().isEmpty());
		c.resume();

		ListView records = (ListView) home.findViewById(R.id.browse_record_lv);
		View record = rowWith(records, "麻辣香锅");
		record.performClick();
		Intent again = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals("101", again.getStringExtra("pid"));

		home.findViewById(R.id.clear_browse_record_btn).performClick();
		assertEquals("清除浏览记录成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, records.getAdapter().getCount());
	}

	@Test
	public void leftPanelLinksOpenForumCollegeAndEvents() {
		HomePageActivity home = home();
		home.findViewById(R.id.creator_bbs_ll).performClick();
		assertEquals(CreatorBBSActivity.class.getName(), started(home));
		home.findViewById(R.id.creator_college_ll).performClick();
		assertEquals(CreatorCollegeActivity.class.getName(), started(home));
		home.findViewById(R.id.big_bang_record_ll).performClick();
		assertEquals(GreatEventActivity.class.getName(), started(home));
	}

	@Test
	public void rightPanelShowsTheLoginFormWhenLoggedOut() {
		HomePageActivity home = home();
		assertNotNull(home.findViewById(R.id.login_phone_et));
		assertNull(home.findViewById(R.id.mine_nickname_tv));
	}

	@Test
	public void rightPanelShowsTheUserHeaderWhenLoggedIn() {
		signIn();
		HomePageActivity home = home();
		assertNull(home.findViewById(R.id.login_phone_et));
		assertEquals("张三", text(home.getWindow().getDecorView(), R.id.mine_nickname_tv));
	}

	/**
	 * Removing both the Wi-Fi and the mobile network info makes the app start offline. The list
	 * then comes from the cache, seen through the `fromCache` flag of the enclosing
	 * `HomePageView`.
	 */
	@Test
	public void returningNetworkReloadsTheListFromTheServer() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		HomePageActivity home = home();
		ListView list = (ListView) home.findViewById(R.id.home_page_main_lv);
		android.view.ViewParent parent = list.getParent();
		// Walks up the parents until it reaches the `HomePageView`, because the list sits several
		// layouts below it.
		while (!(parent instanceof cn.selmezo.sjdp.widget.HomePageView)) {
			parent = parent.getParent();
		}
		cn.selmezo.sjdp.widget.HomePageView view = (cn.selmezo.sjdp.widget.HomePageView) parent;
		waitFor(() -> view.fromCache && list.getAdapter().getCount() == 12);

		NetworkInfo on = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, on);
		shadowOf(cm).setActiveNetworkInfo(on);
		// The connectivity broadcast after restoring a connected Wi-Fi makes the view reload from
		// the server. The count stays 12, so only the cleared flag shows the reload.
		home.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		waitFor(() -> !view.fromCache && list.getAdapter().getCount() == 12);
	}

	@Test
	public void aNewerServerVersionOffersTheApkDownload() {
		HomePageActivity home = home();
		// The update dialog appears asynchronously once the version check answers, so the test
		// waits for it to be both present and showing.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检查到新版本", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
		// Accepting the offer queues exactly one `DownloadManager` request, whose URI is the APK
		// link served by the backend.
		waitFor(() -> shadowOf(dm).getRequestCount() == 1);
		assertEquals("http://app.server.example/svc/download/app-2.1.0.apk",
				shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
	}

	@Test
	public void noUpdateCheckWhenItIsTurnedOff() {
		UserPreferences.setCheckUpdateEnabled(false);
		HomePageActivity home = home();
		// Waiting for the list gives the startup requests time to finish, so a missing dialog
		// means no check was made.
		projectList(home);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void lowVersionHomeShowsTheServerProjectsAndOpensTheLeftDrawer() {
		LowVersionHomePageActivity home = launch(LowVersionHomePageActivity.class, null);
		assertTrue(texts(rowWith(projectList(home), "麻辣香锅")).contains("麻辣香锅、冒菜"));
		home.findViewById(R.id.vhomepage_menu_btn).performClick();
		DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.main_drawer);
		View decor = home.getWindow().getDecorView();
		Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// the drawer slides as frames are drawn
		waitFor(() -> {
			decor.draw(frame);
			return drawer.isDrawerOpen(home.findViewById(R.id.left_fl));
		});
		// With nobody signed in, the settings button of the low-version home starts the login
		// screen.
		home.findViewById(R.id.vhomepage_setting_btn).performClick();
		assertEquals(LoginActivity.class.getName(), started(home));
	}
}
