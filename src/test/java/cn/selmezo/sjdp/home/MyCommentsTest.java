/*
 * Drives the My comments screen for user 1 across its project, article and forum tabs. Each test
 * waits for server rows in the tab's fragment, picks a row by its text and clicks the element that
 * carries the listener. It then checks the next started screen and the id carried in its extras.
 * Project comments also open the account screen from the avatar.
 */
package cn.selmezo.sjdp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.junit.Test;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeDetailActivity;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;
import cn.selmezo.sjdp.activity.user.MyCommentListActivity;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.fragment.homepage.CollegeFragment;
import cn.selmezo.sjdp.fragment.homepage.ForumFragment;
import cn.selmezo.sjdp.fragment.homepage.ProjectCommentFragment;

/** The three tabs of My comments, for user 1. */
public class MyCommentsTest extends HomeScreens {

	private MyCommentListActivity comments(int tab) {
		signIn();
		MyCommentListActivity a = launch(MyCommentListActivity.class, null);
		// The first tab is picked when the window first gains focus.
		a.onWindowFocusChanged(true);
		// A nonzero tab is switched after the focus call, so the default tab is already set up
		// first.
		if (tab != 0) {
			((RadioGroup) a.findViewById(R.id.creator_college_top_ll)).check(tab);
		}
		return a;
	}

	@Test
	public void projectCommentsOpenTheProjectAndTheAccount() {
		MyCommentListActivity a = comments(0);
		ListView list = rows(fragment(a, ProjectCommentFragment.class));
		View row = rowWith(list, "孩子学了半年");
		// The project name view has its own listener, separate from the row, that opens the
		// project with pid 105.
		row.findViewById(R.id.project_tv).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("105", next.getStringExtra("pid"));
		// The avatar in the same row opens the account settings screen.
		row.findViewById(R.id.head_riv).performClick();
		assertEquals(AccountSettingActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void articleCommentsOpenTheArticle() {
		MyCommentListActivity a = comments(R.id.creator_college_top_bt2);
		ListView list = rows(fragment(a, CollegeFragment.class));
		View row = rowWith(list, "选址确实决定了一半。");
		((View) row.findViewById(R.id.item_college_tv).getParent()).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CollegeDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("805", ((ArticleBean) next.getSerializableExtra("ArticleBean")).articleId);
	}

	@Test
	public void forumRepliesOpenThePost() {
		MyCommentListActivity a = comments(R.id.creator_college_top_bt3);
		ListView list = rows(fragment(a, ForumFragment.class));
		View row = rowWith(list, "合同里的违约条款一定要看清。");
		((View) row.findViewById(R.id.item_college_tv).getParent()).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CreatorReplyListActivity.class.getName(), next.getComponent().getClassName());
		// The forum reply belongs to post 602, the same post the collections test opens.
		assertEquals("602", ((CreatorBBSBean) next.getSerializableExtra("CreatorBBSBean")).getBbsNoteId());
	}
}
