/*
 * Records where each gesture starts on DOWN. On every MOVE it either leaves the event with a
 * registered child or lets ListView decide whether to start scrolling.
 */
package cn.selmezo.sjdp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView that leaves a horizontal drag to a child Slideable (such as the banner pager) when the
 * drag starts inside it and the child can page that way.
 */
public class DispatchChildListView extends ListView {

	/**
	 * Kept in the order added; nothing here removes an entry.
	 */
	private List<Slideable> callbacks = new ArrayList<Slideable>();

	private float downX;
	private float downY;

	public DispatchChildListView(Context context) {
		super(context);
	}

	public DispatchChildListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 添加需要接收横向滑动的子控件
	 */
	public void addCallback(Slideable slideable) {
		callbacks.add(slideable);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// This start point is used for every later MOVE, so offsets are counted from the first
			// touch.
			downX = ev.getRawX();
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float offsetX = ev.getRawX() - downX;
			float offsetY = ev.getRawY() - downY;
			// Example: 30 px right and 10 px down counts as horizontal with direction 0; 10 and 10
			// counts as vertical.
			if (Math.abs(offsetX) > Math.abs(offsetY)) {
				// 0 表示向右拖动, 1 表示向左拖动
				int direction = offsetX > 0 ? 0 : 1;
				for (Slideable slideable : callbacks) {
					// Only a View can be hit-tested; other Slideables are skipped.
					if (slideable instanceof View) {
						Rect rect = new Rect();
						((View) slideable).getGlobalVisibleRect(rect);
						// Tests where the drag began, not where the finger is now.
						if (rect.contains((int) downX, (int) downY)
								&& slideable.canScroll(direction)) {
							// Returning false keeps the event with the child, and ListView's own
							// intercept check is skipped for this move.
							return false;
						}
					}
				}
			}
			break;
		default:
			break;
		}
		// DOWN always reaches this call, so ListView sets up its touch state.
		return super.onInterceptTouchEvent(ev);
	}
}
