/*
 * Opens CreatorReplyListActivity for a joined post when its row is tapped, with the left-push
 * transition. The ForumListBean is first turned into a CreatorBBSBean, since that is the type the
 * reply screen receives.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ForumListBean;

class OtherJoinItemClickListener implements View.OnClickListener {
    private final ForumListBean bbsBean;

    final OtherJoinAdapter adapter;

    OtherJoinItemClickListener(OtherJoinAdapter adapter, ForumListBean bbsBean) {
        this.adapter = adapter;
        this.bbsBean = bbsBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CreatorReplyListActivity.class);
        // 传递数据供评论展示
        intent.putExtra("CreatorBBSBean", bbsBean.getCreatorBBSBean());
        // "0" marks a row tap. The same row's reply label sends "1".
        intent.putExtra("popup", "0");
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
