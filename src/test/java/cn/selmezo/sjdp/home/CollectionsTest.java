/*
 * Drives the collections screen for signed-in user 1 against the test backend. Each test opens one
 * tab and waits for server rows. It clicks a row to check which screen starts and with what extra,
 * then long-presses the row, confirms the dialog and checks both the adapter and a fresh server
 * query. `collections` must run before the fragment lookups, because `signIn` stores the user id
 * the fragments query with. One test cancels a collection directly on the server first, so the
 * screen's own delete is refused.
 */
package cn.selmezo.sjdp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeDetailActivity;
import cn.selmezo.sjdp.adapter.NoDataAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.user.MyCollectionActivity;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.fragment.homepage.CollectArticleFragment;
import cn.selmezo.sjdp.fragment.homepage.CollectProjectFragment;
import cn.selmezo.sjdp.fragment.homepage.InvitationFragment;

/** The three tabs of My collections, for user 1. */
public class CollectionsTest extends HomeScreens {

	/**
	 * Signs in and launches the screen. For a nonzero tab it checks that radio button id; zero
	 * leaves the screen on its default tab, which the project tests rely on.
	 */
	private MyCollectionActivity collections(int tab) {
		signIn();
		MyCollectionActivity a = launch(MyCollectionActivity.class, null);
		if (tab != 0) {
			((RadioGroup) a.findViewById(R.id.creator_college_top_ll)).check(tab);
		}
		return a;
	}

	@Test
	public void collectedProjectsOpenAndALongPressDeletesOnTheServer() {
		MyCollectionActivity a = collections(0);
		ListView list = rows(fragment(a, CollectProjectFragment.class));
		// User 1 has two collected projects in the server data, so after one delete exactly one
		// row must remain.
		assertEquals(2, list.getAdapter().getCount());
		rowWith(list, "麻辣香锅").performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("pid"));

		rowWith(list, "麻辣香锅").performLongClick();
		confirm();
		toast("删除成功");
		assertEquals(1, list.getAdapter().getCount());
		// Queries the server directly, so the assertion shows the delete reached the backend and
		// did not just shrink the adapter.
		assertFalse(get("http://www.sample-host.example/app/api/v1/collect/project?userid=1&pageNumber=1").contains("\"101\""));
	}

	@Test
	public void aCollectionTheServerNoLongerHasIsNotRemoved() {
		MyCollectionActivity a = collections(0);
		ListView list = rows(fragment(a, CollectProjectFragment.class));
		Map<String, String> id = new HashMap<>();
		id.put("id", "401");
		// Cancels the same collection straight through `HttpUtil` first, so the screen's later
		// cancel for that row meets a server refusal.
		HttpUtil.post("http://www.app.example/service/api/v1/collect/cancel", id);
		rowWith(list, "麻辣香锅").performLongClick();
		confirm();
		toast("删除失败");
		// After the failure toast the adapter must still hold both rows.
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void aUserWithoutCollectionsSeesTheEmptyState() {
		signIn();
		// Replaces the id `signIn` set, so the screen queries user 3, who has no collections.
		// `rows()` cannot be used here because it waits for a list that is not a `NoDataAdapter`.
		UserPreferences.setUserId("3");
		MyCollectionActivity a = launch(MyCollectionActivity.class, null);
		ListView list = (ListView) ((PullToRefreshListView) fragment(a, CollectProjectFragment.class).getView()
				.findViewById(R.id.normal_ll2)).getRefreshableView();
		waitFor(() -> list.getAdapter() instanceof NoDataAdapter);
	}

	@Test
	public void collectedArticlesOpenTheArticleAndDelete() {
		MyCollectionActivity a = collections(R.id.creator_college_top_bt2);
		ListView list = rows(fragment(a, CollectArticleFragment.class));
		rowWith(list, "开店前必须想清楚的五件事").performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CollegeDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("801", ((ArticleBean) next.getSerializableExtra("ArticleBean")).articleId);

		rowWith(list, "开店前必须想清楚的五件事").performLongClick();
		confirm();
		toast("删除成功");
		// An empty JSON array afterwards means user 1's only collected article is gone on the
		// server.
		assertTrue(get("http://www.sample-host.example/app/api/v1/collect/myArticleCollects?userid=1&page=0").equals("[]"));
	}

	@Test
	public void collectedPostsOpenTheReplyListAndDelete() {
		MyCollectionActivity a = collections(R.id.creator_college_top_bt3);
		ListView list = rows(fragment(a, InvitationFragment.class));
		rowWith(list, "加盟前一定要看清合同").performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CreatorReplyListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("602", ((CreatorBBSBean) next.getSerializableExtra("CreatorBBSBean")).getBbsNoteId());

		rowWith(list, "加盟前一定要看清合同").performLongClick();
		confirm();
		toast("删除成功");
		assertTrue(get("http://www.service.example/app/api/v1/collect/myTopicCollects?userid=1&page=0").equals("[]"));
	}
}
