/*
 * Toggles the image grid under the send bar, using widget.gridHidden to decide which way.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The picture icon shows the image grid (closing the keyboard) or hides it.
 */
class SendImageClickListener implements View.OnClickListener {
	final BottomWidget widget;

	SendImageClickListener(BottomWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		if (widget.gridHidden) {
			// Closes the soft keyboard for the tapped view's window before the grid opens;
			// collapsing the grid leaves the keyboard as it is.
			InputMethodManager imm = (InputMethodManager) widget.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			widget.expandGrid();
		} else {
			widget.collapseGrid();
		}
	}
}
