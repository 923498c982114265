/*
 * Clickable span for a project mentioned in a topic's text; a tap opens that project's detail
 * screen.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.SpanBean;

class ProjectMentionSpan extends ClickableSpan {
	final CreatorBBSAdapter adapter;
	
	private final SpanBean span;

	ProjectMentionSpan(CreatorBBSAdapter adapter, SpanBean span) {
		this.adapter = adapter;
		this.span = span;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(adapter.activity, ProjectDetailActivity.class);
		// The "@" markers are stripped from the mention text to form the screen title.
		intent.putExtra("title", span.txt.replace("@", ""));
		intent.putExtra("pid", span.id);
		adapter.activity.startActivityForResult(intent, 1537);
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}
