/*
 * Shows a profile screen for the CreatorBBSBean passed in the intent: an avatar, a name, and three
 * square icons sized to share the screen width. Each icon opens another screen through its
 * listener, and the back icon closes this one. onCreate finishes early with an error toast when
 * the extra is missing, so the setup code that reads the bean never runs with a null bean.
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
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.CreatorBBSBean;

public class MineActivity extends SwipeBackActivity {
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
	 * Binds all the view fields. It must run before isSwipeLeft, which sizes those views and fills
	 * them in.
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
		// Each icon's width is the screen width minus two 20dp gaps, split three ways. On a 1080px
		// screen where 20dp is 60px, (1080 - 120) / 3 gives 320px.
		int w2 = (int) (((float) w - DisplayUtil.dpToPx(this, 20.0F) * 2) / 3f);
		// The icons are made square, and each label gets the same width as its icon so it lines up
		// underneath.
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
		backIv.setOnClickListener(new CloseMineListener(this));
		postIv.setOnClickListener(new OpenOtherPostListener(this));
		joinIv.setOnClickListener(new OpenMineStoreListener(this));
		consultIv.setOnClickListener(new OpenSearchedProjectsListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine);
		creator = (CreatorBBSBean) getIntent().getSerializableExtra("CreatorBBSBean");
		// Returning here skips isSwipeRight and isSwipeLeft, which both depend on the views and on
		// creator.
		if (creator == null) {
			Toast.makeText(MineActivity.this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return;
		}
		isSwipeRight();
		isSwipeLeft();
	}

}
