/*
 * Opens the target of a tapped message comment, chosen by its type string. Type 1 opens the
 * creator reply list with the comment's CreatorBBSBean; type 2 opens the project detail page; any
 * other type does nothing. The field named fragment holds a MyMessageAdapter. fragment.fragment is
 * the hosting fragment, which launches the activity and plays the slide-left transition.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;

class MessageCommentClickListener implements View.OnClickListener {
	
	final MyMessageAdapter fragment;
	
	private final MyMessageCommentBean comment;
	
	MessageCommentClickListener(MyMessageAdapter fragment, MyMessageCommentBean comment) {
		this.fragment = fragment;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		String itemType = comment.getType();
		if ("1".equals(itemType)) {
			Intent intent = new Intent(fragment.fragment.getActivity(), CreatorReplyListActivity.class);
			intent.putExtra("CreatorBBSBean", comment.getCreatorBBSBean());
			intent.putExtra("popup", "0");
			fragment.fragment.startActivity(intent);
			fragment.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else if ("2".equals(itemType)) {
			// 项目详情页
			Intent intent = new Intent(fragment.fragment.getActivity(),ProjectDetailActivity.class);
			// show title and pid
			intent.putExtra("title", comment.getProjectname());
			intent.putExtra("pid", comment.getProjectid());
			// Started for result with a fixed request code, so the hosting fragment's
			// onActivityResult receives the detail page's result under that code.
			fragment.fragment.startActivityForResult(intent, 1537);
			fragment.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
