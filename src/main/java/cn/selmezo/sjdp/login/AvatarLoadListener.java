/*
 * Image-loader callback used after a phone login succeeds. When the portrait image finishes
 * loading, the bitmap is stored as the user icon.
 */
package cn.selmezo.sjdp.login;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import cn.selmezo.sjdp.util.UserIconStore;

class AvatarLoadListener extends SimpleImageLoadingListener {

    final LoginMessageHandler handler;

    AvatarLoadListener(LoginMessageHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        UserIconStore.saveUserIcon(loadedImage);
    }
}
