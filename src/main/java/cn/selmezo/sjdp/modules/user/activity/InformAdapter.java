/*
 * Binds each notification row from a JSONObject read by key, reusing the row's views through
 * InformViewHolder. displayList is read on every call, so the handler only needs
 * notifyDataSetChanged after changing it.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DateUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * Rows over MyInformMessageActivity.displayList: each notification's title, content and time
 * (createDate, epoch milliseconds; hidden when it does not parse).
 */
class InformAdapter extends BaseAdapter {
	final MyInformMessageActivity activity;

	InformAdapter(MyInformMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.displayList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.displayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InformViewHolder holder;
		if (convertView == null) {
			holder = new InformViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_inform, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_inform_title_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.item_inform_content_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_inform_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (InformViewHolder) convertView.getTag();
		}
		// Items are cast to JSONObject; anything else in displayList throws here.
		JSONObject inform = (JSONObject) activity.displayList.get(position);
		// getString gives null for a missing key, and TextView shows null as empty text.
		holder.titleView.setText(inform.getString("title"));
		holder.contentView.setText(inform.getString("content"));
		long createTime = 0;
		try {
			// A missing createDate gives null, and Long.valueOf throws on it. That and any
			// non-numeric value are swallowed, leaving 0, so both "abc" and "0" hide the time.
			createTime = Long.valueOf(inform.getString("createDate"));
		} catch (Exception e) {
			// 时间无法解析时不显示
		}
		if (createTime == 0) {
			holder.timeView.setVisibility(View.GONE);
		} else {
			// Made visible again because a recycled row may have been hidden for an earlier item.
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(DateUtils.getRelativeTime(createTime));
		}
		return convertView;
	}
}
