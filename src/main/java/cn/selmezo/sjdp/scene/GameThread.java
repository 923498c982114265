/*
 * Render loop that runs until running is cleared. Each pass locks the surface canvas and has
 * GameView paint its layers from sky to phone. It then advances any fling by changing the view's
 * scrollOffset and flingSpeed, the same fields the UI thread's touch handler writes.
 */
package cn.selmezo.sjdp.scene;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class GameThread extends Thread {
	final GameView view;
	public boolean running;
	private SurfaceHolder holder; // Surface控制器

	public boolean flinging = false;

	/**
	 * 构造函数
	 * 
	 * @param gameView
	 * @param holder
	 */
	public GameThread(GameView gameView, SurfaceHolder holder) {
		super();
		this.view = gameView;
		this.holder = holder;
		running = true;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = null;
			try {
				synchronized (holder) {
					canvas = holder.lockCanvas();
					// 背景0：天空
					view.drawSky(canvas);

					// 背景1：云
					view.drawClouds(canvas);

					// 背景2，远景和中景
					view.drawFarCity(canvas);

					// 背景3，近景和公路
					view.drawScenes(canvas);

					// 背景4，车辆
					view.drawCars(canvas);

					// 文字
					view.drawTexts(canvas);

					// 电话
					view.drawPhone(canvas);

					// 处理惯性滚动
					if (flinging) {
						// A fling that would pass either end stops exactly at 0 or worldWidth.
						if (view.scrollOffset + view.flingSpeed > view.worldWidth) {
							view.scrollOffset = view.worldWidth;
							flinging = false;
						} else if (view.scrollOffset + view.flingSpeed < 0) {
							view.scrollOffset = 0;
							flinging = false;
						} else {
							view.scrollOffset = view.scrollOffset
									+ view.flingSpeed;
							// 速度逐渐衰减
							view.flingSpeed /= 1.1f;

							// Speed shrinks by 1.1 each frame (-40, -36.4, -33.1 …) and the fling
							// ends below one pixel per frame.
							if (Math.abs(view.flingSpeed) < 1.0) {
								view.flingSpeed = 0;
								flinging = false;
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// lockCanvas can return null, so only a canvas that was actually locked is posted.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
