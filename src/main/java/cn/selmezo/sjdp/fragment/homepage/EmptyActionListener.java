/*
 * Click listener for the empty-state placeholder in MyMessageFragment; its callback takes no
 * action, so tapping the placeholder does nothing.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

class EmptyActionListener implements OnViewClickListener {
	
	final MyMessageFragment fragment;
	
	EmptyActionListener(MyMessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onViewClick(View view) {
	}
}
