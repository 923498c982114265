/*
 * Draws the loaded image as a circle with two concentric ring borders, inside and outside, on top
 * of CacheImageView's loading. initOptions is overridden to show the default user drawable for
 * empty, failed and pending loads with no delay, and loadImage passes a RoundImageLoadingListener
 * instead of the fade-in listener. Border thickness and colors come from XML attributes or the
 * setters. onDraw does all the work on every draw, cropping, scaling and masking a copy of the
 * current bitmap, and never calls super.onDraw, so ImageView's own drawing never happens. Every
 * constructor creates a RoundImageHandler for the handler field.
 */
package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.StyleableIds;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class RoundImageView extends CacheImageView {

	private final int unsetValue = -1;
	private final int defaultThickness = 0;
	/**
	 * Shared thickness; insideThickness and outsideThickness fall back to it when their attributes
	 * are 0.
	 */
	private int thickness = 0;
	private int insideThickness = 0;
	private int outsideThickness = 0;
	private int borderColor = 0;
	private int insideColor = 0;
	private int outsideColor = 0;
	private Context context;

	Bitmap bitmap;

	public RoundImageView(Context context) {
		super(context);
		this.context = context;
		handler = new RoundImageHandler(this);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		handler = new RoundImageHandler(this);
		setCustomAttributes(attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		handler = new RoundImageHandler(this);
		setCustomAttributes(attrs);
	}

	/**
	 * Center-crops the bitmap to a square, scales it to 2 * radius, then paints a filled circle
	 * and draws the bitmap with SRC_IN so only pixels inside the circle remain. Example: a 200x300
	 * bitmap with radius 40 is cropped to rows 50 to 250 (200x200) and scaled to 80x80.
	 */
	private Bitmap toRoundBitmap(Bitmap bi, int radius) {
		int r = radius * 2;
		int w = bi.getWidth();
		int h = bi.getHeight();
		if (h > w) {
			int cropStart = (h - w) / 2;
			bi = Bitmap.createBitmap(bi, 0, cropStart, w, w);
		} else if (h < w) {
			int cropStart = (w - h) / 2;
			bi = Bitmap.createBitmap(bi, cropStart, 0, h, h);
		}
		if (bi.getWidth() != r || bi.getHeight() != r) {
			bi = Bitmap.createScaledBitmap(bi, r, r, true);
		}
		Bitmap out = Bitmap.createBitmap(bi.getWidth(), bi.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bi.getWidth(), bi.getHeight());

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		// Clears the canvas to fully transparent so everything outside the circle stays
		// transparent.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawCircle(bi.getWidth() / 2, bi.getHeight() / 2,
				bi.getWidth() / 2, paint);

		// With SRC_IN, the circle's alpha already on the canvas decides which pixels of the bitmap
		// survive.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bi, rect, rect, paint);

		return out;
	}

	/**
	 * A stroke is centered on the circle's path, so a ring of thickness t drawn at radius r covers
	 * r - t/2 to r + t/2.
	 */
	private void drawBorder(Canvas canvas, float x, float y, float radius,
			int color, int thickness) {
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(thickness);
		canvas.drawCircle(x, y, radius, paint);
	}

	private int measuredWidth;
	private int measuredHeight;

	/**
	 * Indices 0 to 5 follow the order of StyleableIds.roundedimageview: thickness, inside
	 * thickness, outside thickness, border color, inside color, outside color. A missing inside or
	 * outside value falls back to the shared one.
	 */
	private void setCustomAttributes(AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.roundedimageview);
		thickness = a.getDimensionPixelSize(0, defaultThickness);
		insideThickness = a.getDimensionPixelSize(1, defaultThickness);
		outsideThickness = a.getDimensionPixelSize(2, defaultThickness);
		if (insideThickness == defaultThickness)
			insideThickness = thickness;
		if (outsideThickness == defaultThickness)
			outsideThickness = thickness;

		borderColor = a.getColor(3, unsetValue);
		insideColor = a.getColor(4, unsetValue);
		outsideColor = a.getColor(5, unsetValue);

		if (insideColor == unsetValue)
			insideColor = borderColor;
		if (outsideColor == unsetValue)
			outsideColor = borderColor;
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		this.optionsBuilder.showImageForEmptyUri(R.drawable.icon_default_user);
		this.optionsBuilder.showImageOnFail(R.drawable.icon_default_user);
		this.optionsBuilder.showImageOnLoading(R.drawable.icon_default_user);
		this.optionsBuilder.displayer(new SimpleBitmapDisplayer());
		this.optionsBuilder.delayBeforeLoading(0);
		this.displayOptions = optionsBuilder.build();
		this.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
	/**
	 * Refers to the same singleton as the inherited imageLoader.
	 */
	protected ImageLoader imageLoader2 = ImageLoader.getInstance(); 
	@Override
	public void loadImage(String uri) {
		// Uses a RoundImageLoadingListener, so FadeInImageListener's first-display animation does
		// not apply to this view.
		imageLoader2.displayImage(uri, this, displayOptions, new RoundImageLoadingListener(this));
	}

	Handler handler;

	@Override  
    protected void onDraw(Canvas canvas) {  
        // Nothing is drawn when there is no drawable or before layout has given the view a size.
        Drawable drawable = getDrawable();  
  
        if (drawable == null) {  
            return;  
        }  
  
        if (getWidth() == 0 || getHeight() == 0) {  
            return;  
        }
        
        measure(0, 0);
  
        // A NinePatchDrawable is skipped entirely. Any other drawable is cast to BitmapDrawable,
        // so a drawable of another type throws ClassCastException.
        if (drawable.getClass() != NinePatchDrawable.class) {  
  
	        // measuredWidth and measuredHeight are this class's own fields and are set only here,
	        // once, from the first non-zero size. The circle therefore keeps the size of the first
	        // draw.
	        if (measuredWidth == 0)  
	            measuredWidth = getWidth();
	        if (measuredHeight == 0)  
	            measuredHeight = getHeight();
	  
	        int circleWidth = Math.min(measuredWidth, measuredHeight);  
  
	        Bitmap b = ((BitmapDrawable) drawable).getBitmap();  
	  
	        Bitmap bitmap = b.copy(Bitmap.Config.RGB_565, true);  
	  
	        // Half the shorter side minus both ring thicknesses. Example: 100x120 with inside 4
	        // and outside 2 gives a radius of 50 - 6 = 44. The inside ring at 46 covers 44 to 48,
	        // and the outside ring at 49 covers 48 to 50.
	        int radius = (Math.min(measuredWidth, measuredHeight) / 2) - insideThickness - outsideThickness;
	  
            // circleWidth is never larger than either side, so each max reduces to half the
            // measured size, which centers the rings in the view.
            drawBorder(canvas, (float) Math.max(measuredWidth,  
                    circleWidth) / 2, (float) Math.max(measuredHeight,  
                    circleWidth) / 2, radius + (insideThickness / 2), insideColor,  
                    insideThickness);  

            drawBorder(canvas, (float) Math.max(measuredWidth,  
                    circleWidth) / 2, (float) Math.max(measuredHeight,  
                    circleWidth) / 2, radius + insideThickness + (outsideThickness / 2), outsideColor,  
                    outsideThickness);  
	  
	        // Offsetting by the radius centers the 2r-wide circle in the view.
	        canvas.drawBitmap(toRoundBitmap(bitmap, radius), measuredWidth / 2 - radius, measuredHeight / 2 - radius, null);
        }
    }  
	
	/**
	 * Changes all three colors. None of these setters calls invalidate, so a change shows on the
	 * next draw.
	 */
	public void setBorderColor(int color) {
		borderColor = color;
		outsideColor = color;
		insideColor = color;
	}

	public void setBorderInsideColor(int color) {
		insideColor = color;
	}

	public void setBorderInsideThickness(int thickness) {
		insideThickness = thickness;
	}

	public void setBorderOutsideColor(int color) {
		outsideColor = color;
	}

	public void setBorderOutsideThickness(int thickness) {
		outsideThickness = thickness;
	}

	public void setBorderThickness(int thickness) {
		this.thickness = thickness;
		outsideThickness = thickness;
		insideThickness = thickness;
	}

}
