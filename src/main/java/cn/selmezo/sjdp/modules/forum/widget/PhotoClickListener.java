/*
 * Album item of the picture menu: launches ACTION_PICK on the external image store, then closes
 * the menu.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the system picture picker (request code 2).
 */
class PhotoClickListener implements View.OnClickListener {
	final BottomWidget widget;

	PhotoClickListener(BottomWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The result comes back to widget.activity's onActivityResult tagged with 2, so the code
		// there must match.
		widget.activity.startActivityForResult(intent, 2);
		widget.popupWindow.dismiss();
		widget.popupLayout.clearAnimation();
	}
}
