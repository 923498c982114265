package cn.selmezo.sjdp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.fennolio.bal.useraction.UserAction;
import com.fennolio.bal.util.HttpUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.CheckUpdateBean;

/** Version check, user-action reports (HTTP and UDP) and the offline failure of HttpUtil. */
public class SystemCallsTest extends ServerRig {

	@Test
	public void versionCheckSeesTheNewerVersionAndUploadedActionsLeaveTheCache() {
		Rec checked = new Rec();
		run(make("cn.selmezo.sjdp.base.UpdateCheckTask", RuntimeEnvironment.getApplication(), checked));
		Message m = checked.next();
		assertEquals(1, m.getData().getInt("flag"));
		CheckUpdateBean bean = (CheckUpdateBean) m.getData().getSerializable("message");
		assertEquals("12", bean.getVerCode());
		assertEquals("http://app.server.example/svc/download/app-2.1.0.apk", bean.getDownLoadUrl());

		logIn("1", "张三");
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
		await(() -> !storage.containsKey(sent));
		assertTrue(server.userActions().contains(record));
	}

	@Test
	public void withoutNetworkHttpUtilFailsWithNetIsNotActive() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		try {
			HttpUtil.post("http://www.app.example/service/api/v1/my/login", new HashMap<String, String>());
			throw new AssertionError("posted without a network");
		} catch (RuntimeException e) {
			assertEquals("net is not Active", e.getMessage());
		}
		// A caller's handler reads the message as "no network".
		logIn("1", "张三");
		CreatorReplyListActivity post = CreatorCallsTest.post("601", "第一次开店的经验分享");
		run(make("cn.selmezo.sjdp.activity.creator.CheckCollectThread", post));
		await(() -> "网络连接失败，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
	}
}
