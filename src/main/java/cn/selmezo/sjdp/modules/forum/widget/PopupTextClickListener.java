/*
 * Gives another view of the picture menu the same dismissal that CancelClickListener performs.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.view.View;

/**
 * Closes the picture menu.
 */
class PopupTextClickListener implements View.OnClickListener {
	final BottomWidget widget;

	PopupTextClickListener(BottomWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		widget.popupWindow.dismiss();
		widget.popupLayout.clearAnimation();
	}
}
