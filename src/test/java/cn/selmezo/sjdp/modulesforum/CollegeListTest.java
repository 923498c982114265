/*
 * Covers two article lists that share the college_list pull-to-refresh layout: a folder's
 * articles, started with secondFolderId, and keyword search results, started with keyword.
 * awaitArticles waits until the adapter holds real ArticleBean rows rather than a single
 * placeholder row. Paging is shown by shrinking pageSize through reflection and calling
 * flingToEnd. Failure is forced by stopping the shared server; after a restart, http.proxyPort is
 * pointed at the new port and the placeholder is tapped to retry.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.modules.college.activities.ArticleContentActivity;
import cn.selmezo.sjdp.modules.college.activities.ArticleSearchListActivity;
import cn.selmezo.sjdp.modules.college.activities.CollegeActivity;

/** CollegeActivity (one folder's articles) and ArticleSearchListActivity (articles found by a keyword). */
public class CollegeListTest extends ModulesTestBase {

	static String text(android.view.View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static ListView list(Activity a) {
		// The layout's view is a pull-to-refresh wrapper, and the rows live in the ListView it
		// returns.
		return ((PullToRefreshListView) a.findViewById(R.id.college_list)).getRefreshableView();
	}

	static void awaitArticles(ListView list, int n) {
		// A count check alone could match the placeholder, which is also one row, so item 0 must
		// be an ArticleBean too.
		settle(() -> list.getAdapter().getCount() == n && list.getAdapter().getItem(0) instanceof ArticleBean);
	}

	static String placeholder(ListView list) {
		// Empty and failure messages appear in row 0 as the view_nodata_tv text.
		return text(row(list, 0), R.id.view_nodata_tv);
	}

	@Test
	public void folderLoadsNewestFirstAndATapOpensTheArticle() {
		CollegeActivity a = launch(CollegeActivity.class, intent(CollegeActivity.class, "secondFolderId", "16"));
		assertEquals("创业指南", text(a.getWindow().getDecorView(), R.id.title_middle_tv));
		ListView list = list(a);
		// Newest first, so article 802 is row 0 and the tap on row 1 opens 801.
		awaitArticles(list, 2);
		assertEquals("如何判断一个加盟项目靠不靠谱", text(row(list, 0), R.id.item_college_title_tv));
		assertEquals("支持 (2)", text(row(list, 0), R.id.item_college_praise_tv));
		clickRow(list, 1);
		ArticleBean bean = (ArticleBean) next(a, ArticleContentActivity.class).getSerializableExtra("artbean");
		assertEquals("801", bean.getArticleId());
		// The bean handed to the article screen already carries a url with its scheme.
		assertEquals("http://www.appserver.example/cms/article/801.html", bean.getUrl());
	}

	@Test
	public void folderPagesOnScrollUntilAShortPage() {
		CollegeActivity a = launch(CollegeActivity.class, intent(CollegeActivity.class, "secondFolderId", "17"));
		// Set right after launch, before the delayed first load, so every request asks for one
		// row.
		setPageSize(a, 1);
		PullToRefreshListView refresh = a.findViewById(R.id.college_list);
		awaitArticles(refresh.getRefreshableView(), 1);
		flingToEnd(refresh.getRefreshableView());
		awaitArticles(refresh.getRefreshableView(), 2);
		assertEquals("小店营销：会员卡怎么做", text(row(refresh.getRefreshableView(), 1), R.id.item_college_title_tv));
		flingToEnd(refresh.getRefreshableView());
		// Rows arrive one per page: page one gives one row, page two a second, and the third
		// request comes back short. allLoaded then turns true, page reads 3, and the count stays
		// 2.
		settle(() -> (boolean) field(a, "allLoaded"));
		assertEquals(3, (int) field(a, "page"));
		assertEquals(2, refresh.getRefreshableView().getAdapter().getCount());
	}

	@Test
	public void folderFailureOffersARetryAndEmptyFolderSaysSo() {
		// Stopped before launch so that the very first load fails.
		server.stop();
		CollegeActivity a = launch(CollegeActivity.class, intent(CollegeActivity.class, "secondFolderId", "20"));
		ListView list = list(a);
		settle(() -> placeholder(list).equals("加载失败，点我重新加载"));
		server = server.start(0, 0);
		// The restarted server may listen on a different port, so the proxy port is updated before
		// the retry.
		System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
		// Tapping the failure placeholder reloads; folder 20 has no articles, so the empty message
		// follows.
		row(list, 0).performClick();
		settle(() -> placeholder(list).equals("暂无相关文章"));
	}

	@Test
	public void folderNeedsItsIdAndBackCloses() {
		// Without secondFolderId the screen finishes with a parameter-error toast.
		CollegeActivity none = launch(CollegeActivity.class, intent(CollegeActivity.class));
		assertTrue(none.isFinishing());
		assertEquals("参数出错", ShadowToast.getTextOfLatestToast());
		CollegeActivity a = launch(CollegeActivity.class, intent(CollegeActivity.class, "secondFolderId", "18"));
		a.findViewById(R.id.title_left_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void searchListShowsArticlesWithTheKeywordAndOpensOne() {
		ArticleSearchListActivity a = launch(ArticleSearchListActivity.class,
				intent(ArticleSearchListActivity.class, "keyword", "选址"));
		assertEquals("选址", text(a.getWindow().getDecorView(), R.id.title_middle_tv));
		ListView list = list(a);
		awaitArticles(list, 2);
		assertEquals("店铺选址的十个细节", text(row(list, 0), R.id.item_college_title_tv));
		// Each row also shows the article's intro text.
		assertEquals("定位、资金、选址、团队和退出。", text(row(list, 1), R.id.item_college_intro_tv));
		clickRow(list, 0);
		assertEquals("805", ((ArticleBean) next(a, ArticleContentActivity.class).getSerializableExtra("artbean")).getArticleId());
		a.findViewById(R.id.title_left_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void searchListPagesOnScroll() {
		ArticleSearchListActivity a = launch(ArticleSearchListActivity.class,
				intent(ArticleSearchListActivity.class, "keyword", "往期回顾"));
		setPageSize(a, 1);
		PullToRefreshListView refresh = a.findViewById(R.id.college_list);
		awaitArticles(refresh.getRefreshableView(), 1);
		flingToEnd(refresh.getRefreshableView());
		awaitArticles(refresh.getRefreshableView(), 2);
		assertEquals("往期回顾：秋季加盟展", text(row(refresh.getRefreshableView(), 1), R.id.item_college_title_tv));
	}

	@Test
	public void searchListWithoutMatchesOrKeyword() {
		ArticleSearchListActivity a = launch(ArticleSearchListActivity.class,
				intent(ArticleSearchListActivity.class, "keyword", "区块链"));
		settle(() -> placeholder(list(a)).equals("暂无相关文章"));
		// Without a keyword the search list does not finish; its load fails and shows the retry
		// placeholder.
		ArticleSearchListActivity none = launch(ArticleSearchListActivity.class, intent(ArticleSearchListActivity.class));
		settle(() -> placeholder(list(none)).equals("加载失败，点我重新加载"));
	}

	/** Fewer rows per page than the seed folder holds, so paging shows (set before the delayed first load). */
	static void setPageSize(Activity a, int n) {
		try {
			// getDeclaredField looks only at the activity's own class, unlike field in the base
			// class, so pageSize must be declared on that class.
			java.lang.reflect.Field f = a.getClass().getDeclaredField("pageSize");
			f.setAccessible(true);
			f.setInt(a, n);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
