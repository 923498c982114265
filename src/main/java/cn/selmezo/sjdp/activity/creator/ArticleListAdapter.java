/*
 * Binds one tab's article list to its ListView rows. getView reuses recycled rows through an
 * ArticleItemViewHolder stored as the view tag. It fills in the title, intro, support count and
 * read count, and attaches a new click listener that opens that row's article. After each load,
 * the message handler swaps in the tab's list and calls notifyDataSetChanged.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ArticleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表数据绑定器
 * 
 * @ClassName ArticleListAdapter
 */
class ArticleListAdapter extends BaseAdapter {
    final CreatorCollegeActivity activity;
    /**
     * Raw list of ArticleBean. It is public because CollegeMessageHandler replaces it with the
     * tab's list after each load.
     */
    public List articles;

    public ArticleListAdapter(CreatorCollegeActivity activity, List articles) {
        this.activity = activity;
        this.articles = articles;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (this.articles == null)
            this.articles = new ArrayList<ArticleBean>();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ArticleItemViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ArticleItemViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.item_college, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.item_college_title_tv);
            viewHolder.introView = (TextView) view.findViewById(R.id.item_college_intro_tv);
            viewHolder.praiseView = (TextView) view.findViewById(R.id.item_college_praise_tv);
            viewHolder.readCountView = (TextView) view.findViewById(R.id.item_college_read_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ArticleItemViewHolder) view.getTag();
        }
        ArticleBean article = (ArticleBean) articles.get(position);
        viewHolder.titleView.setText(article.name);
        viewHolder.introView.setText(article.content);
        viewHolder.praiseView.setText("支持 (" + article.supportCount + ")");
        viewHolder.readCountView.setText("阅读人次 (" + article.readershipcount + ")");
        // Set on every bind, because otherwise a recycled row would still open the article it
        // showed before.
        view.setOnClickListener(new ArticleItemClickListener(this, article));
        return view;
    }

}
