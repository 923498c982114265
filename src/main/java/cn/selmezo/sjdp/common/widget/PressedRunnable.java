/*
 * Runnable that sets every direct child of a PressedLayout to the pressed state given at
 * construction, reading the child count again on each pass.
 */
package cn.selmezo.sjdp.common.widget;

/**
 * Applies a pressed change of the layout to each of its direct children.
 */
class PressedRunnable implements Runnable {
	final PressedLayout owner;
	private final boolean pressed;

	PressedRunnable(PressedLayout owner, boolean pressed) {
		this.owner = owner;
		this.pressed = pressed;
	}

	@Override
	public void run() {
		for (int i = 0; i < owner.getChildCount(); i++) {
			owner.getChildAt(i).setPressed(pressed);
		}
	}
}
