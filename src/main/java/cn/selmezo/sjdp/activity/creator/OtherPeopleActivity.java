/*
 * Shows a profile screen for the user in the CreatorBBSBean extra: an avatar, a name, and three
 * square icons sized to share the screen width. Each icon's listener opens that user's posts,
 * store list or project search, and the back icon closes the screen. When the profile belongs to
 * the logged-in user, the three labels switch to first-person wording. onCreate finishes with an
 * error toast if the extra is missing, before any view code reads the bean.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

public class OtherPeopleActivity extends SwipeBackActivity {
	private ImageView backIv;
	private RoundImageView avatarRiv;
	private TextView nameTv;
	private ImageView postIv;
	private ImageView joinIv;
	private ImageView consultIv;
	private TextView postTv;
	private TextView joinTv;
	private TextView consultTv;
	
	/**
	 * Set only in onCreate. It is non-null whenever isSwipeLeft runs.
	 */
	CreatorBBSBean creator;

	/**
	 * Binds the view fields. It must run before isSwipeLeft, which sizes them and attaches the
	 * listeners.
	 */
	protected void isSwipeRight() {
		avatarRiv = (RoundImageView) findViewById(R.id.other_people_head_riv);
		backIv = (ImageView) findViewById(R.id.other_people_top_back_iv);
		postIv = (ImageView) findViewById(R.id.other_people_post_iv);
		joinIv = (ImageView) findViewById(R.id.other_people_join_iv);
		consultIv = (ImageView) findViewById(R.id.other_people_consult_iv);
		nameTv = (TextView) findViewById(R.id.other_people_name_tv);
		postTv = (TextView) findViewById(R.id.other_people_post_tv);
		joinTv = (TextView) findViewById(R.id.other_people_join_tv);
		consultTv = (TextView) findViewById(R.id.other_people_consult_tv);
	}

	protected void isSwipeLeft() {
		int w = DisplayUtil.getScreenWidth(this);
		// The icon size is the screen width minus two 20dp gaps, divided by three. If 20dp is 60px
		// on a 1080px screen, (1080 - 120) / 3 gives 320px.
		int w2 = (int) (((float) w - DisplayUtil.dpToPx(this, 20.0F) * 2) / 3f);
		// The icons are made square, and the labels take the icon width so each label sits under
		// its icon.
		postIv.getLayoutParams().width = w2;
		postIv.getLayoutParams().height = w2;
		joinIv.getLayoutParams().width = w2;
		joinIv.getLayoutParams().height = w2;
		consultIv.getLayoutParams().width = w2;
		consultIv.getLayoutParams().height = w2;
		postTv.getLayoutParams().width = w2;
		joinTv.getLayoutParams().width = w2;
		consultTv.getLayoutParams().width = w2;
		
		avatarRiv.loadImage(creator.headPortrait);
		nameTv.setText(creator.name);
		backIv.setOnClickListener(new OtherPeopleBackListener(this));
		
		// Calls equals on the stored user id, so that id must be non-null here. Each new label has
		// a line break so it spans two lines under its icon.
		if (UserPreferences.getUserId().equals(creator.getUserId())) {
			postTv.setText("我发表的\n帖子");
			consultTv.setText("我咨询的\n项目");
			joinTv.setText("我的店铺\n地址");
		}
		postIv.setOnClickListener(new OtherPeoplePostClickListener(this));
		joinIv.setOnClickListener(new OtherPeopleStoreClickListener(this));
		consultIv.setOnClickListener(new OtherPeopleProjectSearchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_other_people);
		creator = (CreatorBBSBean) getIntent().getSerializableExtra("CreatorBBSBean");
		// Returning here skips the view setup, which dereferences creator.
		if (creator == null) {
			Toast.makeText(OtherPeopleActivity.this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return;
		}
		isSwipeRight();
		isSwipeLeft();
	}

}
