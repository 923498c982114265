/*
 * Handles a tap on one row of a PreferenceListAdapter. At level 0 it first sets the single-select
 * mode of the level-1 adapter. Unless the row is on the last level, it then loads the tapped
 * bean's children into the next level. It updates the selection by the adapter's mode and reports
 * the result to the PreferenceView's item listener.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;
import android.widget.ListView;

import cn.selmezo.sjdp.activity.user.PreferenceActivity;
import cn.selmezo.sjdp.entity.PreferenceBean;

import java.util.List;

class PreferenceItemClickListener implements View.OnClickListener {
	final PreferenceListAdapter owner;
	private final int position;
	private final PreferenceBean bean;

	PreferenceItemClickListener(PreferenceListAdapter owner, int position, PreferenceBean bean) {
		this.owner = owner;
		this.position = position;
		this.bean = bean;
	}

	public void onClick(View view) {
		if (this.owner.depth == 0) {
			// Row 1 of level 0 clears the single-select flag of the level-1 adapter, and any other
			// row sets it, so this must run before the next level is bound and drawn.
			if (this.position == 1) {
				ListView listView = (ListView) this.owner.owner.listViews
						.get(1);
				PreferenceListAdapter adapter = (PreferenceListAdapter) listView
						.getAdapter();
				adapter.setSingleSelect(false);
			} else {
				ListView listView = (ListView) this.owner.owner.listViews
						.get(1);
				PreferenceListAdapter adapter = (PreferenceListAdapter) listView
						.getAdapter();
				adapter.setSingleSelect(true);
			}
		}

		// The level at levelCount - 1 is the deepest one and has no next list to fill.
		if (this.owner.depth != this.owner.owner.levelCount - 1) {
			List contents = this.bean.getContents();
			this.owner.owner.bindLevel(contents, this.owner.depth + 1);
		}

		boolean selected;
		// Multi-select toggles the bean's code in the shared selectedLabels map, so a second tap
		// on the same row removes the code and reports false.
		if (this.owner.multiSelect) {
			if (PreferenceActivity.selectedLabels
					.containsKey(this.bean.getCode())) {
				PreferenceActivity.selectedLabels.remove(this.bean
						.getCode());
				selected = false;
			} else {
				PreferenceActivity.selectedLabels.put(this.bean.getCode(), "");
				selected = true;
			}

			this.owner.notifyDataSetChanged();
		} else if (this.owner.singleSelect) {
			// Single-select removes the previously selected code before storing the new one, and
			// this path always reports selected as false.
			if (this.owner.selectedBean != null) {
				PreferenceActivity.selectedLabels
						.remove(this.owner.selectedBean.getCode());
			}

			PreferenceActivity.selectedLabels.put(this.bean.getCode(), "");
			this.owner.selectedBean = this.bean;
			this.owner.notifyDataSetChanged();
			selected = false;
		} else if (this.position == this.owner.selectedPosition) {
			selected = true;
		} else {
			this.owner.selectedPosition = this.position;
			this.owner.notifyDataSetChanged();
			selected = true;
		}

		// Level, position, bean, the selected result and the adapter's current single-select flag
		// all go to the listener when one is set.
		if (this.owner.owner.onItemSelectListener != null) {
			this.owner.owner.onItemSelectListener.onItemClicked(
					this.owner.depth, this.position, this.bean, selected,
					this.owner.singleSelect);
		}

	}
}
