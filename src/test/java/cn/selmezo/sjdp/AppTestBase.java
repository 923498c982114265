/*
 * Gives each Robolectric test a fresh BackendServer and sends the app's HTTP and HTTPS traffic to
 * it through the JVM proxy properties. READ_PHONE_STATE is granted before the test runs. After the
 * test it stops the server, then repeatedly interrupts threads still running app code and drains
 * the main looper. Tests use await, awaitNextStarted and launch to drive screens while background
 * work posts back to the main thread.
 */
package cn.selmezo.sjdp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.nostra13.universalimageloader.core.ImageLoader;

import server.BackendServer;

/**
 * The host as a device would be: the manifest's Application, the phone permission granted, and the
 * replacement backend reached through the JVM's standard proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Frames whose class starts with one of these packages count as platform. server is listed so
	 * the backend's own threads are never treated as app work.
	 */
	private static final Pattern PLATFORM = Pattern.compile("(java|jdk|sun|android|com\\.android|libcore|dalvik|org\\.robolectric|org\\.junit|org\\.apache\\.maven|server)\\.");
	protected BackendServer server;

	@Before
	public void startHost() {
		// The proxy port below is read back from the server rather than fixed, so it follows
		// whatever port start chose.
		server = BackendServer.start(0, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
		// HTTPS also points at the plain HTTP port, so both kinds of request reach the same
		// listener.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.httpPort()));
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@After
	public void stopHost() throws InterruptedException {
		server.stop();
		// Runs after server.stop and while this test's application is still present.
		settle();
	}

	/**
	 * Ends the work that the test left running (countdowns, image loads) and runs what it posted
	 * while this test's application is still there, so that nothing reaches the next test.
	 */
	private static void settle() throws InterruptedException {
		// At most five rounds. Each round ends busy threads and then runs what they posted, which
		// may start new work. The loop stops early once a round finds no busy thread.
		for (int round = 0; round < 5 && endAppThreads(); round++) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static boolean endAppThreads() throws InterruptedException {
		if (ImageLoader.getInstance().isInited()) {
			// ImageLoader's own tasks are stopped first, before any busy thread is interrupted.
			ImageLoader.getInstance().stop();
		}
		boolean found = false;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// The calling thread is skipped so the cleanup never interrupts itself.
			if (t != Thread.currentThread() && busy(t)) {
				t.interrupt();
				// Waits up to five seconds per thread for the interrupt to take effect. A thread
				// still busy after that is left running but still counts as found, so the next
				// round tries again.
				for (long end = System.currentTimeMillis() + 5000; busy(t) && System.currentTimeMillis() < end;) {
					Thread.sleep(10);
				}
				found = true;
			}
		}
		return found;
	}

	/** Whether the thread runs app code, other than a pool's worker waiting for its next task. */
	private static boolean busy(Thread t) {
		boolean app = false;
		for (StackTraceElement frame : t.getStackTrace()) {
			// A worker waiting in getTask is idle, even when app frames lie further down its
			// stack.
			if (frame.getClassName().equals("java.util.concurrent.ThreadPoolExecutor") && frame.getMethodName().equals("getTask")) {
				return false;
			}
			// One non-platform frame anywhere on the stack is enough to mark the thread busy.
			app |= !PLATFORM.matcher(frame.getClassName()).lookingAt();
		}
		return app;
	}

	/** Runs the main looper until the condition holds (background threads post to it). */
	public static void await(BooleanSupplier condition) {
		// The limit is fifteen seconds in total. The condition is checked before each idle, so one
		// that already holds returns without running the looper.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Idling runs what background threads have posted. The 20 ms sleep gives those threads
			// time to post more.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits for the activity to start another screen and returns that Intent. */
	public static Intent awaitNextStarted(Activity activity) {
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the Intent it returns, so the array keeps it for the
		// caller.
		await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		// setup takes the Activity through create, start, post-create, resume and visible before
		// it is returned.
		return controller.setup().get();
	}
}
