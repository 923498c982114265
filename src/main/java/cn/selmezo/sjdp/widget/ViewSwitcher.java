/*
 * Contract for a view that switches between numbered views and can consult a Slideable.
 */
package cn.selmezo.sjdp.widget;

public interface ViewSwitcher {
	public int getCurrentView();
	public void setCurrentView(int position);
	public void setSlideable(Slideable slideable);
}
