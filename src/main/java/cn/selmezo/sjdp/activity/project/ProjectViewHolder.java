/*
 * Row holder for ProjectSearchAdapter with slots for a project row's cover image, title, subtitle,
 * summary, status text, container and icon.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.CacheImageView;

class ProjectViewHolder {

	public CacheImageView cover;
	public TextView title;
	public TextView subtitle;
	public TextView summary;
	public TextView status;
	public RelativeLayout container;
	
	public ImageView icon;

	final ProjectSearchAdapter adapter;

	ProjectViewHolder(ProjectSearchAdapter adapter) {
		this.adapter = adapter;
	}

	
}
