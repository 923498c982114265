/*
 * Shows a tree of PreferenceBean items, loaded from AssetDataCache, as side-by-side ListViews with
 * one column per tree level, sized to the screen width and half the screen height. initView runs
 * loadData, setupLayout and createListViews in that order, because each needs fields set by the
 * one before it. bindLevel fills a column and, while the data goes deeper, recursively fills the
 * next column with the first item's children. At the deepest level updateWeights hides unused
 * columns and widens the earlier ones. Each column's PreferenceListAdapter is handed this view.
 */
package cn.selmezo.sjdp.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.entity.PreferenceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class PreferenceView extends LinearLayout {
	/**
	 * These three arrays are indexed by column level, so bindLevel handles levels 0 to 2 only.
	 */
	private static final int itemColors[] = {0xfff0f0f0, 0xffffffff, 0xffe2e6f1};
	private static final int selectedColors[] = {0xffffffff, 0xffe2e6f1, 0xffd0d5e8};
	private static final boolean showDividers[] = {false, false, true};
	/**
	 * Number of columns, equal to the tree's maximum depth.
	 */
	int levelCount = 0;
	OnPreferenceClickedListener onItemSelectListener;
	/**
	 * Half the screen height divided by the number of top-level items; for example, an 800 px
	 * screen with 4 items gives 100.
	 */
	float itemHeight = 0;
	private List preferences;
	private LinearLayout contentLayout;
	HashMap listViews;
	private float viewWidth = 0;
	private float viewHeight = 0;

	public PreferenceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public PreferenceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PreferenceView(Context context) {
		super(context);
		initView();
	}

	/**
	 * A leaf counts as 1 and an item with children counts as 1 plus its deepest child; a null or
	 * empty list gives 0. Example: item A holding leaf B and item C, where C holds leaf D, gives A
	 * a depth of 3. Sorting the depths and taking the last one yields the maximum.
	 */
	private int maxDepth(List l) {
		List depth = new ArrayList<Integer>();
		if (l == null || l.size() == 0)
			return 0;
		else {
			for (Object o : l) {
				PreferenceBean pb = (PreferenceBean) o;
				if (pb.getContents() == null || pb.getContents().size() == 0)
					depth.add(1);
				else
					depth.add(maxDepth(pb.getContents()) + 1);
			}
			Collections.sort(depth);
			return (Integer) depth.get(depth.size() - 1);
		}
	}

	/**
	 * Hides every column to the right of level, gives the column at level weight 1, and gives each
	 * earlier column weight levelCount - level. Example: with levelCount 3 and level 1, column 2
	 * is gone, column 1 has weight 1 and column 0 has weight 2. The column at level is not made
	 * visible here; the caller does that.
	 */
	private void updateWeights(int level) {
		for (int n = levelCount - 1; n > level; n--) {
			((ListView) listViews.get(n)).setVisibility(View.GONE);
		}
		int weight = levelCount - 1 - level + 1;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((ListView) listViews
				.get(level)).getLayoutParams();
		lp.weight = 1;
		for (int n = 0; n < level; n++) {
			lp = (LinearLayout.LayoutParams) ((ListView) listViews.get(n))
					.getLayoutParams();
			lp.weight = weight;
		}

	}

	@SuppressLint("UseSparseArrays")
	final void bindLevel(List data, int level) {
		boolean singleSelect = true;
		if (level == 0)
			singleSelect = false;
		if (((ListView) listViews.get(level)).getAdapter() == null) {
			((ListView) listViews.get(level))
					.setAdapter(new PreferenceListAdapter(this, data, level,
							itemColors[level], selectedColors[level],
							showDividers[level], singleSelect));
		}
		((PreferenceListAdapter) ((ListView) listViews.get(level)).getAdapter())
				.setContents(data);
		((PreferenceListAdapter) ((ListView) listViews.get(level)).getAdapter())
				.setSelectedPosition(-1);
		((PreferenceListAdapter) ((ListView) listViews.get(level)).getAdapter())
				.notifyDataSetChanged();

		// Depth 1 means every item is a leaf, so this is the last column shown. A depth above 1
		// fills the next column with the first item's children and marks position 0 selected, so
		// the highlighted row matches the column to its right. Empty or null data (depth 0) leaves
		// the layout unchanged.
		int depth = maxDepth(data);
		if (depth == 1) {
			((ListView) listViews.get(level)).setVisibility(View.VISIBLE);
			updateWeights(level);
		} else if (depth != 0 && depth > 1) {
			PreferenceBean root = (PreferenceBean) data.get(0);
			bindLevel(root.getContents(), level + 1);
			((PreferenceListAdapter) ((ListView) listViews.get(level))
					.getAdapter()).setSelectedPosition(0);
		}
	}

	private void initView() {
		loadData();
		setupLayout();
		createListViews();
	}

	private void setupLayout() {

		// getContext() must be an Activity; otherwise this cast throws ClassCastException.
		int screenWidth = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getWidth();
		int screenHeight = ((Activity) getContext()).getWindowManager()
				.getDefaultDisplay().getHeight();
		setMinimumWidth(screenWidth);
		setMinimumHeight(screenHeight / 2);
		this.setBackgroundColor(0xffffffff);
		

		viewWidth = screenWidth;
		viewHeight = screenHeight / 2;
		// preferences must be non-null here. Because this is float division, an empty list gives
		// an infinite itemHeight rather than an exception.
		itemHeight = viewHeight / preferences.size();

		contentLayout = new LinearLayout(getContext());
		contentLayout.setBackgroundResource(R.drawable.preferenc_item_tv_bg);
		this.addView(contentLayout);
		
		// The layout params only exist after addView, so the size is set after the view is added.
		contentLayout.getLayoutParams().width = (int) viewWidth;
		contentLayout.getLayoutParams().height = (int) viewHeight;
		contentLayout.setOrientation(HORIZONTAL);
	}

	private void loadData() {
		List p = AssetDataCache.getInstance().getPreferences(
				getContext());
		preferences = p;
		// At construction levelCount is still 0, so this takes the tree depth.
		levelCount = Math.max(maxDepth(p), levelCount);
	}

	@SuppressLint("UseSparseArrays")
	private void createListViews() {
		// Keys are column indices from 0 to levelCount - 1.
		listViews = new HashMap<Integer, ListView>();
		// An empty tree creates no columns and binds nothing.
		if (levelCount < 1)
			return;
		else {
			for (int n = 0; n < levelCount; n++) {
				
				ListView lv = new ListView(getContext());
				listViews.put(n, lv);
				
				contentLayout.addView(lv);
				lv.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				((LinearLayout.LayoutParams) lv.getLayoutParams()).weight = 1;
				lv.setDividerHeight(0);
				
				lv.setVerticalScrollBarEnabled(false);				

			}
			((ListView) listViews.get(0))
					.setAdapter(new PreferenceListAdapter(this, preferences, 0,
							itemColors[0], selectedColors[0], showDividers[0],
							false));
			bindLevel(preferences, 0);
		}

	}

	/**
	 * Redraws every column from the data its adapter already holds, without rebinding.
	 */
	public void refreshAdapters() {
		for (Object o : listViews.values()) {
			if (o != null && ((ListView)o).getAdapter() != null)
				((BaseAdapter) ((ListView) o).getAdapter())
						.notifyDataSetChanged();
		}
	}

	public OnPreferenceClickedListener getOnItemSelectListener() {
		return onItemSelectListener;
	}

	public void setOnItemSelectListener(
			OnPreferenceClickedListener onItemSelectListener) {
		this.onItemSelectListener = onItemSelectListener;
	}
}
