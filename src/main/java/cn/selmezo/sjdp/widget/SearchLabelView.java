/*
 * A single-line white text label for one SearchLabelBean. The constructor shows the bean's name,
 * and applyStyle sets wrap-content size, padding and background and adds a
 * SearchLabelClickListener that opens a search for it.
 */
package cn.selmezo.sjdp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.SearchLabelBean;
import cn.selmezo.sjdp.util.DisplayUtil;

public class SearchLabelView extends TextView {

	SearchLabelBean searchLabel;

	/**
	 * searchLabel must be non-null, because its name is read at once.
	 */
	public SearchLabelView(Context context, SearchLabelBean searchLabel) {
		super(context);
		this.searchLabel = searchLabel;
		this.setText(this.searchLabel.getName());
		applyStyle();
	}

	public void applyStyle() {
		this.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
		this.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		// Width is capped at 26 ems and text kept to one line, with MARQUEE as the ellipsize mode
		// for longer names.
		this.setMaxEms(26);
		this.setGravity(Gravity.CENTER);
		this.setSingleLine(true);
		this.setTextSize(15);
		this.setTextColor(getContext().getResources().getColorStateList(R.color.white));
		// Padding is 10 dp left and right and 5 dp top and bottom, converted to px by DisplayUtil.
		this.setPadding(DisplayUtil.dpToPx(getContext(), 10.0F), DisplayUtil.dpToPx(getContext(), 5.0F), DisplayUtil.dpToPx(getContext(), 10.0F), DisplayUtil.dpToPx(getContext(), 5.0F));
		this.setBackgroundResource(R.drawable.label_bg);
		this.setOnClickListener(new SearchLabelClickListener(this));
	}
}
