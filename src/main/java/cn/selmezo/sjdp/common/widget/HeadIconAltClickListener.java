/*
 * Click handler that only calls dismiss on its HeadIconPopup and reports nothing to any selection
 * listener.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

class HeadIconAltClickListener implements View.OnClickListener {
	final HeadIconPopup owner;

	HeadIconAltClickListener(HeadIconPopup owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.dismiss();
	}
}
