/*
 * Hands one Context to each utility's init. PackageUtil and TelephoneUtil keep it in a static
 * field, so init must run before their getters are called.
 */
package com.fennolio.bal.system;

import android.content.Context;

import com.fennolio.bal.util.ConnectivityUtil;
import com.fennolio.bal.util.FileUtil;
import com.fennolio.bal.util.PackageUtil;
import com.fennolio.bal.util.TelephoneUtil;

/**
 * 系统初始化基类：为各工具类设置Context
 * 
 */
public class BaseSystem {

	public void init(Context context) {
		ConnectivityUtil.init(context);
		FileUtil.init(context);
		PackageUtil.init(context);
		TelephoneUtil.init(context);
	}
}
