/*
 * Toggles the detail screen's action popup from the title-bar icon. A detached popup is added to
 * the body layout, centred horizontally, filling the width with 5dp side and top margins. An
 * attached popup is removed.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.util.DisplayUtil;

class PopupToggleListener implements View.OnClickListener
{
    final EventDetailActivity activity;
    
    PopupToggleListener(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        if (this.activity.commentPopup.getParent() == null)
        {
            this.activity.bodyLayout.addView(this.activity.commentPopup);
            // The cast is valid only after addView, because the RelativeLayout supplies the params
            // when the popup is added.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.activity.commentPopup.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.leftMargin = DisplayUtil.dpToPx(this.activity, 5f);
            params.rightMargin = DisplayUtil.dpToPx(this.activity, 5f);
            params.topMargin = DisplayUtil.dpToPx(this.activity, 5f);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        else
        {
            this.activity.removePopup();
        }
    }
}
