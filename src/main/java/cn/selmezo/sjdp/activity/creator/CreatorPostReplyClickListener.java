/*
 * Opens CreatorReplyListActivity for one post when its reply label is tapped. It passes the row's
 * CreatorBBSBean and plays the left-push transition.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

class CreatorPostReplyClickListener implements View.OnClickListener {
    private final CreatorBBSBean bbsBean;

    final CreatorPostAdapter adapter;

    CreatorPostReplyClickListener(CreatorPostAdapter adapter, CreatorBBSBean bbsBean) {
        this.adapter = adapter;
        this.bbsBean = bbsBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
        intent.putExtra("CreatorBBSBean", bbsBean);
        // popup is passed as the string "1". The OtherJoin row tap passes "0" for the same target
        // screen.
        intent.putExtra("popup", "1");
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
