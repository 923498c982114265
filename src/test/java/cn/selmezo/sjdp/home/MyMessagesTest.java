/*
 * Covers the My messages screen for user 1. The tests reply to messages, delete them, show the
 * empty notices tab and toggle edit mode. `openReplies` must run first in the reply tests, because
 * it fills the shared `messages` and `list` fields the other helpers read. Whether a reply was
 * delivered is checked by querying the message list of the user being answered, built from
 * `MESSAGES` plus that user's id.
 */
package cn.selmezo.sjdp.home;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import android.view.MotionEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.MyMessageActivity;
import cn.selmezo.sjdp.fragment.homepage.MyMessageFragment;
import cn.selmezo.sjdp.fragment.homepage.MyMessageReplyFragment;

/** My messages, replies and notices, for user 1. */
public class MyMessagesTest extends HomeScreens {

	/**
	 * Takes the user id at the end; the tests append 1, 2 or 3 to read that user's messages.
	 */
	private static final String MESSAGES = "http://www.review-site.example/portal/api/v1/my/myMessage?page=0&page.size=10&userid=";

	private MyMessageActivity messages;
	private ListView list;

	private void openReplies() {
		signIn();
		messages = launch(MyMessageActivity.class, null);
		list = rows(fragment(messages, MyMessageReplyFragment.class));
	}

	/**
	 * The reply button sits on the row, but the editor and its send button belong to the activity,
	 * so they are looked up there.
	 */
	private void reply(String rowText, String text) {
		rowWith(list, rowText).findViewById(R.id.reply_bt).performClick();
		((EditText) messages.findViewById(R.id.creator_reply_edit_et)).setText(text);
		messages.findViewById(R.id.creator_reply_edit_ok_iv).performClick();
	}

	@Test
	public void repliesGoToThePostAndToTheProjectComment() {
		openReplies();
		reply("小区门口人流量大的位置最好。", "谢谢建议");
		// The editor title names the author of the message being answered.
		assertEquals("回复  李四", ((TextView) messages.findViewById(R.id.creator_reply_edit_title_iv)).getText().toString());
		toast("发送成功");
		// The first message's author is user 2, so the reply must appear in user 2's messages.
		assertTrue(get(MESSAGES + "2").contains("谢谢建议"));

		reply("请问是在哪个校区上的课？", "在海淀校区");
		// No toast is awaited here, so the cleared editor shows that the second send completed.
		waitFor(() -> ((TextView) messages.findViewById(R.id.creator_reply_edit_et)).getText().length() == 0);
		assertTrue(get(MESSAGES + "3").contains("在海淀校区"));
	}

	@Test
	public void anEmptyReplyIsRefused() {
		openReplies();
		reply("小区门口人流量大的位置最好。", "");
		toast("内容不能为空");
	}

	@Test
	public void deleteRemovesTheMessageOnTheServer() {
		openReplies();
		int before = list.getAdapter().getCount();
		rowWith(list, "小区门口人流量大的位置最好。").findViewById(R.id.delete_bt).performClick();
		toast("删除成功");
		assertEquals(before - 1, list.getAdapter().getCount());
		// The deleted message must be gone from user 1's own list on the server.
		assertFalse(get(MESSAGES + "1").contains("小区门口人流量大的位置最好。"));
	}

	@Test
	public void aMessageTheServerAlreadyDeletedStays() {
		openReplies();
		int before = list.getAdapter().getCount();
		Map<String, String> p = new HashMap<>();
		p.put("id", "701");
		p.put("type", "1");
		// Deletes message 701 directly first, so the screen's delete for that row is refused and
		// the count stays unchanged.
		HttpUtil.post("http://www.review-site.example/portal/api/v1/my/myMessage/delete", p);
		rowWith(list, "小区门口人流量大的位置最好。").findViewById(R.id.delete_bt).performClick();
		toast("删除失败");
		assertEquals(before, list.getAdapter().getCount());
	}

	@Test
	public void noticesShowTheEmptyState() {
		signIn();
		MyMessageActivity a = launch(MyMessageActivity.class, null);
		((RadioGroup) a.findViewById(R.id.creator_college_top_ll)).check(R.id.mymessage_notices);
		MyMessageFragment notices = fragment(a, MyMessageFragment.class);
		ListView l = (ListView) ((cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView) notices.getView()
				.findViewById(R.id.normal_ll2)).getRefreshableView();
		// Read without waiting: the empty notices fragment already holds a `NoDataAdapter` with
		// its single placeholder row.
		assertEquals("NoDataAdapter", l.getAdapter().getClass().getSimpleName());
		assertEquals(1, l.getAdapter().getCount());
	}

	@Test
	public void leavingEditModeLetsTheRepliesBePulledToRefreshAgain() {
		openReplies();
		// The first click enters edit mode, shown by the button text; the second click leaves it.
		messages.findViewById(R.id.edit_iv).performClick();
		assertEquals("完成", ((TextView) messages.findViewById(R.id.edit_iv)).getText().toString());
		messages.findViewById(R.id.edit_iv).performClick();
		PullToRefreshListView replies = fragment(messages, MyMessageReplyFragment.class).listView;
		// A down event followed by a move of 190 pixels downward must be intercepted, which shows
		// pull-to-refresh works again after edit mode.
		replies.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(replies.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200, 0)));
	}
}
