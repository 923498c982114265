/*
 * Maps a radio-button check in MyCollectionActivity to tabIndex 0–2. It then shows the matching
 * page by calling pagerAdapter's instantiateItem, setPrimaryItem and finishUpdate against
 * contentLayout itself.
 */
package cn.selmezo.sjdp.activity.user;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import cn.selmezo.sjdp.R;

class CollectionTabListener implements RadioGroup.OnCheckedChangeListener {
    final MyCollectionActivity activity;
    
    CollectionTabListener(MyCollectionActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        // Reads the group's current check instead of trusting the argument. An unknown id leaves
        // tabIndex at its previous value, so the last page is shown again.
        checkedId = group.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.creator_college_top_bt1: 
                activity.tabIndex = 0;
                break;
            case R.id.creator_college_top_bt2: 
                activity.tabIndex = 1;
                break;
            case R.id.creator_college_top_bt3: 
                activity.tabIndex = 2;
                break;
        }
        // instantiateItem reuses the fragment already attached for this index or builds it through
        // getItem. finishUpdate then commits the pending fragment transaction.
        Fragment fragment = ((Fragment) activity.pagerAdapter.instantiateItem(activity.contentLayout, activity.tabIndex));
        activity.pagerAdapter.setPrimaryItem(activity.contentLayout, 0, fragment);
        activity.pagerAdapter.finishUpdate(activity.contentLayout);
    }
}
