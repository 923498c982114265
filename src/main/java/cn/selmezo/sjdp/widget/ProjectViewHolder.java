/*
 * Caches the child views of one project row so ProjectListAdapter can rebind a recycled row
 * without looking them up again; the adapter fills the fields once, when the row is inflated.
 */
package cn.selmezo.sjdp.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.common.widget.RoundImageView;

public class ProjectViewHolder {
	public TextView headCount;
	public TextView replyCount;
	final ProjectListAdapter adapter;

	public ProjectViewHolder(ProjectListAdapter adapter) {
		this.adapter = adapter;
	}

	public CacheImageView image;
	public TextView title;
	public TextView detail;
	public LinearLayout commentLayout;
	public TextView comment;
	public RoundImageView headImage;
}
