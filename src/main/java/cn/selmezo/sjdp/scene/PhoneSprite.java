package cn.selmezo.sjdp.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * 手机精灵
 * 
 */
public class PhoneSprite extends ScrollSprite {
	protected Matrix phoneMatrix;

	// 四个手机图片
	protected Bitmap phoneBitmap1;
	protected Bitmap phoneBitmap2;

	protected Bitmap phoneBitmap3;
	protected Bitmap phoneBitmap4;

	// 动画监听器
	private AnimationListener listener;

	// 动画标志
	private boolean aniFlag = false;

	// 动画帧
	private int aniFrame = 0;

	/**
	 * 构造函数
	 * 
	 * @param bitmap1
	 * @param bitmap2
	 * @param bitmap3
	 * @param bitmap4
	 * @param bkMatrix
	 * @param ringMatrix
	 * @param speed
	 */
	public PhoneSprite(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3,
			Bitmap bitmap4, Matrix bkMatrix, Matrix ringMatrix, float speed) {
		// matrix holds the backing image and ringMatrix the three moving parts. Both must start at
		// the same X, since both get the X correction computed from matrix.
		super(bitmap1, bkMatrix, speed);

		this.phoneMatrix = ringMatrix;
		this.phoneBitmap1 = bitmap1;
		this.phoneBitmap2 = bitmap2;
		this.phoneBitmap3 = bitmap3;
		this.phoneBitmap4 = bitmap4;
	}

	/**
	 * 开始手机晃动动画
	 */
	public void startAnimation() {
		this.aniFrame = 0;
		this.aniFlag = true;
	}

	/**
	 * 绘制手机精灵
	 * 
	 * @param canvas
	 *            The Canvas to which this View is attached.
	 * @param scrollOffset
	 */
	@Override
	public void draw(Canvas canvas, float scrollOffset) {
		// 读取当前平移量

		float deltaArray[] = new float[9];

		matrix.getValues(deltaArray);

		float deltaX = deltaArray[Matrix.MTRANS_X] - offsetX;

		// 消除累计偏移，回到初始位置后再按滚动距离平移, 只处理X
		matrix.postTranslate(-scrollOffset * speed * scale - deltaX, 0);

		if (aniFlag == true) {
			// The Y steps are never undone: 40 down to 11 over 30 frames, then 10 for 10 frames,
			// so 865 px down in total. The parts stay there afterwards.
			phoneMatrix.postTranslate(-scrollOffset * speed * scale - deltaX,
					Math.max(40 - aniFrame, 10));

			aniFrame++;

			if (aniFrame >= 40) {
				aniFlag = false;

				// The listener runs once per animation, on the drawing thread.
				if (listener != null) {
					listener.onAnimationEnd();
				}
			}
		} else {
			phoneMatrix.postTranslate(-scrollOffset * speed * scale - deltaX, 0);
		}

		// This order puts phoneBitmap3 behind the backing image, with 4 and then 2 in front.
		canvas.drawBitmap(phoneBitmap3, phoneMatrix, paint);
		canvas.drawBitmap(phoneBitmap1, matrix, paint);
		canvas.drawBitmap(phoneBitmap4, phoneMatrix, paint);
		canvas.drawBitmap(phoneBitmap2, phoneMatrix, paint);
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(AnimationListener listener) {
		this.listener = listener;
	}
}
