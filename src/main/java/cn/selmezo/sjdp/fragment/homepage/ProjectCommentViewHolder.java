/*
 * Caches the views of one project comment row; ProjectCommentAdapter fills it on inflation and
 * stores it as the row's tag, so recycled rows skip findViewById.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

class ProjectCommentViewHolder {
	
	final ProjectCommentAdapter adapter;
	
	RoundImageView avatarView;
	
	TextView timeView;
	
	TextView titleView;
	
	TextView contentView;
	
	RelativeLayout expandLayout;
	
	ProjectCommentViewHolder(ProjectCommentAdapter adapter) {
		this.adapter = adapter;
	}
}
