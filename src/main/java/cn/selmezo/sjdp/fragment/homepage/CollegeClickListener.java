/*
 * Click handler for a college row in the comment list. It copies the row's article id, URL and
 * title into a new ArticleBean and opens the college detail screen with it, asking for a result.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeDetailActivity;
import cn.selmezo.sjdp.entity.ArticleBean;
import cn.selmezo.sjdp.entity.CollegeListBean;

class CollegeClickListener implements View.OnClickListener {
    final CommentListAdapter owner;
    private final CollegeListBean college;

    CollegeClickListener(CommentListAdapter owner, CollegeListBean college) {
        this.owner = owner;
        this.college = college;
    }

    @Override
    @SuppressLint({"NewApi", "CommitTransaction"})
    public void onClick(View paramView) {
        // startActivityForResult is called on the activity, so the result goes to the activity's
        // onActivityResult, not to the fragment's.
        Intent localIntent = new Intent(owner.fragment.getActivity(), CollegeDetailActivity.class);
        // Only these three fields are filled; every other field of the bean keeps its default
        // value.
        ArticleBean localArticleBean = new ArticleBean();
        localArticleBean.articleId = college.articleid;
        localArticleBean.url = college.url;
        localArticleBean.name = college.title;
        localIntent.putExtra("ArticleBean", localArticleBean);
        owner.fragment.getActivity().startActivityForResult(localIntent, 1537);
        owner.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
