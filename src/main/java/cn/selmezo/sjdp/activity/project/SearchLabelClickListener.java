/*
 * Label click handler that copies the chosen label's desc code into flag, its cid into message and
 * the shown text into name on the search activity. It then closes the popup and hides the list
 * behind the loading view in state 2.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.entity.SearchLabelBean;

class SearchLabelClickListener implements View.OnClickListener {

	private final int position;
	private final LabelViewHolder holder;

	SearchLabelClickListener(SearchLabelAdapter parent, int position, LabelViewHolder holder) {
		this.parent = parent;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// 点击标签时，切换到对应标签并显示加载中
		parent.activity.flag = ((SearchLabelBean) parent.activity.popupItems.get(position)).getDescCode();
		parent.activity.message = ((SearchLabelBean) parent.activity.popupItems.get(position)).getCid();
		parent.activity.name = holder.label.getText().toString();
		parent.activity.hidePopup();
		parent.activity.listView.setVisibility(View.GONE);
		parent.activity.loadingView.setVisibility(View.VISIBLE);
		parent.activity.loadingView.setState(2);
	}
	
	final SearchLabelAdapter parent;
}
