/*
 * Banner tap handler that reads the owner's banner at click time, so a banner set later is the one
 * used, and opens the project detail screen for a result.
 */
package cn.selmezo.sjdp.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;

/**
 * Opens ProjectDetailActivity for the banner's project, passing its id as "pid". Does nothing
 * before the banner data is set.
 */
class BannerClickListener implements View.OnClickListener {
	final BannerImageView owner;

	BannerClickListener(BannerImageView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.banner != null) {
			Intent intent = new Intent(owner.getContext(),
					ProjectDetailActivity.class);
			// The owner's context is cast to Activity, so the banner must sit in an Activity; the
			// result returns to that activity's onActivityResult.
			intent.putExtra("pid", owner.banner.getProjectId());
			((Activity) owner.getContext()).startActivityForResult(intent,
					1537);
			((Activity) owner.getContext()).overridePendingTransition(
					R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
