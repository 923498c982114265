/*
 * Copies the article's title and URL, separated by a newline, to the clipboard and then closes the
 * action popup.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

class CopyLinkListener implements View.OnClickListener
{
    final EventDetailActivity activity;
    
    CopyLinkListener(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // This is the text-only clipboard API, so setText takes a plain string with no clip label.
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(this.activity.article.getTitle() + "\n" + this.activity.article.getUrl());
        this.activity.removePopup();
    }
}
