/*
 * Shared helpers for the user-screen tests. They sign in by writing UserPreferences and idle the
 * main looper for delayed tasks. They reach the ListView inside a PullToRefreshListView and wait
 * for a given adapter class. They scroll to the end the way a user does and build rows straight
 * from the adapter. They flatten row texts, wait for a toast, and call the API directly through
 * HttpUtil to set up or read server state.
 */
package cn.selmezo.sjdp.modulesuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennolio.bal.util.HttpUtil;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.util.UserPreferences;

/** Helpers for the other version's user screens: user 1 signed in as the app's login stores it. */
abstract class ModulesUserBase extends AppTestBase {
	static final String API = "http://www.review-site.example/portal/api/v1/";

	@Before
	public void quietAnimations() {
		// Stops nineoldandroids animations still running from an earlier test, so they don't carry
		// over into this one.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
	}

	static void signIn(String userId, String nickname) {
		// Only the local preferences are written; no login request is sent to the server.
		UserPreferences.setLogin(true);
		UserPreferences.setUserId(userId);
		UserPreferences.setNickname(nickname);
	}

	/** Lets doPullRefreshing's delay pass. */
	static void pass() {
		// Advances the paused main looper's clock by 600 ms, running every posted task that falls
		// due in that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** Waits until the list shows an adapter of the given simple class name. */
	static ListView loaded(Activity a, int id, String adapterName) {
		pass();
		ListView l = list(a, id);
		// The list swaps adapters as a load goes on. Matching the simple class name tells, for
		// example, NoDataAdapter apart from the data adapter.
		await(() -> l.getAdapter() != null && l.getAdapter().getClass().getSimpleName().equals(adapterName));
		return l;
	}

	/** Scrolls to the end as a user does, which asks for the next page. */
	static void scrollToEnd(Activity a, int id) {
		PullToRefreshListView v = (PullToRefreshListView) a.findViewById(id);
		ListView l = v.getRefreshableView();
		// Selecting the last item and laying out a 480 by 100000 pixel list makes all rows take
		// part in the layout. The idle scroll state then goes to the pull-to-refresh view, which
		// decides whether the end was reached.
		l.setSelection(l.getCount() - 1);
		l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
		l.layout(0, 0, 480, 100000);
		v.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static View row(ListView l, int position) {
		// A null convertView makes the adapter build a new row on each call. The row is not
		// attached to the list.
		return l.getAdapter().getView(position, null, l);
	}

	/** All texts of a row, joined by "|". */
	static String texts(View v) {
		// TextView subclasses count too, so a button's label is included. Views that are neither a
		// TextView nor a group add nothing.
		if (v instanceof TextView)
			return ((TextView) v).getText() + "|";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	static void toast(String text) {
		// Only the latest toast is compared, so a newer toast with other text hides an earlier
		// match.
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static String get(String route) {
		return HttpUtil.get(API + route);
	}

	static String post(String route, Map<String, String> p) {
		return HttpUtil.post(API + route, p);
	}
}
