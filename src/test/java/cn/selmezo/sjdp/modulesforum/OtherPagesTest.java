/*
 * Tests a user's footprint list, launched with a userId extra, and the enlarged avatar screen,
 * launched with a headicon extra. The footprint waits also require item 0 not to be an Integer,
 * which tells data rows from the placeholder row. Failure is forced by stopping the server, and
 * after restart a tap on the placeholder retries. The avatar is checked by the resource its bitmap
 * was made from or, for a URL, by a sampled pixel.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.OtherHeadRivActivity;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.OtherProjectActivity;

/** OtherProjectActivity (a user's footprints) and OtherHeadRivActivity (the enlarged avatar). */
public class OtherPagesTest extends ModulesTestBase {

	static OtherProjectActivity footprints(String userId) {
		return launch(OtherProjectActivity.class, intent(OtherProjectActivity.class, "userId", userId));
	}

	static ListView list(OtherProjectActivity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.home_content_ptrlv)).getRefreshableView();
	}

	static String text(android.view.View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void footprintsListTheProjectsTheUserCommentedOn() {
		loginZhang();
		OtherProjectActivity a = footprints("2");
		// With user 1 logged in, another user's id gives the third-person title and user 1's own
		// id gives the first-person one.
		assertEquals("他的足迹", text(a.getWindow().getDecorView(), R.id.title));
		ListView list = list(a);
		settle(() -> list.getAdapter().getCount() == 2 && !(list.getAdapter().getItem(0) instanceof Integer));
		assertEquals("麻辣香锅", text(row(list, 0), R.id.project_item_top_title_tv));
		assertEquals("火锅食材超市", text(row(list, 1), R.id.project_item_top_title_tv));
		OtherProjectActivity mine = footprints("1");
		assertEquals("我的足迹", text(mine.getWindow().getDecorView(), R.id.title));
		mine.findViewById(R.id.returnBtn).performClick();
		assertTrue(mine.isFinishing());
	}

	@Test
	public void footprintsFailureRetriesAndNoneSaysSo() {
		server.stop();
		OtherProjectActivity a = footprints("4");
		ListView list = list(a);
		// The first load fails while the server is down, so row 0 shows the retry message.
		settle(() -> text(row(list, 0), R.id.view_nodata_tv).equals("加载失败，点我重新加载"));
		server = server.start(0, 0);
		// The restarted server may use another port, so the proxy port follows it.
		System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
		row(list, 0).performClick();
		// User 4 has no footprints, so the retry ends in the empty message.
		settle(() -> text(row(list, 0), R.id.view_nodata_tv).equals("暂无足迹"));
	}

	@Test
	public void avatarPreviewShowsTheDefaultOrTheUrlAndATapCloses() {
		// An empty headicon falls back to the default avatar resource, read back through the
		// shadow bitmap's source resource id.
		OtherHeadRivActivity none = launch(OtherHeadRivActivity.class, intent(OtherHeadRivActivity.class, "headicon", ""));
		ImageView v = none.findViewById(R.id.zoom_image_view);
		assertEquals(R.drawable.grzx_tx_s,
				shadowOf(((BitmapDrawable) v.getDrawable()).getBitmap()).getCreatedFromResId());
		OtherHeadRivActivity a = launch(OtherHeadRivActivity.class,
				intent(OtherHeadRivActivity.class, "headicon", "http://www.appserver.example/service/custom/protrait/2.jpg"));
		ImageView big = a.findViewById(R.id.zoom_image_view);
		// the server's avatar of a user without an upload is plain grey 0x9E9E9E
		settle(() -> big.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) big.getDrawable()).getBitmap().getPixel(16, 16) == 0xFF9E9E9E);
		// A tap on the image closes the screen.
		big.performClick();
		assertTrue(a.isFinishing());
	}
}
