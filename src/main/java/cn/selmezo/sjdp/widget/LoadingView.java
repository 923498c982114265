/*
 * A centred row with a hidden spinner and a grey message, driven by setState through five numbered
 * states. States 1, 3, 4 and 5 show loadMoreText, noMoreText, loadFailedText and noMoreText with
 * the spinner hidden. State 2 shows loadingText with the spinner. A registered StateChangeListener
 * hears each real change.
 */
package cn.selmezo.sjdp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.selmezo.sjdp.util.DisplayUtil;

public class LoadingView extends LinearLayout {
	private ProgressBar progressBar;
	private TextView messageText;

	private StateChangeListener stateChangeListener;

	/**
	 * These texts are read only when the state switches, so editing one shows on the next state
	 * change; the initial text is taken from loadMoreText during construction.
	 */
	public String loadMoreText = "加载更多";
	public String loadingText = "加载中...";
	public String noMoreText = "没有更多的数据了";
	public String loadFailedText = "加载失败，点我重新加载";
	public String emptyText = "没有相关信息";

	/**
	 * Starts at 1, matching the text set by initView, so calling setState(1) right after
	 * construction does nothing and fires no callback.
	 */
	private int state = 1;

	public LoadingView(Context context) {
		super(context);
		initView();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@SuppressLint("NewApi")
	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		setGravity(Gravity.CENTER);

		progressBar = new ProgressBar(getContext());
		addView(progressBar);
		LayoutParams params = (LayoutParams) progressBar.getLayoutParams();
		// 5 dp converted to px and rounded to nearest, e.g. at density 2.0 this is (int)(10 + 0.5)
		// = 10.
		params.rightMargin = (int) (5 * scale + 0.5f);
		progressBar.setVisibility(View.GONE);

		int padding = DisplayUtil.dpToPx(getContext(), 20.0F);
		setPadding(padding, padding, padding, padding);

		messageText = new TextView(getContext());
		messageText.setTextColor(0xff626262);
		messageText.setText(loadMoreText);
		addView(messageText);
	}

	public StateChangeListener getOnStateChangeListener() {
		return this.stateChangeListener;
	}

	public int getState() {
		return state;
	}

	public void setOnStateChangeListener(StateChangeListener listener) {
		this.stateChangeListener = listener;
	}

	public void setState(int state) {
		if (this.state != state) {
			this.state = state;
			switch (state) {
			case 1:
				messageText.setText(loadMoreText);
				progressBar.setVisibility(View.GONE);
				break;
			case 2:
				messageText.setText(loadingText);
				progressBar.setVisibility(View.VISIBLE);
				break;
			case 3:
				messageText.setText(noMoreText);
				progressBar.setVisibility(View.GONE);
				break;
			case 4:
				messageText.setText(loadFailedText);
				progressBar.setVisibility(View.GONE);
				break;
			case 5:
				messageText.setText(noMoreText);
				progressBar.setVisibility(View.GONE);
				break;
			}
			// A value outside 1 to 5 is still stored and reported, leaving the text and spinner as
			// they were.
			if (stateChangeListener != null) {
				stateChangeListener.onStateChanged(this.state);
			}
		}
	}
}
