/*
 * Full-screen popup with a shade and a bottom menu of camera, gallery and cancel buttons. Each
 * step is chained through an animation listener. show() fades the shade in with
 * HeadIconExpandListener attached, and onExpanded slides the menu up with
 * HeadIconShowAnimationListener attached. onShown bounces the menu, and dismiss() slides it down
 * with HeadIconHideAnimationListener attached before onHidden detaches the view.
 */
package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.R;

/**
 * Bottom menu for picking a head icon source: camera reports 2, gallery 3. The caller adds it to
 * a layout and calls show(); it removes itself from that layout once hidden.
 */
public class HeadIconPopup extends RelativeLayout {
	/**
	 * Package-visible, as are animating, selectionListener and gestureDetector, so the listener
	 * classes in this package can reach them.
	 */
	View contentView;
	private View shadeView;
	boolean animating = false;
	HeadIconSelectionListener selectionListener;
	GestureDetector gestureDetector;

	public HeadIconPopup(Context context) {
		super(context);
		initView(context);
	}

	public HeadIconPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Fills whatever layout it is added to.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Inflates into this view itself, so the layout's views become its children and the
		// findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.view_head_icon_popup, this);
		shadeView = findViewById(R.id.head_icon_popup_shade_v);
		contentView = findViewById(R.id.head_icon_popup_content_ll);
		shadeView.setOnClickListener(new HeadIconClickListener(this));
		// Each button's clicks go to its own listener class, which is handed this popup.
		findViewById(R.id.head_icon_popup_camera_btn).setOnClickListener(new HeadIconSelectClickListener(this));
		findViewById(R.id.head_icon_popup_gallery_btn).setOnClickListener(new HeadIconConfirmClickListener(this));
		findViewById(R.id.head_icon_popup_cancel_btn).setOnClickListener(new HeadIconAltClickListener(this));
		// SimpleOnGestureListener's callbacks all return false, so this detector reports no
		// gestures through its own callback.
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
		contentView.setOnTouchListener(new HeadIconTouchListener(this));
	}

	public void setSelectionListener(HeadIconSelectionListener listener) {
		this.selectionListener = listener;
	}

	/**
	 * Fades the shade in; the menu slides up once that ends.
	 */
	public void show() {
		// Hidden but still laid out, so the menu keeps its size and stays out of sight until the
		// slide-up starts.
		contentView.setVisibility(View.INVISIBLE);
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(200);
		fadeIn.setAnimationListener(new HeadIconExpandListener(this));
		shadeView.startAnimation(fadeIn);
	}

	final void onExpanded() {
		// Starts one full own height below its place (Y 1.0 relative to self) and ends at its
		// place (0.0), so the menu rises from just below.
		TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		slideUp.setDuration(250);
		slideUp.setAnimationListener(new HeadIconShowAnimationListener(this));
		contentView.setVisibility(View.VISIBLE);
		contentView.startAnimation(slideUp);
	}

	/**
	 * A short bounce once the menu is up: grow, shrink back, settle.
	 */
	final void onShown() {
		// Built from the last step back so each earlier animation can be given the one after it.
		// All scale about the centre (pivot 0.5, 0.5): grow 1.0 to 1.03 in 80 ms, shrink 1.03 to
		// 0.98 in 80 ms, then settle 0.98 to 1.0 in 60 ms, 220 ms in all.
		ScaleAnimation settle = new ScaleAnimation(0.98f, 1.0f, 0.98f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		settle.setDuration(60);
		ScaleAnimation shrink = new ScaleAnimation(1.03f, 0.98f, 1.03f, 0.98f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		shrink.setDuration(80);
		shrink.setAnimationListener(new HeadIconPulseAnimationListener(this, settle));
		ScaleAnimation grow = new ScaleAnimation(1.0f, 1.03f, 1.0f, 1.03f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		grow.setDuration(80);
		grow.setAnimationListener(new HeadIconLoopAnimationListener(this, shrink));
		contentView.startAnimation(grow);
	}

	/**
	 * Slides the menu down; the popup leaves its layout once that ends.
	 */
	public void dismiss() {
		// Mirror of the slide-up: from its place (0.0) to one own height below (1.0).
		TranslateAnimation slideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		slideDown.setDuration(200);
		slideDown.setAnimationListener(new HeadIconHideAnimationListener(this));
		contentView.startAnimation(slideDown);
	}

	final void onHidden() {
		// A popup that was already removed, or never added, has no parent, so a late or repeated
		// hide does nothing.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
