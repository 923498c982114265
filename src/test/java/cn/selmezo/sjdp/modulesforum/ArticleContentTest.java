/*
 * Drives the article screen under Robolectric. Each test builds the screen with an ArticleBean
 * extra through open, then taps an icon of the title bar's popup through popupIcon. It checks the
 * result on screen, in a toast, in the clipboard, in the next started Intent, or by querying the
 * test server with HttpUtil. Login comes from loginZhang, and a test that changes login state
 * launches a fresh screen afterwards. settle polls until asynchronous loads and server writes
 * become visible.
 */
package cn.selmezo.sjdp.modulesforum;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.fennolio.bal.util.HttpUtil;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeCommentsActivity;
import cn.selmezo.sjdp.activity.user.LoginActivity;
import cn.selmezo.sjdp.common.widget.LoadingView;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.modules.college.activities.ArticleContentActivity;
import cn.selmezo.sjdp.widget.ShareView;

/** ArticleContentActivity: the article page, its collect state and the popup's share/praise/comment/collect/copy. */
public class ArticleContentTest extends ModulesTestBase {

	static ArticleContentActivity open(String id, String name) {
		ArticleBean b = new ArticleBean();
		b.articleId = id;
		b.name = name;
		b.url = "www.appserver.example/cms/article/" + id + ".html";
		Intent i = intent(ArticleContentActivity.class);
		i.putExtra("artbean", b);
		return launch(ArticleContentActivity.class, i);
	}

	/**
	 * Each call taps the title's right icon, so a test that uses the popup twice calls this twice.
	 * The popup is read from the private field commentPopup, and a non-null parent proves it was
	 * attached before the icon is returned.
	 */
	static View popupIcon(ArticleContentActivity a, int id) {
		a.findViewById(R.id.title_right_iv).performClick();
		View popup = field(a, "commentPopup");
		assertNotNull(popup.getParent());
		return popup.findViewById(id);
	}

	@Test
	public void loadsThePageAndShowsTheCollectState() {
		loginZhang();
		ArticleContentActivity a = open("801", "开店前必须想清楚的五件事");
		WebView web = a.findViewById(R.id.art_web);
		// The page load starts asynchronously, so the test polls the shadow's last loaded URL
		// instead of reading it once.
		settle(() -> "http://www.appserver.example/cms/article/801.html".equals(shadowOf(web).getLastLoadedUrl()));
		// The regex keeps only the digits of the readershipcount value from the server's search
		// JSON, which shows the open reached the server.
		assertEquals("140", HttpUtil.get("http://www.bizreview.example/cms/admin/article/search.json?keyword=五件事")
				.replaceAll(".*\"readershipcount\":\"(\\d+)\".*", "$1"));
		// onPageFinished is invoked by hand with the loaded URL. The visibility checks that follow
		// depend on it: the loading view gone and the body shown.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, a.findViewById(R.id.article_detail_load_lv).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.college_detail_body_rl).getVisibility());
		View collect = popupIcon(a, R.id.comment_popup_collect_iv);
		// The collected state comes back from the server after the popup is shown, so the icon's
		// selection is awaited.
		settle(collect::isSelected);
		// A second tap on the same title icon closes the popup, which is seen as the view losing
		// its parent.
		a.findViewById(R.id.title_right_iv).performClick();
		assertNull(((View) field(a, "commentPopup")).getParent());
	}

	@Test
	public void collectsTheArticleOrAsksToLogIn() {
		ArticleContentActivity out = open("802", "如何判断一个加盟项目靠不靠谱");
		// As a guest, tapping collect starts the login screen instead of collecting.
		popupIcon(out, R.id.comment_popup_collect_iv).performClick();
		next(out, LoginActivity.class);
		loginZhang();
		ArticleContentActivity a = open("802", "如何判断一个加盟项目靠不靠谱");
		View collect = popupIcon(a, R.id.comment_popup_collect_iv);
		collect.performClick();
		// Selection changes at once on tap and the popup closes; the server's record is then
		// confirmed separately by polling isCollectArticle.
		assertTrue(collect.isSelected());
		assertNull(((View) field(a, "commentPopup")).getParent());
		String ask = "http://www.appserver.example/service/api/v1/collect/isCollectArticle?userid=1&projectid=802";
		settle(() -> "1".equals(HttpUtil.get(ask)));
	}

	@Test
	public void praisesOnceThenSaysItWasDone() {
		loginZhang();
		ArticleContentActivity a = open("805", "店铺选址的十个细节");
		popupIcon(a, R.id.comment_popup_praise_iv).performClick();
		// The success toast arrives after the server call, so it is awaited; the supportCount of 1
		// then confirms a single praise was stored.
		settle(() -> "支持成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(HttpUtil.get("http://www.bizreview.example/cms/admin/article/search.json?keyword=十个细节")
				.contains("\"supportCount\":\"1\""));
		popupIcon(a, R.id.comment_popup_praise_iv).performClick();
		// A repeat praise is answered at once with a different toast, with no wait needed.
		assertEquals("您已经支持过该文章了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensCommentsCopiesAndShares() {
		ArticleContentActivity a = open("809", "2024春季连锁加盟展");
		popupIcon(a, R.id.comment_popup_repley_iv).performClick();
		// The comments screen receives popup "1" and the same ArticleBean under the key
		// ArticleBean.
		Intent c = next(a, CollegeCommentsActivity.class);
		assertEquals("1", c.getStringExtra("popup"));
		assertEquals("809", ((ArticleBean) c.getSerializableExtra("ArticleBean")).getArticleId());
		popupIcon(a, R.id.comment_popup_copy_iv).performClick();
		ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy joins the article name and its stored url with a newline.
		assertEquals("2024春季连锁加盟展\nwww.appserver.example/cms/article/809.html",
				cm.getPrimaryClip().getItemAt(0).getText().toString());
		popupIcon(a, R.id.comment_popup_share_iv).performClick();
		android.view.ViewGroup body = a.findViewById(R.id.college_detail_body_rl);
		// Share appends a ShareView as the last child of the article body.
		assertTrue(body.getChildAt(body.getChildCount() - 1) instanceof ShareView);
		a.findViewById(R.id.title_left_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aMissingPageFailsAndATapRetries() {
		ArticleContentActivity a = open("899", "不存在的文章");
		LoadingView loading = a.findViewById(R.id.article_detail_load_lv);
		// For an id the server lacks, the loading view reaches state 4. A tap switches it
		// synchronously to 2, and the retry ends in 4 again.
		settle(() -> loading.getState() == 4);
		loading.performClick();
		assertEquals(2, loading.getState());
		settle(() -> loading.getState() == 4);
		// Launching without the artbean extra finishes the screen with a parameter-error toast.
		ArticleContentActivity none = launch(ArticleContentActivity.class, intent(ArticleContentActivity.class));
		assertTrue(none.isFinishing());
		assertEquals("参数出错", ShadowToast.getTextOfLatestToast());
	}
}
