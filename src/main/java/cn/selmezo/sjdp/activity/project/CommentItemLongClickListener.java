package cn.selmezo.sjdp.activity.project;

import android.app.AlertDialog;
import android.view.View;

import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 评论长按监听
 */
class CommentItemLongClickListener implements View.OnLongClickListener {

	private final CollectBean bean;

	CommentItemLongClickListener(CollectCommentAdapter parent, CollectBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public boolean onLongClick(View v) {
		// The dialog is kept in dialog and replaces any earlier one. Returning true always
		// consumes the long press.
		parent.activity.dialog = new AlertDialog.Builder(parent.activity)
		.setMessage("是否删除此条收藏？")
		.setPositiveButton("是", new CommentDeleteConfirmListener(this, bean))
		.setNegativeButton("否", new CommentDialogCancelListener(this))
		.create();
		parent.activity.dialog.show();
		return true;
	}
	
	final CollectCommentAdapter parent;
}
