/*
 * List adapter for the forum fragment. It reads the fragment's shared items list directly, so any
 * change there shows after notifyDataSetChanged. Each row shows the poster's avatar, a relative
 * creation time, the title and a body clipped to 50 characters with a show-all control. Taps on
 * the avatar, the title block and show-all go to separate listener classes, which are rebuilt on
 * every bind. Item sizes come from the screen width and are computed once, at construction.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DateUtils;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.ForumListBean;

class ForumAdapter extends BaseAdapter {

    private float widthRatio = 0.40625f;
    protected int itemHeight;
    protected int itemWidth;
    final ForumFragment fragment;

    public ForumAdapter(ForumFragment fragment) {
        super();
        this.fragment = fragment;

        // Reads the display through the fragment's activity, so the fragment must already be
        // attached when the adapter is built.
        DisplayMetrics dm = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a 1080-pixel-wide screen, 1080 × 0.40625 = 438.75, so itemWidth is 438 and itemHeight
        // is (int) 219.375 = 219.
        float itemWidthCal = dm.widthPixels * widthRatio;
        itemWidth = (int) itemWidthCal;
        itemHeight = (int) (itemWidthCal / 2);
    }

    @Override
    public int getCount() {
        return fragment.items.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ForumViewHolder holder;

        // Views are inflated and looked up only for a fresh row; a recycled row already carries
        // its holder in its tag.
        if (v == null) {
            holder = new ForumViewHolder(this);
            v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_mycomment_college, null);
            holder.icon = (RoundImageView) v.findViewById(R.id.usercollege_head_riv);
            holder.time = (TextView) v.findViewById(R.id.itemcollege_time_tv);
            holder.title = (TextView) v.findViewById(R.id.item_college_tv);
            holder.content = (TextView) v.findViewById(R.id.itemcollege_content_tv);
            holder.showAll = (RelativeLayout) v.findViewById(R.id.itemcollege_showall_rl);
            v.setTag(holder);
        } else{
            holder = (ForumViewHolder) v.getTag();
        }
        // The items list is raw, so this cast is unchecked; every entry must be a ForumListBean.
        final ForumListBean topic = (ForumListBean) fragment.items.get(position);
        holder.icon.loadImage(topic.headPortrait);
        // New listeners are attached on every bind, so a recycled row does not keep the handlers
        // of the item it showed before.
        holder.icon.setOnClickListener(new AccountSettingClickListener(ForumAdapter.this));

        // A missing or non-numeric createDate leaves time at 0, which hides the time view; any
        // other value is shown as a relative time.
        long time = 0;
        try{
            time = Long.valueOf(topic.createDate);
        }catch (Exception e) {
        }
        if(time == 0){
            holder.time.setVisibility(View.GONE);
        }else{
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateUtils.getRelativeTime(time));
        }

        String con = topic.ucontent;
        // Bodies longer than 50 characters are cut to their first 50 plus "..." and the show-all
        // control appears. For example, a 60-character body shows 50 characters and then the dots;
        // a 50-character body is shown whole.
        if(con.length() > 50){
            con = con.substring(0, 50) + "...";
            holder.content.setText(con);
            holder.showAll.setVisibility(View.VISIBLE);
        }else{
            holder.showAll.setVisibility(View.GONE);
        }
        // The listener captures this holder and topic, so expanding fills in the full text of the
        // entry currently bound to the row.
        holder.showAll.setOnClickListener(new ForumExpandClickListener(ForumAdapter.this, holder, topic));

        holder.title.setText(topic.title);
        ((ViewGroup)holder.title.getParent()).setOnClickListener(new CreatorReplyClickListener(ForumAdapter.this, topic));
        holder.content.setText(con);
        ((TextView) v.findViewById(R.id.textView1)).setText("原帖 :");
        return v;
    }
}
