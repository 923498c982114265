/*
 * Callback contract for an item view being pressed, released or having its press cancelled.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

public interface ItemActionListener {
	public void onItemPressed(View item);
	public void onItemReleased(View item);
	public void onItemCancelled(View item);
}
