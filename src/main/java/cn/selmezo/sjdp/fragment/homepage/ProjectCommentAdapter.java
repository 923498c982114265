/*
 * Binds ProjectCommentFragment's accumulated project comments to list rows. It reads
 * pendingComments directly, so the fragment must call notifyDataSetChanged after changing that
 * list. Each bind reuses or creates a ProjectCommentViewHolder and shows the avatar, a relative
 * time, the project name and the text cut to 50 characters. It also attaches fresh click listeners
 * to the avatar, the show-all bar and the title.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DateUtils;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.MyProjectCommentBean;

class ProjectCommentAdapter extends BaseAdapter {
	
	final ProjectCommentFragment fragment;
	
	protected int itemWidth;
	
	// 65/160
	private float widthRatio = 0.40625f;
	
	protected int itemHalfWidth;
	
	public ProjectCommentAdapter(ProjectCommentFragment fragment) {
		this.fragment = fragment;
		// calculate item sizes from the screen width
		DisplayMetrics metrics = new DisplayMetrics();
		// getActivity is dereferenced, so the fragment must be attached; initView builds this
		// adapter during onCreateView.
		fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Worked example for a 1080 px wide screen: 1080 × 0.40625 = 438.75, so itemWidth is 438
		// and itemHalfWidth is 219 (438.75 / 2, truncated).
		float tempWidth = metrics.widthPixels * widthRatio;
		itemWidth = (int) tempWidth;
		itemHalfWidth = (int) (tempWidth / 2);
	}
	
	@Override
	public int getCount() {
		return fragment.pendingComments.size();
	}
	
	@Override
	public Object getItem(int position) {
		return fragment.pendingComments.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so an id follows the slot, not the comment.
		return position;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProjectCommentViewHolder holder = null;
		// Views are inflated and looked up only for a new row; a recycled row carries its holder
		// in the tag.
		if (convertView == null) {
			holder = new ProjectCommentViewHolder(this);
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_mycomment_project, null);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.head_riv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.titleView = (TextView) convertView.findViewById(R.id.project_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
			holder.expandLayout = (RelativeLayout) convertView.findViewById(R.id.showall_rl);
			convertView.setTag(holder);
		} else {
			holder = (ProjectCommentViewHolder) convertView.getTag();
		}
		MyProjectCommentBean comment = fragment.pendingComments.get(position);
		holder.avatarView.loadImage(comment.uimage);
		// Listeners are replaced on every bind, so a recycled row never keeps the previous
		// comment's handler.
		holder.avatarView.setOnClickListener(new OpenAccountSettingListener(this));
		// 时间
		long time = 0;
		// createDate is parsed as a long; null or non-numeric text leaves time at 0, and a time of
		// 0 hides the time view.
		try {
			time = Long.valueOf(comment.createDate);
		} catch (Exception e) {
		}
		if (0 == time) {
			holder.timeView.setVisibility(View.GONE);
		} else {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(DateUtils.getRelativeTime(time));
		}
		
		// title
		if (null == holder.titleView) {
			holder.titleView.setText("");
		} else {
			holder.titleView.setText(comment.projectname);
		}
		// content
		String content = comment.utext;
		if (null != content) {
			// A 120-character comment shows its first 50 characters followed by ... and the
			// show-all bar appears; a comment of 50 characters or fewer shows in full with the bar
			// hidden.
			if (content.length() > 50) {
				content = content.substring(0, 50) + "...";
				holder.contentView.setText(content);
				holder.expandLayout.setVisibility(View.VISIBLE);
			} else {
				holder.expandLayout.setVisibility(View.GONE);
			}
		} else {
			holder.contentView.setText("");
		}
		
		holder.expandLayout.setOnClickListener(new ExpandCommentListener(this, holder, comment));
		holder.titleView.setOnClickListener(new OpenCommentedProjectListener(this, comment));
		holder.contentView.setText(content);
		
		return convertView;
	}
}
