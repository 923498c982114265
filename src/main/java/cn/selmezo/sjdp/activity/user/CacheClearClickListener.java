/*
 * Starts a DiskCacheClearThread on click, so the image loader's disk cache is cleared off the UI
 * thread.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class CacheClearClickListener implements View.OnClickListener {

	final SettingActivity owner;

	CacheClearClickListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		new DiskCacheClearThread(this).start();
	}
}
