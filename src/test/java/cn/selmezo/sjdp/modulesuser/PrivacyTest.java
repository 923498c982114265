package cn.selmezo.sjdp.modulesuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.user.activity.PrivacyActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/** Privacy switches (PrivacyActivity): each one is uploaded (my/detail/upload) and kept once the server accepts it. */
public class PrivacyTest extends ModulesUserBase {

	private static JSONObject serverUser() {
		Map<String, String> p = new HashMap<>();
		p.put("phonenum", "13800000001");
		p.put("password", "zhang123");
		return JSON.parseObject(post("my/login", p));
	}

	@Test
	public void eachSwitchIsKeptOnTheServerAndOnThePhone() {
		signIn("1", "张三");
		PrivacyActivity a = launch(PrivacyActivity.class, new Intent());
		a.findViewById(R.id.privacy_mypost_cb).performClick();
		a.findViewById(R.id.privacy_mystore_cb).performClick();
		a.findViewById(R.id.privacy_mymark_cb).performClick();
		await(() -> UserPreferences.isPostPrivacyOn() && UserPreferences.isStorePrivacyOn()
				&& UserPreferences.isMarkPrivacyOn());
		JSONObject u = serverUser();
		assertEquals("1|1|1", u.getString("postPrivacy") + "|" + u.getString("storePrivacy") + "|" + u.getString("markPrivacy"));

		a.findViewById(R.id.privacy_mystore_cb).performClick();
		await(() -> !UserPreferences.isStorePrivacyOn());
		assertEquals("0", serverUser().getString("storePrivacy"));
		a.findViewById(R.id.privacy_back_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void theSwitchesShowTheSavedSettings() {
		signIn("1", "张三");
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
		signIn("99", "无此人");
		PrivacyActivity a = launch(PrivacyActivity.class, new Intent());
		a.findViewById(R.id.privacy_mypost_cb).performClick();
		toast("设置失败");
		assertFalse(UserPreferences.isPostPrivacyOn());
	}
}
