/*
 * Drives the post-creation screen under Robolectric against the test backend. Before each test,
 * freshPost empties the shared image list, the selection count and the activity stack; the test
 * then opens the screen through open() and works on its views. Pictures get in through openMenu,
 * which taps the grid's last cell to raise the bottom widget's popup, and through takePicture,
 * which hands a camera result back while the activity is stopped. After a send, the post id read
 * from the activity's resultJson field is used to check the uploaded images and the poster's post
 * list.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.forum.activities.CreatorPostBarActivity;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.OtherUserActivity;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.PostListFragment;
import cn.selmezo.sjdp.modules.forum.data.ForumActivityStack;
import cn.selmezo.sjdp.modules.forum.data.ForumDataHolder;
import cn.selmezo.sjdp.modules.forum.widget.BottomWidget;

/**
 * CreatorPostBarActivity: title and text checks, pictures from the camera, sending (its own Apache
 * client, routed through the JVM's proxy settings to the replacement server), leaving.
 */
public class PostBarTest extends ModulesTestBase {

	@Before
	public void freshPost() {
		// These holders are static and outlive a test in the same JVM, so without this reset a
		// picture from an earlier test would turn the expected "0/9" and the grid's cell count
		// wrong.
		ForumDataHolder.images.clear();
		ForumDataHolder.selectedCount = 0;
		ForumActivityStack.activities.clear();
	}

	static ActivityController<CreatorPostBarActivity> open() {
		// setup() carries the activity through create, start, resume and visible, so views and
		// listeners exist before any test touches them.
		return Robolectric.buildActivity(CreatorPostBarActivity.class, intent(CreatorPostBarActivity.class)).setup();
	}

	static String count(Activity a) {
		// The counter reads taken/limit, for example "0/9" on a fresh screen and "2/9" after two
		// pictures.
		return ((TextView) a.findViewById(R.id.bottom_image_num_text)).getText().toString();
	}

	static PopupWindow openMenu(Activity a) {
		GridView grid = a.findViewById(R.id.GridView1);
		// The add cell sits behind the pictures: after one picture the adapter holds two cells, so
		// count minus one, here 1, reaches the add cell.
		int last = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
		View w = a.findViewById(R.id.send_group);
		// The popup belongs to the BottomWidget that encloses the send group, so the loop climbs
		// parents until it finds it; with no such ancestor the walk runs out of parents and ends
		// in a NullPointerException.
		while (!(w instanceof BottomWidget))
			w = (View) w.getParent();
		PopupWindow menu = field(w, "popupWindow");
		assertTrue(menu.isShowing());
		return menu;
	}

	@Test
	public void sendNeedsTitleAndTextAndTheTitleIsCut() {
		CreatorPostBarActivity a = open().get();
		TextView title = a.findViewById(R.id.enter_title), content = a.findViewById(R.id.enter_content);
		// Send stays disabled until the title is set and the content holds more than whitespace;
		// the blank "   " content below keeps it off.
		assertFalse(a.findViewById(R.id.send_btn).isEnabled());
		title.setText("开店一年的总结");
		content.setText("   ");
		assertFalse(a.findViewById(R.id.send_btn).isEnabled());
		content.setText("房租占了一半成本");
		assertTrue(a.findViewById(R.id.send_btn).isEnabled());
		// The typed title is 42 characters long; the field keeps the first 40 and shows the limit
		// toast.
		title.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出");
		assertEquals(40, title.getText().length());
		assertEquals("最多输入40个字", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCameraPictureJoinsTheGrid() {
		ActivityController<CreatorPostBarActivity> c = open();
		CreatorPostBarActivity a = c.get();
		quiet();
		assertEquals("0/9", count(a));
		openMenu(a).getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera is started with request code 1 and the album with code 2, the codes the
		// activity matches results against.
		assertEquals(1, camera.requestCode);
		// The activity is stopped before the result arrives and restarted after it, the order
		// Android uses when the camera screen covers it.
		c.pause().stop();
		// The result carries its picture as a Bitmap under "data", the way ACTION_IMAGE_CAPTURE
		// returns a thumbnail when no output URI is given.
		Intent data = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, data);
		c.restart().resume();
		quiet();
		assertEquals("1/9", count(a));
		GridView grid = a.findViewById(R.id.GridView1);
		// One picture cell plus the add cell.
		assertEquals(2, grid.getAdapter().getCount());
		PopupWindow menu = openMenu(a);
		menu.getContentView().findViewById(R.id.item_popupwindows_cancel).performClick();
		assertFalse(menu.isShowing());
	}

	@Test
	public void theAlbumOpensAndThePictureIconHidesOrShowsTheGrid() {
		ActivityController<CreatorPostBarActivity> c = open();
		CreatorPostBarActivity a = c.get();
		openMenu(a).getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, album.intent.getAction());
		assertEquals(2, album.requestCode);
		View group = a.findViewById(R.id.bottom_grid_group);
		// The picture icon toggles the grid section by its layout height: positive while shown, 0
		// while hidden.
		assertTrue(group.getLayoutParams().height > 0);
		a.findViewById(R.id.send_image).performClick();
		assertEquals(0, group.getLayoutParams().height);
		a.findViewById(R.id.send_image).performClick();
		assertTrue(group.getLayoutParams().height > 0);
	}

