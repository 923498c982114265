/*
 * Submit button handler: while an upload is flagged as running it only shows a toast; otherwise it
 * shows the progress dialog and starts a new portrait upload thread.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;
import android.widget.Toast;

class UserInfoSubmitClickListener implements View.OnClickListener {
	
	final UserInfoActivity activity;
	
	UserInfoSubmitClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.uploading) {
			Toast.makeText(activity, "提交中，请稍后", Toast.LENGTH_SHORT).show();
		} else {
			// The dialog is shown before the thread starts, so it is already up when any result
			// arrives.
			activity.progressDialog.show();
			activity.progressDialog.setMessage("上传中,请稍后...");
			new UserInfoPortraitUploadThread(activity).start();
		}
	}
	
}
