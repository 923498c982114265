/*
 * Robolectric tests for the creator college: its article list opened from the home screen, per-tab
 * paging, and an article's detail page with its popup actions. Helpers reach a tab's refresh view
 * through the activity's private pageHolders, open the college list, open an article by row and
 * tap popup buttons. Results are checked on the screens, on started intents and toasts, and on
 * server state read back over HTTP (support counts, collected flags). The first tab is expected to
 * hold two articles, 802 then 801.
 */
package cn.selmezo.sjdp.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.creator.CollegeDetailActivity;
import cn.selmezo.sjdp.activity.creator.CreatorCollegeActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.ArticleBean;

public class CollegeTest extends CreatorTestBase {

	/**
	 * pageHolders is read by reflection; each holder keeps its tab's refresh view in refreshView,
	 * index 0 being the first tab.
	 */
	static PullToRefreshListView tab(CreatorCollegeActivity college, int index) {
		List<?> holders = field(college, "pageHolders");
		return field(holders.get(index), "refreshView");
	}

	static CreatorCollegeActivity openCollege() {
		HomePageActivity home = launch(HomePageActivity.class, null);
		home.findViewById(R.id.creator_college_ll).performClick();
		return follow(home, CreatorCollegeActivity.class);
	}

	/** The college list, then row `row` of its first tab (802 first, then 801). */
	static CollegeDetailActivity openArticle(int row) {
		CreatorCollegeActivity college = openCollege();
		ListView first = tab(college, 0).getRefreshableView();
		// Rows are clicked only once both articles are in the adapter.
		settle(() -> first.getAdapter().getCount() == 2);
		row(first, row).performClick();
		return follow(college, CollegeDetailActivity.class);
	}

	/** Opens the title bar's popup and taps one of its buttons. */
	static void popup(CollegeDetailActivity detail, int button) {
		detail.findViewById(R.id.title_right_iv).performClick();
		detail.findViewById(button).performClick();
	}

	/** supportCount of an article in folder 16, as the server keeps it. */
	static String supportCount(String articleId) {
		// Only the first page of ten in folder 16 is searched; an article outside it gives null.
		for (Object o : JSON.parseArray(get("http://x.example/cms/admin/article/listByFolderId.json?secondFolderId=16&pageNum=0&pageSize=10")))
			if (articleId.equals(((JSONObject) o).getString("articleId")))
				return ((JSONObject) o).getString("supportCount");
		return null;
	}

	@Test
	public void articleListOpensFromHomeAndLoadsEachTab() {
		CreatorCollegeActivity college = openCollege();
		ListView first = tab(college, 0).getRefreshableView();
		settle(() -> first.getAdapter().getCount() == 2);
		assertEquals("如何判断一个加盟项目靠不靠谱", ((ArticleBean) first.getAdapter().getItem(0)).getName());
		// a short page: no scroll paging for this tab
		assertFalse(CreatorTestBase.<Boolean>field(tab(college, 0), "scrollLoadEnabled"));
		assertEquals("如何判断一个加盟项目靠不靠谱",
				((TextView) row(first, 0).findViewById(R.id.item_college_title_tv)).getText().toString());
		// the third tab loads folder 18 when it is picked
		college.findViewById(R.id.creator_college_top_tv3).performClick();
		ListView third = tab(college, 2).getRefreshableView();
		settle(() -> third.getAdapter().getCount() == 2);
		assertEquals("和房东谈租金的技巧", ((ArticleBean) third.getAdapter().getItem(0)).getName());
		assertTrue(college.findViewById(R.id.creator_college_top_tv3).isSelected());
	}

