/*
 * Full-screen panel with a shade, two choice buttons and a cancel button. Unlike HeadIconPopup
 * there is no shade fade: show() makes the panel visible and slides it up with
 * ShowAnimationListener attached. onShown plays the bounce through LoopAnimationListener and
 * PulseAnimationListener, and dismiss() slides the panel down with HideAnimationListener attached
 * before onHidden detaches the view. Shade clicks go to PanelCollapseListener and the buttons to
 * PanelSelectListener, ConfirmClickListener and PanelResetListener.
 */
package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.R;

/**
 * Bottom panel with two choices: the first reports 2, the second 3 (the sex picker: 男, 女). The
 * caller adds it to a layout and calls show(); it removes itself from that layout once hidden.
 */
public class IconPanelView extends RelativeLayout {
	/**
	 * Package-visible, like animating and selectionListener, for the listener classes in this
	 * package.
	 */
	View contentView;
	private View shadeView;
	boolean animating = false;
	SelectionListener selectionListener;

	public IconPanelView(Context context) {
		super(context);
		initView(context);
	}

	public IconPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Fills whatever layout it is added to.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Inflated into this view itself, so the child views exist before the findViewById calls
		// below.
		LayoutInflater.from(context).inflate(R.layout.view_icon_panel, this);
		shadeView = findViewById(R.id.icon_panel_shade_v);
		contentView = findViewById(R.id.icon_panel_content_ll);
		shadeView.setOnClickListener(new PanelCollapseListener(this));
		findViewById(R.id.icon_panel_first_btn).setOnClickListener(new PanelSelectListener(this));
		findViewById(R.id.icon_panel_second_btn).setOnClickListener(new ConfirmClickListener(this));
		findViewById(R.id.icon_panel_cancel_btn).setOnClickListener(new PanelResetListener(this));
	}

	public void setSelectionListener(SelectionListener listener) {
		this.selectionListener = listener;
	}

	/**
	 * Slides the panel up over the shade.
	 */
	public void show() {
		TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		slideUp.setDuration(250);
		slideUp.setAnimationListener(new ShowAnimationListener(this));
		// Made visible before the slide starts; the start offset of one own height (1.0 relative
		// to self) puts the panel just below its place.
		contentView.setVisibility(View.VISIBLE);
		contentView.startAnimation(slideUp);
	}

	/**
	 * A short bounce once the panel is up: grow, shrink back, settle.
	 */
	final void onShown() {
		// Built from the last step back so each listener is given the animation after it; all
		// three scale about the centre, for 80 + 80 + 60 = 220 ms.
		ScaleAnimation settle = new ScaleAnimation(0.98f, 1.0f, 0.98f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		settle.setDuration(60);
		ScaleAnimation shrink = new ScaleAnimation(1.03f, 0.98f, 1.03f, 0.98f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		shrink.setDuration(80);
		shrink.setAnimationListener(new PulseAnimationListener(this, settle));
		ScaleAnimation grow = new ScaleAnimation(1.0f, 1.03f, 1.0f, 1.03f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		grow.setDuration(80);
		grow.setAnimationListener(new LoopAnimationListener(this, shrink));
		contentView.startAnimation(grow);
	}

	/**
	 * Slides the panel down; the view leaves its layout once that ends.
	 */
	public void dismiss() {
		// From its place (0.0) to one own height below (1.0), the reverse of show().
		TranslateAnimation slideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		slideDown.setDuration(200);
		slideDown.setAnimationListener(new HideAnimationListener(this));
		contentView.startAnimation(slideDown);
	}

	final void onHidden() {
		// Without a parent there is nothing to leave, so hiding a detached panel does nothing.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
