/*
 * Holds the four text views of one article row, so a recycled row can skip repeated findViewById
 * lookups.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.TextView;

class ArticleItemViewHolder {
    TextView titleView;
    TextView introView;
    TextView praiseView;
    TextView readCountView;
    final ArticleListAdapter adapter;

    ArticleItemViewHolder(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }
}
