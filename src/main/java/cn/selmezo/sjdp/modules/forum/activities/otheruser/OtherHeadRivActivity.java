/*
 * Shows a user's avatar on its own screen. onCreate binds the round image view, then reads the
 * "headicon" extra. If that extra is null or empty, it shows a bundled default picture; otherwise
 * it passes the value to loadImage. Taps on the image go to AvatarClickListener.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.base.SwipeBackActivity;

/**
 * 查看他人头像
 * */

public class OtherHeadRivActivity extends SwipeBackActivity{
	
	private RoundImageView other_user_tx;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Android requires the title-bar request above to come before setContentView, or it
		// throws.
		setContentView(R.layout.user_headriv);
		initViews();
		
		Bundle bundle = getIntent().getExtras();
		String icon = bundle.getString("headicon");
		if(TextUtils.isEmpty(icon)){
			Bitmap defalut = BitmapFactory.decodeResource(this.getResources(), R.drawable.grzx_tx_s);
			other_user_tx.setImageBitmap(defalut);
		}else{
			other_user_tx.loadImage(icon);
		}
		
		other_user_tx.setOnClickListener(new AvatarClickListener(this));
	}
	
	protected void initViews() {
		other_user_tx = (RoundImageView) findViewById(R.id.zoom_image_view);
	}
}
