/*
 * Covers the college comments screen for article 801, which starts with two comments on the
 * server. The screen is reached either through the detail popup's reply button (popup extra 1,
 * which raises the keyboard once the window has focus) or through the article page's JavaScript
 * bridge (popup extra 0). Tests check both the list shown and the server's own count from
 * serverComments: a refused send leaves the count at 2 and an accepted one raises it to 3.
 */
package cn.selmezo.sjdp.creator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeCommentsActivity;
import cn.selmezo.sjdp.activity.creator.CollegeDetailActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.entity.CollegeReplyBean;

public class CommentsTest extends CreatorTestBase {

	/** Article 801 (two comments), its detail, then the popup's reply button. */
	static CollegeCommentsActivity openComments() {
		CollegeDetailActivity detail = CollegeTest.openArticle(1);
		CollegeTest.popup(detail, R.id.comment_popup_repley_iv);
		Intent next = awaitNextStarted(detail);
		assertEquals("1", next.getStringExtra("popup"));
		// Launched directly with the captured Intent, so its popup extra reaches the screen
		// unchanged.
		CollegeCommentsActivity comments = launch(CollegeCommentsActivity.class, next);
		// once the window has focus the reply box asks for the keyboard
		comments.onWindowFocusChanged(true);
		android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) comments
				.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		// The helper returns only once the soft keyboard is shown.
		settle(() -> shadowOf(keyboard).isSoftInputVisible());
		return comments;
	}

	static int serverComments() {
		// Counts the first 20 comments of article 801 straight from the server, not through the
		// app.
		return JSON.parseArray(get("http://x.example/cms/admin/comment/listByArticleId.json?articleId=801&pageNum=0&pageSize=20")).size();
	}

	@Test
	public void commentsListAndReplyToAComment() {
		loginZhang();
		// the article page's script calls android.js()
		CollegeDetailActivity detail = CollegeTest.openArticle(1);
		Object bridge = shadowOf((android.webkit.WebView) detail.findViewById(R.id.college_detail_content_wv))
				.getJavascriptInterface("android");
		((cn.selmezo.sjdp.entity.ArticleJsBridge) bridge).js();
		Intent next = awaitNextStarted(detail);
		assertEquals("0", next.getStringExtra("popup"));
		CollegeCommentsActivity comments = launch(CollegeCommentsActivity.class, next);
		ListView list = ((cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView) comments
				.findViewById(R.id.college_reply_ptrlv)).getRefreshableView();
		settle(() -> list.getAdapter().getCount() == 2);
		// The first row is a reply, so its name line shows the replier, 回复, then the person
		// replied to.
		assertEquals("张三 回复 李四", ((TextView) row(list, 0).findViewById(R.id.creator_repley_name_tv)).getText().toString());
		// tap 李四's comment: the reply goes to him
		row(list, 1).performClick();
		assertEquals("回复  李四", ((TextView) comments.findViewById(R.id.college_reply_edit_title_iv)).getText().toString());
		((EditText) comments.findViewById(R.id.college_reply_edit_et)).setText("说得对");
		comments.findViewById(R.id.college_reply_edit_ok_iv).performClick();
		settle(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// The sent reply appears at the top of the list without a reload, making three rows.
		assertEquals(3, list.getCount());
		CollegeReplyBean sent = (CollegeReplyBean) list.getItemAtPosition(0);
		assertEquals("说得对", sent.content);
		assertEquals("李四", sent.replayUserName);
		assertEquals(3, serverComments());
	}

	@Test
	public void emptyCommentIsRefusedAndAGuestIsAskedToLogIn() {
		CollegeCommentsActivity guest = openComments();
		// A guest's tap on send asks for login before the empty text is looked at.
		guest.findViewById(R.id.college_reply_edit_ok_iv).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请先登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), awaitNextStarted(guest).getComponent().getClassName());

		loginZhang();
		// After login the same screen checks the content and refuses empty text. The server's
		// count stays at 2.
		guest.findViewById(R.id.college_reply_edit_ok_iv).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		quiet();
		assertEquals(2, serverComments());
	}

	@Test
	public void aCommentTheServerRefusesIsReportedAsFailed() {
		loginZhang();
		// User ID 99 is refused by the server, so the send reports failure and the server keeps
		// two comments.
		cn.selmezo.sjdp.util.UserPreferences.setUserId("99");
		CollegeCommentsActivity comments = openComments();
		((EditText) comments.findViewById(R.id.college_reply_edit_et)).setText("无名评论");
		comments.findViewById(R.id.college_reply_edit_ok_iv).performClick();
		settle(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, serverComments());
	}

	@Test
	public void commentsLoadTheNextPageWhenScrolledToTheEnd() {
		// Adds 20 comments straight on the server as user 2, giving 22 for article 801.
		for (int i = 1; i <= 20; i++) {
			java.util.Map<String, String> p = new java.util.HashMap<>();
			p.put("userId", "2");
			p.put("articleId", "801");
			p.put("content", "评论" + i);
			post("http://x.example/cms/admin/comment/addComment.json", p);
		}
		CollegeCommentsActivity comments = openComments();
		cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView refresh = comments
				.findViewById(R.id.college_reply_ptrlv);
		ListView list = refresh.getRefreshableView();
		// The first page shows 20 of the 22. Scrolling to the end loads the remaining two.
		settle(() -> list.getAdapter().getCount() == 20);
		scrollToEnd(refresh);
		settle(() -> list.getAdapter().getCount() == 22);
		// The last row holds one of the original comments, so the added comments are listed ahead
		// of them.
		assertEquals("很实用，收藏了。", ((CollegeReplyBean) list.getAdapter().getItem(21)).content);
	}
}
