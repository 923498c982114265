/*
 * A clickable topic link in a joined-post row. Tapping it opens IssueActivity with the parsed
 * SpanBean under "SpanBean", using the left-push transition.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.SpanBean;

class OtherJoinIssueSpan extends ClickableSpan {
    private final SpanBean spanBean;

    final OtherJoinAdapter adapter;

    OtherJoinIssueSpan(OtherJoinAdapter adapter, SpanBean spanBean) {
        this.adapter = adapter;
        this.spanBean = spanBean;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(adapter.activity, IssueActivity.class);
        intent.putExtra("SpanBean", spanBean);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Draws with the TextView's link color, set from blue_font_main by OtherJoinAdapter, and
        // with no underline.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
