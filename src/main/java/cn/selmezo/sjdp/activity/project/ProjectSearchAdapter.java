/*
 * Feeds the activity's projects list into a list view, one project_item row per entry. The
 * constructor sizes every cover image once from the screen width. getView reuses recycled rows
 * through a ProjectViewHolder stored as the view tag. It then fills the texts, the cover and the V
 * badge, and binds click handlers for that row's project.
 */
package cn.selmezo.sjdp.activity.project;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.entity.ProjectBean;

class ProjectSearchAdapter extends BaseAdapter {
	final ProjectSearchListActivity activity;

	public ProjectSearchAdapter(ProjectSearchListActivity activity) {
		this.activity = activity;
		// The cover width is 0.40625 of the screen width and the height is half of that: a
		// 1080-pixel screen gives (int) 438.75 = 438 by 219.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		imageWidth = (int) (dm.widthPixels * imageRatio);
		imageHeight = (int) (imageWidth / 2);
	}

	private int imageWidth;
	private int imageHeight;
	/**
	 * Field initializers run before the constructor body, so imageRatio is already set when the
	 * constructor uses it, even though it is declared below it.
	 */
	private float imageRatio = 0.40625f;

	@Override
	public int getCount() {
		return activity.projects.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProjectViewHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// child views are looked up once and cached in the holder tag.
		if (convertView == null) {
			holder = new ProjectViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.project_item, null);
			holder.cover = (CacheImageView) convertView.findViewById(R.id.project_item_top_image_iv);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.project_item_top_image_rl);
			holder.title = (TextView) convertView.findViewById(R.id.project_item_top_title_tv);
			holder.subtitle = (TextView) convertView.findViewById(R.id.project_item_top_cata_tv);
			holder.summary = (TextView) convertView.findViewById(R.id.project_item_top_money_tv);
			holder.status = (TextView) convertView.findViewById(R.id.project_item_top_product_tv);
			holder.icon = (ImageView) convertView.findViewById(R.id.project_item_v_iv);
			convertView.setTag(holder);
		} else {
			holder = (ProjectViewHolder) convertView.getTag();
		}
		final ProjectBean project = (ProjectBean) activity.projects.get(position);
		holder.cover.loadImage("http://www.appserver.example/service" + project.getProjectimage());
		// Both the image and its container are forced to the precomputed size on every bind,
		// recycled rows included.
		holder.cover.getLayoutParams().width = imageWidth;
		holder.cover.getLayoutParams().height = imageHeight;
		holder.container.getLayoutParams().width = imageWidth;
		holder.container.getLayoutParams().height = imageHeight;
		holder.title.setText(project.getProjectname());
		holder.subtitle.setText(project.getProject_category());
		holder.summary.setText(project.getInvestment_amount());
		holder.status.setText(project.getProducts());
		// Only the exact string "1" shows the badge; any other value, null included, hides it.
		if ("1".equals(project.getV())) {
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		// Listeners are replaced on each bind because a recycled row may have shown a different
		// project before.
		convertView.setOnClickListener(new ProjectItemClickListener(this,project));
		convertView.setOnLongClickListener(new ProjectItemLongClickListener(this,project));
		return convertView;
	}

}
