/*
 * Edits a store record's name, detail address and province/city/district text. The fields are
 * filled in when the launching intent carries FROM equal to FROM_EDIT_ADDRESS and a serialized
 * MYSTORE bean. onCreate reads the intent first, then inflates the layout, binds views in
 * findViews and wires listeners and the prefill in setListeners; that order must be kept.
 * validateInput copies the trimmed inputs into storeName, storeAddress and the store bean, and
 * creates the bean when none was passed in.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.common.widget.wheel.pcc.PCCView;
import cn.selmezo.sjdp.entity.MyStoreBean;
import cn.selmezo.sjdp.util.UiUtils;

/**
 * 新增地址
 */
public class AddNewAdressActivity extends SwipeBackActivity {

	// 从编辑店铺地址进入时的来源标识
	private static final int FROM_EDIT_ADDRESS = 4098;

	TextView districtTv; // 省市区地址文本
	EditText nameEdit; // 地址名称编辑框
	PCCView pccView; // 地址选择Wheel

	private EditText detailEdit; // 详细地址编辑框
	private Button saveButton; // 保存按钮
	private String storeName; // 门店名称
	private String storeAddress; // 门店地址

	/**
	 * Stays null unless the activity was opened for editing with a bean; validateInput creates one
	 * the first time the input passes.
	 */
	MyStoreBean store = null;

	/**
	 * Stays 0 when the intent has no FROM extra, which skips the prefill in setListeners.
	 */
	protected int fromSource = 0;

	protected void findViews() {
		findViewById(R.id.newadress_iv_back).setOnClickListener(
				new CancelClickListener(this));
		pccView = (PCCView) findViewById(R.id.pcc_view);
		saveButton = (Button) findViewById(R.id.iv_save);
		districtTv = (TextView) findViewById(R.id.tv_district);
		nameEdit = (EditText) findViewById(R.id.addressname_et);
		detailEdit = (EditText) findViewById(R.id.et_detail_adress);
	}

	protected void setListeners() {
		saveButton.setOnClickListener(new SubmitClickListener(this));

		districtTv.setOnTouchListener(new KeyboardHideTouchListener(this));
		pccView.setOnSelectedListener(new CityPickedCallback(this));

		// The prefill needs both the edit source and a non-null bean, so a missing MYSTORE extra
		// leaves every field empty.
		if (fromSource == FROM_EDIT_ADDRESS && store != null) {
			nameEdit.setText(store.projectname);
			detailEdit.setText(store.address);

			// Null or empty parts become empty strings, so a bean with no county still shows
			// province, space, city and a trailing space rather than the word null.
			String province = TextUtils.isEmpty(store.province) ? "" : store.province;
			String city = TextUtils.isEmpty(store.city) ? "" : store.city;
			String distrct = TextUtils.isEmpty(store.county) ? "" : store.county;
			districtTv.setText(province + " " + city + " " + distrct);
		}
	}

	/**
	 * Checks the name, then the detail address, then the district, and toasts only the first
	 * failure. The district check rejects text containing "、"; the space-joined prefill never
	 * contains it. The bean is written only on success, so a failed check leaves store as it was.
	 */
	public boolean validateInput() {
		storeName = nameEdit.getText().toString().trim();
		storeAddress = detailEdit.getText().toString().trim();

		boolean isPass = false;

		if (TextUtils.isEmpty(storeName)) {
			UiUtils.showShortToast(getApplicationContext(), "请输入店铺名称！");
		} else if (TextUtils.isEmpty(storeAddress)) {
			UiUtils.showShortToast(getApplicationContext(), "请输入店铺详细地址！");
		} else if (districtTv.getText().toString().contains("、")) {
			UiUtils.showShortToast(getApplicationContext(), "您还没有选择省、市、区！");
		} else {
			if (store == null) {
				store = new MyStoreBean();
			}
			store.setProjectname(storeName);
			store.setAddress(storeAddress);
			isPass = true;
		}

		return isPass;
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new StoreSubmitHandler(this);

	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			// The intent is read before setContentView, because setListeners below depends on fromSource
			// and store.
			fromSource = intent.getIntExtra("FROM", 0);
			if (fromSource == FROM_EDIT_ADDRESS) {
				store = (MyStoreBean) intent.getSerializableExtra("MYSTORE");
			}
		}
	}

	boolean pendingSave = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntent();
		// requestWindowFeature must run before setContentView, because Android throws once content
		// has been added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_info_addnewaddress);
		findViews();
		setListeners();
	}
}
