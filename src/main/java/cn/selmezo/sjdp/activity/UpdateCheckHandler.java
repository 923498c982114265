/*
 * Receives the update-check result and shows the home page's update dialog when the server's
 * version code is higher than the installed one. Only messages whose data bundle carries flag 1
 * are handled. The CheckUpdateBean is stored on the activity, where UpdateConfirmListener later
 * reads the download URL.
 */
package cn.selmezo.sjdp.activity;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.entity.CheckUpdateBean;

import com.fennolio.bal.util.PackageUtil;

class UpdateCheckHandler extends Handler {

    final HomePageActivity activity;

    UpdateCheckHandler(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
	super.handleMessage(message);
	switch (message.getData().getInt("flag")) {
	default:
	    return;
	case 1:
	    this.activity.updateInfo = ((CheckUpdateBean) message.getData()
		    .getSerializable("message"));
	    int currentVersion = PackageUtil.getAppVersionCode();
	    // latestVersion stays 0 if the server's version code does not parse, so a bad value never
	    // opens the dialog.
	    int latestVersion = 0;

	    try {
		int parsed = Integer.valueOf(this.activity.updateInfo.getVerCode())
			.intValue();
		latestVersion = parsed;
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    // Example: with version 12 installed, a server value of "13" shows the dialog, while "12"
	    // or "abc" does not.
	    if (currentVersion >= latestVersion)
		return;
	    this.activity.updateDialog.show();
	}

    }
}
