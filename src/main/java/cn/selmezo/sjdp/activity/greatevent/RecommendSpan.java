/*
 * Link span for one recommended project. It is drawn in the link colour without an underline, and
 * a tap records the click and opens that project's detail screen.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.SpanBean;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

class RecommendSpan extends ClickableSpan
{
    final RecommendHandler handler;
    
    private final SpanBean spanBean;

    RecommendSpan(RecommendHandler handler, SpanBean spanBean)
    {
        this.handler = handler;
        this.spanBean = spanBean;
    }
    
    @Override
    public void updateDrawState(TextPaint ds)// 去掉下划线
    {
        super.updateDrawState(ds);
        // The text colour is set to the paint's link colour, which RecommendHandler sets on the
        // view.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
    
    @Override
    public void onClick(View widget)
    {
        // Logs the click under CODE_17 with the project id and the current time in milliseconds,
        // and reports it to the statistics service.
        UserActionCache.add(new UserAction(CodeConstants.CODE_17,
                spanBean.id, 
                String.valueOf(System.currentTimeMillis())
                ));
            StatService.onEvent(handler.activity.getApplicationContext(), CodeConstants.CODE_17, "点击底部推荐");
            Intent intent = new Intent(handler.activity, ProjectDetailActivity.class);
            // The title is the span text with its brackets removed, so "【A】" becomes "A".
            intent.putExtra("title", spanBean.txt.replace("【", "").replace("】", ""));
            intent.putExtra("pid", spanBean.id);
            // Uses request code 1537, the same as the comments screen.
            handler.activity.startActivityForResult(intent, 1537);
            handler.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
