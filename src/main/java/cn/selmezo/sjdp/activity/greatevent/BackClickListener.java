/*
 * Click handler for the list screen's back icon: it closes the activity and plays the slide-right
 * exit animation, the same one the hardware back key uses.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.view.View;

import cn.selmezo.sjdp.R;

class BackClickListener implements View.OnClickListener
{
    final GreatEventActivity activity;
    
    BackClickListener(GreatEventActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
