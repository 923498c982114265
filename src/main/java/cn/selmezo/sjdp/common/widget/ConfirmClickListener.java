/*
 * Click handler for an IconPanelView that passes action 3 to the panel's selection listener when
 * one is set, then calls the panel's dismiss.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final IconPanelView owner;

	ConfirmClickListener(IconPanelView owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		if (this.owner.selectionListener != null) {
			this.owner.selectionListener.onSelected(3);
		}

		this.owner.dismiss();
	}
}
