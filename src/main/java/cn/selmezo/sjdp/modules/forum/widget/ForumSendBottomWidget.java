/*
 * Provides a comment bar with a text field and a send button, inflated from its own layout. The
 * send button starts disabled, and a text watcher that is given this widget then reacts to edits.
 * A global layout listener is also attached to the send group. The button and field are public so
 * that screens using the bar can read and drive them directly.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.selmezo.sjdp.R;

public class ForumSendBottomWidget extends LinearLayout {

	public Button sendButton;
	public EditText editText;
	private View contentView;
	
	@SuppressLint("NewApi")
	public ForumSendBottomWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		init();
	}

	public ForumSendBottomWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}

	public ForumSendBottomWidget(Context context) {
		super(context);
		
		init();
	}

	private void initViews(){
		// Using this widget as the root attaches the inflated layout, so contentView is the widget
		// itself.
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.forum_send_bottom, this);
		
		editText = (EditText) contentView.findViewById(R.id.comment_text);
		
		sendButton = (Button) contentView.findViewById(R.id.send_btn);
		// The button stays disabled until the watcher enables it.
		sendButton.setEnabled(false);
		
	}
	
	private void init(){
		
		initViews();
		
		final LinearLayout sendGroup = (LinearLayout) contentView.findViewById(R.id.forum_send_group);
		
		ViewTreeObserver observer = sendGroup.getViewTreeObserver();
		
		observer.addOnGlobalLayoutListener(new ForumGlobalLayoutListener(this, sendGroup));	
		
		editText.addTextChangedListener(new CommentTextWatcher(this));
	}

	/**
	 * Only changes the hint; any text already typed is kept.
	 */
	public void setEditHint(String text){
		
        editText.setHint(text);		
	}
}
