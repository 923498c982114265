/*
 * LinearLayout that reports whether it has become shorter than its first laid-out height. The
 * height from the first onLayout is kept as the reference; every onSizeChanged stores the new
 * height and passes isCompressed to the listener. Example: first height 1200 px, a size change to
 * 700 px reports true, back to 1200 px reports false.
 */
package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.selmezo.sjdp.widget.CompressListener;

/**
 * 可回调重新布局的linearlayout
 */
public class ResizeLinearLayout extends LinearLayout {

    private CompressListener compressListener;

    /**
     * initialized keeps originalHeight fixed after the first layout, so later layouts never reset
     * the reference.
     */
    private boolean initialized = false;
    private int originalHeight = 0;
    private int currentHeight = 0;

    public ResizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeLinearLayout(Context context) {
        super(context);
    }

    public boolean isCompressed() {
        // Before the first layout both heights are 0, giving false; a size change arriving then
        // also reports false.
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
        // Called on every size change, even if the compressed result is the same as last time.
        if (compressListener != null) {
            compressListener.onCompressChanged(isCompressed());
        }
    }

    public void setOnCompressListener(CompressListener compressListener) {
        this.compressListener = compressListener;
    }

}
