/*
 * Drives the app through its start path under Robolectric and prints each screen it reaches as an
 * indented tree of visible views. start launches the welcome screen, then waits for the Intent it
 * fires and builds that Activity from the Intent's class name. On a first start it presses Back
 * there and follows one more screen. Each followed screen runs the main looper for two seconds
 * before its tree is printed.
 */
package cn.selmezo.sjdp;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.selmezo.sjdp.activity.WelcomeActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * The start command (see README): starts the app in its host from the launcher Activity and
 * reports each screen it reaches. -Dstart=first (default) is a first start, then Back on the game
 * guide; -Dstart=later is a later start. Not a test (surefire runs it only when named).
 */
public class AppStart extends AppTestBase {

	@Test
	public void start() {
		// Any value other than later, including a missing property, counts as a first start.
		boolean first = !"later".equals(System.getProperty("start", "first"));
		if (!first) {
			// Set before the launch so the welcome screen already reads a later start.
			UserPreferences.setFirstStart(false);
		}
		Activity screen = launch(WelcomeActivity.class, null);
		report(screen);
		screen = open(awaitNextStarted(screen));
		if (first) {
			System.out.println("input: Back key");
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen = open(awaitNextStarted(screen));
		}
	}

	private static Activity open(Intent intent) {
		Activity activity;
		try {
			// The Intent only names its target, so the class is loaded by name and built with that
			// same Intent to keep its extras.
			activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		long settled = System.currentTimeMillis() + 2000;
		// await keeps idling the main looper, so work the new screen posts runs during these two
		// seconds.
		await(() -> System.currentTimeMillis() > settled);
		report(activity);
		return activity;
	}

	private static void report(Activity activity) {
		System.out.println("screen: " + activity.getClass().getName());
		describe(activity.getWindow().getDecorView(), "  ");
	}

	private static void describe(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only IDs from the app's own resource package (top byte 0x7f) get a name. Framework IDs
		// and views without an ID get none.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? view.getResources().getResourceEntryName(view.getId()) : null;
		String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
		// A view with neither an app ID nor text is not printed, but its children are still
		// walked.
		if (id != null || !text.isEmpty()) {
			System.out.println(indent + view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
					+ (text.isEmpty() ? "" : " \"" + text + "\""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children indent one more level only under a named parent, so unnamed wrapper
				// layouts add no depth.
				describe(((ViewGroup) view).getChildAt(i), id != null ? indent + "  " : indent);
			}
		}
	}
}
