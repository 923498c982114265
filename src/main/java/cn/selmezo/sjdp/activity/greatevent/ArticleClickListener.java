/*
 * Opens EventDetailActivity for one article, passing it as the "ArticleBean" extra, and starts it
 * for a result with request code 1537. The slide transition is set right after the start call so
 * it applies to that launch.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ArticleBean;

class ArticleClickListener implements View.OnClickListener {

    final ArticleAdapter adapter;
    private final ArticleBean article;

    ArticleClickListener(ArticleAdapter adapter, ArticleBean article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, EventDetailActivity.class);
        intent.putExtra("ArticleBean", article);
        adapter.activity.startActivityForResult(intent, 1537);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
