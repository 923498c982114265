/*
 * Exercises the forum post screen, launched with id and title extras. Its pull-to-refresh list
 * holds a header row for the post followed by one row per reply. replies waits until the count
 * equals the reply count plus that header, so row(list, k) for k of 1 or more is the k-th reply.
 * Replies are typed into ForumSendBottomWidget's editText and sent with its sendButton, and a
 * guest gets an AlertDialog instead of collecting or replying. Some tests seed the server with
 * HttpUtil.post first, or stop and restart it to force a failure.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.fennolio.bal.util.HttpUtil;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.forum.activities.InvitationContentActivity;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.OtherUserActivity;
import cn.selmezo.sjdp.modules.forum.widget.ForumSendBottomWidget;
import cn.selmezo.sjdp.widget.ShareView;

/** InvitationContentActivity: a post with its replies; reply, collect, share, open a replier's page. */
public class InvitationTest extends ModulesTestBase {

	static InvitationContentActivity open(String id, String title) {
		return launch(InvitationContentActivity.class, intent(InvitationContentActivity.class, "id", id, "title", title));
	}

	static ListView list(InvitationContentActivity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.forum_invi_content_list)).getRefreshableView();
	}

	/** Waits until the list holds n replies (after its header). */
	static ListView replies(InvitationContentActivity a, int n) {
		ListView list = list(a);
		// The adapter is null until the first load sets it, so it is checked before counting; the
		// extra 1 is the header row.
		settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == n + 1);
		return list;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static ForumSendBottomWidget bar(InvitationContentActivity a) {
		return a.findViewById(R.id.forum_send_bottom_group);
	}

	@Test
	public void showsThePostAndItsReplies() {
		InvitationContentActivity a = open("603", "社区店怎么选址");
		ListView list = replies(a, 2);
		// Position 0 of the adapter renders the post header.
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("张三", text(header, R.id.forum_header_name));
		assertEquals("社区店怎么选址", text(header, R.id.forum_header_title));
		assertEquals("回复 2", text(header, R.id.forum_header_reply_count));
		assertEquals(View.GONE, a.findViewById(R.id.Invitation_detail_load_lv).getVisibility());
		// After loading, the loading view is gone and the reply bar shows.
		assertEquals(View.VISIBLE, bar(a).getVisibility());
		assertEquals("李四", text(row(list, 1), R.id.forum_reply_name));
		// A reply addressed to another reply has the addressee's name prefixed to its content.
		assertEquals("回复李四：同意，不过还要看租金。", text(row(list, 2), R.id.forum_reply_content));
	}

	@Test
	public void repliesToThePostAndToAReply() {
		loginZhang();
		InvitationContentActivity a = open("601", "第一次开店的经验分享");
		ListView list = replies(a, 2);
		bar(a).editText.setText("请问选址花了多久？");
		bar(a).sendButton.performClick();
		list = replies(a, 3);
		// A sent reply is appended after the existing two, dated with the just-now label, and the
		// input is cleared.
		assertEquals("请问选址花了多久？", text(row(list, 3), R.id.forum_reply_content));
		assertEquals("刚刚", text(row(list, 3), R.id.forum_reply_date));
		assertEquals("", bar(a).editText.getText().toString());
		// Clicking a reply row targets that replier, which the hint shows. After sending, the
		// content gets the prefix and the hint returns to replying to the post.
		clickRow(list, 2);
		assertEquals("回复李四", bar(a).editText.getHint().toString());
		bar(a).editText.setText("谢谢");
		bar(a).sendButton.performClick();
		list = replies(a, 4);
		assertEquals("回复李四：谢谢", text(row(list, 4), R.id.forum_reply_content));
		assertEquals("回复楼主", bar(a).editText.getHint().toString());
	}

	@Test
	public void repliesPageOnScroll() {
		// The same map is reused and only content changes, so ten replies by user 2 are added to
		// post 602.
		Map<String, String> p = new HashMap<>();
		p.put("bbsNoteId", "602");
		p.put("userId", "2");
		for (int i = 1; i <= 10; i++) {
			p.put("content", "第" + i + "条");
			HttpUtil.post("http://www.sample-host.example/app/api/v1/replayNote", p);
		}
		InvitationContentActivity a = open("602", "加盟前一定要看清合同");
		// The first page shows ten replies, and the eleventh, the last one posted above, arrives
		// at the end only after the fling.
		ListView list = replies(a, 10);
		flingToEnd(list);
		replies(a, 11);
		assertEquals("第10条", text(row(list, 11), R.id.forum_reply_content));
	}

	@Test
	public void collectsThePostWhenLoggedIn() {
		loginZhang();
		InvitationContentActivity seen = open("602", "加盟前一定要看清合同");
		// User 1 has already collected post 602 on the server, so its icon turns selected once the
		// check returns.
		settle(() -> seen.findViewById(R.id.forum_collect).isSelected());
		InvitationContentActivity a = open("604", "夫妻店半年回本");
		// quiet lets the collect check for 604 finish, so the unselected state is final rather
		// than not yet loaded.
		quiet();
		assertFalse(a.findViewById(R.id.forum_collect).isSelected());
		a.findViewById(R.id.forum_collect).performClick();
		assertTrue(a.findViewById(R.id.forum_collect).isSelected());
		String ask = "http://www.sample-host.example/app/api/v1/collect/isCollectTopic?userid=1&projectid=604";
		// Selection changes at once; the server's answer is trimmed before comparison.
		settle(() -> "1".equals(HttpUtil.get(ask).trim()));
	}

	@Test
	public void aGuestIsAskedToLogInToCollectOrReply() {
		InvitationContentActivity a = open("603", "社区店怎么选址");
		replies(a, 2);
		a.findViewById(R.id.forum_collect).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only dismisses the dialog; quiet lets the dismissal run.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		quiet();
		assertFalse(d.isShowing());
		bar(a).editText.setText("你好");
		bar(a).sendButton.performClick();
		AlertDialog d2 = ShadowAlertDialog.getLatestAlertDialog();
		// Sending as a guest shows a new dialog, whose positive button starts the login screen;
		// the collect icon stays unselected.
		assertNotSame(d, d2);
		d2.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		next(a, LoginActivity.class);
		assertFalse(a.findViewById(R.id.forum_collect).isSelected());
	}

	@Test
	public void sharesOpensARepliersPageAndReturnCloses() {
		InvitationContentActivity a = open("603", "社区店怎么选址");
		ListView list = replies(a, 2);
		a.findViewById(R.id.forum_share).performClick();
		ViewGroup content = a.findViewById(android.R.id.content);
		// Share appends a ShareView as the last child of the window's content view.
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ShareView);
		// The avatar in reply row 2 opens that replier's page with their id and name.
		row(list, 2).findViewById(R.id.forum_reply_avatar).performClick();
		Intent i = next(a, OtherUserActivity.class);
		assertEquals("3", i.getStringExtra("id"));
		assertEquals("王五", i.getStringExtra("name"));
		long t = android.os.SystemClock.uptimeMillis();
		// The return button reacts to a touch event, so an ACTION_UP MotionEvent is dispatched
		// instead of performClick.
		a.findViewById(R.id.returnBtn).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aFailedLoadRetriesOnATap() {
		server.stop();
		InvitationContentActivity a = open("605", "求推荐少儿教育项目");
		cn.selmezo.sjdp.common.widget.LoadingView loading = a.findViewById(R.id.Invitation_detail_load_lv);
		// State 4 follows the failed first load; a tap after the restart reloads, the post's one
		// reply appears and the loading view is hidden.
		settle(() -> loading.getState() == 4);
		server = server.start(0, 0);
		System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
		loading.performClick();
		replies(a, 1);
		assertEquals(View.GONE, loading.getVisibility());
	}

	@Test
	public void aReplyToAMissingPostFails() {
		loginZhang();
		InvitationContentActivity a = open("699", "已删除");
		// An unknown post shows only the header row, and a reply to it fails with a toast while
		// the send button is enabled again.
		replies(a, 0);
		bar(a).editText.setText("还在吗");
		bar(a).sendButton.performClick();
		settle(() -> "回复失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(bar(a).sendButton.isEnabled());
	}
}
