/*
 * Wheel listener that calls PCCView.updateCities on any turn, ignoring the old and new indexes.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import cn.selmezo.sjdp.common.widget.wheel.OnWheelChangedListener;
import cn.selmezo.sjdp.common.widget.wheel.WheelView;

/**
 * A new province reloads the city and county wheels.
 */
class ProvinceListener implements OnWheelChangedListener
{
	final PCCView pccView;

	ProvinceListener(PCCView pccView)
	{
		this.pccView = pccView;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		pccView.updateCities();
	}
}
