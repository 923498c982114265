/*
 * Opens the reply list of a collected forum post, passing the bean's CreatorBBSBean and a popup
 * value of "0" as extras, then applies the push-left animations.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.entity.CollectBean;

class OpenReplyListListener implements View.OnClickListener {

	final CollectListAdapter adapter;
	private final CollectBean bean;

	OpenReplyListListener(CollectListAdapter paramCollectListAdapter,
			CollectBean paramCollectBean) {
		this.adapter = paramCollectListAdapter;
		this.bean = paramCollectBean;
	}

	@SuppressLint({ "NewApi", "CommitTransaction" })
	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.fragment.getActivity(),
				CreatorReplyListActivity.class);
		localIntent.putExtra("CreatorBBSBean", this.bean.getCreatorBBSBean());
		localIntent.putExtra("popup", "0");
		// The screen is started without a result request, so nothing is returned here when the
		// reply list closes.
		this.adapter.fragment.getActivity().startActivity(localIntent);
		this.adapter.fragment.getActivity().overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
}
