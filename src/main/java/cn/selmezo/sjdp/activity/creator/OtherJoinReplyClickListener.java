package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.OtherBBSReplyBean;

/**
 * Reply-button tap. It passes the reply bean itself with popup "1". The row tap instead passes
 * getCreatorBBSBean() with popup "0".
 */
class OtherJoinReplyClickListener implements View.OnClickListener {
    private final OtherBBSReplyBean bbsBean;

    final OtherJoinAdapter adapter;

    OtherJoinReplyClickListener(OtherJoinAdapter adapter, OtherBBSReplyBean bbsBean) {
        this.adapter = adapter;
        this.bbsBean = bbsBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
        intent.putExtra("CreatorBBSBean", bbsBean);
        intent.putExtra("popup", "1");
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
