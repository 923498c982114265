/*
 * Robolectric tests of the signed-in user's list screens. Each test signs in, follows a click from
 * the home page to a screen through open, and checks one of two things: which tab fragment is
 * visible after a top RadioGroup button is checked, or that the rows loaded from the backend have
 * the expected count and open the expected screen. The list tests wait for the adapter, because
 * rows arrive only after loading.
 */
package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;
import cn.selmezo.sjdp.activity.user.MyCollectionActivity;
import cn.selmezo.sjdp.activity.user.MyCommentListActivity;
import cn.selmezo.sjdp.activity.user.MyConsultActivity;
import cn.selmezo.sjdp.activity.user.MyMessageActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.fragment.homepage.CollectArticleFragment;
import cn.selmezo.sjdp.fragment.homepage.CollectProjectFragment;
import cn.selmezo.sjdp.fragment.homepage.ForumFragment;
import cn.selmezo.sjdp.fragment.homepage.MyMessageFragment;
import cn.selmezo.sjdp.fragment.homepage.MyMessageReplyFragment;
import cn.selmezo.sjdp.fragment.homepage.ProjectCommentFragment;

public class MyListsTest extends UserScreens {

	/**
	 * The preferences must be written before home() launches the activity, so that the home page
	 * is created already in the signed-in state.
	 */
	static HomePageActivity signedInHome() {
		signIn();
		return home();
	}

	/** The fragment shown in the screen's content area. */
	static boolean shows(FragmentActivity a, Class<?> type) {
		// A null entry in the fragment list is skipped, because type.isInstance(null) is false and
		// && stops before isAdded() is called. Being added is not enough on its own when several
		// tab fragments are attached at once, so the user-visible hint is required as well.
		for (Fragment f : a.getSupportFragmentManager().getFragments())
			if (type.isInstance(f) && f.isAdded() && f.getUserVisibleHint())
				return true;
		// This is also the result for an empty fragment list.
		return false;
	}

	@Test
	public void collectionsOpenWithTheirTabs() {
		MyCollectionActivity c = open(signedInHome(), R.id.mine_collection_tv, MyCollectionActivity.class);
		// With no tab touched, the project-collection tab is the one shown.
		assertTrue(shows(c, CollectProjectFragment.class));
		((RadioGroup) c.findViewById(R.id.creator_college_top_ll)).check(R.id.creator_college_top_bt2);
		// RadioGroup.check runs its change listener at once, and this assertion follows with no
		// settling in between.
		assertTrue(shows(c, CollectArticleFragment.class));
	}

	@Test
	public void commentsOpenWithTheirTabs() {
		MyCommentListActivity c = open(signedInHome(), R.id.mine_comment_tv, MyCommentListActivity.class);
		// Unlike the other two screens, this one is handed window focus before its first check.
		c.onWindowFocusChanged(true);
		assertTrue(shows(c, ProjectCommentFragment.class));
		((RadioGroup) c.findViewById(R.id.creator_college_top_ll)).check(R.id.creator_college_top_bt3);
		// The forum tab sits on the third button; the second is skipped here.
		assertTrue(shows(c, ForumFragment.class));
	}

	@Test
	public void messagesOpenWithTheirTabs() {
		MyMessageActivity m = open(signedInHome(), R.id.mine_message_tv, MyMessageActivity.class);
		assertTrue(shows(m, MyMessageReplyFragment.class));
		((RadioGroup) m.findViewById(R.id.creator_college_top_ll)).check(R.id.mymessage_notices);
		assertTrue(shows(m, MyMessageFragment.class));
	}

	@Test
	public void consultsAreListedAndOpenTheirProject() {
		MyConsultActivity c = open(signedInHome(), R.id.mine_consult_tv, MyConsultActivity.class);
		// The looper runs for one second before the list is read.
		settle();
		// The adapter belongs to the inner ListView that PullToRefreshListView wraps, not to the
		// wrapper view.
		ListView list = ((PullToRefreshListView) c.findViewById(R.id.prl_template_ptrlv)).getRefreshableView();
		// The adapter is null until loading finishes, so it is checked for null before its count.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// A convertView of null builds a fresh row that is never laid out, yet its click listeners
		// still run.
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.item_myconsult_project_tv).performClick();
		android.content.Intent next = org.robolectric.Shadows.shadowOf(c).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
		// String.matches needs the whole string to match, so only "101", "105" or "107" pass.
		assertTrue(next.getStringExtra("pid").matches("10[157]"));
	}

	@Test
	public void sharedProjectsAreListedNewestFirst() {
		// The list screen is launched directly with the extras it reads, not reached from home.
		android.content.Intent in = new android.content.Intent().putExtra("name", "我的分享").putExtra("flag", 7).putExtra("message", "1");
		ProjectSearchListActivity shares = launch(ProjectSearchListActivity.class, in);
		ListView list = shares.findViewById(R.id.label_list_content_lv);
		// Header and footer views count as adapter items. For example, 1 header, 2 rows and 1
		// footer give a count of 4, and 4 − 1 − 1 = 2.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
		// The first data row sits after the headers, not at position 0.
		View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("烘焙工坊", ((android.widget.TextView) first.findViewById(R.id.project_item_top_title_tv)).getText().toString());
	}
}
