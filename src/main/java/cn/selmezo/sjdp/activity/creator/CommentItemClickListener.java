/*
 * Click handler for one comment row that decides which comment the reply box targets, writing the
 * shared selection state (selectedIndex, replyTarget) on the comments activity and redrawing the
 * list.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.entity.CollegeReplyBean;
import cn.selmezo.sjdp.util.UserPreferences;

class CommentItemClickListener implements View.OnClickListener {
	private final int position;
	private final CollegeReplyBean bean;

	CommentItemClickListener(CommentsAdapter adapter, CollegeReplyBean bean, int position) {
		this.adapter = adapter;
		this.bean = bean;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Rows written by the current user are never selected; clearReplyTarget handles them, and
		// the list is not redrawn here.
		if(UserPreferences.getUserId().equals(bean.userId)) {
			adapter.activity.clearReplyTarget();
		} else {
			// Tapping the row that is already selected deselects it (index -1, no target) and
			// refreshes the hint.
			if(adapter.activity.selectedIndex == position) {
				adapter.activity.selectedIndex = -1;
				
				adapter.activity.replyTarget = null;
				adapter.activity.updateReplyHint();
					
			} else {
				adapter.activity.selectedIndex = position;
				// With the edit panel hidden, replyTo opens it for this comment; when it is
				// already shown, only the target and hint change.
				if(adapter.activity.editLayout.getVisibility() == View.GONE){
					adapter.activity.replyTo(bean);
				} else {
					adapter.activity.replyTarget = bean;
					adapter.activity.updateReplyHint();
				}
				
			}
			// Redraw so that CommentsAdapter repaints the highlighted background for the new
			// selectedIndex.
			adapter.activity.adapter.notifyDataSetChanged();
		}
	}

	final CommentsAdapter adapter;
}
