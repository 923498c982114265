/*
 * Prepares UserPreferences and AppStorageConfig with the given context before delegating to
 * BaseSystem.init; QDApplication creates and initializes it from initSystem.
 */
package cn.selmezo.sjdp.base;

import android.content.Context;

import cn.selmezo.sjdp.config.AppStorageConfig;
import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.system.BaseSystem;

public class AppSystem extends BaseSystem {

    @Override
    public void init(Context context) {
        UserPreferences.init(context);
        AppStorageConfig.init();
        super.init(context);
    }
}
