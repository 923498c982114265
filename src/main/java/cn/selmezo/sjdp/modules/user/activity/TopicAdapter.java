/*
 * ListView adapter that reads MyTopicActivity.topicList directly on every call, so TopicHandler
 * only has to change that list and notify. Rows are recycled through a TopicViewHolder kept in
 * each view's tag.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

/**
 * Rows over MyTopicActivity.topicList (CreatorBBSBean): title, content and reply count; a tap
 * opens the post's reply list.
 */
class TopicAdapter extends BaseAdapter {
	final MyTopicActivity activity;

	TopicAdapter(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.topicList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.topicList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change whenever the list is reloaded.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder;
		if (convertView == null) {
			holder = new TopicViewHolder(this);
			// Inflated with no parent, so the layout params that the row root has in XML are not
			// applied; this is why the InflateParams lint warning is suppressed.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_other_post, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_other_post_title_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.item_other_post_issue_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.item_other_post_reply_num_tv);
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		// Every topicList entry must be a CreatorBBSBean, or this cast throws ClassCastException.
		CreatorBBSBean bbsBean = (CreatorBBSBean) activity.topicList.get(position);
		holder.titleView.setText(bbsBean.title);
		holder.contentView.setText(bbsBean.content);
		// Example: a bbsReplyCount of 5 shows "(跟帖：5)".
		holder.countView.setText("(跟帖：" + bbsBean.bbsReplyCount + ")");
		// A new listener is set on every bind, so a recycled row opens the post it now shows.
		convertView.setOnClickListener(new TopicItemClickListener(this, bbsBean));
		return convertView;
	}
}
