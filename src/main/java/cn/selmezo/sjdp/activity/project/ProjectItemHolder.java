/*
 * Holds the child views of one collection row. They are found once when the row is inflated and
 * kept as the row's tag so that later binds skip the lookups.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.CacheImageView;

/**
 * 每项的列表数据
 */
class ProjectItemHolder {

	final CollectAdapter adapter;

	ProjectItemHolder(CollectAdapter collectAdapter) {
		this.adapter = collectAdapter;
	}

	public CacheImageView imageView;

	public RelativeLayout topLayout;

	public TextView titleText;

	public TextView cataText;

	public TextView moneyText;

	public TextView productText;

	public ImageView vIcon;

}
