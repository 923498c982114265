/*
 * Drives the project sort list screen under Robolectric. Each test opens the screen with a keyword
 * extra and waits for the pull-to-refresh list to finish its first load. It then taps the money,
 * area or sort tab, or submits a search, and checks the rows. Each filter change starts a new
 * page-0 load. loadedWith waits for the last analytics record to list exactly the active filters
 * plus the page fields, and for the list's header to hide. Rows come straight from the adapter
 * through row(), so the assertions read adapter output, not on-screen layout.
 */
package cn.selmezo.sjdp.modulesproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.modules.project.ProjectSortListActivity;

/** modules/project/ProjectSortListActivity: the project list of a keyword or category, its filters and search. */
public class SortListTest extends ModulesTestBase {

	static PullToRefreshListView ptr(ProjectSortListActivity a) {
		return a.findViewById(R.id.sortlist_content_ptrlv);
	}

	static ListView list(ProjectSortListActivity a) {
		// The inner ListView carries header and footer views, so data rows start at
		// getHeaderViewsCount(), not at 0.
		return ptr(a).getRefreshableView();
	}

	/** Waits for the first load (started 500 ms after opening) to end. */
	static ProjectSortListActivity loaded(ProjectSortListActivity a) {
		// The placeholder row shows the loading text until the first response arrives. Any other
		// text counts as the end of the load: a project name, the empty message or the retry
		// message.
		waitFor(() -> !first(a).contains("正在加载"));
		return a;
	}

	/** Waits until the load with these filters (the analytics record of loadPage) has ended. */
	static void loadedWith(ProjectSortListActivity a, String filters) {
		// The expected record is the filters, then ";", then the page fields. An empty filter
		// string drops the separator, so loadedWith(a, "") matches "page=0;page.size=10". Both
		// conditions must hold in the same check: the record must match, and the pull-to-refresh
		// view's first child must no longer be VISIBLE.
		waitFor(() -> lastAction().getContent().equals((filters.isEmpty() ? "" : filters + ";") + "page=0;page.size=10") && ptr(a).getChildAt(0).getVisibility() != android.view.View.VISIBLE);
	}

	/** The first row under the header: a project name or the placeholder's message. */
	static String first(ProjectSortListActivity a) {
		// After a failed or empty load this first data slot holds the placeholder row. That row
		// has view_nodata_tv instead of a title.
		View v = row(list(a), list(a).getHeaderViewsCount());
		return v.findViewById(R.id.view_nodata_tv) != null ? text(v, R.id.view_nodata_tv) : text(v, R.id.project_item_top_title_tv);
	}

	static List<String> names(ProjectSortListActivity a) {
		List<String> out = new ArrayList<>();
		ListView l = list(a);
		// The bounds skip headers at the start and footers at the end. For example, one header,
		// two projects and one footer give a count of 4, so i runs over 1 and 2.
		for (int i = l.getHeaderViewsCount(); i < l.getAdapter().getCount() - l.getFooterViewsCount(); i++)
			out.add(text(row(l, i), R.id.project_item_top_title_tv));
		return out;
	}

	static ProjectSortListActivity open(String keyword) {
		// Every test therefore starts only after the first load has ended.
		return loaded(launch(ProjectSortListActivity.class, new Intent().putExtra("keyword", keyword)));
	}

	/** Taps a filter tab, then option n of the list it shows. */
	static void pick(ProjectSortListActivity a, int tab, int n) {
		// The tab click fills the shared option list sortlist_search_lv for that tab. row() builds
		// a fresh view from the adapter, so this click reaches only a listener set on the row view
		// itself, not the ListView's item listener.
		a.findViewById(tab).performClick();
		row((ListView) a.findViewById(R.id.sortlist_search_lv), n).performClick();
	}

