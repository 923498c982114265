/*
 * Drives the project search result screen the way a user reaches it. searchFor types a keyword on
 * the search screen, takes the Intent its search key starts, and launches the result list with it.
 * loaded then waits until the list's LoadingView is hidden or reports state 3 or 4. rows, row and
 * title read the ListView through its adapter and skip header views, so row index 0 is the first
 * result. The tests check result counts, the empty state, reloading by category label, paging at
 * the end of the list and deleting consult records by long press, and several of them read the
 * server's state back with call.
 */
package cn.selmezo.sjdp.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.SearchActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.widget.LoadingView;

/** The project search result list. */
public class ProjectSearchListTest extends ProjectTestBase {

	/** The search screen, a keyword and the keyboard's search key: the list it starts, once loaded. */
	static ProjectSearchListActivity searchFor(String keyword) {
		// the labels come from the bundled data the app reads at start
		AssetDataCache.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
		// Only the Intent that the search screen starts is used. The result list therefore gets
		// exactly the extras a real search puts, not ones made up by the test.
		SearchActivity search = launch(SearchActivity.class, null);
		EditText input = search.findViewById(R.id.search_top_search_et);
		input.setText(keyword);
		// Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, and the
		// screen is expected to start the result activity in response.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent intent = shadowOf(search).getNextStartedActivity();
		return loaded(launch(ProjectSearchListActivity.class, intent));
	}

	static ProjectSearchListActivity loaded(ProjectSearchListActivity a) {
		LoadingView loading = a.findViewById(R.id.label_list_adv);
		// Waiting also ends on state 3, which the no-match test asserts as the empty state, so an
		// empty result counts as loaded too. A load that never settles fails only through
		// waitFor's timeout.
		waitFor(() -> loading.getVisibility() == View.GONE || loading.getState() == 3 || loading.getState() == 4);
		return a;
	}

	static ListView list(ProjectSearchListActivity a) {
		return a.findViewById(R.id.label_list_content_lv);
	}

