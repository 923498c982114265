/*
 * Clickable text span in the reply list that opens the project detail screen for its span bean,
 * passing the bean's text as title and its id as pid. It starts that screen for a result with
 * request code 1537. Like the issue span, it draws in the link color without an underline.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.SpanBean;

class ReplyProjectSpan extends ClickableSpan {
    final CreatorReplyListActivity activity;
    private final SpanBean bean;

    ReplyProjectSpan(CreatorReplyListActivity creatorReplyListActivity, SpanBean spanBean) {
        this.activity = creatorReplyListActivity;
        this.bean = spanBean;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(this.activity, ProjectDetailActivity.class);
        // Every @ is removed from the span text, so "@Name" reaches the detail screen as "Name".
        intent.putExtra("title", this.bean.txt.replace("@", ""));
        intent.putExtra("pid", this.bean.id);
        this.activity.startActivityForResult(intent, 1537);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
