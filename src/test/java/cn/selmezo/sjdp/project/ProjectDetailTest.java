/*
 * Robolectric tests that drive the project detail screen against a test server: each opens
 * ProjectDetailActivity, works its bottom bar (comment, collect, share) or its consult and
 * call-back panels, then checks toasts, dialogs, started intents and, through call, the server's
 * own lists. Replies arrive asynchronously, so results are awaited rather than read straight after
 * a click. Login state comes from the base class helpers and UserPreferences, so a test that never
 * logs in runs as a guest.
 */
package cn.selmezo.sjdp.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.activity.project.MoreCommentsActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;

/** The project detail screen and its bottom bar, consult and call-back panels, share panel. */
public class ProjectDetailTest extends ProjectTestBase {

	@Test
	public void homeRowOpensTheProjectDetail() {
		// Takes the intent the home list builds for a row, so this checks both that intent and
		// that the detail screen accepts it.
		Intent intent = detailIntentFromHome(1);
		assertEquals(ProjectDetailActivity.class.getName(), intent.getComponent().getClassName());
		ProjectDetailActivity detail = launch(ProjectDetailActivity.class, intent);
		// Waiting for the body scroll view to become visible is how these tests know the detail
		// has loaded before they read from it.
		await(() -> detail.findViewById(R.id.project_detail_body_sv).getVisibility() == View.VISIBLE);
		assertEquals(intent.getStringExtra("title"),
				((TextView) detail.findViewById(R.id.project_detail_top_title_tv)).getText().toString());
		// Opening the detail records the project in the browse history, checked as the pid
		// followed by the ;;; that entries carry in the history string.
		assertTrue(ProjectDetailActivity.getBrowseHistory().toString().contains(intent.getStringExtra("pid") + ";;;"));
	}

	@Test
	public void offlineDetailShowsTheBundledProjectAndAnUnknownOneFails() {
		// With the network off, pid 101 still loads, so its detail comes from data the app
		// carries; pid 999 has none.
		setOnline(false);
		ProjectDetailActivity detail = launch(ProjectDetailActivity.class,
				new Intent().putExtra("title", "麻辣香锅").putExtra("pid", "101"));
		await(() -> detail.findViewById(R.id.project_detail_body_sv).getVisibility() == View.VISIBLE);
		ProjectDetailActivity unknown = launch(ProjectDetailActivity.class,
				new Intent().putExtra("title", "无").putExtra("pid", "999"));
		cn.selmezo.sjdp.widget.LoadingView loading = unknown.findViewById(R.id.project_detail_body_amv);
		// The pid with no data leaves the loading view in state 4, the state this test expects for
		// that case.
		await(() -> loading.getState() == 4);
	}

