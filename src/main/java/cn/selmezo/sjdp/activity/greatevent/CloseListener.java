/*
 * Closes the event detail screen from its title-bar left icon, with the same slide-right exit
 * animation the activity uses when no article was passed in.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.view.View;

import cn.selmezo.sjdp.R;

class CloseListener implements View.OnClickListener
{
    final EventDetailActivity activity;
    
    CloseListener(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
