/*
 * Lets the user keep at most one preference in each of four slots (money, catalog, group, model)
 * and send the result. onCreate reads the saved comma-separated codes into the slot fields, looks
 * up the views, then wires the listeners and the drop-down popup; refreshLabels then shows one row
 * per filled slot. showPopup and hidePopup animate a ListView that opens just below the tapped
 * row, and the animating flag and lastClickedView decide whether a tap opens, switches or closes
 * it. submit joins the filled slots back into a comma-separated string and starts
 * PreferenceSettingUploadThread, and the submitting flag stops a second start.
 */
package cn.selmezo.sjdp.activity.user;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.PreferenceBean;
import cn.selmezo.sjdp.widget.PressedLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 分类设置
 */
public class PreferenceSettingActivity extends SwipeBackActivity
{
    /**
     * Each slot holds at most one bean, and null means nothing is chosen. loadSelection fills them
     * by the number before the first underscore of the bean code: 0 money, 1 catalog, 2 group, 3
     * model.
     */
    PreferenceBean moneyBean, groupBean, modelBean;
    PreferenceBean catalogBean;
    /**
     * Full preference list from AssetDataCache. loadSelection treats null, or fewer than four
     * entries, as an error and closes the screen.
     */
    List beans;
    PressedLayout catagoryPl, moneyPl, groupPl, modelPl;
    private LinearLayout cataLl, moneyLl, groupLl, modelLl;
    private TextView cataTv, moneyTv, groupTv, modelTv;
    private Button sendBtn;
    private RelativeLayout mainRl;
    private ImageView topBackIv, nodataIv;
    ListView listView;
    RelativeLayout popupLayout;
    private RelativeLayout overlay;
    private PreferenceTitleAdapter adapter;

    private int statusBarHeight;

    /**
     * Output of submit: the codes of the filled slots joined by commas, rebuilt from scratch on
     * each call.
     */
    String codesText = "";
    List items = new ArrayList();

    /**
     * Keys are the saved preference codes, each stored with an empty-string value. The field is
     * static, so every run of loadSelection in any instance replaces the whole map.
     */
    public static HashMap selectedCodes;

    /**
     * showPopup and hidePopup ignore every call while this is true, so taps during a 300 ms scale
     * animation cannot start a second, overlapping one.
     */
    boolean animating = false;
    /**
     * The running popup animation, if any.
     */
    Animator currentAnimator;
    /**
     * The row that last opened or switched the popup. Tapping that same row again while the popup
     * is open closes it instead of reloading the list.
     */
    View lastClickedView = null;
    Handler saveHandler = new PreferenceSettingSaveHandler(this);
    /**
     * submit sets this before starting the upload thread and refuses to start another while it is
     * true.
     */
    boolean submitting = false;

    /**
     * Only looks up views. It must run after setContentView and before isSwipeLeft, which attaches
     * listeners to these views and adds the popup to mainRl.
     */
    protected void isSwipeRight()
    {
        mainRl = (RelativeLayout) findViewById(R.id.preference_setting_main_rl);
        topBackIv = (ImageView) findViewById(R.id.preference_setting_top_back_iv);
        nodataIv = (ImageView) findViewById(R.id.preference_setting_nodata_iv);
        catagoryPl = (PressedLayout) findViewById(R.id.preference_setting_catagory_pl);
        moneyPl = (PressedLayout) findViewById(R.id.preference_setting_money_pl);
        groupPl = (PressedLayout) findViewById(R.id.preference_setting_group_pl);
        modelPl = (PressedLayout) findViewById(R.id.preference_setting_model_pl);

        cataLl = (LinearLayout) findViewById(R.id.preference_setting_cata_ll);
        moneyLl = (LinearLayout) findViewById(R.id.preference_setting_money_ll);
        groupLl = (LinearLayout) findViewById(R.id.preference_setting_group_ll);
        modelLl = (LinearLayout) findViewById(R.id.preference_setting_model_ll);

        cataTv = (TextView) findViewById(R.id.preference_setting_cata_tv);
        moneyTv = (TextView) findViewById(R.id.preference_setting_money_tv);
        groupTv = (TextView) findViewById(R.id.preference_setting_group_tv);
        modelTv = (TextView) findViewById(R.id.preference_setting_model_tv);
        sendBtn = (Button) findViewById(R.id.preference_setting_top_send_btn);
    }

    /**
     * initPopup has to run before any row can open the popup. refreshLabels comes last so the
     * labels reflect the slots that loadSelection already filled.
     */
    protected void isSwipeLeft()
    {
        topBackIv.setOnClickListener(new PreferenceSettingBackListener(this));
        sendBtn.setOnClickListener(new PreferenceSettingToggleListener(this));
        initPopup();
        bindCatagoryListeners();
        bindMoneyListeners();
        bindGroupListeners();
        bindModelListeners();
        refreshLabels();
    }

