/*
 * Builds the bottom panel of a post editor. It inflates its layout into itself, shows an image
 * grid that is 30% of the screen height, and prepares a popup with camera, photo and cancel
 * buttons without showing it. Construction calls initialize, which must run initViews first
 * because setupGrid, setupPopup and the click wiring all read the views that initViews finds.
 * Click and layout handling live in helper listener classes and an adapter, and each one is given
 * this widget so it can reach the widget's fields.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.forum.activities.CreatorPostBarActivity;
import cn.selmezo.sjdp.modules.forum.util.ActivityRegistry;
import cn.selmezo.sjdp.modules.forum.util.ImageCacheManager;

public class BottomWidget extends LinearLayout {

    private GridView imageGrid;
    private LinearLayout gridGroup;

    /**
     * Field initializers run after the superclass constructor, so getContext already returns the
     * context that was passed in. The cast below requires that context to be an Activity, or
     * construction throws ClassCastException.
     */
    private Context context = this.getContext();
    Activity activity = (Activity) context;

    /**
     * Set to true when collapseGrid gives the grid group zero height, and back to false when
     * expandGrid restores it.
     */
    boolean gridHidden = false;
    int offsetX = 0, offsetY = 0;
    PopupWindow popupWindow = null;
    LinearLayout popupLayout;
    View contentView;
    /**
     * The selection start that resetCursor records just before it moves the cursor to offset 0.
     */
    int cursorPosition;
    int gridHeight;

    /**
     * Static, so every widget shares one adapter, and each newly built widget replaces it.
     */
    public static ImageGridAdapter imageAdapter;

    private ImageView sendImage;
    TextView imageNumText;
    int imageCount = 0;
    public static Bitmap addPicBitmap;

    public BottomWidget(Context context) {
        super(context);
        initialize();
    }

    public BottomWidget(Context context, AttributeSet attrs) {

        super(context, attrs);
        initialize();

    }

    @SuppressLint("NewApi")
    public BottomWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new BottomWidgetHandler(this);

    private void initViews() {

        // The image cache is initialized before setupGrid asks the adapter to load images.
        ImageCacheManager.init(context);

        addPicBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.icon_addpic_unfocused);
        // Each construction calls add with the host activity, so two widgets in one activity add
        // it twice.
        ActivityRegistry.ForumActivityStack.add(activity);

        // Inflating with this widget as the root attaches the layout to the widget and returns the
        // widget itself, so the lookups below search its children.
        contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.bottom_widget, this);

        gridGroup = (LinearLayout) contentView
                .findViewById(R.id.bottom_grid_group);

        imageGrid = (GridView) contentView.findViewById(R.id.GridView1);

        sendImage = (ImageView) contentView.findViewById(R.id.send_image);

        // 显示图片数量的textview
        imageNumText = (TextView) contentView
                .findViewById(R.id.bottom_image_num_text);
    }

    private void initialize() {

        initViews();

        setupGrid();
        // 生成popup window的对象。
        setupPopup();

        sendImage.setOnClickListener(new SendImageClickListener(this));

        final LinearLayout sendGroup = (LinearLayout) contentView
                .findViewById(R.id.send_group);

        // The listener receives both the widget and the send group, and it runs on each global
        // layout pass of that tree until it is removed.
        ViewTreeObserver observer = sendGroup.getViewTreeObserver();

        observer.addOnGlobalLayoutListener(new SendGroupLayoutListener(this,
                sendGroup));

    }

    final void resetCursor() {
        int curLine = getCursorLine(CreatorPostBarActivity.contentEdit);
        cursorPosition = CreatorPostBarActivity.contentEdit
                .getSelectionStart();

        if (curLine >= 0 && curLine <= 80) {
            Editable etext = CreatorPostBarActivity.contentEdit.getText();
            if (etext instanceof Spannable) {
                Selection.setSelection((Spannable) etext, 0);
            }
        }

    }

    /**
     * For example, a 1920 px tall display gives 576.0, which setupGrid truncates to 576.
     */
    private double computeGridHeight() {

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        double screenH = dm.heightPixels;

        return screenH * 0.3;
    }

    final void expandGrid() {

        // Assigning new layout params makes the parent measure the group again with the new
        // height.
        LayoutParams params = (LayoutParams) new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, gridHeight);

        gridGroup.setLayoutParams(params);

        gridHidden = false;
    }

    final void collapseGrid() {

        LayoutParams params = (LayoutParams) new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);

        gridGroup.setLayoutParams(params);

        gridHidden = true;

    }

    private void setupGrid() {

        gridHeight = (int) computeGridHeight();
        expandGrid();
        // A transparent selector removes the highlight that is normally drawn on a pressed grid
        // cell.
        imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        imageAdapter = new ImageGridAdapter(this, context);

        imageAdapter.loadImages();

        // 设置Adapter到GridView
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new GridItemClickListener(this));
    }

    @SuppressLint("InflateParams")
    private void setupPopup() {

        popupWindow = new PopupWindow(context);

        LayoutInflater inflater = activity.getLayoutInflater();

        View menuView = inflater.inflate(R.layout.item_popupwindows, null);

        popupLayout = (LinearLayout) menuView.findViewById(R.id.ll_popup);

        popupWindow.setWidth(LayoutParams.MATCH_PARENT);

        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);

        // The non-null background, together with the focusable and outside-touchable settings,
        // lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);

        popupWindow.setContentView(menuView);

        RelativeLayout parent = (RelativeLayout) menuView
                .findViewById(R.id.parent);

        TextView item = (TextView) menuView.findViewById(R.id.item_text);

        Button bt1 = (Button) menuView
                .findViewById(R.id.item_popupwindows_camera);

        Button bt2 = (Button) menuView
                .findViewById(R.id.item_popupwindows_Photo);

        Button bt3 = (Button) menuView
                .findViewById(R.id.item_popupwindows_cancel);

        parent.setOnClickListener(new PopupLayoutClickListener(this));
        item.setOnClickListener(new PopupTextClickListener(this));
        bt1.setOnClickListener(new CameraClickListener(this));
        bt2.setOnClickListener(new PhotoClickListener(this));
        bt3.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * 获得光标所在的行数
     *
     * @param edit
     * @return EditText光标所在的行
     */
    public int getCursorLine(EditText edit) {
        // 获得Cursor的位置
        int selectionStart = Selection.getSelectionStart(edit.getText());
        Layout layout = edit.getLayout();
        int line = 0;

        if (selectionStart != -1) {
            // 通过Layout，用Cursor的位置获得Line
            line = layout.getLineForOffset(selectionStart);
            if (line == 0) {
                return 0;
            }
        } else {
            return -1;
        }

        return line;
    }

    /**
     * The captured result is delivered to the host activity's onActivityResult with request code
     * 1.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        activity.startActivityForResult(intent, 1);
    }
}
