/*
 * Base for wheel adapters: a count, and the text at each index from 0 to count minus one.
 */
package cn.selmezo.sjdp.common.widget.wheel;

import android.content.Context;

/**
 * Supplies a wheel with the text of each item.
 */
public abstract class AbstractWheelTextAdapter
{
	protected Context context;

	protected AbstractWheelTextAdapter(Context context)
	{
		this.context = context;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);
}
