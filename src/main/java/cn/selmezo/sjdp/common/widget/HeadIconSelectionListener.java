/*
 * Callback that receives one integer action code when a selection is made.
 */
package cn.selmezo.sjdp.common.widget;

public interface HeadIconSelectionListener {
	void onSelected(int action);
}
