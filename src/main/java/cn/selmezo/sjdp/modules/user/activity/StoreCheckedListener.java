/*
 * Sends each toggle of the store privacy switch to the server on a new thread, which reports to
 * PrivacyActivity.storeHandler.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.widget.CompoundButton;

/**
 * Uploads the new state of the option; the handler stores it once the server accepts it.
 */
class StoreCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PrivacyActivity activity;

	StoreCheckedListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle starts its own upload, carrying the state the switch has just taken.
		new PrivacyUploadThread(activity.storeHandler, "storePrivacy", isChecked).start();
	}
}
