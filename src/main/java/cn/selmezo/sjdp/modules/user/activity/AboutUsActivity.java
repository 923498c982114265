/*
 * Shows the About Us screen, with a back button, the app version name and a service row. onCreate
 * removes the window title, sets the layout and looks up the views, then sets the texts and click
 * listeners; each listener is given this activity.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.user.widget.ServicePhoneView;

import com.fennolio.bal.util.PackageUtil;

public class AboutUsActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;
	ServicePhoneView servicePhoneView;
	RelativeLayout mainLayout;
	private RelativeLayout serviceLayout;
	private TextView versionText;

	private void setupServiceViews() {
		servicePhoneView = new ServicePhoneView(this);
		servicePhoneView.setOnsvPhoneClickListener(new PhoneClickListener(this));
		serviceLayout.setOnClickListener(new ServiceClickListener(this));
	}

	/**
	 * Reads the TelephonyManager SIM state. Only 5 (SIM_STATE_READY) gives true; 1
	 * (SIM_STATE_ABSENT) and any other state give false.
	 */
	final boolean isSimReady() {
		switch (((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimState()) {
		case 1:
			return false;

		case 5:
			return true;
		}
		return false;
	}

	protected void findViews() {
		backButton = (ImageView) findViewById(R.id.title_left_iv);
		titleText = (TextView) this.findViewById(R.id.title_middle_tv);
		titleText.setText("关于我们");
		versionText = (TextView) findViewById(R.id.about_us_version);
		mainLayout = (RelativeLayout) this.findViewById(R.id.mainrl);
		serviceLayout = (RelativeLayout) this.findViewById(R.id.about_service_rl);
	}

	protected void initData() {
		setupServiceViews();
		versionText.setText("版本号v" + PackageUtil.getAppVersionName());
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window feature requests
		// once content has been added.
		this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		// 无标题
		setContentView(R.layout.about_us);
		findViews();

		// This runs after findViews because it uses versionText, backButton and serviceLayout,
		// which findViews assigns.
		initData();
	}

}
