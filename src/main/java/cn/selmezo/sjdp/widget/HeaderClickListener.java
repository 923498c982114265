/*
 * Closes the header's dropdown on any tap; the header attaches it to the dim overlay it adds
 * behind the dropdown.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
	final HomepageHeaderView header;

	HeaderClickListener(HomepageHeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		header.hideDropdown();
	}
}
