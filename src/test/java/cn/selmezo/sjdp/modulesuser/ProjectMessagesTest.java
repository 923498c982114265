/*
 * Drives the project-message screen against the test backend as a signed-in user. Each test signs
 * in, launches MyMessageCommentActivity, waits for its list, then taps rows or buttons. It checks
 * the input hint, the toasts, and what my/myMessage returns afterwards. The helpers build a
 * message like the one the server gives for reply 203, read the input's hint, type and send a
 * reply, and fetch another user's messages so a sent reply can be confirmed on the recipient's
 * side. The tests rely on seeded server data, such as user 1 having two project replies.
 */
package cn.selmezo.sjdp.modulesuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.modules.user.activity.MyMessageCommentActivity;

/** Project messages (MyMessageCommentActivity): type "2" of my/myMessage, answered through replay/save. */
public class ProjectMessagesTest extends ModulesUserBase {
	/**
	 * The list every test waits on and reads rows from.
	 */
	static final int LIST = R.id.my_message_comment_list;

	/** The message of reply 203 (李四 to user 1's comment 202 on project 101), as my/myMessage gives it. */
	static MyMessageCommentBean message203() {
		// The fields mirror one type "2" message. huid and huname name the sender a reply will go
		// to, which is why the hint later reads 李四.
		MyMessageCommentBean m = new MyMessageCommentBean();
		m.type = "2";
		m.id = "203";
		m.extendTopicId = "201";
		m.huid = "2";
		m.huname = "李四";
		m.projectid = "101";
		m.projectname = "麻辣香锅";
		return m;
	}

	static String hint(MyMessageCommentActivity a) {
		// String.valueOf turns a null hint into the text "null" instead of throwing, so an unset
		// hint fails the equality check with a readable value.
		return String.valueOf(((EditText) a.findViewById(R.id.message_comment_text)).getHint());
	}

	static void send(MyMessageCommentActivity a, String text) {
		((EditText) a.findViewById(R.id.message_comment_text)).setText(text);
		// The text is set before the click so the click sends it. Blank text is how the tests
		// reach the empty-content toast.
		a.findViewById(R.id.message_send_btn).performClick();
	}

	static String messagesOf(String userId) {
		// A page of 50 covers the seeded messages plus one just sent, so contains() can find a new
		// reply on page 0.
		return get("my/myMessage?page=0&page.size=50&userid=" + userId);
	}

	@Test
	public void listsProjectRepliesAndAnswersOne() {
		signIn("1", "张三");
		MyMessageCommentActivity a = launch(MyMessageCommentActivity.class, new Intent());
		ListView l = loaded(a, LIST, "CommentAdapter");
		assertEquals(2, l.getAdapter().getCount());
		String first = texts(row(l, 0));
		assertTrue(first, first.startsWith("王五|") && first.contains("回复:张三 请问是在哪个校区上的课？|")
				&& first.contains("原文：少儿编程|"));
		// Replying on row 0 targets 王五's message, so the hint then names 王五.
		row(l, 0).findViewById(R.id.reply_bt).performClick();
		pass();
		assertEquals("回复  王五", hint(a));
		send(a, "在海淀校区");
		toast("发送成功");
		// The reply shows up in user 3's messages, which proves it went to 王五's account and not
		// back to user 1.
		assertTrue(messagesOf("3").contains("在海淀校区"));
		a.findViewById(R.id.return_Btn).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void theEditButtonAnswersTheMessageTheScreenWasOpenedFor() {
		signIn("1", "张三");
		MyMessageCommentActivity a = launch(MyMessageCommentActivity.class,
				new Intent().putExtra("MyMessageCommentBean", message203()));
		// With the bean passed as an extra, the edit button answers that message rather than a
		// list row.
		a.findViewById(R.id.edit_bt).performClick();
		pass();
		assertEquals("回复  李四", hint(a));
		send(a, "欢迎来店里看看");
		toast("发送成功");
		assertTrue(messagesOf("2").contains("欢迎来店里看看"));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() {
		signIn("1", "张三");
		// Eleven replies by user 2 on topic 204 push the list past one page. The first page holds
		// 10, and the 13 awaited after scrolling are these 11 plus the 2 seeded messages.
		for (int i = 0; i < 11; i++) {
			Map<String, String> p = new HashMap<>();
			p.put("uid", "2");
			p.put("projectid", "105");
			p.put("extendTopicId", "204");
			p.put("utext", "追问" + i);
			post("replay/save", p);
		}
		MyMessageCommentActivity a = launch(MyMessageCommentActivity.class, new Intent());
		ListView l = loaded(a, LIST, "CommentAdapter");
		assertEquals(10, l.getAdapter().getCount());
		scrollToEnd(a, LIST);
		await(() -> l.getAdapter().getCount() == 13);
	}

	@Test
	public void aReplyNeedsTextATargetAndTheServersConsent() {
		signIn("1", "张三");
		MyMessageCommentBean gone = message203();
		// Project 999 is unknown to the server, so the one well-formed send below is refused with
		// 发送失败.
		gone.projectid = "999";
		MyMessageCommentActivity a = launch(MyMessageCommentActivity.class,
				new Intent().putExtra("MyMessageCommentBean", gone));
		// The edit button has not been pressed yet, so no target is chosen and even non-empty text
		// is refused.
		send(a, "没有回复对象");
		toast("请选择要回复的消息");
		a.findViewById(R.id.edit_bt).performClick();
		pass();
		// Whitespace-only text counts as empty.
		send(a, "  ");
		toast("内容不能为空");
		send(a, "项目已不在");
		toast("发送失败");
		// A second press of the edit button leaves no target, so the next send again asks for a
		// message to be chosen.
		a.findViewById(R.id.edit_bt).performClick();
		pass();
		send(a, "已收起");
		toast("请选择要回复的消息");
	}

	@Test
	public void aFailedLoadOffersARetryAndNoMessagesShowThePlaceholder() {
		// User 99 does not exist, so the load fails and row 0 becomes a retry row.
		signIn("99", "无此人");
		MyMessageCommentActivity a = launch(MyMessageCommentActivity.class, new Intent());
		ListView l = list(a, LIST);
		pass();
		await(() -> texts(row(l, 0)).contains("加载失败，点击重试"));
		signIn("1", "张三");
		// Signing in as user 1 before the tap lets the retry load succeed.
		row(l, 0).performClick();
		loaded(a, LIST, "CommentAdapter");

		// User 4 has no project messages, so row 0 is the placeholder.
		signIn("4", "QQ小赵");
		ListView empty = list(launch(MyMessageCommentActivity.class, new Intent()), LIST);
		pass();
		await(() -> texts(row(empty, 0)).contains("暂无项目消息"));
	}
}
