/*
 * Notified when the closing phone animation finishes, through GameViewCallback.
 */
package cn.selmezo.sjdp.scene;

public interface OnGameEndListener {
	public void onGameEnd();
}
