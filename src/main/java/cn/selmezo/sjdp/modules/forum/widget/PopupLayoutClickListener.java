/*
 * A tap on the popup's background layout dismisses the picture menu and clears its animation, the
 * same as cancel does.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.view.View;

/**
 * Closes the picture menu.
 */
class PopupLayoutClickListener implements View.OnClickListener {
	final BottomWidget widget;

	PopupLayoutClickListener(BottomWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		widget.popupWindow.dismiss();
		widget.popupLayout.clearAnimation();
	}
}
