/*
 * Tests the forum message screen. It lists type "1" messages for the signed-in user and answers
 * one through replayNote. A reply needs a target, set by a row's reply button or by the edit
 * button for the message passed in the intent; the target's author then appears in the input hint.
 * send posts the typed text and the result is shown as a toast. A landed reply is confirmed by
 * reading the replied author's messages back through my/myMessage.
 */
package cn.selmezo.sjdp.modulesuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.modules.user.activity.MyForumMessageCommentActivity;

/** Forum messages (MyForumMessageCommentActivity): type "1" of my/myMessage, answered through replayNote. */
public class ForumMessagesTest extends ModulesUserBase {
	static final int LIST = R.id.my_message_comment_list;

	/** The message of reply 704 (李四 to user 1's reply 703 on post 601), as my/myMessage gives it. */
	static MyMessageCommentBean message704() {
		// projectid holds the post id. The validation test swaps it for an id the server does not
		// know, so the server refuses the send.
		MyMessageCommentBean m = new MyMessageCommentBean();
		m.type = "1";
		m.id = "704";
		m.huid = "2";
		m.huname = "李四";
		m.projectid = "601";
		return m;
	}

	static String hint(MyForumMessageCommentActivity a) {
		return String.valueOf(((EditText) a.findViewById(R.id.message_comment_text)).getHint());
	}

	static void send(MyForumMessageCommentActivity a, String text) {
		((EditText) a.findViewById(R.id.message_comment_text)).setText(text);
		a.findViewById(R.id.message_send_btn).performClick();
	}

	static String messagesOf(String userId) {
		// A page size of 50 fetches the user's messages in one page, so a fresh reply is always
		// included.
		return get("my/myMessage?page=0&page.size=50&userid=" + userId);
	}

	@Test
	public void listsForumRepliesAndAnswersOne() {
		signIn("1", "张三");
		MyForumMessageCommentActivity a = launch(MyForumMessageCommentActivity.class, new Intent());
		ListView l = loaded(a, LIST, "ForumMessageAdapter");
		assertEquals(2, l.getAdapter().getCount());
		String first = texts(row(l, 0));
		assertTrue(first, first.startsWith("李四|") && first.contains("回复:张三 小区门口人流量大的位置最好。|")
				&& first.contains("原贴：社区店怎么选址|"));
		// The reply button inside the row picks that message as the target. pass() then idles the
		// main looper before the hint is read.
		row(l, 0).findViewById(R.id.reply_bt).performClick();
		pass();
		assertEquals("回复  李四", hint(a));
		send(a, "谢谢建议");
		toast("发送成功");
		// The reply is stored as a message of user 2, the author being answered, not of the
		// signed-in user.
		assertTrue(messagesOf("2").contains("谢谢建议"));
		a.findViewById(R.id.return_Btn).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void theEditButtonAnswersTheMessageTheScreenWasOpenedFor() {
		signIn("1", "张三");
		MyForumMessageCommentActivity a = launch(MyForumMessageCommentActivity.class,
				new Intent().putExtra("MyMessageCommentBean", message704()));
		a.findViewById(R.id.edit_bt).performClick();
		pass();
		assertEquals("回复  李四", hint(a));
		send(a, "好的，多谢");
		toast("发送成功");
		assertTrue(messagesOf("2").contains("好的，多谢"));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() {
		signIn("1", "张三");
		// Eleven extra replies give 2 + 11 = 13 messages. The first page shows 10, and the scroll
		// loads the remaining 3.
		InformTest.repliesToPost(11);
		MyForumMessageCommentActivity a = launch(MyForumMessageCommentActivity.class, new Intent());
		ListView l = loaded(a, LIST, "ForumMessageAdapter");
		assertEquals(10, l.getAdapter().getCount());
		scrollToEnd(a, LIST);
		await(() -> l.getAdapter().getCount() == 13);
	}

	@Test
	public void aReplyNeedsTextATargetAndTheServersConsent() {
		signIn("1", "张三");
		MyMessageCommentBean gone = message704();
		gone.projectid = "999";
		MyForumMessageCommentActivity a = launch(MyForumMessageCommentActivity.class,
				new Intent().putExtra("MyMessageCommentBean", gone));
		// No target has been chosen yet, so even non-empty text is refused.
		send(a, "没有回复对象");
		toast("请选择要回复的消息");
		a.findViewById(R.id.edit_bt).performClick();
		pass();
		// Text made only of spaces counts as empty.
		send(a, "  ");
		toast("内容不能为空");
		// The target is set and the text is valid, but the server refuses the unknown post, so the
		// send fails.
		send(a, "帖子已不在");
		toast("发送失败");
		// A second tap on edit clears the target again, so the next send is refused like the
		// first.
		a.findViewById(R.id.edit_bt).performClick();
		pass();
		send(a, "已收起");
		toast("请选择要回复的消息");
	}

	@Test
	public void aFailedLoadOffersARetryAndNoMessagesShowThePlaceholder() {
		// The unknown user makes the load fail. After signing in as user 1, tapping the retry row
		// loads the data adapter.
		signIn("99", "无此人");
		MyForumMessageCommentActivity a = launch(MyForumMessageCommentActivity.class, new Intent());
		ListView l = list(a, LIST);
		pass();
		await(() -> texts(row(l, 0)).contains("加载失败，点击重试"));
		signIn("1", "张三");
		row(l, 0).performClick();
		loaded(a, LIST, "ForumMessageAdapter");

		// User 4 has no forum messages, so the list shows the empty placeholder instead.
		signIn("4", "QQ小赵");
		ListView empty = list(launch(MyForumMessageCommentActivity.class, new Intent()), LIST);
		pass();
		await(() -> texts(row(empty, 0)).contains("暂无论坛消息"));
	}
}
