/*
 * Drives the forum end to end against the backend the app calls: the list and its paging, post
 * detail, replies, collecting, and the offline case. Most tests open the forum from the home
 * screen and settle until the first page shows five posts. Then they reach rows, spans and child
 * views through the base helpers. Some tests first create data over HTTP. Afterwards they check
 * what the server stored, for example through lastReplyOn. Tests that need a user call loginZhang
 * before any screen reads UserPreferences.
 */
package cn.selmezo.sjdp.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.creator.CreatorBBSActivity;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.activity.creator.IssueActivity;
import cn.selmezo.sjdp.activity.creator.OtherPeopleActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.BBSReplyBean;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

public class ForumTest extends CreatorTestBase {

	static CreatorBBSActivity openForum() {
		// A null intent starts the home screen; clicking the creator forum entry is expected to
		// start the forum screen, which follow then launches.
		HomePageActivity home = launch(HomePageActivity.class, null);
		home.findViewById(R.id.creator_bbs_ll).performClick();
		return follow(home, CreatorBBSActivity.class);
	}

	static PullToRefreshListView forumList(CreatorBBSActivity forum) {
		// This returns the pull-to-refresh wrapper; callers take getRefreshableView from it for
		// rows and adapter.
		return forum.findViewById(R.id.normal_forum_ll);
	}

	static ClickableSpan[] links(View row) {
		TextView text = row.findViewById(R.id.item_bbs_issue_tv);
		// Collects every ClickableSpan across the whole text of the row's issue field, in span
		// order.
		return ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
	}

	/** The forum, then the body of the post at `position` (605, 604, 603, 602, 601). */
	static CreatorReplyListActivity openPost(int position) {
		CreatorBBSActivity forum = openForum();
		ListView list = forumList(forum).getRefreshableView();
		// With five rows on the first page, positions 0 to 4 map to posts 605 down to 601.
		settle(() -> list.getAdapter().getCount() == 5);
		row(list, position).findViewById(R.id.item_bbs_body_ll).performClick();
		return follow(forum, CreatorReplyListActivity.class);
	}

	static ListView replies(CreatorReplyListActivity post) {
		return ((PullToRefreshListView) post.findViewById(R.id.creator_reply_ptrlv)).getRefreshableView();
	}

	static JSONObject lastReplyOn(String bbsNoteId) {
		com.alibaba.fastjson.JSONArray all = JSON.parseArray(
				get("http://x.example/app/api/v1/replayNote/listByBbsnoteId?page=0&pageSize=50&bbsNoteId=" + bbsNoteId));
		// The last element of up to 50 replies is taken as the newest one; an empty array gives
		// index -1, and getJSONObject fails.
		return all.getJSONObject(all.size() - 1);
	}

