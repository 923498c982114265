/*
 * Inflates its fixed layout in the constructor, so the view is ready as soon as it is created.
 */
package cn.selmezo.sjdp.modules.project.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.selmezo.sjdp.R;

/**
 * 搜索记录列表的表头（"搜索记录"）
 */
public class SearchHeaderView extends LinearLayout {

	public SearchHeaderView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_search_header, this);
	}
}
