/*
 * Robolectric tests for the collections screen (projects, comments and posts tabs) and the
 * all-comments feed, both launched directly. rows and row hide the list's header and footer views
 * so tests count and fetch data rows only, and confirm accepts the latest dialog. Each deletion is
 * checked twice: on the list's row count after the success toast, and on the server's collect
 * listing.
 */
package cn.selmezo.sjdp.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.CollectActivity;
import cn.selmezo.sjdp.activity.project.CommentActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

/** My collections and the all-comments feed: registered screens nothing starts, launched directly. */
public class CollectAndFeedTest extends ProjectTestBase {

	static int rows(ListView l) {
		// Example: adapter count 4 with one header and one footer gives 2 rows; no adapter counts
		// as 0, so waits before the first load do not fail.
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	static View row(ListView l, int i) {
		// Adapter positions include header views, so data row i sits at i plus the header count.
		return l.getAdapter().getView(i + l.getHeaderViewsCount(), null, l);
	}

	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void collectedProjectsListOpensAndDeletes() {
		loginZhang();
		CollectActivity collect = launch(CollectActivity.class, null);
		ListView list = collect.findViewById(R.id.project_collect_content_lv);
		waitFor(() -> rows(list) == 2);
		row(list, 0).performClick();
		// The click only records the intent; its pid is kept to check the server after deleting.
		Intent detail = shadowOf(collect).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
		String pid = detail.getStringExtra("pid");
		// A long click asks for confirmation, which confirm accepts.
		row(list, 0).performLongClick();
		confirm();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, rows(list));
		assertFalse(call(API + "collect/project?userid=1&pageNumber=1").contains("\"projectid\":\"" + pid + "\""));
	}

	@Test
	public void collectedCommentsTabListsAndDeletes() {
		loginZhang();
		// Adds a second collected comment for user 1 before launch, so the comments tab shows two
		// rows.
		call(API + "collect", "uid", "1", "projectid", "105", "topicId", "204", "collectText", "孩子学了半年，逻辑思维进步明显。");
		CollectActivity collect = launch(CollectActivity.class, null);
		ListView list = collect.findViewById(R.id.project_collect_content_lv);
		waitFor(() -> rows(list) == 2);
		collect.findViewById(R.id.project_collect_header_comment_btn).performClick();
		waitFor(() -> collect.findViewById(R.id.project_collect_header_comment_btn).isSelected());
		// Checked right after the tab shows selected, so the comments are already in the list by
		// then.
		assertEquals(2, rows(list));
		assertEquals("孩子学了半年，逻辑思维进步明显。",
				((TextView) row(list, 0).findViewById(R.id.collect_comment_comment_tv)).getText().toString());
		row(list, 0).performLongClick();
		confirm();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, rows(list));
		assertFalse(call(API + "collect/topic?userid=1&pageNumber=1").contains("\"topicId\":\"204\""));
	}

	@Test
	public void collectedPostsTabListsPostsThatOpenTheirProject() {
		loginZhang();
		CollectActivity collect = launch(CollectActivity.class, null);
		ListView list = collect.findViewById(R.id.project_collect_content_lv);
		waitFor(() -> rows(list) == 2);
		collect.findViewById(R.id.project_collect_header_invitation_btn).performClick();
		waitFor(() -> collect.findViewById(R.id.project_collect_header_invitation_btn).isSelected());
		assertEquals(1, rows(list));
		row(list, 0).performClick();
		// The collected post's row opens the detail of project 101.
		assertEquals("101", shadowOf(collect).getNextStartedActivity().getStringExtra("pid"));
	}

	@Test
	public void guestCollectionsShowTheFailedState() {
		CollectActivity collect = launch(CollectActivity.class, null);
		cn.selmezo.sjdp.widget.LoadingView empty = collect.findViewById(R.id.project_collect_adv);
		waitFor(() -> empty.getState() == 4);
	}

	@Test
	public void commentFeedListsTheNewestCommentPerProjectAndOpensOne() {
		// A new comment on project 108 makes it the newest, so that project heads the feed.
		addComment("108", "3", "美甲店需要几个人？");
		CommentActivity feed = launch(CommentActivity.class, null);
		PullToRefreshListView pull = feed.findViewById(R.id.comments_ptrlv);
		ListView list = pull.getRefreshableView();
		// Also waits for the header (child 0) to be hidden, meaning the refresh has ended; while
		// it runs, the scroll load below would be turned down.
		waitFor(() -> rows(list) == 6 && pull.getChildAt(0).getVisibility() != android.view.View.VISIBLE);
		View first = row(list, 0);
		assertEquals("王五", ((TextView) first.findViewById(R.id.comments_item_bottom_name_tv)).getText().toString());
		assertEquals("选择项目<美甲沙龙>", ((TextView) first.findViewById(R.id.comments_item_bottom_project_name_tv)).getText().toString());
		first.performClick();
		Intent detail = shadowOf(feed).getNextStartedActivity();
		assertEquals("108", detail.getStringExtra("pid"));
		// a scroll to the end asks for page 2, which is empty
		list.setSelection(list.getCount() - 1);
		idleFor(0);
		pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(6, rows(list));
	}
}
