/*
 * Opens the report screen through open(id), which passes the post's id, author, title, text and an
 * empty Riv, and checks what it displays. It also checks how the reason toggles drive the send
 * button and what a send does. A successful report finishes the screen. A failed one, either the
 * second report of post 601 or a report for post 699, re-enables send and leaves the screen open.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.forum.activities.ReportActivity;

/** ReportActivity: shows the reported post, takes one or more reasons and sends the report. */
public class ReportTest extends ModulesTestBase {

	static ReportActivity open(String id) {
		return launch(ReportActivity.class, intent(ReportActivity.class, "id", id, "name", "李四", "title",
				"第一次开店的经验分享", "text", "前三个月最辛苦", "Riv", ""));
	}

	@Test
	public void sendsTheChosenReasonsOnce() {
		loginZhang();
		ReportActivity a = open("601");
		assertEquals("李四", ((TextView) a.findViewById(R.id.jb_name)).getText().toString());
		assertEquals("第一次开店的经验分享", ((TextView) a.findViewById(R.id.forum_report_content_title)).getText().toString());
		// With no reason chosen, send is disabled.
		assertFalse(a.findViewById(R.id.send_btn).isEnabled());
		a.findViewById(R.id.ad_select).performClick();
		a.findViewById(R.id.tx_select).performClick();
		// Reasons toggle independently, so two can be selected and sent together.
		assertTrue(a.findViewById(R.id.ad_select).isSelected());
		a.findViewById(R.id.send_btn).performClick();
		settle(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a.isFinishing());
		ReportActivity again = open("601");
		again.findViewById(R.id.sq_select).performClick();
		again.findViewById(R.id.send_btn).performClick();
		// Send is disabled for as long as the request runs.
		assertFalse(again.findViewById(R.id.send_btn).isEnabled());
		settle(() -> "举报失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(again.findViewById(R.id.send_btn).isEnabled());
		assertFalse(again.isFinishing());
	}

	@Test
	public void reasonsToggleTheSendButtonAndAMissingPostFails() {
		loginZhang();
		ReportActivity a = open("699");
		a.findViewById(R.id.fd_select).performClick();
		assertTrue(a.findViewById(R.id.send_btn).isEnabled());
		// A second tap deselects the reason; with none left, send is disabled again.
		a.findViewById(R.id.fd_select).performClick();
		assertFalse(a.findViewById(R.id.fd_select).isSelected());
		assertFalse(a.findViewById(R.id.send_btn).isEnabled());
		a.findViewById(R.id.sq_select).performClick();
		a.findViewById(R.id.send_btn).performClick();
		settle(() -> "举报失败".equals(ShadowToast.getTextOfLatestToast()));
		long t = SystemClock.uptimeMillis();
		// The return button is driven with a raw ACTION_UP touch event whose down and event times
		// are both the current uptime.
		a.findViewById(R.id.returnBtn).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(a.isFinishing());
	}
}
