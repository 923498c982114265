package server;

import static server.Store.find;
import static server.Store.g;
import static server.Store.newest;
import static server.Store.num;
import static server.Store.oldest;
import static server.Store.where;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The backend's calls, as the app's code builds them, for the stand-in server (see BackendServer). Each
 * answer is computed from the request parameters and the Store. Write calls answer
 * {"respondcode":"1",...} on success and another code with a "responddesc" on failure; lists are
 * bare JSON arrays, paged by the parameters the app sends ([] past the end).
 */
final class Api {
	private final Store st;

	Api(Store st) {
		this.st = st;
	}

	/** Answers one call, or returns null when the route is unknown. route has no "api/v1/". */
	Object call(String route, String method, Map<String, String> p, Map<String, byte[]> files) {
		switch (route) {
		// home, projects, search
		case "index": return page(views(st.projects), idx(p, "page"), 10);
		case "banner": return banner(p);
		case "project/detail": return projectDetail(p);
		case "logo": return logo(p);
		case "project/listProjectByCount": return recommend(p);
		case "projectInfo/hot": return search(hot(st.projects), "hot", idx(p, "page"), size(p), "");
		case "search": return keywordSearch(p);
		case "category/list": return categoryList(p);
		case "transmit": return transmit(p);
		case "category/index/list": return sortList(p);
		// project comments
		case "replay/save": return replaySave(p);
		case "replay/listForProject": return replayList(p);
		case "replay/praise": return praise(p);
		case "replay/listForMyProject": return myReplays(p);
		case "comment/allComments": return allComments(p);
		case "comment/myComments": return myCommentedProjects(p);
		case "share/myShares": return myShares(p);
		// consults and call-back
		case "consult": return consult(p);
		case "consult/myConsults": return myConsults(p);
		case "consult/cancel": return consultCancel(p);
		case "my/call": return callBack(p);
		// collections
		case "collect": return collect(p);
		case "collect/project": return collectList(p, "project");
		case "collect/topic": return collectList(p, "topic");
		case "collect/cancel": return collectDelete(p, null);
		case "collect/bbsnote/save": return collectSave(p, "bbsnote");
		case "collect/article/save": return collectSave(p, "article");
		case "collect/isCollectTopic": return isCollected(p, "bbsnote");
		case "collect/isCollectArticle": return isCollected(p, "article");
		case "collect/myTopicCollects": return collectList(p, "bbsnote");
		case "collect/myArticleCollects": return collectList(p, "article");
		case "collect/bbsnote/delete": return collectDelete(p, "bbsnote");
		case "collect/article/delete": return collectDelete(p, "article");
		// forum
		case "bbsnote": return page(postViews(newest(st.bbsnotes, "createDate", "bbsNoteId")), idx(p, "page"), size(p));
		case "bbsnote/create": return postCreate(p, files);
		case "bbsnote/listByTopicName": return postsByTopic(p);
		case "bbsnote/listByUserId": return postsByUser(p);
		case "bbsnote/myBBSNoteByUserId": return repliesJoined(p);
		case "replayNote/listByUserId": return repliesJoined(p);
		case "replayNote": return replyNoteSave(p);
		case "replayNote/listByBbsnoteId": return replyNoteList(p);
		case "topic/hot": return topics(p, "");
		case "topic/search": return topics(p, v(p, "search_LIKE_topicText").replace("#", ""));
		// articles
		case "cms/admin/article/listByFolderId.json": return articleList(p);
		case "cms/admin/comment/listByArticleId.json": return articleComments(p);
		case "cms/admin/comment/addComment.json": return articleCommentAdd(p);
		case "cms/admin/support/addsupport.json": return articleSupport(p);
		case "articlecomment/myArticleComments": return myArticleComments(p);
		// account
		case "my/profile": return register(p);
		case "my/login": return login(p);
		case "my/detail/upload": return detailUpload(p, files);
		case "my/feedback": return feedback(p);
		case "my/shopAddress/list": return storeList(p);
		case "my/shopAddress/save": return storeSave(p);
		case "my/shopAddress/delete": return storeDelete(p);
		case "my/password/temporary": return tempPassword(p);
		case "my/password/update/temporary": return passwordByTemp(p);
		case "my/password/update": return passwordUpdate(p);
		case "my/saveThirdPartyLogin": return thirdPartyLogin(p);
		case "authCode": return "GET".equals(method) ? authVerify(p) : authIssue(p, false);
		case "authCode/getPhoneAuth": return authIssue(p, true);
		case "authCode/updatePhoneAuth": return phoneUpdate(p);
		case "my/myMessage": return messages(p);
		case "my/myMessage/delete": return messageDelete(p);
		// system
		case "svc/version": return version(p);
		case "userAction": return userAction(p);
		case "unloadback/unload": return unload(p);
		// Weibo's user API (api.weibo.com, reached through the tunnel of BackendServer)
		case "2/users/show.json": return weiboUser(p);
		// other version: user screens
		case "my/myInform": return informs(p);
		// other version: college and forum
		case "cms/admin/article/search.json": return articleSearch(p);
		case "bbsnote/detail": return postDetail(p);
		case "bbsnote/report": return postReport(p);
		case "my/userInfo": return userInfo(p);
		// other version: project, home, other
		case "category/second": return categorySecond(p);
		default: return null;
		}
	}

