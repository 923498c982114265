/*
 * Adapts a list of ArticleBean items into rows for the great-event article list. Recycled rows are
 * reused through an ArticleViewHolder stored as the row tag. Each bound row gets a fresh
 * ArticleClickListener, which opens the detail screen for that row's article through the owning
 * activity.
 */
package cn.selmezo.sjdp.activity.greatevent;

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

class ArticleAdapter extends BaseAdapter {
    final GreatEventActivity activity;
    /**
     * Raw list read by position; every entry must be an ArticleBean, because getView casts each
     * one.
     */
    public List articles;

    public ArticleAdapter(GreatEventActivity activity, List articles) {
        this.activity = activity;
        this.articles = articles;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if (this.articles == null) {
            this.articles = new ArrayList();
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder holder;
        // Only a new row is inflated and searched for its four text views; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ArticleViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_college, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_college_title_tv);
            holder.introView = (TextView) convertView.findViewById(R.id.item_college_intro_tv);
            holder.praiseView = (TextView) convertView.findViewById(R.id.item_college_praise_tv);
            holder.readCountView = (TextView) convertView.findViewById(R.id.item_college_read_tv);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        ArticleBean article = (ArticleBean) articles.get(position);
        holder.titleView.setText(article.name);
        holder.introView.setText(article.content);
        holder.praiseView.setText("支持 (" + article.supportCount + ")");
        holder.readCountView.setText("阅读人次 (" + article.readershipcount + ")");
        // Replaced on every bind, because a recycled row would otherwise still open the article it
        // showed before.
        convertView.setOnClickListener(new ArticleClickListener(this, article));
        return convertView;
    }
}
