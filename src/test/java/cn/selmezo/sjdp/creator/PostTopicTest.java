/*
 * Covers writing a post with topic and project tags, the topic page, and the topic and project
 * pickers. Typing "#" or "@" in the content box makes the post screen start a picker. pickIn
 * launches that picker from the captured intent and runs the test's choice. It then hands the
 * picker's result back to the post screen through receiveResult, in place of the framework's round
 * trip. Tests then check the content text, what the server stored, and how a picked tag behaves as
 * one unit when nearby text is edited or deleted.
 */
package cn.selmezo.sjdp.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorBBSActivity;
import cn.selmezo.sjdp.activity.creator.CreatorCategoryDetail;
import cn.selmezo.sjdp.activity.creator.CreatorPostTopicActivity;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.activity.creator.CreatorTopicActivity;
import cn.selmezo.sjdp.activity.creator.IssueActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.entity.IssueBean;
import cn.selmezo.sjdp.entity.ProjectBean;

public class PostTopicTest extends CreatorTestBase {

	/** The topic page reached from the first post's topic link (#开店经验#: seed posts 604 and 601). */
	static IssueActivity openTopic() {
		CreatorBBSActivity forum = ForumTest.openForum();
		ListView list = ForumTest.forumList(forum).getRefreshableView();
		settle(() -> list.getAdapter().getCount() > 0);
		// If the first row is the post matched by this title, row 1 is used, so that link 0 below
		// is a topic span.
		int row = ((CreatorBBSBean) list.getAdapter().getItem(0)).getTitle().equals("求推荐少儿教育项目") ? 1 : 0;
		// The span is clicked with the list as its view, and it is expected to start the topic
		// page.
		ForumTest.links(row(list, row))[0].onClick(list);
		return follow(forum, IssueActivity.class);
	}

	static ListView issueList(IssueActivity issue) {
		return ((PullToRefreshListView) issue.findViewById(R.id.issue_lv)).getRefreshableView();
	}

