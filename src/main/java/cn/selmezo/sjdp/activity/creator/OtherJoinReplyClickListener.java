/*
 * Opens the reply list for a joined post when its reply label is tapped, using the left-push
 * transition.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ForumListBean;

/**
 * Reply-button tap. It passes getCreatorBBSBean() with popup "1". The row tap passes the same
 * bean with popup "0".
 */
class OtherJoinReplyClickListener implements View.OnClickListener {
    private final ForumListBean bbsBean;

    final OtherJoinAdapter adapter;

    OtherJoinReplyClickListener(OtherJoinAdapter adapter, ForumListBean bbsBean) {
        this.adapter = adapter;
        this.bbsBean = bbsBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
        intent.putExtra("CreatorBBSBean", bbsBean.getCreatorBBSBean());
        intent.putExtra("popup", "1");
        // startActivity is used rather than startActivityForResult, so no result comes back to
        // OtherJoinActivity from this tap.
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
