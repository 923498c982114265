/*
 * Adapter that reads the fragment's items list directly, so it shows whatever the handler last put
 * there once notified. Each row shows the title, topic text, reply count and content of one
 * CreatorBBSBean.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;
import cn.selmezo.sjdp.entity.SpanBean;

/**
 * Rows of the user's posts; a tap opens the post.
 */
class PostListAdapter extends BaseAdapter {
	final PostListFragment fragment;

	PostListAdapter(PostListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id; the rows carry no stable id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Reuses a recycled row when the list offers one and inflates item_other_post only for new
		// rows.
		if (view == null) {
			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_other_post, null);
		}
		CreatorBBSBean bean = (CreatorBBSBean) fragment.items.get(position);
		((TextView) view.findViewById(R.id.item_other_post_title_tv)).setText(bean.getTitle());
		// topicName is a serialized span (id-txt-start-length); the row shows its text, as the main version's lists do.
		SpanBean topic = new SpanBean();
		// Without a topic the SpanBean stays as constructed, so whatever txt it starts with is
		// shown.
		if (!TextUtils.isEmpty(bean.getTopicName())) {
			topic.deserialize(bean.getTopicName());
		}
		((TextView) view.findViewById(R.id.item_other_post_issue_tv)).setText(topic.txt);
		((TextView) view.findViewById(R.id.item_other_post_reply_num_tv)).setText(bean.getBbsReplyCount());
		((TextView) view.findViewById(R.id.item_other_post_reply_tv)).setText(bean.getContent());
		// A new listener is set on every bind, so a recycled row opens the post it now shows, not
		// the one it was first built for.
		view.setOnClickListener(new PostItemClickListener(fragment, bean));
		return view;
	}
}
