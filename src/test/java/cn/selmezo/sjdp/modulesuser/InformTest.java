/*
 * Tests the notice screen, which loads my/myInform for the signed-in user in pages of 10. Each
 * notice is shown as a row starting with its category label and the replying user's text.
 * repliesToPost creates notices by posting replies through the live API, and ForumMessagesTest
 * reuses it. The other tests cover a reload forced by the static needRefresh flag on resume, the
 * retry row after a failed load, and the placeholder for a user with no notices.
 */
package cn.selmezo.sjdp.modulesuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.user.activity.MyInformMessageActivity;

/** My notices (MyInformMessageActivity, my/myInform): one per reply another user gave to the user's comments and posts. */
public class InformTest extends ModulesUserBase {

	/** User 2 answers user 1's post 603 n times. */
	static void repliesToPost(int n) {
		for (int i = 0; i < n; i++) {
			Map<String, String> p = new HashMap<>();
			p.put("userId", "2");
			p.put("bbsNoteId", "603");
			// The content carries the loop index, so with n = 1 the only reply reads with suffix
			// 0, which the resume test looks for.
			p.put("content", "回帖" + i);
			post("replayNote", p);
		}
	}

	@Test
	public void listsTheNoticesNewestFirst() {
		signIn("1", "张三");
		MyInformMessageActivity a = launch(MyInformMessageActivity.class, new Intent());
		ListView l = loaded(a, R.id.inform_listview, "InformAdapter");
		// User 1 starts with four notices. The first row is a forum notice and the last a project
		// notice.
		assertEquals(4, l.getAdapter().getCount());
		assertTrue(texts(row(l, 0)), texts(row(l, 0)).startsWith("论坛消息|李四 回复了你：小区门口人流量大的位置最好。|"));
		assertTrue(texts(row(l, 3)), texts(row(l, 3)).startsWith("项目消息|李四 回复了你：谢谢，回头去实地看看。|"));
		a.findViewById(R.id.title_left_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() {
		signIn("1", "张三");
		repliesToPost(11);
		MyInformMessageActivity a = launch(MyInformMessageActivity.class, new Intent());
		ListView l = loaded(a, R.id.inform_listview, "InformAdapter");
		// The fixture's 4 notices plus 11 new replies make 15. The first page shows 10, and the
		// scroll loads the remaining 5.
		assertEquals(10, l.getAdapter().getCount());
		scrollToEnd(a, R.id.inform_listview);
		await(() -> l.getAdapter().getCount() == 15);
	}

	@Test
	public void aRequestedRefreshShowsNewNoticesOnResume() {
		signIn("1", "张三");
		// The controller is kept so the test can drive pause and resume on the same instance.
		ActivityController<MyInformMessageActivity> c = Robolectric.buildActivity(MyInformMessageActivity.class).setup();
		ListView l = loaded(c.get(), R.id.inform_listview, "InformAdapter");
		repliesToPost(1);
		// Only this static flag makes resume reload. The new reply then shows first, for 4 + 1 = 5
		// rows.
		MyInformMessageActivity.needRefresh = true;
		c.pause().resume();
		pass();
		await(() -> l.getAdapter().getCount() == 5);
		assertTrue(texts(row(l, 0)), texts(row(l, 0)).contains("李四 回复了你：回帖0|"));
	}

	@Test
	public void aFailedLoadOffersARetryAndNoNoticesShowThePlaceholder() {
		signIn("99", "无此人");
		MyInformMessageActivity a = launch(MyInformMessageActivity.class, new Intent());
		// Until and after a failed load, the list holds NoDataAdapter, whose single row carries
		// the retry message.
		ListView l = loaded(a, R.id.inform_listview, "NoDataAdapter");
		await(() -> texts(row(l, 0)).contains("加载失败，点击重试"));
		signIn("1", "张三");
		row(l, 0).performClick();
		loaded(a, R.id.inform_listview, "InformAdapter");

		signIn("4", "QQ小赵");
		// User 4 has no notices, so the list keeps NoDataAdapter and shows the empty message.
		ListView empty = loaded(launch(MyInformMessageActivity.class, new Intent()), R.id.inform_listview, "NoDataAdapter");
		await(() -> texts(row(empty, 0)).contains("您还没有收到通知"));
	}
}
