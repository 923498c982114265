/*
 * A LinearLayout chip that shows the title of one PreferenceBean and is inflated from
 * preference_label_item into itself. It keeps the bean so that click handlers can tell which
 * preference the chip stands for.
 */
package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.PreferenceBean;

public class PreferenceLabel extends LinearLayout {
	private View root;
	private TextView titleView;
	private PreferenceBean preferenceBean;

	public PreferenceLabel(Context context, PreferenceBean bean) {
		super(context);
		this.preferenceBean = bean;
		this.setupView();
	}

	private void setupView() {
		this.inflateView();
		this.titleView.setText(this.preferenceBean.getTitle());
		// Measuring right away with unspecified specs gives the title a measured width before any
		// layout pass.
		this.titleView.measure(MeasureSpec.UNSPECIFIED,
				MeasureSpec.UNSPECIFIED);
	}

	private void inflateView() {
		this.root = LayoutInflater.from(this.getContext()).inflate(
				R.layout.preference_label_item, this);
		this.titleView = (TextView) this.root
				.findViewById(R.id.preference_label_item_tv);
	}

	public PreferenceBean getPreferenceBean() {
		return this.preferenceBean;
	}
}
