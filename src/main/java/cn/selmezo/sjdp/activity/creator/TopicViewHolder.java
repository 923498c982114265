/*
 * Caches a topic row's name, count and suffix views so a reused row skips the view lookups.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.TextView;

/**
 * 创作列表项视图
 * 
 */
class TopicViewHolder {
	TextView topicNameView;
	TextView joinCountView;
	TextView joinSuffixView;
	final CreatorTopicActivity activity;
	
	TopicViewHolder(CreatorTopicActivity activity) {
		this.activity = activity;
	}
}