	@Test
	public void forumListsPostsWithTopicProjectAndUserLinks() {
		CreatorBBSActivity forum = openForum();
		ListView list = forumList(forum).getRefreshableView();
		settle(() -> list.getAdapter().getCount() == 5);
		View post603 = row(list, 2);
		assertEquals("社区店怎么选址", ((TextView) post603.findViewById(R.id.item_bbs_title_tv)).getText().toString());
		assertEquals("(跟帖：2)", ((TextView) post603.findViewById(R.id.item_bbs_reply_num_tv)).getText().toString());
		ClickableSpan[] links = links(post603);
		// Post 603 carries one topic link and project links, three spans in all.
		assertEquals(3, links.length);
		Spanned text = (Spanned) ((TextView) post603.findViewById(R.id.item_bbs_issue_tv)).getText();
		for (ClickableSpan link : links)
			link.onClick(post603);
		Map<String, String> opened = new HashMap<>();
		// Three awaits collect the intents started by the three span clicks. A topic link has no
		// "pid" extra, so it is recorded as "topic", while project links record their pid. The map
		// is keyed by target class, so two project links collapse into one entry.
		for (int i = 0; i < 3; i++) {
			Intent next = awaitNextStarted(forum);
			opened.put(next.getComponent().getClassName(), next.hasExtra("pid") ? next.getStringExtra("pid") : "topic");
		}
		assertEquals("topic", opened.get(IssueActivity.class.getName()));
		assertTrue(opened.containsKey(ProjectDetailActivity.class.getName()));
		post603.findViewById(R.id.item_bbs_head_riv).performClick();
		Intent user = awaitNextStarted(forum);
		assertEquals(OtherPeopleActivity.class.getName(), user.getComponent().getClassName());
		// The avatar click passes the whole post bean, and its userId tells the user page whose
		// page to show.
		assertEquals("1", ((CreatorBBSBean) user.getSerializableExtra("CreatorBBSBean")).getUserId());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageUntilAShortOne() {
		loginZhang();
		// Six new posts plus the five already there make eleven. So the first page of ten is full,
		// and the second page holds one row.
		for (int i = 1; i <= 6; i++) {
			Map<String, String> p = new HashMap<>();
			p.put("userId", "1");
			p.put("title", "新帖" + i);
			p.put("content", "内容" + i);
			p.put("topicName", "");
			p.put("projectAt", "");
			assertTrue(post("http://x.example/app/api/v1/bbsnote/create", p).contains("bbsNoteId"));
		}
		CreatorBBSActivity forum = openForum();
		PullToRefreshListView refresh = forumList(forum);
		ListView list = refresh.getRefreshableView();
		settle(() -> list.getAdapter().getCount() == 10);
		// The flag is read by reflection because the widget does not expose it.
		assertTrue(CreatorTestBase.<Boolean>field(refresh, "scrollLoadEnabled"));
		scrollToEnd(refresh);
		settle(() -> list.getAdapter().getCount() == 11);
		// Index 10 is the oldest post, pushed onto the second page by the six new ones.
		assertEquals("第一次开店的经验分享", ((CreatorBBSBean) list.getAdapter().getItem(10)).getTitle());
		// the short page ends paging
		assertFalse(CreatorTestBase.<Boolean>field(refresh, "scrollLoadEnabled"));
	}

	@Test
	public void postDetailShowsThePostAndItsReplies() {
		CreatorReplyListActivity post = openPost(2);
		ListView list = replies(post);
		// Three rows: the post itself at position 0 followed by its two replies.
		settle(() -> list.getAdapter().getCount() == 3);
		assertEquals("小区门口人流量大的位置最好。", ((BBSReplyBean) list.getAdapter().getItem(1)).content);
		assertEquals("同意，不过还要看租金。", ((BBSReplyBean) list.getAdapter().getItem(2)).content);
		View header = row(list, 0);
		assertEquals("社区店怎么选址", ((TextView) header.findViewById(R.id.item_bbs_title_tv)).getText().toString());
	}

	@Test
	public void replyToAReplyIsPostedAndShown() {
		loginZhang();
		// the forum row's reply button opens the post with the keyboard up
		CreatorBBSActivity forum = openForum();
		ListView posts = forumList(forum).getRefreshableView();
		settle(() -> posts.getAdapter().getCount() == 5);
		row(posts, 2).findViewById(R.id.item_bbs_reply_tv).performClick();
		Intent asked = awaitNextStarted(forum);
		// The reply button asks for the keyboard through the "popup" extra set to "1"; opening the
		// post body passes "0".
		assertEquals("1", asked.getStringExtra("popup"));
		CreatorReplyListActivity post = launch(CreatorReplyListActivity.class, asked);
		// The test calls onWindowFocusChanged(true) itself, and the keyboard check that follows
		// depends on it.
		post.onWindowFocusChanged(true);
		android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) post
				.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		settle(() -> shadowOf(keyboard).isSoftInputVisible());
		ListView list = replies(post);
		settle(() -> list.getAdapter().getCount() == 3);
		// Row 1 is reply 701 by user 2. Clicking it makes the next send a reply to that reply, and
		// the edit title names its author.
		row(list, 1).performClick();
		assertEquals("回复  李四", ((TextView) post.findViewById(R.id.creator_reply_edit_title_iv)).getText().toString());
		((EditText) post.findViewById(R.id.creator_reply_edit_et)).setText("租金也很关键");
		post.findViewById(R.id.creator_reply_edit_ok_iv).performClick();
		// A fourth row appears once the reply is saved and the list reloaded.
		settle(() -> list.getCount() == 4);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		JSONObject saved = lastReplyOn("603");
		assertEquals("租金也很关键", saved.getString("content"));
		// extendReplaynoteId and replayUserId tie the new reply to reply 701 and to its author,
		// user 2.
		assertEquals("701", saved.getString("extendReplaynoteId"));
		assertEquals("2", saved.getString("replayUserId"));
	}

	@Test
	public void emptyReplyIsRefusedAndAGuestIsAskedToLogIn() {
		// No login yet, so sending must stop at the login dialog.
		CreatorReplyListActivity guest = openPost(2);
		((EditText) guest.findViewById(R.id.creator_reply_edit_et)).setText("游客回复");
		guest.findViewById(R.id.creator_reply_edit_ok_iv).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请先登录", shadowOf(dialog).getMessage().toString());
		// The dialog's positive button starts the login screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), awaitNextStarted(guest).getComponent().getClassName());

		loginZhang();
		((EditText) guest.findViewById(R.id.creator_reply_edit_et)).setText("");
		guest.findViewById(R.id.creator_reply_edit_ok_iv).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		quiet();
		// The newest stored reply is still 702, so neither refused attempt reached the server.
		assertEquals("702", lastReplyOn("603").getString("replayNoteId"));
	}

	@Test
	public void postShowsItsCollectStateAndCollects() {
		loginZhang();
		// Position 3 is post 602, which user 1 has already collected, so its star turns selected
		// once the state loads.
		CreatorReplyListActivity collected = openPost(3);
		View star = collected.findViewById(R.id.creator_reply_no_collect);
		settle(star::isSelected);

		CreatorReplyListActivity post = openPost(2);
		View star2 = post.findViewById(R.id.creator_reply_no_collect);
		// quiet lets the collect-state request finish first, so the unselected star reflects the
		// server's answer and not a state that has yet to load.
		quiet();
		assertFalse(star2.isSelected());
		star2.performClick();
		// The star is selected as soon as it is clicked; the server side is then polled until
		// isCollectTopic answers "1".
		assertTrue(star2.isSelected());
		settle(() -> "1".equals(get("http://x.example/app/api/v1/collect/isCollectTopic?userid=1&projectid=603")));
	}

	@Test
	public void offlineForumSaysSoAndReloadsWhenShownAgain() {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
				.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo mobile = cm.getNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE);
		android.net.NetworkInfo wifi = cm.getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI);
		// Both network types are cleared so the app finds no connection. The saved NetworkInfo
		// objects are put back later.
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, null);
		CreatorBBSActivity forum = openForum();
		settle(() -> "网络连接失败，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
		ListView list = forumList(forum).getRefreshableView();
		// The failed load leaves the list with no rows.
		assertEquals(0, list.getAdapter().getCount());
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
		// Pausing and resuming the forum, now online again, is what makes it load the five posts.
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(forum);
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(forum);
		settle(() -> list.getAdapter().getCount() == 5);
	}
}
