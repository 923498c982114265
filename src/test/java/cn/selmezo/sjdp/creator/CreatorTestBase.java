/*
 * Helpers for the Robolectric tests of the creator screens. They poll a condition while moving the
 * main looper's clock forward, write a logged-in user into UserPreferences, and follow the intent
 * a screen started into a launched activity of the expected class. They also reach list rows and
 * non-public fields, and call the HTTP endpoints directly. Tests log in first when they need to,
 * open a screen, and settle on a condition before asserting.
 */
package cn.selmezo.sjdp.creator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.fennolio.bal.util.HttpUtil;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.util.UserPreferences;

/** Helpers for the creator screens: a clock that moves while waiting, login, started screens. */
public abstract class CreatorTestBase extends AppTestBase {

	/** Like await, but lets posted delays (pull-to-refresh starts after 500 ms) come due. */
	static void settle(BooleanSupplier condition) {
		// The 15-second limit is wall-clock time, because the condition often waits on background
		// threads as well as on the looper.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// idleFor advances the paused main looper's clock, so a message posted 500 ms ahead
			// runs after about five turns of the loop.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Lets background work end and the main looper drain (for "nothing happens" checks). */
	static void quiet() {
		// There is no condition here, so this always spends ten rounds: about one second of looper
		// time and 300 ms of real sleep.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** What login/LoginMessageHandler stores for 张三 (user 1). */
	static void loginZhang() {
		UserPreferences.setUserId("1");
		UserPreferences.setLogin(true);
		UserPreferences.setNickname("张三");
		UserPreferences.setPhoneNum("13800000001");
		UserPreferences.setPortrait("http://www.appserver.example/service/custom/protrait/1.jpg");
	}

	/** Waits for the screen the activity starts, checks its class and brings it up. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = awaitNextStarted(from);
		org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
		return launch(type, next);
	}

	static View row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row from its current data, not reuse
		// the one on screen.
		return list.getAdapter().getView(position, null, list);
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
	}

	/** A field of a screen or holder the test cannot name (package-private in the app). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Class<?> c = owner.getClass();
			// Walks up the superclass chain so fields declared in a base class are found; the
			// nearest declaration wins.
			while (true) {
				try {
					java.lang.reflect.Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return (T) f.get(owner);
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
					if (c == null)
						throw e;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Scrolls the list to its last row and ends the scroll, as a fling to the bottom would. */
	static void scrollToEnd(cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView refresh) {
		ListView list = refresh.getRefreshableView();
		list.setSelection(list.getCount() - 1);
		// Waits until layout has put the last row on screen, so the idle scroll state below is
		// reported with the list at its end.
		settle(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		// The widget's scroll listener is called directly; this is how the tests make the next
		// page load.
		refresh.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static String get(String url) {
		return HttpUtil.get(url);
	}

	static String post(String url, Map<String, String> params) {
		try {
			// Checked exceptions from HttpUtil.post are wrapped so callers and lambdas need no
			// throws clause.
			return HttpUtil.post(url, params);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
