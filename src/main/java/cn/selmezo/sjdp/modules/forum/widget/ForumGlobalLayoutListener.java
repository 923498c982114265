/*
 * Runs on every global layout pass and caps the edit box height once the send bar grows too tall.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Keeps the send bar's edit box from growing past a third of the screen height.
 */
class ForumGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ForumSendBottomWidget widget;
	private final LinearLayout sendGroup;

	ForumGlobalLayoutListener(ForumSendBottomWidget widget, LinearLayout sendGroup) {
		this.widget = widget;
		this.sendGroup = sendGroup;
	}

	@Override
	public void onGlobalLayout() {
		// A third of the display height in pixels, for example 1920 / 3 = 640; integer division
		// drops any remainder.
		int max = widget.getResources().getDisplayMetrics().heightPixels / 3;
		// The cap is applied only after sendGroup goes past it, and this listener never lifts it
		// again.
		if (sendGroup.getHeight() > max) {
			widget.editText.setMaxHeight(max);
		}
	}
}
