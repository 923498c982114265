/*
 * Opens ProjectSearchListActivity for the clicked SearchLabelView. The label's text goes in as
 * name, the bean's desc code as flag and its cid as message. The listener also logs the flag and
 * message and plays the push-left transition.
 */
package cn.selmezo.sjdp.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectSearchListActivity;

class SearchLabelClickListener implements View.OnClickListener {
    final SearchLabelView owner;

    SearchLabelClickListener(SearchLabelView labelView) {
        this.owner = labelView;
    }

    @Override
    public void onClick(View view) {
        // The label's context must be an Activity, because it is cast to one to start the search
        // and to set the transition.
        Intent i = new Intent(this.owner.getContext(), ProjectSearchListActivity.class);
        i.putExtra("name", this.owner.getText().toString());
        i.putExtra("flag",  this.owner.searchLabel.getDescCode());
        i.putExtra("message",  this.owner.searchLabel.getCid());

        Log.i("" + String.valueOf(SearchLabelView.class), "flag=" + this.owner.searchLabel.getDescCode() + ",message=" + this.owner.searchLabel.getCid());

        ((Activity) this.owner.getContext()).startActivity(i);
        ((Activity) this.owner.getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
