/*
 * List adapter that shows the activity's collects list as comment rows. It reads the list on every
 * call, so the activity can change it and then call notifyDataSetChanged. Each row shows the user
 * name, the project name inside 评论【】 and the collected text. On every bind the row gets new click
 * and long-click listeners tied to its bean, so a recycled row never keeps the listeners of the
 * previous bean.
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
 * 收藏评论列表的数据适配器
 */
class CollectCommentAdapter extends BaseAdapter {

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

	public CollectCommentAdapter(CollectActivity activity) {
		super();
		this.activity = activity;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// width is the screen width times ratio, truncated: 1080 px × 0.40625 = 438.75 gives 438,
		// and halfWidth is then 219.
		this.width = (int) (dm.widthPixels * ratio);
		this.halfWidth = (int) (width / 2.0f);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectCommentViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row takes the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new CollectCommentViewHolder(this);

			convertView = LayoutInflater.from(activity).inflate(R.layout.collect_comment_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.collect_comment_name_tv);
			holder.projectView = (TextView) convertView.findViewById(R.id.collect_comment_project_tv);
			holder.commentView = (TextView) convertView.findViewById(R.id.collect_comment_comment_tv);

			convertView.setTag(holder);
		} else {
			holder = (CollectCommentViewHolder) convertView.getTag();
		}
		CollectBean bean = (CollectBean) activity.collects.get(position);
		holder.nameView.setText(bean.getUsername());
		holder.projectView.setText("评论【" + bean.getProjectname() + "】");
		holder.commentView.setText(bean.getCollectText());
		// 设置监听器
		convertView.setOnClickListener(new CommentItemClickListener(this, bean));
		convertView.setOnLongClickListener(new CommentItemLongClickListener(this, bean));

		return convertView;
	}

	final CollectActivity activity;
}
