/*
 * Click handler that closes the IconPanelView it was built with.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

class PanelCollapseListener implements View.OnClickListener {

	final IconPanelView panel;

	PanelCollapseListener(IconPanelView panel) {
		this.panel = panel;
	}

	public void onClick(View v) {
		panel.dismiss();
	}

}
