/*
 * Opens the comments screen for the article shown in the detail activity, passing the article and
 * a "popup" flag of "1", then closes the action popup.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.creator.CollegeCommentsActivity;

class CommentClickListener implements View.OnClickListener
{
    final EventDetailActivity activity;
    
    CommentClickListener(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, CollegeCommentsActivity.class);
        intent.putExtra("ArticleBean", this.activity.article);
        intent.putExtra("popup", "1");
        // Request code 1537 is also used by the recommendation links, and any result goes to the
        // detail activity's onActivityResult, which forwards it to the share panel.
        this.activity.startActivityForResult(intent, 1537);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        this.activity.removePopup();
    }
    
}
