/*
 * Tests the privacy switches. Each checkbox click uploads the new setting, and the local
 * UserPreferences flag changes only once the server accepts it. serverUser logs in with fixture
 * credentials to read the stored flags back as "1" or "0". Another user viewing the owner's page
 * sees zero posts and stores and an empty post list, while the owner still sees the real count. An
 * unknown user's refused upload leaves the flag unchanged.
 */
package cn.selmezo.sjdp.modulesuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.OtherUserActivity;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.PostListFragment;
import cn.selmezo.sjdp.modules.user.activity.PrivacyActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/** Privacy switches (PrivacyActivity): each one is uploaded (my/detail/upload) and kept once the server accepts it. */
public class PrivacyTest extends ModulesUserBase {

	private static JSONObject serverUser() {
		Map<String, String> p = new HashMap<>();
		p.put("phonenum", "13800000001");
		p.put("password", "zhang123");
		// The login response carries the user's privacy fields, so the settings can be read back
		// without another route.
		return JSON.parseObject(post("my/login", p));
	}

	@Test
	public void eachSwitchIsKeptOnTheServerAndOnThePhone() {
		signIn("1", "张三");
		PrivacyActivity a = launch(PrivacyActivity.class, new Intent());
		a.findViewById(R.id.privacy_mypost_cb).performClick();
		a.findViewById(R.id.privacy_mystore_cb).performClick();
		a.findViewById(R.id.privacy_mymark_cb).performClick();
		// The uploads finish asynchronously, so the test waits for all three local flags before
		// reading the server.
		await(() -> UserPreferences.isPostPrivacyOn() && UserPreferences.isStorePrivacyOn()
				&& UserPreferences.isMarkPrivacyOn());
		JSONObject u = serverUser();
		assertEquals("1|1|1", u.getString("postPrivacy") + "|" + u.getString("storePrivacy") + "|" + u.getString("markPrivacy"));

		a.findViewById(R.id.privacy_mystore_cb).performClick();
		// A second click turns the switch off, and the server then stores "0".
		await(() -> !UserPreferences.isStorePrivacyOn());
		assertEquals("0", serverUser().getString("storePrivacy"));
		a.findViewById(R.id.privacy_back_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void anotherUserNoLongerSeesWhatTheSwitchesHide() {
		signIn("1", "张三");
		PrivacyActivity a = launch(PrivacyActivity.class, new Intent());
		a.findViewById(R.id.privacy_mypost_cb).performClick();
		a.findViewById(R.id.privacy_mystore_cb).performClick();
		await(() -> UserPreferences.isPostPrivacyOn() && UserPreferences.isStorePrivacyOn());
		signIn("2", "李四");
		OtherUserActivity other = userPage("1");
		// The mark switch was left off here, so the footprint count still shows 3, while the
		// hidden posts and stores read 0.
		await(() -> "他的足迹(3)".equals(text(other, R.id.creator_college_top_bt2)));
		assertEquals("他的帖子(0)|他的店铺(0)", text(other, R.id.creator_college_top_bt1) + "|" + text(other, R.id.creator_college_top_bt3));
		// The one-element array lets the lambda below store the fragment it finds.
		Fragment[] posts = new Fragment[1];
		// Waits until a PostListFragment exists and has created its view, since its list is read
		// next.
		await(() -> (posts[0] = other.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof PostListFragment && f.getView() != null).findFirst().orElse(null)) != null);
		ListView list = ((PullToRefreshListView) posts[0].getView().findViewById(R.id.otheruser_fragment_ptrlv)).getRefreshableView();
		pass();
		// The post list shows the no-data placeholder instead of the hidden post.
		await(() -> list.getAdapter() != null && "暂无数据".equals(((android.widget.TextView) row(list, 0).findViewById(R.id.view_nodata_tv)).getText().toString()));
		signIn("1", "张三");
		OtherUserActivity own = userPage("1");
		// Viewing their own page, the owner sees the "my" label with the real post count of 1.
		await(() -> "我的帖子(1)".equals(text(own, R.id.creator_college_top_bt1)));
	}

	private static OtherUserActivity userPage(String id) {
		OtherUserActivity a = launch(OtherUserActivity.class, new Intent().putExtra("id", id).putExtra("name", "张三")
				.putExtra("Riv", "http://www.appserver.example/service/custom/protrait/" + id + ".jpg"));
		// Window focus is delivered by hand before the tests read the tab labels.
		a.onWindowFocusChanged(true);
		return a;
	}

	private static String text(android.app.Activity a, int id) {
		return ((android.widget.TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void theSwitchesShowTheSavedSettings() {
		signIn("1", "张三");
		// The saved mark setting is set before launch, so the screen starts with that checkbox
		// checked.
		UserPreferences.setMarkPrivacyOn(true);
		PrivacyActivity a = launch(PrivacyActivity.class, new Intent());
		assertFalse(((CheckBox) a.findViewById(R.id.privacy_mypost_cb)).isChecked());
		assertFalse(((CheckBox) a.findViewById(R.id.privacy_mystore_cb)).isChecked());
		assertTrue(((CheckBox) a.findViewById(R.id.privacy_mymark_cb)).isChecked());
		// setting the saved state fires the bound listener, which uploads it again
		await(() -> "1".equals(serverUser().getString("markPrivacy")));
	}

	@Test
	public void aRefusedUploadKeepsTheOldSetting() {
		// The server refuses an unknown user, so the failure toast appears and the local flag
		// stays off.
		signIn("99", "无此人");
		PrivacyActivity a = launch(PrivacyActivity.class, new Intent());
		a.findViewById(R.id.privacy_mypost_cb).performClick();
		toast("设置失败");
		assertFalse(UserPreferences.isPostPrivacyOn());
	}
}
