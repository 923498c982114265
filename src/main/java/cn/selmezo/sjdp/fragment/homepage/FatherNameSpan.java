/*
 * Styles the parent author's name inside a reply line in the TextView's link color with no
 * underline. Its onClick is empty, so tapping the name does nothing.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class FatherNameSpan extends ClickableSpan {
    final MyMessageAdapter adapter;

    FatherNameSpan(MyMessageAdapter paramMyMessageAdapter) {
        this.adapter = paramMyMessageAdapter;
    }

    public void onClick(View paramView) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
        // 去掉下划线
        ds.setUnderlineText(false);
    }
}
