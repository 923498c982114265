/*
 * Click handler that only closes the action popup; the detail screen attaches it to the hidden
 * collect icon.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.view.View;

class DismissListener implements View.OnClickListener
{
    final EventDetailActivity activity;
    
    DismissListener(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        this.activity.removePopup();
    }
}
