/*
 * Shared helpers for the forum and college screen tests, built on AppTestBase's launch,
 * awaitNextStarted and server. All checks run on the test thread: settle and quiet advance
 * Robolectric's main looper in 100 ms steps and sleep briefly, so background requests can post
 * their results. The other helpers build Intents, render list rows, read private fields by
 * reflection and imitate the end of a scroll.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.util.UserPreferences;

/** Helpers for the other version's college and forum screens, each started by its Intent. */
public abstract class ModulesTestBase extends AppTestBase {

	@Before
	public void quietAnimations() {
		// Animations left running by an earlier test are cleared before each test.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
	}

	/** Like await, but lets posted delays (pull-to-refresh starts after 500 ms) come due. */
	static void settle(BooleanSupplier condition) {
		// The deadline is 15 seconds of wall-clock time, and an AssertionError reports a timeout
		// as a test failure.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// Each round moves the looper clock on by 100 ms and runs whatever falls due, so a 500
			// ms delayed post runs within five rounds. The sleep gives real background threads
			// time to finish.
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
		// Ten fixed rounds with no condition: one second of looper time and about 300 ms of real
		// sleep.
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

	static Intent intent(Class<?> type, String... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
		// Extras are read as key, value pairs. A trailing key without a value is dropped, because
		// the loop needs k + 1 below the length; for example, ("id", "603", "title") puts only id.
		for (int k = 0; k + 1 < extras.length; k += 2)
			i.putExtra(extras[k], extras[k + 1]);
		return i;
	}

	/** Waits for the screen the activity starts and checks its class. */
	static Intent next(Activity from, Class<?> type) {
		Intent n = awaitNextStarted(from);
		// The started screen is matched by the class name in its component.
		org.junit.Assert.assertEquals(type.getName(), n.getComponent().getClassName());
		return n;
	}

	static View row(ListView list, int position) {
		// A fresh view is built each call with no convertView, so listeners set by the adapter
		// work on it but those on the list do not.
		return list.getAdapter().getView(position, null, list);
	}

	static void clickRow(ListView list, int position) {
		// performItemClick goes through the list's OnItemClickListener with the adapter's id for
		// that position.
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
	}

	/** A package-private field of a screen, fragment or widget. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField sees only one class's own fields, so the loop climbs to the
			// superclasses until getSuperclass returns null. Every reflection failure, including
			// no match, is rethrown as a RuntimeException.
			for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
				try {
					java.lang.reflect.Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return (T) f.get(owner);
				} catch (NoSuchFieldException e) {
					// look in the superclass
				}
			}
			throw new NoSuchFieldException(name);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Scrolls the list to its last row and ends the scroll through the listener the list holds. */
	static void flingToEnd(ListView list) {
		// setSelection jumps to the last row, and the wait lets layout catch up so the last
		// position is really visible.
		list.setSelection(list.getCount() - 1);
		settle(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		// No real scroll happens, so the listener stored in AbsListView's mOnScrollListener is
		// called directly with SCROLL_STATE_IDLE to trigger loading the next page.
		android.widget.AbsListView.OnScrollListener l = field(list, "mOnScrollListener");
		l.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

}
