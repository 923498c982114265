/*
 * Clickable span over a topic name in a topic's text; a tap opens the topic screen.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.SpanBean;

class TopicSpan extends ClickableSpan {
	final CreatorBBSAdapter adapter;
	private final SpanBean span;

	TopicSpan(CreatorBBSAdapter adapter, SpanBean span) {
		this.adapter = adapter;
		this.span = span;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(adapter.activity, IssueActivity.class);
		// The whole span bean is handed over under the key "SpanBean".
		intent.putExtra("SpanBean", span);
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Uses the link colour without an underline.
		super.updateDrawState(ds);

		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}
