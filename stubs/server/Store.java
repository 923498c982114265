package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The in-memory state of the backend stand-in (see BackendServer), seeded from seed.json.
 * Every record is a JSONObject whose values are strings; nested JSON (display images) is kept
 * as JSON text. Times are epoch milliseconds as strings; the seed may write them as
 * "yyyy-MM-dd HH:mm" (China time).
 */
final class Store {
	final JSONObject config;
	final List<JSONObject> users, projects, banners, replays, consults, calls, collects, topics,
			bbsnotes, replayNotes, articles, articleComments, stores, feedback, httpActions, unloads, shares;
	/** Weibo's accounts (id, screen_name, avatar_large), for the Weibo user API the server stands in for. */
	final List<JSONObject> weiboUsers;
	/** Post reports (bbsnote/report): userId, bbsNoteId, reason. */
	final List<JSONObject> reports = new ArrayList<>();
	/** "userId:articleId" pairs that praised an article. */
	final Set<String> supports = new HashSet<>();
	/** "type:id" of deleted messages. */
	final Set<String> deletedMessages = new HashSet<>();
	/** Last SMS code issued per phone number. */
	final Map<String, String> authCodes = new HashMap<>();
	/** Search counters ("search:keyword", "cate:3", ...) behind SearchProjectBean.num. */
	final Map<String, Integer> searchCounts = new HashMap<>();
	/** Uploaded avatars (JPEG bytes) per userid. */
	final Map<String, byte[]> avatars = new HashMap<>();
	/** Pictures uploaded with a post (bbsnote/create), in order, per bbsNoteId. */
	final Map<String, List<byte[]>> postImages = new HashMap<>();
	/** Raw user-action records received over UDP. */
	final List<String> udpRecords = new ArrayList<>();
	/** Requests received per path. */
	final Map<String, Integer> hits = new HashMap<>();
	private long nextId = 1000;

	Store(String seedText) {
		JSONObject seed = JSON.parseObject(seedText, Feature.OrderedField);
		config = seed.getJSONObject("config");
		users = load(seed, "users");
		projects = load(seed, "projects");
		banners = load(seed, "banners");
		replays = load(seed, "replays");
		consults = load(seed, "consults");
		calls = new ArrayList<>();
		collects = load(seed, "collects");
		topics = load(seed, "topics");
		bbsnotes = load(seed, "bbsnotes");
		replayNotes = load(seed, "replayNotes");
		articles = load(seed, "articles");
		articleComments = load(seed, "articleComments");
		stores = load(seed, "stores");
		shares = load(seed, "shares");
		weiboUsers = load(seed, "weiboUsers");
		feedback = new ArrayList<>();
		httpActions = new ArrayList<>();
		unloads = new ArrayList<>();
		JSONArray sup = seed.getJSONArray("supports");
		if (sup != null)
			for (Object o : sup)
				supports.add(String.valueOf(o));
	}

	String cfg(String key) {
		String v = config == null ? null : config.getString(key);
		return v == null ? "" : v;
	}

	String newId() {
		return String.valueOf(++nextId);
	}

	static String now() {
		return String.valueOf(System.currentTimeMillis());
	}

	private static List<JSONObject> load(JSONObject seed, String key) {
		List<JSONObject> out = new ArrayList<>();
		JSONArray a = seed.getJSONArray(key);
		if (a != null)
			for (int i = 0; i < a.size(); i++)
				out.add(norm(a.getJSONObject(i)));
		return out;
	}

	private static final DateTimeFormatter SEED_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	/** Copies a seed record with every value as a string (times converted to epoch ms). */
	static JSONObject norm(JSONObject o) {
		JSONObject r = new JSONObject(true);
		for (Map.Entry<String, Object> e : o.entrySet()) {
			Object v = e.getValue();
			String s = v == null ? "" : v instanceof String ? (String) v : JSON.toJSONString(v);
			if (s.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"))
				s = String.valueOf(LocalDateTime.parse(s, SEED_TIME).atZone(ZoneId.of("Asia/Shanghai"))
						.toInstant().toEpochMilli());
			r.put(e.getKey(), s);
		}
		return r;
	}

	static String g(JSONObject o, String key) {
		String v = o == null ? null : o.getString(key);
		return v == null ? "" : v;
	}

	static JSONObject find(List<JSONObject> list, String key, String value) {
		if (value == null || value.isEmpty())
			return null;
		for (JSONObject o : list)
			if (value.equals(o.getString(key)))
				return o;
		return null;
	}

	static List<JSONObject> where(List<JSONObject> list, Predicate<JSONObject> test) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : list)
			if (test.test(o))
				out.add(o);
		return out;
	}

	static long num(String s, long def) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/** Sorted copy, newest first by the time field, then by id (numeric) descending. */
	static List<JSONObject> newest(List<JSONObject> list, String timeKey, String idKey) {
		List<JSONObject> out = new ArrayList<>(list);
		out.sort(Comparator.<JSONObject>comparingLong(o -> num(g(o, timeKey), 0))
				.thenComparingLong(o -> num(g(o, idKey), 0)).reversed());
		return out;
	}

	/** Sorted copy, oldest first. */
	static List<JSONObject> oldest(List<JSONObject> list, String timeKey, String idKey) {
		List<JSONObject> out = newest(list, timeKey, idKey);
		java.util.Collections.reverse(out);
		return out;
	}

	JSONObject user(String id) {
		return find(users, "userid", id);
	}

	JSONObject userByPhone(String phone) {
		return find(users, "phonenum", phone);
	}

	JSONObject project(String id) {
		return find(projects, "projectid", id);
	}

	JSONObject replay(String id) {
		return find(replays, "id", id);
	}

	JSONObject bbsnote(String id) {
		return find(bbsnotes, "bbsNoteId", id);
	}

	JSONObject replayNote(String id) {
		return find(replayNotes, "replayNoteId", id);
	}

	JSONObject article(String id) {
		return find(articles, "articleId", id);
	}

	/** The collect record of a kind that a user holds for a target, or null. */
	JSONObject collectOf(String kind, String userid, String targetKey, String target) {
		for (JSONObject c : collects)
			if (kind.equals(g(c, "kind")) && g(c, "userid").equals(userid) && g(c, targetKey).equals(target)
					&& !target.isEmpty())
				return c;
		return null;
	}

	int count(String key) {
		int n = searchCounts.getOrDefault(key, 0) + 1;
		searchCounts.put(key, n);
		return n;
	}
}
