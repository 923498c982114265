/*
 * Opens OtherPeopleActivity for a post's author when the avatar in a joined-post row is tapped,
 * using the left-push transition.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ForumListBean;

/**
 * Avatar tap. Passes the row's getCreatorBBSBean() under "CreatorBBSBean".
 */
class OtherJoinOpenPeopleListener implements View.OnClickListener {
    final OtherJoinAdapter adapter;
    private final ForumListBean bbsBean;

    OtherJoinOpenPeopleListener(OtherJoinAdapter adapter, ForumListBean bbsBean) {
        this.adapter = adapter;
        this.bbsBean = bbsBean;
    }

    @Override
    public void onClick(View v) {
        // The bean is the one bound to the row when OtherJoinAdapter last bound it, because a new
        // listener is set on each bind.
        Intent intent = new Intent(adapter.activity, OtherPeopleActivity.class);
        intent.putExtra("CreatorBBSBean", bbsBean.getCreatorBBSBean());
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
