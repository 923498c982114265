/*
 * Wheel adapter over a raw list of ProvinceBean. items is non-final and package-visible, a null
 * list counts as empty, and any element that is not a ProvinceBean fails the cast in getItemText.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import android.content.Context;

import cn.selmezo.sjdp.common.widget.wheel.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the names of the ProvinceBeans in items.
 */
class ProvinceAdapter extends AbstractWheelTextAdapter
{
	final PCCView pccView;
	
	List items = new ArrayList();

	ProvinceAdapter(PCCView pccView, Context context)
	{
		super(context);
		this.pccView = pccView;
	}

	@Override
	public int getItemsCount()
	{
		return items == null ? 0 : items.size();
	}

	@Override
	public CharSequence getItemText(int index)
	{
		return ((ProvinceBean) items.get(index)).name;
	}
}
