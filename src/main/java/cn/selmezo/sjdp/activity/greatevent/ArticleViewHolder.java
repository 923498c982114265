/*
 * Caches one row's four text views so ArticleAdapter looks them up only when the row is inflated.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.widget.TextView;

class ArticleViewHolder {
    final ArticleAdapter adapter;
    TextView titleView;
    TextView introView;
    TextView praiseView;
    TextView readCountView;

    ArticleViewHolder(ArticleAdapter adapter) {
        this.adapter = adapter;
    }
}
