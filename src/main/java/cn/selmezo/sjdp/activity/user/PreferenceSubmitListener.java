/*
 * Submit handler on the preference screen: it joins the keys of the shared selectedLabels map into
 * codesText and starts PreferenceUploadThread unless flag shows that an upload is still running.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

class PreferenceSubmitListener implements View.OnClickListener {
	final PreferenceActivity activity;

	PreferenceSubmitListener(PreferenceActivity preferenceActivity) {
		this.activity = preferenceActivity;
	}

	@Override
	public void onClick(View nV) {
		// join the selected codes into a comma separated list
		activity.codesText = "";
		Iterator<String> it2 = PreferenceActivity.selectedLabels.keySet().iterator();
		while (it2.hasNext()) {
			String code = it2.next();
			activity.codesText = activity.codesText + code + ",";
		}
		// Drops the trailing comma, so "1_2,3_4," becomes "1_2,3_4"; with no keys codesText stays
		// empty.
		if (!"".equals(activity.codesText)) {
			activity.codesText = activity.codesText.substring(0,
					activity.codesText.length() - 1);
		}		
		
		if (activity.flag) {
			Toast.makeText(activity, "提交中，请稍后", Toast.LENGTH_SHORT).show();
		} else {
			new PreferenceUploadThread(activity).start();
		}
	}

}
