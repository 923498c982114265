/*
 * Shows the activity's sex picker on a click by attaching it to the main layout, but only when it
 * is not already attached to a parent.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class AccountSettingClickListener implements View.OnClickListener {
    final AccountSettingActivity activity;

    AccountSettingClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Adding a view that already has a parent throws, so this check makes a second click while
        // the picker is up do nothing.
        if (activity.sexPicker.getParent() == null) {
            activity.mainRl.addView(activity.sexPicker);
            activity.sexPicker.show(); //显示菜单
        }
        
    }
}