    public void initPopup()
    {
        // Full-size layer over the main layout that holds the list and the tap-catching overlay.
        // It starts GONE, and showPopup only opens the list from that state.
        popupLayout = new RelativeLayout(this);
        mainRl.addView(popupLayout);
        popupLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
        popupLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        popupLayout.setVisibility(View.GONE);
        items = new ArrayList();
        adapter = new PreferenceTitleAdapter(this);
        listView = new ListView(this);
        listView.setAdapter(adapter);
        // Opaque light-grey divider, 1 dp thick after conversion to pixels.
        listView.setDivider(new ColorDrawable(0xffd8d8d8));
        listView.setDividerHeight(DisplayUtil.dpToPx(this, 1.0f));
        popupLayout.addView(listView);
        listView.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
        listView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        listView.setBackgroundColor(0xffffffff);
        listView.setVisibility(View.GONE);

        // Added after the list, so it is drawn above it. It covers the area above the tapped row,
        // and a tap there goes to PreferenceSettingRefreshListener. showPopup overwrites this 500
        // px height before each opening.
        overlay = new RelativeLayout(this);
        overlay.setOnClickListener(new PreferenceSettingRefreshListener(this));
        popupLayout.addView(overlay);
        overlay.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
        overlay.getLayoutParams().height = 500;

        // Cached once. showPopup subtracts it to turn screen coordinates from getGlobalVisibleRect
        // into positions inside the popup layer.
        statusBarHeight = DisplayUtil.getStatusBarHeight(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if the content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_preference_setting);
        // Fills the slot fields before any view exists, so refreshLabels can use them. If
        // loadSelection calls finish(), onCreate still goes on with the view setup.
        loadSelection();
        isSwipeRight();
        isSwipeLeft();
    }

