/*
 * Tests the project search screen and the search history it keeps through DatabaseHelper. Before
 * each test the helper's static instance is cleared by reflection and a new screen is built, so
 * nothing from an earlier test's helper is used. search() types a word, presses the search key and
 * carries the screen through stop and restart as if coming back from the list it started. words()
 * and footer() read the history rows and the footer's text.
 */
package cn.selmezo.sjdp.modulesproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.project.ProjectSearchActivity;
import cn.selmezo.sjdp.modules.project.ProjectSortListActivity;
import cn.selmezo.sjdp.storage.DatabaseHelper;

/** modules/project/ProjectSearchActivity: keyword search with a stored search history. */
public class ProjectSearchTest extends ModulesTestBase {
	ActivityController<ProjectSearchActivity> controller;
	ProjectSearchActivity a;

	@Before
	public void freshDatabaseAndScreen() throws Exception {
		Field f = DatabaseHelper.class.getDeclaredField("instance");
		f.setAccessible(true);
		// A static field takes null as its target; once it is cleared, the next use builds a new
		// helper for this test's context.
		f.set(null, null);
		controller = Robolectric.buildActivity(ProjectSearchActivity.class, new Intent()).setup();
		a = controller.get();
	}

	ListView history() {
		return a.findViewById(R.id.projectsearch_history_lv);
	}

	List<String> words() {
		List<String> out = new ArrayList<>();
		ListView l = history();
		// The loop skips header and footer rows, so only the stored words are read.
		for (int i = l.getHeaderViewsCount(); i < l.getAdapter().getCount() - l.getFooterViewsCount(); i++)
			out.add(text(row(l, i), R.id.projectsearch_history_item_tv));
		return out;
	}

	String footer() {
		ListView l = history();
		// The footer is the adapter's last row and a TextView: it reads "暂无浏览记录" while the history
		// is empty and "清空浏览记录" once words are stored, and tapping it clears them.
		return ((TextView) row(l, l.getAdapter().getCount() - 1)).getText().toString();
	}

	/** Types a word, presses the search key and comes back from the list it opened; returns that list's Intent. */
	Intent search(String word) {
		EditText input = a.findViewById(R.id.projectsearch_topsearch_et);
		input.setText(word);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return comeBack();
	}

	Intent comeBack() {
		Intent started = shadowOf(a).getNextStartedActivity();
		// The stop/restart/resume cycle makes the screen show the history as it would after
		// returning from the list.
		controller.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next search is a later one
		return started;
	}

	@Test
	public void searchKeyStoresTheWordAndOpensItsProjectList() {
		assertEquals("暂无浏览记录", footer());
		// The word is trimmed and sent both as the keyword and as the list's title.
		Intent list = search(" 工坊 ");
		assertEquals(ProjectSortListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("工坊", list.getStringExtra("keyword"));
		assertEquals("工坊", list.getStringExtra("title"));
		assertEquals("27", lastAction().getActionId());
		assertEquals("[工坊]", words().toString());
		assertEquals("清空浏览记录", footer());
	}

	@Test
	public void aWordIsKeptOnceNewestFirstAndItsRowSearchesAgain() {
		search("锅");
		search("工坊");
		search("锅");
		// Searching "锅" a second time keeps a single entry and moves it to the front.
		assertEquals("[锅, 工坊]", words().toString());
		// Index 2 is the second stored word, here "工坊"; tapping it searches again and moves it
		// first.
		row(history(), 2).performClick();
		assertEquals("工坊", comeBack().getStringExtra("keyword"));
		assertEquals("[工坊, 锅]", words().toString());
	}

	@Test
	public void clearEmptiesTheHistoryAndCancelOrBackClose() {
		search("锅");
		ListView l = history();
		row(l, l.getAdapter().getCount() - 1).performClick();
		assertEquals("[]", words().toString());
		assertEquals("暂无浏览记录", footer());
		// A blank word starts no list, so comeBack() returns null.
		assertNull(search("  "));
		a.findViewById(R.id.projectsearch_topcancel_tv).performClick();
		assertTrue(a.isFinishing());
		ProjectSearchActivity other = launch(ProjectSearchActivity.class, new Intent());
		// The back key closes the screen, as the cancel text does.
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}
}
