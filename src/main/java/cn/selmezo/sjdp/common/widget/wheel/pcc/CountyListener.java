/*
 * Wheel listener that calls PCCView.notifySelected on any turn, ignoring the old and new indexes.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import cn.selmezo.sjdp.common.widget.wheel.OnWheelChangedListener;
import cn.selmezo.sjdp.common.widget.wheel.WheelView;

/**
 * A new county only reports the selection.
 */
class CountyListener implements OnWheelChangedListener
{
	final PCCView pccView;

	CountyListener(PCCView pccView)
	{
		this.pccView = pccView;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		pccView.notifySelected();
	}
}
