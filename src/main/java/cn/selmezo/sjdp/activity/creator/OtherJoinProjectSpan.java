/*
 * A clickable project mention in a joined-post row. Tapping it opens ProjectDetailActivity for
 * that project, started for a result with request code 0x601. The link is drawn in the link color
 * without an underline.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.SpanBean;

class OtherJoinProjectSpan extends ClickableSpan {
    private final SpanBean spanBean;

    final OtherJoinAdapter adapter;

    OtherJoinProjectSpan(OtherJoinAdapter adapter, SpanBean spanBean) {
        this.adapter = adapter;
        this.spanBean = spanBean;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(adapter.activity, ProjectDetailActivity.class);
        // Every "@" is removed from the span text for the title extra, so "@Foo" becomes "Foo".
        // The span id goes under "pid".
        intent.putExtra("title", spanBean.txt.replace("@", ""));
        intent.putExtra("pid", spanBean.id);
        adapter.activity.startActivityForResult(intent, 0x601);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
