/*
 * Opens the detail screen for a collected article when its row is tapped. The article's id, url
 * and name are copied into an ArticleBean and passed as an extra.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeDetailActivity;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 数据点击
 */
class CollectTopicClickListener implements View.OnClickListener {
    final CollectTopicAdapter adapter;
    private final CollectBean bean;

    CollectTopicClickListener(CollectTopicAdapter adapter, CollectBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @SuppressLint({"NewApi", "CommitTransaction"})
    @Override
    public void onClick(View v) {
        // The intent is built from the fragment's activity, so the fragment must be attached.
        Intent i = new Intent(adapter.owner.getActivity(), CollegeDetailActivity.class);

        ArticleBean bean2 = new ArticleBean();
        bean2.articleId = bean.articleid;
        bean2.url = bean.url;
        bean2.name = bean.name;

        i.putExtra("ArticleBean", bean2);
        // The activity is started through the fragment, so the result for request code 1537
        // returns to the fragment's onActivityResult.
        adapter.owner.startActivityForResult(i, 1537);
        // Called right after starting the activity so the slide animation applies to this
        // transition.
        adapter.owner.getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
