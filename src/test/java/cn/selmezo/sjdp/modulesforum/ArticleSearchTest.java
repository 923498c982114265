/*
 * Tests the article search screen by typing words and firing the keyboard's search action through
 * search. It then reads the started Intent, the last recorded UserAction and the history list. The
 * history list ends in a footer row, so counts subtract one. History is re-read only after the
 * ActivityController cycles pause and resume.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.modules.college.activities.ArticleSearchActivity;
import cn.selmezo.sjdp.modules.college.activities.ArticleSearchListActivity;

/** ArticleSearchActivity: search by the keyboard's search key, the kept history, clearing it, leaving. */
public class ArticleSearchTest extends ModulesTestBase {

	static void search(ArticleSearchActivity a, String words) {
		EditText input = a.findViewById(R.id.collegesearch_topsearch_et);
		input.setText(words);
		// onEditorAction with IME_ACTION_SEARCH runs the same handler as the keyboard's search
		// key, without needing a real keyboard.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	static String history(ListView list, int i) {
		// History rows are plain TextViews, so the row view itself is cast.
		return ((TextView) row(list, i)).getText().toString();
	}

	@Test
	public void searchOpensTheResultsAndKeepsTheWords() {
		ActivityController<ArticleSearchActivity> c = Robolectric
				.buildActivity(ArticleSearchActivity.class, intent(ArticleSearchActivity.class)).setup();
		ArticleSearchActivity a = c.get();
		search(a, " 选址 ");
		// The padded input reaches the results screen trimmed, and the same trimmed words are
		// logged.
		assertEquals("选址", next(a, ArticleSearchListActivity.class).getStringExtra("keyword"));
		// The newest UserAction is the last element of UserActionCache.actions; this search
		// records action id "27".
		UserAction last = UserActionCache.actions.get(UserActionCache.actions.size() - 1);
		assertEquals("27", last.getActionId());
		assertEquals("选址", last.getContent());
		search(a, "加盟");
		next(a, ArticleSearchListActivity.class);
		// The history list refreshes on resume, so pause and resume make the two searches show.
		c.pause().resume();
		ListView list = a.findViewById(R.id.collegesearch_history_lv);
		// Two entries plus the footer, newest first: the second search sits at row 0 and the
		// footer at row 2.
		assertEquals(2, list.getAdapter().getCount() - 1);
		assertEquals("加盟", history(list, 0));
		assertEquals("清空浏览记录", ((TextView) row(list, 2)).getText().toString());
	}

	@Test
	public void aHistoryRowSearchesAgainAndClearingEmptiesIt() {
		ActivityController<ArticleSearchActivity> c = Robolectric
				.buildActivity(ArticleSearchActivity.class, intent(ArticleSearchActivity.class)).setup();
		ArticleSearchActivity a = c.get();
		search(a, "营销");
		search(a, "租金");
		c.pause().resume();
		ListView list = a.findViewById(R.id.collegesearch_history_lv);
		// Starts from the earlier searches are cleared so that next returns only the start caused
		// by the row tap.
		shadowOf(a).clearNextStartedActivities();
		// Row 1 holds the older word. Searching it again moves it to the top without adding a
		// duplicate, so the count stays 2.
		row(list, 1).performClick();
		assertEquals("营销", next(a, ArticleSearchListActivity.class).getStringExtra("keyword"));
		c.pause().resume();
		assertEquals("营销", history(list, 0));
		assertEquals(2, list.getAdapter().getCount() - 1);
		TextView footer = (TextView) row(list, 2);
		// Tapping the footer empties the history. The list then holds only the footer, whose text
		// changes to the empty message.
		footer.performClick();
		assertEquals(0, list.getAdapter().getCount() - 1);
		assertEquals("暂无浏览记录", footer.getText().toString());
	}

	@Test
	public void emptyWordsAreRefusedAndCancelOrBackLeave() {
		ArticleSearchActivity a = launch(ArticleSearchActivity.class, intent(ArticleSearchActivity.class));
		// Input of only spaces is refused with a toast and starts nothing.
		search(a, "   ");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		a.findViewById(R.id.collegesearch_topcancel_tv).performClick();
		assertTrue(a.isFinishing());
		ArticleSearchActivity b = launch(ArticleSearchActivity.class, intent(ArticleSearchActivity.class));
		// onKeyDown reports the back key as handled and finishes the screen.
		assertTrue(b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(b.isFinishing());
	}
}
