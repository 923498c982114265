/*
 * Clickable span over the replying user's name in a reply row. A click only writes an error-level
 * log entry, and the name is drawn in the link color without an underline.
 */
package cn.selmezo.sjdp.activity.creator;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

class ReplyAuthorSpan extends ClickableSpan {
	final ReplyListAdapter adapter;

	ReplyAuthorSpan(ReplyListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View widget) {
		Log.e("aaa", "aaaa");
	};

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}
