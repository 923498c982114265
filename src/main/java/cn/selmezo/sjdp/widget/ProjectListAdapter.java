/*
 * Adapts host.projects into list rows showing the project image, name, products, and, when there
 * is one, a comment with the commenter's portrait and capped counts. Each row's child views are
 * cached in a ProjectViewHolder. Images are requested only while host.hasScrolled is false or for
 * positions already recorded in host.loadedImages.
 */
package cn.selmezo.sjdp.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.ProjectBean;

class ProjectListAdapter extends BaseAdapter {
	final HomePageView host;
	private int imageWidth;
	/**
	 * Fraction of the screen width taken by the project image; the height is half that width.
	 */
	private float widthRatio = 0.40625f;
	private int imageHeight;

	public ProjectListAdapter(HomePageView host) {
		super();
		this.host = host;
		DisplayMetrics dMetrics = new DisplayMetrics();// 创建了一张白纸
		((Activity) host.getContext()).getWindowManager().getDefaultDisplay()
				.getMetrics(dMetrics);// 给白纸设置宽高
		float w = dMetrics.widthPixels * widthRatio;// image width as a
													// fraction of the screen
													// width
		imageWidth = (int) w;
		// A 720-px screen gives 720 × 0.40625 = 292.5, so the image is 292 wide and 146 tall.
		imageHeight = (int) (w / 2);
	}

	@Override
	public int getCount() {
		return host.projects.size();
	}

	@Override
	public Object getItem(int position) {
		return host.projects.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View view, ViewGroup parent) {
		ProjectViewHolder holder;
		if (view == null) {
			holder = new ProjectViewHolder(this);
			view = LayoutInflater.from(host.getContext()).inflate(
					R.layout.main_list_item, null);
			holder.image = (CacheImageView) view
					.findViewById(R.id.main_list_item_project_iv);
			holder.title = (TextView) view
					.findViewById(R.id.main_list_item_title_tv);
			holder.detail = (TextView) view
					.findViewById(R.id.main_list_item_detail_tv);
			holder.commentLayout = (LinearLayout) view
					.findViewById(R.id.main_list_item_comment_ll);
			holder.headImage = (RoundImageView) view
					.findViewById(R.id.main_list_item_head_iv);
			holder.comment = (TextView) view
					.findViewById(R.id.main_list_item_comment_tv);
			holder.headCount = (TextView) view
					.findViewById(R.id.main_list_item_head_count_tv);
			holder.replyCount = (TextView) view
					.findViewById(R.id.main_list_item_reply_tv);
			view.setTag(holder);
		} else {
			holder = (ProjectViewHolder) view.getTag();
		}
		ProjectBean pb = (ProjectBean) host.projects.get(position);
		// A new listener on each bind makes a recycled row open its current bean.
		view.setOnClickListener(new ProjectItemClickListener(this, pb));

		// Layout params are written only when they differ from the computed size.
		if (holder.image.getLayoutParams().width != imageWidth) {
			holder.image.getLayoutParams().width = imageWidth;

		}
		if (holder.image.getLayoutParams().height != imageHeight) {
			holder.image.getLayoutParams().height = imageHeight;

		}
		holder.title.setText(pb.getProjectname());
		holder.detail.setText(pb.getProducts());
		String comment_text = pb.getCommentText();
		// The comment row is hidden when the text is null or empty, or the count is "0" or null;
		// the text then becomes "" so trim is safe and the portrait is skipped later.
		if (comment_text == null || "".equals(comment_text)
				|| "0".equals(pb.getCommentcount())
				|| pb.getCommentcount() == null) {
			comment_text = "";
			holder.commentLayout.setVisibility(View.GONE);
		} else
			holder.commentLayout.setVisibility(View.VISIBLE);
		comment_text = comment_text.trim();
		holder.comment.setText(comment_text);

		// Resets both images to placeholders so a recycled row does not show the previous row's
		// pictures while new ones load.
		holder.image.setImageResource(R.drawable.main_list_defualt);// clear the
																	// image
																	// when
																	// refreshing
		holder.headImage.setImageResource(R.drawable.icon_default_user);

		int commentNumCount = 0;
		try {
			// A null or non-numeric count leaves 0.
			commentNumCount = Integer.valueOf(pb.getCommentcount());
		} catch (Exception e) {
		}
		// Counts are capped for display: "150" shows as 99 here and as 150点评 below.
		holder.headCount
				.setText("" + Math.min(commentNumCount, 99));
		holder.replyCount.setText(Math.min(commentNumCount,
				99999) + "点评");

		// Loads when the list has not scrolled yet or this position was loaded before; the
		// position is then recorded.
		if (!host.hasScrolled || host.loadedImages.get(position) != null) {
			String projectImageUrl = pb.getProjectimage();
			// A relative path gets the API base prefix, while a null path stays null.
			if (projectImageUrl != null && !projectImageUrl.startsWith("http"))
				projectImageUrl = "http://www.bizreviews.example/api"
						+ pb.getProjectimage();
			holder.image.loadImage(projectImageUrl);

			// download head image only when there's a comment
			if (!TextUtils.isEmpty(comment_text)) {
				String headImagerUrl = pb.getPortrait();
				if (headImagerUrl != null && !headImagerUrl.startsWith("http"))
					headImagerUrl = "http://www.bizreviews.example/api"
							+ pb.getPortrait();
				holder.headImage.loadImage(headImagerUrl);
			}
			host.loadedImages.put(position, "");
		}
		return view;
	}

}
