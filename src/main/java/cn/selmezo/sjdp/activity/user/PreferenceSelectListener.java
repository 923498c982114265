package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.common.widget.OnPreferenceClickedListener;
import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceSelectListener implements OnPreferenceClickedListener {

	final PreferenceActivity activity;

	PreferenceSelectListener(PreferenceActivity preferenceActivity) {
		this.activity = preferenceActivity;
	}

	@Override
	public void onItemClicked(int parentPosition, int childPosition,
			Object item, boolean isAdd, boolean isParent) {
		PreferenceBean bean = (PreferenceBean) item;
		if (bean.getCode() != null) {
			// the leading part of the code selects the label group
			String[] groups = bean.getCode().split("_");
			if (groups.length > 0) {
				int parent = -1;
				try {
					parent = Integer.valueOf(groups[0]);
				} catch (Exception e) {
				}
				switch (parent) {
				case 0:
					if (groups.length > 1) {
						activity.investBudgetLabel.replacePreference(bean, PreferenceActivity.selectedLabels);
					}
					break;
				case 1:
					// Industry codes need at least three parts and are added or removed according
					// to isAdd. The other groups pass the bean and the shared map to replacePreference.
					if (groups.length > 2) {
						if (isAdd) {
							activity.industryLabel.addPreference(bean);
							PreferenceActivity.selectedLabels.put(bean.getCode(), "");
						} else {
							activity.industryLabel.removePreference(bean);
							PreferenceActivity.selectedLabels.remove(bean.getCode());
						}
					}
					break;
				case 2:
					if (groups.length > 1) {
						activity.audienceLabel.replacePreference(bean, PreferenceActivity.selectedLabels);
					}
					break;
				case 3:
					if (groups.length > 1) {
						activity.modeLabel.replacePreference(bean, PreferenceActivity.selectedLabels);
					}
					break;
				default:
				}
			}
		}
	}

}
