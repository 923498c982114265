/*
 * Caches one project row's title, follow count, investment, category and image views, so recycled
 * rows skip findViewById.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.CacheImageView;

/**
 * 聚合项目Holder类
 * 
 * @ClassName ProjectItemViewHolder
 */
class ProjectItemViewHolder {
    TextView titleView;
    TextView followView;
    TextView investView;
    TextView categoryView;
    CacheImageView imageView;
    final CreatorCategoryDetail detail;

    ProjectItemViewHolder(CreatorCategoryDetail detail) {
        this.detail = detail;
    }
}
