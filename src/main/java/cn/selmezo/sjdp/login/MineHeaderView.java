/*
 * Fills the signed-in user panel and wires its entries. The constructor looks up the avatar,
 * nickname and points views and gives each entry a MineEntryClickListener for its screen. refresh
 * reads the current user from UserPreferences and UserIconStore. The constructor only binds
 * clicks, so refresh must be called to show any data, and called again after the stored user
 * changes.
 */
package cn.selmezo.sjdp.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.AccountSettingActivity;
import cn.selmezo.sjdp.activity.user.MyCollectionActivity;
import cn.selmezo.sjdp.activity.user.MyCommentListActivity;
import cn.selmezo.sjdp.activity.user.MyConsultActivity;
import cn.selmezo.sjdp.activity.user.MyMessageActivity;
import cn.selmezo.sjdp.activity.user.SettingActivity;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.util.UserIconStore;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * 已登录用户的面板：头像、昵称、积分，以及设置、收藏、点评、消息、留言的入口
 */
public class MineHeaderView {

    final Activity activity;
    private RoundImageView headIcon;
    private TextView nicknameText;
    private TextView integralText;

    public MineHeaderView(Activity activity, View rootView) {
        this.activity = activity;
        headIcon = (RoundImageView) rootView.findViewById(R.id.mine_head_riv);
        nicknameText = (TextView) rootView.findViewById(R.id.mine_nickname_tv);
        integralText = (TextView) rootView.findViewById(R.id.mine_integral_tv);
        // The avatar is itself an entry and opens account settings.
        headIcon.setOnClickListener(new MineEntryClickListener(this, AccountSettingActivity.class));
        rootView.findViewById(R.id.mine_setting_tv).setOnClickListener(new MineEntryClickListener(this, SettingActivity.class));
        rootView.findViewById(R.id.mine_collection_tv).setOnClickListener(new MineEntryClickListener(this, MyCollectionActivity.class));
        rootView.findViewById(R.id.mine_comment_tv).setOnClickListener(new MineEntryClickListener(this, MyCommentListActivity.class));
        rootView.findViewById(R.id.mine_message_tv).setOnClickListener(new MineEntryClickListener(this, MyMessageActivity.class));
        rootView.findViewById(R.id.mine_consult_tv).setOnClickListener(new MineEntryClickListener(this, MyConsultActivity.class));
    }

    /**
     * Shows the stored user: the avatar comes from the portrait URL, then the stored icon, then
     * the default picture.
     */
    public void refresh() {
        // A null or empty portrait string both fall through to the locally stored icon, because
        // TextUtils.isEmpty treats them alike.
        if (!TextUtils.isEmpty(UserPreferences.getPortrait())) {
            headIcon.loadImage(UserPreferences.getPortrait());
        } else {
            Bitmap headBitmap = UserIconStore.loadUserIcon();
            // With no stored icon, the bundled default picture is decoded again on every refresh.
            if (headBitmap == null) {
                headBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_default_user);
            }
            headIcon.setImageBitmap(headBitmap);
        }
        // The nickname is shown exactly as stored, even when it is empty.
        nicknameText.setText(UserPreferences.getNickname());
        String integral = UserPreferences.getIntegral();
        // Missing points show as zero: an empty integral gives "积分：0", while "12" gives "积分：12".
        integralText.setText("积分：" + (TextUtils.isEmpty(integral) ? "0" : integral));
    }
}
