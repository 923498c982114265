/*
 * Robolectric tests for the great-event list, opened from the home screen with two tabs in a
 * ViewPager, and for an event's detail with its menu popup. tab finds each tab's list by walking
 * the pager, and pull, loadMore and footer drive and read the refresh view around that list.
 * Paging tests force a page size of 1 so each tab spans pages, then check that each tab appends
 * from its own last page even when the other tab loads or refreshes. Detail tests check
 * recommended-project links, praise counted on the server, comments, share by mail, copy, and
 * https URLs.
 */
package cn.selmezo.sjdp.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.creator.CollegeCommentsActivity;
import cn.selmezo.sjdp.activity.greatevent.EventDetailActivity;
import cn.selmezo.sjdp.activity.greatevent.GreatEventActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;
import cn.selmezo.sjdp.entity.ArticleBean;

/** The great-event list (two tabs) and an event's detail with its action popup. */
public class GreatEventTest extends ProjectTestBase {

	/**
	 * Article listing read back to check support counts on the server.
	 */
	static final String ARTICLES = "http://www.article-service.example/cms/admin/article/listByFolderId.json";

	/** Home screen, then its great-event entry. */
	static GreatEventActivity openEvents() {
		HomePageActivity home = launch(HomePageActivity.class, null);
		home.findViewById(R.id.big_bang_record_ll).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The home click only records the intent; it is launched here.
		return launch(GreatEventActivity.class, intent);
	}

	/** The list of tab i (a page of the ViewPager). */
	static ListView tab(GreatEventActivity a, int i) {
		// Pages are collected from the pager and sorted by their parent's left edge, so index i is
		// tab i whatever the child order; a page not yet created gives null.
		ViewGroup pager = a.findViewById(R.id.creator_greate_event_lv);
		java.util.List<PullToRefreshListView> lists = new java.util.ArrayList<>();
		collect(pager, lists);
		lists.sort((x, y) -> Integer.compare(((View) x.getParent()).getLeft(), ((View) y.getParent()).getLeft()));
		return lists.size() > i ? lists.get(i).getRefreshableView() : null;
	}

