/*
 * Covers searching from the home box, the search history, the about screen and feedback
 * submission. `open` clicks a view, checks which activity it starts and launches that activity
 * with the same intent, so the next screen gets the real extras. Search history is stored, and a
 * second visit to search must show the term saved before. Feedback checks its input locally first
 * (empty text, then contact format) and only then asks the server, which refuses unknown users.
 */
package cn.selmezo.sjdp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.AboutUsActivity;
import cn.selmezo.sjdp.activity.FeedbackActivity;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.SearchActivity;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;
import cn.selmezo.sjdp.activity.user.SettingActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/** Search from the home box, about and feedback from the settings screen. */
public class SearchAboutFeedbackTest extends HomeScreens {

	/** Clicks the view and launches the screen it starts, checking its class. */
	private static <T extends Activity> T open(Activity from, int id, Class<T> target) {
		from.findViewById(id).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(target.getName(), next.getComponent().getClassName());
		// Launching with the captured intent passes on the extras the source screen set.
		return launch(target, next);
	}

	private static SearchActivity search() {
		HomePageActivity home = home();
		SearchActivity search = open(home, R.id.vhomepage_search_et, SearchActivity.class);
		// Search is usable only after its history list has an adapter, since the tests read and
		// click that list.
		waitFor(() -> ((ListView) search.findViewById(R.id.search_history_nslv)).getAdapter() != null);
		return search;
	}

	private static void submit(SearchActivity search, String text) {
		EditText box = (EditText) search.findViewById(R.id.search_top_search_et);
		box.setText(text);
		// Sends the keyboard's search action, the same path a user's search key press takes.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void searchOpensTheResultsAndKeepsTheTermInHistory() {
		SearchActivity search = search();
		submit(search, "香锅");
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(ProjectSearchListActivity.class.getName(), results.getComponent().getClassName());
		// The results screen gets flag 4 and the term under `name`.
		assertEquals(4, results.getIntExtra("flag", 0));
		assertEquals("香锅", results.getStringExtra("name"));

		ListView history = (ListView) search.findViewById(R.id.search_history_nslv);
		rowWith(history, "香锅").performClick();
		// Clicking a history row starts a screen with the term under `message`.
		assertEquals("香锅", shadowOf(search).getNextStartedActivity().getStringExtra("message"));
		// a new visit reads the stored history
		assertTrue(texts(row((ListView) search().findViewById(R.id.search_history_nslv), 0)).contains("香锅"));
	}

	@Test
	public void anEmptySearchIsIgnoredAndCleaningEmptiesTheHistory() {
		SearchActivity search = search();
		submit(search, "   ");
		// A whitespace-only term starts nothing.
		assertNull(shadowOf(search).getNextStartedActivity());
		submit(search, "奶茶");
		ListView history = (ListView) search.findViewById(R.id.search_history_nslv);
		// The history holds just the new term, so the blank search added no entry.
		assertEquals(1, history.getAdapter().getCount());
		search.findViewById(R.id.search_clean_history_btn).performClick();
		assertEquals(0, history.getAdapter().getCount());
		search.findViewById(R.id.search_cancel_tv).performClick();
		assertTrue(search.isFinishing());
	}

	@Test
	public void aboutShowsTheInstructions() {
		SettingActivity settings = launch(SettingActivity.class, null);
		AboutUsActivity about = open(settings, R.id.setting_about_us_ll, AboutUsActivity.class);
		// Only the start of the instructions is compared, so the rest of the text can change.
		assertTrue(text(about.getWindow().getDecorView(), R.id.about_us_content_tv).startsWith("本应用帮助您查找创业加盟项目"));
		about.findViewById(R.id.about_us_top_back_iv).performClick();
		assertTrue(about.isFinishing());
	}

	private static FeedbackActivity feedback(String info, String contact) {
		SettingActivity settings = launch(SettingActivity.class, null);
		FeedbackActivity f = open(settings, R.id.setting_feedback_ll, FeedbackActivity.class);
		((EditText) f.findViewById(R.id.feedback_info_et)).setText(info);
		((EditText) f.findViewById(R.id.feedback_contact_et)).setText(contact);
		f.findViewById(R.id.feedback_submit_btn).performClick();
		return f;
	}

	@Test
	public void feedbackIsSentAndTheScreenCloses() {
		signIn();
		// Signing in gives the request user 1's id, which the server accepts; the screen then
		// closes itself.
		FeedbackActivity f = feedback("希望增加更多教育类项目", "zhang@example.com");
		toast("提交成功");
		waitFor(f::isFinishing);
	}

	@Test
	public void feedbackRefusesNoTextABadContactAndAServerRefusal() {
		// Run without signing in; the local checks reject the input before any request is made.
		FeedbackActivity f = feedback("", "zhang@example.com");
		assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
		((EditText) f.findViewById(R.id.feedback_info_et)).setText("建议");
		((EditText) f.findViewById(R.id.feedback_contact_et)).setText("电话 138");
		f.findViewById(R.id.feedback_submit_btn).performClick();
		assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());
		// an unknown user is refused by the server
		UserPreferences.setUserId("999");
		((EditText) f.findViewById(R.id.feedback_contact_et)).setText("13800000001");
		f.findViewById(R.id.feedback_submit_btn).performClick();
		toast("提交失败");
		assertFalse(f.isFinishing());
	}
}
