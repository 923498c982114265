/*
 * Wraps a NumberPicker. setViewAdapter turns the adapter's items into the picker's displayed
 * strings over the range 0 to count minus one, and each turn by the user is forwarded to every
 * added OnWheelChangedListener. Drawing adds an optional band behind the middle row and shadow
 * gradients above and below it, all sized from visibleItems and the view's height rather than from
 * the picker.
 */
package cn.selmezo.sjdp.common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：以NumberPicker显示适配器的各项文字，用户转动时通知监听器
 */
public class WheelView extends LinearLayout implements NumberPicker.OnValueChangeListener
{
	private NumberPicker picker;

	private AbstractWheelTextAdapter viewAdapter;

	/**
	 * Only sizes the band and shadows; the picker keeps its own row count.
	 */
	private int visibleItems = 5;

	private Drawable centerDrawable;

	private GradientDrawable topShadow, bottomShadow;

	/**
	 * Called in the order added; a listener added twice is called twice.
	 */
	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

	public WheelView(Context context)
	{
		super(context);
		initData(context);
	}

	public WheelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initData(context);
	}

	private void initData(Context context)
	{
		// LinearLayout skips onDraw by default; without this the centre band would never be drawn.
		setWillNotDraw(false);
		picker = new NumberPicker(context);
		// Keeps the picker's text field from taking focus, so touching it does not start text
		// editing.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(this);
		addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setViewAdapter(null);
	}

	public void setVisibleItems(int count)
	{
		visibleItems = count;
		invalidate();
	}

	/**
	 * Shows the adapter's items and keeps the current item when it is still in range. An empty
	 * adapter shows one blank item.
	 */
	public void setViewAdapter(AbstractWheelTextAdapter viewAdapter)
	{
		this.viewAdapter = viewAdapter;
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		// Always at least one slot: an empty adapter gives one blank item with range 0..0, and
		// three items give range 0..2.
		String[] values = new String[count > 0 ? count : 1];
		values[0] = "";
		for (int i = 0; i < count; i++)
		{
			values[i] = String.valueOf(viewAdapter.getItemText(i));
		}
		// The old labels must go first, or a shorter list fails the range check.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(values.length - 1);
		picker.setDisplayedValues(values);
		picker.setWrapSelectorWheel(false);
	}

	public int getCurrentItem()
	{
		return picker.getValue();
	}

	/**
	 * Moves to the item without telling the listeners; only a turn by the user reports a change.
	 */
	public void setCurrentItem(int index)
	{
		if (index < picker.getMinValue() || index > picker.getMaxValue())
		{
			return;
		}
		picker.setValue(index);
	}

	public void addChangingListener(OnWheelChangedListener listener)
	{
		changingListeners.add(listener);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		for (OnWheelChangedListener listener : changingListeners)
		{
			listener.onChanged(this, oldVal, newVal);
		}
	}

	public void setWheelBackground(int resource)
	{
		setBackgroundResource(resource);
	}

	public void setWheelForeground(int resource)
	{
		centerDrawable = getContext().getResources().getDrawable(resource);
		invalidate();
	}

	public void setShadowColors(int start, int middle, int end)
	{
		int[] colors = new int[] { start, middle, end };
		topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		// Both shadows share the colours but run toward the middle row from opposite edges; they
		// are always set together, which is why dispatchDraw checks only topShadow.
		bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
		invalidate();
	}

	/**
	 * Draws the foreground band behind the middle row, under the item text.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (centerDrawable != null)
		{
			// Example: a height of 250 and 5 visible items give rows of 50, so the band spans 100
			// to 150.
			int rowHeight = getHeight() / (visibleItems > 0 ? visibleItems : 1);
			int top = (getHeight() - rowHeight) / 2;
			centerDrawable.setBounds(0, top, getWidth(), top + rowHeight);
			centerDrawable.draw(canvas);
		}
	}

	/**
	 * Draws the shadows above and below the middle row, over the items.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		if (topShadow != null)
		{
			int rowHeight = getHeight() / (visibleItems > 0 ? visibleItems : 1);
			int top = (getHeight() - rowHeight) / 2;
			// The top shadow ends where the middle row starts and the bottom one begins where it
			// ends, leaving the row itself clear.
			topShadow.setBounds(0, 0, getWidth(), top);
			topShadow.draw(canvas);
			bottomShadow.setBounds(0, top + rowHeight, getWidth(), getHeight());
			bottomShadow.draw(canvas);
		}
	}
}