	@Test
	public void commentFromTheBottomBarIsSavedAndOpensTheComments() {
		loginZhang();
		ProjectDetailActivity detail = openDetail("102", "奶茶工坊");
		EditText input = detail.findViewById(R.id.project_detail_bottom_et);
		input.setText("第二杯半价吗？");
		// Sending posts to the server; on success the toast confirms, the box is cleared, and the
		// comment shows up on the project's first page of comments.
		detail.findViewById(R.id.project_detail_bottom_send_btn).performClick();
		await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", input.getText().toString());
		assertTrue(call(API + "replay/listForProject?projectid=102&page=0").contains("第二杯半价吗？"));
		// The jump to the comments list comes after a delay, so the clock is advanced 800 ms
		// before the started activity is read.
		idleFor(800);
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(MoreCommentsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("102", next.getStringExtra("pid"));
	}

	@Test
	public void commentTheServerRefusesSaysSoAndTheNextOneStillGoes() {
		loginZhang();
		// Switching the stored user id to 99 makes the server refuse the comment; the text stays
		// in the box, so the same click resends it once the id is set back to 1.
		cn.selmezo.sjdp.util.UserPreferences.setUserId("99");
		ProjectDetailActivity detail = openDetail("102", "奶茶工坊");
		EditText input = detail.findViewById(R.id.project_detail_bottom_et);
		input.setText("有优惠吗？");
		detail.findViewById(R.id.project_detail_bottom_send_btn).performClick();
		await(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("有优惠吗？", input.getText().toString());
		cn.selmezo.sjdp.util.UserPreferences.setUserId("1");
		detail.findViewById(R.id.project_detail_bottom_send_btn).performClick();
		await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(call(API + "replay/listForProject?projectid=102&page=0").contains("有优惠吗？"));
	}

	@Test
	public void emptyCommentIsRefusedAndAGuestIsAskedToLogIn() {
		ProjectDetailActivity detail = openDetail("102", "奶茶工坊");
		// Without a login the send button shows a login prompt instead of posting.
		detail.findViewById(R.id.project_detail_bottom_send_btn).performClick();
		assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		loginZhang();
		((EditText) detail.findViewById(R.id.project_detail_bottom_et)).setText("   ");
		detail.findViewById(R.id.project_detail_bottom_send_btn).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		// After idling a second the project's comment list still holds one entry, so the blank
		// comment never reached the server.
		idleFor(1000);
		assertEquals(1, com.alibaba.fastjson.JSONArray.parseArray(call(API + "replay/listForProject?projectid=102&page=0")).size());
	}

	@Test
	public void collectMarksTheProjectAndTheServerKeepsIt() {
		loginZhang();
		ProjectDetailActivity detail = openDetail("103", "童装优选");
		Button collect = detail.findViewById(R.id.project_detail_bottom_collect_btn);
		assertFalse(collect.isSelected());
		// The button text changes to 已收藏 on the click itself, before the server answers, so the
		// server list is polled separately.
		collect.performClick();
		assertEquals("已收藏", collect.getText().toString());
		await(() -> call(API + "collect/project?userid=1&pageNumber=1").contains("\"projectid\":\"103\""));
		// A fresh detail screen reads the collected state back from the server and shows the
		// button selected.
		ProjectDetailActivity again = openDetail("103", "童装优选");
		assertTrue(((Button) again.findViewById(R.id.project_detail_bottom_collect_btn)).isSelected());
	}

	@Test
	public void guestCollectOffersTheLoginScreen() {
		ProjectDetailActivity detail = openDetail("103", "童装优选");
		detail.findViewById(R.id.project_detail_bottom_collect_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the guest's login prompt leads to LoginActivity; idleFor(0) runs the queued
		// main-thread work so that start is recorded.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleFor(0);
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void consultMessageIsSubmitted() {
		loginZhang();
		ProjectDetailActivity detail = openDetail("104", "快时尚女装");
		detail.findViewById(R.id.project_detail_body_consult_msg_btn).performClick();
		EditText msg = detail.findViewById(R.id.project_detail_body_consult_msg_et);
		msg.requestFocus();
		// the quick phrases: the first one fills the message box
		View phrase = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_detail_msg_m1_pl);
		tap(phrase);
		assertFalse(msg.getText().toString().isEmpty());
		((EditText) detail.findViewById(R.id.project_detail_body_consult_name_et)).setText("张三");
		detail.findViewById(R.id.project_detail_body_consult_commit_btn).performClick();
		await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", msg.getText().toString());
		assertTrue(call(API + "consult/myConsults?userid=1").contains("\"projectid\":\"104\""));
		// the name typed in the form is not taken for the user's points
		assertEquals("0", UserPreferences.getIntegral());
		// the form takes a second message
		msg.setText("加盟条件？");
		// Clearing the toast record keeps the await below from matching the first submission's
		// 提交成功.
		ShadowToast.reset();
		detail.findViewById(R.id.project_detail_body_consult_commit_btn).performClick();
		await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(call(API + "consult/myConsults?userid=1").contains("加盟条件？"));
	}

	@Test
	public void consultFormChecksNamePhoneAndMessage() {
		ProjectDetailActivity detail = openDetail("104", "快时尚女装");
		EditText name = detail.findViewById(R.id.project_detail_body_consult_name_et);
		EditText phone = detail.findViewById(R.id.project_detail_body_consult_phone_et);
		EditText msg = detail.findViewById(R.id.project_detail_body_consult_msg_et);
		View commit = detail.findViewById(R.id.project_detail_body_consult_commit_btn);
		// Each attempt has the other two fields valid, so the toasts show the checks in order:
		// name, phone number, message; 14800000000 is refused while 13800000001 passes.
		phone.setText("13800000001");
		msg.setText("费用多少？");
		commit.performClick();
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		name.setText("张三");
		phone.setText("14800000000");
		commit.performClick();
		assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
		phone.setText("13800000001");
		msg.setText("");
		commit.performClick();
		assertEquals("留言不能为空", ShadowToast.getTextOfLatestToast());
		// None of the three refused attempts may reach the server.
		assertFalse(call(API + "consult/myConsults?userid=1").contains("\"projectid\":\"104\""));
	}

	@Test
	public void callBackRequestIsAccepted() {
		ProjectDetailActivity detail = openDetail("105", "少儿编程");
		Button phoneBtn = detail.findViewById(R.id.project_detail_body_consult_phone_btn);
		// Project 105 offers the call-back button, while 104 in the next test has it disabled, so
		// the setting comes with the project's data.
		assertTrue(phoneBtn.isEnabled());
		phoneBtn.performClick();
		((EditText) detail.findViewById(R.id.project_detail_body_recall_et)).setText("13900000003");
		detail.findViewById(R.id.project_detail_body_recall_btn).performClick();
		// Success is reported by an alert dialog titled 呼叫成功 once the server replies.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("呼叫成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void callBackIsOffWithoutBackOnAndABadNumberIsRefused() {
		ProjectDetailActivity off = openDetail("104", "快时尚女装");
		assertFalse(off.findViewById(R.id.project_detail_body_consult_phone_btn).isEnabled());
		ProjectDetailActivity detail = openDetail("105", "少儿编程");
		((EditText) detail.findViewById(R.id.project_detail_body_recall_et)).setText("1390000");
		detail.findViewById(R.id.project_detail_body_recall_btn).performClick();
		assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareByMailHandsTheProjectLinkToAMailApp() {
		ProjectDetailActivity detail = openDetail("101", "麻辣香锅");
		detail.findViewById(R.id.project_detail_bottom_share_btn).performClick();
		GridView grid = detail.findViewById(R.id.share_gv);
		assertNotNull(grid);
		// Position 4 of the share grid, built through its adapter, is the cell this test expects
		// to start an ACTION_SENDTO intent whose text carries projectId=101.
		grid.getAdapter().getView(4, null, grid).performClick();
		Intent mail = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("projectId=101"));
	}
}
