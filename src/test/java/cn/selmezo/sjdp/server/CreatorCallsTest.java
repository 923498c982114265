package cn.selmezo.sjdp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import java.util.List;

import org.junit.Test;

import cn.selmezo.sjdp.activity.creator.CollegeCommentsActivity;
import cn.selmezo.sjdp.activity.creator.CreatorPostTopicActivity;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.activity.creator.CreatorTopicActivity;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.entity.BBSReplyBean;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.entity.SpanBean;

/** Forum posts and replies, topics and article comments, through the app's workers. */
public class CreatorCallsTest extends ServerRig {
	private static final String C = "cn.selmezo.sjdp.activity.creator.";

	static CreatorReplyListActivity post(String bbsNoteId, String title) {
		CreatorReplyListActivity a = screen(CreatorReplyListActivity.class);
		CreatorBBSBean bbs = new CreatorBBSBean();
		bbs.bbsNoteId = bbsNoteId;
		bbs.title = title;
		set(a, "bbs", bbs);
		return a;
	}

	@Test
	public void replyToAReplyIsListedUnderThePost() {
		logIn("3", "王五");
		CreatorReplyListActivity a = post("603", "社区店怎么选址");
		BBSReplyBean target = new BBSReplyBean();
		target.replayNoteId = "701";
		target.userId = "2";
		target.userName = "李四";
		set(a, "replyTarget", target);
		set(a, "editEt", edit("租金和人流要一起看"));
		Rec sent = new Rec();
		set(a, "refreshHandler", sent);
		run(make(C + "PostReplyThread", a));
		assertEquals(1, sent.next().what);
		assertEquals("李四", ((BBSReplyBean) get(a, "pendingReply")).replayUserName);

		set(a, "submitHandler", new Rec());
		run(make(C + "LoadReplyListThread", a));
		List<?> replies = get(a, "replies");
		assertEquals(3, replies.size());
		assertTrue(json(replies.get(2)).contains("租金和人流要一起看"));
	}

	@Test
	public void postUnderANewTopicMakesTheTopicFindable() {
		logIn("1", "张三");
		CreatorPostTopicActivity a = screen(CreatorPostTopicActivity.class);
		SpanBean topic = new SpanBean();
		topic.txt = "#夜市摆摊#";
		topic.length = topic.txt.length();
		set(a, "currentSpan", topic);
		set(a, "titleEt", edit("夜市摆摊第一周"));
		set(a, "contentEt", edit("#夜市摆摊# 第一周卖了三千多。"));
		Rec posted = new Rec();
		set(a, "handler3", posted);
		run(make(C + "PostTopicThread", a));
		assertEquals(1, posted.next().what);

		CreatorTopicActivity picker = screen(CreatorTopicActivity.class);
		Rec found = new Rec();
		set(picker, "searchHandler", found);
		run(make(C + "TopicSearchTask", picker, "夜市"));
		Message m = found.next();
		assertEquals(18, m.what);
		assertTrue(json(m.obj).contains("#夜市摆摊#"));
	}

	@Test
	public void articleCommentIsListedForTheArticle() {
		logIn("2", "李四");
		CollegeCommentsActivity a = screen(CollegeCommentsActivity.class);
		ArticleBean article = new ArticleBean();
		article.articleId = "805";
		set(a, "article", article);
		set(a, "editText", edit("人流动线最重要"));
		Rec sent = new Rec();
		set(a, "dataHandler", sent);
		run(make(C + "PostCommentThread", a));
		assertEquals(1, sent.next().what);

		set(a, "refreshHandler", new Rec());
		run(make(C + "LoadCommentsThread", a));
		List<?> replies = get(a, "replies");
		assertEquals(2, replies.size());
		assertTrue(json(replies.get(0)).contains("人流动线最重要"));
	}
}
