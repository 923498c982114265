/*
 * Click handler for a HeadIconPopup that passes action 2 to the popup's selection listener when
 * one is set, then calls the popup's dismiss.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

class HeadIconSelectClickListener implements View.OnClickListener {
	final HeadIconPopup owner;

	HeadIconSelectClickListener(HeadIconPopup owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		if (this.owner.selectionListener != null) {
			this.owner.selectionListener.onSelected(2);
		}

		this.owner.dismiss();
	}
}
