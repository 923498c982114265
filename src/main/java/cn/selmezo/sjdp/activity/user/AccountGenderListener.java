/*
 * Turns a choice from a SelectionListener into a gender value and passes it to
 * AccountSettingActivity.updateGender.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.common.widget.SelectionListener;

class AccountGenderListener implements SelectionListener{
	final AccountSettingActivity activity;
	
	AccountGenderListener(AccountSettingActivity activity){
		super();
		this.activity = activity;
	}
	
	
    @Override
    public void onSelected(int which) {
        // Only choices 2 and 3 have a value; any other index, including 0 and 1, changes nothing.
        switch (which) {
            case 2: 
                activity.updateGender("男");
                break;
            case 3: 
                activity.updateGender("女");
                break;
        }
    }
}
