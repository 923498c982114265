/*
 * Wheel listener that calls PCCView.updateCounties(true) on any turn; the old and new indexes are
 * not used.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import cn.selmezo.sjdp.common.widget.wheel.OnWheelChangedListener;
import cn.selmezo.sjdp.common.widget.wheel.WheelView;

/**
 * A new city reloads the county wheel.
 */
class CityListener implements OnWheelChangedListener
{
	final PCCView pccView;

	CityListener(PCCView pccView)
	{
		this.pccView = pccView;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		pccView.updateCounties(true);
	}
}
