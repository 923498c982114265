/*
 * Inflates nothing in its constructor. initView must run before textView is used, because that is
 * where the layout is inflated and textView is looked up.
 */
package cn.selmezo.sjdp.modules.project.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

/**
 * 项目列表的表头：显示列表的说明文字
 */
public class ListHeaderView extends LinearLayout {
	TextView textView;

	public ListHeaderView(Context context) {
		super(context);
	}

	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_list_header, this);
		textView = (TextView) findViewById(R.id.list_header_tv);
	}
}
