/*
 * Records its height from the first layout and, whenever its size changes, tells a
 * CompressListener whether it is now shorter than that height. isCompressed compares the latest
 * height from onSizeChanged with the first-layout height.
 */
package cn.selmezo.sjdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLinearLayout extends LinearLayout {
	private boolean laidOut = false;
	private int initialHeight = 0;
	private int currentHeight = 0;

	private CompressListener compressListener;

	public ResizeLinearLayout(Context context) {
		super(context);
	}

	public ResizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isCompressed() {
		return currentHeight < initialHeight;
	}

	public CompressListener getOnCompressListener() {
		return compressListener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only the first layout sets the baseline height.
		if (!laidOut) {
			initialHeight = bottom - top;
			laidOut = true;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		currentHeight = h;
		// If onSizeChanged runs before the first onLayout, initialHeight is still 0, so that
		// report is false.
		if (compressListener != null) {
			compressListener.onCompressChanged(isCompressed());
		}
	}

	public void setOnCompressListener(CompressListener listener) {
		compressListener = listener;
	}
}
