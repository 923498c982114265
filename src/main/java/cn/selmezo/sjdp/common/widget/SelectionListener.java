/*
 * Callback that receives one integer action code when a selection is made.
 */
package cn.selmezo.sjdp.common.widget;

public interface SelectionListener {
	void onSelected(int action);
}
