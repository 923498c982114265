/*
 * List adapter that shows CollectActivity's collects list as post rows, each with the post title
 * and its support count. It reads the list on every call. Each bind attaches new click and
 * long-click listeners tied to that row's bean, so a recycled row never keeps the listeners of an
 * earlier bean.
 */
package cn.selmezo.sjdp.activity.project;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 收藏帖子列表的数据适配器
 */
class CollectInvitationAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		return activity.collects.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.collects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private float ratio = 0.40625f;
	int width;
	int halfWidth;
	public CollectInvitationAdapter(CollectActivity activity) {
		super();
		this.activity = activity;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The product is truncated: 720 px × 0.40625 = 292.5 gives a width of 292, and halfWidth
        // is then 146.
        this.width = (int) (dm.widthPixels * ratio);
        this.halfWidth = (int) (width/2.0f);
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// Views are inflated and found only for a new row; recycled rows take the holder from
		// their tag.
		if (convertView == null) {
			holder = new ItemHolder(this);

			convertView = LayoutInflater.from(activity).inflate(R.layout.collect_invitation_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.collect_comment_tittle_tv);
			holder.supportCountView = (TextView) convertView.findViewById(R.id.collect_comment_tv);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		CollectBean bean = (CollectBean) activity.collects.get(position);
		holder.titleView.setText(bean.getInvitationtittle());
		holder.supportCountView.setText(bean.getInvitationsupportcount());
		// 设置监听器
		convertView.setOnClickListener(new InvitationItemClickListener(this, bean));
		convertView.setOnLongClickListener(new InvitationItemLongClickListener(this, bean));
		return convertView;
	}

	final CollectActivity activity;
}
