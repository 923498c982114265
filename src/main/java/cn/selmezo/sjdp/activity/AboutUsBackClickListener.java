/*
 * Closes the about-us activity it holds when a view is clicked, then replaces the default exit
 * transition with a pair of right-sliding animations.
 */
package cn.selmezo.sjdp.activity;

import android.view.View;

import cn.selmezo.sjdp.R;

class AboutUsBackClickListener implements View.OnClickListener {
    private final AboutUsActivity activity;

    AboutUsBackClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
