/*
 * Gives the user-area tests one way to reach and drive screens. signIn fills UserPreferences, home
 * launches the home page, and open follows a click to the screen it starts. The view helpers find
 * a view by id and cast it, so a wrong id throws instead of failing an assertion. serverUser and
 * forResult read back what reached the server or which screen was started for a result, and settle
 * advances the main looper.
 */
package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;
import android.view.View;
import android.widget.TextView;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/** Helpers for the user-area tests: the seeded user 1 signed in as the login stores it. */
public abstract class UserScreens extends AppTestBase {

	static void signIn() {
		UserPreferences.setLogin(true);
		UserPreferences.setUserId("1");
		UserPreferences.setPhoneNum("13800000001");
		UserPreferences.setNickname("张三");
		UserPreferences.setSex("男");
		// "1,3" and "120" are the baseline that other tests overwrite or compare against.
		UserPreferences.setPreferences("1,3");
		UserPreferences.setIntegral("120");
	}

	static HomePageActivity home() {
		// Cleared before launch so the first-start flag is already false when the home page is
		// created.
		UserPreferences.setFirstStart(false);
		return launch(HomePageActivity.class, null);
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		View v = a.findViewById(id);
		// An unknown id gives null here and throws a NullPointerException.
		v.performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks the view, checks the screen it starts and launches that screen. */
	static <T extends Activity> T open(Activity from, int id, Class<T> target) {
		click(from, id);
		// Takes the next intent from Robolectric's queue of started intents; if the click started
		// nothing it is null and the next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(target.getName(), next.getComponent().getClassName());
		return launch(target, next);
	}

	/** The user record as the server keeps it, read by logging in on the side. */
	static JSONObject serverUser(String phone, String password) {
		Map<String, String> p = new HashMap<>();
		p.put("phonenum", phone);
		p.put("password", password);
		// Logs in with the given phone number and password, and returns the reply as a JSON object
		// whose fields, such as "preferences" or "portrait", the tests read.
		return JSON.parseObject(HttpUtil.post("http://www.app.example/service/api/v1/my/login", p));
	}

	/** The next screen started for a result (plain starts, request code -1, are skipped). */
	static org.robolectric.shadows.ShadowActivity.IntentForResult forResult(Activity a) {
		org.robolectric.shadows.ShadowActivity.IntentForResult r;
		do {
			// Each call removes one entry. A queue of [plain −1, result 3] returns the entry for
			// 3, and an empty queue gives null.
			r = shadowOf(a).getNextStartedActivityForResult();
		} while (r != null && r.requestCode == -1);
		return r;
	}

	/** Lets the view animations run to their end, as a user waits for a menu to slide in. */
	static void settle() {
		// Only work due within one simulated second runs; anything longer stays pending.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
	}
}
