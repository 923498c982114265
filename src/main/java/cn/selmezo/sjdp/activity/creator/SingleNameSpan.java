/*
 * Clickable span over the commenter's name when the comment replies to no one; a tap only logs,
 * and drawing uses the link colour with no underline.
 */
package cn.selmezo.sjdp.activity.creator;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

/** 评论者名称 */
class SingleNameSpan extends ClickableSpan { 
	
	SingleNameSpan(CommentsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override 
    public void onClick(View view) { 
		Log.e("ccc", "cccc");
    } 
	
	@Override 
    public void updateDrawState(TextPaint ds) { 
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor); 
        ds.setUnderlineText(false);     //去除超链接的下划线 
    } 

	final CommentsAdapter adapter;
}
