/*
 * Feeds the shared results list of CreatorCategoryDetail into project rows. The constructor sizes
 * the project image from the screen width once. getView reuses rows through a holder kept as the
 * view tag, loads the image by its path under the portal prefix, fills the text fields and
 * attaches a listener that returns the picked project. ProjectResultHandler appends to results and
 * then calls notifyDataSetChanged.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.entity.ProjectBean;

/**
 * 聚合项目列表数据绑定器
 * 
 * @ClassName ProjectListAdapter
 */
class ProjectListAdapter extends BaseAdapter {
    final CreatorCategoryDetail detail;
    private int imageHeight;
    private int imageWidth;
    /**
     * On a screen 1080 pixels wide this gives 1080 × 0.40625 = 438.75, which is cast to 438
     * pixels.
     */
    private float imageWidthRatio = 0.40625f;// 图片宽度占屏幕宽度的比例

    public ProjectListAdapter(CreatorCategoryDetail detail) {
        this.detail = detail;
        DisplayMetrics metrics = new DisplayMetrics();
        detail.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float screenWidth = metrics.widthPixels;
        imageWidth = (int) (screenWidth * imageWidthRatio);
        // The height is half the width, e.g. 438 / 2 = 219.
        imageHeight = (int) (imageWidth / 2f);

    }

    @Override
    public int getCount() {
        // A null results list counts as empty.
        return detail.results == null ? 0 : detail.results.size();
    }

    @Override
    public Object getItem(int position) {
        return detail.results == null ? null : detail.results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ProjectBean project = (ProjectBean) detail.results.get(position);
        ProjectItemViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ProjectItemViewHolder(detail);
            view = LayoutInflater.from(detail.getApplicationContext()).inflate(R.layout.creator_category_item, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.category_list_item_title_tv);
            viewHolder.followView = (TextView) view.findViewById(R.id.category_list_item_follow_tv);
            viewHolder.investView = (TextView) view.findViewById(R.id.category_list_item_invest_tv);
            viewHolder.categoryView = (TextView) view.findViewById(R.id.category_list_item_category_tv);
            viewHolder.imageView = (CacheImageView) view.findViewById(R.id.category_list_item_project_iv);
        } else
            viewHolder = (ProjectItemViewHolder) view.getTag();

        // 绑定项目信息
        viewHolder.imageView.loadImage("http://www.bizreview.example/portal" + project.getProjectimage());
        // The size is written into the image's existing layout params, so it takes effect on the
        // next layout pass.
        viewHolder.imageView.getLayoutParams().width = imageWidth;
        viewHolder.imageView.getLayoutParams().height = imageHeight;
        viewHolder.titleView.setText(project.getProjectname());
        // The project id is kept as the title view's tag.
        viewHolder.titleView.setTag(project.getProjectid());
        viewHolder.followView.setText("跟帖:" + project.getFansnum());
        viewHolder.investView.setText(project.getInvestment_amount());
        viewHolder.categoryView.setText(project.getProducts());
        // The tag is set on every bind, which also tags a newly inflated row for later reuse.
        view.setTag(viewHolder);
        view.setOnClickListener(new ProjectItemClickListener(this, project));
        return view;
    }

}
