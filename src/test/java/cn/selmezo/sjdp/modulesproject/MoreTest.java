/*
 * Exercises the all-categories screen against the test backend. open() launches it and waits until
 * the second-level grid holds cells, and grid, name and loading pick out its parts. Tests then tap
 * categories, banners, sub-category cells or the search box, and read the screens this starts from
 * the shadow activity's started intents. One started project list is loaded to check its projects.
 * The last test stops and restarts the backend to reach the loading view's failure and retry.
 */
package cn.selmezo.sjdp.modulesproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.common.widget.LoadingView;
import cn.selmezo.sjdp.modules.project.MoreActivity;
import cn.selmezo.sjdp.modules.project.ProjectSortListActivity;
import cn.selmezo.sjdp.widget.BannerImageView;

/** modules/project/MoreActivity: first-level categories, their second-level grid, the ad header, search. */
public class MoreTest extends ModulesTestBase {

	static MoreActivity open() {
		MoreActivity a = launch(MoreActivity.class, new Intent());
		// The grid is filled by a request, so open() returns only once it holds at least one cell;
		// otherwise counts would read the empty adapter.
		waitFor(() -> grid(a).getAdapter().getCount() > 0);
		return a;
	}

	static GridView grid(MoreActivity a) {
		return a.findViewById(R.id.more_sec_gv);
	}

	static String name(MoreActivity a, int i) {
		return text(row(grid(a), i), R.id.more_second_item_tv);
	}

	static LoadingView loading(MoreActivity a) {
		return a.findViewById(R.id.more_sec_loading_lv);
	}

	@Test
	public void opensOnHotWithItsBannersAndSubCategories() {
		MoreActivity a = open();
		assertEquals("全部分类", text(a.getWindow().getDecorView(), R.id.title_middle_tv));
		// The screen opens with twelve sub-categories in the grid.
		assertEquals(12, grid(a).getAdapter().getCount());
		assertEquals("香锅冒菜", name(a, 0));
		assertEquals(View.VISIBLE, a.findViewById(R.id.more_sec_ll).getVisibility());
		// the two banners of column 999: one dot each; flipping moves the dot, a tap opens the project
		waitFor(() -> ((LinearLayout) a.findViewById(R.id.more_adheader_toppoints_ll)).getChildCount() == 2);
		ViewPager pager = a.findViewById(R.id.more_adheader_topbanner_vp);
		pager.setCurrentItem(1);
		View dot = ((LinearLayout) a.findViewById(R.id.more_adheader_toppoints_ll)).getChildAt(1);
		assertEquals(R.drawable.point_read, shadowOf(dot.getBackground()).getCreatedFromResId());
		java.util.Set<String> opened = new java.util.TreeSet<>();
		// Each banner tap starts ProjectDetailActivity with a "pid"; the TreeSet sorts the ids, so
		// the check does not depend on the order of the pager's children.
		for (int i = 0; i < pager.getChildCount(); i++) {
			((BannerImageView) pager.getChildAt(i)).performClick();
			Intent detail = awaitNextStarted(a);
			assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
			opened.add(detail.getStringExtra("pid"));
		}
		assertEquals("[108, 112]", opened.toString());
	}

	@Test
	public void aCategoryShowsItsSubCategoriesAndOneOpensItsProjectList() {
		MoreActivity a = open();
		ListView first = a.findViewById(R.id.more_fst_lv);
		// Index 1 counts header rows, as row() does.
		assertEquals("餐饮", text(row(first, 1), R.id.more_first_item_tv));
		row(first, 1).performClick();
		// Choosing a category reloads the grid, which drops from twelve cells to its four.
		waitFor(() -> grid(a).getAdapter().getCount() == 4);
		assertEquals("香锅冒菜 奶茶饮品 火锅食材 烘焙甜点",
				name(a, 0) + " " + name(a, 1) + " " + name(a, 2) + " " + name(a, 3));
		assertTrue(row(first, 1).isSelected());
		row(grid(a), 2).performClick();
		Intent list = shadowOf(a).getNextStartedActivity();
		assertEquals(ProjectSortListActivity.class.getName(), list.getComponent().getClassName());
		// The started list gets the tapped sub-category's name in "title".
		assertEquals("火锅食材", list.getStringExtra("title"));
		// the list it starts shows the projects of that sub-category
		ProjectSortListActivity sorted = SortListTest.loaded(launch(ProjectSortListActivity.class, list));
		assertEquals("[火锅食材超市]", SortListTest.names(sorted).toString());
	}

	@Test
	public void searchKeyOpensTheProjectListForTheKeyword() {
		MoreActivity a = open();
		EditText search = a.findViewById(R.id.more_search_et);
		search.setText("  ");
		// A blank query starts nothing; " 工坊 " is trimmed, so the keyword extra is "工坊" and the
		// search is recorded as action "27".
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertNull(shadowOf(a).getNextStartedActivity());
		search.setText(" 工坊 ");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent list = shadowOf(a).getNextStartedActivity();
		assertEquals(ProjectSortListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("工坊", list.getStringExtra("keyword"));
		assertEquals("27", lastAction().getActionId());
		a.findViewById(R.id.title_left_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void emptyCategoryAndFailedLoadShowTheLoadingViewAndATapRetries() {
		MoreActivity a = open();
		ListView first = a.findViewById(R.id.more_fst_lv);
		row(first, 5).performClick(); // 环保: no projects
		// The empty category leaves the loading view in state 5 with the grid section gone; with
		// the server down, the same view ends in state 4 and stays visible.
		waitFor(() -> loading(a).getState() == 5);
		assertEquals(View.GONE, a.findViewById(R.id.more_sec_ll).getVisibility());
		serverDown();
		row(first, 1).performClick();
		waitFor(() -> loading(a).getState() == 4);
		assertEquals(View.VISIBLE, loading(a).getVisibility());
		serverUp();
		// Tapping the loading view repeats the request; with the server back up, the grid returns
		// with category 1's four cells.
		loading(a).performClick();
		waitFor(() -> a.findViewById(R.id.more_sec_ll).getVisibility() == View.VISIBLE);
		assertEquals(4, grid(a).getAdapter().getCount());
	}
}
