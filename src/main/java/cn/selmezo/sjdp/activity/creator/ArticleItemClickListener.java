/*
 * Opens the article detail screen for one list row and passes the bound article to it as an Intent
 * extra under the key ArticleBean.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ArticleBean;

/**
 * 打开文章详情
 * 
 * @ClassName ArticleItemClickListener
 */
class ArticleItemClickListener implements View.OnClickListener {
    final ArticleListAdapter adapter;
    private final ArticleBean article;

    ArticleItemClickListener(ArticleListAdapter adapter, ArticleBean article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CollegeDetailActivity.class);
        intent.putExtra("ArticleBean", article);
        // Started for a result with request code 1537, so the college activity is called back when
        // the detail screen closes.
        adapter.activity.startActivityForResult(intent, 1537);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
