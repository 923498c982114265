package cn.selmezo.sjdp.activity.project;

import android.widget.TextView;

/**
 * Caches the three text views of a comment row and is stored as that row's tag.
 */
class CommentViewHolder3 {

	public TextView nameView;// 用户名
	public TextView projectView; // 评论的项目

	public TextView commentView; // 收藏内容

	CommentViewHolder3(CollectCommentAdapter parent) {
		super();
		this.parent = parent;
	}

	final CollectCommentAdapter parent;
}
