/*
 * Background POST that saves the current post to the logged-in user's collection, sending userid,
 * the post id as projectid, and the title; it reports nothing back, and failures are only printed.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

class CollectPostTask extends Thread {
	final InvitationContentActivity activity;

	CollectPostTask(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userid", UserPreferences.getUserId());
			params.put("projectid", activity.noteId);
			params.put("title", activity.noteTitle);
			HttpUtil.post("http://www.sample-host.example/app/api/v1/collect/bbsnote/save", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
