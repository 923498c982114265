/*
 * Click handler built with the avatar's URL; each tap starts OtherHeadRivActivity and passes that
 * URL along under the extra key headicon.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.content.Intent;
import android.view.View;

/**
 * Opens the enlarged avatar.
 */
class AvatarPreviewListener implements View.OnClickListener {
	final OtherUserActivity activity;
	private final String iconUrl;

	AvatarPreviewListener(OtherUserActivity activity, String iconUrl) {
		this.activity = activity;
		this.iconUrl = iconUrl;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OtherHeadRivActivity.class);
		intent.putExtra("headicon", iconUrl);
		activity.startActivity(intent);
	}
}
