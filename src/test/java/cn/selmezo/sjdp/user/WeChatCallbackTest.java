package cn.selmezo.sjdp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.selmezo.sjdp.wxapi.WXEntryActivity;

public class WeChatCallbackTest extends UserScreens {

	@Test
	public void chatAppCallbackReportsTheShareAndCloses() {
		WXEntryActivity w = launch(WXEntryActivity.class, new Intent("com.tencent.mm.callback"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(w.isFinishing());
	}
}
