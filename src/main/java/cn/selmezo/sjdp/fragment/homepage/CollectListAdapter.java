/*
 * Binds the invitation fragment's collected forum posts to list rows that show the title, reply
 * count and content. The item list lives in the fragment and is read on each call;
 * CollectListHandler fills it and notifies this adapter. Each bound row gets a click listener that
 * opens the post's replies and a long-click listener that offers to delete the favourite.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CollectBean;

class CollectListAdapter extends BaseAdapter {
	final InvitationFragment fragment;
	/**
	 * This is the share of screen width used for an item: a 1080-pixel-wide screen gives 438.75,
	 * so itemWidth is 438 and itemHeight is 219.
	 */
	private float widthRatio = 0.40625F;
	int itemWidth;
	int itemHeight;

	@SuppressWarnings("deprecation")
	public CollectListAdapter(InvitationFragment paramInvitationFragment) {
		this.fragment = paramInvitationFragment;
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		// The fragment must already be attached, because getActivity() is dereferenced here.
		this.fragment.getActivity().getWindowManager()
				.getDefaultDisplay().getMetrics(localDisplayMetrics);
		float f = localDisplayMetrics.widthPixels * this.widthRatio;
		this.itemWidth = ((int) f);
		this.itemHeight = ((int) (f / 2.0F));
	}

	public int getCount() {
		return this.fragment.items.size();
	}

	public Object getItem(int paramInt) {
		return this.fragment.items.get(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	@SuppressLint("InflateParams")
	public View getView(int paramInt, View convertView, ViewGroup parent) {
		CollectViewHolder viewHolder = null;
		// Only new rows are inflated and have their views looked up; recycled rows reuse the
		// holder from their tag.
		if (convertView == null) {
			viewHolder = new CollectViewHolder(this);
			convertView = LayoutInflater.from(this.fragment.getActivity())
					.inflate(R.layout.collect_invitation_item, null);
			viewHolder.titleView = ((TextView) convertView
					.findViewById(R.id.collect_comment_tittle_tv));
			viewHolder.commentView = ((TextView) convertView
					.findViewById(R.id.collect_comment_tv));
			viewHolder.contentView = ((TextView) convertView
					.findViewById(R.id.collect_comment_content_tv));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CollectViewHolder) convertView.getTag();
		}
		CollectBean localCollectBean = (CollectBean) this.fragment.items
				.get(paramInt);
		viewHolder.titleView.setText(localCollectBean.getTitle());
		viewHolder.commentView.setText(localCollectBean.getBbsReplyCount());
		viewHolder.contentView.setText(localCollectBean.getContent());
		// Both listeners are replaced on each bind, so a recycled row acts on the bean it now
		// shows.
		convertView.setOnClickListener(new OpenReplyListListener(this,
				localCollectBean));
		convertView.setOnLongClickListener(new CollectLongClickListener(this,
				localCollectBean));
		return convertView;
	}
}
