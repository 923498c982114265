/*
 * Binds the fragment's comments list to the rows of the message screen. Each row shows the
 * replier's avatar and name, a relative time, a line quoting the reply, the replied text with an
 * optional parent author, and the title of the original post or article. Rows are recycled through
 * a view holder, and each bind installs fresh click listeners that carry that row's bean, so taps
 * act on the item the row currently shows. The activity's modeFlag switches every row between a
 * reply button and a delete button.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DateUtils;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;

public class MyMessageAdapter extends BaseAdapter {

    final MyMessageReplyFragment fragment;
    /**
     * Fraction of the screen width used for itemWidth; itemHeight is half of that width.
     */
    private float widthRatio = 0.40625F;

    protected int itemWidth;
    protected int itemHeight;

    public MyMessageAdapter(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        paramMyMessageReplyFragment.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(localDisplayMetrics);
        // Example: a 1080 px wide screen gives 1080 × 0.40625 = 438.75, so itemWidth is 438 and
        // itemHeight is (int) 219.375 = 219; both values are truncated.
        float f = localDisplayMetrics.widthPixels * this.widthRatio;
        this.itemWidth = ((int) f);
        this.itemHeight = ((int) (f / 2.0F));
    }

    @Override
    public int getCount() {
        return this.fragment.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fragment.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays stable only until the list changes.
        return position;
    }

    @SuppressLint({"InflateParams", "InlinedApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageCommentViewHolder holder;
        View view;
        // A new row is inflated only when there is no recycled view. Its child views are looked up
        // once and kept in the holder, which is stored as the view's tag.
        if (convertView == null) {
            holder = new MessageCommentViewHolder(this);
            view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.item_mymessage_comment, null);

            holder.avatarView = ((RoundImageView) view.findViewById(R.id.userinfo_head_riv));
            holder.timeView = ((TextView) view.findViewById(R.id.item_nickname_tv));
            holder.titleView = ((TextView) view.findViewById(R.id.item_time_tv));
            holder.replyButton = ((Button) view.findViewById(R.id.reply_bt));
            holder.contentView = ((TextView) view.findViewById(R.id.item_othernickname_tv));
            holder.subtitleView = ((TextView) view.findViewById(R.id.item_othercomment_tv));
            holder.countView = ((TextView) view.findViewById(R.id.item_mycomment_tv));
            holder.statusView = ((TextView) view.findViewById(R.id.item_original_tittle));
            holder.deleteButton = ((Button) view.findViewById(R.id.delete_bt));
            view.setTag(holder);
        } else {
            // A recycled view must have come from this adapter, because its tag is cast straight
            // to the holder.
            holder = (MessageCommentViewHolder) convertView.getTag();
            view = convertView;
        }

        MyMessageCommentBean commentBean = (MyMessageCommentBean) this.fragment.comments.get(position);
        holder.avatarView.loadImage(commentBean.huimage);
        long l = 0L;

        // A missing or unparsable mdate leaves l at 0, and 0 hides the time view instead of
        // showing a time.
        try {
            l = Long.valueOf(commentBean.mdate);
        } catch (Exception localException1) {
        }

        if (l == 0L) {
            holder.titleView.setVisibility(View.GONE);
        }else{
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(DateUtils.getRelativeTime(l));
        }

        holder.replyButton.setOnClickListener(new ItemClickListener(this,commentBean));
        holder.timeView.setText(commentBean.huname);
        holder.contentView.setText(commentBean.uname);

        // The line starts with the three characters "回复:", so the name span runs from index 3 to 3
        // plus the length of uname; for uname "Ann" that is 3 to 6. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE. If uname is null, length() throws and the catch leaves the
        // line unstyled.
        String str = "回复:"+commentBean.uname+ " " + commentBean.hutext;
        SpannableString spannableString = new SpannableString(str);
        UserNameSpan nameSpan = new UserNameSpan(this);
        try {
            spannableString.setSpan(nameSpan, 3, commentBean.uname.length() + 3, 33);
        } catch (Exception localException2) {
            localException2.printStackTrace();
        }

        holder.subtitleView.setText(spannableString);
        holder.subtitleView.setLinkTextColor(this.fragment.getResources().getColorStateList(R.color.blue_font_main));
        // LinkMovementMethod lets the spans react to touches, but it also makes the TextView
        // focusable and clickable. The three calls after it undo that so the row's own click
        // listener still receives taps.
        holder.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.subtitleView.setFocusable(false);
        holder.subtitleView.setClickable(false);
        holder.subtitleView.setLongClickable(false);

        String str2 = commentBean.putext;
        // With a parent author, the line reads uname, " 回复:", fatherName, a space and putext. "
        // 回复:" is four characters, so for uname "Ann" and fatherName "Bo" the parent span covers 7
        // to 9. Without a parent author, putext is shown plainly with no spans.
        if (!TextUtils.isEmpty(commentBean.fatherName)) {
            str2 = new StringBuilder(String.valueOf(commentBean.uname)).append(" 回复:")
                    .append(commentBean.fatherName).append(" ").append(commentBean.putext)
                    .toString();
            SpannableString spannableString2 = new SpannableString(str2);
            ReplyNameSpan replyNameSpan = new ReplyNameSpan(this);
            FatherNameSpan fatherNameSpan = new FatherNameSpan(this);

            try {
                spannableString2.setSpan(replyNameSpan, 0,
                        commentBean.uname.length() + 0, 33);
                spannableString2.setSpan(fatherNameSpan, commentBean.uname
                                .length() + 4, commentBean.uname.length() + 4
                                + commentBean.fatherName.length(),
                        33);
            } catch (Exception localException3) {
                localException3.printStackTrace();
            }

            holder.countView.setText(spannableString2);
            holder.countView.setLinkTextColor(this.fragment.getResources().getColorStateList(R.color.blue_font_main));
            holder.countView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.countView.setFocusable(false);
            holder.countView.setClickable(false);
            holder.countView.setLongClickable(false);
        } else {
            holder.countView.setText(str2);
        }

        // Type "1" labels the original as a post and type "2" labels it as an article, each
        // followed by projectname.
        if ("1".equals(commentBean.getType()))
            holder.statusView.setText("原贴：" + commentBean.projectname);
        else if ("2".equals(commentBean.getType()))
            holder.statusView.setText("原文：" + commentBean.projectname);


        // While modeFlag is true, every row bound shows its delete button in place of its reply
        // button.
        if (this.fragment.activity.modeFlag) {
            holder.replyButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.replyButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Listeners are recreated on every bind because a recycled row may now show a different
        // bean.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,commentBean));
        fragment.finishButton.setOnClickListener(new ReplyMenuClickListener(this,holder));
        view.setOnClickListener(new MessageCommentClickListener(this,commentBean));
        return view;
    }
}
