/*
 * Shows a titled screen with three radio tabs, each mapped to a page index of a fragment pager
 * adapter whose fragments go into a frame layout. The activity is its own tab listener:
 * onCheckedChanged turns the checked button id into 0, 1 or 2, asks the adapter for that fragment,
 * makes it primary and commits the update. onCreate looks up views before it wires listeners. The
 * first window focus clicks the first tab, and the back key finishes the screen with a slide
 * animation.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackFragmentActivity;

public class MyCommentListActivity extends SwipeBackFragmentActivity implements RadioGroup.OnCheckedChangeListener{
	
	private TextView titleView;
	private ImageView backIcon;
	RadioGroup tabGroup;
	private FrameLayout contentLayout;
	private int tabIndex;
	protected boolean firstFocus=true;

	FragmentPagerAdapter pagerAdapter = new CommentPagerAdapter(this, getSupportFragmentManager());

	protected void isSwipeRight() {
		titleView = (TextView) findViewById(R.id.title_middle_tv);
		titleView.setText("我的点评");
		backIcon = (ImageView) findViewById(R.id.title_left_iv);
		tabGroup = (RadioGroup) findViewById(R.id.creator_college_top_ll);
		contentLayout = (FrameLayout) findViewById(R.id.layout_content);
	}

	protected void isSwipeLeft() {
		backIcon.setOnClickListener(new CommentBackListener(this));
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's checked id rather than checkedId. An id outside the three cases leaves
		// tabIndex at its previous value, which is 0 at start.
		switch (group.getCheckedRadioButtonId()) {
			case R.id.creator_college_top_bt1:
				tabIndex=0;
				break;
			case R.id.creator_college_top_bt2:
				tabIndex=1;
				break;
			case R.id.creator_college_top_bt3:
				tabIndex=2;
				break;
		}
		// Calls instantiateItem, setPrimaryItem and finishUpdate in the PagerAdapter order by
		// hand, with contentLayout as the container. finishUpdate commits the fragment transaction
		// that the first two calls queued.
		Fragment fragment=(Fragment) pagerAdapter.instantiateItem(contentLayout, tabIndex);
		pagerAdapter.setPrimaryItem(contentLayout, tabIndex, fragment);
		pagerAdapter.finishUpdate(contentLayout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstFocus=true;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_comment_list);
		isSwipeRight();
		// The listener must be set before the first focus click, or selecting the first tab would
		// show nothing.
		tabGroup.setOnCheckedChangeListener(this);
		isSwipeLeft();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag=false;
		// Returning true consumes the back key so the superclass does not handle it as well. The
		// push_right animations replace the default exit transition.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			this.finish();
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			flag=true;
		}else{
			flag=super.onKeyDown(keyCode, event);
		}
		return flag;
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
