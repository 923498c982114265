/*
 * Click handler bound to one post row; it opens InvitationContentActivity with the post's id and
 * title as extras.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.modules.forum.activities.InvitationContentActivity;

class PostItemClickListener implements View.OnClickListener {
	final PostListFragment fragment;
	private final CreatorBBSBean bean;

	PostItemClickListener(PostListFragment fragment, CreatorBBSBean bean) {
		this.fragment = fragment;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), InvitationContentActivity.class);
		intent.putExtra("id", bean.getBbsNoteId());
		intent.putExtra("title", bean.getTitle());
		fragment.startActivity(intent);
		// Called after startActivity so the named slide animations replace the default transition
		// for this screen change.
		fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
