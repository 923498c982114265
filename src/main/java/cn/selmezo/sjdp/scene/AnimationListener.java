/*
 * Callback fired when a sprite animation, such as the phone shake, finishes.
 */
package cn.selmezo.sjdp.scene;

public interface AnimationListener {
	public void onAnimationEnd();
}
