/*
 * Receives ResizeLinearLayout's report of whether it is now shorter than at first layout.
 */
package cn.selmezo.sjdp.widget;

public interface CompressListener {
	public void onCompressChanged(boolean compressed);
}
