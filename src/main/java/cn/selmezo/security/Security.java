/*
 * Loads the native library named security on class initialization; both methods then run in native
 * code with the given context.
 */
package cn.selmezo.security;

import android.content.Context;

public class Security {
    static {
        System.loadLibrary("security");
    }

    public static native void init(Context appCtx);

    public static native Object getCode(Context appCtx, String params);
}
