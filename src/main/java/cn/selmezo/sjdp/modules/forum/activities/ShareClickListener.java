/*
 * Share button on the post screen.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;
import android.view.ViewGroup;

import cn.selmezo.sjdp.widget.ShareView;

/**
 * Opens the share panel over the screen with the post's title.
 */
class ShareClickListener implements View.OnClickListener {
	final InvitationContentActivity activity;

	ShareClickListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The share link is built from noteId; the panel is added to the activity's content root
		// so it draws over the rest of the screen, and only then shown.
		ShareView shareView = new ShareView(activity, activity.noteTitle,
				"http://www.sample-host.example/app/bbsnote/" + activity.noteId);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(shareView);
		shareView.show();
	}
}
