/*
 * Worker thread started on the report screen to look up the reported post by reportedId.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

/**
 * Checks that the reported post still exists (bbsnote/detail); when it does not, what 3 tells
 * the report handler.
 */
class LoadReportInfoTask extends Thread {
	final ReportActivity activity;

	LoadReportInfoTask(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			JSONObject detail = JSON.parseObject(HttpUtil.get(
					"http://www.sample-host.example/app/api/v1/bbsnote/detail?bbsNoteId=" + activity.reportedId));
			// A null object, or one without bbsNoteId, counts as missing; when the post is found,
			// or the request throws, no message is sent and the screen stays as it is.
			if (detail == null || detail.getString("bbsNoteId") == null) {
				activity.handler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
