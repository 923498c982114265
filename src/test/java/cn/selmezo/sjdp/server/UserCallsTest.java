package cn.selmezo.sjdp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.activity.user.AddNewAdressActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.activity.user.MyStoreActivity;
import cn.selmezo.sjdp.activity.user.NicknamePasswordActivity;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.entity.MyStoreBean;
import cn.selmezo.sjdp.fragment.homepage.MyMessageAdapter;
import cn.selmezo.sjdp.fragment.homepage.MyMessageReplyFragment;
import cn.selmezo.sjdp.util.UserPreferences;

/** Account, SMS codes and my messages, through the app's workers. */
public class UserCallsTest extends ServerRig {
	private static final String U = "cn.selmezo.sjdp.activity.user.", L = "cn.selmezo.sjdp.login.";

	@Test
	public void registeredUserLogsInWithItsPasswordAndNotWithAnother() {
		NicknamePasswordActivity reg = screen(NicknamePasswordActivity.class);
		set(reg, "phoneNum", "13700000007");
		set(reg, "emailEdit", edit("赵六"));
		set(reg, "passwordEdit", edit("zhao666"));
		Rec registered = new Rec();
		set(reg, "registerHandler", registered);
		run(make(U + "RegisterThread", (Object) make(U + "RegisterClickListener", reg)));
		assertEquals(1, registered.next().what);
		String id = UserPreferences.getUserId();
		UserPreferences.clearUserData();

		LoginActivity login = launch(LoginActivity.class, null);
		Object view = get(login, "helper");
		run(make(L + "PasswordLoginTask", view, "13700000007", "zhao999"));
		await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(UserPreferences.isLoggedIn());
		run(make(L + "PasswordLoginTask", view, "13700000007", "zhao666"));
		await(UserPreferences::isLoggedIn);
		assertEquals(id, UserPreferences.getUserId());
		assertEquals("赵六", UserPreferences.getNickname());
	}

	@Test
	public void smsCodeIsRefusedUntilItIsTheIssuedOne() {
		LoginActivity login = launch(LoginActivity.class, null);
		Object view = get(login, "helper");
		((java.util.Map<String, String>) get(view, "loginParams")).put("phonenum", "13900000099");
		run(make(L + "AuthCodeRequestTask", view));
		assertEquals("990000", server.authCode("13900000099"));
		set(view, "phoneNumber", "13900000099");
		set(view, "verifyCode", "111111");
		run(make(L + "LoginVerifyTask", view));
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("验证码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		set(view, "verifyCode", "990000");
		run(make(L + "LoginVerifyTask", view));
		Intent next = awaitNextStarted(login);
		assertEquals(NicknamePasswordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13900000099", next.getStringExtra("phonenum"));
	}

	@Test
	public void savedStoreAddressIsListedForItsUser() {
		logIn("3", "王五");
		AddNewAdressActivity add = screen(AddNewAdressActivity.class);
		MyStoreBean store = new MyStoreBean();
		store.projectname = "智能家居（南山店）";
		store.province = "广东";
		store.city = "深圳市";
		store.county = "南山区";
		store.address = "科技园路1号";
		set(add, "store", store);
		Rec saved = new Rec();
		set(add, "handler", saved);
		run(make(U + "SaveAddressThread", add));
		assertEquals(1, saved.next().what);

		MyStoreActivity mine = screen(MyStoreActivity.class);
		set(mine, "userId", "3");
		set(mine, "refreshHandler", new Rec());
		run(make(U + "StoreLoadThread", mine));
		List<?> stores = get(mine, "storeItems");
		assertEquals(1, stores.size());
		assertTrue(json(stores).contains("科技园路1号"));
	}

	@Test
	public void replyToMyPostIsAMessageUntilDeleted() throws Exception {
		logIn("2", "李四");
		CreatorReplyListActivity post = CreatorCallsTest.post("603", "社区店怎么选址");
		set(post, "editEt", edit("地铁口也不错"));
		set(post, "refreshHandler", new Rec());
		run(make("cn.selmezo.sjdp.activity.creator.PostReplyThread", post));

		logIn("1", "张三");
		MyMessageReplyFragment messages = new MyMessageReplyFragment();
		set(messages, "messageHandler", new Rec());
		run(make("cn.selmezo.sjdp.fragment.homepage.MessageLoadThread", messages));
		List<MyMessageCommentBean> got = get(messages, "replies");
		MyMessageCommentBean reply = got.get(0);
		assertEquals("地铁口也不错", reply.hutext);
		assertEquals("1", reply.type);

		// The row's delete button: its adapter is the fragment's (built without the window metrics).
		MyMessageAdapter adapter = allocate(MyMessageAdapter.class);
		set(adapter, "fragment", messages);
		Rec deleted = new Rec();
		set(messages, "deleteHandler", deleted);
		Object click = make("cn.selmezo.sjdp.fragment.homepage.DeleteClickListener", adapter, reply);
		run(make("cn.selmezo.sjdp.fragment.homepage.DeleteThread", click, reply));
		assertEquals(1, deleted.next().what);
		run(make("cn.selmezo.sjdp.fragment.homepage.MessageLoadThread", messages));
		assertFalse(json(get(messages, "replies")).contains("地铁口也不错"));
	}

	@SuppressWarnings("unchecked")
	private static <T> T allocate(Class<T> type) throws Exception {
		Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Object unsafe = f.get(null);
		return (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
	}
}
