/*
 * Removes both mobile and Wi-Fi network info from the shadow ConnectivityManager. It then checks
 * that a privacy switch and the notice list both show the network toast. The switch's saved
 * setting stays off, and the list falls back to the retry row.
 */
package cn.selmezo.sjdp.modulesuser;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.user.activity.MyInformMessageActivity;
import cn.selmezo.sjdp.modules.user.activity.PrivacyActivity;
import cn.selmezo.sjdp.util.UserPreferences;

/** With neither Wi-Fi nor mobile data, HttpUtil refuses ("net is not Active") and the screens say so. */
public class OfflineTest extends ModulesUserBase {

	@Test
	public void withoutANetworkTheScreensAskToCheckIt() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both connection types are cleared, so neither mobile data nor Wi-Fi remains to report a
		// network.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		signIn("1", "张三");

		PrivacyActivity p = launch(PrivacyActivity.class, new Intent());
		p.findViewById(R.id.privacy_mypost_cb).performClick();
		toast("网络连接失败，请检查您的网络");
		// The upload never ran, so the local flag keeps its old value.
		assertFalse(UserPreferences.isPostPrivacyOn());

		// The toast is cleared so the next check cannot match the toast left by the privacy
		// screen.
		ShadowToast.reset();
		MyInformMessageActivity a = launch(MyInformMessageActivity.class, new Intent());
		ListView l = loaded(a, R.id.inform_listview, "NoDataAdapter");
		toast("网络连接失败，请检查您的网络");
		await(() -> texts(row(l, 0)).contains("加载失败，点击重试"));
	}
}
