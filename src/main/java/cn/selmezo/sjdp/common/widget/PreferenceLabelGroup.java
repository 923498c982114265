/*
 * Lays out PreferenceBean labels in rows that wrap under a title, with at most one label per code.
 * addPreference puts each new label in the last row and opens a new horizontal row when the
 * label's measured width no longer fits in the screen width minus the body's margins.
 * removePreference takes a label out and drops its row once that row is empty. Maps keyed by code
 * or by row index keep beans, labels and row placement in step, and a tap on a label removes it
 * through PreferenceLabelClickListener.
 */
package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.PreferenceBean;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PreferenceLabelGroup extends LinearLayout {
	private View root;
	private TextView titleView;
	private LinearLayout bodyLayout;
	/**
	 * beanMap and labelMap are keyed by bean code in insertion order, and beanMap decides whether
	 * a code is already shown.
	 */
	private LinkedHashMap beanMap;
	private LinkedHashMap labelMap;
	/**
	 * rowIndexMap maps code to row index; rowMap maps row index to row, with each new row keyed by
	 * a counter that only grows, so keys stay unique and the last entry is the last row.
	 */
	private LinkedHashMap rowIndexMap;
	private LinkedHashMap rowMap;
	/**
	 * Source of the row keys. It only counts up, so the key of a removed row is never reused.
	 */
	private int nextRowIndex = 0;
	OnLabelCancelListener cancelListener;
	/**
	 * The bean placed most recently by addPreference, which replacePreference swaps out.
	 */
	private PreferenceBean selectedBean;
	/**
	 * screenWidth and totalMargin are read on the first width computation and cached, and 0 means
	 * not read yet.
	 */
	float screenWidth = 0.0F;
	float totalMargin = 0.0F;

	public PreferenceLabelGroup(Context context) {
		super(context);
		this.setup();
	}

	/**
	 * Measures with unspecified specs, so the result is the view's natural width whatever its
	 * parent allows.
	 */
	private int measureWidth(View view) {
		view.measure(MeasureSpec.UNSPECIFIED,
				MeasureSpec.UNSPECIFIED);
		int width = view.getMeasuredWidth();
		return width;
	}

	// Width still free in the given row after the labels it already holds.
	private int computeAvailableWidth(ViewGroup row) {
		int availableWidth = 0;

		// Example: a 1080 px screen with body margins of 20 + 20 leaves 1040, and a row already
		// holding labels of 300 and 250 leaves 490.
		try {
			if (this.screenWidth == 0.0F) {
				WindowManager windowManager = (WindowManager) this.getContext()
						.getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				this.screenWidth = (float) display.getWidth();
			}

			if (this.totalMargin == 0.0F) {
				LayoutParams params = (LayoutParams) ((ViewGroup) row
						.getParent()).getLayoutParams();
				this.totalMargin = (float) (params.leftMargin + params.rightMargin);
			}

			availableWidth = (int) (this.screenWidth - this.totalMargin);

			for (int index = 0; index < row.getChildCount(); ++index) {
				View child = row.getChildAt(index);
				if (child instanceof PreferenceLabel) {
					availableWidth -= this.measureWidth(child);
				}
			}
		} catch (Exception e) {
			// On failure, the width computed so far is returned. A failure before the subtraction
			// gives 0, which opens a new row whenever the last row is not empty.
			e.printStackTrace();
		}

		return availableWidth;
	}

	/**
	 * Walks rowMap in insertion order and returns its last key, or null when there are no rows.
	 */
	private Integer lastRowIndex() {
		Integer last = null;
		for (Object key : this.rowMap.keySet()) {
			last = (Integer) key;
		}
		return last;
	}

	private void setup() {
		this.inflateLayout();
		this.labelMap = new LinkedHashMap();
		this.beanMap = new LinkedHashMap();
		this.rowIndexMap = new LinkedHashMap();
		this.rowMap = new LinkedHashMap();
	}

	private void inflateLayout() {
		this.root = LayoutInflater.from(this.getContext()).inflate(
				R.layout.view_preference_label_group, this);
		this.titleView = (TextView) this.root
				.findViewById(R.id.preference_label_group_title_tv);
		this.bodyLayout = (LinearLayout) this.root
				.findViewById(R.id.preference_label_group_body_ll);
	}

	/**
	 * Null beans and codes that are already shown are ignored.
	 */
	public void addPreference(PreferenceBean bean) {
		if (bean != null) {
			if (bean.getCode() != null
					|| !"".equals(bean.getCode())) {
				if (this.beanMap.get(bean.getCode()) == null) {
					this.beanMap.put(bean.getCode(), bean);
					PreferenceLabel label = new PreferenceLabel(
							this.getContext(), bean);
					PreferenceLabelClickListener clickListener = new PreferenceLabelClickListener(
							this, label);
					label.setOnClickListener(clickListener);
					this.labelMap.put(bean.getCode(), label);
					// The first row is created lazily, and again once removals have emptied every
					// row.
					if (this.rowMap.size() < 1) {
						LinearLayout firstRow = new LinearLayout(this.getContext());
						this.bodyLayout.addView(firstRow);
						LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						firstRow.setLayoutParams(firstRowParams);
						this.rowMap.put(this.nextRowIndex++, firstRow);
					}

					LinearLayout lastRow = (LinearLayout) this.rowMap
							.get(this.lastRowIndex());
					// Example: with 490 px left, a 520 px label opens a new row, and a label of
					// exactly 490 px does too because the check is <=. An empty last row takes a
					// label of any width.
					int availableWidth = this.computeAvailableWidth(lastRow);
					int labelWidth = this.measureWidth(label);
					// Start a new row when the label no longer fits into a non-empty last row.
					if (availableWidth <= labelWidth && lastRow.getChildCount() != 0) {
						LinearLayout newRow = new LinearLayout(this.getContext());
						this.bodyLayout.addView(newRow);
						LinearLayout.LayoutParams newRowParams = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT);
						newRow.setLayoutParams(newRowParams);
						this.rowMap.put(this.nextRowIndex++, newRow);
					}

					// After any new row, the last key is the target row, and its index is stored
					// so that removePreference can find the label's row.
					int rowIndex = this.lastRowIndex();
					LinearLayout targetRow = (LinearLayout) this.rowMap
							.get(rowIndex);
					if (targetRow != null) {
						targetRow.addView(label);
						this.rowIndexMap.put(bean.getCode(), rowIndex);
						this.selectedBean = bean;
					}
				}

			}
		}
	}

	/**
	 * Replaces the last added bean with the given one and keeps the caller's code map in step: the
	 * old code is removed and the new code is put with an empty value.
	 */
	public void replacePreference(PreferenceBean bean, HashMap selectedCodes) {
		this.removePreference(this.selectedBean);
		if (this.selectedBean != null) {
			selectedCodes.remove(this.selectedBean.getCode());
		}

		this.addPreference(bean);
		selectedCodes.put(bean.getCode(), "");
	}

	/**
	 * Undoes addPreference for a shown code. It removes the label from its recorded row and
	 * deletes the code from the three code maps; a row left empty is taken off the body and out of
	 * rowMap.
	 */
	public void removePreference(PreferenceBean bean) {
		if (bean != null) {
			if (bean.getCode() != null
					|| !"".equals(bean.getCode())) {
				if (this.beanMap.get(bean.getCode()) != null) {
					String code = bean.getCode();
					PreferenceLabel label = (PreferenceLabel) this.labelMap
							.get(code);
					Integer rowIndex = (Integer) this.rowIndexMap.get(code);
					if (rowIndex != null) {
						LinearLayout row = (LinearLayout) this.rowMap
								.get(rowIndex);
						if (row != null) {
							row.removeView(label);
							this.beanMap.remove(code);
							this.labelMap.remove(code);
							this.rowIndexMap.remove(code);
							// The other rows are not reflowed, so labels in later rows stay where
							// they are after a removal.
							if (row.getChildCount() == 0) {
								this.bodyLayout.removeView(row);
								this.rowMap.remove(rowIndex);
							}

						}
					}
				}
			}
		}
	}

	/**
	 * Returns the live map, so later additions and removals show through it.
	 */
	public LinkedHashMap getBeanHashMap() {
		return this.beanMap;
	}

	public LinkedHashMap getLabelHashMap() {
		return this.labelMap;
	}

	public OnLabelCancelListener getOnLabelCancelListener() {
		return this.cancelListener;
	}

	public void setOnLabelCancelListener(OnLabelCancelListener listener) {
		this.cancelListener = listener;
	}

	public void setTitle(String title) {
		if (this.titleView != null) {
			this.titleView.setText(title);
		}

	}
}
