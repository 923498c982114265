/*
 * Sends a support request for the current article on a background thread and closes the action
 * popup at once, without waiting for the result.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.view.View;

class PraiseClickListener implements View.OnClickListener
{
    final EventDetailActivity activity;
    
    PraiseClickListener(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        this.activity.supportArticle();
        this.activity.removePopup();
    }
    
}
