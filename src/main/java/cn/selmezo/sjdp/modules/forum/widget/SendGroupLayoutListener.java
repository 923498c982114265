/*
 * Compares the send bar's screen position on each layout pass and collapses the image grid when
 * the bar has moved up while the grid is open.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * When the send bar moves up (the keyboard opened), the image grid is hidden so the bar stays
 * above the keyboard.
 */
class SendGroupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BottomWidget widget;
	private final LinearLayout sendGroup;

	SendGroupLayoutListener(BottomWidget widget, LinearLayout sendGroup) {
		this.widget = widget;
		this.sendGroup = sendGroup;
	}

	@Override
	public void onGlobalLayout() {
		int[] location = new int[2];
		sendGroup.getLocationOnScreen(location);
		// offsetY holds the last screen y, and 0 means there is no earlier reading, so the first
		// pass only records it; a smaller y, for example 1700 then 900, means the bar rose.
		if (widget.offsetY != 0 && location[1] < widget.offsetY && !widget.gridHidden) {
			widget.collapseGrid();
		}
		// The position is saved on every pass so the next pass compares against the latest one.
		widget.offsetX = location[0];
		widget.offsetY = location[1];
	}
}
