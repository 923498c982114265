/*
 * Clickable span for a project mention in forum text. Tapping it opens ProjectDetailActivity with
 * the mention as title and the project id, and it draws in the link colour without an underline.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.SpanBean;

class ProjectLinkSpan extends ClickableSpan {
	final IssueBbsAdapter adapter;
	private final SpanBean span;

	ProjectLinkSpan(IssueBbsAdapter adapter, SpanBean span) {
		this.adapter = adapter;
		this.span = span;
	}

	@Override
	public void onClick(View widget) {
		Intent i = new Intent(adapter.activity, ProjectDetailActivity.class);
		// Every "@" is removed from the span text, so "@Tea Shop" becomes the title "Tea Shop".
		i.putExtra("title", span.txt.replace("@", ""));
		i.putExtra("pid", span.id);
		adapter.activity.startActivityForResult(i, 1537);
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}
