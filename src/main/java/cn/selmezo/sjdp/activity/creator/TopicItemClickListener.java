/*
 * Handles an item click in the topic list by reading the row's TopicViewHolder from its tag. It
 * then toasts the topic id that TopicListAdapter stored as the name view's tag.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;
import android.widget.AdapterView;

import cn.selmezo.sjdp.util.UiUtils;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final CreatorTopicActivity activity;

	TopicItemClickListener(CreatorTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		TopicViewHolder vh = (TopicViewHolder) v.getTag();
		UiUtils.showShortToast(activity.getApplicationContext(), "item click id = " + vh.topicNameView.getTag().toString());
	}
}
