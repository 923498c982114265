/*
 * Binds activity.topicList to topic rows, each showing the name with '#' removed, a participant
 * count and a suffix. A row whose topicId is "#" is the placeholder that TopicSearchHandler adds
 * for a keyword with no exact match, and it shows "新话题" with no count. Clicking a row hands its
 * topic to TopicPickClickListener, which returns it to the caller.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.IssueBean;

class TopicListAdapter extends BaseAdapter {
	final CreatorTopicActivity activity;
	
	TopicListAdapter(CreatorTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested from getView.
		return  activity.topicList == null ? 0 : activity.topicList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.topicList == null ? null : activity.topicList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = null;
		} else {
			viewHolder = (TopicViewHolder) convertView.getTag();
		}

		final IssueBean issue = (IssueBean) activity.topicList.get(position);
		if (viewHolder == null) {
			viewHolder = new TopicViewHolder(activity);
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.creator_bbs_item, null);
			viewHolder.topicNameView = (TextView) convertView.findViewById(R.id.topic_name);
			viewHolder.joinCountView = (TextView) convertView.findViewById(R.id.topic_join_people_num);
			viewHolder.joinSuffixView = (TextView) convertView.findViewById(R.id.topic_join_people_num_suffix);
		}
		viewHolder.topicNameView.setText(issue.topicText.replace("#", ""));
		// The topic id stored here is what TopicItemClickListener reads back.
		viewHolder.topicNameView.setTag(issue.topicId);
		viewHolder.joinCountView.setText(issue.referCount); 
		// An empty count, whether null or "", shows as 0, and the placeholder branch below then
		// blanks it again.
		if(TextUtils.isEmpty(issue.referCount)) {
			viewHolder.joinCountView.setText("0");
		}
		
		if("#".equals(issue.topicId)) {
			viewHolder.joinSuffixView.setText("新话题");
			viewHolder.joinCountView.setText("");
		} else {
			viewHolder.joinSuffixView.setText("人参与讨论");
		}

		convertView.setTag(viewHolder);

		convertView.setOnClickListener(new TopicPickClickListener(this, issue));

		return convertView;
	}

}
