/*
 * Checks startup behaviour. The application restarts `SystemService` on every minute tick, and the
 * welcome screen starts that service. Once created, the service installs a crash handler that logs
 * and passes crashes on. The game guide and the image guide both lead to the home screen. The
 * crash test swaps the process-wide default uncaught exception handler, so it always restores the
 * earlier one. Tests that create the service destroy it again before ending.
 */
package cn.selmezo.sjdp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.GameGuideActivity;
import cn.selmezo.sjdp.activity.GuideActivity;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.WelcomeActivity;
import cn.selmezo.sjdp.app.QDApplication;
import cn.selmezo.sjdp.service.SystemService;
import cn.selmezo.sjdp.util.UserPreferences;

/** App init, the uninstall watcher, the game guide, the image guide. */
public class StartScreensTest extends HomeScreens {

	@Test
	public void theApplicationRestartsTheSystemServiceOnTheMinuteTick() {
		QDApplication app = (QDApplication) RuntimeEnvironment.getApplication();
		// The application registers itself as the shared instance when it starts.
		assertEquals(app, QDApplication.getInstance());
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// Idling the main looper delivers the tick broadcast, whose receiver then starts the
		// service.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(SystemService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void welcomeStartsTheServiceThatArmsTheUninstallWatcher() {
		// Resets the static field before the welcome screen runs, so an earlier test's value does
		// not carry over.
		SystemService.uninstallCode = -1;
		UserPreferences.setFirstStart(false);
		WelcomeActivity welcome = launch(WelcomeActivity.class, null);
		awaitNextStarted(welcome);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(SystemService.class.getName(), service.getComponent().getClassName());
		// Creates the service from the intent the welcome screen sent; `getInstance` is non-null
		// after `create`.
		ServiceController<SystemService> running = Robolectric.buildService(SystemService.class, service).create();
		assertNotNull(SystemService.getInstance());
		running.destroy();
	}

	@Test
	public void aCrashAfterTheServiceStartsIsLoggedAndHandedOn() throws InterruptedException {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> handedOn = new ArrayList<>();
		// Collects whatever the service's handler passes on, so the test can see the same
		// exception arrive.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
		try {
			// Creating the service installs its handler in place of the collecting one; destroying
			// it right away leaves that handler in place.
			Robolectric.buildService(SystemService.class).create().destroy();
			RuntimeException crash = new IllegalStateException("task crash");
			Thread task = new Thread(() -> {
				throw crash;
			});
			task.start();
			task.join();
			assertEquals(Collections.singletonList(crash), handedOn);
			// The service logs the crash message under its own tag before passing the exception
			// on.
			assertTrue(ShadowLog.getLogsForTag("SystemService").get(0).msg.contains("task crash"));
		} finally {
			// Restores the original handler even when an assertion fails, so later tests see the
			// usual behaviour.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void gameGuideLeavesForHomeOnBackOrWhenShownAgain() {
		GameGuideActivity game = launch(GameGuideActivity.class, null);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(HomePageActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		// A fresh guide that gains focus and is then paused and resumed starts the home screen
		// again.
		ActivityController<GameGuideActivity> c = Robolectric.buildActivity(GameGuideActivity.class).setup();
		c.windowFocusChanged(true);
		c.pause().resume();
		assertEquals(HomePageActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void imageGuideLastPageOpensHome() {
		GuideActivity guide = launch(GuideActivity.class, null);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
		assertEquals(3, pager.getAdapter().getCount());
		// Jumps without animation; the wait lets the pager add its page views.
		pager.setCurrentItem(2, false);
		waitFor(() -> pager.getChildCount() > 0);
		View last = null;
		// Only the last guide page has a click listener; the loop keeps the last child that has
		// one.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				last = pager.getChildAt(i);
			}
		}
		last.performClick();
		assertEquals(HomePageActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
	}
}
