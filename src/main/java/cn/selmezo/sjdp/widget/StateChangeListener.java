/*
 * Receives LoadingView's new state code each time setState changes it.
 */
package cn.selmezo.sjdp.widget;

public interface StateChangeListener {
	public void onStateChanged(int state);
}
