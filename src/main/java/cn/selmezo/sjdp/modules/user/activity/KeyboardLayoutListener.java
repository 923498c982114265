/*
 * Keeps a bottom bar above the soft keyboard by comparing the bar with the window's visible area
 * on each global layout pass.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;

/**
 * On every layout pass, moves bottomGroup up by as much as the soft keyboard covers of it, and
 * back down when the keyboard closes.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final LinearLayout rootView;
	private final LinearLayout bottomGroup;

	KeyboardLayoutListener(LinearLayout rootView, LinearLayout bottomGroup) {
		this.rootView = rootView;
		this.bottomGroup = bottomGroup;
	}

	@Override
	public void onGlobalLayout() {
		Rect visible = new Rect();
		// The visible frame's bottom rises when the keyboard takes the lower part of the window.
		rootView.getWindowVisibleDisplayFrame(visible);
		int[] location = new int[2];
		bottomGroup.getLocationOnScreen(location);
		// the bar's bottom edge without the current shift
		int bottom = location[1] + bottomGroup.getHeight() - (int) ViewHelper.getTranslationY(bottomGroup);
		// Example: the bar is at y 1700 with height 100 and no shift, so its bottom is 1800. With
		// visible.bottom 1200, covered is 600 and the bar moves up 600. On the next pass
		// location[1] is 1100, so bottom is again 1100 + 100 + 600 = 1800 and the shift holds.
		// When the keyboard closes, covered turns negative and the shift returns to 0.
		int covered = bottom - visible.bottom;
		ViewHelper.setTranslationY(bottomGroup, covered > 0 ? -covered : 0);
	}
}
