/*
 * Click handler that opens the creator reply list for one forum entry. It passes the entry's
 * CreatorBBSBean and a popup extra of "0", then slides the new screen in from the left.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CreatorReplyListActivity;
import cn.selmezo.sjdp.entity.ForumListBean;

class CreatorReplyClickListener implements View.OnClickListener {
    private final ForumListBean bean;
    final ForumAdapter adapter;

    CreatorReplyClickListener(ForumAdapter adapter, ForumListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(adapter.fragment.getActivity(), CreatorReplyListActivity.class);
        // The bean is read when the row is tapped, not when it is bound, so it reflects the
        // entry's state at click time.
        localIntent.putExtra("CreatorBBSBean", bean.getCreatorBBSBean());
        localIntent.putExtra("popup", "0");
        adapter.fragment.getActivity().startActivity(localIntent);
        adapter.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);        
    }
}
