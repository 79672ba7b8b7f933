/*
 * Shows a full-screen search dialog for the opening stock, receivable, payable and balance
 * screens. The constructor stores the searchFlag for the screen that opened it and registers the
 * dialog with the default EventBus. init, which overrides BaseDialog, stretches the window and
 * sets the paging defaults and the default search type. It then sets the hint and the type choices
 * for that flag, and wires the keyboard's search action. For the stock screen a type selector
 * appears, and a pick from its drop-down comes back through onItemClick.
 */
package com.renrolix.sell.ui.erp.begin;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.view.ClearEditText;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.simple.eventbus.EventBus;

/**
 * Description 期初库存 应收欠款  应付欠款的 搜索窗
 */

public class BeginSearchDialog extends BaseDialog implements SpinnerItemAdapter.OnRecycleViewListner {
    @BindView(R.id.cancel_search)
    TextView cancelSearch;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.textview_type)
    TextView textviewType;
    @BindView(R.id.tv_zhegaiwu)
    TextView tvZhegaiwu;
    /**
     * These are the accepted values for searchFlag, and BeginStockActivity passes one of them to
     * choose this dialog's hint and search types.
     */
    public static final int SEARCH_STOCK = 1;
    public static final int SEARCH_COLLEC = 2;
    public static final int SEARCH_PAY = 3;
    public static final int SEARCH_BALANCE = 4;
    /**
     * pagenum starts at 1 and pagesize at 10 in init, and keyword holds the last text submitted
     * from the keyboard.
     */
    private int pagesize;
    private int pagenum;
    private String keyword;
    private String searchType;
    /**
     * typeNames is assigned only for SEARCH_STOCK and stays null for the other flags, and both the
     * drop-down and onItemClick index into it.
     */
    private String[] typeNames;
    Context context;
    private int searchFlag;
    public BeginSearchDialog(Context context,int searchFlag) {
        super(context);
        this.searchFlag = searchFlag;
        this.context =context;
        // Registering here means the dialog receives events posted to the default bus from the
        // moment it is constructed.
        EventBus. getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.begin_search_dialog;
    }

    @Override
    protected void init() {
        // The window fills the screen and the decor padding is set to zero, so the layout spans
        // the whole display.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        pagenum = 1;
        pagesize = 10;
        // Default search type, replaced when the user picks another type in onItemClick.
        searchType = "订单编号";
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        initSearchView();
        initSearchEdit();
    }

    private void initSearchView() {
        // A flag outside the four constants matches no case, so the layout's own hint stays and
        // typeNames stays null.
        switch (searchFlag){
            case SEARCH_STOCK:
                editSearch.setHint("请输入商品条码");
                // Only the stock search makes the type selector visible; the other searches keep
                // whatever visibility the layout gives it.
                textviewType.setVisibility(View.VISIBLE);
                typeNames = new String[]{"商品名称", "商品编号", "条形码"};
                break;
            case SEARCH_COLLEC:
                editSearch.setHint("请输入商品名称");
                break;
            case SEARCH_PAY:
                editSearch.setHint("请输入商品名称");
                break;
            case SEARCH_BALANCE:
                editSearch.setHint("请输入商品名称");
                break;

        }
    }

    /**
     * The ids here match the four views for which the generated binder installs listeners, and
     * every click is routed to this method.
     */
    @OnClick({R.id.edit_search, R.id.cancel_search, R.id.textview_type, R.id.tv_zhegaiwu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_search:
                dismiss();
                break;
            case R.id.tv_zhegaiwu:
                // Tapping tv_zhegaiwu closes the dialog only while that view is visible.
                if (tvZhegaiwu.getVisibility() == View.VISIBLE) {
                    dismiss();
                }
                break;
            case R.id.textview_type:
                // Opens a drop-down of typeNames anchored to textviewType, with this dialog as its
                // listener, so a pick comes back through onItemClick.
                OrderUtils.initDropDownPopwindow(context,typeNames, this, textviewType);
                break;
            default:
                break;
        }
    }

    private void initSearchEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is handled; for any other action false is
                // returned and the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // keyword keeps the text as typed, while the trimmed copy is used only to test
                    // whether anything besides whitespace was entered.
                    keyword = editSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword.trim())) {
                    }
                    // Returning true marks the search action as consumed.
                    flag = true;
                }
                return flag;
            }
        });
        // Focus is requested so the search box is ready for input when the dialog opens.
        editSearch.setFocusable(true);
        editSearch.requestFocus();
    }
    @Override
    public void onItemClick(int position) {
        // position indexes typeNames; for example, position 2 sets both the label and searchType
        // to the third name.
        textviewType.setText(typeNames[position]);
        searchType = typeNames[position];
    }
}
