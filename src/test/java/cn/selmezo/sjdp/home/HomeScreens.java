/*
 * Shared helpers for the home-area tests. They sign in as user 1, launch screens, wait for
 * fragments and server-filled lists, and find rows by their text. Nearly every helper ends in
 * `waitFor`, which advances the main looper's clock and gives background threads time, so HTTP
 * replies and delayed posts are delivered between checks. Row lookups build fresh row views from
 * the adapter instead of reading the list's children, so they work for rows that are not on
 * screen.
 */
package cn.selmezo.sjdp.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/** Helpers for the home-area tests. */
public abstract class HomeScreens extends AppTestBase {

	/** Like await, but lets the main looper's clock run too (delayed posts, animations). */
	static void waitFor(BooleanSupplier condition) {
		// Fails after 15 seconds of wall-clock time instead of looping forever when a condition
		// never holds.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Each round moves the main looper's clock 100 ms, running due delayed posts and
			// animation frames. The short real sleep then lets network threads make progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * These preference values describe user 1 as the server data knows them; the profile tests
	 * expect the same nickname.
	 */
	static void signIn() {
		UserPreferences.setLogin(true);
		UserPreferences.setUserId("1");
		UserPreferences.setPhoneNum("13800000001");
		UserPreferences.setNickname("张三");
		UserPreferences.setIntegral("120");
	}

	static HomePageActivity home() {
		// Clears the first-start flag before launching, so every home test starts from the same
		// preference state.
		UserPreferences.setFirstStart(false);
		return launch(HomePageActivity.class, null);
	}

	/** The hosted fragment of that type, once it has a view. */
	static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
		// A one-element array lets the lambda store its result. If several fragments match, the
		// last one with a view wins.
		Object[] f = new Object[1];
		waitFor(() -> {
			for (Fragment x : a.getSupportFragmentManager().getFragments()) {
				if (type.isInstance(x) && x.getView() != null) {
					f[0] = x;
				}
			}
			return f[0] != null;
		});
		return type.cast(f[0]);
	}

	/** The fragment's pull-to-refresh list, once it shows rows from the server. */
	static ListView rows(Fragment f) {
		ListView list = (ListView) ((PullToRefreshListView) f.getView().findViewById(R.id.normal_ll2)).getRefreshableView();
		// `NoDataAdapter` shows one placeholder row, so a nonzero count alone is not enough; the
		// class name check waits for real server rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
				&& !list.getAdapter().getClass().getSimpleName().equals("NoDataAdapter"));
		return list;
	}

	/** The row view the list's adapter makes for the position. */
	static View row(ListView list, int position) {
		ListAdapter a = list.getAdapter();
		// Passing a null convert view makes the adapter build a new row each call, with its own
		// click listeners attached.
		return a.getView(position, null, list);
	}

	/** The first row whose texts contain the given text. */
	static View rowWith(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = row(list, i);
			if (texts(v).contains(text)) {
				return v;
			}
		}
		// The message gives the row count, so a failure shows whether the list was empty or the
		// text was missing.
		throw new AssertionError("no row with " + text + " among " + list.getAdapter().getCount());
	}

	/** Presses the positive button of the latest dialog. */
	static void confirm() {
		((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
				.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Waits for the toast with that text. */
	static void toast(String text) {
		// Only the latest toast is compared, so an earlier toast with the same text does not end
		// the wait.
		waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
	}

	static String get(String url) {
		return com.fennolio.bal.util.HttpUtil.get(url);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** All texts shown under the view, joined. */
	static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	/**
	 * Walks the tree depth-first and appends every `TextView`'s text followed by a bar, so a row
	 * showing "a" then "b" gives "a|b|".
	 */
	private static void collect(View v, StringBuilder b) {
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append('|');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), b);
			}
		}
	}
}
