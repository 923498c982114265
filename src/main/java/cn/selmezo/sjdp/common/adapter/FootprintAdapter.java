/*
 * List adapter that shows one ProjectBean per row from an untyped list. It reuses recycled row
 * views and fills the logo and four text fields on every call. Relative image paths are turned
 * into absolute URLs before they are loaded.
 */
package cn.selmezo.sjdp.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.entity.ProjectBean;

import java.util.List;

/**
 * Rows of projects (ProjectBean): logo, name, category, investment and products.
 */
public class FootprintAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Raw list: every element must be a ProjectBean or getView throws ClassCastException. The list
	 * is held, not copied, so outside changes show after notifyDataSetChanged.
	 */
	private final List items;

	public FootprintAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move when items are inserted or removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflated without a parent, so the layout params of the row's root are not applied;
			// recycled views skip inflation.
			view = LayoutInflater.from(context).inflate(R.layout.project_item, null);
		}
		ProjectBean bean = (ProjectBean) items.get(position);
		// A null image becomes empty, and an empty path is passed to loadImage unchanged.
		String image = bean.getProjectimage() == null ? "" : bean.getProjectimage();
		// Only non-empty paths without an http prefix get the server base: "/img/a.png" becomes
		// the base followed by "/img/a.png". https URLs also start with "http" and are kept as
		// they are.
		if (image.length() > 0 && !image.startsWith("http")) {
			image = "http://www.appserver.example/service" + image;
		}
		((CacheImageView) view.findViewById(R.id.project_item_top_image_iv)).loadImage(image);
		((TextView) view.findViewById(R.id.project_item_top_title_tv)).setText(bean.getProjectname());
		((TextView) view.findViewById(R.id.project_item_top_cata_tv)).setText(bean.getProject_category());
		((TextView) view.findViewById(R.id.project_item_top_money_tv)).setText(bean.getInvestment_amount());
		((TextView) view.findViewById(R.id.project_item_top_product_tv)).setText(bean.getProducts());
		return view;
	}
}
