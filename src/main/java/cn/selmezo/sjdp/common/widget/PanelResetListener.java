/*
 * Click handler that only dismisses its IconPanelView and reports no selection, unlike
 * PanelSelectListener.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

class PanelResetListener implements View.OnClickListener {

	final IconPanelView panel;

	PanelResetListener(IconPanelView panel) {
		this.panel = panel;
	}

	public void onClick(View v) {
		panel.dismiss();

	}

}
