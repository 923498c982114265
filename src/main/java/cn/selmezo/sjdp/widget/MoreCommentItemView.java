/*
 * Inflates the more_comment_item layout into itself and fills its name, floor and comment text
 * views from the constructor arguments. It also keeps the same three strings in public fields. The
 * fields are not tied to the views afterwards, so assigning them later changes no displayed text.
 */
package cn.selmezo.sjdp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

public class MoreCommentItemView extends LinearLayout{
	
	public String name;
	
	public String floor;
	
	public String comment;
	
	public MoreCommentItemView(Context context,String name,String floor,String comment) {
		super(context);
		View view=LayoutInflater.from(this.getContext()).inflate(R.layout.more_comment_item, this);
		((TextView) view.findViewById(R.id.more_comment_item_name_tv)).setText(name);
		((TextView) view.findViewById(R.id.more_comment_item_floor_tv)).setText(floor);
		((TextView) view.findViewById(R.id.more_comment_item_comment_tv)).setText(comment);
		this.name=name;
		this.floor=floor;
		this.comment=comment;
	}

}
