/*
 * Lets the user view and change preferences in four categories and submit them as a
 * comma-separated code string. onCreate first calls loadPreferences, which puts the stored codes
 * from UserSession into the static selectedKeys map. It then looks up each code in
 * PreferenceManager's map and files the bean in one of four fields, chosen by the number before
 * the first underscore. Next the views are bound, the shared dropdown list is built, each
 * category's layout and text get click listeners, and the labels are refreshed. A single ListView
 * serves all four categories: selectedView records which trigger opened it, and the back key
 * closes it before leaving. submitPreferences joins the chosen codes and uses submitting to block
 * a second submission.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.util.DensityUtil;
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.common.widget.PressedLayout;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.user.manager.PreferenceManager;
import cn.selmezo.sjdp.modules.user.entity.PreferenceBean;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/** 偏好设置Activity
 */
public class PreferenceSettingActivity extends BaseActivity {

	/** 下拉列表相关组件 */
	private TextView cataText, moneyText, groupText, modelText, noDataText;
	private Button sendBtn;
	private ImageView backIv;

	PressedLayout moneyLayout, cataLayout, groupLayout, modelLayout;
	private LinearLayout cataContainer, moneyContainer, groupContainer,
			modelContainer;

	/** 提交的偏好编码，逗号分隔 */
	String codesString = "";

	/** Handler:和异步任务交互，处理回显 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PreferenceHandler(this);
	/** 控制用户多次点击提交按钮，提交中则忽略后面的请求 */
	boolean submitting = false;


	// 四类偏好选项当前选中的值
	PreferenceBean cataBean, moneyBean, groupBean,modelBean;
	/**
	 * Full preference list from PreferenceManager. If it has fewer than four entries,
	 * loadPreferences finishes the screen.
	 */
	List preferenceList;

