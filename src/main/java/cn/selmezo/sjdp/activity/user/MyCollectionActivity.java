/*
 * Shows a titled screen whose content area is driven by a pager adapter while a radio group acts
 * as the tab bar. onCreate inflates the layout, then isSwipeRight looks up the views and
 * isSwipeLeft sets the back listener, so isSwipeLeft must run second because it uses backIcon. The
 * first tab is checked during onCreate and clicked again the first time the window gains focus.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackFragmentActivity;

public class MyCollectionActivity extends SwipeBackFragmentActivity{
	private TextView titleView;
	private ImageView backIcon;
	RadioGroup tabGroup;
	FrameLayout contentLayout;
	int tabIndex;
	/**
	 * Built while the instance is constructed, before onCreate runs, with this activity and its
	 * support fragment manager.
	 */
	FragmentPagerAdapter pagerAdapter=new CollectionPagerAdapter(this, getSupportFragmentManager());
	protected boolean firstFocus=true;
	
	protected void isSwipeRight() {
		titleView=(TextView) findViewById(R.id.title_middle_tv);
		titleView.setText("我的收藏");
		backIcon=(ImageView) findViewById(R.id.title_left_iv);
		tabGroup=(RadioGroup) findViewById(R.id.creator_college_top_ll);
		contentLayout=(FrameLayout) findViewById(R.id.layout_content);
	}

	public void isSwipeLeft() {
		backIcon.setOnClickListener(new CollectionBackListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mycollection_list);
		isSwipeRight();
		isSwipeLeft();
		// The tab listener is registered before check(), so the initial check reaches it.
		tabGroup.setOnCheckedChangeListener(new CollectionTabListener(this));
		tabGroup.check(R.id.creator_college_top_bt1);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// select the first tab once the window is shown for the first time
		if(firstFocus){
			findViewById(R.id.creator_college_top_bt1).performClick();
			firstFocus=false;
		}
	}
}
