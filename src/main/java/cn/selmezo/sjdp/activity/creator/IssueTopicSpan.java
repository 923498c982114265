/*
 * Span that IssueBbsAdapter lays over a post's topic range; drawing is its only visible effect.
 */
package cn.selmezo.sjdp.activity.creator;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Draws the topic in the link color without an underline. Tapping it does nothing.
 */
class IssueTopicSpan extends ClickableSpan {
	final IssueBbsAdapter adapter;

	IssueTopicSpan(IssueBbsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View widget) {
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// super.updateDrawState must come first, because the two lines after it override what it
		// sets.
		super.updateDrawState(ds);
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}
