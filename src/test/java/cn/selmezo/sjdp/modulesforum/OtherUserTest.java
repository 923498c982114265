/*
 * Tests a user's profile screen, launched with id, name and Riv extras. Its three top buttons show
 * counts and switch a ViewPager between post, footprint and store fragments. Fragments are looked
 * up through the support FragmentManager once they have a view, and each holds a pull-to-refresh
 * list of data rows or one placeholder row. Button labels use a third-person form on other users'
 * pages and a first-person form for the logged-in user, and they gain a count in parentheses once
 * the counts load.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.forum.activities.InvitationContentActivity;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.OtherHeadRivActivity;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.OtherUserActivity;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.PostListFragment;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.ProjectListFragment;
import cn.selmezo.sjdp.modules.forum.activities.otheruser.StoreListFragment;

/** OtherUserActivity: a user's page with counts, and tabs of their posts, footprints and stores. */
public class OtherUserTest extends ModulesTestBase {

	static OtherUserActivity open(String id, String name) {
		OtherUserActivity a = launch(OtherUserActivity.class, intent(OtherUserActivity.class, "id", id, "name", name,
				"Riv", "http://www.appserver.example/service/custom/protrait/" + id + ".jpg"));
		// Window focus is reported directly, so work the screen does on gaining focus runs before
		// the test reads it.
		a.onWindowFocusChanged(true);
		return a;
	}

	static String tab(OtherUserActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The list of the tab's fragment once it holds n rows of data (not the placeholder). */
	static ListView tabList(OtherUserActivity a, Class<?> tab, int n) {
		ListView list = list(a, tab);
		// Item 0 being an Integer marks the placeholder, so both the count and the item type must
		// match.
		settle(() -> list.getAdapter().getCount() == n && !(list.getAdapter().getItem(0) instanceof Integer));
		return list;
	}

	/** The list of the shown tab fragment of that class. */
	static ListView list(OtherUserActivity a, Class<?> tab) {
		// A one-element array lets the lambda store the fragment it finds; the last matching
		// fragment with a view wins.
		Fragment[] f = new Fragment[1];
		settle(() -> {
			for (Fragment x : a.getSupportFragmentManager().getFragments())
				if (tab.isInstance(x) && x.getView() != null)
					f[0] = x;
			return f[0] != null;
		});
		// The list is looked up in that fragment's own view, not in the activity's.
		return ((PullToRefreshListView) f[0].getView().findViewById(R.id.otheruser_fragment_ptrlv)).getRefreshableView();
	}

	static String placeholder(OtherUserActivity a, Class<?> tab) {
		ListView list = list(a, tab);
		// Row 0 of a tab's list carries the placeholder text.
		return ((TextView) row(list, 0).findViewById(R.id.view_nodata_tv)).getText().toString();
	}

	@Test
	public void showsTheUsersCountsAndPosts() {
		loginZhang();
		OtherUserActivity a = open("2", "李四");
		assertEquals("李四", tab(a, R.id.other_user_name));
		// The counts arrive after launch, so the first label is awaited and the others are read
		// once it appears.
		settle(() -> tab(a, R.id.creator_college_top_bt1).equals("他的帖子(2)"));
		assertEquals("他的足迹(2)", tab(a, R.id.creator_college_top_bt2));
		assertEquals("他的店铺(1)", tab(a, R.id.creator_college_top_bt3));
		ListView posts = tabList(a, PostListFragment.class, 2);
		View first = row(posts, 0);
		assertEquals("夫妻店半年回本", ((TextView) first.findViewById(R.id.item_other_post_title_tv)).getText().toString());
		assertEquals("#开店经验#", ((TextView) first.findViewById(R.id.item_other_post_issue_tv)).getText().toString());
		// Tapping a post row opens the post with its id and title.
		first.performClick();
		Intent i = next(a, InvitationContentActivity.class);
		assertEquals("604", i.getStringExtra("id"));
		assertEquals("夫妻店半年回本", i.getStringExtra("title"));
	}

	@Test
	public void tabsShowFootprintsAndStores() {
		loginZhang();
		OtherUserActivity a = open("1", "张三");
		// On the logged-in user's own page the labels take the first-person form.
		settle(() -> tab(a, R.id.creator_college_top_bt3).equals("我的店铺(2)"));
		// Tapping the second and third buttons moves the pager to items 1 and 2.
		a.findViewById(R.id.creator_college_top_bt2).performClick();
		ViewPager pager = a.findViewById(R.id.otheruser_viewpager);
		assertEquals(1, pager.getCurrentItem());
		ListView footprints = tabList(a, ProjectListFragment.class, 3);
		assertEquals("麻辣香锅", ((TextView) row(footprints, 0).findViewById(R.id.project_item_top_title_tv)).getText().toString());
		a.findViewById(R.id.creator_college_top_bt3).performClick();
		assertEquals(2, pager.getCurrentItem());
		ListView stores = tabList(a, StoreListFragment.class, 2);
		assertEquals("望京西路10号", ((TextView) row(stores, 0).findViewById(R.id.tv_store_address)).getText().toString());
	}

	@Test
	public void avatarOpensThePreviewAndReturnCloses() {
		OtherUserActivity a = open("3", "王五");
		a.findViewById(R.id.other_user_tx).performClick();
		assertEquals("http://www.appserver.example/service/custom/protrait/3.jpg",
				next(a, OtherHeadRivActivity.class).getStringExtra("headicon"));
		a.findViewById(R.id.otheruser_returnBtn).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void postsPageOnScroll() {
		java.util.Map<String, String> p = new java.util.HashMap<>();
		p.put("userId", "3");
		// The map is reused with only title and content changing, so nine posts by user 3 are
		// created.
		for (int i = 1; i <= 9; i++) {
			p.put("title", "第" + i + "帖");
			p.put("content", "内容" + i);
			com.fennolio.bal.util.HttpUtil.post("http://www.sample-host.example/app/api/v1/bbsnote/create", p);
		}
		OtherUserActivity a = open("3", "王五");
		// Newest first: the first page holds ten posts, and the fling brings an eleventh that
		// existed before the seeding.
		ListView posts = tabList(a, PostListFragment.class, 10);
		flingToEnd(posts);
		tabList(a, PostListFragment.class, 11);
		assertEquals("加盟前一定要看清合同",
				((TextView) row(posts, 10).findViewById(R.id.item_other_post_title_tv)).getText().toString());
	}

	@Test
	public void anUnknownUserHasNoCountsAndNoLists() {
		OtherUserActivity a = open("99", "谁");
		// An unknown user's post list fails, and the tab label shows no count.
		settle(() -> placeholder(a, PostListFragment.class).equals("加载失败"));
		assertEquals("他的帖子", tab(a, R.id.creator_college_top_bt1));
		OtherUserActivity qq = open("4", "QQ小赵");
		// User 4 exists but has no posts, so the empty placeholder shows instead.
		settle(() -> placeholder(qq, PostListFragment.class).equals("暂无数据"));
		// An empty id and name finish the screen with a load-failure toast.
		OtherUserActivity none = launch(OtherUserActivity.class, intent(OtherUserActivity.class, "id", "", "name", ""));
		assertTrue(none.isFinishing());
		assertEquals("数据加载失败！", ShadowToast.getTextOfLatestToast());
	}
}
