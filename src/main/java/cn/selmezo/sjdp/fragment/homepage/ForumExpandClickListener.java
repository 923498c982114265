/*
 * Expands a clipped forum row. A click puts the entry's full body into the row's content view and
 * hides the show-all control. ForumAdapter makes a new instance on each bind, so it always matches
 * the row's current entry.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.entity.ForumListBean;

class ForumExpandClickListener implements View.OnClickListener {
    private final ForumListBean bean;
    private final ForumViewHolder holder;
    final ForumAdapter adapter;

    ForumExpandClickListener(ForumAdapter adapter, ForumViewHolder paramViewHolder, ForumListBean paramForumListBean) {
        this.adapter = adapter;
        holder = paramViewHolder;
        bean = paramForumListBean;
    }

    @Override
    public void onClick(View paramView) {
        this.holder.content.setText(bean.ucontent);
        this.holder.showAll.setVisibility(View.GONE);
    }
}
