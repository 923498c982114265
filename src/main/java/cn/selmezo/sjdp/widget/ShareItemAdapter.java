/*
 * Fixed grid of six share targets built from two parallel arrays. The row position is the only
 * link to a target; it is handed to ShareClickListener together with the adapter, which exposes
 * its ShareView.
 */
package cn.selmezo.sjdp.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

/**
 * The share targets of a ShareView. The position is the share type that ShareClickListener
 * handles: 0 WeChat, 1 WeChat moments, 2 Tencent Weibo, 3 Sina Weibo, 4 mail, 5 SMS.
 */
class ShareItemAdapter extends BaseAdapter {
	final ShareView shareView;

	/**
	 * TITLES and ICONS must keep the same length and order; getCount uses TITLES alone, so a
	 * shorter ICONS throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] TITLES = { "微信", "微信朋友圈", "腾讯微博", "新浪微博", "邮件", "短信" };
	private static final int[] ICONS = { R.drawable.share_wechat, R.drawable.share_wechat_moments,
			R.drawable.share_tencent_weibo, R.drawable.share_sina_weibo, R.drawable.share_mail,
			R.drawable.share_sms };

	ShareItemAdapter(ShareView shareView) {
		this.shareView = shareView;
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public Object getItem(int position) {
		return TITLES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			// Inflated against the grid without attaching, so the grid's layout params apply to
			// the row.
			convertView = LayoutInflater.from(shareView.context).inflate(R.layout.item_share, parent, false);
			holder = new ItemHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.share_item_icon_iv);
			holder.title = (TextView) convertView.findViewById(R.id.share_item_title_tv);
			// The holder in the tag lets a recycled row skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Icon and title are set on every bind, because a recycled row may have shown another
		// target.
		holder.icon.setImageResource(ICONS[position]);
		holder.title.setText(TITLES[position]);
		// The listener is set again on every bind, so a recycled row shares to its new target.
		convertView.setOnClickListener(new ShareClickListener(this, position));
		return convertView;
	}
}
