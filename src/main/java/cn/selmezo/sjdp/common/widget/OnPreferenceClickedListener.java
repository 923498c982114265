/*
 * Callback for a click in the leveled preference lists, reporting the level, the row, the item and
 * the selection flags.
 */
package cn.selmezo.sjdp.common.widget;

public interface OnPreferenceClickedListener {
	void onItemClicked(int level, int position, Object item, boolean selected, boolean singleSelect);
}
