/*
 * Sprite drawn with horizontal parallax. Each frame puts its matrix x at the start x minus
 * scrollOffset × speed × scale.
 */
package cn.selmezo.sjdp.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class ScrollSprite extends Sprite {
	protected float speed = 1.0f;

	/**
	 * 构造函数
	 * 
	 * @param bitmap
	 * @param matrix
	 * @param speed
	 */
	public ScrollSprite(Bitmap bitmap, Matrix matrix, float speed) {
		super(bitmap, matrix);
		this.speed = speed;
	}

	@Override
	public void draw(Canvas canvas, float scrollOffset) {
		super.draw(canvas, scrollOffset);
		// 读取当前平移量
		float delta[] = new float[9];
		matrix.getValues(delta);

		// deltaX is how far earlier frames moved the matrix. Removing it in the same postTranslate
		// keeps shifts from accumulating: start x 100, speed 0.4, offset 500 gives x = 100 - 200 =
		// -100.
		float deltaX = delta[Matrix.MTRANS_X] - offsetX;

		// 消除累计偏移，回到初始位置后再按滚动距离平移, 只处理X
		matrix.postTranslate(-scrollOffset * speed * scale - deltaX, 0);

		canvas.drawBitmap(bitmap, matrix, paint);
	}
}
