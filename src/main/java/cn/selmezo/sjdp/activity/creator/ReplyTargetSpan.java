/*
 * Clickable span over the replied-to user's name, which follows the reply word. A click only
 * writes an error-level log entry, and the name is drawn in the link color without an underline.
 */
package cn.selmezo.sjdp.activity.creator;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

class ReplyTargetSpan extends ClickableSpan {
	final ReplyListAdapter adapter;

	ReplyTargetSpan(ReplyListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View widget) {
		Log.e("bbb", "bbbb");
	};

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);

	}

}
