/*
 * Shared helpers for the project-area tests, built on AppTestBase's launch, await and
 * awaitNextStarted. They log a user in by writing UserPreferences directly, advance Robolectric's
 * main looper so delayed messages and animations run, tap views with real touch events, switch the
 * reported network state, and call the test server directly to prepare or read back its data. The
 * screen helpers launch an activity and then poll with waitFor or await until its content has
 * arrived, so callers receive a screen that is ready to use.
 */
package cn.selmezo.sjdp.project;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/** Shared steps of the project-area tests: a logged-in user, screens reached as the app reaches them. */
public abstract class ProjectTestBase extends AppTestBase {

	/**
	 * nineoldandroids keeps running animators in static lists; one left there by an earlier test
	 * (its frame message went with that test's main looper) stops this test's animations advancing.
	 */
	@org.junit.Before
	public void dropAnimatorsOfEarlierTests() {
		// As a JUnit @Before in the superclass, this runs before every subclass test and ahead of
		// the subclass's own @Before methods.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
	}

	/** What login/LoginMessageHandler stores for 张三 (user 1). */
	static void loginZhang() {
		// Only preferences are written and no login request reaches the server, so the server's
		// record for user 1 stays as it was seeded.
		UserPreferences.setLogin(true);
		UserPreferences.setUserId("1");
		UserPreferences.setNickname("张三");
		UserPreferences.setPhoneNum("13800000001");
		UserPreferences.setPortrait("http://www.appserver.example/service/custom/protrait/1.jpg");
	}

	/** Like await, but the main looper's clock moves on too, so delayed messages and animations run. */
	static void waitFor(java.util.function.BooleanSupplier condition) {
		// The limit is 15000 ms of wall-clock time. Each round moves the looper clock 50 ms and
		// sleeps 10 ms of real time, so background threads such as network calls get time to post
		// their results before the condition is checked again.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			idleFor(50);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Home screen, then a tap on list row n: returns the Intent the home list starts. */
	static Intent detailIntentFromHome(int row) {
		HomePageActivity home = launch(HomePageActivity.class, null);
		ListView list = home.findViewById(R.id.home_page_main_lv);
		// The wait needs at least headers + row + 2 items. For example, with 1 header and row 0
		// the count must exceed 2, so the requested row and one item after it are present.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + row + 1);
		ListAdapter adapter = list.getAdapter();
		View item = adapter.getView(list.getHeaderViewsCount() + row, null, list);
		item.performClick();
		return awaitNextStarted(home);
	}

	/** The detail screen of a project, started with the extras its starters put, once loaded. */
	static ProjectDetailActivity openDetail(String pid, String title) {
		Intent intent = new Intent().putExtra("title", title).putExtra("pid", pid);
		ProjectDetailActivity detail = launch(ProjectDetailActivity.class, intent);
		// The detail body becoming visible is taken as the sign that the project's data has
		// arrived.
		await(() -> detail.findViewById(R.id.project_detail_body_sv).getVisibility() == View.VISIBLE);
		return detail;
	}

	/** A finger tap in the middle of a view (PressedLayout reacts to touches, not to performClick). */
	static void tap(View v) {
		// Pending main-looper work runs first so the view has been laid out. Otherwise its width
		// and height are still 0 and the touch lands at 0,0.
		shadowOf(Looper.getMainLooper()).idle();
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		// DOWN and UP share the same down time t, and UP comes 50 ms later, making a short tap
		// rather than a long press.
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Takes wifi and mobile data down (false) or up again (true), as the phone would report them. */
	static void setOnline(boolean on) {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
				.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// Both wifi and mobile are set, so whichever network type the app checks reports the same
		// state.
		for (int type : new int[] { android.net.ConnectivityManager.TYPE_WIFI, android.net.ConnectivityManager.TYPE_MOBILE })
			shadowOf(cm).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
					on ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED));
	}

	/** Runs the main looper's delayed tasks (handler postDelayed, animations). */
	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A call to the replacement server made as another client would (to set up or read back its state). */
	static String call(String url, String... keyValues) {
		// With no fields the call is a GET; otherwise the arguments are read as key/value pairs
		// and posted as a form. An odd count throws ArrayIndexOutOfBoundsException at the last
		// key, and a repeated key keeps its last value.
		if (keyValues.length == 0)
			return HttpUtil.get(url);
		Map<String, String> form = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2)
			form.put(keyValues[i], keyValues[i + 1]);
		return HttpUtil.post(url, form);
	}

	static final String API = "http://www.appserver.example/service/api/v1/";

	/** A root comment on a project, posted by another user before the screen opens. */
	static String addComment(String pid, String uid, String text) {
		// The server's JSON reply is expected to carry the new comment's id, and that id is
		// returned.
		return JSON.parseObject(call(API + "replay/save", "projectid", pid, "uid", uid, "utext", text)).getString("id");
	}
}
