/*
 * Adds helpers for the screen tests that extend AppTestBase. They cover a polling wait that also
 * moves the main looper's clock, row and text lookups in adapter views, reading the newest cached
 * user action, and stopping and restarting the backend held in the base's server field.
 */
package cn.selmezo.sjdp.modulesproject;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;
import server.BackendServer;

/** Shared steps of the tests of the other version's project, home and other screens. */
public abstract class ModulesTestBase extends AppTestBase {

	@Before
	public void dropAnimatorsOfEarlierTests() {
		// The animator keeps its running animations in static state, so ones started by an earlier
		// test would otherwise keep firing into this one.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
	}

	/** Like await, but the main looper's clock moves on too (pull-refresh delays, animations). */
	static void waitFor(BooleanSupplier condition) {
		// The wait gives up after 15 seconds of wall time; each round moves the looper 50 ms ahead
		// and sleeps 10 ms so work on other threads, such as HTTP calls, can finish.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The row view an adapter view shows at a position (headers included). */
	static View row(AdapterView<?> list, int position) {
		// A null convertView makes the adapter build a new row; positions count header rows, so
		// with one header the first item is at 1.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The last user action the app cached (the analytics record of a job). */
	static UserAction lastAction() {
		// Fails with an IndexOutOfBoundsException when no action has been cached yet.
		return UserActionCache.actions.get(UserActionCache.actions.size() - 1);
	}

	/** Takes the backend down (calls fail as without network). */
	void serverDown() {
		server.stop();
	}

	/** Brings a fresh backend up on the port the app is pointed at. */
	void serverUp() {
		// The new server listens on the http.proxyPort port that the app's HTTP traffic is routed
		// through, so the app reaches it without being reconfigured.
		server = BackendServer.start(Integer.parseInt(System.getProperty("http.proxyPort")), 0);
	}
}
