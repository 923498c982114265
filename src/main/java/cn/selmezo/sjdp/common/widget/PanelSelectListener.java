/*
 * Click handler that reports choice 2 to the panel's selectionListener, if one is set, and then
 * dismisses the panel.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

class PanelSelectListener implements View.OnClickListener {

	final IconPanelView panel;

	PanelSelectListener(IconPanelView panel) {
		this.panel = panel;
	}

	public void onClick(View v) {
		if (panel.selectionListener != null)
			panel.selectionListener.onSelected(2);
		panel.dismiss();
	}
}