	@Test
	public void eachTabLoadsMoreFromItsOwnLastPage() throws ReflectiveOperationException {
		CreatorCollegeActivity college = openCollege();
		ListView first = tab(college, 0).getRefreshableView();
		settle(() -> first.getAdapter().getCount() == 2);
		// Page size 1 is set after the first load, which already holds two rows, so the refresh
		// below fetches a single row and the two articles span two pages.
		java.lang.reflect.Field size = CreatorCollegeActivity.class.getDeclaredField("pageSize");
		size.setAccessible(true);
		size.setInt(college, 1);
		tab(college, 0).doPullRefreshing(true, 0);
		settle(() -> first.getAdapter().getCount() == 1);
		// An idle scroll state asks this tab for its next page, which appends the second article.
		tab(college, 0).onScrollStateChanged(first, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle(() -> first.getAdapter().getCount() == 2);
		// The second tab loads its own first page; the first tab's paging must not change because
		// of it.
		college.findViewById(R.id.creator_college_top_tv2).performClick();
		ListView second = tab(college, 1).getRefreshableView();
		settle(() -> second.getAdapter() != null && second.getAdapter().getCount() == 1);
		college.findViewById(R.id.creator_college_top_tv1).performClick();
		// Back on the first tab, scrolled to its last row, another idle asks for its page after
		// two.
		first.setSelection(1);
		settle(() -> first.getLastVisiblePosition() == 1);
		tab(college, 0).onScrollStateChanged(first, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle(() -> !CreatorTestBase.<Boolean>field(tab(college, 0), "loading"));
		// The count is still 2 once loading ends, so this load did not append another row.
		assertEquals(2, first.getAdapter().getCount());
	}

	@Test
	public void articleDetailShowsThePageAndRecommendedProjects() {
		CollegeDetailActivity detail = openArticle(0);
		WebView web = detail.findViewById(R.id.college_detail_content_wv);
		assertEquals("http://www.appserver.example/cms/article/802.html", shadowOf(web).getLastLoadedUrl());
		TextView recommend = detail.findViewById(R.id.college_detail_recommend_tv);
		settle(() -> recommend.getVisibility() == View.VISIBLE);
		assertTrue(recommend.getText().toString().startsWith("小编推荐:【"));
		// One clickable span per recommended project; tapping the first starts the project detail
		// with a pid.
		ClickableSpan[] links = ((Spanned) recommend.getText()).getSpans(0, recommend.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		links[0].onClick(recommend);
		Intent project = awaitNextStarted(detail);
		assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
		assertNotNull(project.getStringExtra("pid"));
	}

	@Test
	public void praiseIsSentOnceAndThenRefused() {
		loginZhang();
		CollegeDetailActivity detail = openArticle(0);
		popup(detail, R.id.comment_popup_praise_iv);
		// The first praise raises article 802's server count to 3.
		settle(() -> "3".equals(supportCount("802")));
		quiet();
		// A second praise is refused with a toast, and the server count stays at 3.
		popup(detail, R.id.comment_popup_praise_iv);
		assertEquals("您已经支持过该文章了", ShadowToast.getTextOfLatestToast());
		quiet();
		assertEquals("3", supportCount("802"));
	}

	@Test
	public void collectNeedsLoginThenSavesTheArticle() {
		CollegeDetailActivity guest = openArticle(0);
		// A guest's collect shows a login dialog whose positive button starts LoginActivity.
		popup(guest, R.id.comment_popup_collect_iv);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请先登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), awaitNextStarted(guest).getComponent().getClassName());

		loginZhang();
		CollegeDetailActivity detail = openArticle(0);
		popup(detail, R.id.comment_popup_collect_iv);
		// After logging in, the server's collected check for user 1 and article 802 must answer
		// "1".
		settle(() -> "1".equals(get("http://x.example/service/api/v1/collect/isCollectArticle?userid=1&projectid=802")));
	}

	@Test
	public void detailShowsWhetherTheArticleIsCollected() {
		loginZhang();
		// Row 1 is article 801, which the logged-in user has already collected, so the collect
		// button becomes selected.
		CollegeDetailActivity collected = openArticle(1);
		View button = field(collected, "collectButton");
		settle(button::isSelected);
	}

	@Test
	public void copyPutsNameAndLinkOnTheClipboard() {
		CollegeDetailActivity detail = openArticle(0);
		popup(detail, R.id.comment_popup_copy_iv);
		ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard gets the title, a newline, then the article's URL.
		assertEquals("如何判断一个加盟项目靠不靠谱\nhttp://www.appserver.example/cms/article/802.html", clip.getText().toString());
	}

	@Test
	public void shareSendsTheLinkByMailAndToWeibo() throws InterruptedException {
		CollegeDetailActivity detail = openArticle(0);
		popup(detail, R.id.comment_popup_share_iv);
		View share = field(detail, "shareWidget");
		assertNotNull(share.getParent());
		assertEquals(View.VISIBLE, share.getVisibility());
		GridView grid = share.findViewById(R.id.share_gv);
		// Grid position 4 is mail, sent as ACTION_SENDTO carrying the same title-and-URL text.
		grid.getAdapter().getView(4, null, grid).performClick();
		Intent mail = awaitNextStarted(detail);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("如何判断一个加盟项目靠不靠谱\nhttp://www.appserver.example/cms/article/802.html",
				mail.getStringExtra(Intent.EXTRA_TEXT));
		// The back key is consumed while the share panel is shown and detaches it from its parent.
		assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		settle(() -> share.getParent() == null);
		// Sina Weibo: the setting's user signs in, the link goes to the Weibo client, whose answer
		// comes back to the article screen
		System.setProperty("stub.weibo.user", "5566778899");
		try {
			popup(detail, R.id.comment_popup_share_iv);
			Thread.sleep(1100); // the panel ignores a share within a second of the last one
			grid.getAdapter().getView(3, null, grid).performClick();
		} finally {
			// Cleared in finally so the property never reaches later tests.
			System.clearProperty("stub.weibo.user");
		}
		Intent answer = awaitNextStarted(detail);
		// The Weibo answer is handed to the detail activity through onNewIntent, which leads to
		// the success toast.
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(detail, answer);
		assertEquals("新浪微博分享成功", ShadowToast.getTextOfLatestToast());
	}
}