	// ---------------------------------------------------------------- helpers

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i + 1 < kv.length; i += 2) {
			Object v = kv[i + 1];
			o.put((String) kv[i], v == null ? "" : v instanceof JSON ? v : String.valueOf(v));
		}
		return o;
	}

	static JSONObject ok(String desc, Object... kv) {
		JSONObject o = obj("respondcode", "1", "responddesc", desc);
		o.putAll(obj(kv));
		return o;
	}

	static JSONObject err(String code, String desc) {
		return obj("respondcode", code, "responddesc", desc);
	}

	/** The first non-empty parameter among the given names, or "". */
	static String v(Map<String, String> p, String... names) {
		for (String n : names) {
			String s = p.get(n);
			if (s != null && !s.isEmpty())
				return s;
		}
		return "";
	}

	/** 0-based page index. */
	static int idx(Map<String, String> p, String name) {
		return (int) Math.max(0, num(v(p, name), 0));
	}

	static int size(Map<String, String> p) {
		int n = (int) num(v(p, "pageSize", "page.size"), 10);
		return n > 0 ? n : 10;
	}

	static JSONArray page(List<JSONObject> list, int index, int size) {
		JSONArray a = new JSONArray();
		long from = (long) index * size;
		for (long i = from; i < list.size() && i < from + size; i++)
			a.add(list.get((int) i));
		return a;
	}

	static void copy(JSONObject from, JSONObject to, String... keys) {
		for (String k : keys)
			to.put(k, g(from, k));
	}

	private String avatarUrl(String userid) {
		return st.cfg("imageBase") + "/custom/protrait/" + userid + ".jpg";
	}

	private String portrait(String userid) {
		return g(st.user(userid), "portrait");
	}

	private static boolean isPhone(String s) {
		return s.matches("1\\d{10}");
	}

	/** The user named by userid/userId/uid, or null. */
	private JSONObject who(Map<String, String> p) {
		return st.user(v(p, "userid", "userId", "uid"));
	}

	/** answer when the user named in p exists, else the unknown-user error. */
	private Object userOr(Map<String, String> p, Object answer) {
		return who(p) == null ? noUser(p) : answer;
	}

	/**
	 * Whether a list of user u is hidden by its privacy flag ("1" in postPrivacy, storePrivacy or
	 * markPrivacy): so it is when the request names another user as the one asking ("uid").
	 */
	private boolean hidden(JSONObject u, String flag, Map<String, String> p) {
		return "1".equals(g(u, flag)) && !v(p, "uid").isEmpty() && !v(p, "uid").equals(g(u, "userid"));
	}

	private JSONObject noUser(Map<String, String> p) {
		return v(p, "userid", "userId", "uid").isEmpty() ? err("0", "缺少用户id") : err("0", "用户不存在");
	}

	// ---------------------------------------------------------------- projects

	private List<JSONObject> commentsOf(String projectid) {
		return where(st.replays, r -> g(r, "projectid").equals(projectid));
	}

	private int fans(String projectid) {
		return where(st.collects, c -> "project".equals(g(c, "kind")) && g(c, "projectid").equals(projectid)).size();
	}

	private long hotScore(JSONObject pr) {
		String id = g(pr, "projectid");
		return num(g(pr, "hot"), 0) + commentsOf(id).size() + 2L * fans(id)
				+ where(st.consults, c -> g(c, "projectid").equals(id)).size();
	}

	private List<JSONObject> hot(List<JSONObject> list) {
		List<JSONObject> out = new ArrayList<>(list);
		out.sort(Comparator.comparingLong(this::hotScore).reversed());
		return out;
	}

	/** ProjectBean of a project, with the derived comment and fan counts. */
	JSONObject projectBean(JSONObject pr) {
		String id = g(pr, "projectid");
		List<JSONObject> cs = newest(commentsOf(id), "createDate", "id");
		JSONObject last = cs.isEmpty() ? null : cs.get(0);
		JSONObject b = obj("id", id, "projectid", id);
		copy(pr, b, "projectname", "projectimage", "products", "investment_amount", "project_category",
				"headstream", "cooperation_model", "enjoy_degree1", "enjoy_degree2", "enjoy_degree3",
				"enjoy_degree4", "v", "city", "isNew");
		b.putAll(obj("portrait", last == null ? "" : g(last, "uimage"), "commentText",
				last == null ? "" : g(last, "utext"), "commentcount", cs.size(), "fansnum", fans(id),
				"smallLogoPath", g(pr, "projectlogo"), "requestTime", Store.now()));
		return b;
	}

	private List<JSONObject> views(List<JSONObject> projects) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject pr : projects)
			out.add(projectBean(pr));
		return out;
	}

	private Object banner(Map<String, String> p) {
		String column = v(p, "columnId");
		JSONArray a = new JSONArray();
		for (JSONObject b : st.banners) {
			JSONObject pr = st.project(g(b, "projectId"));
			if (pr != null && (column.isEmpty() || column.equals(g(b, "columnId"))))
				a.add(obj("id", g(b, "id"), "projectId", g(b, "projectId"), "columnId", g(b, "columnId"),
						"projectname", g(pr, "projectname"), "title", g(b, "title")));
		}
		return a;
	}

	private Object projectDetail(Map<String, String> p) {
		JSONObject pr = st.project(v(p, "id"));
		if (pr == null)
			return err("0", v(p, "id").isEmpty() ? "缺少项目id" : "项目不存在");
		String id = g(pr, "projectid"), uid = v(p, "uid");
		JSONArray users = new JSONArray();
		for (JSONObject r : newest(where(commentsOf(id), r -> g(r, "extendTopicId").isEmpty()), "createDate", "id"))
			if (users.size() < 3)
				users.add(obj("id", g(r, "id"), "projectid", id, "username", g(r, "uname"), "userimage",
						g(r, "uimage"), "comment_text", g(r, "utext")));
		JSONObject d = obj("prjectid", id);
		copy(pr, d, "projectname", "projectlogo", "projectimage", "products", "investment_amount",
				"project_category", "projectinstro", "join_advantage", "join_condition", "manage_mode",
				"cooperation_model", "headstream", "enjoy_degree1", "enjoy_degree2", "enjoy_degree3",
				"enjoy_degree4", "v", "backOn");
		int consults = where(st.consults, c -> g(c, "projectid").equals(id)).size();
		d.putAll(obj("commentcount", commentsOf(id).size(), "collected",
				st.collectOf("project", uid, "projectid", id) != null ? "1" : "0", "userinfo",
				consults + "人已咨询，" + fans(id) + "人已收藏", "displayimages",
				g(pr, "displayimages").isEmpty() ? "[]" : g(pr, "displayimages"), "comment_userlist", users));
		return d;
	}

	private Object logo(Map<String, String> p) {
		JSONObject pr = st.project(v(p, "id"));
		return pr == null ? new Reply(404, "text/plain;charset=UTF-8", new byte[0])
				: st.cfg("imageBase") + g(pr, "projectlogo");
	}

	private Object recommend(Map<String, String> p) {
		JSONArray a = new JSONArray();
		for (JSONObject pr : hot(st.projects))
			if (a.size() < num(v(p, "projectCount"), 2))
				a.add(obj("id", g(pr, "projectid"), "itemName", g(pr, "projectname"), "projectname",
						g(pr, "projectname"), "projectimage", g(pr, "projectimage")));
		return a;
	}

	/** SearchProjectBean: one page of the matches and how often this search was made. */
	private JSONObject search(List<JSONObject> matches, String counter, int index, int size, String emptyDesc) {
		int n = index == 0 ? st.count(counter) : st.searchCounts.getOrDefault(counter, 1);
		JSONArray page = page(views(matches), index, size);
		if (matches.isEmpty())
			return ok(emptyDesc, "num", "0", "projectBeans", page);
		return ok("", "num", n, "projectBeans", page);
	}

	private Object keywordSearch(Map<String, String> p) {
		String kw = v(p, "search_LIKE_itemName");
		if (kw.isEmpty())
			return err("0", "请输入搜索关键字");
		String k = kw.toLowerCase();
		List<JSONObject> m = where(st.projects, pr -> (g(pr, "projectname") + " " + g(pr, "products"))
				.toLowerCase().contains(k));
		return search(m, "search:" + kw, idx(p, "page"), 10, "没有找到与【" + kw + "】相关的项目");
	}

	private Object categoryList(Map<String, String> p) {
		String type = v(p, "type"), cid = v(p, "categoryId");
		String field = "cate".equals(type) ? "cateId" : "people".equals(type) ? "peopleId" : "money".equals(type) ? "moneyId" : null;
		if (field == null || cid.isEmpty())
			return err("0", "分类参数错误");
		List<JSONObject> m = where(st.projects, pr -> List.of(g(pr, field).split(",")).contains(cid));
		int index = p.containsKey("page") ? idx(p, "page") : idx(p, "offset");
		return search(m, type + ":" + cid, index, 10, "该分类下暂无项目");
	}

	private Object transmit(Map<String, String> p) {
		if (!"app/ItemListSearchByModel".equals(v(p, "r")))
			return err("0", "未知请求");
		String model = v(p, "model");
		return page(views(where(st.projects, pr -> !model.isEmpty() && g(pr, "cooperation_model").contains(model))),
				idx(p, "offset"), 10);
	}

	private Object sortList(Map<String, String> p) {
		String kw = v(p, "search_LIKE_itemName").toLowerCase();
		List<JSONObject> m = where(st.projects, pr -> g(pr, "projectname").toLowerCase().contains(kw)
				&& matches(pr, "cateId", v(p, "categoryId")) && matches(pr, "subTypeId", v(p, "subTypeId"))
				&& matches(pr, "itemTypeId", v(p, "itemTypeId")) && matches(pr, "areaType", v(p, "areaType")));
		if ("commentcountDesc".equals(v(p, "sortType")))
			m.sort(Comparator.comparingInt((JSONObject pr) -> commentsOf(g(pr, "projectid")).size()).reversed());
		else if ("datetimeDesc".equals(v(p, "sortType")))
			m = newest(m, "createDate", "projectid");
		return page(views(m), idx(p, "page"), size(p));
	}

	private static boolean matches(JSONObject o, String key, String want) {
		return want.isEmpty() || List.of(g(o, key).split(",")).contains(want);
	}

	// ---------------------------------------------------------------- project comments

	private Object replaySave(Map<String, String> p) {
		JSONObject pr = st.project(v(p, "projectid")), u = who(p);
		String text = v(p, "utext"), root = v(p, "extendTopicId"), father = v(p, "fatherTopicId");
		if (pr == null)
			return err("0", "项目不存在");
		if (u == null)
			return noUser(p);
		if (text.isEmpty())
			return err("0", "评论内容不能为空");
		if (!root.isEmpty()) {
			JSONObject r = st.replay(root);
			if (r == null || !g(r, "extendTopicId").isEmpty() || !g(r, "projectid").equals(g(pr, "projectid")))
				return err("0", "回复的评论不存在");
			if (father.isEmpty() || st.replay(father) == null)
				father = root;
		} else
			father = "";
		String id = st.newId();
		st.replays.add(obj("id", id, "projectid", g(pr, "projectid"), "uid", g(u, "userid"), "uname",
				v(p, "uname").isEmpty() ? g(u, "nickname") : v(p, "uname"), "uimage",
				v(p, "uimage").isEmpty() ? g(u, "portrait") : v(p, "uimage"), "utext", text, "suportnum", "0",
				"extendTopicId", root, "fatherTopicId", father, "createDate", Store.now()));
		return ok("评论成功", "id", id);
	}

	/** CommentBean (root) or CommentBean2 (reply) of a stored replay. */
	private JSONObject commentBean(JSONObject r, boolean root) {
		JSONObject b = obj("id", g(r, "id"));
		copy(r, b, "uid", "uname", "uimage", "utext");
		JSONObject f = st.replay(g(r, "fatherTopicId"));
		b.putAll(obj("fatherUid", g(f, "uid"), "fatherUname", g(f, "uname"), "fatherAnonymity",
				f == null ? "" : g(st.user(g(f, "uid")), "anonymity"), "createDate", g(r, "createDate")));
		if (root) {
			JSONObject pr = st.project(g(r, "projectid"));
			copy(r, b, "projectid", "suportnum", "extendTopicId");
			copy(pr, b, "products", "projectname", "projectimage", "project_category");
			b.put("iinvestment_amountd", g(pr, "investment_amount"));
		}
		return b;
	}

	private Object replayList(Map<String, String> p) {
		String pid = v(p, "projectid");
		if (st.project(pid) == null)
			return err("0", "项目不存在");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : newest(where(commentsOf(pid), r -> g(r, "extendTopicId").isEmpty()), "createDate", "id")) {
			JSONArray replies = new JSONArray();
			for (JSONObject c : oldest(where(st.replays, c -> g(c, "extendTopicId").equals(g(r, "id"))), "createDate", "id"))
				replies.add(commentBean(c, false));
			out.add(obj("topic", commentBean(r, true), "array", replies));
		}
		return page(out, idx(p, "page"), 10);
	}

	private Object praise(Map<String, String> p) {
		JSONObject r = st.replay(v(p, "id"));
		if (r == null)
			return err("0", "评论不存在");
		r.put("suportnum", String.valueOf(num(g(r, "suportnum"), 0) + 1));
		return ok("点赞成功", "suportnum", g(r, "suportnum"));
	}

	private Object myReplays(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : newest(where(st.replays, r -> g(r, "uid").equals(g(u, "userid"))), "createDate", "id")) {
			JSONObject pr = st.project(g(r, "projectid"));
			JSONObject b = obj("id", g(r, "id"));
			copy(r, b, "projectid", "uid", "uname", "uimage", "utext", "suportnum", "extendTopicId", "createDate");
			copy(pr, b, "projectname", "projectimage", "products", "investment_amount", "project_category");
			b.putAll(obj("supportnum", g(r, "suportnum"), "anonymity", g(u, "anonymity"), "state", "1"));
			out.add(b);
		}
		return page(out, idx(p, "page"), size(p));
	}

	private Object allComments(Map<String, String> p) {
		List<JSONObject> out = new ArrayList<>();
		List<String> seen = new ArrayList<>();
		for (JSONObject r : newest(st.replays, "createDate", "id")) {
			String pid = g(r, "projectid");
			if (seen.contains(pid) || st.project(pid) == null)
				continue;
			seen.add(pid);
			out.add(obj("projectid", pid, "projectname", g(st.project(pid), "projectname"), "commenttext",
					g(r, "utext"), "commentcount", commentsOf(pid).size(), "fansid", g(r, "uid"), "fansname",
					g(r, "uname"), "fansimage", g(r, "uimage")));
		}
		return page(out, (int) Math.max(1, num(v(p, "pageNumber"), 1)) - 1, 10);
	}

	private Object myCommentedProjects(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		JSONArray a = new JSONArray();
		for (JSONObject pr : st.projects)
			if (!hidden(u, "markPrivacy", p) && !where(commentsOf(g(pr, "projectid")), r -> g(r, "uid").equals(g(u, "userid"))).isEmpty())
				a.add(projectBean(pr));
		return a;
	}

	/** The projects a user shared, newest share first. */
	private Object myShares(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		JSONArray a = new JSONArray();
		for (JSONObject s : newest(where(st.shares, s -> g(s, "userid").equals(g(u, "userid"))), "createDate", "id"))
			a.add(projectBean(st.project(g(s, "projectid"))));
		return a;
	}

	// ---------------------------------------------------------------- consults, call-back

	private Object consult(Map<String, String> p) {
		JSONObject pr = st.project(v(p, "projectid"));
		String uid = v(p, "uid");
		if (pr == null)
			return err("0", "项目不存在");
		if (!uid.isEmpty() && st.user(uid) == null)
			return err("0", "用户不存在");
		if (v(p, "consulttext").isEmpty())
			return err("0", "咨询内容不能为空");
		if (!v(p, "utel").matches("[0-9+\\- ]{7,20}"))
			return err("0", "请填写正确的联系电话");
		String id = st.newId();
		JSONObject c = obj("id", id, "projectid", g(pr, "projectid"));
		for (String k : new String[] { "uid", "uname", "utel", "consulttext", "consultsubtext", "channel", "version", "deviceId" })
			c.put(k, v(p, k));
		c.putAll(obj("state", "1", "createDate", Store.now()));
		st.consults.add(c);
		return ok("咨询已提交", "id", id);
	}

	private Object myConsults(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject c : newest(where(st.consults, c -> g(c, "uid").equals(g(u, "userid"))), "createDate", "id")) {
			JSONObject b = obj("id", g(c, "id"));
			copy(c, b, "projectid", "uid", "uname", "utel", "consulttext", "consultsubtext", "state", "channel",
					"version", "createDate");
			copy(st.project(g(c, "projectid")), b, "projectname", "projectimage", "products", "investment_amount",
					"project_category");
			b.put("portrait", g(u, "portrait"));
			out.add(b);
		}
		return p.containsKey("page") ? page(out, idx(p, "page"), size(p)) : JSON.toJSON(out);
	}

	private Object consultCancel(Map<String, String> p) {
		JSONObject c = find(st.consults, "id", v(p, "id"));
		if (c == null)
			return err("0", "咨询不存在");
		st.consults.remove(c);
		return ok("已取消咨询");
	}

	private Object callBack(Map<String, String> p) {
		JSONObject pr = st.project(v(p, "itemId"));
		String desc = pr == null ? "项目不存在" : !"1".equals(g(pr, "backOn")) ? "该项目暂不支持回拨"
				: !v(p, "callerNum").matches("[0-9+\\- ]{7,20}") ? "请填写正确的电话号码" : null;
		if (desc != null)
			return obj("responsecode", "0", "responsedesc", desc);
		st.calls.add(obj("id", st.newId(), "itemId", v(p, "itemId"), "callerNum", v(p, "callerNum"), "channel",
				v(p, "channel"), "version", v(p, "version"), "deviceId", v(p, "deviceId"), "createDate", Store.now()));
		return obj("responsecode", "1", "responsedesc", "回拨请求已提交，请留意来电");
	}

	// ---------------------------------------------------------------- collections

	/** collect: a project, or a project comment when topicId is sent. */
	private Object collect(Map<String, String> p) {
		JSONObject u = who(p), pr = st.project(v(p, "projectid"));
		if (u == null)
			return noUser(p);
		if (pr == null)
			return err("0", "项目不存在");
		String topicId = v(p, "topicId"), kind = topicId.isEmpty() ? "project" : "topic";
		if (!topicId.isEmpty() && st.replay(topicId) == null)
			return err("0", "评论不存在");
		JSONObject c = kind.equals("project") ? st.collectOf(kind, g(u, "userid"), "projectid", g(pr, "projectid"))
				: st.collectOf(kind, g(u, "userid"), "topicId", topicId);
		if (c == null) {
			c = obj("id", st.newId(), "kind", kind, "userid", g(u, "userid"), "projectid", g(pr, "projectid"),
					"topicId", topicId, "collectText", v(p, "collectText").isEmpty() ? g(st.replay(topicId), "utext")
							: v(p, "collectText"), "username", g(u, "nickname"), "state", "true", "createDate", Store.now());
			st.collects.add(c);
		}
		return ok("收藏成功", "id", g(c, "id"));
	}

	/** collect/bbsnote/save and collect/article/save: projectid names the post or article. */
	private Object collectSave(Map<String, String> p, String kind) {
		JSONObject u = who(p);
		String target = v(p, "projectid");
		if (u == null)
			return noUser(p);
		JSONObject t = kind.equals("bbsnote") ? st.bbsnote(target) : st.article(target);
		if (t == null)
			return err("0", kind.equals("bbsnote") ? "帖子不存在" : "文章不存在");
		JSONObject c = st.collectOf(kind, g(u, "userid"), "projectid", target);
		if (c == null) {
			c = obj("id", st.newId(), "kind", kind, "userid", g(u, "userid"), "projectid", target, "title",
					v(p, "title").isEmpty() ? g(t, kind.equals("bbsnote") ? "title" : "name") : v(p, "title"),
					"username", g(u, "nickname"), "state", "true", "createDate", Store.now());
			st.collects.add(c);
		}
		return ok("收藏成功", "id", g(c, "id"));
	}

	private Object isCollected(Map<String, String> p, String kind) {
		return st.collectOf(kind, v(p, "userid", "userId"), "projectid", v(p, "projectid")) == null ? "0" : "1";
	}

	private Object collectDelete(Map<String, String> p, String kind) {
		JSONObject c = find(st.collects, "id", v(p, "id"));
		if (c == null || (kind != null && !kind.equals(g(c, "kind"))))
			return err("0", "收藏不存在");
		st.collects.remove(c);
		return ok("已取消收藏");
	}

	/** CollectBean of a stored collect record, shaped for its kind. */
	private JSONObject collectBean(JSONObject c) {
		String kind = g(c, "kind"), target = g(c, "projectid"), time = g(c, "createDate");
		JSONObject b = obj("id", g(c, "id"), "projectid", target, "uid", g(c, "userid"), "userid", g(c, "userid"),
				"username", g(c, "username"), "state", g(c, "state"), "datetime", time, "createDate", time,
				"createTime", time, "deletetime", "");
		if (kind.equals("project") || kind.equals("topic")) {
			copy(st.project(target), b, "projectname", "projectimage", "products", "investment_amount", "project_category");
			if (kind.equals("topic")) {
				JSONObject r = st.replay(g(c, "topicId"));
				b.putAll(obj("topicId", g(c, "topicId"), "collectText", g(c, "collectText"), "invitationtittle",
						g(c, "collectText"), "invitationsupportcount", g(r, "suportnum"), "username",
						r == null ? g(c, "username") : g(r, "uname")));
			}
		} else if (kind.equals("bbsnote")) {
			JSONObject n = st.bbsnote(target);
			b.putAll(postBean(n));
			b.putAll(obj("id", g(c, "id"), "projectid", target, "bbsHeadPortrait", g(n, "headPortrait"),
					"bbsUserId", g(n, "userId"), "createDate", time));
		} else {
			JSONObject a = st.article(target);
			b.putAll(obj("articleid", target, "topicId", target, "name", g(a, "name"), "title", g(a, "name"), "url",
					articleUrl(a), "content", g(a, "content"), "commentcount", commentsOfArticle(target).size(),
					"supportcount", g(a, "supportCount")));
		}
		return b;
	}

	private Object collectList(Map<String, String> p, String kind) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject c : newest(where(st.collects, c -> kind.equals(g(c, "kind")) && g(c, "userid").equals(g(u, "userid"))), "createDate", "id"))
			out.add(collectBean(c));
		if (p.containsKey("pageNumber"))
			return page(out, (int) Math.max(1, num(v(p, "pageNumber"), 1)) - 1, 10);
		return page(out, idx(p, "page"), size(p));
	}

	// ---------------------------------------------------------------- forum

	private int replyCount(String bbsNoteId) {
		return where(st.replayNotes, n -> g(n, "bbsNoteId").equals(bbsNoteId)).size();
	}

	/** CreatorBBSBean of a post. */
	private JSONObject postBean(JSONObject n) {
		JSONObject b = obj("bbsNoteId", g(n, "bbsNoteId"));
		copy(n, b, "userId", "name", "headPortrait", "title", "content", "topicName", "projectAt", "isImage", "createDate");
		b.put("bbsReplyCount", String.valueOf(replyCount(g(n, "bbsNoteId"))));
		return b;
	}

	private List<JSONObject> postViews(List<JSONObject> posts) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject n : posts)
			out.add(postBean(n));
		return out;
	}

	/** The text of a serialized span "id-txt-start-length". */
	static String spanText(String span) {
		String[] a = span.split("-");
		if (a.length < 4)
			return "";
		return String.join("-", java.util.Arrays.copyOfRange(a, 1, a.length - 2));
	}

	/** A new post; its picture parts ("file", "file#2", ...) are kept with it (Store.postImages, isImage "1"). */
	private Object postCreate(Map<String, String> p, Map<String, byte[]> files) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		if (v(p, "title").isEmpty() || v(p, "content").isEmpty())
			return err("0", "标题和内容不能为空");
		String topicSpan = v(p, "topicName"), text = spanText(topicSpan);
		if (!topicSpan.isEmpty() && !text.matches("#.+#"))
			return err("0", "话题格式错误");
		if (!text.isEmpty()) {
			JSONObject t = find(st.topics, "topicText", text);
			if (t == null)
				st.topics.add(t = obj("topicId", st.newId(), "topicText", text, "referCount", "0", "createDate", Store.now()));
			t.put("referCount", String.valueOf(num(g(t, "referCount"), 0) + 1));
			t.put("updateDate", Store.now());
		}
		JSONObject n = obj("bbsNoteId", st.newId(), "userId", g(u, "userid"), "name",
				v(p, "name").isEmpty() ? g(u, "nickname") : v(p, "name"), "headPortrait",
				v(p, "headPortrait").isEmpty() ? g(u, "portrait") : v(p, "headPortrait"), "title", v(p, "title"),
				"content", v(p, "content"), "topicName", topicSpan, "projectAt", v(p, "projectAt"), "createDate", Store.now());
		List<byte[]> pics = new ArrayList<>();
		for (int i = 1; files.containsKey(i == 1 ? "file" : "file#" + i); i++)
			pics.add(files.get(i == 1 ? "file" : "file#" + i));
		n.put("isImage", pics.isEmpty() ? "0" : "1");
		st.postImages.put(g(n, "bbsNoteId"), pics);
		st.bbsnotes.add(n);
		return postBean(n);
	}

	private Object postsByTopic(Map<String, String> p) {
		String name = v(p, "topicName").replace("#", "");
		if (name.isEmpty())
			return err("0", "缺少话题");
		List<JSONObject> m = newest(where(st.bbsnotes, n -> spanText(g(n, "topicName")).equals("#" + name + "#")),
				"createDate", "bbsNoteId");
		return obj("respondcode", "1", "topicName", name, "count", m.size(), "bbsnotes",
				page(postViews(m), idx(p, "page"), size(p)));
	}

	private Object postsByUser(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		return page(postViews(newest(where(st.bbsnotes, n -> g(n, "userId").equals(g(u, "userid"))
				&& !hidden(u, "postPrivacy", p)), "createDate", "bbsNoteId")), idx(p, "page"), size(p));
	}

	/** ForumListBean / OtherBBSReplyBean: the user's forum replies joined with their posts. */
	private Object repliesJoined(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : newest(where(st.replayNotes, r -> g(r, "userId").equals(g(u, "userid"))), "createDate", "replayNoteId")) {
			JSONObject n = st.bbsnote(g(r, "bbsNoteId"));
			if (n == null)
				continue;
			JSONObject b = postBean(n);
			b.putAll(obj("bbsUserId", g(n, "userId"), "uimage", g(n, "headPortrait"), "userId", g(u, "userid"),
					"userName", g(r, "userName"), "headPortrait", g(u, "portrait"), "ucontent", g(r, "content"),
					"replayNoteId", g(r, "replayNoteId"), "createDate", g(r, "createDate")));
			out.add(b);
		}
		return page(out, idx(p, "page"), size(p));
	}

	private Object replyNoteSave(Map<String, String> p) {
		JSONObject u = who(p), n = st.bbsnote(v(p, "bbsNoteId"));
		if (u == null)
			return noUser(p);
		if (n == null)
			return err("0", "帖子不存在");
		if (v(p, "content").isEmpty())
			return err("0", "回复内容不能为空");
		String ext = v(p, "extendReplaynoteId");
		if (!ext.isEmpty() && st.replayNote(ext) == null)
			return err("0", "回复的楼层不存在");
		JSONObject r = obj("replayNoteId", st.newId(), "bbsNoteId", g(n, "bbsNoteId"), "userId", g(u, "userid"),
				"userName", v(p, "userName").isEmpty() ? g(u, "nickname") : v(p, "userName"), "content", v(p, "content"),
				"replayUserId", v(p, "replayUserId"), "replayUserName", v(p, "replayUserName", "replayUName"),
				"extendReplaynoteId", ext, "createDate", Store.now());
		st.replayNotes.add(r);
		return r;
	}

	private Object replyNoteList(Map<String, String> p) {
		String id = v(p, "bbsNoteId");
		if (st.bbsnote(id) == null)
			return err("0", "帖子不存在");
		return page(oldest(where(st.replayNotes, r -> g(r, "bbsNoteId").equals(id)), "createDate", "replayNoteId"),
				idx(p, "page"), size(p));
	}

	private Object topics(Map<String, String> p, String keyword) {
		List<JSONObject> m = where(st.topics, t -> g(t, "topicText").contains(keyword));
		m.sort(Comparator.<JSONObject>comparingLong(t -> num(g(t, "referCount"), 0)).reversed());
		return page(m, idx(p, "page"), size(p));
	}

	// ---------------------------------------------------------------- articles

	String articleUrl(JSONObject a) {
		return g(a, "url").isEmpty() ? st.cfg("pageBase") + "/cms/article/" + g(a, "articleId") + ".html" : g(a, "url");
	}

	private List<JSONObject> commentsOfArticle(String articleId) {
		return where(st.articleComments, c -> g(c, "articleId").equals(articleId));
	}

	private Object articleList(Map<String, String> p) {
		String folder = v(p, "secondFolderId");
		if (folder.isEmpty())
			return err("0", "缺少栏目id");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject a : newest(where(st.articles, a -> g(a, "secondFolderId").equals(folder)), "createtime", "articleId")) {
			String id = g(a, "articleId");
			out.add(obj("articleId", id, "articleid", id, "secondFolderId", folder, "name", g(a, "name"), "content",
					g(a, "content"), "url", articleUrl(a), "supportCount", g(a, "supportCount"), "supportcount",
					g(a, "supportCount"), "readershipcount", g(a, "readershipcount"), "viewcount",
					g(a, "readershipcount"), "commentcount", commentsOfArticle(id).size(), "createtime", g(a, "createtime")));
		}
		return page(out, idx(p, "pageNum"), size(p));
	}

	private JSONObject articleCommentBean(JSONObject c) {
		JSONObject b = obj("commentId", g(c, "commentId"));
		copy(c, b, "articleId", "userId", "name", "content", "replayUserId", "replayUserName", "status", "createTime");
		b.putAll(obj("headPortrait", g(c, "face"), "faceUrl", g(c, "face"), "supportCount",
				g(c, "supportCount").isEmpty() ? "0" : g(c, "supportCount")));
		return b;
	}

	private Object articleComments(Map<String, String> p) {
		String id = v(p, "articleId");
		if (st.article(id) == null)
			return err("0", "文章不存在");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject c : newest(commentsOfArticle(id), "createTime", "commentId"))
			out.add(articleCommentBean(c));
		return page(out, idx(p, "pageNum"), size(p));
	}

	private static JSONObject cmsErr(String msg) {
		return obj("result", "false", "msg", msg, "errors", msg, "respondcode", "0", "responddesc", msg);
	}

	private Object articleCommentAdd(Map<String, String> p) {
		JSONObject u = who(p), a = st.article(v(p, "articleId"));
		if (u == null)
			return cmsErr(v(p, "userId").isEmpty() ? "请先登录" : "用户不存在");
		if (a == null)
			return cmsErr("文章不存在");
		if (v(p, "content").isEmpty())
			return cmsErr("评论内容不能为空");
		JSONObject c = obj("commentId", st.newId(), "articleId", g(a, "articleId"), "userId", g(u, "userid"), "name",
				v(p, "userName").isEmpty() ? g(u, "nickname") : v(p, "userName"), "face",
				v(p, "face").isEmpty() ? g(u, "portrait") : v(p, "face"), "content", v(p, "content"), "replayUserId",
				v(p, "replayUserId"), "replayUserName", v(p, "replayUName", "replayUserName"), "status",
				v(p, "status").isEmpty() ? "display" : v(p, "status"), "supportCount", "0", "createTime", Store.now());
		st.articleComments.add(c);
		return obj("result", "true", "msg", "评论成功", "errors", "", "respondcode", "1", "t", articleCommentBean(c));
	}

	private Object articleSupport(Map<String, String> p) {
		JSONObject u = who(p), a = st.article(v(p, "articleId"));
		if (u == null)
			return cmsErr("用户不存在");
		if (a == null)
			return cmsErr("文章不存在");
		if (!st.supports.add(g(u, "userid") + ":" + g(a, "articleId")))
			return obj("result", "false", "msg", "已经赞过了", "respondcode", "0", "responddesc", "已经赞过了",
					"supportCount", g(a, "supportCount"));
		a.put("supportCount", String.valueOf(num(g(a, "supportCount"), 0) + 1));
		return obj("result", "true", "msg", "点赞成功", "respondcode", "1", "supportCount", g(a, "supportCount"));
	}

	private Object myArticleComments(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject c : newest(where(st.articleComments, c -> g(c, "userId").equals(g(u, "userid"))), "createTime", "commentId")) {
			JSONObject a = st.article(g(c, "articleId"));
			out.add(obj("commentId", g(c, "commentId"), "articleid", g(c, "articleId"), "title", g(a, "name"), "url",
					articleUrl(a), "content", g(c, "content"), "createTime", g(c, "createTime"), "headportrait",
					g(c, "face"), "name", g(c, "name")));
		}
		return page(out, idx(p, "page"), size(p));
	}

	/** The HTML page at an article's url; each view counts as a reader. */
	String articlePage(String id) {
		JSONObject a = st.article(id);
		if (a == null)
			return null;
		a.put("readershipcount", String.valueOf(num(g(a, "readershipcount"), 0) + 1));
		return "<html><head><meta charset=\"utf-8\"><title>" + esc(g(a, "name")) + "</title></head><body><h1>"
				+ esc(g(a, "name")) + "</h1><p>" + esc(g(a, "body").isEmpty() ? g(a, "content") : g(a, "body"))
				+ "</p></body></html>";
	}

	/** The share page of a project. */
	String projectPage(String id) {
		JSONObject pr = st.project(id);
		return pr == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + esc(g(pr, "projectname"))
				+ "</title></head><body><h1>" + esc(g(pr, "projectname")) + "</h1><p>" + esc(g(pr, "projectinstro"))
				+ "</p></body></html>";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---------------------------------------------------------------- account

	/** The reply of a successful login (LoginMessageHandler case 4, UserBean). */
	private JSONObject loginReply(JSONObject u) {
		JSONObject o = ok("登录成功", "userid", g(u, "userid"));
		copy(u, o, "phonenum", "nickname", "sex", "portrait", "preferences", "anonymity", "integral", "postPrivacy",
				"storePrivacy", "markPrivacy");
		return o;
	}

	private Object register(Map<String, String> p) {
		String phone = v(p, "phonenum"), pwd = v(p, "password"), nick = v(p, "nickname");
		if (!isPhone(phone))
			return err("0", "手机号格式不正确");
		if (pwd.length() < 6)
			return err("0", "密码至少6位");
		if (nick.isEmpty())
			return err("0", "昵称不能为空");
		if (st.userByPhone(phone) != null)
			return err("0", "该手机号已注册");
		String id = st.newId();
		st.users.add(obj("userid", id, "phonenum", phone, "password", pwd, "nickname", nick, "sex", "", "anonymity",
				"0", "preferences", "", "portrait", "", "integral", "0", "channel", v(p, "channel"), "version",
				v(p, "version"), "deviceId", v(p, "deviceId"), "createDate", Store.now()));
		return ok("注册成功", "userid", id);
	}

	/** Password login; also takes an SMS code in "authcode" instead of a password. */
	private Object login(Map<String, String> p) {
		JSONObject u = st.userByPhone(v(p, "phonenum"));
		if (u == null)
			return err("0", "用户不存在");
		String pwd = v(p, "password"), code = v(p, "authcode");
		if (!pwd.isEmpty() ? pwd.equals(g(u, "password")) : codeOk(g(u, "phonenum"), code))
			return loginReply(u);
		return err("-1", pwd.isEmpty() ? "验证码错误" : "手机号或密码错误");
	}

	private Object detailUpload(Map<String, String> p, Map<String, byte[]> files) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		String sex = v(p, "sex"), anon = v(p, "anonymity");
		if (!anon.isEmpty() && !anon.matches("[01]"))
			return err("0", "匿名参数错误");
		if (!sex.isEmpty() && !sex.matches("男|女"))
			return err("0", "性别参数错误");
		for (String k : new String[] { "nickname", "sex", "anonymity", "preferences", "postPrivacy", "storePrivacy", "markPrivacy" })
			if (!v(p, k).isEmpty())
				u.put(k, v(p, k));
		byte[] img = files.get("userportrait");
		if (img != null) {
			if (img.length == 0)
				return err("0", "头像文件为空");
			st.avatars.put(g(u, "userid"), img);
			u.put("portrait", avatarUrl(g(u, "userid")));
		}
		return ok("修改成功", "userportrait", g(u, "portrait"), "sex", sex.isEmpty() ? g(u, "sex") : sex);
	}

	private Object feedback(Map<String, String> p) {
		String uid = v(p, "userid");
		if (!uid.isEmpty() && st.user(uid) == null)
			return err("0", "用户不存在");
		if (v(p, "fbdesc").isEmpty())
			return err("0", "反馈内容不能为空");
		st.feedback.add(obj("id", st.newId(), "userid", uid, "fbdesc", v(p, "fbdesc"), "contact", v(p, "contact"),
				"address", v(p, "address"), "createDate", Store.now()));
		return ok("感谢您的反馈");
	}

	private Object storeList(Map<String, String> p) {
		JSONObject u = who(p);
		return u == null ? noUser(p) : JSON.toJSON(where(st.stores, s -> g(s, "userid").equals(g(u, "userid"))
				&& !hidden(u, "storePrivacy", p)));
	}

	private Object storeSave(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		for (String k : new String[] { "projectname", "province", "city", "address" })
			if (v(p, k).isEmpty())
				return err("0", "请填写完整的店铺信息");
		JSONObject s = find(st.stores, "id", v(p, "id"));
		if (!v(p, "id").isEmpty() && (s == null || !g(s, "userid").equals(g(u, "userid"))))
			return err("0", "店铺不存在");
		if (s == null) {
			if (where(st.stores, x -> g(x, "userid").equals(g(u, "userid"))).size() >= 20)
				return err("2", "所输入店铺条目最多为20条");
			st.stores.add(s = obj("id", st.newId(), "userid", g(u, "userid")));
		}
		for (String k : new String[] { "projectname", "province", "city", "county", "address" })
			s.put(k, v(p, k));
		return ok("提交成功", "id", g(s, "id"));
	}

	private Object storeDelete(Map<String, String> p) {
		JSONObject s = find(st.stores, "id", v(p, "id"));
		if (s == null || !g(s, "userid").equals(v(p, "userid")))
			return err("0", "店铺不存在");
		st.stores.remove(s);
		return ok("删除成功");
	}

	private Object tempPassword(Map<String, String> p) {
		JSONObject u = st.userByPhone(v(p, "phonenum"));
		if (u == null)
			return err("0", "用户不存在");
		String code = issue(g(u, "phonenum"));
		u.put("temporaryPassword", code);
		return ok("临时密码已发送", "user", obj("temporaryPassword", code, "password", ""));
	}

	private Object passwordByTemp(Map<String, String> p) {
		JSONObject u = st.userByPhone(v(p, "phonenum"));
		String tmp = v(p, "temporaryPassword"), pwd = v(p, "password");
		if (u == null)
			return err("0", "用户不存在");
		if (tmp.isEmpty() || !tmp.equals(g(u, "temporaryPassword")))
			return err("-1", "临时密码错误");
		if (pwd.length() < 6)
			return err("0", "密码至少6位");
		u.put("password", pwd);
		u.put("temporaryPassword", "");
		return ok("密码修改成功");
	}

	private Object passwordUpdate(Map<String, String> p) {
		JSONObject u = st.userByPhone(v(p, "phonenum"));
		if (u == null)
			return err("0", "用户不存在");
		if (!v(p, "password").equals(g(u, "password")))
			return err("-1", "原密码错误");
		if (v(p, "newPassword").length() < 6)
			return err("0", "密码至少6位");
		u.put("password", v(p, "newPassword"));
		return ok("密码修改成功");
	}

	private Object thirdPartyLogin(Map<String, String> p) {
		String rel = v(p, "relevanceId");
		if (rel.isEmpty())
			return err("0", "缺少第三方账号");
		JSONObject u = find(st.users, "relevanceId", rel);
		if (u == null)
			st.users.add(u = obj("userid", st.newId(), "phonenum", "", "password", "", "nickname", v(p, "nickname"),
					"sex", "", "anonymity", "0", "preferences", "", "portrait", v(p, "portrait"), "integral", "0",
					"relevanceId", rel, "source", v(p, "source"), "createDate", Store.now()));
		JSONObject user = obj("id", g(u, "userid"));
		copy(u, user, "nickname", "portrait", "relevanceId", "anonymity", "sex", "preferences", "phonenum", "integral");
		return ok("登录成功", "user", user);
	}

	// ---------------------------------------------------------------- SMS codes

	/**
	 * Issues a random six-digit SMS code for a phone. It is kept per phone and printed where the
	 * SMS would arrive, since no SMS is sent.
	 */
	private String issue(String phone) {
		String code = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000));
		st.authCodes.put(phone, code);
		System.out.println("[backend] SMS to " + phone + ": your code is " + code);
		return code;
	}

	/** A code is accepted only when it is the one last issued for the phone. */
	private boolean codeOk(String phone, String code) {
		return !code.isEmpty() && code.equals(st.authCodes.get(phone));
	}

	private Object authIssue(Map<String, String> p, boolean changePhone) {
		String phone = v(p, "phonenum");
		if (!isPhone(phone))
			return err("0", "手机号格式不正确");
		if (changePhone) {
			JSONObject u = who(p), owner = st.userByPhone(phone);
			if (u == null)
				return noUser(p);
			if (owner != null)
				return err("0", owner == u ? "新手机号与当前手机号相同" : "该手机号已被绑定");
		}
		issue(phone);
		return ok("验证码已发送");
	}

	private Object authVerify(Map<String, String> p) {
		String phone = v(p, "phonenum");
		if (!isPhone(phone))
			return err("0", "手机号格式不正确");
		if (!codeOk(phone, v(p, "authcode")))
			return err("0", "验证码错误");
		return st.userByPhone(phone) == null ? ok("验证成功") : err("2", "该手机号已注册，请直接登录");
	}

	private Object phoneUpdate(Map<String, String> p) {
		JSONObject u = who(p);
		String phone = v(p, "phonenum");
		if (u == null)
			return noUser(p);
		if (!isPhone(phone))
			return err("0", "手机号格式不正确");
		if (!codeOk(phone, v(p, "authcode")))
			return err("0", "验证码错误");
		JSONObject owner = st.userByPhone(phone);
		if (owner != null && owner != u)
			return err("0", "该手机号已被绑定");
		u.put("phonenum", phone);
		st.authCodes.remove(phone);
		return ok("手机号修改成功", "phonenum", phone);
	}

	// ---------------------------------------------------------------- messages (replies to me)

	/** Messages of a user, derived from replies by others to the user's comments and posts. */
	private List<JSONObject> messagesOf(JSONObject u) {
		String me = g(u, "userid");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : st.replays) {
			JSONObject f = st.replay(g(r, "fatherTopicId").isEmpty() ? g(r, "extendTopicId") : g(r, "fatherTopicId"));
			if (f == null || !g(f, "uid").equals(me) || g(r, "uid").equals(me) || st.deletedMessages.contains("2:" + g(r, "id")))
				continue;
			JSONObject m = obj("type", "2", "id", g(r, "id"), "extendTopicId", g(r, "extendTopicId"), "fatherTopicId",
					g(f, "id"), "fatherId", g(f, "id"), "huid", g(r, "uid"), "huname", g(r, "uname"), "huimage",
					g(r, "uimage"), "hutext", g(r, "utext"), "puid", me, "uname", g(u, "nickname"), "uimage",
					g(u, "portrait"), "putext", g(f, "utext"), "fatherName", g(st.replay(g(f, "fatherTopicId")), "uname"),
					"projectid", g(r, "projectid"), "mdate", g(r, "createDate"), "createDate", g(r, "createDate"));
			copy(st.project(g(r, "projectid")), m, "projectname", "products", "investment_amount", "projectimage", "project_category");
			out.add(m);
		}
		for (JSONObject r : st.replayNotes) {
			JSONObject n = st.bbsnote(g(r, "bbsNoteId")), ext = st.replayNote(g(r, "extendReplaynoteId"));
			String to = !g(r, "replayUserId").isEmpty() ? g(r, "replayUserId") : ext != null ? g(ext, "userId") : g(n, "userId");
			if (n == null || !to.equals(me) || g(r, "userId").equals(me) || st.deletedMessages.contains("1:" + g(r, "replayNoteId")))
				continue;
			out.add(obj("type", "1", "id", g(r, "replayNoteId"), "projectid", g(n, "bbsNoteId"), "bbsNoteId",
					g(n, "bbsNoteId"), "extendReplaynoteId", g(r, "extendReplaynoteId"), "huid", g(r, "userId"), "huname",
					g(r, "userName"), "huimage", portrait(g(r, "userId")), "hutext", g(r, "content"), "puid", me, "uname",
					g(u, "nickname"), "uimage", g(u, "portrait"), "putext", ext != null ? g(ext, "content") : g(n, "title"),
					"fatherName", ext != null ? g(ext, "replayUserName") : "", "projectname", g(n, "title"), "title",
					g(n, "title"), "bbsname", g(n, "name"), "bbsHeadPortrait", g(n, "headPortrait"), "content",
					g(n, "content"), "bbsReplyCount", replyCount(g(n, "bbsNoteId")), "topicName", g(n, "topicName"),
					"projectAt", g(n, "projectAt"), "mdate", g(r, "createDate"), "createDate", g(r, "createDate")));
		}
		return newest(out, "mdate", "id");
	}

	private Object messages(Map<String, String> p) {
		JSONObject u = who(p);
		return u == null ? noUser(p) : page(messagesOf(u), idx(p, "page"), size(p));
	}

	private Object messageDelete(Map<String, String> p) {
		String type = v(p, "type"), id = v(p, "id");
		boolean exists = "2".equals(type) ? st.replay(id) != null : "1".equals(type) && st.replayNote(id) != null;
		if (!exists || !st.deletedMessages.add(type + ":" + id))
			return err("0", "消息不存在");
		return ok("删除成功");
	}

	// ---------------------------------------------------------------- system

	private Object version(Map<String, String> p) {
		JSONObject ver = st.config.getJSONObject("version");
		JSONObject o = obj("verCode", ver.getString("verCode"), "versionNo", ver.getString("versionNo"),
				"content", ver.getJSONArray("content"), "downLoadUrl", ver.getString("downLoadUrl"));
		o.put("update", num(v(p, "ver"), 0) < num(ver.getString("verCode"), 0) ? "1" : "0");
		return o;
	}

	private Object userAction(Map<String, String> p) {
		JSONArray actions;
		try {
			actions = JSON.parseArray(v(p, "userAction"));
		} catch (Exception e) {
			actions = null;
		}
		if (actions == null)
			return err("0", "userAction格式错误");
		st.httpActions.add(obj("token", v(p, "token"), "deviceId", v(p, "deviceId"), "userId", v(p, "userId"),
				"channel", v(p, "channel"), "version", v(p, "version"), "userAction", actions));
		return ok("已接收", "count", actions.size());
	}

	private Object unload(Map<String, String> p) {
		JSONObject o = obj("createDate", Store.now());
		o.putAll(p);
		st.unloads.add(o);
		return ok("已接收");
	}

	/**
	 * Weibo's users/show: the profile of the Weibo account named by uid, for a request with a
	 * token; otherwise Weibo's error object with status 400.
	 */
	private Object weiboUser(Map<String, String> p) {
		JSONObject w = find(st.weiboUsers, "id", v(p, "uid"));
		JSONObject e = v(p, "access_token").isEmpty() ? obj("error_code", "21301", "error", "auth failed!")
				: w == null ? obj("error_code", "20003", "error", "User does not exists!") : null;
		if (e != null)
			return new Reply(400, "application/json;charset=UTF-8", e.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
		JSONObject o = obj("id", g(w, "id"), "idstr", g(w, "id"));
		copy(w, o, "screen_name", "avatar_large");
		return o;
	}

	// ---------------------------------------------------------------- other version: user screens

	/** Notices of a user (GET my/myInform): one per message, i.e. per reply by another user, newest first. */
	private Object informs(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject m : messagesOf(u))
			out.add(obj("id", g(m, "type") + "-" + g(m, "id"), "title", "1".equals(g(m, "type")) ? "论坛消息" : "项目消息",
					"content", g(m, "huname") + " 回复了你：" + g(m, "hutext"), "createDate", g(m, "mdate")));
		return page(out, idx(p, "page"), size(p));
	}

	// ---------------------------------------------------------------- other version: college and forum

	/** Articles whose name or summary contain the keyword, as listByFolderId shows them, paged by pageNum. */
	private Object articleSearch(Map<String, String> p) {
		String kw = v(p, "keyword");
		if (kw.isEmpty())
			return err("0", "缺少关键词");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject a : newest(where(st.articles, a -> g(a, "name").contains(kw) || g(a, "content").contains(kw)), "createtime", "articleId")) {
			String id = g(a, "articleId");
			out.add(obj("articleId", id, "articleid", id, "secondFolderId", g(a, "secondFolderId"), "name", g(a, "name"),
					"content", g(a, "content"), "url", articleUrl(a), "supportCount", g(a, "supportCount"), "readershipcount",
					g(a, "readershipcount"), "commentcount", commentsOfArticle(id).size(), "createtime", g(a, "createtime")));
		}
		return page(out, idx(p, "pageNum"), size(p));
	}

	/** One post (CreatorBBSBean with its reply count). */
	private Object postDetail(Map<String, String> p) {
		JSONObject n = st.bbsnote(v(p, "bbsNoteId"));
		return n == null ? err("0", "帖子不存在") : postBean(n);
	}

	/** A report of a post by a user, kept in Store.reports; one report per user and post. */
	private Object postReport(Map<String, String> p) {
		JSONObject u = who(p), n = st.bbsnote(v(p, "bbsNoteId"));
		if (u == null)
			return noUser(p);
		if (n == null)
			return err("0", "帖子不存在");
		if (v(p, "reason").isEmpty())
			return err("0", "请选择举报原因");
		if (!where(st.reports, r -> g(r, "userId").equals(g(u, "userid")) && g(r, "bbsNoteId").equals(g(n, "bbsNoteId"))).isEmpty())
			return err("0", "您已经举报过该帖子");
		st.reports.add(obj("reportId", st.newId(), "userId", g(u, "userid"), "bbsNoteId", g(n, "bbsNoteId"), "reason",
				v(p, "reason"), "createDate", Store.now()));
		return ok("举报成功");
	}

	/** Another user's public profile with the counts of their posts, footprints (commented projects) and stores. */
	private Object userInfo(Map<String, String> p) {
		JSONObject u = who(p);
		if (u == null)
			return noUser(p);
		String id = g(u, "userid");
		int projects = 0;
		for (JSONObject pr : st.projects)
			if (!hidden(u, "markPrivacy", p) && !where(commentsOf(g(pr, "projectid")), r -> g(r, "uid").equals(id)).isEmpty())
				projects++;
		return obj("respondcode", "1", "userid", id, "nickname", g(u, "nickname"), "portrait", g(u, "portrait"), "sex",
				g(u, "sex"), "bbsNoteCount", where(st.bbsnotes, n -> g(n, "userId").equals(id) && !hidden(u, "postPrivacy", p)).size(),
				"projectCount", projects, "storeCount", where(st.stores, s -> g(s, "userid").equals(id) && !hidden(u, "storePrivacy", p)).size());
	}

	// ---------------------------------------------------------------- other version: project, home, other

	/**
	 * MoreSecondBean list (MoreActivity's grid): the sub-categories (subTypeId) of the projects under the
	 * app's type id, hottest first. config.moreTypes maps the app's type ids to cateId ("" = every
	 * category, the app's 热门); an unknown type id has none.
	 */
	private Object categorySecond(Map<String, String> p) {
		JSONObject types = st.config.getJSONObject("moreTypes"), names = st.config.getJSONObject("subTypeNames");
		String cate = types.getString(v(p, "typeId"));
		JSONArray a = new JSONArray();
		List<String> seen = new ArrayList<>();
		for (JSONObject pr : hot(st.projects))
			if (cate != null && (cate.isEmpty() || cate.equals(g(pr, "cateId"))) && !seen.contains(g(pr, "subTypeId"))) {
				seen.add(g(pr, "subTypeId"));
				String name = names.getString(g(pr, "subTypeId"));
				a.add(obj("typeId", g(pr, "cateId"), "subTypeId", g(pr, "subTypeId"), "secondName",
						name == null ? g(pr, "project_category") : name, "imageUrl", st.cfg("imageBase") + g(pr, "projectimage")));
			}
		return a;
	}

	/** A raw answer: status, content type and body. */
	static final class Reply {
		final int status;
		final String type;
		final byte[] body;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}
}
