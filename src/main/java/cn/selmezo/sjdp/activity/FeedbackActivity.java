/*
 * Collects feedback text and a contact entry, validates them, and hides the soft keyboard when
 * leaving. onCreate looks up every view before isSwipeLeft binds the back and submit listeners,
 * which would otherwise be set on null views.
 */
package cn.selmezo.sjdp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends SwipeBackActivity {

    ImageView backButton;
    EditText infoEdit;
    EditText contactEdit;
    EditText addressEdit;
    private Button submitButton;
    boolean submitPending = false;

    Handler handler2 = new FeedbackHandler(this);

    final boolean validateInput() {
        Pattern p = Pattern.compile("[A-Za-z0-9_@.-]+");
        Matcher m = p.matcher(contactEdit.getText().toString());
        if (!m.matches()) {
            Toast.makeText(FeedbackActivity.this, "请填写正确的联系方式", Toast.LENGTH_LONG).show();
        } else if ("".equals(infoEdit.getText().toString())) {
            Toast.makeText(FeedbackActivity.this, "请填写内容", Toast.LENGTH_LONG).show();
        } else if ("".equals(contactEdit.getText().toString())) {
            Toast.makeText(FeedbackActivity.this, "请填写联系方式", Toast.LENGTH_LONG).show();
        } else {
            return true;
        }
        return false;
    }

    protected void isSwipeRight() {
        backButton = (ImageView) findViewById(R.id.feedback_top_back_iv);
        infoEdit = (EditText) findViewById(R.id.feedback_info_et);
        contactEdit = (EditText) findViewById(R.id.feedback_contact_et);
        addressEdit = (EditText) findViewById(R.id.feedback_address_et);
        submitButton = (Button) findViewById(R.id.feedback_submit_btn);
    }

    @Override
    protected void exitWithAnimation() {
        super.exitWithAnimation();
        // Runs after the base exit and uses the back button's window token to hide the keyboard
        // the text fields may have opened.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(backButton.getWindowToken(), 0);
    }

    protected void isSwipeLeft() {
        backButton.setOnClickListener(new FeedbackBackClickListener(this));
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feedback);

        isSwipeRight();
        isSwipeLeft();
    }
}