	@Test
	public void keywordListsItsProjectsAndARowOpensOne() {
		ProjectSortListActivity a = open("工坊");
		assertEquals("[奶茶工坊, 烘焙工坊]", names(a).toString());
		assertEquals("项目列表", text(a.getWindow().getDecorView(), R.id.title_middle_tv));
		// Index 1 is the first data row here, the first entry of names(). Its project id travels
		// to the detail screen as the pid extra.
		row(list(a), 1).performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", detail.getStringExtra("pid"));
		a.findViewById(R.id.title_left_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void moneyTabFiltersByInvestmentAndItsFirstOptionClearsIt() {
		ProjectSortListActivity a = open("");
		// Picking an option closes the option list and puts the option's label on the tab. Here
		// option index 2 requests itemTypeId=2.
		pick(a, R.id.sortlist_money_btn, 2);
		assertEquals(View.GONE, a.findViewById(R.id.sortlist_search_lv).getVisibility());
		assertEquals("1-5万", text(a.getWindow().getDecorView(), R.id.sortlist_money_tv));
		// The keyword is empty, so no name filter joins the investment filter.
		loadedWith(a, "itemTypeId=2");
		assertEquals("[麻辣香锅, 奶茶工坊, 洗衣连锁]", names(a).toString());
		// Option 0 drops the investment filter entirely. The reload then fills a whole page of 10,
		// matching page.size.
		pick(a, R.id.sortlist_money_btn, 0);
		loadedWith(a, "");
		assertEquals(10, names(a).size());
	}

	@Test
	public void areaTabFiltersTheKeywordListByRegion() {
		ProjectSortListActivity a = open("工坊");
		pick(a, R.id.sortlist_area_btn, 3);
		assertEquals("华东地区", text(a.getWindow().getDecorView(), R.id.sortlist_area_tv));
		// The keyword filter stays in the request and comes before the area filter.
		loadedWith(a, "search_LIKE_itemName=工坊;areaType=3");
		assertEquals("[奶茶工坊, 烘焙工坊]", names(a).toString());
		pick(a, R.id.sortlist_area_btn, 1);
		loadedWith(a, "search_LIKE_itemName=工坊;areaType=1");
		// With no match, the placeholder row shows the empty message instead of a project.
		assertEquals("没有相关的项目", first(a));
	}

	@Test
	public void sortTabOrdersByCommentsOrByDate() {
		ProjectSortListActivity a = open("");
		pick(a, R.id.sortlist_sort_btn, 1);
		// Unlike the money tab, option 0 here is a real order (datetimeDesc), not a clear.
		loadedWith(a, "sortType=commentcountDesc");
		assertEquals("评论数", text(a.getWindow().getDecorView(), R.id.sortlist_sort_tv));
		assertEquals("[麻辣香锅, 少儿编程, 奶茶工坊]", names(a).subList(0, 3).toString());
		pick(a, R.id.sortlist_sort_btn, 0);
		loadedWith(a, "sortType=datetimeDesc");
		assertEquals("[火锅食材超市, 洗衣连锁, 烘焙工坊]", names(a).subList(0, 3).toString());
	}

	@Test
	public void searchKeyReloadsWithTheNewKeyword() {
		ProjectSortListActivity a = open("工坊");
		EditText search = a.findViewById(R.id.sortlist_search_et);
		search.setText("锅");
		// IME_ACTION_SEARCH plays the keyboard's search key. The typed text replaces the intent's
		// keyword, so only the new keyword appears in the filters.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		loadedWith(a, "search_LIKE_itemName=锅");
		assertEquals("[麻辣香锅, 火锅食材超市]", names(a).toString());
	}

	@Test
	public void aTabTappedAgainClosesItsOptionsAndASearchClosesThem() {
		ProjectSortListActivity a = open("工坊");
		View options = a.findViewById(R.id.sortlist_search_lv);
		a.findViewById(R.id.sortlist_money_btn).performClick();
		assertEquals(View.VISIBLE, options.getVisibility());
		// All tabs share one option ListView. Its adapter count shows which tab's options are
		// loaded: 8 for money, 9 for area.
		assertEquals(8, ((ListView) options).getAdapter().getCount());
		a.findViewById(R.id.sortlist_area_btn).performClick(); // another tab switches the options
		assertEquals(9, ((ListView) options).getAdapter().getCount());
		// Tapping the tab whose options are already open hides them.
		a.findViewById(R.id.sortlist_area_btn).performClick();
		assertEquals(View.GONE, options.getVisibility());
		// The sort options are open at this point, so the search that follows is what must close
		// them.
		a.findViewById(R.id.sortlist_sort_btn).performClick();
		((EditText) a.findViewById(R.id.sortlist_search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(View.GONE, options.getVisibility());
	}

	@Test
	public void failedLoadShowsRetryRowThatReloads() {
		// With the server down before launch, the first load fails and the placeholder shows the
		// retry message.
		serverDown();
		ProjectSortListActivity a = open("工坊");
		assertEquals("加载失败，点击重试", first(a));
		serverUp();
		// The retry row sits in the first data slot, and tapping it starts a new load. The result
		// arrives asynchronously, hence the wait that follows.
		row(list(a), 1).performClick();
		waitFor(() -> first(a).equals("奶茶工坊"));
		assertEquals(2, names(a).size());
	}
}
