/*
 * Runnable that sets every direct child of a PressedLayout to the selected state given at
 * construction, reading the child count again on each pass.
 */
package cn.selmezo.sjdp.common.widget;

/**
 * Applies a selected change of the layout to each of its direct children.
 */
class SelectedRunnable implements Runnable {
	final PressedLayout owner;
	private final boolean selected;

	SelectedRunnable(PressedLayout owner, boolean selected) {
		this.owner = owner;
		this.selected = selected;
	}

	@Override
	public void run() {
		for (int i = 0; i < owner.getChildCount(); i++) {
			owner.getChildAt(i).setSelected(selected);
		}
	}
}