	/**
	 * Depth-first walk that stops descending at each PullToRefreshListView it finds.
	 */
	private static void collect(View v, java.util.List<PullToRefreshListView> out) {
		if (v instanceof PullToRefreshListView)
			out.add((PullToRefreshListView) v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	static int rows(ListView l) {
		// A null list counts as 0 rows, so waits on a tab not yet built do not fail.
		return l == null || l.getAdapter() == null ? 0
				: l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	static String rowTitle(ListView l, int i) {
		return ((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.item_college_title_tv)).getText().toString();
	}

	/** The detail of the first event of the first tab, opened by a tap on its row. */
	static EventDetailActivity openFirstEvent() {
		GreatEventActivity events = openEvents();
		waitFor(() -> rows(tab(events, 0)) == 2);
		ListView l = tab(events, 0);
		l.getAdapter().getView(0, null, l).performClick();
		Intent intent = shadowOf(events).getNextStartedActivity();
		return launch(EventDetailActivity.class, intent);
	}

	static ArticleBean article(EventDetailActivity a) {
		return (ArticleBean) a.getIntent().getSerializableExtra("ArticleBean");
	}

	static void openPopup(EventDetailActivity a) {
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
	}

	@Test
	public void homeEntryListsBothTabsEvents() {
		GreatEventActivity events = openEvents();
		waitFor(() -> rows(tab(events, 0)) == 2);
		assertEquals("创业者沙龙第12期", rowTitle(tab(events, 0), 0));
		assertEquals("2024春季连锁加盟展", rowTitle(tab(events, 0), 1));
		events.findViewById(R.id.creator_greate_event_tv2).performClick();
		waitFor(() -> rows(tab(events, 1)) == 2);
		assertEquals("往期回顾：餐饮创业论坛", rowTitle(tab(events, 1), 0));
	}

	/** Pages of one article, so that each tab has more than one page. */
	static GreatEventActivity openEventsPagedByOne() throws ReflectiveOperationException {
		GreatEventActivity events = openEvents();
		java.lang.reflect.Field size = GreatEventActivity.class.getDeclaredField("pageSize");
		size.setAccessible(true);
		// Set right after launch; the wait for a single row shows the first page was fetched with
		// size 1.
		size.setInt(events, 1);
		waitFor(() -> rows(tab(events, 0)) == 1);
		return events;
	}

	static PullToRefreshListView pull(GreatEventActivity a, int i) {
		return (PullToRefreshListView) tab(a, i).getParent();
	}

	static void loadMore(PullToRefreshListView pull) {
		pull.onScrollStateChanged(pull.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static String footer(PullToRefreshListView pull) {
		// The footer label is the refresh view's last child.
		return ((TextView) pull.getChildAt(pull.getChildCount() - 1)).getText().toString();
	}

	@Test
	public void eachTabLoadsMoreFromItsOwnLastPage() throws ReflectiveOperationException {
		GreatEventActivity events = openEventsPagedByOne();
		// The first tab loads its page 2 and reaches two rows.
		loadMore(pull(events, 0));
		waitFor(() -> rows(tab(events, 0)) == 2);
		events.findViewById(R.id.creator_greate_event_tv2).performClick();
		waitFor(() -> rows(tab(events, 1)) == 1);
		// After the second tab loaded its own first page, the first tab asks again; the wait ends
		// on more rows or on the no-more footer, and exactly two rows must remain.
		loadMore(pull(events, 0));
		waitFor(() -> rows(tab(events, 0)) > 2 || "没有更多了".equals(footer(pull(events, 0))));
		assertEquals(2, rows(tab(events, 0)));
		assertEquals("2024春季连锁加盟展", rowTitle(tab(events, 0), 1));
	}

	@Test
	public void aRefreshAskedForWhileTheOtherTabLoadsMoreLeavesThatLoadAppending() throws ReflectiveOperationException {
		GreatEventActivity events = openEventsPagedByOne();
		// Each tab has its own PullRefreshView, so the second tab's refresh is not held back by
		// the first tab's loading flag.
		loadMore(pull(events, 0));
		pull(events, 1).doPullRefreshing(true, 0);
		// Once the first tab's footer leaves the loading text, its load must have appended, giving
		// two rows.
		waitFor(() -> !"正在加载...".equals(footer(pull(events, 0))));
		assertEquals(2, rows(tab(events, 0)));
	}

	@Test
	public void eventRowOpensTheArticleWithItsRecommendedProjects() {
		EventDetailActivity detail = openFirstEvent();
		// The first event of the first tab is article 810.
		assertEquals("810", article(detail).getArticleId());
		TextView recommend = detail.findViewById(R.id.college_detail_recommend_tv);
		waitFor(() -> recommend.getVisibility() == View.VISIBLE);
		ClickableSpan[] spans = ((Spanned) recommend.getText()).getSpans(0, recommend.getText().length(), ClickableSpan.class);
		assertEquals(2, spans.length);
		spans[1].onClick(recommend);
		Intent project = shadowOf(detail).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
		// The span tapped names the opened project's title in brackets within the recommend text.
		assertTrue(recommend.getText().toString().contains("【" + project.getStringExtra("title") + "】"));
	}

	@Test
	public void praiseFromTheMenuPopupCountsOnTheServer() {
		loginZhang();
		EventDetailActivity detail = openFirstEvent();
		openPopup(detail);
		detail.findViewById(R.id.comment_popup_praise_iv).performClick();
		// After the praise, the first article in folder 14 has a support count of 1 on the server.
		waitFor(() -> "1".equals(JSONArray.parseArray(call(ARTICLES + "?secondFolderId=14&pageNum=0&pageSize=10"))
				.getJSONObject(0).getString("supportCount")));
		// The popup is gone after the tap, so its praise button is no longer found.
		assertEquals(null, detail.findViewById(R.id.comment_popup_praise_iv));
	}

	@Test
	public void commentFromThePopupOpensTheArticleComments() {
		EventDetailActivity detail = openFirstEvent();
		openPopup(detail);
		detail.findViewById(R.id.comment_popup_repley_iv).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(CollegeCommentsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("popup"));
		assertEquals("810", ((ArticleBean) next.getSerializableExtra("ArticleBean")).getArticleId());
	}

	@Test
	public void shareFromThePopupMailsTheArticleLink() {
		EventDetailActivity detail = openFirstEvent();
		openPopup(detail);
		detail.findViewById(R.id.comment_popup_share_iv).performClick();
		android.widget.GridView grid = detail.findViewById(R.id.share_gv);
		// Grid position 4 is mail; the text is the event title, a newline, and the article URL.
		grid.getAdapter().getView(4, null, grid).performClick();
		Intent mail = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("创业者沙龙第12期\n" + article(detail).getUrl(), mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyLinkPutsTitleAndUrlOnTheClipboard() {
		EventDetailActivity detail = openFirstEvent();
		openPopup(detail);
		detail.findViewById(R.id.comment_popup_copy_iv).performClick();
		ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("创业者沙龙第12期\n" + article(detail).getUrl(), cm.getText().toString());
	}

	@Test
	public void anArticleAtAnHttpsAddressLoadsThatAddress() {
		ArticleBean https = article(openFirstEvent());
		// The https URL is kept as is and is the one the WebView loads.
		https.setUrl(https.getUrl().replace("http://", "https://"));
		EventDetailActivity detail = launch(EventDetailActivity.class, new Intent().putExtra("ArticleBean", https));
		assertEquals(https.getUrl(), shadowOf((android.webkit.WebView) detail.findViewById(R.id.college_detail_content_wv)).getLastLoadedUrl());
	}
}
