/*
 * Fixed-position sprite that shows one of four frames chosen by scroll offset and fades out near
 * the end of the scroll. It never translates its matrix, so it does not move with the scene. Its
 * constructor makes its own Paint so the alpha changes affect only this sprite.
 */
package cn.selmezo.sjdp.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 切换精灵
 * 
 */
public class SwitchingSprite extends Sprite {
	protected Bitmap frame1;
	protected Bitmap frame2;
	protected Bitmap frame3;
	protected Bitmap frame4;

	/**
	 * 精灵帧宽度
	 */
	protected float frameWidth = 0;

	/**
	 * 精灵总宽度
	 */
	protected float totalWidth = 0;

	/**
	 * 开始渐隐的位置，一般为worldWidth - screenWidth
	 */
	protected float fadeStart = 0;

	public SwitchingSprite(Bitmap frame1, Bitmap frame2, Bitmap frame3,
			Bitmap frame4, Matrix matrix, float fadeStart, float frameWidth,
			float totalWidth) {
		super(frame1, matrix);
		this.frame1 = frame1;
		this.frame2 = frame2;
		this.frame3 = frame3;
		this.frame4 = frame4;

		this.frameWidth = frameWidth;
		this.fadeStart = fadeStart;
		this.totalWidth = totalWidth;

		paint = new Paint();
	}

	@Override
	public void draw(Canvas canvas, float scrollOffset) {
		// 透明度随滚动距离变化，滚动frameWidth后完全透明
		float alphaDiff = frameWidth / 256;

		// 对应的透明度
		if (scrollOffset > fadeStart) {
			// Alpha drops 1 for every frameWidth/256 px past fadeStart. With frameWidth 256 and
			// fadeStart 3744, an offset of 3872 gives 255 - 128 = 127, and the result is floored
			// at 0.
			int alpha = 255 - (int) ((scrollOffset - fadeStart) / alphaDiff);

			alpha = Math.max(alpha, 0);
			paint.setAlpha(alpha);
		} else {
			paint.setAlpha(255);
		}

		// Each boundary sits half a frameWidth before a quarter of totalWidth. With 4000 and 480
		// they fall at 760, 1760 and 2760. A negative offset matches no branch and draws nothing.
		if ((0 <= scrollOffset)
				&& (scrollOffset < totalWidth / 4 - frameWidth / 2)) {
			// 第一帧
			canvas.drawBitmap(frame1, matrix, paint);
		} else if ((totalWidth / 4 - frameWidth / 2 <= scrollOffset)
				&& (scrollOffset < (totalWidth / 4) * 2 - frameWidth / 2)) {
			// 第二帧
			canvas.drawBitmap(frame2, matrix, paint);
		} else if (((totalWidth / 4) * 2 - frameWidth / 2 <= scrollOffset)
				&& (scrollOffset < (totalWidth / 4) * 3 - frameWidth / 2)) {
			// 第三帧
			canvas.drawBitmap(frame3, matrix, paint);
		} else if ((totalWidth / 4) * 3 - frameWidth / 2 <= scrollOffset) {
			// 第四帧
			canvas.drawBitmap(frame4, matrix, paint);
		}
	}
}
