/*
 * Checks both ways user actions are reported. The HTTP upload through UserActionCache must empty
 * the cache and deliver exactly one batch to the test server. On the UDP path through UserAction,
 * a stored record must leave the library's storage once the server has received it, and the server
 * must log it.
 */
package cn.selmezo.sjdp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennolio.bal.useraction.UserAction;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.selmezo.sjdp.AppTestBase;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * The user-action reports, over HTTP and UDP, which no screen's job test reaches. The other calls'
 * round trips are in the job tests of each area (home, project, creator, user, modules*).
 */
public class SystemCallsTest extends AppTestBase {

	@Test
	public void uploadedActionsLeaveTheCacheAndReachTheServer() {
		UserPreferences.setUserId("1");
		// The test checks only that the user id and this timestamp string appear in the uploaded
		// body.
		UserActionCache.add(new cn.selmezo.sjdp.entity.UserAction("7", "101", "1700000000000"));
		UserActionCache.upload(RuntimeEnvironment.getApplication());
		assertTrue(UserActionCache.actions.isEmpty());
		assertEquals(1, server.httpActions().size());
		String upload = server.httpActions().get(0);
		assertTrue(upload, upload.contains("\"userId\":\"1\"") && upload.contains("1700000000000"));
	}

	@Test
	public void udpUserActionIsAnsweredAndRemovedFromStorage() throws Exception {
		UserAction.IP = "127.0.0.1";
		UserAction.PORT = server.udpPort();
		UserAction.addAction(Arrays.asList("home", "banner-105"));
		// The private static storage map is read by reflection to find the key this action was
		// stored under. Its value is the action's parts joined with & followed by that key.
		Field f = Class.forName("com.fennolio.bal.useraction.UserActionStorage").getDeclaredField("storage");
		f.setAccessible(true);
		Map<?, ?> storage = (HashMap<?, ?>) f.get(null);
		Object key = null;
		for (Map.Entry<?, ?> e : storage.entrySet())
			if (String.valueOf(e.getValue()).startsWith("home&banner-105&"))
				key = e.getKey();
		String record = "home&banner-105&" + key;
		assertEquals(record, storage.get(key));
		UserAction.sendAction();
		Object sent = key;
		// The key is copied into an effectively final variable for the lambda. The key
		// disappearing from storage marks the reply's arrival.
		await(() -> !storage.containsKey(sent));
		assertTrue(server.userActions().contains(record));
	}
}