	/** Takes a picture through the grid's menu and the camera's result, as aCameraPictureJoinsTheGrid. */
	static void takePicture(ActivityController<CreatorPostBarActivity> c) {
		CreatorPostBarActivity a = c.get();
		openMenu(a).getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		c.pause().stop();
		Intent data = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, data);
		c.restart().resume();
		quiet();
	}

	@Test
	public void aPostWithTwoPicturesReachesTheServerAndIsListed() {
		loginZhang();
		ActivityController<CreatorPostBarActivity> c = open();
		CreatorPostBarActivity a = c.get();
		quiet();
		takePicture(c);
		takePicture(c);
		assertEquals("2/9", count(a));
		((TextView) a.findViewById(R.id.enter_title)).setText("开店一年的总结");
		((TextView) a.findViewById(R.id.enter_content)).setText("房租占了一半成本");
		a.findViewById(R.id.send_btn).performClick();
		// Runs the queued main-looper work so the sending toast and the disabled button are in
		// place before the assertions.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("正在发送...", ShadowToast.getTextOfLatestToast());
		// Send stays disabled while the upload runs, so a second tap cannot post twice.
		assertFalse(a.findViewById(R.id.send_btn).isEnabled());
		settle(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
		// A successful send empties the shared image list, so the next post starts without these
		// pictures.
		assertTrue(ForumDataHolder.images.isEmpty());
		// The id comes from the server's reply kept in resultJson; the backend has to have
		// received both pictures for that post, with the second one non-empty.
		String id = ModulesTestBase.<com.alibaba.fastjson.JSONObject>field(a, "resultJson").getString("bbsNoteId");
		assertEquals(2, server.postImages(id).size());
		assertTrue(server.postImages(id).get(1).length > 0);
		// The post must also show up in user "1"'s post tab (index 2), with the title and content
		// in the first row.
		OtherUserActivity u = OtherUserTest.open("1", "张三");
		ListView posts = OtherUserTest.tabList(u, PostListFragment.class, 2);
		View first = row(posts, 0);
		assertEquals("开店一年的总结", ((TextView) first.findViewById(R.id.item_other_post_title_tv)).getText().toString());
		assertEquals("房租占了一半成本", ((TextView) first.findViewById(R.id.item_other_post_reply_tv)).getText().toString());
	}

	@Test
	public void aRefusedPostShowsTheServersReasonAndCanBeSentAgain() {
		loginZhang();
		// User id "99" is unknown to the backend, so the send is refused; the server's message
		// becomes the toast, send is enabled again and the screen stays open for another try.
		cn.selmezo.sjdp.util.UserPreferences.setUserId("99");
		CreatorPostBarActivity a = open().get();
		((TextView) a.findViewById(R.id.enter_title)).setText("开店一年的总结");
		((TextView) a.findViewById(R.id.enter_content)).setText("房租占了一半成本");
		a.findViewById(R.id.send_btn).performClick();
		settle(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a.findViewById(R.id.send_btn).isEnabled());
		assertFalse(a.isFinishing());
	}

	@Test
	public void returnOrBackClosesThePostScreens() {
		CreatorPostBarActivity a = open().get();
		a.findViewById(R.id.returnBtn).performClick();
		assertTrue(a.isFinishing());
		CreatorPostBarActivity b = open().get();
		// With a picture in the shared list, the back key is consumed, the screen finishes and the
		// list is emptied.
		ForumDataHolder.images.add(new cn.selmezo.sjdp.modules.forum.data.ForumImageItem());
		assertTrue(b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(b.isFinishing());
		assertTrue(ForumDataHolder.images.isEmpty());
	}
}
