/*
 * Runs the screen where a seller creates a new goods listing or edits an existing one, and sends
 * the result to the server. initUI builds the views and starts getFreightTemp. Its success
 * callback does one of three things: it reloads the goods by id and fills the form through
 * setData, it fills the form from a cached draft, or it starts an empty form. setData and the
 * empty-form path both end mainPictrues with one empty bean, which acts as the add slot. Child
 * screens answer through onActivityResult, which writes into shared fields such as skuNames,
 * skuAttrs, moreskulists, defaultTempId and html. The shelf buttons set the shelf type and call
 * getInfo, which validates the form, turns SKU rows into JSON through getSkuForAdd and ends in
 * addGoods or updateGoods; in add mode, leaving the screen stores a draft in the app cache through
 * saveTheInfo instead.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddSkuData;
import com.renrolix.sell.model.bean.CustomerOptionBean;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.model.bean.GoodsAddBean;
import com.renrolix.sell.model.bean.GoodsAddPictruesBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.GoodsPromotionBean;
import com.renrolix.sell.model.bean.ItemCatDetaileBean;
import com.renrolix.sell.model.bean.ItemCateBean;
import com.renrolix.sell.model.bean.ItemsCatsBean;
import com.renrolix.sell.model.bean.MoneyTypeBean;
import com.renrolix.sell.model.bean.PayTypeBean;
import com.renrolix.sell.model.bean.ShopInfoBeans;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.SkuBean;
import com.renrolix.sell.model.bean.UpdateGoodBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.bean.WebSettingBean;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsAddMainPictruesAdapter;
import com.renrolix.sell.ui.adapter.GoodsAddMoreSkuAdapter;
import com.renrolix.sell.ui.adapter.GoodsAddSkuAdapter;
import com.renrolix.sell.ui.adapter.ItemCatDetailAdapter;
import com.renrolix.sell.ui.article.AboutArticleActivity;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.MoneyTypeDialog;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.PayTypeDialog;
import com.renrolix.sell.ui.dialog.SelectMoreDialog;
import com.renrolix.sell.ui.dialog.SelectSingleDialog;
import com.renrolix.sell.ui.dialog.SelectTimingDialog;
import com.renrolix.sell.ui.dialog.ShowDialog;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.dialog.TimeSelectDialog;
import com.renrolix.sell.ui.listner.InventoryTextListner;
import com.renrolix.sell.ui.listner.PriceTextListner;
import com.renrolix.sell.ui.listner.UploadProgressListner;
import com.renrolix.sell.ui.netstore.GoodsFreightTempActivity;
import com.renrolix.sell.ui.netstore.NetAddTempActivity;
import com.renrolix.sell.ui.realstore.SelectStoreActivity;
import com.renrolix.sell.ui.webview.StoreManageActivity;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.renrolix.sell.view.RoundProgressDialog;
import com.renrolix.sell.view.emoji.KeyboardAwareLinearLayout;
import com.soundcloud.android.crop.Crop;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Callbacks from three adapters land here. onDelete and onClickItem come from the spec-group list;
 * cancelMain, addMain and onMainPictrueClick come from the main-picture grid; category_go comes
 * from the category property list. onTouch serves the describe box. Most state lives in fields
 * that these callbacks, the network callbacks and onActivityResult all share, so the order in
 * which child screens and requests return decides what the form ends up holding.
 */
