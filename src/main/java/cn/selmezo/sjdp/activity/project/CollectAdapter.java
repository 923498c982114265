/*
 * Feeds the collection screen's list from the activity's collects list and recycles rows through a
 * ProjectItemHolder kept as each row's tag. Each row loads the project image from the bean's path
 * joined to a fixed base. It sizes the image area from the screen width, fills the title, amount
 * and product text, and hides the category and icon views. Each bind attaches a click listener
 * that opens the project and a long-click listener that offers deletion.
 */
package cn.selmezo.sjdp.activity.project;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 适配器
 */
class CollectAdapter extends BaseAdapter {
	final CollectActivity activity;

	private float ratio = 0.40625f;
	private int width;
	private int halfWidth;

	/**
	 * 构造函数
	 */
	public CollectAdapter(CollectActivity collectActivity) {
		activity = collectActivity;

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The image box is 0.40625 of the screen width wide and half that high. On a 1080-pixel
		// screen w = 438.75, so width is 438 and halfWidth is 219.
		float w = ratio * dm.widthPixels;
		width = (int) w;
		halfWidth = (int) (w / 2);
	}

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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProjectItemHolder itemHolder;
		// Only a freshly inflated row looks up its child views. A recycled row takes the holder
		// from its tag.
		if (convertView == null) {
			itemHolder = new ProjectItemHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.project_item, null);
			itemHolder.imageView = (CacheImageView) convertView
					.findViewById(R.id.project_item_top_image_iv);
			itemHolder.topLayout = (RelativeLayout) convertView
					.findViewById(R.id.project_item_top_image_rl);
			itemHolder.titleText = (TextView) convertView
					.findViewById(R.id.project_item_top_title_tv);
			itemHolder.cataText = (TextView) convertView
					.findViewById(R.id.project_item_top_cata_tv);
			itemHolder.moneyText = (TextView) convertView
					.findViewById(R.id.project_item_top_money_tv);
			itemHolder.productText = (TextView) convertView
					.findViewById(R.id.project_item_top_product_tv);
			itemHolder.vIcon = (ImageView) convertView
					.findViewById(R.id.project_item_v_iv);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (ProjectItemHolder) convertView.getTag();
		}

		// 设置项目图片
		CollectBean bean = (CollectBean) activity.collects.get(position);
		String s = "http://www.sample-host.example/app"
				+ bean.getProjectimage();
		itemHolder.imageView.loadImage(s);
		// Sizes are set on every bind because a recycled row keeps the params it already had. The
		// box and its image get the same size.
		itemHolder.imageView.getLayoutParams().width = width;
		itemHolder.imageView.getLayoutParams().height = halfWidth;
		itemHolder.topLayout.getLayoutParams().width = width;
		itemHolder.topLayout.getLayoutParams().height = halfWidth;

		// 设置标题
		itemHolder.titleText.setText(bean.getProjectname()); // 项目名称

		// 设置项目类别
		itemHolder.cataText.setText(bean.getProject_category());
		itemHolder.cataText.setVisibility(View.GONE);

		// 设置投资金额
		itemHolder.moneyText.setText(bean.getInvestment_amount());

		// 设置产品线
		itemHolder.productText.setText(bean.getProducts());

		itemHolder.vIcon.setVisibility(View.GONE);
		// The listeners are replaced on each bind so that a recycled row acts on the bean now at
		// this position, not on the one it showed before.
		convertView.setOnClickListener(new ItemClickListener(this, bean));
		convertView
				.setOnLongClickListener(new ItemLongClickListener(this, bean));

		return convertView;
	}

}
