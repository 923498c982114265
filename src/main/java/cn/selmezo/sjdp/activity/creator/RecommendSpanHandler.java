/*
 * Main-thread side of the recommendation load. It turns activity.recommendList into a single line
 * of text in which each project name is a clickable span.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.RecommendProject;
import cn.selmezo.sjdp.entity.SpanBean;

/**
 * 接收文章关联的更多推荐列表
 */
class RecommendSpanHandler extends Handler {
	final CollegeDetailActivity activity;

	RecommendSpanHandler(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// With an empty or null list the view is left as it is.
			if (activity.recommendList != null && activity.recommendList.size() > 0) {
				String surplusStr = "小编推荐:";
				for (RecommendProject project : activity.recommendList) {
					surplusStr += "【" + project.itemName + "】";
				}

				SpannableString projectSpannableString = new SpannableString(surplusStr);

				// allStr is rebuilt step by step in the same way as surplusStr, so its length
				// before each project is where that project's span starts.
				String allStr = "小编推荐:";
				for (RecommendProject project : activity.recommendList) {
					// 格式: id-文字-起始位置-长度
					String spanStr = "";
					spanStr += project.id + "-";
					spanStr += "【" + project.itemName + "】" + "-";
					spanStr += allStr.length() + "-";
					spanStr += ("【" + project.itemName + "】").length();
					allStr += "【" + project.itemName + "】";

					SpanBean span = new SpanBean();
					span.deserialize(spanStr);
					RecommendProjectSpan recommendProjectSpan = new RecommendProjectSpan(this, span);
					// Offsets that do not fit the string make setSpan throw; that project is then
					// shown without a link.
					try {
						projectSpannableString.setSpan(recommendProjectSpan, span.start, span.start + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				activity.recommendView.setText(projectSpannableString);
				activity.recommendView.setLinkTextColor(activity.getResources().getColorStateList(R.color.blue_font_main));
				// The movement method makes the spans tappable; the calls after it switch focus
				// and click handling back off on the view itself.
				activity.recommendView.setMovementMethod(LinkMovementMethod.getInstance());
				activity.recommendView.setFocusable(false);
				activity.recommendView.setClickable(false);
				activity.recommendView.setLongClickable(false);
				activity.recommendView.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			// A failed load hides the recommendation line.
			activity.recommendView.setVisibility(View.GONE);
			break;
		}
	}
}