	/**
	 * 显示下拉列表
	 * 
	 * @param dataList
	 *            列表data数据
	 * @param fatherView
	 *            下拉列表的父控件
	 */
	final void showDropdown(final List dataList, View fatherView) {
		// All four triggers are deselected first, so after the call at most the tapped one is
		// selected.
		moneyLayout.setSelected(false);
		groupLayout.setSelected(false);
		cataLayout.setSelected(false);
		modelLayout.setSelected(false);
        
		
		// Returns quietly until initDropdown has created the list, its adapter and its items.
		if (dropdownItems == null || dropdownAdapter == null
				|| dropdownList == null) {
			return;
		}
		// 第一种情况：当前下拉菜单没有显示
		if (dropdownList.getVisibility() == View.GONE) {
			dropdownItems.clear();
			// 排序，然后放到listView的数据源中去，用于给listView填充数据
			dropdownItems.addAll(dataList);
			// Only this case sorts. Collections.sort on this raw list needs the items to be
			// mutually comparable, while the third case keeps the given order.
			Collections.sort(dropdownItems);
			dropdownAdapter.notifyDataSetChanged();
			dropdownList.setVisibility(View.VISIBLE);

			fatherView.setSelected(true);

			// 第二种情况：当前下拉菜单正在显示这个父控件，而此次请求要关闭它
		} else if (selectedView == fatherView) {
			closeDropdown();
			// 第三种情况：当前下拉菜单正在显示另一个父控件，显示新的
		} else {
			fatherView.setSelected(true);

			dropdownItems.clear();
			dropdownItems.addAll(dataList);
			dropdownAdapter.notifyDataSetChanged();
		}
		// Stored after every case past the guard, so the next call can tell whether the same
		// trigger was tapped.
		selectedView = fatherView;
	}
    /**
     * 加载偏好设置
     */
	private void loadPreferences(){
     //解析静态信息中的偏好key
		selectedKeys = new HashMap();
		// Stored codes come as one comma-separated string. Empty pieces, such as those from
		// "a,,b", are skipped, and duplicates collapse into one key.
		String keys = UserSession.getPreferenceCodes();
		if(keys != null && !"".equals(keys)) {
		   String[] codes = keys.split(",");
		   for(String code : codes) {
			   if(code != null && !"".equals(code)) {
				   selectedKeys.put(code, "");
			   }
		   }
		}
		//根据key在dataMap中映射value值
		for(String key : (Set<String>) selectedKeys.keySet()){
			// Codes with no entry in the manager's map are ignored.
			PreferenceBean bean =  (PreferenceBean)PreferenceManager.getInstance().getPreferenceMap(this).get(key);
			if(bean != null) {
		      // The category is the number before the first underscore. For a code like "2_5" that
		      // is 2, so the bean goes to groupBean; 0 is money, 1 cata, 2 group and 3 model.
		      String[] strs = bean.getCode().split("_");
 		      if(strs.length > 0) {
		    	 int catagoryCode = -1;
			     try {
			 	   // A non-numeric prefix leaves -1, which matches no case. If two codes share a
			 	   // category, the one iterated last wins, and HashMap iteration order is
			 	   // unspecified.
			 	   catagoryCode = Integer.valueOf(strs[0]);
				 } catch (Exception e){}
				
		    	 switch (catagoryCode) {
				       case 0:
				    	  moneyBean = bean;
					     break;
					    case 1:
					     cataBean = bean;
					     break;
					    case 2: 
					     groupBean = bean;
					     break;
					    case 3:
					     modelBean = bean;
					     break;
				 }
		      }
			}
		}
		preferenceList = PreferenceManager.getInstance().getPreferenceList(this); 
		// A null list or one with fewer than four entries ends the screen with a toast and the
		// slide-out animation.
		if(preferenceList == null || preferenceList.size() < 4) {
			Toast.makeText(this, "参数出错", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}

	/***********************************
	 * Listeners
	 *************************************/

	/**
	 * 各下拉触发区域的点击监听器绑定
	 * 
	 */
	private void bindMoneyListeners() {
		// 下拉框触发区域设置为点击整个layout生效
		moneyLayout.setOnClickListener(
				new MoneyLayoutClickListener(this));

		moneyText.setOnClickListener(new MoneyTextClickListener(this));
	}

	private void bindCataListeners() {
		// 下拉框触发区域设置为点击整个layout生效
		cataLayout.setOnClickListener(new CataLayoutClickListener(this));

		cataText.setOnClickListener(new CataTextClickListener(this));
	}

	private void bindGroupListeners() {
		// 下拉框触发区域设置为点击整个layout生效
		groupLayout.setOnClickListener(new GroupLayoutClickListener(this));
		groupText.setOnClickListener(new GroupTextClickListener(this));
	}

	private void bindModelListeners() {
		// 下拉框触发区域设置为点击整个layout生效
		modelLayout.setOnClickListener(new ModelLayoutClickListener(this));
		modelText.setOnClickListener(new ModelTextClickListener(this));
	}

	/**
	 * 根据当前选中的偏好刷新标签显示
	 */
	final void refreshLabels() {
		// Any unset category gets an empty label and a hidden container.
		moneyText.setText(moneyBean == null ? "" : moneyBean.getTitle());
		cataText.setText(cataBean == null ? "" : cataBean.getTitle());
		modelText.setText(modelBean == null ? "" : modelBean.getTitle());
		groupText.setText(groupBean == null ? "" : groupBean.getTitle());

		moneyContainer.setVisibility(moneyBean == null ? View.GONE
				: View.VISIBLE);
		cataContainer.setVisibility(cataBean == null ? View.GONE : View.VISIBLE);
		groupContainer.setVisibility(groupBean == null ? View.GONE
				: View.VISIBLE);
		modelContainer.setVisibility(modelBean == null
				? View.GONE : View.VISIBLE);

		// The no-data text shows only when all four beans are null.
		if (cataBean == null && groupBean == null && modelBean == null
				 && moneyBean == null) {
			noDataText.setVisibility(View.VISIBLE);
		} else {
			noDataText.setVisibility(View.GONE);
		}
	}

	/**
	 * 拼装偏好编码并启动提交任务
	 */
	final void submitPreferences() {
		// Reset first, so a second submit does not append to the last string.
		codesString = "";
			// 拼装保存的字段
			if (moneyBean != null) {
				codesString += moneyBean.getCode() + ",";			
			}
			if (cataBean != null) {
				codesString += cataBean.getCode() + ",";				
			}
			if (groupBean != null) {
				codesString += groupBean.getCode() + ",";
			}
			if(modelBean != null) {
				codesString += modelBean.getCode() + ",";
			}
			// Drops the trailing comma. Money "0_1" and group "2_3" give "0_1,2_3", and with
			// nothing chosen the string stays empty.
			if (!"".equals(codesString)) {
				codesString = codesString.substring(0,
						codesString.length() - 1);
			}
		
		if (submitting) {
			Toast.makeText(this, "提交中，请稍后", Toast.LENGTH_SHORT).show();
		} else {
			// Set before the task starts, so a second tap while it runs only shows the
			// "submitting" toast.
			submitting = true;
			SubmitPreferencesTask task = new SubmitPreferencesTask(this);
			task.start();
		}
	}

	private void closeDropdown() {
		moneyLayout.setSelected(false);
		groupLayout.setSelected(false);
		cataLayout.setSelected(false);
		modelLayout.setSelected(false);
			// Acts only while the list is showing. It clears the items, puts the pivot Y at the
			// top, hides the list and forgets selectedView.
			if (dropdownItems != null && dropdownAdapter != null
					&& dropdownList != null&&dropdownList.getVisibility()!=View.GONE) {
				dropdownItems.clear();
				ViewHelper.setPivotY(dropdownList, 0f);
				dropdownList.setVisibility(View.GONE);
				selectedView = null;

			}
	}
    /**
     * 隐藏下拉列表
     */
	final void hideDropdown() {
		moneyLayout.setSelected(false);
		groupLayout.setSelected(false);
		cataLayout.setSelected(false);
		modelLayout.setSelected(false);
		// Unlike closeDropdown, this keeps the items and selectedView. It reads dropdownList
		// directly, so initDropdown must have run first.
		if (dropdownList.getVisibility() == View.VISIBLE) {
			dropdownList.setVisibility(View.GONE);
		}
	}

	protected void initViews() {
		backIv = (ImageView) findViewById(R.id.preference_setting_top_back_iv);
		// 偏好信息
		noDataText = (TextView) findViewById(R.id.preference_setting_nodata_iv);
		moneyLayout = (PressedLayout) findViewById(R.id.preference_setting_money_pl);
		cataLayout = (PressedLayout) findViewById(R.id.preference_setting_catagory_pl);
		groupLayout = (PressedLayout) findViewById(R.id.preference_setting_group_pl);
		modelLayout = (PressedLayout) findViewById(R.id.preference_setting_model_pl);

		cataContainer = (LinearLayout) findViewById(R.id.preference_setting_cata_ll);
		moneyContainer = (LinearLayout) findViewById(R.id.preference_setting_money_ll);
		groupContainer = (LinearLayout) findViewById(R.id.preference_setting_group_ll);
		modelContainer = (LinearLayout) findViewById(R.id.preference_setting_model_ll);

		cataText = (TextView) findViewById(R.id.preference_setting_cata_tv);
		moneyText = (TextView) findViewById(R.id.preference_setting_money_tv);
		groupText = (TextView) findViewById(R.id.preference_setting_group_tv);
		modelText = (TextView) findViewById(R.id.preference_setting_model_tv);
		sendBtn = (Button) findViewById(R.id.preference_setting_top_send_btn);
	}

	protected void setupViews() {
		backIv.setOnClickListener(new PreferenceBackClickListener(this));		
		sendBtn.setOnClickListener(new SendClickListener(this));
		// initDropdown comes before the bind calls. showDropdown does nothing while the list,
		// adapter or items are null.
		initDropdown();// 初始化下拉列表
		bindMoneyListeners();
		bindCataListeners();
		bindGroupListeners();
		bindModelListeners();
		// Shows the beans that loadPreferences filed, which is why onCreate runs loadPreferences
		// before setupViews.
		refreshLabels();
	}

	
	/**
	 * 下拉列表的数据源
	 */
	List dropdownItems = new ArrayList();

	/** 下拉列表控件 */
	private ListView dropdownList;
	/**下拉列表控件适配器*/
	private DropdownAdapter dropdownAdapter;
	
	/** 当前展开的下拉列表对应的父控件*/
	private View selectedView = null;


	public void initDropdown() {
		dropdownItems = new ArrayList();
		// 初始化下拉列表
		dropdownAdapter = new DropdownAdapter(this);
		dropdownList = (ListView) findViewById(R.id.lLv);
		dropdownList.setAdapter(dropdownAdapter);
		Drawable deviver = new ColorDrawable(0xffd8d8d8);
		dropdownList.setDivider(deviver);
		// A 1 dp divider converted to pixels by the screen density.
		dropdownList.setDividerHeight(DensityUtil.dpToPx(this, 1.0f));
		dropdownList.setBackgroundColor(Color.WHITE);
		// The list starts hidden, which showDropdown treats as the closed state.
		dropdownList.setVisibility(View.GONE);
	}
    /**
     * Filled by loadPreferences with each stored code as a key and "" as its value. Being static,
     * the map is shared across instances.
     */
    public static HashMap selectedKeys; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_preference_setting);
		// Runs before the views exist, because it only fills beans and lists that setupViews later
		// reads.
		loadPreferences();
		initViews();
		setupViews();
		
	}


	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean consumed;
		
		// While the dropdown is open, the back key only closes it and is consumed. Otherwise the
		// default handling runs.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&&dropdownList != null&&dropdownList.getVisibility() != View.GONE ) {

			// 下拉列表展开时，返回键先关闭下拉列表
			closeDropdown();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		
		return consumed;
	}

}
