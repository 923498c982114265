/*
 * Opens a profile screen when the author of the shown post is tapped. If the post belongs to the
 * logged-in user it opens that user's own page; otherwise it opens another user's page. Both paths
 * pass the post bean and use the same slide-left transition.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserPreferences;

class AuthorClickListener implements View.OnClickListener {
    final CreatorReplyListActivity activity;

    AuthorClickListener(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The check calls equals on the post's user id, so that id must be set before the author
        // can be tapped.
        if (this.activity.bbs.getUserId().equals(UserPreferences.getUserId())) {
            intent = new Intent(this.activity, MineActivity.class);
            intent.putExtra("CreatorBBSBean", this.activity.bbs);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            return;
        }
        intent = new Intent(this.activity, OtherPeopleActivity.class);
        intent.putExtra("CreatorBBSBean", this.activity.bbs);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
