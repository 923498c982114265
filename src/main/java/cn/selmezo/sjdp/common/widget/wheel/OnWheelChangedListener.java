/*
 * Callback carrying the wheel and its previous and new item indexes.
 */
package cn.selmezo.sjdp.common.widget.wheel;

/**
 * Told when the user turns a wheel to another item.
 */
public interface OnWheelChangedListener
{
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
