package cn.selmezo.sjdp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import org.junit.Test;

import cn.selmezo.sjdp.activity.project.MoreCommentsActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;
import cn.selmezo.sjdp.activity.user.MyConsultActivity;
import cn.selmezo.sjdp.entity.ProjectDetailBean;
import cn.selmezo.sjdp.entity.SearchProjectBean;

/** Projects, search, project comments, consults and call-backs, through the app's workers. */
public class ProjectCallsTest extends ServerRig {
	private static final String P = "cn.selmezo.sjdp.activity.project.";

	/** Loads a project's detail as ProjectDetailActivity does (logo, then detail). */
	private ProjectDetailActivity detail(String pid) {
		ProjectDetailActivity a = screen(ProjectDetailActivity.class);
		Rec loaded = new Rec();
		set(a, "projectId", pid);
		set(a, "handler", loaded);
		run(make(P + "ProjectDetailLoadThread", a));
		assertEquals(1, loaded.next().getData().getInt("flag"));
		return a;
	}

	@Test
	public void keywordSearchFindsProjectAndCountsTheSearches() {
		ProjectSearchListActivity a = screen(ProjectSearchListActivity.class);
		set(a, "flag", 4);
		set(a, "message", "香锅");
		set(a, "handler", new Rec());
		run(make(P + "ProjectSearchInitThread", a));
		run(make(P + "ProjectSearchInitThread", a));
		SearchProjectBean found = get(a, "searchBean");
		assertEquals("2", found.getNum());
		assertTrue(json(found.getProjectBeans()).contains("麻辣香锅"));
	}

	@Test
	public void savedCommentIsListedFirstForItsProject() {
		logIn("1", "张三");
		ProjectDetailActivity a = detail("102");
		Rec saved = new Rec();
		set(a, "bottomEdit", edit("学校旁边的店生意最好"));
		set(a, "commentSubmitHandler", saved);
		run(make(P + "CommentSaveThread", a));
		assertEquals(1, saved.next().what);

		MoreCommentsActivity list = screen(MoreCommentsActivity.class);
		set(list, "projectId", "102");
		set(list, "refreshHandler", new Rec());
		run(make(P + "CommentLoadThread", list));
		java.util.List<?> page = get(list, "pendingComments");
		assertEquals(2, page.size());
		assertTrue(json(page.get(0)).contains("学校旁边的店生意最好"));
	}

	@Test
	public void consultIsListedInMyConsultsAndCallBackNeedsItsProjectToTakeCalls() {
		logIn("2", "李四");
		ProjectDetailActivity a = detail("103");
		Rec sent = new Rec();
		set(a, "consultNameEdit", edit("李四"));
		set(a, "consultPhoneEdit", edit("13800000002"));
		set(a, "consultMsgEdit", edit("童装加盟需要多少面积？"));
		set(a, "consultSubmitHandler", sent);
		run(make(P + "ConsultSubmitThread", a));
		assertEquals(1, sent.next().what);

		MyConsultActivity mine = screen(MyConsultActivity.class);
		set(mine, "message", "2");
		set(mine, "handler", new Rec());
		run(make("cn.selmezo.sjdp.activity.user.ConsultLoadThread", mine));
		assertTrue(json(get(mine, "commentList")).contains("童装加盟需要多少面积？"));

		Rec called = new Rec();
		set(a, "recallEdit", edit("13800000002"));
		set(a, "callResultHandler", called);
		run(make(P + "CallRequestThread", a));
		Message refused = called.next();
		assertEquals(2, refused.what);
		assertEquals("该项目暂不支持回拨", refused.obj);
		called.got.clear();
		ProjectDetailActivity takesCalls = detail("101");
		set(takesCalls, "recallEdit", edit("13800000002"));
		set(takesCalls, "callResultHandler", called);
		run(make(P + "CallRequestThread", takesCalls));
		assertEquals(1, called.next().what);
	}

	@Test
	public void collectedProjectDetailAnswersCollected() {
		logIn("3", "王五");
		ProjectDetailActivity a = detail("104");
		assertEquals("0", ((ProjectDetailBean) get(a, "projectDetail")).getCollected());
		assertEquals("http://www.appserver.example/service/upload/logo/104.png", get(a, "projectIconUrl"));
		Object listener = make(P + "CollectClickListener2", a);
		run(make(P + "CollectRequestThread", listener));
		assertEquals("1", ((ProjectDetailBean) get(detail("104"), "projectDetail")).getCollected());
	}
}
