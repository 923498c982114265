/*
 * Side-scrolling scene on a SurfaceView. buildScene places sprites along a world wider than the
 * screen. Touch turns drags and quick flicks into a scroll offset kept within [0, worldWidth], and
 * GameThread repaints every layer each frame from that offset. Layers with lower speed move less
 * per pixel of scroll, which gives parallax. At the far end, tapping the phone or pulling left 100
 * px starts the phone animation, and GameViewCallback relays its end to the OnGameEndListener.
 * Fields are package-visible so the render thread and the callback read them directly.
 */
package cn.selmezo.sjdp.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 游戏view
 * 
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Asks for RGB_565, two bytes per pixel, as the preferred decode config so the many large
	 * scene bitmaps use less memory.
	 */
	public static Bitmap loadBitmap(Resources res, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		// BitmapFactory.Options类中有个成员变量：inPurgeable,当其值为true时，像素将存储在
		// 本地地址空间(Native Memory)，对其进行回收不用等到Java中的GC。
		options.inPurgeable = true;
		// 允许bitmap引用输入数据，而不是复制一份
		options.inInputShareable = true;

		return BitmapFactory.decodeResource(res, resId, options);
	}

	private SurfaceHolder holder;
	// 游戏主循环
	private GameThread gameThread;
	// 世界宽度
	float worldWidth = 4000;
	// 屏幕宽度
	float screenWidth = 0;
	// 屏幕高度
	float screenHeight = 0;
	// 当前滚动到的距离
	float scrollOffset = 0;
	// ==============各个图层=================//
	// 天空
	Paint skyPaint = null;

	ScrollSprite cloudLayer1;
	ScrollSprite cloudLayer2;
	ScrollSprite roadLayer;

	SwitchingSprite signSprite;
	PhoneSprite phoneSprite;
	FadeSprite topTextSprite;

	// 云彩1的上边距
	final float cloudInset = 20;
	// 云彩1的左边距
	final float sceneSpacing = 40;
	// 文字和云彩2的边距
	final float textInset = 10;

	// 云彩2的缩放比例
	final float nearScale = 0.7f;

	// 云层滚动速度
	final float cloudSpeed = 0.1f;
	// 远景滚动速度
	final float sceneSpeed = 0.4f;
	// 中景滚动速度
	final float midScale = 0.7f;

	final float textFadeDistance = 50;
	final float textShift = 30;

	List farCityLayers = null;
	List midLayers = null;
	/**
	 * Raw lists drawn in insertion order. sceneLayers mixes ScrollSprite with the SwitchingSprite,
	 * so drawScenes iterates it as Sprite.
	 */
	List sceneLayers = null;
	List carLayers = null;
	List textLayers = null;

	/**
	 * Phone-sized rectangle centred on the screen. It is tested against the touch-down point only
	 * while scrollOffset is within 10 px of worldWidth.
	 */
	Rect phoneRect = null;

	// 游戏监听器
	OnGameEndListener onGameEndListener;

	// 触发惯性滚动的最长按下时间，毫秒
	long flingTimeout = 400;

	/**
	 * Set when a move that began on the phone at the world's end travels 5 px or more on either
	 * axis, so the release is not taken as a tap.
	 */
	boolean hasDragged = false;

	float touchStartX;
	float touchStartY;
	float lastTouchX;
	float lastTouchY;

	long touchDownTime;
	long touchUpTime;
	float flingSpeed;

	/**
	 * scrollOffset at touch-down. The left-pull ending needs the gesture to have started at the
	 * end, not just to have reached it.
	 */
	float touchStartOffset;

	/**
	 * Set by either ending gesture and never cleared here, after which onTouchEvent ignores all
	 * input.
	 */
	boolean gameOver = false;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public GameView(Context context) {
		super(context);
		initLayers();
	}

	private void initLayers() {
		holder = getHolder();
		holder.addCallback(this);
		// The thread is built here but started only in surfaceCreated, once the surface can be
		// locked.
		gameThread = new GameThread(this, holder);
		buildScene();
	}

	private void buildScene() {
		// Stretches the world on dense screens. Density 3 gives 4000 × 1.5 = 6000, and density 2
		// or less keeps 4000 because the factor is floored at 1. This must come first, since every
		// position below derives from worldWidth. buildScene is reached only from the constructor,
		// so the scaling is applied once.
		worldWidth *= Math.max(DisplayUtil.getDensity(getContext()) / 2, 1);
		
		// Sizes come from the default display, minus the status bar, not from the view. The
		// context must therefore be an Activity, or the cast throws.
		screenWidth = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getHeight()
				- DisplayUtil.getStatusBarHeight(getContext());
		Bitmap bitmap = null;
		Matrix matrix = null;

		scrollOffset = 0;

		// 实际总宽度等于世界宽度加上一个屏幕宽度
		// 这样方便计算各图层的重复数量
		float totalWidth = worldWidth + screenWidth;

		skyPaint = new Paint();
		// Vertical sky gradient from the top to the bottom of the usable height. drawSky fills the
		// whole screen with it.
		Shader mShader = new LinearGradient(0, 0, 0, screenHeight,
				new int[] { 0xFFCDE5FF, 0xFFF0FDFF }, // 背景渐变颜色
				null, Shader.TileMode.REPEAT);
		skyPaint.setShader(mShader);

		bitmap = loadBitmap(getResources(), R.drawable.cloud1);
		Bitmap cloud2 = loadBitmap(getResources(), R.drawable.cloud2);

		// 云彩1放在屏幕左上角
		matrix = new Matrix();
		matrix.setTranslate(sceneSpacing, cloudInset);

		Matrix matrix2 = new Matrix();
		matrix2.setScale(nearScale, nearScale);
		// The scale is set before the translate, so the translation is in plain screen pixels.
		// Sprite reads the 0.7 back as its scale, so this cloud scrolls at 0.1 × 0.7 = 0.07 px per
		// px.
		matrix2.postTranslate(screenWidth - bitmap.getWidth() * nearScale
				- textInset, screenWidth / 3);

		cloudLayer1 = new ScrollSprite(bitmap, matrix, cloudSpeed);
		cloudLayer2 = new ScrollSprite(cloud2, matrix2, cloudSpeed);

		Bitmap road1 = loadBitmap(getResources(), R.drawable.road1);
		Bitmap road2 = loadBitmap(getResources(), R.drawable.road2);

		// The road strip is road1 stacked on road2. Every ground-level sprite below is placed on
		// top of this height.
		float groundHeight = road1.getHeight() + road2.getHeight();

		// 生成公路层Bitmap
		Bitmap roadMapBitmap = Bitmap.createBitmap((int) totalWidth,
				(int) groundHeight, Bitmap.Config.RGB_565);
		// Rounds up. For example, totalWidth 4360 with 400 px tiles gives 10 full tiles plus 1 =
		// 11, so the strip is fully covered.
		int sections = (int) (totalWidth / road2.getWidth());
		if (totalWidth % road2.getWidth() != 0) {
			sections++;
		}

		// Tiles the road once into roadMapBitmap, so each frame draws one image instead of many
		// tiles.
		Canvas canvas = new Canvas(roadMapBitmap);
		for (int section = 0; section < sections; section++) {
			canvas.drawBitmap(road1, section * road1.getWidth(), 0, null);
			canvas.drawBitmap(road2, section * road2.getWidth(),
					road1.getHeight(), null);
		}

		matrix = new Matrix();
		matrix.setTranslate(0, screenHeight - groundHeight);

		// Speed 1 with scale 1 moves the road one pixel per pixel of scroll, exactly with the
		// finger.
		roadLayer = new ScrollSprite(roadMapBitmap, matrix, 1f);

		bitmap = loadBitmap(getResources(), R.drawable.far_city);

		// 计算重复几次
		int column = (int) (totalWidth / bitmap.getWidth());
		// Same rounding up as the road, so the repeated far-city images span the world plus one
		// screen.
		if ((totalWidth % bitmap.getWidth()) != 0) {
			column++;
		}

		farCityLayers = new ArrayList();
		// 循环之
		for (int i = 0; i < column; i++) {
			matrix = new Matrix();
			// 位置按照每个图片的宽度间隔排列
			matrix.setTranslate(i * bitmap.getWidth(), screenHeight
					- bitmap.getHeight() - groundHeight);

			// At sceneSpeed 0.4 the far city shifts 1600 px when scrollOffset is 4000.
			ScrollSprite sprite = new ScrollSprite(bitmap, matrix, sceneSpeed);
			farCityLayers.add(sprite);
		}

		// 三幅中景
		midLayers = new ArrayList();

		bitmap = loadBitmap(getResources(), R.drawable.mid_bg);

		for (int i = 0; i < 3; i++) {
			matrix = new Matrix();
			// Three mid-ground copies sit a third of the world apart. midScale (0.7) is passed as
			// the speed, so they drift slower than the road.
			matrix.setTranslate((worldWidth / 3) * i, screenHeight
					- bitmap.getHeight() - groundHeight);

			ScrollSprite sprite = new ScrollSprite(bitmap, matrix, midScale);
			midLayers.add(sprite);
		}

		sceneLayers = new ArrayList();

		// Scene slots are quarters of the world starting at the first: scene1, scene2 and scene3
		// land at 1000, 2000 and 3000 in a 4000 world.
		float left = 1;

		bitmap = loadBitmap(getResources(), R.drawable.scene1);
		matrix = new Matrix();
		matrix.setTranslate((worldWidth / 4) * left, screenHeight
				- groundHeight - bitmap.getHeight());

		ScrollSprite scene1 = new ScrollSprite(bitmap, matrix, 1f);
		sceneLayers.add(scene1);

		bitmap = loadBitmap(getResources(), R.drawable.scene2);
		matrix = new Matrix();
		matrix.setTranslate((worldWidth / 4) * (left + 1), screenHeight
				- groundHeight - bitmap.getHeight() + 5);

		ScrollSprite scene2 = new ScrollSprite(bitmap, matrix, 1f);
		sceneLayers.add(scene2);

		// 牌牌
		Bitmap pp1 = loadBitmap(getResources(), R.drawable.pp1);
		Bitmap pp2 = loadBitmap(getResources(), R.drawable.pp2);
		Bitmap pp3 = loadBitmap(getResources(), R.drawable.pp3);
		Bitmap pp4 = loadBitmap(getResources(), R.drawable.pp4);

		matrix = new Matrix();
		// The sign is placed in screen coordinates, centred on the ground. SwitchingSprite never
		// translates its matrix, so it stays in place while the scene scrolls and only swaps
		// frames.
		matrix.setTranslate(screenWidth / 2 - pp1.getWidth() / 2, screenHeight
				- groundHeight - pp1.getHeight());

		// Fading starts one screen before the end and lasts one screen width. frameWidth =
		// screenWidth and totalWidth = worldWidth also set where the frames switch.
		signSprite = new SwitchingSprite(pp1, pp2, pp3, pp4, matrix, worldWidth
				- screenWidth, screenWidth, worldWidth);

		sceneLayers.add(signSprite);

		bitmap = loadBitmap(getResources(), R.drawable.scene3);
		matrix = new Matrix();
		matrix.setTranslate((worldWidth / 4) * (left + 2), screenHeight
				- groundHeight - bitmap.getHeight() + 10);

		ScrollSprite scene3 = new ScrollSprite(bitmap, matrix, 1f);
		sceneLayers.add(scene3);

		carLayers = new ArrayList();

		// 公交车和出租车
		int cars[] = { R.drawable.car1, R.drawable.car2 };
		for (int c = 0; c < 2; c++) {
			bitmap = loadBitmap(getResources(), cars[c]);
			// 放置在马路上
			matrix = new Matrix();
			// Cars sit at 0.4 and 1.4 thirds of the world (about 533 and 1867 for 4000) and rest
			// on the middle of the road. Speed 0.8 makes them lag the road slightly.
			matrix.setTranslate((worldWidth / 3) * (c + 0.4f), screenHeight
					- groundHeight / 2 - bitmap.getHeight());

			ScrollSprite car1 = new ScrollSprite(bitmap, matrix, cloudSpeed * 8);
			carLayers.add(car1);
		}

		bitmap = loadBitmap(getResources(), R.drawable.txt_top);
		matrix = new Matrix();
		// 起始位置要偏右
		matrix.setTranslate(screenWidth - bitmap.getWidth() - 50,
				screenWidth / 4);

		// The top text drifts at cloud speed and fades over the last screen of scroll, like the
		// other texts.
		topTextSprite = new FadeSprite(bitmap, matrix, cloudSpeed, worldWidth
				- screenWidth, screenWidth, worldWidth);

		textLayers = new ArrayList();

		// 四段文字，沿世界宽度依次排列
		int texts[] = { R.drawable.txt1, R.drawable.txt2, R.drawable.txt3,
				R.drawable.txt4 };
		for (int t = 0; t < texts.length; t++) {
			bitmap = loadBitmap(getResources(), texts[t]);
			// 放置在天空中
			matrix = new Matrix();
			// The texts sit at quarter-world steps; the first is nudged 50 px right so it is not
			// flush with the left edge at x 0.
			if (t == 0) {
				matrix.setTranslate((worldWidth / 4) * t + 50, screenWidth / 4
						+ bitmap.getHeight() + textInset);
			} else {
				matrix.setTranslate((worldWidth / 4) * t, screenWidth / 4
						+ bitmap.getHeight() + textInset);
			}

			// Speed 1 locks the texts to the road. fadeStart = worldWidth - screenWidth makes them
			// vanish over the final screen.
			FadeSprite textSprite = new FadeSprite(bitmap, matrix, 1,
					worldWidth - screenWidth, screenWidth, worldWidth);
			textLayers.add(textSprite);
		}

		// 插入电话
		Bitmap phone1 = loadBitmap(getResources(), R.drawable.phone1);
		Bitmap phone2 = loadBitmap(getResources(), R.drawable.phone2);
		Bitmap phone3 = loadBitmap(getResources(), R.drawable.phone3);
		Bitmap phone4 = loadBitmap(getResources(), R.drawable.phone4);

		matrix = new Matrix();
		// At speed 1 the phone reaches screen x = screenWidth/2 - width/2, centred, exactly when
		// scrollOffset hits worldWidth.
		matrix.setTranslate(worldWidth + (screenWidth / 2 - phone1.getWidth()
				/ 2), screenHeight - groundHeight - phone1.getHeight());

		// A separate Matrix is needed because PhoneSprite moves both matrices each frame, and the
		// shake moves this one on its own.
		Matrix matrix2_ = new Matrix();
		matrix2_.setTranslate(worldWidth + (screenWidth / 2 - phone1.getWidth()
				/ 2), screenHeight - groundHeight - phone1.getHeight());
		phoneSprite = new PhoneSprite(phone1, phone2, phone3, phone4, matrix,
				matrix2_, 1);

		phoneRect = new Rect((int) (screenWidth / 2 - phone1.getWidth() / 2),
				(int) (screenHeight / 2 - phone1.getHeight() / 2),
				(int) (screenWidth / 2 + phone1.getWidth() / 2),
				(int) (screenHeight / 2 + phone1.getHeight() / 2));
		// Whatever OnGameEndListener is set when the animation ends gets notified, so the listener
		// may be set after construction.
		phoneSprite.setListener(new GameViewCallback(this));
	}

	/**
	 * Only signals the loop, which exits after its current frame; the thread is not joined.
	 */
	public void stopLoop() {
		gameThread.running = false;
	}

	protected void drawSky(Canvas canvas) {
		canvas.drawRect(0, 0, screenWidth, screenHeight, skyPaint);
	}

	protected void drawClouds(Canvas canvas) {
		cloudLayer1.draw(canvas, scrollOffset);
		cloudLayer2.draw(canvas, scrollOffset);
	}

	protected void drawFarCity(Canvas canvas) {
		for (Iterator iterator = farCityLayers.iterator(); iterator.hasNext();) {
			ScrollSprite sprite = (ScrollSprite) iterator.next();
			sprite.draw(canvas, scrollOffset);
		}

		for (Iterator iterator = midLayers.iterator(); iterator.hasNext();) {
			ScrollSprite sprite = (ScrollSprite) iterator.next();
			sprite.draw(canvas, scrollOffset);
		}
	}

	/**
	 * The road is drawn after the scene sprites, so it covers any part of them that extends into
	 * the ground strip.
	 */
	protected void drawScenes(Canvas canvas) {
		for (Iterator iterator = sceneLayers.iterator(); iterator.hasNext();) {
			Sprite sprite = (Sprite) iterator.next();
			sprite.draw(canvas, scrollOffset);
		}

		roadLayer.draw(canvas, scrollOffset);
	}

	protected void drawCars(Canvas canvas) {
		for (Iterator iterator = carLayers.iterator(); iterator.hasNext();) {
			ScrollSprite sprite = (ScrollSprite) iterator.next();
			sprite.draw(canvas, scrollOffset);
		}
	}

	protected void drawTexts(Canvas canvas) {
		topTextSprite.draw(canvas, scrollOffset);

		for (Iterator iterator = textLayers.iterator(); iterator.hasNext();) {
			FadeSprite sprite = (FadeSprite) iterator.next();
			sprite.draw(canvas, scrollOffset);
		}
	}

	protected void drawPhone(Canvas canvas) {
		phoneSprite.draw(canvas, scrollOffset);
	}

	public OnGameEndListener getOnGameEndListener() {
		return onGameEndListener;
	}

	/**
	 * 处理滚动事件
	 * 
	 * @param event
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!gameOver) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch halts any fling in progress.
				gameThread.flinging = false;
				hasDragged = false;

				// 处理按下
				touchStartX = event.getRawX();
				touchStartY = event.getRawY();

				lastTouchX = event.getRawX();
				lastTouchY = event.getRawY();

				touchStartOffset = scrollOffset;
				touchDownTime = System.currentTimeMillis();
				break;

			case MotionEvent.ACTION_MOVE:
				// Raw screen coordinates are used. Moving the finger left (rawX falling) gives a
				// positive deltaX and scrolls forward.
				float deltaX = -event.getRawX() + lastTouchX;
				float deltaY = -event.getRawY() + lastTouchY;

				// At the end, with the touch started on the phone, moves under 5 px on both axes
				// are dropped so a tap stays a tap. A larger move marks the gesture as a drag.
				if ((scrollOffset >= worldWidth - 10)
						&& phoneRect.contains((int) touchStartX,
								(int) touchStartY)) {
					// 到达终点且按在电话上
					if ((Math.abs(deltaX) < 5) && (Math.abs(deltaY) < 5)) {
						// 鼠标移动过少忽略
						break;
					}

					hasDragged = true;
				}

				// 可以拉动的范围是0到worldWidth
				if (scrollOffset + deltaX <= 0) {
					scrollOffset = 0;
				} else if (scrollOffset + deltaX >= worldWidth) {
					scrollOffset = worldWidth;
				} else {
					scrollOffset = scrollOffset + deltaX;
				}

				// These are skipped when a small move breaks out above, so jitter builds up until
				// it crosses the 5 px threshold.
				lastTouchX = event.getRawX();
				lastTouchY = event.getRawY();
				break;
			// Release order matters. The phone tap and the left pull are checked first and end
			// input for good, and only after them can a quick release become a fling.
			case MotionEvent.ACTION_UP:
				// 点击电话
				if ((scrollOffset >= worldWidth - 10)
						&& phoneRect.contains((int) touchStartX,
								(int) touchStartY) && !hasDragged) {
					phoneSprite.startAnimation();
					gameOver = true;
					break;
				}

				// 关键位置向左拉
				if ((touchStartOffset >= worldWidth - 10)
						&& ((touchStartX - event.getRawX()) >= 100)) {
					// Counts only if the touch began at the end and the finger moved at least 100
					// px left overall.
					phoneSprite.startAnimation();
					gameOver = true;
					break;
				}

				// 处理松开
				touchUpTime = System.currentTimeMillis();

				// 如果松开足够快，作为惯性滚动处理
				if ((touchUpTime - touchDownTime) <= flingTimeout) {
					// 初速度
					flingSpeed = (event.getRawX() - touchStartX)
							/ (touchUpTime - touchDownTime) * 20;

					// 方向相反
					flingSpeed = -flingSpeed;

					// 尝试惯性滚动
					gameThread.flinging = true;

					// Fling speed is the average finger speed in px per ms × 20, negated. A 200 px
					// rightward flick over 100 ms gives -40 px per frame, which GameThread then
					// decays.
					break;
				}
				break;
			}
		}
		// Always returns true so the view keeps getting the rest of each gesture, even after
		// gameOver.
		return true;
	}

	public void setOnGameEndListener(OnGameEndListener onGameEndListener) {
		this.onGameEndListener = onGameEndListener;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A thread can be started only once, so a fresh GameThread replaces one that has already
		// been started, even if its loop has not yet exited. running is set before start so the
		// loop is entered.
		if (gameThread.getState() != Thread.State.NEW) {
			gameThread = new GameThread(this, holder);
		}
		gameThread.running = true;
		gameThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only clears the flag, so the thread may still be mid-frame when this returns.
		gameThread.running = false;
	}
}
