/*
 * Switches MyMessageActivity between its comment and notice tabs. It sets tabIndex, gives the edit
 * button the handler for that tab and shows the page through pagerAdapter. The page is stored in
 * currentFragment, which the edit handlers inspect to reach the reply list.
 */
package cn.selmezo.sjdp.activity.user;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import cn.selmezo.sjdp.R;

class MessageTabListener implements RadioGroup.OnCheckedChangeListener {
    final MyMessageActivity activity;
    
    MessageTabListener(MyMessageActivity activity){
		super();
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Uses the group's actual checked id; an unrecognised id keeps the previous tabIndex and
        // edit listener.
        checkedId = group.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.mymessage_comment: 
                activity.tabIndex = 0;
                activity.editButton.setClickable(true);
                // A new listener is installed on every switch so the edit button always acts for
                // the tab now shown.
                activity.editButton.setOnClickListener(new MessageCommentTabListener(this));
                break;
            case R.id.mymessage_notices: 
                activity.tabIndex = 1;
                activity.editButton.setClickable(false);
                activity.editButton.setOnClickListener(new MessageNoticeTabListener(this));
                break;
        }
        // instantiateItem returns the existing fragment for this index or creates one through
        // getItem; finishUpdate commits the pending transaction so the fragment is attached.
        activity.currentFragment = ((Fragment) activity.pagerAdapter.instantiateItem(activity.contentLayout, activity.tabIndex));
        activity.pagerAdapter.setPrimaryItem(activity.contentLayout, 0, activity.currentFragment);
        activity.pagerAdapter.finishUpdate(activity.contentLayout);
    }
}
