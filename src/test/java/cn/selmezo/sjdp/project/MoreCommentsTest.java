/*
 * Tests the comment list of a project, opened by tapping the comment count on the detail screen.
 * The list is a PullToRefreshListView, and rows are fetched past its header views. A tap on a
 * row's text opens a popup for reply, copy and share. Results are checked both on screen and
 * through replay/listForProject, where each thread is a topic plus an array of replies. The tests
 * cover ordering, paging, new comments and replies, refusals, praise that counts once per phone,
 * sharing and the offline case.
 */
package cn.selmezo.sjdp.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.MoreCommentsActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

/** The comments list of a project, reached from the detail screen's comment count. */
public class MoreCommentsTest extends ProjectTestBase {

	/** Detail of the project, then a tap on its comment count; returns the list once loaded with n threads. */
	static MoreCommentsActivity openComments(String pid, String title, int threads) {
		// Opens the detail first so the comments screen is reached through the intent the detail
		// screen builds.
		ProjectDetailActivity detail = openDetail(pid, title);
		detail.findViewById(R.id.project_detail_top_comments_num_tv).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		MoreCommentsActivity comments = launch(MoreCommentsActivity.class, intent);
		// Header and footer views count toward getCount, so they are added to the target. With
		// threads 0 this returns as soon as only those views are present.
		waitFor(() -> list(comments).getAdapter().getCount() >= threads + list(comments).getHeaderViewsCount()
				+ list(comments).getFooterViewsCount());
		return comments;
	}

