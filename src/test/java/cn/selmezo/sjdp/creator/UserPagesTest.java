/*
 * Robolectric tests for user pages: a user's own page, reached from the avatar on their own post,
 * and another user's page, reached from a forum avatar, plus the posts, stores and replied-to
 * posts lists they open. Own and other pages differ in which store screen they start and in the
 * labels they pass. Most checks read the intent a tap starts, its target class and its extras
 * (userId, flag, message, name, popup), or the rows a list shows once loaded.
 */
package cn.selmezo.sjdp.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorBBSActivity;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.activity.creator.MineActivity;
import cn.selmezo.sjdp.activity.creator.MineStoreActivity;
import cn.selmezo.sjdp.activity.creator.OtherJoinActivity;
import cn.selmezo.sjdp.activity.creator.OtherPeopleActivity;
import cn.selmezo.sjdp.activity.creator.OtherPostActivity;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;
import cn.selmezo.sjdp.activity.user.OtherStoreActivity;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.entity.MyStoreBean;

public class UserPagesTest extends CreatorTestBase {

	/**
	 * Clicks the view and returns the intent it started, without launching that activity.
	 */
	static Intent tap(android.app.Activity screen, int id) {
		screen.findViewById(id).performClick();
		return awaitNextStarted(screen);
	}

	/** The forum's avatar of the post at `position` (605, 604, 603, 602, 601). */
	static OtherPeopleActivity openPeople(int position) {
		CreatorBBSActivity forum = ForumTest.openForum();
		ListView list = ForumTest.forumList(forum).getRefreshableView();
		// The forum must show all five posts before a row's avatar is tapped.
		settle(() -> list.getAdapter().getCount() == 5);
		row(list, position).findViewById(R.id.item_bbs_head_riv).performClick();
		return follow(forum, OtherPeopleActivity.class);
	}

