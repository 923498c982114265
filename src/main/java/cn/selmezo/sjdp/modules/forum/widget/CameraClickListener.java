/*
 * Camera item of the picture menu: asks the widget to open the camera, then closes the menu and
 * clears its animation.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final BottomWidget widget;

	CameraClickListener(BottomWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		widget.openCamera();
		widget.popupWindow.dismiss();
		widget.popupLayout.clearAnimation();
	}
}
