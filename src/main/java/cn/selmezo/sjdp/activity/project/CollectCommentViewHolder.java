/*
 * No logic; the fields are public so CollectCommentAdapter can set and read them directly.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.TextView;

/**
 * Caches the three text views of a comment row and is stored as that row's tag.
 */
class CollectCommentViewHolder {

	public TextView nameView;// 用户名
	public TextView projectView; // 评论的项目

	public TextView commentView; // 收藏内容

	CollectCommentViewHolder(CollectCommentAdapter parent) {
		super();
		this.parent = parent;
	}

	/**
	 * Back reference to the adapter that created it.
	 */
	final CollectCommentAdapter parent;
}
