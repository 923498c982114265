/*
 * Registers each activity in BaseApplication's alive map under its class name in onCreate and
 * removes it in onDestroy. It does nothing when the application is another type or the map is
 * null.
 */
package com.fennolio.bal.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fennolio.bal.application.BaseApplication;

public class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application app = getApplication();
		if (app instanceof BaseApplication) {
			// Entries are keyed by class name, so a second live instance of the same class
			// overwrites the first. The first one's onDestroy then removes the entry that now
			// holds the second.
			if (((BaseApplication) app).getAliveHashMap() != null) {
				((BaseApplication) app).getAliveHashMap().put(
						this.getClass().getName(), this);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Application app = getApplication();
		if (app instanceof BaseApplication) {
			if (((BaseApplication) app).getAliveHashMap() != null) {
				((BaseApplication) app).getAliveHashMap().remove(
						this.getClass().getName());
			}
		}
	}
}
