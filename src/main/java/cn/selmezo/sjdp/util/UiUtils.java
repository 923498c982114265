/*
 * Static UI helpers for the update prompt, hiding the keyboard, going to the home screen, toasts
 * and reading text assets. showUpdateDialog stores the dialog in updateDialog before starting the
 * check. UpdateHandler later fills latestUpdate and shows that dialog, and UpdateClickListener
 * reads latestUpdate to start the download. These two static fields are the state shared by the
 * three classes.
 */
package cn.selmezo.sjdp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.HomePageActivity;
import cn.selmezo.sjdp.activity.LowVersionHomePageActivity;
import cn.selmezo.sjdp.base.UpdateChecker;
import cn.selmezo.sjdp.entity.CheckUpdateBean;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public class UiUtils {
    /**
     * Built by showUpdateDialog and shown by UpdateHandler, so the dialog must exist before a
     * check result arrives.
     */
    static AlertDialog updateDialog;
    /**
     * Stays null until UpdateHandler receives a result; until then the update button does nothing.
     */
    static CheckUpdateBean latestUpdate = null;

    public static void showUpdateDialog(Activity ctx){
        updateDialog = new AlertDialog.Builder(ctx)
                .setMessage("检查到新版本")
                .setPositiveButton("更新", new UpdateClickListener(ctx))
                .setNegativeButton("取消", new UpdateDialogCancelListener())
                .create();
        // The dialog is built even when checking is off, but on this path it is then never shown.
        if(UserPreferences.isCheckUpdateEnabled()) {
            UpdateChecker.check(new UpdateHandler(), ctx);
        }
    }
    
    public static void hideSoftKeyboard(Activity activity, View focusView) {
        InputMethodManager inputMethod = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethod.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }
    
    public static void startHomeActivity(Activity context, Map<String, String> params, boolean finish) {
        Intent intent = null;
        // API level 11 and above opens HomePageActivity; API level 10 and below opens the
        // low-version home page.
        if (Build.VERSION.SDK_INT > 10)
            intent = new Intent(context, HomePageActivity.class);
        else
            intent = new Intent(context, LowVersionHomePageActivity.class);

        // Each map entry becomes a String extra under its own key.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
        }
        context.startActivity(intent);
        // Called right after startActivity so the slide animation applies to this transition.
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        if(finish)
            context.finish();
    }
    
    public static void showLongToast(Context ctx, String message){
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context ctx, String message){
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterToast(Context ctx, String message){
        Toast toast = Toast.makeText(ctx,message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static String readAssetText(Context ctx, String fileName){
        String Result=null;
        try {
            InputStream in = ctx.getAssets().open(fileName);
            // get the size of the file
            int size = in.available();
            // create a buffer that has the same size as the file.
            byte[] buffer = new byte[size];
            // Reads once into a buffer sized by available(), and returns null if any step throws.
            in.read(buffer);

            // Convert to string
            Result = EncodingUtils.getString(buffer, "UTF-8");

            // close the file
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

}
