/*
 * Implements a three-panel slide layout: a left panel and a right panel sit under a content panel.
 * A horizontal drag moves the content panel and scales it, moves and scales the side panel it
 * uncovers, and fades that side's black mask in step with the distance. On release, either the
 * fling speed or the distance dragged picks a target from 1 to 4. setCurrentView animates to that
 * target, and setFinalState then fixes the layout in one of three settled states (0 centre, 1 left
 * open, 2 right open). Interception and touch handling share downX, lastX, touchDownTime,
 * intercepting and dragging. onInterceptTouchEvent decides whether this layout takes the gesture,
 * and onTouchEvent feeds each move to onDragMove.
 */
package cn.selmezo.sjdp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.util.UserPreferences;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * 可以向左右分别滑动的View的布局<br>
 * 通过{@link #setCurrentView(int)}切换状态(1~4)，带动画<br>
 * 以及{@link #setFinalState(int)} 滑动完成后的状态(0 中间, 1 左侧, 2 右侧)<br>
 */
public class LeftRightSlideLayout extends RelativeLayout implements ViewSwitcher {

	/* **************************************************
	 * 三个主要容器
	 * ************************************************ */
	/** 最左边 **/
	protected RelativeLayout leftContainer;
	/** 内容 **/
	protected RelativeLayout contentContainer;
	/** 最右边 **/
	protected RelativeLayout rightContainer;

	/* **************************************************
	 * 实际载入View容器 ************************************************
	 */
	/** 左部分实际载入 **/
	protected RelativeLayout leftView;
	/** 侧边打开时覆盖在内容区上的点击遮罩 **/
	protected RelativeLayout contentView;
	/** 右部分实际载入 **/
	protected RelativeLayout rightView;
	/** 左侧遮罩 **/
	protected View leftMask;
	/** 右侧遮罩 **/
	protected View rightMask;

	/* **************************************************
	 * 屏幕相关 ************************************************
	 */
	/** 屏幕宽度 */
	protected float screenWidth = 0;
	/** 屏幕高度 */
	protected float screenHeight = 0;

	/* **************************************************
	 * 预设参数 ************************************************
	 */
	/** 左侧可见区域宽度 */
	protected float leftMarginPx = 0;
	/** 右侧可见区域宽度 */
	protected float rightMarginPx = 0;
	/** 左view的初始偏移量 */
	protected float leftTranslation = 0;
	/** 右view的初始偏移量 */
	protected float rightTranslation = 0;

	/** 每个时刻只能处于其中一个状态:左侧/右侧/主内容 */
	protected int currentView = 0;

	/**
	 * sideViews存放与内容容器滑动有联系的控件，存于HashMap里<br>
	 * 这样当其中一个View发生滑动时就能很方便地取到该View，并调用相应的操作<br>
	 * 注：目前仅支持水平滑动
	 */
	@SuppressLint("UseSparseArrays")
	protected HashMap sideViews = new HashMap();

	/* **************************************************
	 * 用户可改变参数,所有比率均为占屏幕宽度 ************************************************
	 */
	/**
	 * 内容区域侧边可见比率
	 */
	protected float marginRateDefault = 0.25f;
	/**
	 * 左侧边可见比率 <br>
	 * 注意:更改该比率需要调用 {@link #refreshLayout()}
	 */
	protected float leftMarginScreenRate = 0.25f;
	/**
	 * 右侧边可见比率 <br>
	 * 注意:更改该比率需要调用 {@link #refreshLayout()}
	 */
	protected float rightMarginScreenRate = 0.25f;
	/** 左侧内容缩放比率 <br> */
	protected float leftScale = 0.75f;
	/** 右侧内容缩放比率 <br> */
	protected float rightScale = 0.75f;

	/** 打开左侧时内容区缩放比率<br> */
	protected float contentScaleLeft = 0.75f;
	/** 打开右侧时内容区缩放比率<br> */
	protected float contentScaleRight = 0.75f;

	/** 拖动 {@link #leftView} 三个状态的临界值 <br> */
	protected float leftSnapRatio = 0.5f;
	/** 拖动 {@link #rightView} 三个状态的临界值 <br> */
	protected float rightSnapRatio = 0.5f;

	/** 拖动 {@link #leftView} 内容初始位置的参数 <br> */
	protected float leftDragFactor = 0.5f;
	/** 拖动 {@link #rightView} 内容初始位置的参数 <br> */
	protected float rightDragFactor = 0.5f;

	/** 动画的总时间 <br> */
	protected long animDuration = 300;

	/**
	 * 是否允许 {@link #leftView} 的滑动
	 */
	public boolean leftEnabled = true;
	/**
	 * 是否允许 {@link #rightView} 的滑动
	 */
	public boolean rightEnabled = true;
	/**
	 * 是否允许滑动操作
	 */
	protected boolean slideEnabled = true;
	/**
	 * 是否正在截获MotionEvents
	 */
	protected boolean intercepting = false;
	/**
	 * 本次触摸是否放弃拦截(竖直滑动或子控件可横向滑动)
	 */
	protected boolean dragging = false;
	/**
	 * 触发拖拽的边界值(px)
	 */
	protected int touchSlop = 5;
	/**
	 * 竖直方向拖拽的边界(px)
	 */
	protected int dragSlop = 5;
	/**
	 * 记录ACTION_DOWN时間
	 */
	protected long touchDownTime = 0L;

	/**
	 * 侧边view状态变化的监听器<br>
	 */
	private ItemActionListener sideViewListener;

	/** 用于侧滑动画的Set */
	protected AnimatorSet animatorSet = null;

	/** 最终的状态 */
	int animState = 0x0;

	/**
	 * Raw X at ACTION_DOWN. It is reset to the point where interception starts, so
	 * computeFlingState measures speed from the start of the drag rather than from the first
	 * touch.
	 */
	protected float downX;
	/**
	 * Raw Y at ACTION_DOWN. Only onInterceptTouchEvent reads it, to detect mostly vertical moves.
	 */
	protected float downY;
	/**
	 * Raw X of the previous handled move. onDragMove subtracts it to get each incremental dx.
	 */
	protected float lastX;

	/**
	 * Each constructor calls initViews right after super, so all containers, masks and transforms
	 * exist before any inflation or layout pass.
	 */
	public LeftRightSlideLayout(Context context) {
		super(context);
		initViews();
	}

	public LeftRightSlideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public LeftRightSlideLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Builds the fixed view tree and its starting transforms. This runs before the first layout,
	 * so getHeight and getWidth return 0 here. That is why screenHeight is used as a fallback for
	 * the pivots. Pivots are set again on each drag, animation and final state, once real sizes
	 * exist.
	 */
	private void initViews() {
		leftContainer = new RelativeLayout(getContext());
		leftView = new RelativeLayout(getContext());

		rightContainer = new RelativeLayout(getContext());
		rightView = new RelativeLayout(getContext());

		contentContainer = new RelativeLayout(getContext());
		contentView = new RelativeLayout(getContext());

		leftMask = new View(getContext());
		leftMask.setBackgroundColor(Color.BLACK);

		rightMask = new View(getContext());
		rightMask.setBackgroundColor(Color.BLACK);

		// 得到屏幕宽高
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

		/** 屏幕宽度 */
		screenWidth = wm.getDefaultDisplay().getWidth();
		/** 屏幕高度 */
		screenHeight = wm.getDefaultDisplay().getHeight();

		/* **************************************************
		 * 计算相关参数 ************************************************
		 */
		// 单位转换:从屏幕占用比例转成PX
		leftMarginPx = screenWidth * leftMarginScreenRate;
		// When UserPreferences.isLoggedIn() is false, the right visible rate becomes 0.
		// rightMarginPx is then 0, the right panel is the full screen width, and opening it slides
		// the content fully off to the left.
		if(! UserPreferences.isLoggedIn()){
			rightMarginScreenRate = 0;
		}
		rightMarginPx = screenWidth * rightMarginScreenRate;
		// Worked example with screenWidth 1080 and both rates 0.25: the margins are 270 px.
		// leftTranslation = (270 - 1080) * 0.5 = -405, so the closed left panel starts 405 px to
		// the left. rightTranslation = (1080 - 270) * 0.5 = 405. These are the closed-state
		// offsets that setFinalState(0) restores.
		leftTranslation = (leftMarginPx - screenWidth) * leftDragFactor;
		rightTranslation = (screenWidth - rightMarginPx) * rightDragFactor;

		// 添加三个主容器，填满次layout
		LayoutParams containerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Order of addition sets the drawing order: the content container is added last, so it
		// draws above both side containers, and only the uncovered part of a side panel shows.
		addView(leftContainer);
		addView(rightContainer);
		addView(contentContainer);
		leftContainer.setLayoutParams(containerLp);
		rightContainer.setLayoutParams(containerLp);
		contentContainer.setLayoutParams(containerLp);
		// 默认隐藏
		leftContainer.setVisibility(View.GONE);
		rightContainer.setVisibility(View.GONE);
		// 设置第一个scale的旋转支点
		ViewHelper.setPivotX(contentContainer, 0);
		// getHeight is still 0 at construction, so the vertical pivot falls back to half the
		// screen height.
		float deafultContentHeight = contentContainer.getHeight();
		if (deafultContentHeight == 0) {
			deafultContentHeight = screenHeight;
		}

		ViewHelper.setPivotY(contentContainer, deafultContentHeight / 2);

		// 往左侧添加有效载荷:实际View
		LayoutParams leftViewLp = new LayoutParams((int) (screenWidth - leftMarginPx), LayoutParams.MATCH_PARENT);
		leftViewLp.addRule(ALIGN_PARENT_LEFT);
		// Inside each side container, the panel is added before its mask, so the mask draws over
		// the panel. At alpha 1 it covers the panel fully in black, and it fades toward 0 as that
		// side opens.
		leftContainer.addView(leftView);
		leftView.setLayoutParams(leftViewLp);
		// 设置第二个scale的旋转支点
		ViewHelper.setTranslationX(leftView, leftTranslation);
		ViewHelper.setPivotX(leftView, 0);
		// getHeight is 0 at this point, so this pivot is 0 until a later drag or state change sets
		// it again after layout.
		ViewHelper.setPivotY(leftView, leftView.getHeight() / 2);

		// 第一次侧拉 0.75的大小
		ViewHelper.setScaleX(leftView, leftScale);
		ViewHelper.setScaleY(leftView, leftScale);

		leftContainer.addView(leftMask);
		leftMask.setLayoutParams(containerLp);
		ViewHelper.setAlpha(leftMask, 1.0f);

		// 往右侧添加有效载荷
		LayoutParams rightViewLp = new LayoutParams((int) (screenWidth - rightMarginPx), LayoutParams.MATCH_PARENT);
		rightViewLp.addRule(ALIGN_PARENT_RIGHT);
		rightContainer.addView(rightView);
		rightView.setLayoutParams(rightViewLp);
		// 设置第二个scale的旋转支点
		ViewHelper.setTranslationX(rightView, rightTranslation);
		// getWidth is 0 at construction, so the right-edge pivot only becomes correct once it is
		// set again after layout.
		ViewHelper.setPivotX(rightView, rightView.getWidth());
		float defaultRightViewHeight = rightView.getHeight();
		if (defaultRightViewHeight == 0) {
			defaultRightViewHeight = screenHeight;
		}
		ViewHelper.setPivotY(rightView, defaultRightViewHeight / 2);
		ViewHelper.setScaleX(rightView, rightScale);
		ViewHelper.setScaleY(rightView, rightScale);
		rightContainer.addView(rightMask);
		rightMask.setLayoutParams(containerLp);
		ViewHelper.setAlpha(rightMask, 1.0f);
		
		// mask点击
		contentView.setOnClickListener(new LeftRightSlideClickListener(this));

	}

	/**
	 * 当设置完{@link #leftView} {@link #rightView} 的外边距，
	 * 或者{@link #leftDragFactor} {@link #rightDragFactor}
	 * 等Translation设置之后，要调用此方法刷新布局
	 */
	public void refreshLayout() {

		// 单位转换:从屏幕占用比例转成PX
		leftMarginPx = screenWidth * leftMarginScreenRate;
		// Reads whatever the rate fields hold now; the logged-in check in initViews is not
		// repeated. A rate changed through the setters only takes effect here.
		rightMarginPx = screenWidth * rightMarginScreenRate;
		leftTranslation = (leftMarginPx - screenWidth) * leftDragFactor;
		rightTranslation = (screenWidth - rightMarginPx) * rightDragFactor;
		// Unlike the other pivot setups, this one has no screenHeight fallback, so it depends on
		// the content having been laid out.
		ViewHelper.setPivotY(contentContainer, contentContainer.getHeight() / 2);

		// 往左侧添加有效载荷:实际View
		LayoutParams leftViewLp = new LayoutParams((int) (screenWidth - leftMarginPx), LayoutParams.MATCH_PARENT);
		leftViewLp.addRule(ALIGN_PARENT_LEFT);
		leftView.setLayoutParams(leftViewLp);

		ViewHelper.setTranslationX(leftView, leftTranslation);
		ViewHelper.setPivotX(leftView, 0);
		ViewHelper.setPivotY(leftView, leftView.getHeight() / 2);

		// 第一次侧拉 0.75的大小
		ViewHelper.setScaleX(leftView, leftScale);
		ViewHelper.setScaleY(leftView, leftScale);

		// 往右侧添加有效载荷
		LayoutParams rightViewLp = new LayoutParams((int) (screenWidth - rightMarginPx), LayoutParams.MATCH_PARENT);
		rightViewLp.addRule(ALIGN_PARENT_RIGHT);
		rightView.setLayoutParams(rightViewLp);

		// 设置第二个scale的旋转支点
		ViewHelper.setTranslationX(rightView, rightTranslation);
		ViewHelper.setPivotX(rightView, rightView.getWidth());
		ViewHelper.setPivotY(rightView, rightView.getHeight() / 2);
		ViewHelper.setScaleX(rightView, rightScale);
		ViewHelper.setScaleY(rightView, rightScale);

		// Ends by forcing the centred state, which resets every translation, scale and mask alpha
		// to the newly computed closed values and removes the click overlay.
		setFinalState(0);
	}

	/**
	 * 拖动内容区向右移动
	 * 
	 * @param dx
	 *            x的位移量(相比之前)
	 */
	protected void dragContentRight(float dx) {
		// Only acts when the left side is enabled. It shows the left container and hides the right
		// one, so only the side being uncovered is drawn under the content.
		if (leftEnabled) {
			if (leftContainer.getVisibility() != View.VISIBLE) {
				leftContainer.setVisibility(View.VISIBLE);
			}
			if (rightContainer.getVisibility() != View.GONE) {
				rightContainer.setVisibility(View.GONE);
			}
			float contentTranslationX = ViewHelper.getTranslationX(contentContainer);

			contentTranslationX += dx;
			// 这边的动画不做3d效果只2d
			if (contentTranslationX >= 0 && Math.abs(contentTranslationX) <= (screenWidth - leftMarginPx)) {
				// Progress p = translation / open width drives every value. With 1080/270 and
				// translation 405, p = 0.5. The left panel moves to 405 * 0.5 - 405 = -202.5 and
				// scales to 0.75 + 0.5 * 0.25 = 0.875. The content scales to 1 - 0.5 * 0.25 =
				// 0.875, and the mask alpha becomes 0.5.
				ViewHelper.setTranslationX(leftView, (contentTranslationX * leftDragFactor) + leftTranslation);

				ViewHelper.setPivotX(leftView, 0);
				ViewHelper.setPivotY(leftView, leftView.getHeight() / 2);

				float leftScale2 = (float) (leftScale + Math.abs(contentTranslationX / ((screenWidth - leftMarginPx)))
						* (1 - leftScale));
				ViewHelper.setScaleX(leftView, leftScale2);
				ViewHelper.setScaleY(leftView, leftScale2);

				ViewHelper.setTranslationX(contentContainer, contentTranslationX);
				// 设置第一个scale的旋转支点
				ViewHelper.setPivotX(contentContainer, 0);
				float contentHeight = contentContainer.getHeight();
				if (contentHeight == 0) {
					contentHeight = screenHeight;
				}
				ViewHelper.setPivotY(contentContainer, contentHeight / 2);
				// The content shrinks by (1 - leftScale) over the drag, so at full open it reaches
				// leftScale. setFinalState(1) applies contentScaleLeft, and both default to 0.75.
				float contentScale = (float) (1 - Math.abs(contentTranslationX / ((screenWidth - leftMarginPx)))
						* (1 - leftScale));
				ViewHelper.setScaleX(contentContainer, contentScale);
				ViewHelper.setScaleY(contentContainer, contentScale);
				
				float alpha = 1 - (float) Math.abs(contentTranslationX)/(screenWidth - leftMarginPx);
				ViewHelper.setAlpha(leftMask, alpha);
			}
		}
	}

	/**
	 * 拖动内容区向左移动
	 * 
	 * @param dx
	 *            x的位移量(相比之前)
	 */
	protected void dragContentLeft(float dx) {
		// Mirror of dragContentRight for negative translations. It runs only when the right side
		// is enabled, shows the right container and hides the left one.
		if (rightEnabled) {
			if (rightContainer.getVisibility() != View.VISIBLE) {
				rightContainer.setVisibility(View.VISIBLE);
			}
			if (leftContainer.getVisibility() != View.GONE) {
				leftContainer.setVisibility(View.GONE);
			}
			float contentTranslationX = ViewHelper.getTranslationX(contentContainer);

			contentTranslationX += dx;
			// 这边的动画不做3d效果只2d
			if (contentTranslationX <= 0 && Math.abs(contentTranslationX) <= (screenWidth - rightMarginPx)) {

				// The right panel moves by half of the content translation. Example: with
				// rightTranslation 405 and content at -405, the panel sits at 202.5.
				ViewHelper.setTranslationX(rightView, rightTranslation + contentTranslationX / 2);

				ViewHelper.setPivotX(rightView, rightView.getWidth());
				ViewHelper.setPivotY(leftView, leftView.getHeight() / 2);

				// Same progress formula as the left side. A translation of -405 out of 810 gives
				// scale 0.875 for the right panel and for the content, and a mask alpha of 0.5.
				float rightScale2 = (float) (rightScale + Math.abs(contentTranslationX / ((screenWidth - rightMarginPx)))
						* (1 - rightScale));
				ViewHelper.setScaleX(rightView, rightScale2);
				ViewHelper.setScaleY(rightView, rightScale2);

				ViewHelper.setTranslationX(contentContainer, contentTranslationX);
				// 设置第一个scale的旋转支点
				ViewHelper.setPivotX(contentContainer, contentContainer.getWidth());
				float contentHeight = contentContainer.getHeight();
				if (contentHeight == 0) {
					contentHeight = screenHeight;
				}
				ViewHelper.setPivotY(contentContainer, contentHeight / 2);
				float contentScale = (float) (1 - Math.abs(contentTranslationX / ((screenWidth - rightMarginPx)))
						* (1 - rightScale));
				ViewHelper.setScaleX(contentContainer, contentScale);
				ViewHelper.setScaleY(contentContainer, contentScale);
				
				float alpha = 1 - (float) Math.abs(contentTranslationX)/(screenWidth - rightMarginPx);
				ViewHelper.setAlpha(rightMask, alpha);
			}
		}
	}

	/**
	 * 以动画切换到目标状态，动画结束后进入对应的最终状态<br>
	 * 
	 * @param desState
	 *            目标状态: 1 打开左侧, 2 左侧回中央, 3 打开右侧, 4 右侧回中央
	 */
	@Override
	public void setCurrentView(int desState) {

		// Every target starts at 0. A desState outside 1 to 4 keeps duration at 0, so no animators
		// are built and the previous animState is applied directly.
		float translateTo = 0;
		float contentPivotX = 0;
		float scaleXTo = 0;
		float sideTranslateTo = 0;
		float sidePivotX = 0;
		float sideScaleTo = 0;
		float maskAlphaTo = 0;

		RelativeLayout animView = null;
		View animMask = null;

		long duration = 0;

		switch (desState) {
		case 1:// 左入
			// animState holds the settled state (0, 1 or 2) that matches the animated target. It
			// is what the else branch applies, and it is the value stored on the layout that is
			// handed to the animator listener.
			animState = 1;
			leftContainer.setVisibility(View.VISIBLE);
			rightContainer.setVisibility(View.GONE);

			// The duration scales with the distance left to travel. Example with open width 810
			// and content at 405: |810 - 405| / 810 * 300 = 150 ms. From 0 the full 300 ms is
			// used.
			duration = (long) (Math.abs(((screenWidth - leftMarginPx) - ViewHelper.getTranslationX(contentContainer))
					/ (screenWidth - leftMarginPx) * animDuration));
			translateTo = screenWidth - leftMarginPx;
			contentPivotX = 0;
			scaleXTo = contentScaleLeft;

			animView = leftView;
			sideTranslateTo = 0;
			sidePivotX = 0;
			sideScaleTo = 1;
			animMask = leftMask;
			maskAlphaTo = 0f;
			break;
		case 2:// 左侧回中央
			animState = 0;

			// The return duration is proportional to how far the content currently is from 0. From
			// 810 it is 300 ms, from 81 it is 30 ms.
			duration = (long) (Math.abs(ViewHelper.getTranslationX(contentContainer) / (screenWidth - leftMarginPx) * animDuration));
			translateTo = 0;
			contentPivotX = 0;
			scaleXTo = 1;

			animView = leftView;
			sideTranslateTo = leftTranslation;
			sidePivotX = 0;
			sideScaleTo = leftScale;
			animMask = leftMask;
			maskAlphaTo = 1f;
			break;
		case 3:// 右入
			animState = 2;
			leftContainer.setVisibility(View.GONE);
			rightContainer.setVisibility(View.VISIBLE);

			// Numerator and denominator are both negative offsets, so the ratio is the remaining
			// fraction. From 0, with rightMarginPx 270: |-810 / -810| * 300 = 300 ms.
			duration = (long) (Math.abs(((rightMarginPx - screenWidth) - ViewHelper.getTranslationX(contentContainer))
					/ (rightMarginPx - screenWidth) * animDuration));
			translateTo = rightMarginPx - screenWidth;
			contentPivotX = contentContainer.getWidth();
			scaleXTo = contentScaleRight;

			animView = rightView;
			sideTranslateTo = 0;
			sidePivotX = animView.getWidth();
			sideScaleTo = 1;
			animMask = rightMask;
			maskAlphaTo = 0f;
			break;
		case 4:// 右侧回中央
			animState = 0;
			duration = (long) (Math.abs(ViewHelper.getTranslationX(contentContainer) / (rightMarginPx - screenWidth) * animDuration));
			translateTo = 0;
			contentPivotX = contentContainer.getWidth();
			scaleXTo = 1;

			animView = rightView;
			sideTranslateTo = rightTranslation;
			sidePivotX = animView.getWidth();
			sideScaleTo = rightScale;
			animMask = rightMask;
			maskAlphaTo = 1f;
			break;
		default:
			break;
		}

		// When 10 ms or less is left, the animation is skipped and the final state is applied at
		// once. Durations from 11 to 99 ms are raised to 100 ms, so a short trip still shows
		// movement.
		if (duration > 10) {
			if (duration < 100) {
				duration = 100;
			}
			// A new set is built on each call. The listener receives this layout, and the settled
			// state for the target is already stored in animState.
			animatorSet = new AnimatorSet();
			animatorSet.addListener(new LeftRightSlideAnimatorListener(this));
			// contentContainer X轴平移
			ObjectAnimator sideAnimator = ObjectAnimator.ofFloat(contentContainer, "translationX",
					new float[] { ViewHelper.getTranslationX(contentContainer), translateTo });
			sideAnimator.setDuration(duration);

			// contentContainer 缩放
			ViewHelper.setPivotX(contentContainer, contentPivotX);
			float defaultContentPivotYTo = contentContainer.getHeight();
			if (defaultContentPivotYTo == 0) {
				defaultContentPivotYTo = screenHeight;
			}
			ViewHelper.setPivotY(contentContainer, defaultContentPivotYTo / 2);

			ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentContainer, "scaleX", new float[] {
					ViewHelper.getScaleX(contentContainer), scaleXTo });
			scaleXAnimator.setDuration(duration);

			ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentContainer, "scaleY", new float[] {
					ViewHelper.getScaleY(contentContainer), scaleXTo });
			scaleYAnimator.setDuration(duration);

			// 接受动画的view的X轴平移
			ObjectAnimator sideTransaterX = ObjectAnimator.ofFloat(animView, "translationX", new float[] {
					ViewHelper.getTranslationX(animView), sideTranslateTo });
			sideTransaterX.setDuration(duration);
			// 接受动画的view的Pivot缩放
			ViewHelper.setPivotX(animView, sidePivotX);
			ViewHelper.setPivotY(animView, animView.getHeight() / 2);

			ObjectAnimator sideScaleXAnimator = ObjectAnimator.ofFloat(animView, "scaleX", new float[] {
					ViewHelper.getScaleX(animView), sideScaleTo });
			sideScaleXAnimator.setDuration(duration);

			ObjectAnimator sideScaleYAnimator = ObjectAnimator.ofFloat(animView, "scaleY", new float[] {
					ViewHelper.getScaleY(animView), sideScaleTo });
			sideScaleYAnimator.setDuration(duration);

			// mask淡出淡入
			ObjectAnimator maskAlpha = ObjectAnimator.ofFloat(animMask, "alpha", new float[] {
					ViewHelper.getAlpha(animMask), maskAlphaTo });
			maskAlpha.setDuration(duration);

			// All seven animators start together and share one duration: content translation and
			// scale, side panel translation and scale, and mask alpha. The decelerate interpolator
			// applies to the whole set.
			animatorSet.play(sideAnimator).with(scaleXAnimator).with(scaleYAnimator).with(sideTransaterX)
					.with(sideScaleXAnimator).with(sideScaleYAnimator).with(maskAlpha);
			animatorSet.setInterpolator(new DecelerateInterpolator(0.6f));
			animatorSet.start();
		} else {
			setFinalState(animState);
		}
	}

	/**
	 * Replaces everything inside the content container. That includes the click overlay if a side
	 * is open; the overlay is added again only when setFinalState(1) or (2) runs.
	 */
	public void setContent(View view) {
		contentContainer.removeAllViews();
		contentContainer.addView(view);
	}

	/**
	 * 添加手势左滑右滑，的监听事件<br>
	 * 调用该方法可将该Ui对应的Slideable对象存放到 {@link #sideViews} 中<br>
	 * 注意：监听的Key值是Slideable的hashCode，所以同一个Slideable不能同时放入多个HashMap中
	 * 
	 * @param slideable
	 */
	@Override
	@SuppressLint("UseSparseArrays")
	public void setSlideable(Slideable slideable) {
		// The map is keyed by hashCode, so a second object with an equal hash replaces the first.
		// Only values that are Views are hit-tested during interception.
		if (sideViews == null) {
			sideViews = new HashMap();
		}
		sideViews.put(slideable.hashCode(), slideable);
	}

	/**
	 * 判断是否触发自由滑动
	 * 
	 * @return
	 */
	protected int computeFlingState(MotionEvent event) {
		// Returns 0 when the gesture was slower than a fling. It is only called on release, and
		// its result takes priority over computeSnapState.
		int desState = 0;
		// 用时
		long downTime = System.currentTimeMillis() - touchDownTime;
		// A fling needs the release within 300 ms of touchDownTime, and a speed above 0.5 px/ms
		// measured from downX. Example: 200 px in 250 ms is 0.8, which counts. Content exactly at
		// 0 never produces a fling target.
		if (downTime <= 300) {
			// 滑动速度
			float speed = (event.getRawX() - downX) / downTime;
			// 用这速度判断是否在滑动
			if (Math.abs(speed) > 0.5) {
				// 内容区在左边
				if (ViewHelper.getTranslationX(contentContainer) < 0) {
					// 右滑回中央, 左滑打开右侧
					if (speed > 0) {
						desState = 4;
					} else {
						desState = 3;
					}
				} else if (ViewHelper.getTranslationX(contentContainer) > 0) {
					// 内容区在右边: 右滑打开左侧, 左滑回中央
					if (speed > 0) {
						desState = 1;
					} else {
						desState = 2;
					}
				}
			}
		}
		return desState;
	}

	/***
	 * 
	 * 判断是否触发拖拽翻页
	 * 
	 * @return 3 中间拖到左边, 打开右侧 <br>
	 *         4 右侧回到中间 <br>
	 *         1 中间拖到右边, 打开左侧 <br>
	 *         2 左侧回到中间<br>
	 *         0 没有变化
	 */
	protected int computeSnapState() {

		// Example with width 1080, margin 270 and ratio 0.5: the threshold is 405. A content
		// translation of -500 opens the right side (3), and -300 returns to centre (4). A disabled
		// side, or a translation of 0, gives 0.
		int desState = 0;
		float leftX = ViewHelper.getTranslationX(contentContainer);
		if (rightEnabled && leftX < 0) {// 拖拽中间到最左边
			if (Math.abs(leftX) >= ((screenWidth - rightMarginPx) * rightSnapRatio)) {
				desState = 3;
			} else {
				desState = 4;
			}
		} else if (leftEnabled && leftX > 0) {// 拖拽中间到最右边
			if (Math.abs(leftX) >= ((screenWidth - leftMarginPx) * leftSnapRatio)) {
				desState = 1;
			} else {
				desState = 2;
			}
		}
		return desState;
	}

	/**
	 * 释放状态时触发自由拖拽
	 * 
	 * @param event
	 */
	protected void onDragRelease(MotionEvent event) {
		// Priority is fling first, then snap distance, and if neither applies the layout settles
		// at the centre without animation.
		int flingDesState = computeFlingState(event);
		if (flingDesState != 0) {
			setCurrentView(flingDesState);
		} else {
			int snapDesState = computeSnapState();
			if (snapDesState != 0) {
				setCurrentView(snapDesState);
			} else {
				setFinalState(0);
			}
		}
	}

	/**
	 * 拖拽时触发
	 * 
	 * @param event
	 */
	protected void onDragMove(MotionEvent event) {
		// The side being dragged comes from the current content translation. At exactly 0 the sign
		// of dx picks it, and a dx of 0 at 0 does nothing.
		float dx = event.getRawX() - lastX;
		if ((ViewHelper.getTranslationX(contentContainer) == 0 && dx > 0)
				|| ViewHelper.getTranslationX(contentContainer) > 0) {
			dragContentRight(dx);
		} else if ((ViewHelper.getTranslationX(contentContainer) == 0 && dx < 0)
				|| ViewHelper.getTranslationX(contentContainer) < 0) {
			dragContentLeft(dx);
		}
	}

	/**
	 * 是否允许滑动
	 * 
	 * @return
	 */
	protected boolean isSlideEnabled() {
		// Read at the start of both touch handlers. When false, neither handler changes state, and
		// onTouchEvent still consumes the events.
		return slideEnabled;
	}

	/**
	 * Decides whether to take over the gesture from the children. Once intercepting is set, later
	 * moves return true immediately. A gesture is given up (dragging) when it is mostly vertical,
	 * when it heads toward a disabled side while centred, or when it starts over a registered
	 * Slideable view that reports it can scroll that way.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		if (isSlideEnabled()) {
			float x = ev.getRawX();
			float y = ev.getRawY();
			int action = ev.getActionMasked();
			if (action == MotionEvent.ACTION_MOVE && intercepting) {
				return true;
			}

			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				touchDownTime = System.currentTimeMillis();
				intercepting = false;
				dragging = false;
				downX = x;
				downY = y;
				break;
			case MotionEvent.ACTION_UP:
				intercepting = false;
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float offsetX = x - downX;
				float offsetY = y - downY;
				float absOffsetY = Math.abs(offsetY);
				// Vertical test: |dy| must exceed dragSlop and be larger than half of |dx|.
				// Example: dx 8 and dy 6 give up the gesture. dragging stays true until the next
				// down or up, so later moves in the same gesture never start a slide.
				if (absOffsetY > dragSlop && Math.abs(absOffsetY) > (Math.abs(offsetX) * 0.5f)) {
					dragging = true;
				}
				if (!rightEnabled && offsetX < -touchSlop && currentView == 0) {
					dragging = true;
				}
				if (!leftEnabled && offsetX > touchSlop && currentView == 0) {
					dragging = true;
				}
				// 尝试初始化sideUi
				if (!dragging && Math.abs(offsetX) > touchSlop) {
					// 如果拖拽初始位置在其中一个可横向滑动的view内了就跳过
					// 0 表示向右拖动, 1 表示向左拖动
					int offsetSideState = offsetX > 0 ? 0 : 1;
					if (sideViews != null) {
						Collection values = sideViews.values();
						Iterator it = values.iterator();
						while (it.hasNext()) {
							Object sideUi = it.next();
							if (sideUi instanceof View) {
								View sideView = (View) sideUi;
								Rect rect = new Rect();
								sideView.getGlobalVisibleRect(rect);
								// The hit test uses raw screen coordinates against the view's
								// global visible rect. canScroll gets 0 for a rightward drag and 1
								// for a leftward drag. A match returns false and leaves the
								// gesture to that view.
								if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())
										&& ((Slideable) sideUi).canScroll(offsetSideState)) {
									dragging = true;
									return result;
								}
							}
						}
					}

					// downX and lastX are reset to the current point, so the first drag delta
					// starts at the threshold crossing and the content does not jump by the slop
					// distance.
					intercepting = true;
					lastX = x;
					downX = x;
					/*
					 * 最开始判断交给本控件，如果到一定程度禁止父控件拦截
					 */
					ViewParent parent = getParent();
					if (parent != null) {
						// Stops ancestors from taking the rest of this gesture once this layout
						// has claimed it.
						parent.requestDisallowInterceptTouchEvent(true);
					}
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					// The soft keyboard is hidden as soon as a horizontal slide starts.
					imm.hideSoftInputFromWindow(getWindowToken(), 0);
				}
				break;
			default:
				break;
			}
		}
		result = intercepting;
		return result;
	}

	/**
	 * Always returns true, so this layout keeps receiving the gesture after the down event. Moves
	 * are applied one by one, and the release picks the target state.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isSlideEnabled()) {
			float x = event.getRawX();
			float y = event.getRawY();
			int action = event.getActionMasked();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				touchDownTime = System.currentTimeMillis();
				downX = x;
				lastX = x;
				downY = y;
				break;
			case MotionEvent.ACTION_UP:
				onDragRelease(event);
				break;
			case MotionEvent.ACTION_MOVE:
				onDragMove(event);
				// lastX is updated after onDragMove, because onDragMove needs the previous
				// position to compute dx.
				lastX = x;
				break;
			default:
				break;
			}
		}
		return true;
	}

	/**
	 * LeftRight-内容区滑动结束时的view的切换<br>
	 * 由于切换完成后，不需要动画，可以直接进入所需要的最终状态<br>
	 * 
	 * @param desState
	 *            目标状态: 0 中间, 1 左侧, 2 右侧
	 */
	public void setFinalState(int desState) {
		// currentView changes only here. During an animation, getCurrentView still reports the
		// state from before it started.
		currentView = desState;
		float contentPivitY = contentContainer.getHeight();

		switch (desState) {
		case 1:// 左入
			leftContainer.setVisibility(View.VISIBLE);
			rightContainer.setVisibility(View.GONE);
			// 设置第一个scale的旋转支点
			ViewHelper.setTranslationX(contentContainer, screenWidth - leftMarginPx);
			ViewHelper.setPivotX(contentContainer, 0);
			if (contentPivitY == 0) {
				contentPivitY = screenHeight;
			}
			ViewHelper.setPivotY(contentContainer, contentPivitY / 2);
			ViewHelper.setScaleX(contentContainer, contentScaleLeft);
			ViewHelper.setScaleY(contentContainer, contentScaleLeft);

			// 第一个view的变换设置
			ViewHelper.setTranslationX(leftView, 0);
			ViewHelper.setPivotX(leftView, 0);
			ViewHelper.setPivotY(leftView, leftView.getHeight() / 2);
			ViewHelper.setScaleX(leftView, 1);
			ViewHelper.setScaleY(leftView, 1);
			ViewHelper.setAlpha(leftMask, 0);
			// 第二个view的变换设置
			ViewHelper.setTranslationX(rightView, rightTranslation);
			ViewHelper.setPivotX(rightView, rightView.getWidth());
			ViewHelper.setPivotY(rightView, rightView.getHeight() / 2);
			ViewHelper.setScaleX(rightView, rightScale);
			ViewHelper.setScaleY(rightView, rightScale);
			ViewHelper.setAlpha(rightMask, 1);

			// 在内容区上添加点击遮罩
			if (contentView.getParent() == null) {
				// Adds the click overlay only when it has no parent, so repeated calls do not add
				// it twice. addView gives it default layout params, which are then stretched to
				// fill the content.
				contentContainer.addView(contentView);
				contentView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
				contentView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
			}

			if (sideViewListener != null) {
				// A settled left-open state calls onItemReleased with the left panel, and a
				// settled right-open state calls onItemPressed with the right panel.
				sideViewListener.onItemReleased(leftView);
			}

			break;
		case 0:// 回至中间
			leftContainer.setVisibility(View.GONE);
			rightContainer.setVisibility(View.GONE);
			// 设置第一个scale的旋转支点
			ViewHelper.setTranslationX(contentContainer, 0);
			ViewHelper.setScaleX(contentContainer, 1);
			ViewHelper.setScaleY(contentContainer, 1);
			// 第一个view的变换设置
			ViewHelper.setTranslationX(leftView, leftTranslation);
			ViewHelper.setPivotX(leftView, 0);
			ViewHelper.setPivotY(leftView, leftView.getHeight() / 2);
			ViewHelper.setScaleX(leftView, leftScale);
			ViewHelper.setScaleY(leftView, leftScale);
			ViewHelper.setAlpha(leftMask, 1);
			// 第二个view的变换设置
			ViewHelper.setTranslationX(rightView, rightTranslation);
			ViewHelper.setPivotX(rightView, rightView.getWidth());
			ViewHelper.setPivotY(rightView, rightView.getHeight() / 2);
			ViewHelper.setScaleX(rightView, rightScale);
			ViewHelper.setScaleY(rightView, rightScale);
			ViewHelper.setAlpha(rightMask, 1);

			// 移除内容区上的点击遮罩
			contentContainer.removeView(contentView);
			if (sideViewListener != null) {
				sideViewListener.onItemCancelled(contentContainer);
			}

			break;
		case 2:// 右入
			leftContainer.setVisibility(View.GONE);
			rightContainer.setVisibility(View.VISIBLE);
			// 设置第一个scale的旋转支点
			ViewHelper.setTranslationX(contentContainer, rightMarginPx - screenWidth);
			ViewHelper.setPivotX(contentContainer, contentContainer.getWidth());
			if (contentPivitY == 0) {
				contentPivitY = screenHeight;
			}
			ViewHelper.setPivotY(contentContainer, contentPivitY / 2);

			ViewHelper.setScaleX(contentContainer, contentScaleRight);
			ViewHelper.setScaleY(contentContainer, contentScaleRight);

			// 第一个view的变换设置
			ViewHelper.setTranslationX(leftView, leftTranslation);
			ViewHelper.setPivotX(leftView, 0);
			ViewHelper.setPivotY(leftView, leftView.getHeight() / 2);
			ViewHelper.setScaleX(leftView, leftScale);
			ViewHelper.setScaleY(leftView, leftScale);
			ViewHelper.setAlpha(leftMask, 1);
			// 第二个view的变换设置
			ViewHelper.setTranslationX(rightView, 0);
			ViewHelper.setPivotX(rightView, rightView.getWidth());
			ViewHelper.setPivotY(rightView, rightView.getHeight() / 2);
			ViewHelper.setScaleX(rightView, 1);
			ViewHelper.setScaleY(rightView, 1);
			ViewHelper.setAlpha(rightMask, 0);

			// 在内容区上添加点击遮罩
			if (contentView.getParent() == null) {
				contentContainer.addView(contentView);
				contentView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
				contentView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
			}
			if (sideViewListener != null) {
				sideViewListener.onItemPressed(rightView);
			}

			break;
		default:
			break;
		}
		// The keyboard is hidden on every call, including an unknown desState that changes nothing
		// else.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	public float getLeftMarginScreenRate() {
		return leftMarginScreenRate;
	}

	public RelativeLayout getLeftView() {
		return leftView;
	}

	public ItemActionListener getOnSideViewChangedListener() {
		return sideViewListener;
	}

	public float getRightMarginScreenRate() {
		return rightMarginScreenRate;
	}

	public RelativeLayout getRightView() {
		return rightView;
	}


	/**
	 * 当前状态<br>
	 * 0 显示contentView<br>
	 * 1 显示出左侧view，向右触摸滑动触发 <br>
	 * 2 显示出右侧view，向左触摸滑动触发 <br>
	 * 左右侧view显示都有一定的百分比 由leftMarginScreenRate/rightMarginScreenRate设置<br>
	 * 
	 * @return
	 */
	@Override
	public int getCurrentView() {
		// Values are 0, 1 or 2, as set by setFinalState, unlike the 1 to 4 targets that
		// setCurrentView takes.
		return currentView;
	}

	/**
	 * 设置 最左侧view 占用的空隙比例<br>
	 * 
	 * @param leftMarginScreenRate
	 */
	public void setLeftMarginScreenRate(float leftMarginScreenRate) {
		this.leftMarginScreenRate = leftMarginScreenRate;
	}

	/**
	 * 设置左侧view
	 * 
	 * @param leftView
	 */
	public void setLeftView(RelativeLayout leftView) {
		// The old view is replaced inside leftContainer, below the mask. Later
		// transforms and setLeftContent act on the new reference.
		leftContainer.removeView(this.leftView);
		leftContainer.addView(leftView, 0, this.leftView.getLayoutParams());
		this.leftView = leftView;
	}

	public void setLeftContent(View view) {
		leftView.removeAllViews();
		leftView.addView(view);
	}

	/**
	 * 设置左右view的状态变化监听器
	 * 
	 * @param sideViewListener
	 */
	public void setOnSideViewChangedListener(ItemActionListener sideViewListener) {
		this.sideViewListener = sideViewListener;
	}

	/**
	 * 设置右侧view 可见占比<br>
	 * 
	 * @param rightMarginScreenRate
	 */
	public void setRightMarginScreenRate(float rightMarginScreenRate) {
		// Only stores the rate. It can restore a non-zero right rate after initViews set it to 0,
		// but that takes effect only after refreshLayout.
		this.rightMarginScreenRate = rightMarginScreenRate;
	}

	/**
	 * 设置右侧view
	 * 
	 * @param rightView
	 */
	public void setRightView(RelativeLayout rightView) {
		rightContainer.removeView(this.rightView);
		// The new panel takes the old panel's layout params and goes below the mask. It keeps its
		// own transforms until the next drag, state change or refreshLayout sets them.
		rightContainer.addView(rightView, 0, this.rightView.getLayoutParams());
		this.rightView = rightView;
	}

	/**
	 * Replaces all children of the current right panel. After setRightView, that is the newly set
	 * panel.
	 */
	public void setRightContent(View view){
		rightView.removeAllViews();
		rightView.addView(view);
	}
}
