/*
 * Vertical, centred status view made of an image above a text line, used to show list-loading
 * states. setState maps state codes 1 to 5 (idle, loading, no more data, failed, empty) onto the
 * public image and text fields and then notifies an optional StateChangeListener. Only a real
 * change of state redraws or notifies; the view starts in state 1.
 */
package cn.selmezo.sjdp.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.widget.StateChangeListener;

public class LoadingView extends LinearLayout {
	private ImageView imageView;
	private TextView textView;

	private StateChangeListener stateChangeListener;

	/**
	 * These public texts and drawables are read only when setState switches state (idle ones also
	 * at construction), so changing them does not update what is already shown.
	 */
	public String loadingText = "加载数据";
	public String loadingInProgressText = "加载中...";

	public String noMoreDataText = "没有更多的数据了";
	public String loadFailedText = "加载失败，点我重新加载";
	public String emptyText = "没有相关信息";

	public int idleImage = R.drawable.xiaoshang_zm;
	public int loadingStartImage = R.drawable.xiaoshang_p1;
	public int loadingAnimImage = R.drawable.xiaoshang_p;
	public int noMoreDataImage = R.drawable.xiaoshang_jing;
	public int loadFailedImage = R.drawable.xiaoshang_ku;
	public int emptyImage = R.drawable.xiaoshang_jing;

	/**
	 * Starts at 1, so an initial setState(1) changes nothing and fires no listener.
	 */
	private int state = 1;

	public LoadingView(Context context) {
		super(context);
		initViews();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	@SuppressLint("NewApi")
	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);

		imageView = new ImageView(getContext());
		addView(imageView);
		((LinearLayout.LayoutParams) imageView.getLayoutParams()).bottomMargin = DisplayUtil.dpToPx(getContext(), 10.0F);
		imageView.setImageResource(idleImage);

		int padding = DisplayUtil.dpToPx(getContext(), 20.0F);
		setPadding(padding, padding, padding, padding);

		textView = new TextView(getContext());
		textView.setTextColor(getContext().getResources().getColorStateList(R.color.middle_gray_1));
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(18);
		textView.setText(loadingText);
		addView(textView);
	}

	public StateChangeListener getOnStateChangeListener() {
		return stateChangeListener;
	}

	public int getState() {
		return state;
	}

	public void setOnStateChangeListener(StateChangeListener stateChangeListener) {
		this.stateChangeListener = stateChangeListener;
	}

	public void setState(int newState) {
		// Repeated calls with the current state return without redrawing or notifying.
		if (state != newState) {
			this.state = newState;
			switch (state) {
			case 1: // 空闲
				imageView.setImageResource(idleImage);
				textView.setText(loadingText);
				break;

			case 2: // 加载中
				imageView.setImageResource(loadingStartImage);
				// Any view animation is cleared before the frame animation is started.
				imageView.clearAnimation();
				imageView.setImageResource(loadingAnimImage);
				((AnimationDrawable) imageView.getDrawable()).start();

				textView.setText(loadingInProgressText);
				break;

			case 3: // 没有更多数据
				imageView.setImageResource(noMoreDataImage);
				textView.setText(noMoreDataText);
				break;

			case 4: // 加载失败
				imageView.setImageResource(loadFailedImage);
				textView.setText(loadFailedText);
				break;

			case 5: // 无数据
				imageView.setImageResource(emptyImage);
				textView.setText(noMoreDataText);
				break;
			}

			// Also fires for codes outside 1 to 5, which update only the stored state and leave
			// image and text as they were.
			if (stateChangeListener != null) {
				stateChangeListener.onStateChanged(state);
			}
		}
	}
}
