/*
 * Click handler for a HeadIconPopup that passes action 3 to the popup's selection listener when
 * one is set, then calls the popup's dismiss.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

class HeadIconConfirmClickListener implements View.OnClickListener {
	final HeadIconPopup owner;

	HeadIconConfirmClickListener(HeadIconPopup owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		if (this.owner.selectionListener != null) {
			this.owner.selectionListener.onSelected(3);
		}

		this.owner.dismiss();
	}
}
