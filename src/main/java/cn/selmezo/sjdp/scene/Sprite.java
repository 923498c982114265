package cn.selmezo.sjdp.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 游戏中的静态图片
 * 
 */
public class Sprite {
	protected float offsetX;
	protected float offsetY;
	protected float scale;
	protected Bitmap bitmap;
	protected Matrix matrix;
	protected Paint paint = null;

	/**
	 * 构造函数
	 * 
	 * @param bitmap
	 *            图片bitmap
	 * @param matrix
	 *            图片matrix
	 */
	public Sprite(Bitmap bitmap, Matrix matrix) {
		super();
		this.bitmap = bitmap;
		this.matrix = matrix;
		// offsetX/offsetY keep the starting translation, and subclasses reset to it on every draw.
		// scale is the X scale length: setScale(0.7) gives 0.7, a plain translate gives 1.
		float values[] = new float[9];
		matrix.getValues(values);
		offsetX = values[Matrix.MTRANS_X];
		offsetY = values[Matrix.MTRANS_Y];
		scale = (float) Math.sqrt(values[Matrix.MSKEW_X]
				* values[Matrix.MSKEW_X] + values[Matrix.MSCALE_X]
				* values[Matrix.MSCALE_X]);
	}

	/**
	 * 绘制图片
	 * 
	 * @param canvas
	 *            The Canvas to which this View is attached.
	 * @param scrollOffset
	 */
	public void draw(Canvas canvas, float scrollOffset) {
	}
}
