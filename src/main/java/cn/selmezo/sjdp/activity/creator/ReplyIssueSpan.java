/*
 * Clickable text span in the reply list that opens the issue screen for the span bean it was built
 * with, using the slide-left transition. It draws in the text's link color but without the
 * underline a ClickableSpan normally gets.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.SpanBean;

class ReplyIssueSpan extends ClickableSpan {
    final CreatorReplyListActivity activity;
    private final SpanBean bean;

    ReplyIssueSpan(CreatorReplyListActivity creatorReplyListActivity, SpanBean spanBean) {
        this.activity = creatorReplyListActivity;
        this.bean = spanBean;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(this.activity, IssueActivity.class);
        intent.putExtra("SpanBean", this.bean);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link color and underline first; the two calls after it keep the color
        // and turn the underline off.
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
