/*
 * Clickable span over the author's name in a reply row that names no replied-to user. A click only
 * writes an error-level log entry, and the name is drawn in the link color without an underline.
 */
package cn.selmezo.sjdp.activity.creator;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

class ReplySingleNameSpan extends ClickableSpan {
	final ReplyListAdapter adapter;

	ReplySingleNameSpan(ReplyListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View widget) {
		Log.e("ccc", "cccc");
	};

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);

	}

}
