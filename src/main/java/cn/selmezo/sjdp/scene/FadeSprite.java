package cn.selmezo.sjdp.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 渐隐精灵
 * 
 */
public class FadeSprite extends ScrollSprite {
	/**
	 * 渐隐距离
	 */
	protected float fadeDistance = 0;

	protected float worldWidth = 0;

	protected float fadeStart = 0;

	/**
	 * 构造函数
	 * 
	 * @param bitmap
	 * @param matrix
	 * @param speed
	 * @param fadeStart
	 * @param fadeDistance
	 * @param worldWidth
	 */
	public FadeSprite(Bitmap bitmap, Matrix matrix, float speed,
			float fadeStart, float fadeDistance, float worldWidth) {
		super(bitmap, matrix, speed);
		this.fadeDistance = fadeDistance;
		this.fadeStart = fadeStart;

		this.worldWidth = worldWidth;
		// Its own Paint, so alpha changes here affect no other sprite.
		paint = new Paint();
	}

	/**
	 * 绘制自身
	 * 
	 * @param canvas
	 *            The Canvas to which this View is attached.
	 * @param scrollOffset
	 */
	@Override
	public void draw(Canvas canvas, float scrollOffset) {
		// 透明度随滚动距离变化，滚动fadeDistance后完全透明
		float alphaDiff = fadeDistance / 256;

		// 对应的透明度
		if (scrollOffset > fadeStart) {
			// Alpha falls 1 for every fadeDistance/256 px past fadeStart and is clamped at 0.
			// fadeDistance 720 gives 2.8125 px per step, fully transparent after about 717 px.
			int alpha = 255 - (int) ((scrollOffset - fadeStart) / alphaDiff);

			alpha = Math.max(alpha, 0);
			paint.setAlpha(alpha);
		} else {
			paint.setAlpha(255);
		}

		// 读取当前平移量
		float delta[] = new float[9];
		matrix.getValues(delta);

		float deltaX = delta[Matrix.MTRANS_X] - offsetX;

		// 消除累计偏移，回到初始位置后再按滚动距离平移, 只处理X
		matrix.postTranslate(-scrollOffset * speed * scale - deltaX, 0);

		canvas.drawBitmap(bitmap, matrix, paint);
	}
}
