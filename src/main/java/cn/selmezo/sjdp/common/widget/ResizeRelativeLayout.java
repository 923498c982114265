/*
 * RelativeLayout counterpart of ResizeLinearLayout: the first onLayout fixes the reference height,
 * and each onSizeChanged records the new height and tells an optional CompressListener whether the
 * view is now shorter than that reference.
 */
package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.widget.CompressListener;

public class ResizeRelativeLayout extends RelativeLayout {

    private CompressListener compressListener;

    /**
     * The reference is taken once; rotating or otherwise changing the full height later still
     * compares against the first value.
     */
    private boolean initialized = false;
    private int originalHeight = 0;
    private int currentHeight = 0;

    public ResizeRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeRelativeLayout(Context context) {
        super(context);
    }

    public boolean isCompressed() {
        // Strictly less: equal heights are not compressed; with the reference still 0 this is
        // always false.
        return currentHeight < originalHeight;
    }

    public CompressListener getOnCompressListener() {
        return compressListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initialized) {
            originalHeight = b - t;
            initialized = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        currentHeight = h;
        // The listener receives only the boolean, not the heights; it is called on each size
        // change, repeats included.
        if (compressListener != null) {
            compressListener.onCompressChanged(isCompressed());
        }
    }

    public void setOnCompressListener(CompressListener compressListener) {
        this.compressListener = compressListener;
    }

}
