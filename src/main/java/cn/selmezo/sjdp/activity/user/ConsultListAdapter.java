/*
 * Feeds MyConsultActivity's pendingItems list into a ListView, one MyConsultBean per row. It keeps
 * each row's views in a ConsultViewHolder tag and rebinds text, time and click listeners on every
 * call, so recycled rows never keep an earlier item's state.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DateUtils;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.MyConsultBean;

class ConsultListAdapter extends BaseAdapter{
	final MyConsultActivity activity;
	
    ConsultListAdapter(MyConsultActivity activity){
    	super();
    	this.activity = activity;
    }
	
	
    /**
     * Reads the activity's live list, so the handler must call notifyDataSetChanged after each
     * change to pendingItems.
     */
    public int getCount() {
        return activity.pendingItems.size();
    }


    public Object getItem(int i) {
        return activity.pendingItems.get(i);
    }

    /**
     * The row position serves as the id; ids are not stable across reloads.
     */
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
	public View getView(int i, View convertView, ViewGroup vg) {
        ConsultViewHolder holder;
        // A null convertView means a fresh row: inflate it once, look up its views and keep them
        // in the tag so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ConsultViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_myconsult, null);
            //取出该条目的头像和相关文本信息对象
            holder.headIcon = (RoundImageView) convertView.findViewById(R.id.item_myconsult_bottom_head_icon_iv);
            holder.projectText = (TextView) convertView.findViewById(R.id.item_myconsult_project_tv);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_myconsult_bottom_time_tv);
            holder.consultText = (TextView) convertView.findViewById(R.id.item_myconsult_consult_tv);
            holder.expandButton = (Button) convertView.findViewById(R.id.item_myconsult_showall_btn);
            convertView.setTag(holder);

        } else {
            holder = (ConsultViewHolder) convertView.getTag();
        }

        //显示头像
        holder.headIcon.loadImage(UserPreferences.getPortrait());
        // New listeners are set on every bind because the row may have been recycled from another
        // position.
        holder.headIcon.setOnClickListener(new ConsultAvatarListener(this));

        //显示该条目的具体信息
        MyConsultBean commentItem = (MyConsultBean) activity.pendingItems.get(i);
        holder.headIcon.loadImage(commentItem.portrait);

        // createDate is expected to hold epoch milliseconds as text. Null or non-numeric values
        // throw, are caught and leave 0, and 0 hides the time field, as does a literal "0".
        long createTime = 0;
        try {
            createTime = Long.valueOf(commentItem.createDate);
        } catch (Exception e) {
            // 时间无法解析时不显示
        }
        if (createTime == 0) {
            holder.timeText.setVisibility(View.GONE);
        } else {
            holder.timeText.setVisibility(View.VISIBLE);
            // Visibility is set both ways because a recycled row may carry GONE from an earlier
            // item.
            holder.timeText.setText(DateUtils.getRelativeTime(createTime));
        }

        holder.projectText.setText(commentItem.projectname);
        holder.projectText.setOnClickListener(new ConsultProjectClickListener(this,commentItem));

        String consultContent = commentItem.consulttext;
        // Text longer than 50 characters is cut: an 80-character consult shows its first 50 plus
        // "..." and the expand button; a 50-character one shows whole with the button hidden.
        if (consultContent.length() > 50) {
            consultContent = consultContent.substring(0, 50) + "...";
            holder.expandButton.setVisibility(View.VISIBLE);
        } else {
            holder.expandButton.setVisibility(View.GONE);
        }
        // The listener keeps the untruncated item so a tap can restore the full text.
        holder.expandButton.setOnClickListener(new ConsultExpandListener(this,holder, commentItem));
        holder.consultText.setText(consultContent);

        return convertView;
    }
}
