/*
 * Tap handler for one reply row of ReplyListAdapter that chooses the reply target in the activity.
 * Tapping one's own reply cancels replying. Any other row toggles replyIndex and replyTarget for
 * itself, and the list is then redrawn.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.BBSReplyBean;

/**
 * 回复内容点击
 * 
 */
class ReplyRowClickListener implements View.OnClickListener {
	/**
	 * Row index captured at bind time and compared with replyIndex, where -1 means nothing is
	 * selected.
	 */
	private final int position;
	private final BBSReplyBean bbsItem;
	final ReplyListAdapter adapter;

	ReplyRowClickListener(ReplyListAdapter adapter, BBSReplyBean bbsItem, int position) {
		super();
		this.adapter = adapter;
		this.bbsItem = bbsItem;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 点击自己的回复则取消回复
		if (UserPreferences.getUserId().equals(bbsItem.userId)) {
			adapter.activity.cancelReply();
		} else {
			// Tapping the selected row clears the target. Any other row becomes the target, and
			// the editor opens if it is hidden.
			if (adapter.activity.replyIndex == position) {
				adapter.activity.replyIndex = -1;
				adapter.activity.replyTarget = null;
				adapter.activity.updateEditHint();
			} else {
				adapter.activity.replyIndex = position;
				if (adapter.activity.editLayout.getVisibility() == View.GONE) {
					// When the editor is hidden, replyTo gets the bean instead of replyTarget
					// being set here.
					adapter.activity.replyTo(bbsItem);
				} else {
					adapter.activity.replyTarget = bbsItem;
					adapter.activity.updateEditHint();
				}
			}

			// Redraw so the highlighted background follows the new replyIndex.
			adapter.activity.replyAdapter.notifyDataSetChanged();

		}
	}

}
