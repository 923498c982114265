/*
 * Tests the screen listing one user's posts, which is launched with the user id in the "userId"
 * extra. The tests cover the first page and opening a post, paging on scroll, and a reload on
 * resume driven by the static needRefresh flag. They also cover an empty list, a missing extra,
 * and a load that fails while the server is stopped. newPosts creates posts for user 1 through
 * bbsnote/create so the list runs past one page.
 */
package cn.selmezo.sjdp.modulesuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.modules.user.activity.MyTopicActivity;
import server.BackendServer;

/** My posts (MyTopicActivity, bbsnote/listByUserId), for the user named by the "userId" extra. */
public class TopicTest extends ModulesUserBase {

	private static Intent of(String userId) {
		// Every launch builds its intent here, so the extra key always matches the one the screen
		// reads.
		return new Intent().putExtra("userId", userId);
	}

	private static void newPosts(int n) {
		for (int i = 0; i < n; i++) {
			Map<String, String> p = new HashMap<>();
			p.put("userId", "1");
			p.put("title", "新帖" + i);
			p.put("content", "内容" + i);
			post("bbsnote/create", p);
		}
	}

	@Test
	public void listsTheUsersPostsAndOpensOne() {
		MyTopicActivity a = launch(MyTopicActivity.class, of("1"));
		ListView l = loaded(a, R.id.normal_listview, "TopicAdapter");
		// Seeded user 1 has exactly one post.
		assertEquals(1, l.getAdapter().getCount());
		View first = row(l, 0);
		assertTrue(texts(first), texts(first).startsWith("社区店怎么选址|#选址技巧#"));
		assertTrue(texts(first), texts(first).contains("(跟帖：2)"));
		first.performClick();
		// The tap only records the intent, so the test can read its extras: the post as a
		// CreatorBBSBean and popup "0".
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CreatorReplyListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("603", ((CreatorBBSBean) next.getSerializableExtra("CreatorBBSBean")).bbsNoteId);
		assertEquals("0", next.getStringExtra("popup"));
		a.findViewById(R.id.title_left_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() {
		// Eleven new posts plus the seeded one make 12: ten on the first page and two more after
		// the scroll.
		newPosts(11);
		MyTopicActivity a = launch(MyTopicActivity.class, of("1"));
		ListView l = loaded(a, R.id.normal_listview, "TopicAdapter");
		assertEquals(10, l.getAdapter().getCount());
		scrollToEnd(a, R.id.normal_listview);
		await(() -> l.getAdapter().getCount() == 12);
	}

	@Test
	public void aRequestedRefreshShowsNewPostsOnResume() {
		// The controller is kept so pause and resume can be driven on this same instance.
		ActivityController<MyTopicActivity> c = Robolectric.buildActivity(MyTopicActivity.class, of("1")).setup();
		ListView l = loaded(c.get(), R.id.normal_listview, "TopicAdapter");
		newPosts(1);
		// The static flag is set before pause and resume. The new post then shows at row 0, so the
		// list puts the newest post first.
		MyTopicActivity.needRefresh = true;
		c.pause().resume();
		pass();
		await(() -> l.getAdapter().getCount() == 2);
		assertTrue(texts(row(l, 0)).startsWith("新帖0|"));
	}

	@Test
	public void emptyMissingUserAndFailedLoads() {
		ListView empty = loaded(launch(MyTopicActivity.class, of("4")), R.id.normal_listview, "NoDataAdapter");
		await(() -> texts(row(empty, 0)).contains("您还没有发表过帖子"));

		// With no userId extra, the screen toasts 参数出错 and finishes at once.
		MyTopicActivity none = launch(MyTopicActivity.class, new Intent());
		assertEquals("参数出错", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());

		int port = server.httpPort();
		// The port is saved before stopping so the restarted server listens at the same address
		// the app already uses.
		server.stop();
		MyTopicActivity a = launch(MyTopicActivity.class, of("1"));
		ListView l = loaded(a, R.id.normal_listview, "NoDataAdapter");
		await(() -> texts(row(l, 0)).contains("加载失败，点击重试"));
		server = BackendServer.start(port, 0);
		row(l, 0).performClick();
		loaded(a, R.id.normal_listview, "TopicAdapter");
	}
}
