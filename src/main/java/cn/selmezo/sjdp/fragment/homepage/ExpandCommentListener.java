/*
 * Expands a truncated project comment: a click writes the full text into the row's content view
 * and hides the show-all bar. The adapter creates a new listener on each bind, so a recycled
 * holder always expands the comment it currently shows.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.entity.MyProjectCommentBean;

class ExpandCommentListener implements View.OnClickListener {
	
	final ProjectCommentAdapter adapter;
	
	private final ProjectCommentViewHolder holder;
	
	private final MyProjectCommentBean comment;
	
	ExpandCommentListener(ProjectCommentAdapter adapter, ProjectCommentViewHolder holder, MyProjectCommentBean comment) {
		this.adapter = adapter;
		this.holder = holder;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		holder.contentView.setText(comment.utext);
		holder.expandLayout.setVisibility(View.GONE);
	}
	
}