	static void search(Activity screen, String keyword) {
		EditText box = screen.findViewById(R.id.creator_search_et);
		box.setText(keyword);
		// Calling onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener, as
		// the keyboard's search key would.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** Types at the end of the post text, as the keyboard does. */
	static void type(EditText box, String text) {
		// Appending through the Editable reaches the box's text watchers, which is how typing "#"
		// or "@" starts a picker.
		box.getText().append(text);
	}

	/** Brings up the picker the post screen started, lets `pick` choose, hands its result back. */
	static <T extends Activity> void pickIn(CreatorPostTopicActivity post, Class<T> type, java.util.function.Consumer<T> pick) {
		Intent asked = awaitNextStarted(post);
		assertEquals(type.getName(), asked.getComponent().getClassName());
		T picker = launch(type, asked);
		pick.accept(picker);
		// The picker must have finished itself after the choice; only then is its result
		// meaningful.
		assertTrue(picker.isFinishing());
		// receiveResult finds the request code the post screen used for this intent and delivers
		// the picker's result code and data to its onActivityResult.
		shadowOf(post).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void topicPageListsItsPostsAndOpensThem() {
		IssueActivity issue = openTopic();
		ListView list = issueList(issue);
		// The topic has two posts, 604 and 601, with the newer one first.
		settle(() -> list.getAdapter().getCount() == 2);
		assertEquals("#开店经验#", ((TextView) issue.findViewById(R.id.issue_name_tv)).getText().toString());
		assertEquals("2", ((TextView) issue.findViewById(R.id.issue_num_tv)).getText().toString());
		assertEquals("夫妻店半年回本", ((CreatorBBSBean) list.getAdapter().getItem(0)).getTitle());
		row(list, 1).performClick();
		Intent open = awaitNextStarted(issue);
		assertEquals(CreatorReplyListActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("601", ((CreatorBBSBean) open.getSerializableExtra("CreatorBBSBean")).getBbsNoteId());
		// Opening a post from the topic page passes "0", so the keyboard is not raised.
		assertEquals("0", open.getStringExtra("popup"));
	}

	@Test
	public void topicPageLoadsMoreWhenScrolledToTheEnd() {
		// Four more posts by user 2 carry the topic's topicName string. With the two existing
		// posts that makes six: five on the first page and one on the second.
		for (int i = 1; i <= 4; i++) {
			java.util.Map<String, String> p = new java.util.HashMap<>();
			p.put("userId", "2");
			p.put("title", "经验" + i);
			p.put("content", "#开店经验# 第" + i + "条");
			p.put("topicName", "501-#开店经验#-0-6");
			post("http://x.example/app/api/v1/bbsnote/create", p);
		}
		IssueActivity issue = openTopic();
		ListView list = issueList(issue);
		settle(() -> list.getAdapter().getCount() == 5);
		scrollToEnd(issue.findViewById(R.id.issue_lv));
		settle(() -> list.getAdapter().getCount() == 6);
		assertEquals("第一次开店的经验分享", ((CreatorBBSBean) list.getAdapter().getItem(5)).getTitle());
		// The count label shows the topic's total of six, not just the rows loaded so far.
		assertEquals("6", ((TextView) issue.findViewById(R.id.issue_num_tv)).getText().toString());
	}

	@Test
	public void postWithAPickedTopicAndProjectReachesTheForum() {
		loginZhang();
		CreatorBBSActivity forum = ForumTest.openForum();
		ListView list = ForumTest.forumList(forum).getRefreshableView();
		settle(() -> list.getAdapter().getCount() == 5);
		forum.findViewById(R.id.creator_bbs_top_send_tv).performClick();
		CreatorPostTopicActivity post = follow(forum, CreatorPostTopicActivity.class);
		((EditText) post.findViewById(R.id.creator_post_title_et)).setText("新店开业");
		EditText content = post.findViewById(R.id.creator_post_content_et);
		// Typing "#" at the end of the content is what starts the topic picker.
		type(content, "#");
		pickIn(post, CreatorTopicActivity.class, picker -> {
			ListView topics = picker.findViewById(R.id.creator_hot_topic_lv);
			// The hot-topic list shows four topics, with the wanted one first.
			settle(() -> topics.getAdapter().getCount() == 4);
			assertEquals("#开店经验#", ((IssueBean) topics.getAdapter().getItem(0)).topicText);
			row(topics, 0).performClick();
		});
		// The picked tag replaces the typed "#", so the content is the tag alone.
		assertEquals("#开店经验#", content.getText().toString());
		type(content, " 加盟");
		type(content, "@");
		pickIn(post, CreatorCategoryDetail.class, picker -> {
			ListView projects = ((PullToRefreshListView) picker.findViewById(R.id.creator_category_lv)).getRefreshableView();
			settle(() -> projects.getAdapter().getCount() > 0);
			search(picker, "奶茶");
			settle(() -> projects.getAdapter().getCount() == 1);
			assertEquals("奶茶工坊", ((ProjectBean) projects.getAdapter().getItem(0)).getProjectname());
			row(projects, 0).performClick();
		});
		// The typed "@" is likewise replaced by "@" and the project name, with no space inserted
		// before it.
		assertEquals("#开店经验# 加盟@奶茶工坊", content.getText().toString());
		post.findViewById(R.id.creator_post_top_send_tv).performClick();
		// The post screen finishes itself once the send succeeds.
		settle(post::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		// The newest post is fetched with pageSize 1. The topicName and projectAt strings are the
		// forms the app sends for the picked tags.
		JSONObject saved = JSON.parseArray(get("http://x.example/service/api/v1/bbsnote?page=0&pageSize=1")).getJSONObject(0);
		assertEquals("501-#开店经验#-0-6", saved.getString("topicName"));
		assertEquals("102-@奶茶工坊-9-5", saved.getString("projectAt"));
		// back on the forum, the new post is loaded
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(forum);
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(forum);
		// Resuming the forum reloads it, and the new post makes six rows.
		settle(() -> list.getAdapter().getCount() == 6);
	}

	static CreatorPostTopicActivity openPostScreen() {
		CreatorBBSActivity forum = ForumTest.openForum();
		forum.findViewById(R.id.creator_bbs_top_send_tv).performClick();
		return follow(forum, CreatorPostTopicActivity.class);
	}

	@Test
	public void emptyTitleOrTextIsRefusedAndAGuestIsAskedToLogIn() {
		CreatorPostTopicActivity post = openPostScreen();
		View send = post.findViewById(R.id.creator_post_top_send_tv);
		// With no one logged in, sending asks for login before it checks any field.
		send.performClick();
		android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请先登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(cn.selmezo.sjdp.activity.user.LoginActivity.class.getName(),
				awaitNextStarted(post).getComponent().getClassName());

		loginZhang();
		send.performClick();
		// The title is checked before the content, so an empty form reports the title first.
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) post.findViewById(R.id.creator_post_title_et)).setText("只有标题");
		send.performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		quiet();
		assertTrue(!post.isFinishing());
		// The server still holds five posts, so none of the refused sends created one.
		assertEquals(5, JSON.parseArray(get("http://x.example/service/api/v1/bbsnote?page=0&pageSize=10")).size());
	}

	@Test
	public void backspaceOnAPickedTopicRemovesItWhole() {
		CreatorPostTopicActivity post = openPostScreen();
		EditText content = post.findViewById(R.id.creator_post_content_et);
		type(content, "#");
		pickIn(post, CreatorTopicActivity.class, picker -> {
			ListView topics = picker.findViewById(R.id.creator_hot_topic_lv);
			settle(() -> topics.getAdapter().getCount() == 4);
			// Row 1 is a different topic from the one picked in the forum test.
			row(topics, 1).performClick();
		});
		assertEquals("#加盟避坑#", content.getText().toString());
		// Deleting one character at the tag's end removes the whole picked tag and leaves empty
		// text.
		content.getText().delete(content.length() - 1, content.length());
		assertEquals("", content.getText().toString());
		// the topic is gone, so "#" asks for one again
		type(content, "#");
		// Here the typed "#" has not yet been replaced, so only the started intent is checked.
		assertEquals(CreatorTopicActivity.class.getName(), awaitNextStarted(post).getComponent().getClassName());
	}

	@Test
	public void anUnknownKeywordIsOfferedAsANewTopic() {
		// The picker is launched directly with a "start" value of 3, which it returns unchanged in
		// its result.
		CreatorTopicActivity picker = launch(CreatorTopicActivity.class, new Intent().putExtra("start", 3));
		ListView topics = picker.findViewById(R.id.creator_hot_topic_lv);
		settle(() -> topics.getAdapter().getCount() == 4);
		search(picker, "加盟");
		// A keyword no existing topic matches exactly gives two rows: an offered new topic first,
		// then the existing topic that contains the keyword.
		settle(() -> topics.getAdapter().getCount() == 2);
		assertEquals("搜索\"加盟\"", ((TextView) picker.findViewById(R.id.creator_hot_topic_tv)).getText().toString());
		IssueBean fresh = (IssueBean) topics.getAdapter().getItem(0);
		assertEquals("#加盟#", fresh.topicText);
		// The offered topic's row shows the new-topic label in place of a participant count.
		assertEquals("新话题", ((TextView) row(topics, 0).findViewById(R.id.topic_join_people_num_suffix)).getText().toString());
		assertEquals("#加盟避坑#", ((IssueBean) topics.getAdapter().getItem(1)).topicText);
		row(topics, 0).performClick();
		// The click sets the result at once, and the shadow exposes the intent that was set.
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(3, result.getIntExtra("start", 0));
		assertEquals("#加盟#", result.getStringExtra("txt"));
	}

	@Test
	public void hotProjectsLoadPageByPageUntilAnEmptyPage() {
		CreatorCategoryDetail picker = launch(CreatorCategoryDetail.class, new Intent().putExtra("start", 0));
		PullToRefreshListView refresh = picker.findViewById(R.id.creator_category_lv);
		ListView projects = refresh.getRefreshableView();
		// The hot projects arrive as a full page of ten, then a page of two, then an empty page.
		settle(() -> projects.getAdapter().getCount() == 10);
		scrollToEnd(refresh);
		settle(() -> projects.getAdapter().getCount() == 12);
		// Waits until the screen's searching flag clears, so the second load has fully ended
		// before hasMoreData is read.
		settle(() -> !CreatorTestBase.<Boolean>field(picker, "searching"));
		assertTrue(CreatorTestBase.<Boolean>field(refresh, "hasMoreData"));
		// the empty third page turns loading off and keeps the rows
		scrollToEnd(refresh);
		settle(() -> !CreatorTestBase.<Boolean>field(refresh, "hasMoreData"));
		assertFalse(CreatorTestBase.<Boolean>field(refresh, "scrollLoadEnabled"));
		// The empty page adds no rows and leaves the twelve already loaded in place.
		assertEquals(12, projects.getAdapter().getCount());
	}

	@Test
	public void aKeywordWithAnAmpersandIsSearchedWhole() {
		CreatorTopicActivity picker = launch(CreatorTopicActivity.class, new Intent().putExtra("start", 3));
		ListView topics = picker.findViewById(R.id.creator_hot_topic_lv);
		settle(() -> topics.getAdapter().getCount() == 4);
		search(picker, "加盟&代理");
		// The first row carries the whole keyword, "&" included, and it is the only row.
		settle(() -> "#加盟&代理#".equals(((IssueBean) topics.getAdapter().getItem(0)).topicText));
		assertEquals(1, topics.getAdapter().getCount());
	}
	@Test
	public void typingAndDeletingBeforeAPickedTopicMovesIt() {
		CreatorPostTopicActivity post = openPostScreen();
		EditText content = post.findViewById(R.id.creator_post_content_et);
		type(content, "a");
		type(content, "#");
		pickIn(post, CreatorTopicActivity.class, picker -> {
			ListView topics = picker.findViewById(R.id.creator_hot_topic_lv);
			settle(() -> topics.getAdapter().getCount() == 4);
			row(topics, 1).performClick();
		});
		// Inserting and then removing one character before the tag must shift the tag's tracked
		// range with the text. The content ends unchanged, and the last-character delete still
		// removes the tag whole, leaving "a".
		content.getText().insert(0, "x");
		content.getText().delete(0, 1);
		assertEquals("a#加盟避坑#", content.getText().toString());
		content.getText().delete(content.length() - 1, content.length());
		assertEquals("a", content.getText().toString());
	}
}
