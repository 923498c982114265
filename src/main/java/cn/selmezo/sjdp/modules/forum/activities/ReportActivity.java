/*
 * A screen for reporting forum content. It reads the avatar URL, name, title, text and target id
 * from the launching intent and shows them. Four tappable images each toggle a matching boolean
 * flag. onCreate binds the views and reads the extras in initViews, then fills in the display and
 * wires the listeners in setupListeners, which starts with the submit button disabled.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.base.SwipeBackActivity;

/**
 * 举报窗口
 *
 */
public class ReportActivity extends SwipeBackActivity {

	private ImageView returnButton;
	ImageView adSelect;
	ImageView squareSelect;
	ImageView fdSelect;
	ImageView txSelect;
	/*头像*/private RoundImageView avatarView;
	/*举报人*/
	private TextView nameText;
	/*标题*/
	private TextView titleText;
	/*内容*/
	private TextView contentText;
	Button submitButton;
	
	/**
	 * Left null if the intent has no "id" extra, unlike the display strings below.
	 */
	String reportedId;
	
	private String avatarUrl;
	private String reporterName;
	private String reportTitle;
	private String reportText;
	
	/**
	 * One flag per option, matching adSelect, squareSelect, fdSelect and txSelect; all start
	 * unchecked.
	 */
	boolean adChecked=false;
	boolean squareChecked=false;
	boolean fdChecked=false;
	boolean txChecked=false;

	@SuppressLint("HandlerLeak") Handler handler=new ReportHandler(this);

	protected void initViews() {
		returnButton=(ImageView)findViewById(R.id.returnBtn);
		adSelect=(ImageView)findViewById(R.id.ad_select);
		squareSelect=(ImageView)findViewById(R.id.sq_select);
		fdSelect=(ImageView)findViewById(R.id.fd_select);
		txSelect=(ImageView)findViewById(R.id.tx_select);
		nameText=(TextView)findViewById(R.id.jb_name);
		titleText=(TextView)findViewById(R.id.forum_report_content_title);
		contentText=(TextView)findViewById(R.id.forum_report_content_text);
		avatarView=(RoundImageView)findViewById(R.id.jb_tx);
		submitButton=(Button)findViewById(R.id.send_btn);
		// A missing display extra becomes "", so the text views and avatar loader never get null.
		avatarUrl = getIntent().getStringExtra("Riv") == null ? "" : getIntent().getStringExtra("Riv");
		reporterName = getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name");
		reportTitle = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
		reportText = getIntent().getStringExtra("text") == null ? "" : getIntent().getStringExtra("text");
		reportedId=getIntent().getStringExtra("id");
	}
	
	protected void loadReportInfo(){
		// Starts a new task thread on every call, with no guard against overlapping loads.
		new LoadReportInfoTask(this).start();
	}

	protected void setupListeners() {
		submitButton.setEnabled(false);
		returnButton.setOnTouchListener(new ReportTouchListener(this));
		adSelect.setOnClickListener(new AdSelectListener(this));
		squareSelect.setOnClickListener(new SquareSelectListener(this));
		fdSelect.setOnClickListener(new FdSelectListener(this));
		txSelect.setOnClickListener(new TxSelectListener(this));
		// Uses the avatarUrl that initViews read, so initViews must run first.
		avatarView.loadImage(avatarUrl);
		nameText.setText(reporterName);
		titleText.setText(reportTitle);
		contentText.setText(reportText);
		submitButton.setOnClickListener(new SubmitReportListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		initViews();
		setupListeners();
	}
}
