/*
 * Both touch entry points delegate to ViewPager. If ViewPager throws IllegalArgumentException, the
 * stack trace is printed and false is returned.
 */
package cn.selmezo.sjdp.modules.forum.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/*
 * 帖子图片画廊中的ViewPager
 * 解决多点触摸时的异常。
 */
public class ViewPagerFixed extends ViewPager {

	public ViewPagerFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ViewPagerFixed(Context context) {
		super(context);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean ret = false;

		try {
			ret = super.onInterceptTouchEvent(ev);
			
		} catch (IllegalArgumentException  e) {
			e.printStackTrace();
		}

		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean ret = false;

		try {
			ret = super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		return ret;
	}
}