public class GoodsAddActivity extends SellBaseActivity implements View.OnTouchListener,
        GoodsAddMoreSkuAdapter.onRecyclerViewClickListner, GoodsAddMainPictruesAdapter.OnRecyclerViewListener, ItemCatDetailAdapter.OnRecyclerViewListener {


    /**
     * Checking it shows the describe box. While it is unchecked, getInfo and saveTheInfo send an
     * empty subtitle, whatever text the box still holds.
     */
    @BindView(R.id.cb_discrab_show)
    CheckBox cbDiscrabShow;
    @BindView(R.id.goods_name)
    EditText goods_name;

    @BindView(R.id.goods_describe)
    EditText goods_describe;

    /**
     * Shows the main category pair as "first > second". getShopInfo fills it, and so does the
     * category picker result when type is "0"; getInfo reads it back into item_first.
     */
    @BindView(R.id.cat_item_first)
    TextView cat_item_first;
    @BindView(R.id.cat_item_second_go_next)
    ImageView cat_item;
    @BindView(R.id.goods_add_sku_recycle)
    NoScrollRecyclerView goodsAddSkuRecycle;

    @BindView(R.id.zhuyingleimu)
    TextView cat_item_choice;

    @BindView(R.id.relative_sku)
    RelativeLayout relativeSku;

    @BindView(R.id.store_category)
    TextView cat_store_choice;
    /**
     * Shows the chosen shop category name, or the select prompt when the goods has none; the
     * shop-category branch of onActivityResult also moves focus here.
     */
    @BindView(R.id.cat_store_second)
    TextView cat_store_second;
    @BindView(R.id.relative_store_category)
    RelativeLayout relative_store;
    @BindView(R.id.cat_store_second_go_next)
    ImageView cat_store;

    /**
     * Wraps the form. getFreightTemp shows its progress state and shows the content on success. On
     * failure it shows an error view whose click retries the request; getGoodDetailbyid uses the
     * same error view with its own retry.
     */
    @BindView(R.id.goods_add_fv)
    LoadingFrameView goodsAddFv;
    /**
     * Its text is part of the state: getInfo compares it with the fill-in prompt to decide whether
     * a deduction ratio was entered before publishing with deduction on.
     */
    @BindView(R.id.deduction)
    TextView deduction;
    /**
     * Its text doubles as state: getInfo treats the select prompt here as no template chosen, even
     * when defaultTempId already holds an id.
     */
    @BindView(R.id.default_freittemp)
    TextView defaultFreittemp;
    @BindView(R.id.freighttemp_go_next)
    ImageView freighttempGoNext;
    @BindView(R.id.relative_default_freittemp)
    RelativeLayout relativeDefaultFreittemp;

    @BindView(R.id.add_model_btn)
    TextView add_model;
    @BindView(R.id.add_goods_model)
    LinearLayout addGoodsModel;

    @BindView(R.id.goods_linear_category)
    LinearLayout goodsLinearCategory;
    @BindView(R.id.goods_linear_maingoods)
    LinearLayout goodsLinearMaingoods;
    @BindView(R.id.relative_maingoods)
    RelativeLayout relativeMaingoods;
    @BindView(R.id.rl_goods_item)
    RelativeLayout rlGoodsItem;
    @BindView(R.id.goods_item)
    TextView goodsItem;
    @BindView(R.id.goods_add_linearlayout)
    LinearLayout goodsAddLinearlayout;

    @BindView(R.id.linear_freighttemp)
    LinearLayout linearFreighttemp;
    @BindView(R.id.open_close)
    ImageView recommend;

    @BindView(R.id.deduction_open_close)
    ImageView deductionOpenClose;
    @BindView(R.id.deduction_go_next)
    ImageView deduction_go_next;
    @BindView(R.id.relative_deduction)
    RelativeLayout relativeDeduction;
    /**
     * Checked means multi-spec mode: the spec list and ll_sku_add show and the single-price view
     * hides. getInfo reads this box to decide whether prices come from the SKU rows or from the
     * single-price inputs.
     */
    @BindView(R.id.check_sku)
    CheckBox cbCheck;
    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.action_bar)
    ActionBar action_bar;

    @BindView(R.id.itemcat_recyclerview)
    NoScrollRecyclerView itemcatRecyclerview;
    @BindView(R.id.relative_inventorycount)
    RelativeLayout relativeInventorycount;

    /**
     * Reports keyboard show and hide, so initUI can hide the bottom bar while the seller types.
     */
    @BindView(R.id.activity_goods_add)
    KeyboardAwareLinearLayout activityGoodsAdd;

    @BindView(R.id.liner_bottom)
    LinearLayout linerBottom;
    @BindView(R.id.relative_type)
    RelativeLayout relativeType;

    @BindView(R.id.tv_deduction_type)
    TextView tvDeductionType;

    /**
     * Five-column grid of main pictures backed by mainPictrues. initUI attaches an ItemTouchHelper
     * to it so pictures can be reordered by dragging.
     */
    @BindView(R.id.rv_main_pictrues)
    RecyclerView rvMainPictrues;
    @BindView(R.id.ll_sku_add)
    LinearLayout llSkuAdd;

    @BindView(R.id.tv_add_price)
    TextView tvAddPrice;
    @BindView(R.id.goods_details)
    TextView goodsDetails;

    @BindView(R.id.rl_goods_details)
    RelativeLayout rlGoodsDetails;

    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;

    @BindView(R.id.send_by_other)
    RelativeLayout sendByOther;
    @BindView(R.id.et_weikuan_number)
    EditText etWeikuanNumber;
    @BindView(R.id.rl_who_can_see)
    RelativeLayout rlWhoCanSee;
    @BindView(R.id.tv_personnel_list)
    TextView tvPersonnelList;
    @BindView(R.id.cb_is_buy)
    CheckBox cbIsBuy;
    @BindView(R.id.iv_jinzhi_1)
    ImageView ivJinzhi1;
    @BindView(R.id.iv_jinzhi_2)
    ImageView ivJinzhi2;
    @BindView(R.id.tv_set_store)
    TextView tvSetStore;
    @BindView(R.id.rl_set_store)
    RelativeLayout rlSetStore;
    @BindView(R.id.send_by_self)
    RelativeLayout sendBySelf;
    @BindView(R.id.cb_send_by_other)
    CheckBox cbSendByOther;
    @BindView(R.id.iv_send_by_self)
    ImageView ivSendBySelf;
    /**
     * addChildView1 later points this field at the item-code box inside the inflated single-price
     * view. From then on, reads of etNumber (setData, addGoods) go to that box.
     */
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.goods_bind_store)
    TextView goodsBindStore;
    @BindView(R.id.rl_goods_bind_store)
    RelativeLayout rlGoodsBindStore;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.rl_select_platform)
    RelativeLayout rlSelectPlatform;
    /**
     * Its text is the payment-mode state. getInfo and saveTheInfo compare it with the one-price
     * label to decide whether a staged payment bean is built or payTypeBean is cleared.
     */
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;
    /**
     * Its text chooses between a fixed-amount deposit and a percentage deposit. The dialog in
     * onViewClicked2 keeps paytype in step with it, and getInfo reads the text when validating.
     */
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_dingjin)
    RelativeLayout rlDingjin;
    /**
     * Holds the balance payment time. getInfo refuses a staged payment while it still reads the
     * unset text, and the second payment entry takes this text as its pay_time.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_pay_time)
    RelativeLayout tlPayTime;
    @BindView(R.id.rl_deposit_content)
    RelativeLayout rlDepositContent;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    /**
     * Deposit input: a money amount in fixed mode, or a whole percent from 0 to 100 in percentage
     * mode. getInfo divides the percentage by 100 before sending it.
     */
    @BindView(R.id.et_dingjing_number)
    EditText etDingjingNumber;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.rl_about_deduction)
    RelativeLayout rlaboutdeduction;
    @BindView(R.id.tv_is_sendgood)
    TextView tvIsSendgood;
    @BindView(R.id.tv_about_sendgood)
    TextView tvAboutSendgood;
    @BindView(R.id.ll_default_freittemp)
    LinearLayout llDefaultFreittemp;
    @BindView(R.id.ll_yn_ziti)
    LinearLayout ll_yn_ziti;
    @BindView(R.id.rl_about_select_platform)
    RelativeLayout rlAboutSelectPlatform;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_timming_online)
    TextView tvTimingonline;
    /**
     * Time for the timed shelf mode, set by the dialog in onClick. Its text is sent as the last
     * argument of addGoods and updateGoods, and getInfo blocks a timed publish while it shows the
     * select prompt.
     */
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_online_update)
    TextView tvOnlineUpdate;
    @BindView(R.id.tv_offline_update)
    TextView tvOfflineUpdate;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Pickup setting sent to the server: "ALL" when pickup is on, empty when it is off, or a
     * comma-separated id list from SelectStoreActivity. Before publishing, getInfo resets it to
     * "ALL" or empty from isIvSendBySelf.
     */
    private String storeId;
    /**
     * Platform restriction flag. "0" means no restriction and clears allowIds. It is filled from
     * the draft cache, from the loaded goods or from ChoosePlatformActivity, and sent with the
     * goods.
     */
    private String restrictedapp;
    private String allowIds = "";
    /**
     * Number of pickup-enabled stores, as text. It starts at "0" so Integer.parseInt succeeds
     * before getStoreManagement answers, and turning pickup on needs it above zero.
     */
    String storenum;
    /**
     * State of the recommend switch. Each open_close click flips it and writes isrecommend as "0"
     * or "1".
     */
    private boolean isSelect = true;
    /**
     * Whether deduction is on. changeDeductionState flips it, so setData sets it to the opposite
     * of the wanted state right before calling that method.
     */
    private boolean isDeductionOpen = false;
    /**
     * Set only from the DeductionActivity result, already scaled to the base unit; e.g. 5 with
     * unit 枚 becomes "50000". It is null until that screen returns.
     */
    private String shuliang;//抵扣数量
    /**
     * Set only from the DeductionActivity result, as a fraction in text; e.g. radio 25 becomes
     * "0.25". It is null until that screen returns.
     */
    private String baifenbi;//抵扣比例
    /**
     * Result code set when a draft is saved on leaving the add screen.
     */
    private int RESULTCODE_BACK = 100;
    /**
     * Result code for the calling screen: 300 after an on-shelf publish and 400 after an off-shelf
     * one. isAddSuccess also passes it to GoodsManageActivity as goodState.
     */
    private int RESULTCODE_ONSHELFTYPE = 300;
    private LinearLayout layout;
    /**
     * Chosen freight template id. "-1" means no express delivery; getInfo sets that value when the
     * express switch is off.
     */
    private String defaultTempId;

    /**
     * Request code for DeductionActivity. The next three constants and LABELID_RESULTCODE are also
     * passed as request codes to child screens. ITEMCAT_RESULTCODE is the only one here that is
     * compared with a result code.
     */
    private static final int DEDYCTION_REQUESTCODE = 1000;
    private static final int FREIGHTTEMP_RESULTCODE = 3000;
    private static final int GOODSDETAILEDIT_RESULTCODE = 4000;
    private static final int ADDSKU_RESULTCODE = 5000;

    private static final int ITEMCAT_REQUESTCODE = 6000;
    private static final int ITEMCAT_RESULTCODE = 7000;
    private static final int LABELID_RESULTCODE = 1666;

    /**
     * Shelf types sent to the server: 1 for the on-shelf button and 2 for the off-shelf button.
     * The timed mode in onClick also sets addOnOrOff to 3.
     */
    public static final int ADDTOON = 1;
    public static final int ADDTOOFF = 2;
    private int addOnOrOff = ADDTOON;
    /**
     * Parallel spec lists: skuNames[i] is a spec group name and skuAttrs[i] holds its values, e.g.
     * "Color" with [Red, Blue]. goNext caps them at three groups, and onDelete removes the same
     * index from both.
     */
    private ArrayList<String> skuNames = new ArrayList<>();
    private ArrayList<String> speckSkuvalue = new ArrayList<>();
    private ArrayList<ArrayList<String>> skuAttrs = new ArrayList<>();
    /**
     * Property definitions of the chosen goods category, with a checked flag on each value.
     * getItemDetail fills it, category_go edits the flags, and getInfo and saveTheInfo read the
     * checked values.
     */
    private ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean item_props;
    private boolean skuEdit = false;
    /**
     * One row per spec combination, holding price, market price, stock, image and code. setData
     * fills it from the loaded goods, the SetMoreAttr result replaces it, and getInfo and
     * saveTheInfo read it.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> moreskulists = new ArrayList<>();
    /**
     * Adapter over goodsSkus for the rows added through add_model_btn. It is created on the first
     * addSku call.
     */
    private GoodsAddSkuAdapter goodsAddSkuAdapter;
    private GoodsAddMoreSkuAdapter goodsAddMoreSkuAdapter;
    private GoodsAddMainPictruesAdapter goodsAddMainPictruesAdapter;
    private ItemCatDetailAdapter itemCatDetailAdapter;
    private String content;
    /**
     * Deduction currency code sent to the server. changeDeductionState sets it to "StepIncome" or
     * empty, and setData and the currency dialog overwrite it.
     */
    private String moneyType = "StepIncome";
    private int size;
    /**
     * Target of the next crop result: "sku", "imageMain" or "mainChange".
     */
    private String addImageOrSku;
    private ArrayList<String> mList;
    private long begin_time;
    private String deductionNum;
    private String from;
    private Gson gson;
    private String html;
    private String instructions;
    private boolean isDuoshu;
    private String is_support_reservation;
    private String itemcatid;
    private String itemstoreid;
    private String mainPictrueUrl;
    /**
     * Main picture beans. The last entry is an empty bean that the grid shows as the add slot, so
     * code that adds a picture removes it, appends the new bean, and then appends a fresh empty
     * one.
     */
    private List<GoodsAddPictruesBean> mainPictrues;
    private String out_url;
    private String reservation_msg;
    private List<SkuBean> skuBeans;
    private String support_shopping_cart;
    /**
     * Index into goodsSkus for the picture uploaded through the sku crop branch.
     */
    private int tempSkuPosition;
    private String time;
    private String virtual_sales;
    private boolean isSeleteTime = false;

    /**
     * Builds the screen. It resets the values sent to the server, binds the single-price view,
     * restores a draft in add mode and wires every switch and list. It then starts getFreightTemp
     * and getStoreManagement, whose callbacks fill the form.
     */
    @Override
    protected void initUI() {
        // Starts at "0" so Integer.parseInt in the pickup switch works before getStoreManagement
        // answers.
        storenum = "0";
        userState = SellApplication.getACache().getAsString("user_state");
        gson = new Gson();
        // Defaults for the values sent to the server, so untouched fields go out as empty strings
        // or zeros. deductionNum becomes "0.0" from String.valueOf on 0.0, and inventorycount
        // starts at "1".
        isDiv = true;
        showOnDetail = "";
        showOnFront = "";
        price = "";
        oldPrice = "";
        inventory = "";
        isrecommend = "0";
        sku = "";
        custompropnames = "";
        inventorycount = "1";
        deductionNumber = "0";
        deductionNum = String.valueOf((double) 0);


        mainPictrues = new LinkedList<>();
        goodsSkus = new ArrayList<>();
        setContentView(R.layout.activity_goods_add);

        Intent intent = getIntent();
        // good is null when the seller starts a new goods. Otherwise a goods or a draft arrives
        // here, and getFreightTemp later branches on whether it has an id.
        good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) intent.getSerializableExtra("good");
        // isDuoshu, the deposit row and the deduction currency default follow whether APP_KEY
        // equals APP_KEY_DUOSHU. Any other key hides the row and clears moneyType, and a null key
        // leaves isDuoshu at its false default.
        if (HttpConstans.APP_KEY != null) {
            if (HttpConstans.APP_KEY.equals(HttpConstans.APP_KEY_DUOSHU)) {
                rlDepositContent.setVisibility(View.VISIBLE);
                moneyType = "StepIncome";
                isDuoshu = true;
            } else {
                isDuoshu = false;
                rlDepositContent.setVisibility(View.GONE);
                moneyType = "";
            }
        }

        // flag must be present because equals is called on it. "add" creates goods and saves
        // drafts; any other value edits.
        flag = intent.getStringExtra("flag");
        layout = (LinearLayout) findViewById(R.id.add_goods_model);
        // layout is the add_goods_model container. It holds the single-price view, which the SKU
        // switch hides and shows.
        layout.addView(addChildView1());
        // Add mode restores the draft that saveTheInfo(SAVE) wrote to the app cache under these
        // keys.
        if (flag.equals("add")) {
            skuNames = (ArrayList<String>) SellApplication.getACache().getAsObject("skuNames");
            skuAttrs = (ArrayList<ArrayList<String>>) SellApplication.getACache().getAsObject("skuAttrs");
            restrictedapp = SellApplication.getACache().getAsString("APPTYPE");
            allowIds = SellApplication.getACache().getAsString("APPIDS");
            payTypeBean = (PayTypeBean) SellApplication.getACache().getAsObject("paytype");
            if (payTypeBean != null) {
                tvPayType.setText("分阶段付款");
                llPayType.setVisibility(View.VISIBLE);
                // Type 0 is a fixed deposit. Detail 0 holds the deposit and detail 1 the balance
                // time, matching the two entries that saveTheInfo builds.
                if (payTypeBean.type == 0) {
                    tvPay.setText("固定金额");
                    tvSymbol.setVisibility(View.GONE);
                } else {
                    tvPay.setText("折扣百分比");
                    tvSymbol.setVisibility(View.VISIBLE);
                }
                etDingjingNumber.setText(payTypeBean.payment_detail.get(0).money + "");
                tvTime.setText("" + payTypeBean.payment_detail.get(1).pay_time);
            }
            // An empty restriction leaves the label as laid out; "0" shows the select prompt, and
            // any other value shows the chosen label.
            if (TextUtils.isEmpty(restrictedapp)) {

            } else {
                if (restrictedapp.equals("0")) {
                    tvSelectName.setText("请选择");
                } else {
                    tvSelectName.setText("已选择");
                }
            }
            // The cache gives null when no draft exists. Empty lists keep the later size, add and
            // get calls working.
            if (skuNames == null) {
                skuNames = new ArrayList<>();
            }
            if (skuAttrs == null) {
                skuAttrs = new ArrayList<>();

            }
            // A draft reopens multi-spec mode only when it has both names and values. isAddSku is
            // set so the price screen rebuilds combinations from skuAttrs instead of receiving an
            // empty moreskulists.
            if (skuNames != null && skuNames.size() > 0) {
                if (skuAttrs != null && skuAttrs.size() > 0) {
                    tvAddPrice.setVisibility(View.VISIBLE);
                    cbCheck.setChecked(true);
                    goodsAddSkuRecycle.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    llSkuAdd.setVisibility(View.VISIBLE);
                    skuEdit = true;
                    isAddSku = true;
                    goodsAddMoreSkuAdapter = new GoodsAddMoreSkuAdapter(GoodsAddActivity.this, skuNames, skuAttrs);
                    goodsAddMoreSkuAdapter.setOnRecyclerViewListner(GoodsAddActivity.this);
                    goodsAddSkuRecycle.setAdapter(goodsAddMoreSkuAdapter);
                }
            }
        }
        if (flag.equals("add")) {
            action_bar.setTitleText(R.string.goodsadd);
        } else {
            action_bar.setTitleText(R.string.goodsedit);
        }
        from = intent.getStringExtra("from");

        action_bar.setTitleViewVisibility(true);
        action_bar.addLeftImageView(R.drawable.header_back);
        // The action bar back button saves a draft in add mode and simply closes in edit mode,
        // matching onKeyDown.
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("add")) {
                    saveTheInfo(SAVE);
                } else {
                    finish();
                }
            }
        });
        action_bar.addRightTextView(R.string.preview);
        // Preview runs saveTheInfo with PREVIEW. That builds the same snapshot as a draft but
        // opens the preview screen instead of writing the cache.
        action_bar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTheInfo(PREVIEW);
            }
        });

        // onTouch lets the describe box scroll its own text inside the outer ScrollView.
        goods_describe.setOnTouchListener(this);
        cbDiscrabShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    goods_describe.setVisibility(View.VISIBLE);
                } else {
                    goods_describe.setVisibility(View.GONE);
                }
            }
        });
        // Switching modes only changes what is shown and skuEdit; the SKU lists and the
        // single-price inputs keep their contents.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    goodsAddSkuRecycle.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    llSkuAdd.setVisibility(View.VISIBLE);
                    skuEdit = true;
                } else {
                    goodsAddSkuRecycle.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                    llSkuAdd.setVisibility(View.GONE);
                    skuEdit = false;
                }
            }
        });
        // Form filling starts in this request's callback, so freight_template_list is already
        // loaded when setData looks up the goods' template name.
        getFreightTemp();

        GridLayoutManager gridLayoutManagerMain = new GridLayoutManager(this, 5);
        gridLayoutManagerMain.setOrientation(GridLayoutManager.VERTICAL);
        rvMainPictrues.setLayoutManager(gridLayoutManagerMain);

        goodsAddSkuRecycle.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        goodsAddSkuRecycle.setLayoutManager(layoutManager);


        /**
         * 在长按拖动时处理一下其他item
         */

        ItemTouchHelper.Callback mainCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
            // Drag is allowed in every direction and swipe is off. onMove refuses any move to or
            // from the last position, which holds the add slot, and any move of a bean without a
            // URL, so the slot stays last.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                boolean isFlag = false;
                LogUtils.e("onChildDraw", "onMove");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (toPosition == mainPictrues.size() - 1 || fromPosition == mainPictrues.size() - 1) {
                    isFlag = false;
                } else {
                    if (!EmptyUtils.isEmpty(mainPictrues.get(fromPosition).getUrl())) {
                        // Moves the item one step at a time. Dragging from 0 to 2 swaps 0 with 1,
                        // then 1 with 2, so the dragged picture ends at 2 and the two pictures
                        // before it shift up one place.
                        if (fromPosition < toPosition) {
                            // 分别把中间所有的item的位置重新交换
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mainPictrues, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mainPictrues, i, i - 1);
                            }
                        }
                        // Tells the adapter about the move so the grid animates it. Returning true
                        // lets the helper keep dragging from the new position.
                        adapter.notifyItemMoved(fromPosition, toPosition);
                        isFlag = true;
                    } else {
                        isFlag = false;
                    }
                }


                return isFlag;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                LogUtils.e("onChildDraw", "clearView");
                // A full refresh after the drop rebinds every cell, so each holder shows the
                // picture now at its position in mainPictrues.
                recyclerView.getAdapter().notifyDataSetChanged();

            }

        };
        ItemTouchHelper mainItemTouchHelper = new ItemTouchHelper(mainCallback);
        mainItemTouchHelper.attachToRecyclerView(rvMainPictrues);


        activityGoodsAdd.setKeyBoardStateChangedListner(new KeyboardAwareLinearLayout.OnKeyBoardStateChangedListner() {
            @Override
            public void onKeyBoardStateChanged(boolean isShown) {
                if (isShown) {
                    linerBottom.setVisibility(View.GONE);
                } else {
                    linerBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        itemcatRecyclerview.setHasFixedSize(true);
        // Vertical scrolling is turned off so the property list lays out at full height inside the
        // outer ScrollView.
        itemcatRecyclerview.setLayoutManager(new CustomeLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止recyclerview的竖直滑动
                return false;
            }
        });

        // Checked means buying is allowed, so disabledBuy holds the inverse as text, and that text
        // is sent to the server as is.
        cbIsBuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    disabledBuy = "false";
                } else {
                    disabledBuy = "true";
                }
            }
        });
        // Pickup toggle keyed on storeId, where empty means off. Turning it on needs at least one
        // store counted by getStoreManagement and sets storeId to "ALL"; turning it off empties
        // storeId and hides the pickup rows.
        ivSendBySelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(storeId)) {
                    if (Integer.parseInt(storenum) > 0) {
                        isIvSendBySelf = true;
                        ll_yn_ziti.setVisibility(View.VISIBLE);
                        ivSendBySelf.setImageResource(R.drawable.sz_icon_k);
                        storeId = "ALL";
                    } else {
                        ToastUtils.showToast("需要先设置门店才能开启自提");
                    }

                } else {
                    isIvSendBySelf = false;
                    ll_yn_ziti.setVisibility(View.GONE);
                    ivSendBySelf.setImageResource(R.drawable.sz_icon_g);
                    storeId = "";
                }

            }
        });

        // Opens the store management page in StoreManageActivity, so the seller can add the stores
        // that pickup needs.
        tvSetStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://platform.example/Areas/Admin/m/storeManagement/html/index.html";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                JumperUtils.JumpTo(GoodsAddActivity.this, StoreManageActivity.class, bundle);
            }
        });
        // Express delivery toggle. Turning it on while defaultTempId is "-1" puts the select
        // prompt back, so getInfo makes the seller pick a template.
        cbSendByOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {

                    if ("-1".equals(defaultTempId)) {

                        defaultFreittemp.setText("请选择");
                    }
                    isCbSendByOther = true;
                    llDefaultFreittemp.setVisibility(View.VISIBLE);
                } else {
                    isCbSendByOther = false;
                    llDefaultFreittemp.setVisibility(View.GONE);
                }

            }
        });
        // The bottom bar with the shelf buttons shows only when the AddGoods permission check
        // passes.
        boolean addGoods = JurisdictionUtils.isJurisdiction(this,"AddGoods");
        if(addGoods){
            linerBottom.setVisibility(View.VISIBLE);
        }else {
            linerBottom.setVisibility(View.GONE);
        }

        // Runs alongside getFreightTemp; it only updates storenum and the pickup store label.
        getStoreManagement();
    }

    /**
     * 获取已经设置门店数量
     */
    private void getStoreManagement() {
        // Fetches the shop's stores. When at least one exists, the label shows the total and
        // storenum takes it; otherwise storenum stays "0" and pickup cannot be turned on.
        StringHttp.getInstance().searchShop().subscribe(new HttpSubscriber<ShopListBean>() {


            @Override
            public void onNext(ShopListBean shopListBean) {

                if (shopListBean != null && shopListBean.getSearch_shop_response() != null && shopListBean.getSearch_shop_response().getShops().getShop() != null && shopListBean.getSearch_shop_response().getShops().getShop().size() > 0) {
                    tvSetStore.setText("共" + shopListBean.getSearch_shop_response().getTotal_item() + "家门店支持自提");
                    storenum = shopListBean.getSearch_shop_response().getTotal_item();
                }
            }
        });
    }


    /**
     * Loads one goods by id, replaces good with it, takes its app restriction fields when they are
     * present and calls setData. A failure shows the error view, whose click repeats the request
     * with the same id.
     */
    private void getGoodDetailbyid(final String id) {
        StringHttp.getInstance().getDetailbyId(id).subscribe(new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean itemBean) {

                if (itemBean != null && itemBean.get_item_response != null && itemBean.get_item_response.item != null) {
                    good = itemBean.get_item_response.item;
                    if (itemBean.get_item_response.item.restricted_app != null) {
                        restrictedapp = itemBean.get_item_response.item.restricted_app;
                    }
                    if (itemBean.get_item_response.item.associated_app != null) {
                        allowIds = itemBean.get_item_response.item.associated_app;
                    }
                    // restrictedapp comes from the goods or from the draft cache, and may be
                    // empty.
                    if (TextUtils.isEmpty(restrictedapp) || restrictedapp.equals("0")) {
                        tvSelectName.setText("请选择");
                    } else {
                        tvSelectName.setText("已选择");
                    }
                    // setData sets the app label again from allowIds, so that value is what
                    // finally shows.
                    setData();


                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                goodsAddFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGoodDetailbyid(id);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * While the describe box can still scroll, the parent is asked not to take the gesture until
     * the finger lifts. Returning false leaves normal editing to the EditText.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.goods_describe && EditTextUtil.canVerticalScroll(goods_describe)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Copies good into the form. It relies on freight_template_list being loaded for the template
     * name lookup. It appends to skuNames, skuAttrs and moreskulists rather than replacing them,
     * so a reload clears these lists first, as the goods-choice result under request 666 does.
     */
    private void setData() {
        //图片
        if (!TextUtils.isEmpty(good.getPictures())) {
            //循环添加图片进列表
            getImage(good.getPictures());
        } else {
            //让mainpictrues有一条数据，给一个添加图片bean，
            mainPictrues.add(new GoodsAddPictruesBean());
            // Without saved pictures, the list gets only the add slot.
            goodsAddMainPictruesAdapter = new GoodsAddMainPictruesAdapter(GoodsAddActivity.this, mainPictrues);
            goodsAddMainPictruesAdapter.setOnRecyclerViewClickListner(this);
            rvMainPictrues.setAdapter(goodsAddMainPictruesAdapter);
        }
        //对款规格主图
        if (mainPictrues != null && mainPictrues.size() > 0) {
            // The first picture becomes the default image for SKU rows that have none.
            mainPictrueUrl = mainPictrues.get(0).getUrl();
        }
        if (TextUtils.isEmpty(allowIds)) {
            tvSelectName.setText("不限应用");
        } else {
            tvSelectName.setText("已选择");
        }
        // A disabled_buy of "true" unchecks the buy box; a null value leaves the box as it was.
        if (good.disabled_buy != null) {
            boolean isChecked = Boolean.parseBoolean(good.disabled_buy);
            cbIsBuy.setChecked(!isChecked);
        }
        // Both "Visible" and "Invisible" show the partly-visible label; any other status leaves
        // the label unchanged.
        if (good.customer_visible_status != null) {

            switch (good.customer_visible_status) {
                case "PublicGoods":
                    tvPersonnelList.setText("公开");
                    break;
                case "Visible":
                    tvPersonnelList.setText("部分可见");
                    break;
                case "Invisible":
                    tvPersonnelList.setText("部分可见");
                    break;
            }

        }
        if (Integer.parseInt(storenum) > 0) {
        }
        // Goods with at least one partner are treated as pickup-enabled for all stores, so storeId
        // becomes "ALL" and the switch shows on.
        if (good.getPartners() != null && good.getPartners().getPartner() != null && good.getPartners().getPartner().size() > 0) {
            storeId = "ALL";
            ivSendBySelf.setImageResource(R.drawable.sz_icon_k);
            isIvSendBySelf = true;
            ll_yn_ziti.setVisibility(View.VISIBLE);
        } else {
            storeId = "";
            ivSendBySelf.setImageResource(R.drawable.sz_icon_g);
            isIvSendBySelf = false;
            ll_yn_ziti.setVisibility(View.GONE);
        }
        //商品名称  描述
        goods_name.setText(good.getItem_title());
        //是否显示描述

        if (TextUtils.isEmpty(good.getSub_title())) {
            cbDiscrabShow.setChecked(false);
            goods_describe.setText("");
        } else {
            cbDiscrabShow.setChecked(true);

            goods_describe.setText(good.getSub_title());
        }
        //恢复运费模板
        if (good.getFreight_template_id() != null) {
            // A template id of "-1" means express delivery is off.
            if ("-1".equals(good.getFreight_template_id())) {
                cbSendByOther.setChecked(false);
                isCbSendByOther = false;
            } else {
                cbSendByOther.setChecked(true);
                isCbSendByOther = true;

            }
            defaultTempId = good.getFreight_template_id();
            // The matching template's name decides gift support. The seller-pays template and the
            // system default template allow gifts; any other name calls notSend.
            if (freight_template_list != null && freight_template_list.size() > 0) {
                for (FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean ff : freight_template_list) {
                    if (ff.getId().equals(defaultTempId)) {
                        defaultFreittemp.setText(ff.getName());
                        if (ff.getName().equals("卖家承担运费") || ff.getName().equals("系统默认模板")) {
                            tvIsSendgood.setText("商品支持「送礼」功能");
                            tvIsSendgood.setCompoundDrawables(null, null, null, null);
                            tvIsSendgood.setTextColor(getResources().getColor(R.color.cff6d33));
                        } else {
                            notSend();
                        }
                    }
                }
            }
        }
        //抵扣交易额

        id = good.getId();
        // integral_limit is the deduction ratio as a fraction and integral_quantity the amount in
        // base units, both as text.
        String limit = good.getIntegral_limit();
        String quantity = good.getIntegral_quantity();

        deductionNum = limit;
        deductionNumber = quantity;
        if (limit != null && quantity != null) {
            // Example: limit "0.25", quantity "50000" and ext "枚" give radio 25 and num 5, so the
            // label reads 5枚抵扣25%. With ext "分", num is divided by 100; with no ext, the unit
            // becomes 厘 and num is not scaled.
            if (Double.parseDouble(limit) > 0 && Double.parseDouble(quantity) > 0) {

                isDeductionOpen = false;
                // The cast drops any fraction before the unit scaling.
                int num = (int) Double.parseDouble(quantity);
                int radio = (int) Math.round(Double.parseDouble(limit) * 100);
                unit= TextUtils.isEmpty(good.ext)?"":good.ext;
                if(TextUtils.isEmpty(unit)){
                    unit="厘";
                }else {
                    if(unit.equals("枚")){
                        num=num/10000;
                    }else if(unit.equals("分")){
                        num=num/100;
                    }

                }
                deduction.setText(num + "" + (TextUtils.isEmpty(unit)?"":unit) + "抵扣" + radio + "%");


            } else if (Double.parseDouble(quantity) == 0 && Double.parseDouble(limit) == 0) {

                // With both values zero, isDeductionOpen is set true so the toggle below leaves
                // deduction off. The other two branches set it false, so the toggle turns
                // deduction on; a draft saved with "-1" values therefore ends up on, with the
                // fill-in prompt.
                isDeductionOpen = true;
                deduction.setText("请填写抵扣比例");
                deductionNum = "0";
                deductionNumber = "0";
            } else {
                isDeductionOpen = false;
                deduction.setText("请填写抵扣比例");
                deductionNumber = "0";
                deductionRadio = "0";
                deductionNum = "0";

            }
            changeDeductionState();
        }
        // This replaces any default currency set by the toggle above with the goods' saved one. An
        // unknown code leaves the currency label unchanged.
        moneyType = TextUtils.isEmpty(good.integral_currency) ? "" : good.integral_currency;
        switch (moneyType) {
            case "StepIncome":
                tvDeductionType.setText("计步钱脚忙");
                break;
            case "DailyAttendance":
                tvDeductionType.setText("签到钱脚忙");
                break;
            case "InviteIncome":
                tvDeductionType.setText("邀请钱脚忙");
                break;
            case "UserReward":
                tvDeductionType.setText("打赏钱脚忙");
                break;
            case "ReturnBalance":
                tvDeductionType.setText("返余钱脚忙");
                break;
            case "Common":
                tvDeductionType.setText("通用钱脚忙");
                break;
        }
        //商品编码
        if(!TextUtils.isEmpty(good.item_code)){
            etNumber.setText(good.item_code);
        }

        // Staged payment restores the pay mode rows. Type "0" is a fixed deposit and any other
        // value a percentage; paytype takes the parsed type.
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.PayBean goods_stage_payment = good.goods_stage_payment;
        if (goods_stage_payment != null) {
            tvPayType.setText("分阶段付款");
            llPayType.setVisibility(View.VISIBLE);
            paytype = Integer.parseInt(goods_stage_payment.type);
            if (goods_stage_payment.type.equals("0")) {
                tvPay.setText("固定金额");
                tvSymbol.setVisibility(View.GONE);
            } else {
                tvPay.setText("折扣百分比");
                tvSymbol.setVisibility(View.VISIBLE);
            }

            // payment_info entry 0 holds the deposit and entry 1 the balance time.
            if (goods_stage_payment.payment_info_list != null && goods_stage_payment.payment_info_list.payment_info != null && goods_stage_payment.payment_info_list.payment_info.get(0) != null) {
                if (goods_stage_payment.type.equals("0")) {
                    etDingjingNumber.setText(goods_stage_payment.payment_info_list.payment_info.get(0).money);
                } else {
                    // Percentages are stored as fractions, and only the text before the decimal
                    // point is shown; e.g. "0.5" gives 50.0 and then "50".
                    Double money = Double.parseDouble(goods_stage_payment.payment_info_list.payment_info.get(0).money) * 100;
                    String s = String.valueOf(money);
                    String substring = s.substring(0, s.indexOf("."));
                    etDingjingNumber.setText(substring);
                    tvSymbol.setVisibility(View.VISIBLE);

                }
                tvTime.setText("" + goods_stage_payment.payment_info_list.payment_info.get(1).pay_time);
            }

        }
        //sku
        if (good.getHas_sku() != null && Integer.parseInt(good.getHas_sku()) > 0) {

            // A positive has_sku switches to multi-spec mode and rebuilds the spec lists and
            // combination rows from the goods.
            cbCheck.setChecked(true);
            tvAddPrice.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            goodsAddSkuRecycle.setVisibility(View.VISIBLE);
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> item_sku = good.getItem_skus().getItem_sku();
            if (good.getIitem_specs() != null) {
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.IitemSpecsBean iitem_specs = good.getIitem_specs();
                List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.IitemSpecsBean.ItemSpecBean> item_spec = iitem_specs.getItem_spec();
                // Each spec becomes one group: its name goes to skuNames and its values, in order,
                // to skuAttrs.
                for (int i = 0; i < item_spec.size(); i++) {
                    skuNames.add(item_spec.get(i).getName());
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.IitemSpecsBean.ItemSpecBean.ValuesBean.ValueBean> value = item_spec.get(i).getValues().getValue();
                    ArrayList<String> resultValues = new ArrayList<>();
                    for (int j = 0; j < value.size(); j++) {
                        resultValues.add(value.get(j).getValue());
                    }
                    skuAttrs.add(resultValues);
                }
            }

            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean sb : item_sku
                    ) {
                String price = "";
                String marketPrice = "";
                String stock = "";
                // -1 marks an unset price, market price or stock, and such a value is shown as an
                // empty field. A stock of zero or less is shown as "0".
                if (Double.parseDouble(sb.getPrice()) == -1) {

                } else {
                    price = sb.getPrice();
                }
                if (Double.parseDouble(sb.getMarket_price()) == -1) {

                } else {
                    marketPrice = sb.getMarket_price();
                }
                if (Integer.parseInt(sb.getStock()) == -1) {
                } else {
                    if (Integer.parseInt(sb.getStock()) <= 0) {
                        stock = "0";
                    } else {
                        stock = sb.getStock();
                    }
                }

                List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> spec_name = sb.getSpec_names().getSpec_name();
                String skuResultName = "";

                // Joins the row's spec values with dashes, e.g. Red and XL give "Red-XL-"; the
                // trailing dash is cut off below.
                for (int i = 0; i < spec_name.size(); i++) {
                    skuResultName += (spec_name.get(i).getValue() + "-");
                }

                // A row without its own image falls back to the first main picture.
                moreskulists.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(skuResultName.substring(0, skuResultName.length() - 1), price, marketPrice, sb.getSpec_names(), stock, "", !TextUtils.isEmpty(sb.getImages()) ? sb.getImages() : mainPictrueUrl, false,sb.sku_code));

            }
            goodsAddMoreSkuAdapter = new GoodsAddMoreSkuAdapter(GoodsAddActivity.this, skuNames, skuAttrs);
            goodsAddMoreSkuAdapter.setOnRecyclerViewListner(this);
            goodsAddSkuRecycle.setAdapter(goodsAddMoreSkuAdapter);


        } else {
            // Without specs, the goods' single price, market price and stock go into the
            // single-price view.
            cbCheck.setChecked(false);

            layout.setVisibility(View.VISIBLE);
            goodsAddSkuRecycle.setVisibility(View.GONE);
            edit_price.setText(good.getPrice());
            edit_oldPrice.setText(good.getMarket_price());
            edit_inventory.setText(good.getStock());

        }
        if (!TextUtils.isEmpty(good.getIs_recommend())) {
            isrecommend = good.getIs_recommend();

        }

        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean item_propss = good.getItem_props();
        // Ids of the values the goods has for each category property. getItemDetail checks these
        // once the property definitions arrive.
        List<String> detailIdsList = new ArrayList<>();
        if (item_propss != null) {
            if (item_propss.getItem_prop() != null) {
                for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean itemPropBean : item_propss.getItem_prop()) {
                    for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean : itemPropBean.getValues().getValue()) {
                        detailIdsList.add(valueBean.getId());
                    }
                }
            }

        }

        //商品分类
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean it = good.getItem_cats();
        if (it != null && it.getItem_cat() != null && it.getItem_cat().size() > 0) {
            // The last category entry is the leaf. Its id drives the property list, and the names
            // are joined as a path, e.g. A>B>C.
            goodsItemId = it.getItem_cat().get(it.getItem_cat().size() - 1).getId();

            // "0" means no category, so no properties are fetched and the label keeps its current
            // text.
            if (!TextUtils.isEmpty(goodsItemId) && !goodsItemId.equals("0")) {
                getItemDetail(goodsItemId, detailIdsList);
                StringBuffer sb = new StringBuffer();
                itemCatList = new ArrayList<>();
                for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean.ItemCatBean itemCatBean : it.getItem_cat()) {
                    sb.append(itemCatBean.getName()).append(">");
                    itemCatList.add(new ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean(itemCatBean.getName(), itemCatBean.getId()));
                }
                String s = sb.toString();
                goodsItem.setText(s.substring(0, s.length() - 1));
            }
        } else {
            goodsItem.setText("不限类目");
        }
        //商城分类
        Object shop_cats = good.getItem_shop_cats();
        if (shop_cats != null) {
            // Turns the map-style text of this field into text that Gson can read, by changing '='
            // to ':'.
            String replace = shop_cats.toString().replace("=", ":");
            ItemCateBean itemCateBean = gson.fromJson(replace, ItemCateBean.class);
            // Only the first shop category is kept.
            if (itemCateBean.getItem_shop_cat() != null && itemCateBean.getItem_shop_cat().size() > 0) {
                store_first_name = itemCateBean.getItem_shop_cat().get(0).getName();
                store_first_id = itemCateBean.getItem_shop_cat().get(0).getId() + "";

                cat_store_second.setText(store_first_name);
            } else {
                cat_store_second.setText("请选择");
            }
        } else {
            cat_store_second.setText("请选择");
        }
        //商品详情
        if (!TextUtils.isEmpty(good.getMobile_detail())) {
            // Stored detail HTML. isDiv records whether it already has div tags, which getInfo
            // checks before wrapping.
            goodsDetails.setText("已添加");
            html = good.getMobile_detail();
            if (!TextUtils.isEmpty(html)) {
                if (html.contains("<div>") && html.contains("</div>")) {
                    isDiv = true;
                } else {
                    isDiv = false;
                }
            }
        } else {
            goodsDetails.setText("未添加");
        }
    }

    /**
     * Shows the no-gift state: an icon, grey text and a colored range of the text.
     * setCompoundDrawables draws a drawable only when it has bounds, hence the setBounds call
     * first.
     */
    private void notSend() {
        String s = "商品不支持「送礼」功能";
        Drawable img = getResources().getDrawable(R.drawable.icon_not_send);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tvIsSendgood.setCompoundDrawables(img, null, null, null);
        tvIsSendgood.setCompoundDrawablePadding(10);
        tvIsSendgood.setTextColor(getResources().getColor(R.color.c636363));
        StringUtils.setSelectText(this, s, tvIsSendgood, 2, 5, R.color.e83838);
    }

    /**
     * Rebuilds mainPictrues from a comma-separated URL list, skipping empty parts, then appends
     * the add slot and sets a new adapter; e.g. "a,,b" gives a, b and the slot. An empty string
     * leaves the list untouched.
     */
    private void getImage(String urls) {


        if (!EmptyUtils.isEmpty(urls)) {
            mainPictrues.clear();
            String[] split = urls.split(",");

            for (int i = 0; i < split.length; i++) {
                if (!EmptyUtils.isEmpty(split[i])) {
                    mainPictrues.add(new GoodsAddPictruesBean(split[i]));
                }
            }
            mainPictrues.add(new GoodsAddPictruesBean());
            goodsAddMainPictruesAdapter = new GoodsAddMainPictruesAdapter(GoodsAddActivity.this, mainPictrues);
            goodsAddMainPictruesAdapter.setOnRecyclerViewClickListner(this);
            rvMainPictrues.setAdapter(goodsAddMainPictruesAdapter);

        }
    }


    /**
     * The goods being edited, a draft, or null for a new goods.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good;
    private ArrayList<String> attrname;
    /**
     * Combination rows built by turnToSetMoreAttrActivity when the specs have changed.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray;
    private ArrayList<String> newNames;
    /**
     * Mode from the intent: "add" or edit.
     */
    private String flag;
    private String name;

    private String describe;
    /**
     * Values sent by addGoods and updateGoods. getInfo fills them from the single-price inputs, or
     * from the first SKU row plus the sum of SKU stocks.
     */
    private String price;
    private String oldPrice;
    private String inventory;
    /**
     * Recommend flag as "0" or "1".
     */
    private String isrecommend;
    /**
     * sku is the JSON of the SkuBean list and custompropnames the JSON of the spec group names;
     * getSkuForAdd produces both.
     */
    private String sku;
    private String custompropnames;
    private String inventorycount;

    private String deductionRadio;//抵扣比例
    private String deductionNumber;//抵扣数量

    /**
     * Click handler that dispatches by view id to child screens and toggles. The child screens
     * answer in onActivityResult under the request codes passed here.
     */
    public void goNext(View view) {

        switch (view.getId()) {
            case R.id.rl_goods_details:
                Bundle htmlBundle = new Bundle();
                htmlBundle.putString("goodsdetailshtml", html);
                htmlBundle.putBoolean("goodsisdiv", isDiv);
                JumperUtils.JumpToForResult(this, GoodsDetailsEditActivity.class, GOODSDETAILEDIT_RESULTCODE, htmlBundle);
                break;
            case R.id.relative_maingoods:
                // type "0" opens the main category picker and "1" the shop category picker;
                // goToChooseCategory stores it for onActivityResult.
                goToChooseCategory("0");
                break;
            case R.id.goods_linear_maingoods:
                goToChooseCategory("0");
                break;
            case R.id.relative_store_category:

                goToChooseCategory("1");
                break;
            case R.id.goods_linear_category:
                goToChooseCategory("1");
                break;
            case R.id.rl_goods_item:
                Bundle itemcatBundle = new Bundle();
                // Starts the category picker at the top level.
                itemcatBundle.putString(Constant.MAIN_ITEM_ID, "0");
                JumperUtils.JumpToForResult(this, ChooseMainItemActivity.class, ITEMCAT_REQUESTCODE, itemcatBundle);
                break;
            case R.id.tv_add_sku:
                // isAddSku stays false until the spec screen returns; its result then sets it, so
                // combinations are rebuilt.
                isAddSku = false;
                // At most three spec groups can exist; a fourth is refused with a toast.
                if (skuAttrs.size() < 3) {

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "addSku");
                    JumperUtils.JumpToForResult(this, AddSkuActiviy.class, ADDSKU_RESULTCODE, bundle);
                } else {
                    ToastUtils.showToast("最多三组规格属性");
                }
                break;
            case R.id.tv_add_price:
                turnToSetMoreAttrActivity();
                break;
            case R.id.add_model_btn:
                addSku();
                break;
            case R.id.relative_default_freittemp:
                Bundle bundle = new Bundle();
                // Passes the current template id so the list can mark it.
                bundle.putString("defaultFreightTempId", defaultTempId);
                JumperUtils.JumpToForResult(this, GoodsFreightTempActivity.class, FREIGHTTEMP_RESULTCODE, bundle);
                break;
            case R.id.deduction_open_close:
                changeDeductionState();
                break;
            case R.id.relative_type:
                getMoneyType();
                break;
            case R.id.relative_deduction:
                Bundle bundle2 = new Bundle();
                // Passes the last values from DeductionActivity, which are null before it first
                // returns, plus the current unit.
                bundle2.putString("qianjiaomangnum", shuliang);
                bundle2.putSerializable("qianjiaomangdikou", baifenbi);
                bundle2.putString("unit", unit);

                JumperUtils.JumpToForResult(this, DeductionActivity.class, DEDYCTION_REQUESTCODE, bundle2);
                break;
            case R.id.open_close:
                if (isSelect) {
                    isSelect = false;
                    recommend.setImageResource(R.drawable.sz_icon_g);
                    isrecommend = "0";


                } else {
                    isSelect = true;
                    recommend.setImageResource(R.drawable.sz_icon_k);

                    isrecommend = "1";
                }

                break;
        }
    }

    private List<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean> list = new ArrayList<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean>();

    /**
     * Shows the currency choice dialog with the position cached under MONEYTYPEPOSITION
     * preselected, or 0 when none is cached. The callback shows its first string on the label and
     * stores its second as moneyType.
     */
    private void initDialog(List<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean> moneylist) {
        String moneyPostion = SellApplication.getACache().getAsString("MONEYTYPEPOSITION");
        if (TextUtils.isEmpty(moneyPostion)) {
            moneyPostion = "0";
        }
        MoneyTypeDialog evaluateClassifyDialog = new MoneyTypeDialog(this, moneylist, Integer.parseInt(moneyPostion), new MoneyTypeDialog.OnClickListener() {
            @Override
            public void onclick(final String id, String s) {
                tvDeductionType.setText("" + id);
                moneyType = s;
            }
        });
        evaluateClassifyDialog.show();
    }

    /**
     * Opens SetMoreAttr with the combination rows. When the specs changed (isAddSku), fresh rows
     * are built as the cross product of skuAttrs; otherwise the existing moreskulists goes, so
     * prices already entered survive. The reply arrives under request code 300.
     */
    private void turnToSetMoreAttrActivity() {
        if (skuAttrs.size() == 0) {
            ToastUtils.showToast("请添加一项商品属性");

        } else {
            Intent intent = new Intent();
            if (isAddSku) {
                List<AddSkuData> addSkuDatas = new ArrayList<>();
                for (int i = 0; i < skuAttrs.size(); i++) {
                    AddSkuData addSkuData = new AddSkuData();
                    addSkuData.mList = skuAttrs.get(i);
                    addSkuDatas.add(addSkuData);
                }
                newArray = new ArrayList<>();
                newNames = new ArrayList<>();
                switch (addSkuDatas.size()) {
                    case 1:
                        // One group: each value becomes its own row.
                        for (int i = 0; i < addSkuDatas.get(0).mList.size(); i++) {

                            newArray.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(addSkuDatas.get(0).mList.get(i), "", "", null, "", "", "", false, ""));

                        }
                        break;
                    case 2:
                        // Two groups: e.g. [Red, Blue] and [S, M] give Red-S, Red-M, Blue-S and
                        // Blue-M, each with empty prices and stock.
                        AddSkuData addSkuData = addSkuDatas.get(0);
                        for (int i = 0; i < addSkuData.mList.size(); i++) {
                            String s = addSkuData.mList.get(i);
                            for (int j = 0; j < addSkuDatas.get(1).mList.size(); j++) {

                                newArray.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(s.concat("-" + addSkuDatas.get(1).mList.get(j)), "", "", null, "", "", "", false, ""));

                            }
                        }
                        break;
                    case 3:
                        // Three groups nest one loop deeper and join all three names with dashes,
                        // e.g. Red-S-Cotton.
                        AddSkuData addSkuData2 = addSkuDatas.get(0);
                        for (int i = 0; i < addSkuData2.mList.size(); i++) {
                            String s2 = addSkuData2.mList.get(i);
                            for (int j = 0; j < addSkuDatas.get(1).mList.size(); j++) {
                                String s3 = s2 + "-" + addSkuDatas.get(1).mList.get(j);
                                for (int k = 0; k < addSkuDatas.get(2).mList.size(); k++) {
                                    newArray.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(s3.concat("-" + addSkuDatas.get(2).mList.get(k)), "", "", null, "", "", "", false, ""));

                                }

                            }
                        }
                        break;
                    case 4:
                        AddSkuData addSkuData3 = addSkuDatas.get(0);
                        for (int i = 0; i < addSkuData3.mList.size(); i++) {
                            String s2 = addSkuData3.mList.get(i);
                            for (int j = 0; j < addSkuDatas.get(1).mList.size(); j++) {
                                String s3 = s2 + "-" + addSkuDatas.get(1).mList.get(j);
                                for (int k = 0; k < addSkuDatas.get(2).mList.size(); k++) {
                                    String s4 = s3 + "-" + addSkuDatas.get(2).mList.get(j);
                                    for (int l = 0; l < addSkuDatas.get(3).mList.size(); l++) {
                                        newArray.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(s4.concat("-" + addSkuDatas.get(3).mList.get(l)), "", "", null, "", "", "", false, ""));

                                    }

                                }

                            }
                        }
                        break;
                }
                intent.putExtra("attrs", newArray);
            } else {
                intent.putExtra("attrs", moreskulists);
            }
            intent.setClass(GoodsAddActivity.this, SetMoreAttr.class);
            startActivityForResult(intent, 300);
        }

    }

    /**
     * Appends an empty row to goodsSkus and shows the list. Later calls refresh the adapter and
     * resize the list through setListViewHeightBasedOnChildren.
     */
    private void addSku() {
        layout.setVisibility(View.GONE);
        goodsAddSkuRecycle.setVisibility(View.VISIBLE);
        goodsSkus.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean("", "", "", null, "", "", "", false, ""));
        if (goodsAddSkuAdapter == null) {
            goodsAddSkuAdapter = new GoodsAddSkuAdapter(GoodsAddActivity.this, goodsSkus);
            goodsAddSkuRecycle.setAdapter(goodsAddSkuAdapter);
        } else {
            goodsAddSkuAdapter.notifyDataSetChanged();
            NetAddTempActivity.setListViewHeightBasedOnChildren(goodsAddSkuRecycle);
        }

    }

    /**
     * Flips deduction. Off hides the currency and ratio rows and clears moneyType; on shows them
     * and sets moneyType to "StepIncome".
     */
    private void changeDeductionState() {
        if (isDeductionOpen) {

            isDeductionOpen = false;
            deductionOpenClose.setImageResource(R.drawable.sz_icon_g);
            relativeType.setVisibility(View.GONE);
            relativeDeduction.setVisibility(View.GONE);
            moneyType = "";
        } else {
            isDeductionOpen = true;
            deductionOpenClose.setImageResource(R.drawable.sz_icon_k);
            relativeDeduction.setVisibility(View.VISIBLE);
            relativeType.setVisibility(View.VISIBLE);
            moneyType = "StepIncome";
        }
    }

    /**
     * Id of the goods being edited, taken from good in setData; updateGoods sends it.
     */
    private String id;
    /**
     * Which category picker is open: "0" for main, "1" for shop.
     */
    private String type = null;
    private String cat_first_name;
    private String cat_second_name;
    private String cat_first_id;
    private String cat_second_id;
    private String store_first_id;
    private String store_first_name;
    /**
     * 0 for a fixed deposit and 1 for a percentage; picking one-price also sets it to 1.
     */
    private int paytype = 0;
    public static final int REQUESTCODE = 100;


    private void goToChooseCategory(String type) {
        Bundle bundle = new Bundle();
        this.type = type;
        bundle.putString("cat_item", type);
        bundle.putString("iscreatestore", "notcreatestore");
        JumperUtils.JumpToForResult(this, GoodsCategoryFirstActivity.class, REQUESTCODE, bundle);
    }

    /**
     * Opens a multi-choice or single-choice dialog for one category property. itemCatePosition
     * keeps the row because the dialog answers later. Each answer first clears every value of that
     * property and then checks the picked ones; a negative single choice leaves none checked.
     */
    @Override
    public void category_go(int position) {
        itemCatePosition = position;
        if (item_props.getItem_prop().get(position).getHas_multi_values().equals("true")) {
            SelectMoreDialog dialog = new SelectMoreDialog(this, item_props.getItem_prop().get(position), 0, new SelectMoreDialog.OnClickListener() {

                @Override
                public void onclick(List<Integer> s) {
                    for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean bean : item_props.getItem_prop().get(itemCatePosition).getValues().getValue()
                            ) {
                        bean.setChecked(false);
                    }
                    for (Integer integer : s){
                        item_props.getItem_prop().get(itemCatePosition).getValues().getValue().get(integer).setChecked(true);
                    }
                    itemCatDetailAdapter.notifyDataSetChanged();
                }
            });
            dialog.show();
        } else {
            SelectSingleDialog dialog = new SelectSingleDialog(this, item_props.getItem_prop().get(position), 0, new SelectSingleDialog.OnClickListener() {

                @Override
                public void onclick(int position) {

                    for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean bean : item_props.getItem_prop().get(itemCatePosition).getValues().getValue()
                            ) {
                        bean.setChecked(false);
                    }

                    if (position >= 0) {
                        item_props.getItem_prop().get(itemCatePosition).getValues().getValue().get(position).setChecked(true);
                    }
                    itemCatDetailAdapter.notifyDataSetChanged();
                }
            });
            dialog.show();
        }

    }

    private int itemCatePosition;

    private boolean isSelectTime = false;

    private View childView1;
    private EditText edit_inventory;
    private EditText edit_oldPrice;
    private EditText edit_price;

    /**
     * Inflates the single-price view with no parent, so its LayoutParams are set by hand. The
     * price watchers cap values at 99999999.99, and the stock watcher guards the stock input.
     */
    private View addChildView1() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        childView1 = LayoutInflater.from(this).inflate(R.layout.item_old_goods_model, null);
        edit_price = (EditText) childView1.findViewById(R.id.edit_sale_num);
        etNumber = (EditText) childView1.findViewById(R.id.edit_item_code);

        edit_oldPrice = (EditText) childView1.findViewById(R.id.edit_old_num);
        edit_inventory = (EditText) childView1.findViewById(R.id.edit_inventory_num);


        edit_price.addTextChangedListener(new PriceTextListner(edit_price, this, "商品售价不能大于99999999.99", "99999999.99"));
        edit_oldPrice.addTextChangedListener(new PriceTextListner(edit_oldPrice, this, "商品原价不能大于99999999.99", "99999999.99"));
        edit_inventory.addTextChangedListener(new InventoryTextListner(edit_inventory, this));
        childView1.setLayoutParams(lp);
        return childView1;
    }

    /**
     * Warns that the shop is not verified, using a default text when content is null. Confirming
     * publishes off shelf: the result code becomes 400, and the goods goes out with type 2 through
     * addGoods when adding or through updateGoods when editing.
     */
    private void showDailog() {
        if (content == null) {
            content = "您的店铺还未进行身份认证，发布商品后，商品将无法正常上架，请尽快前往“店铺管理”进行身份认证，认证后即可将商品设置为上架状态";

        }

        SystemDialog sd = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", "");
        sd.show();
        sd.setOnDialogClick(new OnDialogClick() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }

            @Override
            public void setOnquxiao(Object o) {
            }

            @Override
            public void setOnqueding(Object o) {
                RESULTCODE_ONSHELFTYPE = 400;
                if (flag.equals("add")) {

                    addGoods(ADDTOOFF + "");
                } else {
                    default_onShelfType = ADDTOOFF + "";
                    updateGoods();

                }

            }
        });
    }

    private CharSequence item_first;

    /**
     * Validates the form in a fixed order and stops at the first problem with a toast and focus.
     * It then gathers category properties, prices, delivery, deduction, payment and visibility
     * into fields and calls addGoods or updateGoods according to flag.
     */
    private void getInfo() {
        name = goods_name.getText().toString().trim();
        describe = goods_describe.getText().toString().trim();
        item_first = cat_item_first.getText().toString().trim();
        if (cbDiscrabShow.isChecked()) {

        } else {
            describe = "";
        }
        // Without detail HTML, only a toast appears and nothing is published.
        if (TextUtils.isEmpty(html)) {
            ToastUtils.showToastOnly("您还未添加商品详情，请完善~");
        } else {
            // When isDiv is set, detail HTML without div tags is wrapped in one div.
            if (isDiv && !html.contains("<div>") && !html.contains("</div>")) {
                html = "<div>" + html + "</div>";

            }
            showOnDetail = html;
            showOnFront = getPictrueUrls(mainPictrues);

            if (EmptyUtils.isEmpty(name)) {
                showRemind(goods_name, "您还未填写商品名称呢，请完善~");
            } else if (isClickTimming && !TextUtils.isEmpty(tvSelectTime.getText().toString()) && tvSelectTime.getText().toString().equals("请选择")) {
                // A timed publish needs a chosen time.
                ToastUtils.showToastOnlyOnce(this, "请设置上架时间");

            } else if ((showOnFront.equals("") && showOnDetail.equals(""))) {
                ToastUtils.showToastOnlyOnce(this, "您还未上传商品图片呢，请完善~");
            } else if (showOnFront.equals("")) {
                ToastUtils.showToastOnlyOnce(this, "请添加商品主图~");
            } else {
                itemcatid = goodsItemId;

                if (item_props != null) {
                    if (item_props.getItem_prop() != null) {

                        // Builds a comma list of checked value ids, e.g. "11,12". If none are
                        // checked, itempropvalues keeps its previous value.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean : item_props.getItem_prop()) {
                            for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean : itemPropBean.getValues().getValue()) {
                                if (valueBean.isChecked()) {
                                    stringBuffer.append(valueBean.getId()).append(",");
                                }
                            }
                        }
                        String s = stringBuffer.toString();
                        if (s.length() >= 1) {
                            itempropvalues = s.substring(0, s.length() - 1);

                        }
                    }


                }
                itemstoreid = store_first_id;
                // Multi-spec: getSkuForAdd validates each row. Price and market price come from
                // the first row and inventory is the sum, e.g. stocks 3, 0 and 5 give "8". With no
                // rows, the earlier values stay.
                if (cbCheck.isChecked()) {

                    if (moreskulists.size() > 0) {
                        if (!getSkuForAdd(true, moreskulists)) {
                            return;
                        }
                        price = "" + skuBeans.get(0).getPrice();
                        oldPrice = "" + skuBeans.get(0).getMarket_price();
                        int strokNum = 0;
                        for (SkuBean sb : skuBeans
                                ) {
                            strokNum += sb.getStock();
                        }

                        inventory = "" + strokNum;
                    }

                } else {
                    // Single price: price and market price must be present and above zero, and an
                    // empty stock becomes "0".
                    price = edit_price.getText().toString().trim();
                    oldPrice = edit_oldPrice.getText().toString().trim();
                    inventory = edit_inventory.getText().toString().trim();
                    if (EmptyUtils.isEmpty(price)) {
                        showRemind(edit_price, "您还未填写商品售价呢，请完善~");
                        return;
                    } else if (Double.parseDouble(price) <= 0) {
                        showRemind(edit_price, "商品售价不能为0~");
                        return;
                    }

                    if (EmptyUtils.isEmpty(oldPrice)) {
                        showRemind(edit_oldPrice, "您还未填写商品原价呢，请完善~");
                        return;
                    } else if (Double.parseDouble(oldPrice) <= 0) {
                        showRemind(edit_oldPrice, "商品原价不能为0~");
                        return;
                    }
                    if (EmptyUtils.isEmpty(inventory)) {
                        inventory = "0";
                    }
                }
                // At least one of pickup and express delivery must be on.
                if (!isIvSendBySelf && !isCbSendByOther) {
                    ToastUtils.showToast("请至少选择一种配送方式");
                } else {
                    // storeId is reset from the pickup switch, which replaces any list that came
                    // from the store picker.
                    if (isIvSendBySelf) {
                        storeId = "ALL";
                    } else {
                        storeId = "";
                    }

                    if (isCbSendByOther) {
                        // Express delivery needs a template: a null id or the select prompt on the
                        // label stops here.
                        if (defaultTempId == null || "请选择".equals(defaultFreittemp.getText().toString().trim())) {
                            showRemind(defaultFreittemp, "您还未选择运费模板呢，请完善~");
                            return;
                        }

                    } else {
                        defaultTempId = "-1";
                    }
                    // Deduction applies only under the APP_KEY_DUOSHU key; otherwise both values
                    // go out as "0".
                    if (isDuoshu) {

                        if (isDeductionOpen) {
                            if ("请填写抵扣比例".equals(deduction.getText())) {
                                showRemind(deduction, "您还未填写钱脚忙抵扣比例呢，请完善~");
                                return;
                            }

                            // Values from DeductionActivity, once it has returned, replace those
                            // loaded with the goods.
                            if (shuliang != null && baifenbi != null) {
                                deductionNumber = shuliang;
                                deductionNum = baifenbi;
                            }


                        } else {
                            deductionNumber = "0";
                            deductionNum = "0";
                        }
                    } else {
                        deductionNumber = "0";
                        deductionNum = "0";
                    }
                    // One-price clears payTypeBean. Staged payment needs a deposit and a balance
                    // time, and a fixed deposit cannot be higher than price.
                    if (!TextUtils.isEmpty(tvPayType.getText().toString())) {
                        if (tvPayType.getText().toString().equals("一口价付款")) {
                            payTypeBean = null;
                        } else {
                            if (TextUtils.isEmpty(etDingjingNumber.getText().toString())) {
                                if (tvPay.getText().toString().equals("固定金额")) {
                                    ToastUtils.showToast("请输入固定数额");
                                } else {
                                    ToastUtils.showToast("请输入折扣百分比");
                                }
                                return;
                            }
                            if (tvTime.getText().toString().equals("未设置")) {
                                ToastUtils.showToast("请设置尾款支付时间");
                                return;
                            }
                            if (!TextUtils.isEmpty(price)) {
                                if (tvPay.getText().toString().equals("固定金额")) {
                                    if (Double.parseDouble(etDingjingNumber.getText().toString()) > Double.parseDouble(price)) {
                                        ToastUtils.showToast("固定金额不能高于售价");
                                        return;
                                    }
                                }
                            }

                            payTypeBean = new PayTypeBean();
                            payTypeBean.is_refund = false;
                            payTypeBean.type = paytype;
                            ArrayList<PayTypeBean.PaymentDetailBean> payList = new ArrayList<>();
                            // Builds two entries: sort 0 holds the deposit with an empty time, and
                            // sort 1 holds zero money and the balance time. A percentage deposit
                            // is stored as a fraction, e.g. 30 becomes 0.3.
                            for (int i = 0; i < 2; i++) {
                                PayTypeBean.PaymentDetailBean paymentDetailBean = new PayTypeBean.PaymentDetailBean();


                                if (i == 0) {
                                    if (paytype == 0) {
                                        paymentDetailBean.money = Double.parseDouble(etDingjingNumber.getText().toString());
                                    } else {
                                        paymentDetailBean.money = Double.parseDouble(etDingjingNumber.getText().toString()) / 100;
                                    }
                                    paymentDetailBean.pay_time = "";

                                } else {
                                    paymentDetailBean.money = Double.parseDouble("0");
                                    paymentDetailBean.pay_time = tvTime.getText().toString();
                                }
                                paymentDetailBean.sort = i;
                                payList.add(paymentDetailBean);

                            }

                            payTypeBean.payment_detail = payList;
                        }


                    }
                    // Visibility is sent only after SetPersonnerListActivity has returned. is_all
                    // follows the public label; labelid "3,7" gives ids [3, 7], while "0" or empty
                    // gives an empty array.
                    if (isSet) {
                        customerOptionBean = new CustomerOptionBean();
                        if (!TextUtils.isEmpty(tvPersonnelList.getText().toString())) {

                            if (tvPersonnelList.getText().toString().equals("公开")) {
                                customerOptionBean.is_all = true;
                            } else {
                                customerOptionBean.is_all = false;
                            }
                        }
                        //分组id，0是指不加入分组，其他是逗号分隔的分组id
                        if (!TextUtils.isEmpty(labelid)) {
                            if (!labelid.equals("0")) {

                                String[] split = labelid.split(",");
                                labids = new int[split.length];
                                for (int i = 0; i < split.length; i++) {
                                    labids[i] = Integer.parseInt(split[i]);
                                }
                            } else {
                                labids = new int[0];
                            }
                        } else {
                            labids = new int[0];
                        }
                        customerOptionBean.label_id = labids;

                    } else {
                        customerOptionBean = null;
                    }
                    if (flag.equals("add")) {
                        addGoods(addOnOrOff + "");
                    } else {
                        updateGoods();
                    }
                }

            }
        }
    }

    private String itempropvalues;
    private boolean isDiv;

    /**
     * Turns combination rows into SkuBean entries and fills sku and custompropnames as JSON. With
     * addOrSave true, each row is checked, and the first bad row returns false with a toast;
     * saveTheInfo passes false to skip the checks.
     */
    private boolean getSkuForAdd(boolean addOrSave, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> skus) {

        skuBeans = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < skuNames.size(); i++) {
            list1.add(skuNames.get(i));
        }
        SkuBean sb = null;
        for (int i = 0; i < skus.size(); i++) {
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean goodsSkubean = skus.get(i);
            String imageUrl = goodsSkubean.getImages();
            if (addOrSave) {
                if (EmptyUtils.isEmpty(goodsSkubean.getPrice().trim())) {
                    ToastUtils.showToastOnly("您还未填写商品售价呢，请完善~");
                    return false;
                } else if (Double.parseDouble(goodsSkubean.getPrice().trim()) <= 0) {
                    ToastUtils.showToastOnly("商品售价不能为0~");
                    return false;
                }
                if (EmptyUtils.isEmpty(goodsSkubean.getMarket_price().trim())) {
                    ToastUtils.showToastOnly("您还未填写商品原价呢，请完善~");
                    return false;
                }
                // A value ending in a dot gets a trailing zero, e.g. "12." becomes "12.0", so it
                // parses as a number.
                if (goodsSkubean.getMarket_price().trim().substring(goodsSkubean.getMarket_price().length() - 1).equals(".")) {
                    goodsSkubean.setMarket_price(goodsSkubean.getMarket_price() + "" + 0);
                }
                if (goodsSkubean.getPrice().trim().substring(goodsSkubean.getPrice().length() - 1).equals(".")) {
                    goodsSkubean.setPrice(goodsSkubean.getPrice() + "" + 0);
                }

                if (Double.parseDouble(goodsSkubean.getMarket_price().trim()) <= 0) {
                    ToastUtils.showToastOnly("商品原价不能为0~");
                    return false;
                }
                if (EmptyUtils.isEmpty(goodsSkubean.getStock().trim())) {
                    goodsSkubean.setStock("0");
                }
            }
            // The row's spec names are replaced by one entry holding the joined name, so type
            // below is the whole string, such as "Red-XL".
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean sb1 = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList<>();
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
            specNameBean.setValue(skus.get(i).skuname);
            list.add(specNameBean);
            sb1.setSpec_name(list);

            skus.get(i).setSpec_names(sb1);

            double doublePrice = -1;
            double doubleOldPrice = -1;
            int intStoke = -1;
            String price = "";
            String oldprice = "";
            String in = "";
            String type = goodsSkubean.getSpec_names().getSpec_name().get(0).getValue().trim();
            goodsSkubean.getSpec_names().getSpec_name();
            if (TextUtils.isEmpty(goodsSkubean.getPrice().trim())) {
                price = "0";
            } else {
                price = goodsSkubean.getPrice().trim();
            }
            if (TextUtils.isEmpty(goodsSkubean.getMarket_price().trim())) {
                oldprice = "0";
            } else {
                oldprice = goodsSkubean.getMarket_price().trim();
            }
            if (TextUtils.isEmpty(goodsSkubean.getStock().trim())) {
                in = "0";

            } else {
                in = goodsSkubean.getStock().trim();
            }
            // Rows without an image use the first main picture.
            if (TextUtils.isEmpty(imageUrl) || imageUrl.equals("")) {
                imageUrl = mainPictrueUrl;
            }


            List<String> spec_values = new ArrayList<>();
            if (!TextUtils.isEmpty(type)) {
                // Splits the joined name into spec values, e.g. "Red-XL" gives [Red, XL].
                String[] split = type.split("-");
                for (int j = 0; j < split.length; j++) {
                    spec_values.add(split[j]);


                }

            }
            if (!price.trim().equals("")) {
                doublePrice = Double.parseDouble(price);
            }
            if (!oldprice.trim().equals("")) {
                doubleOldPrice = Double.parseDouble(oldprice);

            }
            if (!in.trim().equals("")) {
                intStoke = Integer.parseInt(in);

            }
            sb = new SkuBean(doubleOldPrice, doublePrice, intStoke, spec_values, "", TextUtils.isEmpty(goodsSkubean.item_code)?"":goodsSkubean.item_code, imageUrl);

            skuBeans.add(sb);
        }
        // Spec group names as JSON, e.g. ["Color","Size"].
        custompropnames = gson.toJson(list1);
        sku = gson.toJson(skuBeans);
        return true;
    }

    private void showRemind(TextView tv, String content) {
        ToastUtils.showToastOnlyOnce(this, content);
        tv.requestFocus();

    }

    /**
     * Joins main picture URLs with commas, leaving out the last bean, which is the add slot; e.g.
     * a, b and the slot give "a,b". A null or empty list gives an empty string.
     */
    private String getPictrueUrls(List<GoodsAddPictruesBean> list) {
        StringBuffer detail_start = new StringBuffer();
        String s = "";
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size() - 1; i++) {
                GoodsAddPictruesBean goodsAddPictruesBean = list.get(i);
                if (goodsAddPictruesBean.getUrl() != null) {
                    detail_start.append(goodsAddPictruesBean.getUrl());
                }
                detail_start.append(",");
            }
            s = detail_start.toString();
            if (s.toString().endsWith(",")) {
                s = s.substring(0, s.length() - 1);
            }
            return s;
        } else {
            return "";
        }
    }

    private String showOnDetail;
    private String showOnFront;


    /**
     * Fetches the user and checks the cached user_state. "2" or "3" publishes according to flag;
     * any other state shows the verification warning.
     */
    private void getUserInfo() {

        subscribe(StringHttp.getInstance().getUserInfo("", SellApplication.getACache().getAsString("user_id")), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_user_response != null) {
                    String authenticated_state = SellApplication.getACache().getAsString("user_state");
                    if (authenticated_state.equals("2") || authenticated_state.equals("3")) {
                        if (flag.equals("add")) {
                            addGoods(addOnOrOff + "");
                        } else {
                            updateGoods();
                        }
                    } else {
                        showDailog();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> freight_template_list;

    /**
     * Loads freight templates and then starts form filling. The default is the template marked
     * default, or failing that the one with fare_free "-1"; when several match, the last one wins.
     * Then a goods with an id is reloaded from the server, a goods without an id (a draft) goes to
     * setData and getShopInfo, and no goods gives an empty form with just the add slot.
     */
    private void getFreightTemp() {
        goodsAddFv.setProgressShown(true);
        subscribe(StringHttp.getInstance().getFreightTemps(), new HttpSubscriber<FreightTempBean>() {
            @Override
            public void onNext(FreightTempBean freightTempBean) {
                goodsAddFv.setContainerShown(true, 0);
                if (freightTempBean.getGet_freight_templates_response() != null && freightTempBean.getGet_freight_templates_response().getFreight_templates() != null && !freightTempBean.getGet_freight_templates_response().getFreight_templates().equals("null") && freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template() != null && !freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template().equals("null") && freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template().size() > 0) {
                    freight_template_list = freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template();
                    String systemFreightTempName = "";
                    String systemFreightTempId = "";
                    boolean isHasDefaultFreightTemp = false;
                    for (FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean ff : freight_template_list) {
                        if (ff.getFare_free().equals("-1")) {
                            systemFreightTempName = ff.getName();
                            systemFreightTempId = ff.getId();
                        }
                        if (ff.getIs_default().equals("true")) {
                            defaultTempId = ff.getId();
                            defaultFreittemp.setText(ff.getName());
                            isHasDefaultFreightTemp = true;
                        }

                    }
                    if (!isHasDefaultFreightTemp && !EmptyUtils.isEmpty(systemFreightTempName) && !EmptyUtils.isEmpty(systemFreightTempId)) {
                        defaultTempId = systemFreightTempId;
                        defaultFreittemp.setText(systemFreightTempName);
                    }
                } else {
                    defaultFreittemp.setText("请选择");
                }
                if (good != null) {
                    if (good.getId() != null) {
                        getGoodDetailbyid(good.getId());
                    } else {
                        setData();
                        getShopInfo();
                    }
                } else {
                    getShopInfo();
                    //让mainpictrues有一条数据，给一个添加图片bean，
                    mainPictrues.add(new GoodsAddPictruesBean());
                    goodsAddMainPictruesAdapter = new GoodsAddMainPictruesAdapter(GoodsAddActivity.this, mainPictrues);
                    goodsAddMainPictruesAdapter.setOnRecyclerViewClickListner(GoodsAddActivity.this);
                    rvMainPictrues.setAdapter(goodsAddMainPictruesAdapter);


                }
                // Takes the first picture as the default SKU image. On the reload path this reads
                // the list as it is now, before the goods arrives.
                if (mainPictrues != null && mainPictrues.size() > 0) {
                    mainPictrueUrl = mainPictrues.get(0).getUrl();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                goodsAddFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFreightTemp();
                    }
                });
            }
        });

    }


    /**
     * Loads the shop's main categories and shows the first two as "first > second". It shows the
     * select prompt when data is missing or the request fails.
     */
    public void getShopInfo() {
        goodsAddFv.setContainerShown(true, 0);

        subscribe(StringHttp.getInstance().turnToGetShop(), new HttpSubscriber<ShopInfoBeans>() {
            @Override
            public void onNext(ShopInfoBeans o) {
                if (o != null && o.getGet_shop_response() != null && o.getGet_shop_response().getShop() != null) {
                    List<ShopInfoBeans.GetShopResponseBean.ShopBean.MainItemCatsBean.MainItemCatBean> main_item_cat = o.getGet_shop_response().getShop().getMain_item_cats().getMain_item_cat();
                    LogUtils.e("adadadadada", "this is add");

                    if (main_item_cat.get(0) != null && main_item_cat.get(1) != null) {
                        cat_first_id = main_item_cat.get(0).getCat_id();
                        cat_second_id = main_item_cat.get(1).getCat_id();
                        cat_item_first.setText(main_item_cat.get(0).getCat_name() + " > " + main_item_cat.get(1).getCat_name());
                    } else {
                        cat_item_first.setText("请选择");
                    }


                } else {
                    cat_item_first.setText("请选择");

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cat_item_first.setText("请选择");
            }
        });
    }

    /**
     * 添加商品
     *
     * @param isOnShelf 上架类型
     */
    private void addGoods(String isOnShelf) {
        // Publishing needs the audit setting. If it is missing, the site config is fetched first
        // and that request calls addGoods again. Once Constant.AUDIT_CONFIG has been set, or the
        // request left audit_status "0" without it, the second call goes straight to the request.
        if (TextUtils.isEmpty(Constant.AUDIT_CONFIG) && audit_status == null) {
            /*如果没有获取平台审核配置的话*/
            getSiteConfigRequest(isOnShelf);
        } else {
            // The cached platform setting takes precedence over the value from the site config
            // request.
            audit_status = TextUtils.isEmpty(Constant.AUDIT_CONFIG) ? audit_status : Constant.AUDIT_CONFIG;
            // The shelf type argument carries the on, off or timed state. Payment and visibility
            // go as JSON or empty strings, and the item code goes as text.
            subscribe(StringHttp.getInstance().addGoods(name, showOnFront, showOnDetail, describe, oldPrice, price, inventory, custompropnames, sku, isOnShelf, itemcatid, itemstoreid, isrecommend, time, deductionNum, inventorycount, deductionNumber, defaultTempId, moneyType,
                    unit, "NEW", "", "", restrictedapp, allowIds, storeId, out_url, is_support_reservation, reservation_msg, support_shopping_cart, instructions, virtual_sales, is_distribution, audit_status, itempropvalues, TextUtils.isEmpty(etNumber.getText().toString())?"":etNumber.getText().toString(), payTypeBean == null ? "" : gson.toJson(payTypeBean), customerOptionBean == null ? "" : gson.toJson(customerOptionBean),disabledBuy,tvSelectTime.getText().toString()), new HttpSubscriber<GoodsAddBean>(this) {
                private GoodsAddBean goodsAddBean;

                @Override
                public void onNext(GoodsAddBean goodsAddBean) {
                    if (goodsAddBean != null) {
                        this.goodsAddBean = goodsAddBean;

                        // A server error shows its sub message, or the failure text when it has
                        // none; otherwise isAddSuccess checks the new id.
                        if (goodsAddBean.error_response != null) {
                            ToastUtils.showToast(TextUtils.isEmpty(goodsAddBean.error_response.sub_msg) ? "添加失败" : goodsAddBean.error_response.sub_msg);

                        } else {

                            isAddSuccess(goodsAddBean, "添加成功", "添加失败");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showToastOnlyOnce(GoodsAddActivity.this, "添加失败,请检查网络");

                }
            });
            // Cleared after each request, so the next addGoods again needs Constant.AUDIT_CONFIG
            // or a fresh site config request.
            audit_status = null;
        }

    }

    /**
     * Sends the edited goods with default_onShelfType as the shelf state. An absent payment bean
     * goes as null here rather than as an empty string.
     */
    private void updateGoods() {

        subscribe(StringHttp.getInstance().updateNewGoods(id, name, showOnFront, showOnDetail, describe, oldPrice, price, inventory, custompropnames, sku, default_onShelfType, itemcatid, itemstoreid, isrecommend, deductionNum, inventorycount, deductionNumber, defaultTempId, moneyType, unit, "NEW", "", "", restrictedapp, allowIds, storeId, out_url, is_support_reservation, reservation_msg, support_shopping_cart, instructions, virtual_sales, is_distribution, itempropvalues, payTypeBean == null ? null : gson.toJson(payTypeBean), customerOptionBean == null ? "" : gson.toJson(customerOptionBean),disabledBuy,tvSelectTime.getText().toString()), new HttpSubscriber<UpdateGoodBean>(this) {
            @Override
            public void onNext(UpdateGoodBean updateGoodBean) {
                if (updateGoodBean != null) {
                    if (updateGoodBean.error_response != null) {
                        ToastUtils.showToast(TextUtils.isEmpty(updateGoodBean.error_response.sub_msg) ? "添加失败" : updateGoodBean.error_response.sub_msg);
                    } else {
                        isUpdateSuccess(updateGoodBean, "修改成功", "修改失败");
                        // The screen closes after any response without error_response, in both
                        // outcomes of isUpdateSuccess.
                        finish();
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Restores the shelf type from addOnOrOff, which replaces the off-shelf type that
                // the verification warning may have set.
                default_onShelfType = addOnOrOff + "";
                ToastUtils.showToastOnlyOnce(GoodsAddActivity.this, "修改失败");
            }
        });
    }

    /**
     * Success means a number result that parses above zero; that number is put into the event
     * text. The draft cache keys are cleared and three update events go out over EventBus. The
     * caller then gets the shelf result code when from is "manage"; otherwise GoodsManageActivity
     * opens.
     */
    private void isAddSuccess(GoodsAddBean goodsAddBean, String info1, String info2) {
        if (goodsAddBean.getNumber_result_response() != null && goodsAddBean.getNumber_result_response().getNumber_result() != null && Integer.parseInt(goodsAddBean.getNumber_result_response().getNumber_result()) > 0) {
            SellApplication.getACache().remove("good");
            SellApplication.getACache().remove("skuNames");
            SellApplication.getACache().remove("skuAttrs");
            SellApplication.getACache().remove("APPIDS");
            SellApplication.getACache().remove("APPTYPE");
            SellApplication.getACache().remove("paytype");
            SellApplication.getACache().remove("skuAttrs");
            SellApplication.getACache().remove("skuNames");
            EventBus.getDefault().post("商品发布，商品id：" + goodsAddBean.getNumber_result_response().getNumber_result(), "updategoodsinfo_on");
            EventBus.getDefault().post("商品发布，商品id：" + goodsAddBean.getNumber_result_response().getNumber_result(), "updategoodsinfo_off");
            EventBus.getDefault().post("商品发布，商品id：" + goodsAddBean.getNumber_result_response().getNumber_result(), "updategoodsinfo_end");
            ToastUtils.showToastOnlyOnce(this, info1);
            if ("manage".equals(from)) {
                setResult(RESULTCODE_ONSHELFTYPE);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("goodsneworleasepostpaid", "NEW");
                bundle.putInt("goodState", RESULTCODE_ONSHELFTYPE);
                JumperUtils.JumpTo(this, GoodsManageActivity.class, bundle);
            }
            EventBus.getDefault().post("success", "addgoods");
            finish();
        } else {
            ToastUtils.showToastOnlyOnce(this, info2);
        }
    }

    private void showRemindDialog(String content) {

        SystemDialog sd = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", "");
        sd.show();

    }

    /**
     * Success is a bool result of "true". A shelf type of "1" gives result code 300, and any other
     * type gives 400.
     */
    private void isUpdateSuccess(UpdateGoodBean updateGoodBean, String info1, String info2) {
        if (updateGoodBean.getBool_result_response().getBool_result().equals("true")) {
            EventBus.getDefault().post("商品编辑", "updategoodsinfo_on");
            EventBus.getDefault().post("商品编辑", "updategoodsinfo_off");
            EventBus.getDefault().post("商品编辑", "updategoodsinfo_end");
            ToastUtils.showToast(this, info1);
            if (default_onShelfType.equals("1")) {
                RESULTCODE_ONSHELFTYPE = 300;
            } else {
                RESULTCODE_ONSHELFTYPE = 400;

            }
            setResult(RESULTCODE_ONSHELFTYPE);

        } else {
            ToastUtils.showToastOnlyOnce(this, info2);
        }
    }

    private String editToText(EditText et) {

        return et.getText().toString().trim();
    }

    private static final int SAVE = 1;
    private static final int PREVIEW = 2;

    /**
     * Builds a goods snapshot from the form without validation. SAVE writes it, together with the
     * spec, platform and payment state, to the app cache for initUI to restore, then closes with
     * RESULTCODE_BACK. PREVIEW opens GoodsForPreviewActivity with the snapshot.
     */
    private void saveTheInfo(int flag) {
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean();
        itemBean.setItem_title(editToText(goods_name));


        if (cbDiscrabShow.isChecked()) {
            itemBean.setSub_title(editToText(goods_describe));
        } else {
            itemBean.setSub_title("");
        }

        // Wraps detail HTML in a div when it has no div tags, whatever isDiv holds.
        if (!TextUtils.isEmpty(html) && !html.contains("<div>") && !html.contains("</div>")) {
            html = "<div>" + html + "</div>";

        }

        showOnDetail = html;
        showOnFront = getPictrueUrls(mainPictrues);

        itemBean.setPictures(showOnFront);
        itemBean.setMobile_detail(showOnDetail);
        itemBean.setIs_recommend(isrecommend);

        // Deduction encoding for the draft: on without new values gives "-1" for both, off without
        // new values gives "0", and otherwise the DeductionActivity values go in.
        if (isDeductionOpen && (baifenbi == null && shuliang == null)) {
            itemBean.setIntegral_limit("-1");
            itemBean.setIntegral_quantity("-1");
        } else if (!isDeductionOpen && (baifenbi == null && shuliang == null)) {
            itemBean.setIntegral_limit("0");
            itemBean.setIntegral_quantity("0");
        } else {
            itemBean.setIntegral_limit(baifenbi);
            itemBean.setIntegral_quantity(shuliang);

        }
        // With combination rows, prices and stock come from the first row. The rows are run
        // through getSkuForAdd without checks and then read back from the sku JSON into item_sku
        // entries.
        if (moreskulists.size() > 0) {
            itemBean.setPrice(moreskulists.get(0).getPrice());
            itemBean.setMarket_price(moreskulists.get(0).getMarket_price());
            itemBean.setStock(moreskulists.get(0).getStock());

            getSkuForAdd(false, moreskulists);
            Type listType = new TypeToken<List<SkuBean>>() {
            }.getType();
            List<SkuBean> skuss = gson.fromJson(sku, listType);
            itemBean.setHas_sku(skuss.size() + "");
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean its = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean();
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> sku = new ArrayList<>();
            for (SkuBean sb : skuss
                    ) {
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean it = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean();
                it.setMarket_price(sb.getMarket_price() + "");
                it.setPrice(sb.getPrice() + "");
                it.setStock(sb.getStock() + "");
                it.setImages(sb.getImages() + "");
                // A row is marked open when it has an image.
                if (EmptyUtils.isEmpty(sb.getImages())) {
                    it.setOpen(false);
                } else {
                    it.setOpen(true);
                }
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean ssb = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
                List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList<>();

                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean snb = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
                snb.setValue(sb.getSpec_values().get(0));
                list.add(snb);
                ssb.setSpec_name(list);
                it.setSpec_names(ssb);
                sku.add(it);
            }
            its.setItem_sku(sku);
            itemBean.setItem_skus(its);
        } else {

            price = edit_price.getText().toString();
            oldPrice = edit_oldPrice.getText().toString();
            inventory = edit_inventory.getText().toString();
            itemBean.setPrice(price);
            itemBean.setMarket_price(oldPrice);
            itemBean.setStock(inventory);
        }
        //商品类目
        itemcatid = goodsItemId;
        // The category path is copied from itemCatList when a category id is set.
        if (!TextUtils.isEmpty(itemcatid)) {
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean item_cats = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean();
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean.ItemCatBean> item_cat = new ArrayList<>();
            if (itemCatList != null) {
                for (ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean : itemCatList) {
                    item_cat.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean.ItemCatBean(itemCatBean.getName(), itemCatBean.getId()));
                }
                item_cats.setItem_cat(item_cat);
                itemBean.setItem_cats(item_cats);
            }
        }
        if (item_props != null) {


            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean items = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean();
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean> item_prop = new ArrayList<>();
            for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean : item_props.getItem_prop()
                    ) {

                // toBean keeps only the checked values of each property.
                item_prop.add(toBean(itemPropBean.getValues().getValue(), itemPropBean.getName()));
            }
            items.setItem_prop(item_prop);
            itemBean.setItem_props(items);
        }
        if (store_first_name != null && store_first_id != null) {
            ItemCateBean store_item = new ItemCateBean();
            List<ItemCateBean.ItemShopCatBean> item_shop_cat = new ArrayList<>();

            // store_first_id must parse as an int here.
            item_shop_cat.add(new ItemCateBean.ItemShopCatBean(Integer.parseInt(store_first_id), store_first_name));
            store_item.setItem_shop_cat(item_shop_cat);
            itemBean.setItem_shop_cats(gson.toJson(store_item));
        }
        //交易方式

        if (!tvPayType.getText().toString().equals("一口价付款")) {

            // Staged payment is stored with the deposit as typed, or 0 when the box is empty, and
            // initUI writes it back into the input unchanged.
            payTypeBean = new PayTypeBean();
            payTypeBean.is_refund = false;
            payTypeBean.type = paytype;
            ArrayList<PayTypeBean.PaymentDetailBean> payList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                PayTypeBean.PaymentDetailBean paymentDetailBean = new PayTypeBean.PaymentDetailBean();


                if (i == 0) {
                    paymentDetailBean.money = Double.parseDouble(TextUtils.isEmpty(etDingjingNumber.getText().toString()) ? "0" : etDingjingNumber.getText().toString());
                    paymentDetailBean.pay_time = "";

                } else {
                    paymentDetailBean.money = Double.parseDouble("0");
                    paymentDetailBean.pay_time = tvTime.getText().toString();
                }
                paymentDetailBean.sort = i;
                payList.add(paymentDetailBean);

            }
            payTypeBean.payment_detail = payList;


        } else {

            payTypeBean = null;
        }


        if (flag == SAVE) {

            SellApplication.getACache().put("APPTYPE", restrictedapp);
            SellApplication.getACache().put("APPIDS", allowIds);
            SellApplication.getACache().put("good", itemBean);
            SellApplication.getACache().put("skuNames", skuNames);
            SellApplication.getACache().put("skuAttrs", skuAttrs);
            SellApplication.getACache().put("paytype", payTypeBean);
            setResult(RESULTCODE_BACK);
            finish();
        } else if (flag == PREVIEW) {
            LogUtils.e("PREVIEW", "PREVIEW");
            Bundle bundle = new Bundle();
            itemBean.setDiv(isDiv);

            bundle.putSerializable("good", itemBean);
            JumperUtils.JumpTo(this, GoodsForPreviewActivity.class, bundle);
        }

    }

    /**
     * Copies one category property into the goods bean type, keeping only the checked values with
     * their text and id.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean toBean(List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> list, String s) {
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean itemPropBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean();
        itemPropBean.setName(s);
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean.ValuesBean values = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean.ValuesBean();
        List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> list1 = new ArrayList<>();
        for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean : list) {
            if (valueBean.isChecked()) {
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean bean1 = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean(valueBean.getValue(), valueBean.getId());
                list1.add(bean1);
            }
        }
        values.setValue(list1);
        itemPropBean.setValues(values);
        return itemPropBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Category picker result (code 200): type "0" sets the main category pair and "1" the
            // shop category.
            case REQUESTCODE:
                if (resultCode == 200) {
                    Bundle bundleExtra = data.getBundleExtra("result");

                    String first = bundleExtra.getString("first");
                    String firstId = bundleExtra.getString("firstId");
                    String seconde = bundleExtra.getString("seconde");
                    String secondeId = bundleExtra.getString("secondeId");
                    if (type.equals("0")) {
                        cat_item_first.setText(first + " > " + seconde);
                        cat_first_id = firstId;
                        cat_second_id = secondeId;
                        cat_first_name = first;
                        cat_second_name = seconde;

                    } else if (type.equals("1")) {

                        cat_store_second.setText(first);

                        cat_store_second.requestFocus();

                        store_first_id = firstId;

                        store_first_name = first;
                    }

                }
                break;
            // Platform choice result 9999: "0" means no restriction and clears allowIds; otherwise
            // the chosen app ids are kept.
            case 111:
                if (resultCode == 9999) {
                    if (data != null) {
                        restrictedapp = data.getStringExtra("restrictedapp");
                        if (restrictedapp.equals("0")) {
                            allowIds = "";
                            tvSelectName.setText("不限应用");
                        } else {
                            allowIds = data.getStringExtra("allow_app_ids");
                            tvSelectName.setText("已选择");
                        }
                    }

                }
                break;
            // SetMoreAttr result: any reply with data replaces moreskulists, and isAddSku goes
            // false so the next open sends these rows back.
            case 300:
                if (data != null) {
                    isAddSku = false;
                    moreskulists = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean>) data.getSerializableExtra("moreskuattrs");

                }
                break;
            case ADDSKU_RESULTCODE:
                //添加或修改规格
                if (resultCode == 200) {
                    // Result 200 appends a new spec group.
                    if (data != null) {
                        isAddSku = true;

                        attrname = data.getStringArrayListExtra("attrname");
                        String skuname = data.getStringExtra("skuname");
                        skuNames.add(skuname);
                        skuAttrs.add(attrname);
                    }
                } else {
                    // Other results with data replace the group at skuPosition, which onClickItem
                    // sent as text.
                    if (data != null) {
                        isAddSku = true;

                        attrname = data.getStringArrayListExtra("attrname");
                        String skuname = data.getStringExtra("skuname");
                        String skuPosition = data.getStringExtra("skuPosition");
                        attrname = data.getStringArrayListExtra("attrname");
                        skuNames.set(Integer.parseInt(skuPosition), skuname);
                        skuAttrs.set(Integer.parseInt(skuPosition), attrname);

                    }

                }
                // The list is rebuilt on every return, also when no data came back. The price
                // button shows only while at least one group exists.
                goodsAddSkuRecycle.setVisibility(View.VISIBLE);
                goodsAddMoreSkuAdapter = new GoodsAddMoreSkuAdapter(GoodsAddActivity.this, skuNames, skuAttrs);
                goodsAddMoreSkuAdapter.setOnRecyclerViewListner(this);
                goodsAddSkuRecycle.setAdapter(goodsAddMoreSkuAdapter);
                if (skuAttrs.size() >= 1) {
                    tvAddPrice.setVisibility(View.VISIBLE);
                } else {
                    tvAddPrice.setVisibility(View.GONE);
                }
                break;
            // Deduction result. Example: num "5", unit 枚 and radio 25 give the label 5枚抵扣25%,
            // baifenbi "0.25" and shuliang "50000". With unit 分, num is multiplied by 100 instead.
            case DEDYCTION_REQUESTCODE:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("data");

                    String num = bundle.getString("num");
                    int radio = bundle.getInt("radio");
                    unit = bundle.getString("unit");
                    baifenbi = String.valueOf((double) radio / 100);
                    deduction.setText(num + ""+unit+"抵扣" + radio + "%");
                    int monNum = Integer.parseInt(num);
                    if(unit.equals("枚")){
                        monNum=monNum*10000;
                    }else if(unit.equals("分")){
                        monNum=monNum*100;
                    }
                    shuliang = monNum+"" ;

                }
                break;
            case FREIGHTTEMP_RESULTCODE:

                // A chosen template updates the label and the id, and its name decides gift
                // support as in setData.
                if (data != null) {
                    FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean ff = (FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean) data.getSerializableExtra("FreightTemp");
                    if (ff != null) {
                        defaultFreittemp.setText(ff.getName());
                        defaultTempId = ff.getId();
                        if (ff.getName().equals("卖家承担运费") || ff.getName().equals("系统默认模板")) {
                            tvIsSendgood.setText("商品支持「送礼」功能");
                            tvIsSendgood.setTextColor(getResources().getColor(R.color.cff6d33));
                        } else {
                            notSend();
                        }
                    }
                }
                break;
            case GOODSDETAILEDIT_RESULTCODE:
                if (data != null) {
                    // An empty detail shows the not-added label. Any returned HTML sets isDiv, so
                    // getInfo wraps it.
                    html = data.getStringExtra("goodsdetailshtml");
                    LogUtils.e("htmlresult", html);
                    if (TextUtils.isEmpty(html)) {
                        goodsDetails.setText("未添加");
                    } else {
                        isDiv = true;
                        goodsDetails.setText("已添加");
                    }
                }

                break;
            case ITEMCAT_REQUESTCODE:
                // Category result: entry 0 is the leaf, so the path is built from the end, e.g.
                // [Shirts, Clothing] gives Clothing>Shirts. The unlimited choice hides the
                // property list; any other leaf loads its properties with nothing preselected.
                if (resultCode == ITEMCAT_RESULTCODE) {
                    if (data != null) {
                        itemCatList = (ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean>) data.getSerializableExtra("itemcat_info");
                        ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean = itemCatList.get(0);
                        goodsItemId = itemCatBean.getId();

                        StringBuffer sb = new StringBuffer();
                        for (int i = itemCatList.size() - 1; i >= 0; i--) {
                            sb.append(itemCatList.get(i).getName()).append(">");
                        }
                        String s = sb.toString();
                        goodsItem.setText(s.substring(0, s.length() - 1));
                        if (itemCatBean.getName().equals("不限类目")) {
                            itemcatRecyclerview.setVisibility(View.GONE);
                        } else {
                            itemcatRecyclerview.setVisibility(View.VISIBLE);

                            getItemDetail(itemCatBean.getId(), null);
                        }

                    }
                }
                break;
            case 5002:
                // Gallery and camera results go to the Crop library with a fresh output URI; a
                // cancelled camera shot deletes its temporary file.
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageUtils.cropImageUri).start(this);
                }
                break;
            case 5001:
                if (resultCode == RESULT_CANCELED) {// 用户取消了图像捕获
                    ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
                } else {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).start(this);

                }
                break;
            // The crop result. addImageOrSku picks the target: "sku" sets the image of
            // goodsSkus at tempSkuPosition, "imageMain" appends a main picture, and "mainChange"
            // replaces one.
            case Crop.REQUEST_CROP:
                // Uploads only after a successful crop with data and a known target.
                if (resultCode == RESULT_OK && data != null && !EmptyUtils.isEmpty(addImageOrSku)) {
                    if (addImageOrSku.equals("sku")) {
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                goodsSkus.get(tempSkuPosition).setImages(s);
                                goodsAddSkuAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(GoodsAddActivity.this, "上传失败，请重试");
                            }
                        });
                    } else if (addImageOrSku.equals("imageMain")) {
                        //上传一般的图片
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                // When only the add slot existed, this upload is the first
                                // picture, so it also becomes the default SKU image.
                                if (mainPictrues.size() == 1) {
                                    mainPictrueUrl = s;
                                }
                                mainPictrues.remove(mainPictrues.size() - 1);
                                mainPictrues.add(new GoodsAddPictruesBean(s));
                                mainPictrues.add(new GoodsAddPictruesBean());
                                goodsAddMainPictruesAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(GoodsAddActivity.this, "上传失败，请重试");
                            }
                        });


                    } else if (addImageOrSku.equals("mainChange")) {
                        //上传一般的图片
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                // Replacing position 0 also updates the default SKU image.
                                mainPictrues.get(changeMainPicturePosition).setUrl(s);
                                goodsAddMainPictruesAdapter.notifyDataSetChanged();
                                if (changeMainPicturePosition == 0) {
                                    mainPictrueUrl = s;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(GoodsAddActivity.this, "上传失败，请重试");
                            }
                        });

                    }
                }
                break;
            // Visibility result: isSet turns on so getInfo sends the label ids. "0" or empty shows
            // the public label.
            case LABELID_RESULTCODE:
                if (data != null) {
                    isSet = true;
                    labelid = data.getStringExtra("labelid");

                    if (!TextUtils.isEmpty(labelid)) {
                        if (labelid.equals("0")) {
                            tvPersonnelList.setText("公开");

                        } else {
                            tvPersonnelList.setText("部分可见");


                        }
                    } else {
                        tvPersonnelList.setText("公开");

                    }
                }
                break;
            // Goods chosen in ZulinGoodsChooseActivity (result 2006): the spec lists are cleared
            // because setData appends to them, and the goods is then reloaded by id.
            case 666:
                if (resultCode == 2006) {
                    if (data != null) {
                        skuNames.clear();
                        skuAttrs.clear();
                        moreskulists.clear();
                        good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) data.getSerializableExtra("goodsbean");

                        if (good.getId() != null) {
                            getGoodDetailbyid(good.getId());
                        }
                    }
                }
                break;
            // Store picker result: a comma list of ids sets the count label, e.g. "4,9" gives 2
            // stores. No data clears storeId.
            case 2000:
                if (data != null) {
                    storeId = data.getStringExtra("storeId");

                    if (!TextUtils.isEmpty(storeId)) {

                        String[] split = storeId.split(",");

                        goodsBindStore.setText("共" + split.length + "家店铺");


                    }
                } else {
                    storeId = "";
                    goodsBindStore.setText("未关联");
                }
                break;


        }

    }


    /**
     * Rows created by addSku; the sku crop branch sets images on them.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> goodsSkus;


    /**
     * 按返回键的时候进行保存操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back saves a draft in add mode and closes in edit mode, like the action bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flag.equals("add")) {
                saveTheInfo(SAVE);
            } else {
                finish();
            }

        }
        return false;
    }

    /**
     * Removes spec group position from both parallel lists. isAddSku forces new combinations next
     * time, and removing the last group returns to single-price mode.
     */
    @Override
    public void onDelete(int position) {
        if (position >= 0) {
            isAddSku = true;

            goodsAddMoreSkuAdapter.notifyItemRemoved(position);
            String s = skuNames.remove(position);
            skuAttrs.remove(position);
            goodsAddMoreSkuAdapter.notifyDataSetChanged();
            NetAddTempActivity.setListViewHeightBasedOnChildren(goodsAddSkuRecycle);
            if (skuNames.size() == 0) {
                goodsAddSkuRecycle.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                cbCheck.setChecked(false);
            }
        }

    }

    /**
     * Opens the spec screen to edit one group. The position goes out as text and comes back as
     * skuPosition.
     */
    @Override
    public void onClickItem(int position) {
        isAddSku = false;
        Bundle bundle = new Bundle();
        bundle.putString("skunames", skuNames.get(position));
        ArrayList<String> skuAttrsList = skuAttrs.get(position);
        bundle.putStringArrayList("skuAttrs", skuAttrsList);
        bundle.putString("type", "update");
        bundle.putString("skuPosition", position + "");
        JumperUtils.JumpToForResult(this, AddSkuActiviy.class, ADDSKU_RESULTCODE, bundle);
    }

    /**
     * Removes a main picture; the add slot at the end stays in place.
     */
    @Override
    public void cancelMain(int position) {
        goodsAddMainPictruesAdapter.notifyItemRemoved(position);

        mainPictrues.remove(position);
        goodsAddMainPictruesAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the picker for the remaining slots: 6 minus the list size, which counts the add slot.
     * An empty grid allows 5 picks and one picture allows 4.
     */
    @Override
    public void addMain() {
        addImageOrSku = "imageMain";
        if (mainPictrues != null) {
            size = mainPictrues.size();
        }
        UploadFileBus.upLoadDialog(this, 6 - size, mOnHanlderResultCallback);

    }

    /**
     * Uploads resultList one file at a time, with field i as the index. In change mode, the
     * picture at changeMainPicturePosition is replaced. Otherwise each URL goes before the add
     * slot, progress moves to (i+1)*100/count (33, 66 and 100 for three files), and the next
     * upload starts. An error skips to the next file in add mode and ends change mode.
     */
    private void uploadImage() {
        UploadFileBus.uploadAvatar(resultList.get(i).getPhotoPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                if (changePicture) {
                    mainPictrues.get(changeMainPicturePosition).setUrl(s);
                    goodsAddMainPictruesAdapter.notifyDataSetChanged();
                    if (changeMainPicturePosition == 0) {
                        mainPictrueUrl = s;
                    }

                    changePicture = false;
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(500);
                                roundProgressDialog.dismiss();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else {
                    roundProgressDialog.setProgress((i + 1) * 100 / resultList.size());
                    roundProgressDialog.setText("正在上传图片 " + (i + 1) + "/" + resultList.size());

                    i++;
                    if (mainPictrues.size() == 1) {
                        mainPictrueUrl = s;
                    }
                    mainPictrues.remove(mainPictrues.size() - 1);
                    mainPictrues.add(new GoodsAddPictruesBean(s));
                    mainPictrues.add(new GoodsAddPictruesBean());
                    goodsAddMainPictruesAdapter.notifyDataSetChanged();
                    if (i < resultList.size()) {
                        uploadImage();
                    } else {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(1000);
                                    roundProgressDialog.dismiss();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(GoodsAddActivity.this, "上传失败，请重试");
                if (!changePicture && ++i < resultList.size()) {
                    uploadImage();
                } else {
                    changePicture = false;
                    roundProgressDialog.dismiss();
                }
            }
        },
                new UploadProgressListner() {
                    @Override
                    public void onProgressChanged(int progress) {
                        LogUtils.e("progress" + i, "" + progress);
                    }
                }

        );
    }

    /**
     * Copies the picked photos, resets i and sets up a new progress dialog, then starts
     * uploadImage.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            LogUtils.e("resultList", resultList.size() + "");
            GoodsAddActivity.this.resultList = resultList;
            if (GoodsAddActivity.this.resultList != null) {

                GoodsAddActivity.this.resultList = new ArrayList<>();
                GoodsAddActivity.this.resultList.addAll(resultList);
                i = 0;
                roundProgressDialog = new RoundProgressDialog(GoodsAddActivity.this);
                roundProgressDialog.setText("正在上传图片 0/" + resultList.size());
                roundProgressDialog.setMax(100);
                roundProgressDialog.setProgress(0);
                roundProgressDialog.setRoundWidth(15);
                roundProgressDialog.setTextColor(Color.WHITE);
                roundProgressDialog.setCricleColor(Color.DKGRAY);
                roundProgressDialog.setCricleProgressColor(Color.WHITE);
                roundProgressDialog.show();
                uploadImage();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showToastOnly(errorMsg);
        }
    };
    private List<PhotoInfo> resultList;
    private RoundProgressDialog roundProgressDialog;
    private boolean changePicture = false;
    /**
     * Index of the photo being uploaded, shared by uploadImage and its callbacks.
     */
    private int i;

    @Override
    public void onMainPictrueClick(int position) {
        // Replaces one picture: a single pick with change mode on.
        addImageOrSku = "mainChange";
        changeMainPicturePosition = position;
        changePicture = true;
        UploadFileBus.upLoadDialog(this, 1, mOnHanlderResultCallback);

    }

    //是否开启或关闭自提
    boolean isIvSendBySelf = false;
    private String userState;
    /**
     * Express switch state, on by default; getInfo requires it or pickup.
     */
    boolean isCbSendByOther = true;

    /**
     * Loads the category's property definitions into item_props and a new adapter, then checks
     * each value whose id appears in list. With no properties, the list is hidden.
     */
    private void getItemDetail(String id, List<String> list) {
        subscribe(StringHttp.getInstance().getItemcatDetail(id, SellApplication.getInstance().getShopId()), new HttpSubscriber<ItemCatDetaileBean>(this) {
            @Override
            public void onNext(ItemCatDetaileBean bean) {
                if (bean != null && bean.getGet_itemcat_detail_response() != null && bean.getGet_itemcat_detail_response().getItem_props() != null && bean.getGet_itemcat_detail_response().getItem_props().getItem_prop() != null) {
                    item_props = bean.getGet_itemcat_detail_response().getItem_props();
                    GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean items = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean();
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean> item_prop = new ArrayList<>();
                    items.setItem_prop(item_prop);
                    itemCatDetailAdapter = new ItemCatDetailAdapter(GoodsAddActivity.this, item_props);
                    itemCatDetailAdapter.setOnRecyclerViewListener(GoodsAddActivity.this);
                    itemcatRecyclerview.setAdapter(itemCatDetailAdapter);
                    if (list != null) {
                        for (String s : list) {
                            for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean : item_props.getItem_prop()) {
                                for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean : itemPropBean.getValues().getValue()) {
                                    if (s.equals(valueBean.getId())) {
                                        valueBean.setChecked(true);
                                    }
                                }
                            }
                        }
                        itemCatDetailAdapter.notifyDataSetChanged();
                    }


                } else {
                    itemcatRecyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    private int changeMainPicturePosition;
    private ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> itemCatList;
    private String audit_status;

    /**
     * Reads the site config. The first setting's value is JSON whose commodity audit flag becomes
     * "1" or "0", both in the cached constant and in audit_status. Empty responses and errors set
     * audit_status to "0", and every path then calls addGoods again.
     */
    private void getSiteConfigRequest(final String isOnShelf) {
        subscribe(StringHttp.getInstance().getSiteConfig(), new HttpSubscriber<WebSettingBean>() {
            @Override
            public void onNext(WebSettingBean bean) {
                if (bean != null && bean.getGet_websetting_response() != null
                        && bean.getGet_websetting_response().getSettings() != null
                        && bean.getGet_websetting_response().getSettings().getSetting() != null
                        && bean.getGet_websetting_response().getSettings().getSetting().size() > 0) {
                    WebSettingBean.GetWebsettingResponseBean.SettingsBean.SettingBean settingBean = bean.getGet_websetting_response().getSettings().getSetting().get(0);
                    Gson gson = new Gson();
                    WebSettingBean.SettingValueBean settingValueBean = gson.fromJson(settingBean.getValue(), WebSettingBean.SettingValueBean.class);
                    Constant.AUDIT_CONFIG = settingValueBean.isEnabledCommodityAudit() ? "1" : "0";
                    audit_status = settingValueBean.isEnabledCommodityAudit() ? "1" : "0";
                } else {
                    audit_status = "0";
                }
                addGoods(isOnShelf);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                audit_status = "0";
                addGoods(isOnShelf);
            }
        });
    }

    private String disabledBuy = "false";
    boolean isTrue = false;

    /**
     * The goods-choice row opens ZulinGoodsChooseActivity under request 666; the about row shows
     * help dialog type "1".
     */
    @OnClick({R.id.rl_choose_goods, R.id.rl_about_deduction})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_goods:
                Bundle bundle1 = new Bundle();
                bundle1.putString("zulinchoosegood", "importgoodsinfo");
                JumperUtils.JumpToForResult(this, ZulinGoodsChooseActivity.class, 666, bundle1);
                break;
            case R.id.rl_about_deduction:
                new ShowDialog(this).popUpDialog(this, "1");
                break;
        }
    }

    /**
     * Handles the gift help link and the shelf buttons. The timed mode changes which shelf buttons
     * can be used.
     */
    @OnClick({R.id.tv_about_sendgood, R.id.tv_cancel, R.id.tv_ok, R.id.rl_select_time, R.id.tv_offline_update, R.id.tv_timming_online, R.id.tv_online_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_about_sendgood:
                Bundle bundle = new Bundle();
                bundle.putString("type", "gift");
                JumperUtils.JumpTo(this, AboutArticleActivity.class, bundle);
                break;
            // Cancels the timed mode: restores the plain shelf buttons and hides the time row.
            case R.id.tv_cancel:
                tvTimingonline.setBackgroundResource(R.color.cf4f4f4);
                ivJinzhi1.setVisibility(View.GONE);
                ivJinzhi2.setVisibility(View.GONE);
                tvOnlineUpdate.setEnabled(true);
                tvOnlineUpdate.setBackgroundResource(R.color.beijing);
                tvOfflineUpdate.setEnabled(true);
                tvOfflineUpdate.setBackgroundResource(R.color.cdcdcd);
                llTime.setVisibility(View.GONE);
                isSelectTime = isSelectTime ? false : true;
                isClickTimming = false;
                break;
            case R.id.tv_ok:

                // Timed shelf type 3 goes to both the add path and the update path.
                addOnOrOff = 3;
                default_onShelfType = addOnOrOff + "";
                getInfo();

                break;
            case R.id.rl_select_time:
                // The chosen time must be later than the time the dialog opened; a valid time
                // shows the confirm button.
                isSelectTime = true;
                Date date = new Date();
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

                begin_time = DateUtil.getStringToDate2(df.format(date));
                SelectTimingDialog selectTimingDialog = new SelectTimingDialog(this, df.format(date));

                selectTimingDialog.show();
                selectTimingDialog.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        long end_time = DateUtil.getStringToDate2(o.toString());

                        if (begin_time >= end_time) {
                            ToastUtils.showToastOnly("不能晚于当前时间");
                        } else {
                            tvSelectTime.setText(o.toString());
                            if (isSelectTime) {
                                tvOk.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_online_update:

                // On shelf: type 1, result code 300.
                RESULTCODE_ONSHELFTYPE = 300;
                addOnOrOff = ADDTOON;
                default_onShelfType = addOnOrOff + "";
                getInfo();
                break;
            case R.id.tv_offline_update:
                // Off shelf: type 2, result code 400.
                RESULTCODE_ONSHELFTYPE = 400;
                addOnOrOff = ADDTOOFF;
                default_onShelfType = addOnOrOff + "";
                getInfo();
                break;
            case R.id.tv_timming_online:
                // Toggles the timed mode. While it is on, the plain shelf buttons are disabled and
                // the time row shows.
                if (!isClickTimming) {
                    tvTimingonline.setBackgroundResource(R.color.cFE763D);
                    ivJinzhi1.setVisibility(View.VISIBLE);
                    ivJinzhi2.setVisibility(View.VISIBLE);
                    tvOnlineUpdate.setEnabled(false);
                    tvOnlineUpdate.setBackgroundResource(R.color.cfcfcf);
                    tvOfflineUpdate.setEnabled(false);
                    tvOfflineUpdate.setBackgroundResource(R.color.cfcfcf);
                    llTime.setVisibility(View.VISIBLE);
                } else {

                    tvTimingonline.setBackgroundResource(R.color.cf4f4f4);
                    ivJinzhi1.setVisibility(View.GONE);
                    ivJinzhi2.setVisibility(View.GONE);
                    tvOnlineUpdate.setEnabled(true);
                    tvOnlineUpdate.setBackgroundResource(R.color.beijing);
                    tvOfflineUpdate.setEnabled(true);
                    tvOfflineUpdate.setBackgroundResource(R.color.cdcdcd);
                    llTime.setVisibility(View.GONE);

                }
                isClickTimming = isClickTimming ? false : true;

                break;
        }
    }

    /**
     * Whether timed mode is on; getInfo checks the time only then.
     */
    private boolean isClickTimming = false;

    private int labids[];//分组id
    private String default_onShelfType;//上架类型
    private String labelid;
    private CustomerOptionBean customerOptionBean;
    private String unit = "枚";
    private boolean isSet = false;//是否设置了分组

    private String is_distribution = "";
    private PayTypeBean payTypeBean;
    /**
     * Leaf category id; "0" means none.
     */
    private String goodsItemId = "0";
    private PayTypeDialog payTypeDialog;
    /**
     * Whether combinations must be rebuilt from skuAttrs when SetMoreAttr opens.
     */
    private boolean isAddSku = false;

    /**
     * Fetches the currency list and opens the choice dialog. A response without types opens
     * nothing.
     */
    public void getMoneyType() {
        subscribe(StringHttp.getInstance().getMoneyType("1", "10"), new HttpSubscriber<MoneyTypeBean>() {
            @Override
            public void onNext(MoneyTypeBean moneyBean) {
                if (moneyBean != null && moneyBean.getFind_integral_type_response() != null && moneyBean.getFind_integral_type_response().getIntegral_types() != null) {
                    List<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean> integral_type = moneyBean.getFind_integral_type_response().getIntegral_types().getIntegral_type();
                    initDialog(integral_type);
                }
            }

        });
    }

    @OnClick({R.id.rl_goods_bind_store, R.id.tv_select_name, R.id.rl_select_platform, R.id.rl_about_select_platform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Store picker under request 2000, passing the current storeId.
            case R.id.rl_goods_bind_store:
                Bundle storeBundle = new Bundle();
                storeBundle.putString("storeId", storeId);
                JumperUtils.JumpToForResult(GoodsAddActivity.this, SelectStoreActivity.class, 2000, storeBundle);
                break;
            case R.id.tv_select_name:
            // Platform choice under request 111, passing the current allowIds.
            case R.id.rl_select_platform:
                Bundle bundle = new Bundle();
                bundle.putString("ids", allowIds);
                JumperUtils.JumpToForResult(GoodsAddActivity.this, ChoosePlatformActivity.class, 111, bundle);
                break;
            case R.id.rl_about_select_platform:
                new ShowDialog(GoodsAddActivity.this).popUpDialog(GoodsAddActivity.this, "2");
                break;
        }
    }

    @OnClick({R.id.rl_pay_type, R.id.rl_who_can_see, R.id.tv_pay, R.id.rl_pay_time})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            // Staged payment for an existing goods checks its promotions first. For a new goods it
            // turns on directly with a fixed deposit.
            case R.id.rl_pay_type: {
                mList = new ArrayList<>();
                mList.add("一口价付款");
                mList.add("分阶段付款");
                String s1 = tvPayType.getText().toString();
                payTypeDialog = new PayTypeDialog(this, 0, s1, mList, new PayTypeDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String s) {
                        if (s.equals("分阶段付款")) {
                            if (good != null && good.getId() != null) {
                                getGoodsActivity(good.getId(), s);
                            } else {
                                tvPayType.setText(s);
                                llPayType.setVisibility(View.VISIBLE);
                                paytype = 0;
                            }
                        } else {
                            llPayType.setVisibility(View.GONE);
                            paytype = 1;
                            tvPayType.setText(s);
                        }
                    }
                });
                payTypeDialog.show();
                break;
            }
            case R.id.rl_who_can_see: {
                Bundle bundle = new Bundle();
                if (good != null && good.getId() != null) {
                    bundle.putString("goodsid", good.getId());
                }
                if (tvPersonnelList.getText().toString().equals("公开")) {
                    bundle.putString("isall", "1");
                } else {
                    bundle.putString("isall", "0");
                }
                JumperUtils.JumpToForResult(this, SetPersonnerListActivity.class, LABELID_RESULTCODE, bundle);
                break;
            }
            // Deposit mode: the fixed choice sets paytype 0, and any other choice sets 1 and shows
            // the percent symbol.
            case R.id.tv_pay: {
                mList = new ArrayList<>();
                mList.add("固定金额");
                mList.add("价格百分比");
                payTypeDialog = new PayTypeDialog(this, 0, mList, new PayTypeDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String s) {
                        tvPay.setText(s);
                        if (s.equals("固定金额")) {
                            paytype = 0;
                            etDingjingNumber.setHint("请输入定金数额");
                            tvSymbol.setVisibility(View.GONE);
                        } else {
                            tvSymbol.setVisibility(View.VISIBLE);
                            etDingjingNumber.setHint("请输入售价的百分比，0~100");
                            paytype = 1;
                        }
                    }
                });
                payTypeDialog.show();
                break;
            }
            case R.id.rl_pay_time:
                showTime(tvTime);
                break;
        }
    }

    /**
     * 商品有进行中或未开始的活动时不允许设置分阶段付款
     */
    private void getGoodsActivity(String id, final String text) {
        // Allows staged payment only when no activity of the goods has an end time for which
        // agoOrFutrue reports 1; otherwise a dialog explains. No activities also allows it, and a
        // response without the activity list changes nothing.
        subscribe(StringHttp.getInstance().getGoodsPromotion(id), new HttpSubscriber<GoodsPromotionBean>() {
            @Override
            public void onNext(GoodsPromotionBean goodsPromotionBean) {
                if (goodsPromotionBean != null && goodsPromotionBean.getGet_item_promotions_response() != null
                        && goodsPromotionBean.getGet_item_promotions_response().getActivities() != null
                        && goodsPromotionBean.getGet_item_promotions_response().getActivities().getActivity() != null) {
                    List<GoodsPromotionBean.GetItemPromotionsResponseBean.ActivitiesBean.ActivityBean> activity = goodsPromotionBean.getGet_item_promotions_response().getActivities().getActivity();
                    if (activity != null && activity.size() > 0) {
                        for (int i = 0; i < activity.size(); i++) {
                            if (DateUtil.agoOrFutrue(activity.get(i).getEnd_time()) == 1) {
                                showRemindDialog("该商品正在进行或即将进行（团购/限时购）活动，请先下架相应活动后再进行【付款方式】设置");
                                return;
                            }
                            isTrue = true;
                        }
                        if (isTrue) {
                            tvPayType.setText(text);
                            llPayType.setVisibility(View.VISIBLE);
                            paytype = 0;
                        }
                        return;
                    }
                    tvPayType.setText(text);
                    llPayType.setVisibility(View.VISIBLE);
                    paytype = 0;
                }
            }
        });
    }

    /**
     * Time picker for the balance payment time; the chosen time must be later than now.
     */
    private void showTime(final TextView textView) {
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        begin_time = DateUtil.getStringToDate2(df.format(date));
        TimeSelectDialog dialog = new TimeSelectDialog(this, 1, df.format(date));
        dialog.show();
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }

            @Override
            public void setOnquxiao(Object o) {

            }

            @Override
            public void setOnqueding(Object o) {
                long end_time = DateUtil.getStringToDate2(o.toString());
                if (begin_time >= end_time) {
                    ToastUtils.showToastOnly("不能晚于当前时间");
                } else {
                    textView.setText(o.toString());
                    if (isSeleteTime) {
                        tvOk.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
