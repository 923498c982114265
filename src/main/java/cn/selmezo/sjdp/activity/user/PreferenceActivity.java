/*
 * Shows the user's saved preference labels in four titled label groups, together with a picker
 * view and a confirm icon whose listeners are separate classes. onCreate finds the views and
 * builds the groups, then loadSelectedLabels fills the static selectedLabels map from the
 * comma-separated string in UserPreferences. isSwipeLeft then sets the listeners and places each
 * saved label into the group chosen by the numeric prefix of its code. Because the map is static,
 * it is shared with any code reading PreferenceActivity.selectedLabels and is replaced each time
 * onCreate runs.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.PreferenceLabelGroup;
import cn.selmezo.sjdp.common.widget.PreferenceView;
import cn.selmezo.sjdp.entity.PreferenceBean;

import java.util.HashMap;
import java.util.Set;

public class PreferenceActivity extends SwipeBackActivity{
	private ImageView backIcon;
	private ImageView confirmIcon;
	PreferenceView prefView;
	private LinearLayout labelGroup;
	PreferenceLabelGroup investBudgetLabel;
	PreferenceLabelGroup industryLabel;
	PreferenceLabelGroup audienceLabel;
	PreferenceLabelGroup modeLabel;
	String codesText = "";
	Handler saveHandler = new PreferenceSaveHandler(this);
	/**
	 * Used as a set: the keys are the saved label strings, and every value is the empty string.
	 */
	public static HashMap selectedLabels;
	boolean flag = false;

	private void loadSelectedLabels() {
		// A fresh map is made on every call, so labels from an earlier instance do not carry over.
		selectedLabels = new HashMap();
		String preferences = UserPreferences.getPreferences();
		if ((preferences != null) && (!"".equals(preferences))) {
			// For example, "a,,b" splits into "a", "" and "b". The empty piece is skipped, leaving
			// two keys, and a repeated label collapses into one key.
			for (String label : preferences.split(",")) {
				if ((label != null) && (!"".equals(label))) {
					selectedLabels.put(label, "");
				}
			}
		}
	}

	protected void isSwipeRight() {
		this.backIcon = (ImageView) findViewById(R.id.preference_top_back_iv);
		this.confirmIcon = (ImageView) findViewById(R.id.preference_top_confirm_btn);
		this.prefView = ((PreferenceView) findViewById(R.id.preference_pv));
		this.labelGroup = ((LinearLayout) findViewById(R.id.preference_label_group_ll));
		// The four groups are created in code. isSwipeLeft adds them to labelGroup, and their
		// on-screen order follows those addView calls.
		this.investBudgetLabel = new PreferenceLabelGroup(this);

		this.industryLabel = new PreferenceLabelGroup(this);

		this.audienceLabel = new PreferenceLabelGroup(this);

		this.modeLabel = new PreferenceLabelGroup(this);
	}

	protected void isSwipeLeft() {
		this.confirmIcon.setOnClickListener(new PreferenceSubmitListener(this));
		this.backIcon.setOnClickListener(new PreferenceBackListener(this));
		this.prefView.setOnItemSelectListener(new PreferenceSelectListener(this));
		this.investBudgetLabel.setTitle("投资预算");
		this.investBudgetLabel.setOnLabelCancelListener(new PreferenceRemoveListener(this));

		this.labelGroup.addView(this.investBudgetLabel);
		this.industryLabel.setTitle("我感兴趣的行业");
		this.industryLabel.setOnLabelCancelListener(new PreferenceClearListener(this));

		this.labelGroup.addView(this.industryLabel);
		this.audienceLabel.setTitle("目标人群");
		this.labelGroup.addView(this.audienceLabel);

		this.audienceLabel.setOnLabelCancelListener(new PreferenceDropListener(this));

		this.modeLabel.setTitle("投资模式");
		this.labelGroup.addView(this.modeLabel);
		this.modeLabel.setOnLabelCancelListener(new PreferenceUnselectListener(this));
		// Reads the map that loadSelectedLabels filled, so that call must come first. Keys that
		// are missing from the asset preference map are skipped.
		for (String label : (Set<String>)selectedLabels.keySet()) {
			PreferenceBean pref = (PreferenceBean) AssetDataCache.getInstance().getPreferenceMap(this).get(label);
			if (pref != null) {
				// the part of the code before '_' picks the label group
				String[] idArray = pref.getCode().split("_");
				// split drops trailing empty strings, so a code made only of underscores gives an
				// empty array and is skipped here.
				if (idArray.length > 0) {
					int catelogId = -1;
					try {
						// A non-numeric prefix leaves catelogId at -1, which matches no case, so
						// that preference joins no group. For example, code "1_5" gives 1 and goes
						// to industryLabel.
						catelogId = Integer.valueOf(idArray[0]).intValue();
					} catch (Exception ignored) {
					}
					switch (catelogId) {
						case 0:
							this.investBudgetLabel.addPreference(pref);
							break;
						case 1:
							this.industryLabel.addPreference(pref);
							break;
						case 2:
							this.audienceLabel.addPreference(pref);
							break;
						case 3:
							this.modeLabel.addPreference(pref);
							break;
					}

				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_preference);
		isSwipeRight();
		// Must run before isSwipeLeft, which reads selectedLabels. It does not use the views that
		// isSwipeRight looks up.
		loadSelectedLabels();
		isSwipeLeft();
	}
}
