package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that, after normal press and select handling, posts a PressedRunnable or
 * SelectedRunnable carrying this view and the new flag, to run 50 ms later on the view's message
 * queue. isSelected only delegates to the base class.
 */
public class PressedLayout extends LinearLayout {
	public PressedLayout(Context context) {
		super(context);
	}

	public PressedLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PressedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isSelected() {
		return super.isSelected();
	}

	@Override
	public void setPressed(final boolean pressed) {
		super.setPressed(pressed);
		// The runnable holds the flag as passed, so a quick press and release queues two runnables
		// that run in order.
		postDelayed(new PressedRunnable(this, pressed), 50L);
	}

	@Override
	public void setSelected(final boolean selected) {
		super.setSelected(selected);
		postDelayed(new SelectedRunnable(this, selected), 50L);
	}
}
