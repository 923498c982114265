/*
 * Turns the recommended projects fetched by RecommendLoadThread into tappable links in the detail
 * screen's recommendation line. Message 1 builds the text and its spans and shows the line;
 * message 2 hides it.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.RecommendProject;
import cn.selmezo.sjdp.entity.SpanBean;

class RecommendHandler extends Handler
{
    final EventDetailActivity activity;
    
    RecommendHandler(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // A null or empty list leaves the line as it was, which is hidden since
                // isSwipeLeft.
                if (this.activity.recommendProjects != null && this.activity.recommendProjects.size() > 0)
                {
                    // After the fixed prefix, each item is written as its bracketed name followed
                    // by two spaces.
                    String text = "小编推荐：";
                    for (RecommendProject recommendProject : this.activity.recommendProjects)
                    {
                        text += "【" + recommendProject.itemName + "】  ";
                    }
                    SpannableString span = new SpannableString(text);
                    // key rebuilds the same text item by item, so key.length() is the start offset
                    // of the current item. For names "A" then "BC", the prefix has 5 chars, so 【A】
                    // starts at 5 with length 3. key then grows by 5 to 10, so 【BC】 starts at 10
                    // with length 4.
                    String key = "小编推荐：";
                    for (RecommendProject recommendProject : this.activity.recommendProjects)
                    {
                        // The id, bracketed name, start and length are joined with hyphens and
                        // passed to SpanBean, whose start and length then bound the span.
                        String spanKey = "";
                        spanKey += recommendProject.id + "-";
                        spanKey += "【" + recommendProject.itemName + "】" + "-";
                        spanKey += key.length() + "-";
                        spanKey += ("【" + recommendProject.itemName + "】").length();
                        key += "【" + recommendProject.itemName + "】  ";
                        SpanBean sb = new SpanBean();
                        sb.deserialize(spanKey);
                        RecommendSpan spanItem = new RecommendSpan(this, sb);
                        // A span whose bounds fall outside the text throws. It is logged and
                        // skipped, so the remaining items still get links.
                        try
                        {
                            span.setSpan(spanItem, sb.start, sb.start + sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    this.activity.recommendView.setText(span);
                    this.activity.recommendView.setLinkTextColor(this.activity.getResources().getColorStateList(R.color.blue_font_main));
                    // LinkMovementMethod makes the spans respond to taps, while the view itself is
                    // set non-focusable and non-clickable.
                    this.activity.recommendView.setMovementMethod(LinkMovementMethod.getInstance());
                    this.activity.recommendView.setFocusable(false);
                    this.activity.recommendView.setClickable(false);
                    this.activity.recommendView.setLongClickable(false);
                    this.activity.recommendView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                this.activity.recommendView.setVisibility(View.GONE);
                break;
        }
    }
    
}
