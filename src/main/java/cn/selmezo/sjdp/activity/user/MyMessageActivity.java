/*
 * Shows a titled screen with comment and notice tabs and an edit button, with a fragment pager
 * adapter supplying tab content and tab changes handled by a separate listener. onCreate inflates
 * the layout, then isSwipeRight looks up every view and isSwipeLeft sets the back and edit
 * listeners, so those two must run in that order. Checking the comment tab at the end fires the
 * tab listener once, which picks the first page during creation.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackFragmentActivity;

public class MyMessageActivity extends SwipeBackFragmentActivity{
	private TextView titleView;
	private ImageView backIcon;
	RadioGroup tabGroup;
	FrameLayout contentLayout;
	int tabIndex;
	Fragment currentFragment;
	public boolean modeFlag = false;

	/**
	 * Created at construction with this activity and its support fragment manager, before any view
	 * exists.
	 */
	FragmentPagerAdapter pagerAdapter = new MessagePagerAdapter(this, getSupportFragmentManager());
	protected RadioButton commentTab;
	protected RadioButton noticesTab;
	protected Button editButton;
	AlertDialog.Builder dialogBuilder;

	protected void isSwipeRight() {
		this.titleView = (TextView) this.findViewById(R.id.title_middle_tv);
		this.titleView.setText("我的消息");
		this.backIcon = (ImageView) this.findViewById(R.id.title_left_iv);
		this.tabGroup = (RadioGroup) this.findViewById(R.id.creator_college_top_ll);
		this.contentLayout = (FrameLayout) this.findViewById(R.id.layout_content);
		this.commentTab = (RadioButton) this.findViewById(R.id.mymessage_comment);
		this.noticesTab = (RadioButton) this.findViewById(R.id.mymessage_notices);
		this.editButton = (Button) this.findViewById(R.id.edit_iv);
	}

	protected void isSwipeLeft() {
		this.backIcon.setOnClickListener(new MessageBackListener(this));
		// Relies on editButton having been found by isSwipeRight. Calling this earlier would
		// dereference a null field.
		this.editButton.setOnClickListener(new MessageEditListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mymessage_list);
		isSwipeRight();
		isSwipeLeft();
		// Registered before check() so that the initial selection reaches the listener.
		this.tabGroup.setOnCheckedChangeListener(new MessageTabListener(this));
		this.tabGroup.check(R.id.mymessage_comment);
	}
}
