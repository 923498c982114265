/*
 * Clickable span for one recommended project under an article; a tap records the click and opens
 * that project's detail screen.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.SpanBean;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

class RecommendProjectSpan extends ClickableSpan {
	final RecommendSpanHandler handler;
	private final SpanBean span;

	RecommendProjectSpan(RecommendSpanHandler handler, SpanBean span) {
		this.handler = handler;
		this.span = span;
	}

	@Override
	public void onClick(View widget) {
		//记录用户点击
		UserActionCache.add(new UserAction(CodeConstants.CODE_17, span.id, String.valueOf(System.currentTimeMillis())));
		StatService.onEvent(handler.activity.getApplicationContext(), CodeConstants.CODE_17, "点击底部推荐");
		
		Intent intent = new Intent(handler.activity, ProjectDetailActivity.class);
		// The 【 and 】 brackets added for display are stripped to form the screen title.
		intent.putExtra("title", span.txt.replace("【", "").replace("】", ""));
		intent.putExtra("pid", span.id);
		handler.activity.startActivityForResult(intent, 1537);
		handler.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Shows the link colour with no underline, matching the other spans.
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}
