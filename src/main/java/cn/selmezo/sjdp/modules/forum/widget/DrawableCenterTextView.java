/*
 * Centres a left compound drawable together with the text on a single line. It does this by
 * shifting the canvas before the normal TextView drawing runs.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

	public DrawableCenterTextView(Context context) {
		super(context);
	}
	
	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();
		if(drawables != null) {
			Drawable drawableLeft = drawables[0];
			if (drawableLeft != null) {
				float textWidth = getPaint().measureText(getText().toString());				
				int drawablePadding = getCompoundDrawablePadding();
				int drawableWidth = 0;
				drawableWidth = drawableLeft.getIntrinsicWidth();
				float bodyWidth = textWidth + drawableWidth + drawablePadding;

				// The drawable, padding and text are shifted together by half the unused width.
				// For example, a 300 px view with 100 px of text, a 24 px drawable and 8 px
				// padding gives a body width of 132 and a shift of 84. Without a left drawable the
				// view draws as usual.
				canvas.translate((getWidth() - bodyWidth) / 2, 0);

			}
		}
		super.onDraw(canvas);
	}

}
