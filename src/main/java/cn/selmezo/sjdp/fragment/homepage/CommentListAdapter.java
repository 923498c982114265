/*
 * Backs the comment list straight from fragment.comments and recycles rows through
 * CollegeViewHolder tags. Each bind sets the avatar, relative time, title, and content (truncated
 * past 50 characters). It also attaches fresh avatar, show-all and title click listeners to the
 * row.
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
import cn.selmezo.sjdp.entity.CollegeListBean;

class CommentListAdapter extends BaseAdapter {
	final CollegeFragment fragment;
	/**
	 * A fraction of screen width; a 1080 px screen gives 438.75, so imageWidth is 438 and
	 * imageHeight 219.
	 */
	private float widthRatio = 0.40625f;
	protected int imageWidth;
	protected int imageHeight;

	public CommentListAdapter(CollegeFragment fragment) {
		this.fragment = fragment;

		DisplayMetrics dm = new DisplayMetrics();
		// Needs the fragment attached to an activity; it is built from initViews during
		// onCreateView.
		fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		float w = dm.widthPixels * widthRatio;
		imageWidth = (int) w;
		imageHeight = (int) (w / 2);
	}

	@Override
	public int getCount() {
		return fragment.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CollegeViewHolder holder;
		// Views are looked up only for a newly inflated row and cached in its tag for reuse.
		if (convertView == null) {
			holder = new CollegeViewHolder(this);
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_mycomment_college, null);
			holder.icon = (RoundImageView) convertView.findViewById(R.id.usercollege_head_riv);
			holder.time = (TextView) convertView.findViewById(R.id.itemcollege_time_tv);
			holder.title = (TextView) convertView.findViewById(R.id.item_college_tv);
			holder.content = (TextView) convertView.findViewById(R.id.itemcollege_content_tv);
			holder.showAll = (RelativeLayout) convertView.findViewById(R.id.itemcollege_showall_rl);
			convertView.setTag(holder);
		} else {
			holder = (CollegeViewHolder) convertView.getTag();
		}

		CollegeListBean bean = (CollegeListBean) fragment.comments.get(position);
		holder.icon.loadImage(bean.headportrait);
		holder.icon.setOnClickListener(new OpenSettingsListener(this));

		// If createTime does not parse as a long, the caught exception leaves time at 0 and the
		// time view is hidden.
		long time = 0l;
		try {
			time = Long.valueOf(bean.createTime);
		} catch (Exception e) {
		}
		if (time == 0) {
			holder.time.setVisibility(View.GONE);
		} else {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(DateUtils.getRelativeTime(time));
		}

		String content = bean.content;
		// Longer content is cut to its first 50 characters plus "...", so an 80-character comment
		// shows 53 characters with show-all visible.
		if (content.length() > 50) {
			content = content.substring(0, 50) + "...";
			holder.content.setText(content);
			holder.showAll.setVisibility(View.VISIBLE);
		} else {
			holder.showAll.setVisibility(View.GONE);
		}
		// Attached even when hidden, because the listener restores bean.content, not the truncated
		// text.
		holder.showAll.setOnClickListener(new CommentExpandListener(this, holder, bean));

		holder.title.setText(bean.title);

		((ViewGroup) holder.title.getParent()).setOnClickListener(new CollegeClickListener(this, bean));
		// Sets the text for both branches; for short content this is the only place it is set.
		holder.content.setText(content);

		return convertView;
	}

}
