/*
 * Click handler that calls dismiss on its HeadIconPopup without notifying the selection listener.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

class HeadIconClickListener implements View.OnClickListener {
	final HeadIconPopup owner;

	HeadIconClickListener(HeadIconPopup owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.dismiss();
	}
}