    private void loadSelection()
    {
        // 0->钱
        // 1->类型
        // 2->群组
        // 3->型号
        selectedCodes = new HashMap();
        String preferences = UserPreferences.getPreferences();
        if (preferences != null && !"".equals(preferences))
        {
            // Pieces that are empty, as in "0_3,,2_1" or a trailing comma, are skipped. For
            // example "0_3,2_1," gives the keys "0_3" and "2_1".
            String[] codeArray = preferences.split(",");
            for (String code : codeArray)
            {
                if (code != null && !"".equals(code))
                {
                    selectedCodes.put(code, "");
                }
            }
        }
        Iterator iterator = selectedCodes.keySet().iterator();
        while (iterator.hasNext())
        {
            String key = (String) iterator.next();
            // Each saved code is resolved through the asset preference map. Codes with no match
            // stay in selectedCodes but fill no slot.
            PreferenceBean sourcePreference = (PreferenceBean) AssetDataCache.getInstance().getPreferenceMap(this).get(key);
            if (sourcePreference != null)
            {
                String code = sourcePreference.getCode();
                // The part before the first underscore of the bean's own code picks the slot:
                // "2_7" gives 2 and so groupBean. A non-numeric prefix leaves firstNumber at -1,
                // and it falls to default like any prefix above 3. If two saved codes share a
                // prefix, the one iterated later wins, and HashMap iteration order is unspecified.
                String[] codeArray = code.split("_");
                if (codeArray.length > 0)
                {
                    int firstNumber = -1;
                    try
                    {
                        firstNumber = Integer.valueOf(codeArray[0]);
                    }
                    catch (Exception e)
                    {
                    }
                    switch (firstNumber)
                    {
                    case 0: {
                        moneyBean = sourcePreference;
                        break;
                    }
                    case 1: {
                        catalogBean = sourcePreference;
                        break;
                    }
                    case 2: {
                        groupBean = sourcePreference;
                        break;
                    }
                    case 3: {
                        modelBean = sourcePreference;
                        break;
                    }
                    default:
                        break;
                    }

                }
            }
        }
        beans = AssetDataCache.getInstance().getPreferences(this);
        // With fewer than four beans the screen shows a toast and closes with the slide-right
        // transition.
        if (beans == null || beans.size() < 4)
        {
            Toast.makeText(PreferenceSettingActivity.this, "参数出错", Toast.LENGTH_SHORT).show();
            PreferenceSettingActivity.this.finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * The row and its label get separate listeners. The digit in each listener class name matches
     * the slot prefix loadSelection uses for this bean, which is 1 for catalog.
     */
    private void bindCatagoryListeners()
    {
        catagoryPl.setOnClickListener(new PreferenceOption1Listener(this));
        cataTv.setOnClickListener(new ClearSelection1Listener(this));
    }

    private void bindMoneyListeners()
    {
        moneyPl.setOnClickListener(new PreferenceOption0Listener(this));
        moneyTv.setOnClickListener(new ClearSelection0Listener(this));
    }

    private void bindGroupListeners()
    {
        groupPl.setOnClickListener(new PreferenceOption2Listener(this));
        groupTv.setOnClickListener(new ClearSelection2Listener(this));

    }

    private void bindModelListeners()
    {
        modelPl.setOnClickListener(new PreferenceOption3Listener(this));

        modelTv.setOnClickListener(new ClearSelection3Listener(this));
    }

    /**
     * Call this after any slot change. An empty slot hides its whole row, and the no-data image
     * shows only when all four slots are null.
     */
    final void refreshLabels()
    {
        moneyTv.setText(moneyBean == null ? "" : moneyBean.getTitle());
        cataTv.setText(catalogBean == null ? "" : catalogBean.getTitle());
        modelTv.setText(modelBean == null ? "" : modelBean.getTitle());
        groupTv.setText(groupBean == null ? "" : groupBean.getTitle());
        moneyLl.setVisibility(moneyBean == null ? View.GONE : View.VISIBLE);
        cataLl.setVisibility(catalogBean == null ? View.GONE : View.VISIBLE);
        groupLl.setVisibility(groupBean == null ? View.GONE : View.VISIBLE);
        modelLl.setVisibility(modelBean == null ? View.GONE : View.VISIBLE);
        if (catalogBean == null && groupBean == null && modelBean == null && moneyBean == null)
        {
            nodataIv.setVisibility(View.VISIBLE);
        }
        else
        {
            nodataIv.setVisibility(View.GONE);
        }
    }

    /**
     * Slots are always joined in the order money, catalog, group, model. For example money "0_2"
     * and model "3_1" give "0_2,3_1," and, once the trailing comma is cut, "0_2,3_1". With no slot
     * filled the result is "".
     */
    final void submit()
    {
        codesText = "";
        if (moneyBean != null)
        {
            codesText += moneyBean.getCode() + ",";
        }
        if (catalogBean != null)
        {
            codesText += catalogBean.getCode() + ",";
        }
        if (groupBean != null)
        {
            codesText += groupBean.getCode() + ",";
        }
        if (modelBean != null)
        {
            codesText += modelBean.getCode() + ",";
        }
        if (!"".equals(codesText))
        {
            codesText = codesText.substring(0, codesText.length() - 1);
        }
        // A refused call still rebuilds codesText. It then only shows the toast and starts no
        // thread.
        if (submitting)
        {
            Toast.makeText(PreferenceSettingActivity.this, "提交中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        else
        {
            submitting = true;
            new PreferenceSettingUploadThread(this).start();
        }
    }

    /**
     * All four rows lose their selected state even when the collapse is skipped, that is, when the
     * popup is already GONE or an animation is running.
     */
    final void hidePopup()
    {
        moneyPl.setSelected(false);
        groupPl.setSelected(false);
        catagoryPl.setSelected(false);
        modelPl.setSelected(false);
        if (popupLayout != null && items != null && adapter != null && listView != null && !animating
                && popupLayout.getVisibility() != View.GONE)
        {
            items.clear();
            ViewHelper.setPivotY(listView, 0);
            // With pivot Y at 0 the list shrinks upward toward its top edge over 300 ms.
            // CollapseAnimatorListener receives the end of the animation.
            ObjectAnimator heightAnim = ObjectAnimator.ofFloat(listView, "scaleY", 1.0f, 0.0f);
            heightAnim.addListener(new CollapseAnimatorListener(this));
            heightAnim.setDuration(300);
            heightAnim.start();

        }
    }

    /**
     * list holds the entries to show, and mySelect is the tapped row, used both to place the popup
     * and for the same-row toggle check.
     */
    final void showPopup(List list, View mySelect)
    {
        moneyPl.setSelected(false);
        groupPl.setSelected(false);
        catagoryPl.setSelected(false);
        modelPl.setSelected(false);
        // The whole call, including the lastClickedView update, is ignored while an animation
        // runs.
        if (popupLayout != null && items != null && adapter != null && listView != null && !animating)
        {
            if (popupLayout.getVisibility() == View.GONE)
            {
                items.clear();
                items.addAll(list);
                // Collections.sort needs the entries to be mutually Comparable. Only this opening
                // path sorts; the switching path further down keeps the list's own order.
                Collections.sort(items);
                adapter.notifyDataSetChanged();

                Rect rect = new Rect();
                mySelect.getGlobalVisibleRect(rect);

                ((RelativeLayout.LayoutParams) listView.getLayoutParams()).topMargin = rect.bottom - statusBarHeight;
                ViewHelper.setPivotY(listView, 0);
                overlay.getLayoutParams().height = rect.top - statusBarHeight;

                ObjectAnimator heightAnim = ObjectAnimator.ofFloat(listView, "scaleY", 0.0f, 1.0f);
                heightAnim.addListener(new ExpandAnimatorListener(this, mySelect));
                heightAnim.setDuration(300);
                heightAnim.start();
            }
            else
            {
                // The popup is already open. Tapping the same row closes it; tapping another row
                // marks that row selected and swaps in its entries without animation.
                if (lastClickedView == mySelect)
                {
                    hidePopup();
                }
                else
                {
                    mySelect.setSelected(true);
                    items.clear();
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
            lastClickedView = mySelect;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back while the popup is showing closes the popup instead of leaving the screen. The key
        // is consumed even when a running animation makes hidePopup do nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupLayout != null
                && popupLayout.getVisibility() != View.GONE)
        {
            hidePopup();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
