/*
 * Caches the views of one consult row so ConsultListAdapter can rebind a recycled row without
 * searching for its views again.
 */
package cn.selmezo.sjdp.activity.user;

import android.widget.Button;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

class ConsultViewHolder {

    /**
     * Kept for the holder's lifetime; none of the shown code reads it.
     */
    final ConsultListAdapter adapter;
    // 显示内容
    public RoundImageView headIcon;
    public TextView projectText;
    public TextView timeText;
    public TextView consultText;
    public Button expandButton;

    ConsultViewHolder(ConsultListAdapter adapter){
    	this.adapter = adapter;
    }
}
