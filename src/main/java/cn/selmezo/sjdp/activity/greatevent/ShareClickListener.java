/*
 * Shows the share panel over the article when it is not already attached, fades it in and closes
 * the action popup. A tap while the panel is attached does nothing.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.view.View;

class ShareClickListener implements View.OnClickListener
{
    final EventDetailActivity activity;
    
    ShareClickListener(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        if (this.activity.sharePanel.getParent() == null)
        {
            this.activity.bodyLayout.addView(this.activity.sharePanel);
            this.activity.sharePanel.fadeIn();
            this.activity.removePopup();
        }
    }
}