	static ListView list(MoreCommentsActivity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.normal_lv)).getRefreshableView();
	}

	static View row(MoreCommentsActivity a, int i) {
		ListView l = list(a);
		// Shifts i past the header views so that 0 is the first thread.
		return l.getAdapter().getView(i + l.getHeaderViewsCount(), null, l);
	}

	static String shownText(MoreCommentsActivity a, int i) {
		return ((TextView) row(a, i).findViewById(R.id.comment_item_comment_tv)).getText().toString();
	}

	/** A tap on the text of row i opens the action popup for it. */
	static void openPopup(MoreCommentsActivity a, int i) {
		row(a, i).findViewById(R.id.comment_item_comment_tv).performClick();
		// The copy icon exists only while the popup is shown, so finding it proves the popup
		// opened.
		assertNotNull(a.findViewById(R.id.comment_popup_copy_iv));
	}

	static JSONArray threads(String pid) {
		// Page 0 of the server's threads for the project, in the same order the tests expect on
		// screen.
		return JSONArray.parseArray(call(API + "replay/listForProject?projectid=" + pid + "&page=0"));
	}

	@Test
	public void commentCountOpensTheThreadsNewestFirst() {
		// User 3's new comment gives project 101 two threads, and the new one is listed first.
		addComment("101", "3", "店面要多大？");
		MoreCommentsActivity comments = openComments("101", "麻辣香锅", 2);
		assertEquals("麻辣香锅", ((TextView) comments.findViewById(R.id.more_comments_top_title_tv)).getText().toString());
		assertEquals(2, list(comments).getAdapter().getCount() - list(comments).getHeaderViewsCount() - list(comments).getFooterViewsCount());
		assertEquals("店面要多大？", shownText(comments, 0));
		// a thread shows its newest reply, the earlier entries go in the box above it
		assertEquals("回复 张三: 谢谢，回头去实地看看。", shownText(comments, 1));
		// Row 1's box holds the two earlier entries of that thread.
		assertEquals(2, ((android.view.ViewGroup) row(comments, 1).findViewById(R.id.comment_item_comment_ll)).getChildCount());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() {
		for (int i = 1; i <= 11; i++)
			addComment("110", "2", "评论" + i);
		MoreCommentsActivity comments = openComments("110", "烘焙工坊", 10);
		PullToRefreshListView pull = comments.findViewById(R.id.normal_lv);
		ListView l = list(comments);
		// Selecting the last row and then reporting an idle scroll state asks for page 2.
		// idleFor(0) lets the selection apply first.
		l.setSelection(l.getCount() - 1);
		idleFor(0);
		pull.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() == 11);
		assertEquals("评论1", shownText(comments, 10));
	}

	@Test
	public void newCommentFromTheTopButtonGoesFirst() {
		loginZhang();
		MoreCommentsActivity comments = openComments("101", "麻辣香锅", 1);
		comments.findViewById(R.id.more_comments_top_comment_tv).performClick();
		assertEquals("回帖", ((TextView) comments.findViewById(R.id.creator_reply_edit_title_iv)).getText().toString());
		((EditText) comments.findViewById(R.id.creator_reply_edit_et)).setText("排队的人很多");
		comments.findViewById(R.id.creator_reply_edit_ok_iv).performClick();
		waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// The new comment shows at row 0 right after success, and the server's first thread has it
		// as its topic.
		assertEquals("排队的人很多", shownText(comments, 0));
		JSONArray server = threads("101");
		assertEquals("排队的人很多", server.getJSONObject(0).getJSONObject("topic").getString("utext"));
	}

	@Test
	public void replyFromThePopupJoinsTheThread() {
		loginZhang();
		addComment("101", "3", "店面要多大？");
		MoreCommentsActivity comments = openComments("101", "麻辣香锅", 2);
		// Row 1 is 李四's thread (topic 201), so the reply title names 李四.
		openPopup(comments, 1);
		comments.findViewById(R.id.comment_popup_repley_iv).performClick();
		assertEquals("回复  李四", ((TextView) comments.findViewById(R.id.creator_reply_edit_title_iv)).getText().toString());
		((EditText) comments.findViewById(R.id.creator_reply_edit_et)).setText("一起去吧");
		comments.findViewById(R.id.creator_reply_edit_ok_iv).performClick();
		waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// the thread moves to the top and shows the new reply
		assertTrue(shownText(comments, 0).endsWith("一起去吧"));
		// On the server the thread stays at index 1, although the screen moves it to row 0.
		com.alibaba.fastjson.JSONObject thread = threads("101").getJSONObject(1);
		assertEquals("201", thread.getJSONObject("topic").getString("id"));
		JSONArray replies = thread.getJSONArray("array");
		assertEquals("一起去吧", replies.getJSONObject(replies.size() - 1).getString("utext"));
		// fatherUname on the new reply records the user who was answered.
		assertEquals("李四", replies.getJSONObject(replies.size() - 1).getString("fatherUname"));
	}

	@Test
	public void selfReplyAndEmptyTextAreRefused() {
		loginZhang();
		// Opened with no threads. The comment by user 1 is added afterwards, so this instance
		// still shows none.
		MoreCommentsActivity comments = openComments("107", "智能家居", 0);
		addComment("107", "1", "我自己的评论");
		comments.findViewById(R.id.more_comments_top_comment_tv).performClick();
		// The input is empty, so the send is refused before any request.
		comments.findViewById(R.id.creator_reply_edit_ok_iv).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// Reopening loads the comment user 1 just made.
		comments = openComments("107", "智能家居", 1);
		openPopup(comments, 0);
		comments.findViewById(R.id.comment_popup_repley_iv).performClick();
		// Replying to one's own comment is refused, and the server still holds the single thread.
		assertEquals("不能回复自己", ShadowToast.getTextOfLatestToast());
		assertEquals(1, threads("107").size());
	}

	@Test
	public void praiseCountsOnceAndReachesTheServer() {
		loginZhang();
		MoreCommentsActivity comments = openComments("101", "麻辣香锅", 1);
		TextView praise = row(comments, 0).findViewById(R.id.comment_item_praise_tv);
		// The seeded topic has 3 praises, and one tap makes it 4 both on screen and on the server.
		assertEquals("3", praise.getText().toString());
		praise.performClick();
		waitFor(() -> "4".equals(praise.getText().toString()));
		waitFor(() -> "4".equals(threads("101").getJSONObject(0).getJSONObject("topic").getString("suportnum")));
		// the praise is kept on the phone: the list opened again shows it done
		comments = openComments("101", "麻辣香锅", 1);
		TextView again = row(comments, 0).findViewById(R.id.comment_item_praise_tv);
		again.performClick();
		// The wait gives a second praise request time to reach the server. The count staying at 4
		// shows none was counted.
		idleFor(1000);
		assertEquals("4", threads("101").getJSONObject(0).getJSONObject("topic").getString("suportnum"));
		assertTrue(!again.isEnabled());
	}

	@Test
	public void copyPutsTheShownCommentOnTheClipboard() {
		MoreCommentsActivity comments = openComments("101", "麻辣香锅", 1);
		openPopup(comments, 0);
		comments.findViewById(R.id.comment_popup_copy_iv).performClick();
		ClipboardManager cm = (ClipboardManager) comments.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy takes the displayed text, including its 回复 prefix.
		assertEquals("回复 张三: 谢谢，回头去实地看看。", cm.getText().toString());
	}

	@Test
	public void shareFromThePopupShowsTheSharePanel() {
		MoreCommentsActivity comments = openComments("101", "麻辣香锅", 1);
		openPopup(comments, 0);
		comments.findViewById(R.id.comment_popup_share_iv).performClick();
		android.widget.GridView grid = comments.findViewById(R.id.share_gv);
		// Cell 5 of the share grid is SMS: an empty smsto: address and a body carrying the project
		// link.
		grid.getAdapter().getView(5, null, grid).performClick();
		Intent sms = shadowOf(comments).getNextStartedActivity();
		assertEquals("smsto:", sms.getData().toString());
		assertTrue(sms.getStringExtra("sms_body").contains("projectId=101"));
	}

	@Test
	public void offlineListSaysTheNetworkIsDown() {
		ProjectDetailActivity detail = openDetail("101", "麻辣香锅");
		detail.findViewById(R.id.project_detail_top_comments_num_tv).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		// Going offline after the intent is taken but before launch makes only the comment load
		// fail.
		setOnline(false);
		MoreCommentsActivity comments = launch(MoreCommentsActivity.class, intent);
		waitFor(() -> "网络连接失败，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
		// No thread rows are shown once the network error toast appears.
		assertEquals(0, list(comments).getAdapter().getCount() - list(comments).getHeaderViewsCount() - list(comments).getFooterViewsCount());
	}
}
