/*
 * Clickable span over the replying commenter's name in a "name 回复 target" line; a tap only logs,
 * and drawing uses the TextView's link colour with no underline.
 */
package cn.selmezo.sjdp.activity.creator;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

/** 回复别人的评论的评论者名称 */
class ReplierNameSpan extends ClickableSpan { 
	
	ReplierNameSpan(CommentsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override 
    public void onClick(View view) { 
		Log.e("aaa", "aaaa");
    } 
	
	@Override 
    public void updateDrawState(TextPaint ds) { 
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor); 
        ds.setUnderlineText(false);     //去除超链接的下划线 
    } 

	final CommentsAdapter adapter;
}