	static int rows(ProjectSearchListActivity a) {
		ListView l = list(a);
		// The adapter's count includes header and footer views. For example, 4 adapter items with
		// one header and one footer give 4 - 1 - 1 = 2 rows.
		return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	static View row(ProjectSearchListActivity a, int i) {
		ListView l = list(a);
		// The position is shifted past the header views. A fresh view is built each time, with no
		// convertView passed in.
		return l.getAdapter().getView(i + l.getHeaderViewsCount(), null, l);
	}

	static String title(View row) {
		return ((TextView) row.findViewById(R.id.project_item_top_title_tv)).getText().toString();
	}

	@Test
	public void keywordSearchListsTheMatchesAndOpensOne() {
		ProjectSearchListActivity result = searchFor("工坊");
		assertEquals(2, rows(result));
		assertEquals("工坊", ((TextView) result.findViewById(R.id.label_list_top_title_tv)).getText().toString());
		// Adapter position 0 is a header line, not a result, so it is read from the adapter
		// directly rather than through row().
		assertEquals("有 1 人搜索过 【工坊】", ((TextView) list(result).getAdapter().getView(0, null, list(result))).getText().toString());
		View first = row(result, 0);
		first.performClick();
		// Clicking a result starts the detail screen, and that Intent's title extra must equal the
		// row's title text.
		Intent detail = shadowOf(result).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(title(first), detail.getStringExtra("title"));
	}

	@Test
	public void searchWithoutMatchesShowsTheEmptyState() {
		ProjectSearchListActivity result = searchFor("咖啡");
		// State 3 of the LoadingView is the state this test expects when nothing matches the
		// keyword.
		assertEquals(3, ((LoadingView) result.findViewById(R.id.label_list_adv)).getState());
	}

	@Test
	public void categoryLabelReloadsTheList() {
		ProjectSearchListActivity result = searchFor("工坊");
		// The category header is tapped with real touch events, as tap explains. idleFor then lets
		// the popup's delayed posts and animation run.
		tap(result.findViewById(R.id.findproject_header_catagory_pl));
		idleFor(400);
		ListView labels = null;
		// The popup is taken to be the last child of the main layout, and the label list its last
		// ListView child. If either is missing, the test fails with a NullPointerException rather
		// than an assertion.
		android.view.ViewGroup popup = (android.view.ViewGroup) ((android.view.ViewGroup) result.findViewById(R.id.label_list_main_rl))
				.getChildAt(((android.view.ViewGroup) result.findViewById(R.id.label_list_main_rl)).getChildCount() - 1);
		for (int i = 0; i < popup.getChildCount(); i++)
			if (popup.getChildAt(i) instanceof ListView)
				labels = (ListView) popup.getChildAt(i);
		View canteen = null;
		for (int i = 0; i < labels.getAdapter().getCount(); i++) {
			View label = labels.getAdapter().getView(i, null, labels);
			if ("餐饮".equals(((TextView) label).getText().toString()))
				canteen = label;
		}
		// Choosing a label reloads the list for that label. Both waits are needed so that the new
		// rows are counted, not the earlier keyword results.
		canteen.performClick();
		loaded(result);
		waitFor(() -> result.findViewById(R.id.label_list_adv).getVisibility() == View.GONE);
		assertEquals("餐饮", ((TextView) result.findViewById(R.id.label_list_top_title_tv)).getText().toString());
		assertEquals(4, rows(result));
	}

	@Test
	public void scrollToTheEndAsksForMoreUntilThePagesRunOut() {
		// This keyword matches enough projects to fill a first page of 10 rows, with the
		// LoadingView footer still visible after it.
		ProjectSearchListActivity result = searchFor("、");
		assertEquals(10, rows(result));
		ListView l = list(result);
		LoadingView footer = (LoadingView) l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l);
		assertEquals(View.VISIBLE, footer.getVisibility());
		// Selecting the last item and then firing an idle scroll state imitates the user stopping
		// at the end of the list. That is what makes the list ask for the next page.
		l.setSelection(l.getCount() - 1);
		idleFor(0);
		shadowOf(l).getOnScrollListener().onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The footer reaching state 3 while the row count stays at 10 shows that the next page
		// request added nothing.
		waitFor(() -> footer.getState() == 3);
		assertEquals(10, rows(result));
	}

	@Test
	public void longPressDeletesAConsultRecord() {
		// Flag 8 with message "1" opens this same list screen on consult records. Its rows are
		// checked below against the server's consult list for userid=1.
		Intent intent = new Intent().putExtra("name", "我的咨询").putExtra("flag", 8).putExtra("message", "1");
		ProjectSearchListActivity mine = loaded(launch(ProjectSearchListActivity.class, intent));
		assertEquals(2, rows(mine));
		String gone = title(row(mine, 0));
		// A long press opens a confirmation dialog, and its positive button sends the delete
		// request.
		row(mine, 0).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, rows(mine));
		assertFalse(title(row(mine, 0)).equals(gone));
		// The server is read back directly: the deleted title must be gone, and the remaining
		// row's title must still be listed.
		assertFalse(call(API + "consult/myConsults?userid=1").contains(gone));
		assertTrue(call(API + "consult/myConsults?userid=1").contains(title(row(mine, 0))));
	}

	@Test
	public void deletingARecordAlreadyGoneFailsAndKeepsTheRow() {
		Intent intent = new Intent().putExtra("name", "我的咨询").putExtra("flag", 8).putExtra("message", "1");
		ProjectSearchListActivity mine = loaded(launch(ProjectSearchListActivity.class, intent));
		// Both consult records are cancelled on the server before the long press. The screen still
		// shows two rows, but its delete finds nothing to remove.
		call("http://www.review-app.example/review/api/v1/consult/cancel", "id", "301");
		call("http://www.review-app.example/review/api/v1/consult/cancel", "id", "302");
		row(mine, 0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
		// A failed delete leaves the adapter's rows unchanged.
		assertEquals(2, rows(mine));
	}
}
