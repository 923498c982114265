/*
 * Background thread that reads the four reason flags of ReportActivity and reports the outcome to
 * the activity's handler as what 1 or 2; any exception also yields 2.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

/**
 * POSTs the report (bbsnote/report): the reported post, the reporter and the chosen reasons
 * joined by ",". Success (what 1) when respondcode is "1".
 */
class SubmitReportTask extends Thread {
	final ReportActivity activity;

	SubmitReportTask(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			StringBuilder reasons = new StringBuilder();
			if (activity.adChecked) reasons.append("广告,");
			if (activity.squareChecked) reasons.append("刷屏,");
			if (activity.fdChecked) reasons.append("反动,");
			if (activity.txChecked) reasons.append("色情,");
			// Drops the trailing comma, so two chosen reasons come out as two labels joined by a
			// single comma; with no reason chosen the field stays empty.
			if (reasons.length() > 0) reasons.setLength(reasons.length() - 1);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", UserPreferences.getUserId());
			// A missing id is sent as an empty value rather than the text null.
			params.put("bbsNoteId", activity.reportedId == null ? "" : activity.reportedId);
			params.put("reason", reasons.toString());
			String s = HttpUtil.post("http://www.sample-host.example/app/api/v1/bbsnote/report", params);
			// Success is judged by a plain text match, so the body must carry respondcode as the
			// quoted string 1 with no spaces around the colon.
			activity.handler.sendEmptyMessage(s != null && s.contains("\"respondcode\":\"1\"") ? 1 : 2);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);
		}
	}
}
