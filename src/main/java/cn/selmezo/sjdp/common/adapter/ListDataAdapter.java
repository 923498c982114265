/*
 * Binds a caller-owned list of ProjectBean objects to rows inflated from project_item. Each row
 * shows the image, name, category, investment amount, products and the V badge, and gets a click
 * listener that opens that project's detail screen. The adapter never copies the list, so the
 * caller must call notifyDataSetChanged after changing it.
 */
package cn.selmezo.sjdp.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.entity.ProjectBean;
import cn.selmezo.sjdp.common.widget.CacheImageView;

import java.util.List;

/**
 * 项目列表（ProjectBean），行的样式与搜索结果相同；点击打开项目详情。列表由调用者持有并更新
 */
public class ListDataAdapter extends BaseAdapter {
	final Context context;
	/**
	 * Raw list; every element must be a ProjectBean or getView fails on the cast.
	 */
	private final List dataList;

	public ListDataAdapter(Context context, List dataList) {
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with a project when the list is
		// reordered.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the root's layout attributes from the XML are dropped; a
			// recycled row reuses its old view and skips this.
			convertView = LayoutInflater.from(context).inflate(R.layout.project_item, null);
		}
		ProjectBean project = (ProjectBean) dataList.get(position);
		((CacheImageView) convertView.findViewById(R.id.project_item_top_image_iv))
				.loadImage("http://www.appserver.example/service" + project.getProjectimage());
		((TextView) convertView.findViewById(R.id.project_item_top_title_tv)).setText(project.getProjectname());
		((TextView) convertView.findViewById(R.id.project_item_top_cata_tv)).setText(project.getProject_category());
		((TextView) convertView.findViewById(R.id.project_item_top_money_tv)).setText(project.getInvestment_amount());
		((TextView) convertView.findViewById(R.id.project_item_top_product_tv)).setText(project.getProducts());
		((ImageView) convertView.findViewById(R.id.project_item_v_iv))
				.setVisibility("1".equals(project.getV()) ? View.VISIBLE : View.GONE);
		convertView.setOnClickListener(new ListDataItemClickListener(this, project));
		return convertView;
	}
}