	static ListView list(android.app.Activity screen, int id) {
		// These ids name the PullToRefreshListView containers; the rows live in the ListView
		// inside.
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	/** The logged-in author's avatar on their own post opens "my page". */
	static MineActivity openMine() {
		loginZhang();
		// Row 0 of the reply list carries the post author's avatar; since the logged-in user wrote
		// the post, the tap leads to MineActivity.
		CreatorReplyListActivity post = ForumTest.openPost(2);
		ListView replies = ForumTest.replies(post);
		row(replies, 0).findViewById(R.id.item_bbs_head_riv).performClick();
		return follow(post, MineActivity.class);
	}

	@Test
	public void myPageOpensMyPostsStoresAndConsultedProjects() {
		MineActivity mine = openMine();
		assertEquals("张三", ((TextView) mine.findViewById(R.id.other_people_name_tv)).getText().toString());
		Intent posts = tap(mine, R.id.other_people_post_iv);
		assertEquals(OtherPostActivity.class.getName(), posts.getComponent().getClassName());
		assertEquals("1", posts.getStringExtra("userId"));
		Intent stores = tap(mine, R.id.other_people_join_iv);
		assertEquals(MineStoreActivity.class.getName(), stores.getComponent().getClassName());
		assertEquals("1", stores.getStringExtra("userId"));
		Intent consulted = tap(mine, R.id.other_people_consult_iv);
		assertEquals(ProjectSearchListActivity.class.getName(), consulted.getComponent().getClassName());
		// Consulted projects open the search list in mode 8, with the user id passed as "message".
		assertEquals(8, consulted.getIntExtra("flag", 0));
		assertEquals("1", consulted.getStringExtra("message"));
	}

	@Test
	public void myStoresAreListed() {
		MineActivity mine = openMine();
		mine.findViewById(R.id.other_people_join_iv).performClick();
		MineStoreActivity stores = follow(mine, MineStoreActivity.class);
		ListView list = stores.findViewById(R.id.lv_shopdetail);
		settle(() -> list.getAdapter().getCount() == 2);
		assertEquals("麻辣香锅（望京店）", ((MyStoreBean) list.getAdapter().getItem(0)).getProjectname());
		assertEquals("望京西路10号",
				((TextView) row(list, 0).findViewById(R.id.tv_store_address)).getText().toString());
	}

	@Test
	public void anotherUsersPageOpensTheirPostsStoresAndProjects() {
		// Position 3 is post 602, whose author is user 3.
		OtherPeopleActivity people = openPeople(3);
		assertEquals("王五", ((TextView) people.findViewById(R.id.other_people_name_tv)).getText().toString());
		Intent posts = tap(people, R.id.other_people_post_iv);
		assertEquals(OtherPostActivity.class.getName(), posts.getComponent().getClassName());
		assertEquals("3", posts.getStringExtra("userId"));
		Intent stores = tap(people, R.id.other_people_join_iv);
		// Another user's stores open OtherStoreActivity, where one's own opened MineStoreActivity.
		assertEquals(OtherStoreActivity.class.getName(), stores.getComponent().getClassName());
		assertEquals("3", stores.getStringExtra("userId"));
		Intent consulted = tap(people, R.id.other_people_consult_iv);
		assertEquals("Ta咨询过的项目", consulted.getStringExtra("name"));
		assertEquals("3", consulted.getStringExtra("message"));
	}

	@Test
	public void aUsersPostsAreListedAndOpen() {
		// Position 1 is post 604; its author has two posts, and row 1 of their list is post 601.
		OtherPeopleActivity people = openPeople(1);
		people.findViewById(R.id.other_people_post_iv).performClick();
		OtherPostActivity posts = follow(people, OtherPostActivity.class);
		ListView list = list(posts, R.id.normal_listview);
		settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("夫妻店半年回本", ((CreatorBBSBean) list.getAdapter().getItem(0)).getTitle());
		row(list, 1).performClick();
		Intent open = awaitNextStarted(posts);
		assertEquals(CreatorReplyListActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("601", ((CreatorBBSBean) open.getSerializableExtra("CreatorBBSBean")).getBbsNoteId());
	}

	@Test
	public void aPullDownWhileMorePostsLoadLeavesThemAppending() throws ReflectiveOperationException {
		// Launched directly for user 2, who has two posts.
		OtherPostActivity posts = launch(OtherPostActivity.class, new Intent().putExtra("userId", "2"));
		ListView list = list(posts, R.id.normal_listview);
		PullToRefreshListView pull = (PullToRefreshListView) list.getParent();
		settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// With page size 1 the refresh gives one row and the idle scroll starts a load of page 2.
		java.lang.reflect.Field size = OtherPostActivity.class.getDeclaredField("pageSize");
		size.setAccessible(true);
		size.setInt(posts, 1);
		pull.doPullRefreshing(true, 0);
		settle(() -> list.getAdapter().getCount() == 1);
		pull.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// This refresh is asked for while the load is running; startRefresh turns it down, so the
		// load still appends and the list ends with two rows in order.
		pull.doPullRefreshing(true, 0);
		settle(() -> list.getAdapter().getCount() == 2);
		assertEquals("第一次开店的经验分享", ((CreatorBBSBean) list.getAdapter().getItem(1)).getTitle());
	}

	@Test
	public void aUserWithoutPostsGetsTheNoDataCard() {
		OtherPostActivity posts = launch(OtherPostActivity.class,
				new Intent().putExtra("userId", "4"));
		ListView list = list(posts, R.id.normal_listview);
		// A user with no posts gets a NoDataAdapter instead of an empty list.
		settle(() -> list.getAdapter() instanceof NoDataAdapter);
	}

	@Test
	public void postsAUserRepliedToOpenAtThePostAndItsAuthor() {
		OtherJoinActivity joined = launch(OtherJoinActivity.class,
				new Intent().putExtra("userId", "1"));
		ListView list = list(joined, R.id.mymessage_lv);
		// User 1 has replied to three posts; row 1 is the one on post 602.
		settle(() -> list.getAdapter().getCount() == 3);
		View onPost602 = row(list, 1);
		assertEquals("加盟前一定要看清合同", ((TextView) onPost602.findViewById(R.id.item_bbs_title_tv)).getText().toString());
		// The reply button opens the reply list for post 602 with popup set to "1".
		onPost602.findViewById(R.id.item_bbs_reply_tv).performClick();
		Intent reply = awaitNextStarted(joined);
		assertEquals(CreatorReplyListActivity.class.getName(), reply.getComponent().getClassName());
		assertEquals("1", reply.getStringExtra("popup"));
		CreatorBBSBean post = (CreatorBBSBean) reply.getSerializableExtra("CreatorBBSBean");
		assertEquals("602", post.getBbsNoteId());
		// The avatar on the same row opens its author's page, which stays open and shows that
		// author's name.
		onPost602.findViewById(R.id.item_bbs_head_riv).performClick();
		OtherPeopleActivity author = follow(joined, OtherPeopleActivity.class);
		assertTrue(!author.isFinishing());
		assertEquals("王五", ((TextView) author.findViewById(R.id.other_people_name_tv)).getText().toString());
	}
}
