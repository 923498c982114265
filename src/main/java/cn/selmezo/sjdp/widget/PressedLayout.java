/*
 * A LinearLayout that handles its own touches to mirror its pressed state onto every child and to
 * fire its stored click listener. Down presses it and all children, and up or cancel releases
 * them. Only an up inside the bounds calls the listener given to setOnClickListener.
 */
package cn.selmezo.sjdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class PressedLayout extends LinearLayout {
	private OnClickListener clickListener;

	public PressedLayout(Context context) {
		super(context);
	}

	public PressedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PressedLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).setPressed(true);
			}
			setPressed(true);
			break;

		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).setPressed(false);
			}
			setPressed(false);
			break;

		case MotionEvent.ACTION_UP:
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).setPressed(false);
			}
			setPressed(false);
			float x = event.getX();
			float y = event.getY();
			float width = getWidth();
			float height = getHeight();
			// only a release inside the bounds counts as a click
			if (x < width && x > 0 && y < height && y > 0) {
				if (clickListener != null) {
					clickListener.onClick(this);
				}
			}
			break;

		default:
			break;
		}
		// Returning true for every action, including ones it ignores, keeps the rest of the
		// gesture coming to this view.
		return true;
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener is kept here instead of being passed to View, so onTouchEvent is the only
		// place that calls it.
		this.clickListener = l;
	}
}
