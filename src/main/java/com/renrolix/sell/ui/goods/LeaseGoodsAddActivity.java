/*
 * Drives the screen that creates or edits a lease item and sends it to the backend through
 * StringHttp. initUI reads the intent item "lease_good" and the mode "flag" (a missing flag means
 * "add"), restores a cached draft in add mode and wires the controls. getFreightTemp's reply then
 * either reloads the item by id and fills the form through setData, or starts an empty picture
 * grid. Sub-screens started for a result write back into shared fields such as skuNames/skuAttrs,
 * moreskulists, html and defaultTempId. Submitting runs getInfo, which validates and calls
 * addGoods or updateGoods; in add mode, back stores a draft through saveTheInfo(SAVE).
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.graphics.Color;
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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddSkuData;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.model.bean.GoodsAddBean;
import com.renrolix.sell.model.bean.GoodsAddPictruesBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.ItemCatDetaileBean;
import com.renrolix.sell.model.bean.ItemCateBean;
import com.renrolix.sell.model.bean.ItemPartsBean;
import com.renrolix.sell.model.bean.ItemsCatsBean;
import com.renrolix.sell.model.bean.LeaseGoodsLocationbean;
import com.renrolix.sell.model.bean.LeaseIsBuyBean;
import com.renrolix.sell.model.bean.MoneyTypeBean;
import com.renrolix.sell.model.bean.ShopInfoBeans;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.SkuBean;
import com.renrolix.sell.model.bean.SubletListBean;
import com.renrolix.sell.model.bean.UpdateGoodBean;
import com.renrolix.sell.model.bean.WebSettingBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsAddMainPictruesAdapter;
import com.renrolix.sell.ui.adapter.GoodsAddMoreSkuAdapter;
import com.renrolix.sell.ui.adapter.GoodsAddSkuAdapter;
import com.renrolix.sell.ui.adapter.ItemCatDetailAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.MoneyTypeDialog;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SelectMoreDialog;
import com.renrolix.sell.ui.dialog.SelectSingleDialog;
import com.renrolix.sell.ui.dialog.SelectTimingDialog;
import com.renrolix.sell.ui.dialog.ShowDialog;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.listner.InventoryTextListner;
import com.renrolix.sell.ui.listner.PriceTextListner;
import com.renrolix.sell.ui.listner.UploadProgressListner;
import com.renrolix.sell.ui.map.BaiduMapPoiActivity;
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
 * 租赁商品发布页面
 */

public class LeaseGoodsAddActivity extends SellBaseActivity implements View.OnTouchListener, GoodsAddMoreSkuAdapter.onRecyclerViewClickListner, GoodsAddMainPictruesAdapter.OnRecyclerViewListener, ItemCatDetailAdapter.OnRecyclerViewListener {
    /**
     * Request code for GoodsCategoryFirstActivity, which serves both category pickers.
     * onActivityResult acts only on resultCode 200 and reads the field type to decide whether the
     * main category or the store category was chosen.
     */
    public static final int REQUESTCODE = 100;//商品分类返回结果
    /**
     * Self-pickup switch image. Its click handler in initUI flips between the on and off drawables
     * and keeps storeId and isIvSendBySelf in step with it.
     */
    @BindView(R.id.iv_send_by_self)
    ImageView ivSendBySelf;
    @BindView(R.id.tv_set_store)
    TextView tvSetStore;
    @BindView(R.id.ll_yn_ziti)
    LinearLayout ll_yn_ziti;
    @BindView(R.id.relative_add_goods)
    RelativeLayout relativeAddGoods;
    /**
     * Mirrors the recommendation switch. The open_close case in goNext and setData keep it paired
     * with isrecommend, which holds "1" when true and "0" when false and is the value actually
     * submitted.
     */
    private boolean isSelect = true;//是否推荐
    /**
     * Deduction switch state, flipped by changeDeductionState. saveTheInfo combines it with
     * baifenbi and shuliang: open with nothing chosen stores "-1" limits, and closed with nothing
     * chosen stores "0".
     */
    private boolean isDeductionOpen = true;//是否开启抵扣
    /**
     * Private copy of the photos returned by the gallery. uploadImage walks it one entry at a time
     * using the index field i.
     */
    private List<PhotoInfo> resultList;
    /**
     * Picture entries in grid order, with one empty GoodsAddPictruesBean kept at the end.
     * getPictrueUrls skips that last entry, the drag callback refuses to move it, and every upload
     * removes it, appends the new URL and then re-adds it.
     */
    private List<GoodsAddPictruesBean> mainPictrues;
    /**
     * Created afresh for each gallery result in mOnHanlderResultCallback and updated by
     * uploadImage as each file finishes.
     */
    private RoundProgressDialog roundProgressDialog;
    /**
     * These fields belong to the inflated single-price template, not to ButterKnife bindings. They
     * stay null until addChildView1 runs in initUI, so setData and getInfo depend on that call
     * having happened first.
     */
    private EditText edit_lease_price, edit_price, edit_lease_num, etNumber;
    private LinearLayout layout;
    private View childView1;
    /**
     * Index into resultList of the photo being uploaded. onHanlderSuccess resets it to 0, and
     * uploadImage advances it after each success or failure before starting the next file.
     */
    private int i;

    /**
     * Result code set before finishing after a draft save, so the caller can refresh its list.
     */
    private int RESULTCODE_BACK = 100;//返回界面刷新
    /**
     * Result code handed back after a successful edit: 300 when the item ends on shelf and 400
     * otherwise. The shelf buttons, the identity dialog and isUpdateSuccess all overwrite it.
     */
    private int RESULTCODE_ONSHELFTYPE = 300;

    private GoodsAddMoreSkuAdapter goodsAddMoreSkuAdapter;
    private GoodsAddSkuAdapter goodsAddSkuAdapter;
    private GoodsAddMainPictruesAdapter goodsAddMainPictruesAdapter;
    private ItemCatDetailAdapter itemCatDetailAdapter;

    /**
     * Ids of the main category levels, filled from the shop's main categories in getShopInfo or
     * from a type "0" category pick.
     */
    private String cat_first_id;
    /**
     * Store category id, set from setData's item_shop_cats or from a type "1" pick. getInfo copies
     * it into itemstoreid for submission, and saveTheInfo parses it as an int.
     */
    private String store_first_id;
    private String cat_second_id;

    private String cat_first_name;
    private String store_first_name;
    private String cat_second_name;

    /**
     * Trimmed item title, captured in getInfo just before submission.
     */
    private String name;
    /**
     * Holds "sku", "imageMain" or "mainChange". It chooses which branch of the crop result (case
     * Crop.REQUEST_CROP) uploads the cropped image and where the returned URL goes.
     */
    private String addImageOrSku;
    private int size;
    private String from;
    /**
     * URL of the first main picture. getSkuForAdd uses it as the image of any SKU that has none,
     * so each upload path updates it when the first slot changes.
     */
    private String mainPictrueUrl;
    /**
     * App restriction mode. "0" means no restriction, with allowIds cleared; any other value goes
     * with an id list. Both are cached under APPTYPE and APPIDS for drafts.
     */
    private String restrictedapp;
    /**
     * Chosen freight template id. "-1" marks courier delivery as off, both in setData when it
     * reads the item and in getInfo when the courier box is unchecked.
     */
    private String defaultTempId;
    private LeaseIsBuyBean leaseIsBuyBean;
    /**
     * "ALL" when self-pickup is on and "" when it is off. The store picker result (request 2000)
     * can store a comma-separated id list instead, and getInfo resets it to "ALL" or "" from
     * isIvSendBySelf.
     */
    private String storeId;
    /**
     * These pass-through values come from the edited item in setData, with null or empty turned
     * into "", and are sent back unchanged by addGoods and updateGoods.
     */
    private String out_url;
    private String is_support_reservation;
    private String reservation_msg;
    private String support_shopping_cart;
    private String instructions;
    private String is_distribution = "";

    /**
     * Modes of saveTheInfo: SAVE caches a draft and finishes, while PREVIEW opens the preview
     * screen and stays here.
     */
    private static final int SAVE = 1;
    private static final int PREVIEW = 2;
    /**
     * Request codes for the sub-screens whose replies onActivityResult dispatches on.
     */
    private static final int ADDSKU_RESULTCODE = 5000;
    private static final int DEDYCTION_REQUESTCODE = 1000;
    private static final int FREIGHTTEMP_RESULTCODE = 3000;
    private static final int GOODSDETAILEDIT_RESULTCODE = 4000;
    private static final int ITEMCAT_REQUESTCODE = 6000;
    private static final int ITEMCAT_RESULTCODE = 7000;
    private static final int GOODSLOCATION = 888;
    /**
     * Shelf state sent by addGoods: ADDTOON (1), ADDTOOFF (2) or 3 for a timed launch set by
     * tv_ok.
     */
    private int addOnOrOff = 1;//1上架，2下架，3定时上架
    @BindView(R.id.activity_goods_add)
    KeyboardAwareLinearLayout activityGoodsAdd;

    @BindView(R.id.zhuyingleimu)
    TextView cat_item_choice;
    @BindView(R.id.cat_item_first)
    TextView cat_item_first;
    @BindView(R.id.cat_item_second_go_next)
    ImageView cat_item;
    @BindView(R.id.store_category)
    TextView cat_store_choice;
    @BindView(R.id.cat_store_second)
    TextView cat_store_second;
    @BindView(R.id.cat_store_second_go_next)
    ImageView cat_store;
    @BindView(R.id.check_sku)
    CheckBox cbCheck;
    @BindView(R.id.check_buy)
    CheckBox checkBuy;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.tv_goods_location)
    TextView tvGoodsLocation;
    private String showOnDetail;
    private String showOnFront;
    private String price;
    private String marketprice;
    private String leaseNum;
    private String inventory;
    private String isrecommend;
    private String time;
    private String custompropnames;
    private String deductionNum;
    private String inventorycount;
    private String deductionNumber;
    private String itemcatid;
    private String sku;
    private ArrayList<String> attrname;
    /**
     * skuNames and skuAttrs are parallel: skuNames.get(k) names spec group k and skuAttrs.get(k)
     * lists that group's values. Every add, edit and delete must touch both lists at the same
     * index.
     */
    private ArrayList<String> skuNames = new ArrayList<>(); //当前选中的规格组的 规格种类名称集合 尺寸 颜色 等
    private ArrayList<String> speckSkuvalue = new ArrayList<>();
    private ArrayList<ArrayList<String>> skuAttrs = new ArrayList<>(); //当前选中的规格组的 各种类下对应的属性值 比如 s m l 等
    /**
     * True while the multi-spec checkbox is on. It is updated together with the visibility of the
     * spec list and the single-price template.
     */
    private boolean skuEdit = false;
    /**
     * Priced SKU combinations, filled from the edited item in setData or returned by
     * SetLeaseMoreAttrActivity (request 300). When non-empty, getInfo and saveTheInfo take prices
     * from here instead of from the single-price fields.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> moreskulists = new ArrayList<>();//最终添加好的商品组合规格
    /**
     * Unpriced combinations rebuilt by turnToSetMoreAttrActivity when isAddSku is true.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray;//最终添加好的商品组合
    /**
     * Deduction unit returned by DeductionActivity. It selects the multiplier that turns the
     * entered amount into shuliang.
     */
    private String unit = "枚";
    /**
     * Whether a related purchase item is linked. addGoods and updateGoods rebuild itemparts from
     * isBuyGoodsId only when this is true.
     */
    private boolean isCheckBuy = false;
    public final static int ADDTOON = 1;
    public final static int ADDTOOFF = 2;
    @BindView(R.id.rl_set_store)
    RelativeLayout rlSetStore;
    @BindView(R.id.liner_bottom)
    LinearLayout linerBottom;
    private ArrayList<String> newNames;
    /**
     * Shelf state passed to updateGoods. It is set from addOnOrOff before getInfo, and the
     * identity dialog sets it to "2".
     */
    private String default_onShelfType;
    /**
     * JSON array holding a single LeaseIsBuyBean built from isBuyGoodsId, sent as the related-item
     * parameter.
     */
    private String itemparts;
    /**
     * Sublet commission template id. "0" means commission is off, which getInfo and saveTheInfo
     * enforce when isZhuanZu is false.
     */
    private String zhuanzu_model_id;

    /**
     * Main category chain. setData stores it root first, while the ITEMCAT_REQUESTCODE result
     * keeps the picker's order, whose first entry is the chosen leaf.
     */
    private ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> itemCatList;
    private LeaseGoodsLocationbean leaseGoodsLocationbean;
    /**
     * Which picker GoodsCategoryFirstActivity was opened for: "0" for the main category and "1"
     * for the store category. It is read back in the REQUESTCODE result.
     */
    private String type;
    private SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean zhuanzu_bean;
    private String allowIds = "";
    /**
     * Number of pickup stores as a string. It stays "0" until getStoreManagement finds shops, and
     * the self-pickup switch parses it to refuse turning on when it is not positive.
     */
    private String storenum;
    /**
     * Item being edited, imported (request 666) or chosen as related (request 999). setData reads
     * all form values from it.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good;
    @BindView(R.id.goods_add_fv)
    LoadingFrameView goodsAddFv;
    @BindView(R.id.goods_add_linearlayout)
    LinearLayout goodsAddLinearlayout;
    @BindView(R.id.action_bar)
    ActionBar action_bar;
    @BindView(R.id.rv_main_pictrues)
    RecyclerView rvMainPictrues;
    @BindView(R.id.rl_about_select_platform)
    RelativeLayout rlAboutSelectPlatform;
    /**
     * sLocation holds "longitude,latitude" from the map picker and sTitle holds the place name.
     * Both go into leaseGoodsLocationbean and the draft cache.
     */
    private String sLocation;
    private String sTitle;
    private String describe;
    private CharSequence item_first;
    @BindView(R.id.goods_describe)
    EditText goods_describe;
    @BindView(R.id.goods_add_sku_recycle)
    NoScrollRecyclerView goodsAddSkuRecycle;
    /**
     * True when spec groups changed since the combinations were last priced.
     * turnToSetMoreAttrActivity then rebuilds the combination list from skuAttrs instead of
     * resending moreskulists, and result 300 clears it again.
     */
    private boolean isAddSku = false;
    /**
     * baifenbi is the deduction ratio (radio / 100) and shuliang is the scaled deduction amount,
     * both set in the DEDYCTION_REQUESTCODE result. While both are null, saveTheInfo falls back to
     * the -1/0 defaults.
     */
    private String baifenbi;
    private String shuliang;
    /**
     * True while the timed-launch panel is open. getInfo then refuses to submit while the time
     * label still shows the placeholder.
     */
    private boolean isClickTimming = false;
    @BindView(R.id.cb_send_by_other)
    CheckBox cbSendByOther;
    @BindView(R.id.default_freittemp)
    TextView defaultFreittemp;
    @BindView(R.id.relative_default_freittemp)
    RelativeLayout relativeDefaultFreittemp;
    @BindView(R.id.relative_store_category)
    RelativeLayout relativeStoreCategory;
    /**
     * Whether the detail HTML should be wrapped in a div. setData sets it from the fetched HTML
     * and the detail editor result sets it true.
     */
    private boolean isDiv;
    @BindView(R.id.goods_linear_maingoods)
    LinearLayout goodsLinearMaingoods;
    @BindView(R.id.relative_maingoods)
    RelativeLayout relativeMaingoods;
    @BindView(R.id.goods_linear_category)
    LinearLayout goodsLinearCategory;
    /**
     * Set when a picture tap asks to replace one slot. uploadImage then overwrites
     * changeMainPicturePosition instead of appending, and clears the flag afterwards.
     */
    private boolean changePicture = false;
    @BindView(R.id.rl_goods_item)
    RelativeLayout rlGoodsItem;
    @BindView(R.id.goods_item)
    TextView goodsItem;
    /**
     * Property row opened by category_go. The dialog callbacks read it, because the position
     * parameter is not used inside them.
     */
    int itemCatePosition;
    /**
     * Category properties from getItemDetail. The values' checked flags are the selection state
     * read by getInfo, saveTheInfo and the adapter.
     */
    private ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean item_props;
    @BindView(R.id.itemcat_recyclerview)
    NoScrollRecyclerView itemcatRecyclerview;
    @BindView(R.id.deduction_open_close)
    ImageView deductionOpenClose;
    @BindView(R.id.relative_deduction)
    RelativeLayout relativeDeduction;
    private String itemstoreid;
    @BindView(R.id.deduction)
    TextView deduction;
    private String itempropvalues;
    @BindView(R.id.goods_bind_store)
    TextView goodsBindStore;
    @BindView(R.id.rl_goods_bind_store)
    RelativeLayout rlGoodsBindStore;

    @BindView(R.id.tv_deduction_type)
    TextView tvDeductionType;
    @BindView(R.id.relative_type)
    RelativeLayout relativeType;
    @BindView(R.id.add_model_btn)
    TextView add_model;
    @BindView(R.id.add_goods_model)
    LinearLayout addGoodsModel;
    @BindView(R.id.relative_zhuanzu_fencheng)
    RelativeLayout relativeZhuanzuFencheng;
    @BindView(R.id.linear_zhuanze_fencheng)
    LinearLayout linearZhuanzeFencheng;
    @BindView(R.id.cb_zhuanzu_agree)
    CheckBox cbZhuanzuAgree;
    /**
     * Mirrors the sublet checkbox. When false, submission and drafts force zhuanzu_model_id to
     * "0".
     */
    private boolean isZhuanZu = true;
    @BindView(R.id.default_zhuanze_fencheng)
    TextView defaultZhuanzeFencheng;
    /**
     * Integral type sent with deductions. It resets to "StepIncome" when deduction is reopened and
     * becomes "" when it is closed.
     */
    private String moneyType = "StepIncome";
    private List<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean> list = new ArrayList<>();
    @BindView(R.id.scroll)
    ScrollView scroll;
    private String content;
    /**
     * Audit flag for addGoods. It stays null until the site config has been read and is cleared
     * after each submission.
     */
    private String audit_status;
    private String virtual_sales;
    @BindView(R.id.relative_isbuy)
    RelativeLayout relativeIsbuy;

    boolean isInfo;

    @BindView(R.id.cb_discrab_show)
    CheckBox cbDiscrabShow;
    @BindView(R.id.goods_name)
    EditText goods_name;
    @BindView(R.id.goods_details)
    TextView goodsDetails;
    @BindView(R.id.open_close)
    ImageView recommend;
    @BindView(R.id.deduction_go_next)
    ImageView deduction_go_next;
    @BindView(R.id.freighttemp_go_next)
    ImageView freighttempGoNext;
    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.iv_jinzhi_1)
    ImageView ivJinzhi1;
    @BindView(R.id.iv_jinzhi_2)
    ImageView ivJinzhi2;
    @BindView(R.id.linear_freighttemp)
    LinearLayout linearFreighttemp;
    @BindView(R.id.ll_sku_add)
    LinearLayout llSkuAdd;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.relative_inventorycount)
    RelativeLayout relativeInventorycount;
    @BindView(R.id.rl_choose_goods)
    RelativeLayout rlChooseGoods;
    @BindView(R.id.rl_goods_details)
    RelativeLayout rlGoodsDetails;
    @BindView(R.id.rl_goods_location)
    RelativeLayout rlGoodsLocation;
    @BindView(R.id.rl_select_platform)
    RelativeLayout rlSelectPlatform;
    @BindView(R.id.rl_select_time)
    RelativeLayout rlSelectTime;
    @BindView(R.id.relative_sku)
    RelativeLayout rlSku;
    @BindView(R.id.send_by_other)
    RelativeLayout sendByOther;
    @BindView(R.id.send_by_self)
    RelativeLayout sendBySelf;
    @BindView(R.id.tv_add_price)
    TextView tvAddPrice;
    @BindView(R.id.tv_add_result)
    TextView tvAddResult;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_offline_update)
    TextView tvOfflineUpdate;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_online_update)
    TextView tvOnlineUpdate;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_timming_online)
    TextView tvTimingonline;
    @BindView(R.id.zhuanze_fencheng_go_next)
    ImageView zhuanzeFenchengGoNext;
    /**
     * Current time in milliseconds when the time picker opens. A chosen launch time must be
     * strictly later than it.
     */
    private Long begin_time;
    /**
     * "add" for a new item; any other value means edit, which changes the title, the back
     * behaviour and the submit call.
     */
    private String flag;
    private Gson gson;
    /**
     * Detail HTML from the item or from GoodsDetailsEditActivity. getInfo refuses to submit while
     * it is empty.
     */
    private String html;
    private String id;
    private String userState;
    /**
     * Id of the chosen main category leaf. "0" means no category, and setData skips loading
     * properties for it.
     */
    private String goodsItemId = "0";
    /**
     * SKU payload built by getSkuForAdd. getInfo reads the first entry for the item price and sums
     * all stocks.
     */
    private List<SkuBean> skuBeans;
    private String deductionRadio;
    boolean isCbSendByOther = true;
    boolean isIvSendBySelf = false;

    @Override
    protected void initUI() {
        // Starts at "0" so the self-pickup click can parse it before the shop search answers.
        storenum = "0";
        userState = SellApplication.getACache().getAsString("user_state");
        gson = new Gson();
        isDiv = true;
        storenum = "0";
        showOnDetail = "";
        showOnFront = "";
        price = "";
        leaseNum = "";
        inventory = "";
        isrecommend = "0";
        sku = "";
        custompropnames = "";
        // Fixed value sent as inventorycount by addGoods and updateGoods.
        inventorycount = "1";
        deductionNumber = "0";
        deductionNum = String.valueOf(0d);
        // A LinkedList, because uploads repeatedly remove and append at the end around the
        // trailing add entry.
        mainPictrues = new LinkedList<>();
        // Rows for the single-spec adapter created by addSku. Sku crop uploads write images into
        // it.
        goodsSkus = new ArrayList<>();


        setContentView(R.layout.activity_lease_goods_add);
        Intent mIntent = getIntent();
        // Null for a brand-new item. getFreightTemp's reply checks this to choose between loading
        // an item and showing an empty grid.
        good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) mIntent.getSerializableExtra("lease_good");
        flag = mIntent.getStringExtra("flag");

        // Same view as the bound addGoodsModel. It holds the single-price template, and the spec
        // switches hide or show it.
        layout = (LinearLayout) findViewById(R.id.add_goods_model);
        //添加模版
        layout.addView(addChildView1());
        if (TextUtils.isEmpty(flag)) {
            flag = "add";
        }
        if (flag.equals("add")) {

            // In add mode the sublet template list is fetched so the default template name can be
            // shown.
            getZhuanZuModelId();
            // Draft values below come from the keys saveTheInfo(SAVE) stored on the last exit;
            // isAddSuccess removes some of them after a successful publish.
            isBuyGoodsId = SellApplication.getACache().getAsString("goodsid");
            if (!TextUtils.isEmpty(isBuyGoodsId)) {
                tvAddResult.setText("已关联");
            }

            skuNames = (ArrayList<String>) SellApplication.getACache().getAsObject("skuNames");
            skuAttrs = (ArrayList<ArrayList<String>>) SellApplication.getACache().getAsObject("skuAttrs");
            restrictedapp = SellApplication.getACache().getAsString("APPTYPE");
            allowIds = SellApplication.getACache().getAsString("APPIDS");
            // "0" means no app restriction; any other cached value means apps were chosen.
            if (!TextUtils.isEmpty(restrictedapp)) {
                if (restrictedapp.equals("0")) {
                    tvSelectName.setText("请选择");
                } else {
                    tvSelectName.setText("已选择");
                }
            }
            sLocation = SellApplication.getACache().getAsString("goodslocation");
            sTitle = SellApplication.getACache().getAsString("goodstitle");
            tvGoodsLocation.setText(sTitle);


            // A missing cache entry gives null, so empty lists are put in place before the
            // adapters and the size checks use them.
            if (skuNames == null) {
                skuNames = new ArrayList<>();
            }
            if (skuAttrs == null) {
                skuAttrs = new ArrayList<>();
            }

            // A restored draft with spec groups opens in multi-spec mode. isAddSku is true so that
            // pricing rebuilds every combination.
            if (skuNames != null && skuNames.size() > 0 && skuAttrs != null && skuAttrs.size() > 0) {
                tvAddPrice.setVisibility(View.VISIBLE);
                cbCheck.setChecked(true);
                goodsAddSkuRecycle.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                llSkuAdd.setVisibility(View.VISIBLE);
                skuEdit = true;
                isAddSku = true;
                goodsAddMoreSkuAdapter = new GoodsAddMoreSkuAdapter(LeaseGoodsAddActivity.this, skuNames, skuAttrs);
                goodsAddMoreSkuAdapter.setOnRecyclerViewListner(this);
                goodsAddSkuRecycle.setAdapter(goodsAddMoreSkuAdapter);
            } else {
                goodsAddSkuRecycle.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            }
        }

        from = mIntent.getStringExtra("from");
        if (flag.equals("add")) {
            action_bar.setTitleText(R.string.leasegoodsadd);
        } else {
            action_bar.setTitleText(R.string.rentgoodsedit);
        }
        action_bar.setTitleViewVisibility(true);
        action_bar.addLeftImageView(R.drawable.header_back);
        // In add mode the left arrow saves a draft before leaving; edit mode just finishes, so
        // unsent edits are dropped.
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
        // Preview builds the same item snapshot as a draft but opens the preview screen instead of
        // leaving.
        action_bar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTheInfo(PREVIEW);
            }
        });

        // onTouch lets the description box scroll inside the page ScrollView.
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
        // Switches between the spec list and the single-price template. skuEdit follows the
        // checkbox.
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

        // Shows the commission template row only while sublet is allowed, and keeps isZhuanZu
        // equal to the checkbox.
        cbZhuanzuAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    relativeZhuanzuFencheng.setVisibility(View.VISIBLE);
                    isZhuanZu = isChecked;
                } else {
                    isZhuanZu = isChecked;
                    relativeZhuanzuFencheng.setVisibility(View.GONE);
                }
            }
        });

        // Templates load first, because setData needs freight_template_list to turn the item's
        // template id into a name. The reply also starts loading the item or shop data.
        getFreightTemp();
        // Five pictures per row in the main picture grid.
        GridLayoutManager gridLayoutManagerMain = new GridLayoutManager(LeaseGoodsAddActivity.this, 5);
        gridLayoutManagerMain.setOrientation(LinearLayoutManager.VERTICAL);
        rvMainPictrues.setLayoutManager(gridLayoutManagerMain);
        goodsAddSkuRecycle.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        goodsAddSkuRecycle.setLayoutManager(layoutManager);

        // Drag is allowed in every direction and swipe in none (the 0 flags), so items can only be
        // reordered, not dismissed.
        ItemTouchHelper.Callback mainCallback = new ItemTouchHelper.SimpleCallback(
                //表示Item上下左右都能拖拽，
                ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
                        ItemTouchHelper.START | ItemTouchHelper.END, 0) {

            /**
             * 拖拽的回调
             * onMove()在拖动当中被多次执行
             * onMove()方法的三个参数recyclerView表示操作的布局,viewHolder表示开始拖动的Item,target表示拖动停留的位置
             */
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                // The last position holds the trailing add entry; a move is refused when either
                // the dragged item or the target is that entry.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                boolean moved = false;

                if (toPosition != mainPictrues.size() - 1 && fromPosition != mainPictrues.size() - 1) {
                    // An entry without a URL is not moved and the drag reports false.
                    if (EmptyUtils.isEmpty(mainPictrues.get(fromPosition).getUrl())) {

                    } else {
                        // Swapping neighbours one step at a time shifts the items in between. For
                        // example, dragging 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A].
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mainPictrues, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mainPictrues, i, i - 1);
                            }
                        }

                        // The adapter is told about the single move so the animation follows the
                        // finger; clearView redraws everything after the drop.
                        adapter.notifyItemMoved(fromPosition, toPosition);
                        moved = true;
                    }

                }
                return moved;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // A full refresh after the drop rebinds every row, so click positions match the
                // reordered list.
                super.clearView(recyclerView, viewHolder);
                LogUtils.e("onChildDraw", "clearView");
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };


        ItemTouchHelper mainItemTouchHelper = new ItemTouchHelper(mainCallback);
        mainItemTouchHelper.attachToRecyclerView(rvMainPictrues);

        // The bottom submit bar is hidden while the soft keyboard is open and shown again when it
        // closes.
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

        // Shows the related-item row while the box is checked, and records the choice that
        // addGoods and updateGoods use to rebuild itemparts.
        checkBuy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    relativeAddGoods.setVisibility(View.VISIBLE);
                } else {
                    relativeAddGoods.setVisibility(View.GONE);

                }
                isCheckBuy = isChecked;
            }
        });

        // The property list is laid out in full inside the page, with its own vertical scrolling
        // turned off.
        itemcatRecyclerview.setHasFixedSize(true);
        itemcatRecyclerview.setLayoutManager(new CustomeLayoutManager(LeaseGoodsAddActivity.this, CustomeLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // An empty storeId means self-pickup is off. Turning it on needs at least one store
        // (storenum > 0) and sets storeId to "ALL"; turning it off clears storeId.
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

        //去门店管理表单添加门店
        tvSetStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens store management in StoreManageActivity so the seller can add pickup
                // stores; the count shown here comes from getStoreManagement.
                String url = "https://platform.shop.example/Areas/Admin/m/storeManagement/html/index.html";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                JumperUtils.JumpTo(LeaseGoodsAddActivity.this, StoreManageActivity.class, bundle);
            }
        });

        // Turning courier delivery on while the template id is "-1" shows the placeholder, so
        // getInfo will demand a real template.
        cbSendByOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if ("-1".equals(defaultTempId)) {
                        defaultFreittemp.setText("请选择");
                    }
                    isCbSendByOther = true;
                    relativeDefaultFreittemp.setVisibility(View.VISIBLE);
                } else {
                    isCbSendByOther = false;
                    relativeDefaultFreittemp.setVisibility(View.GONE);
                }
            }
        });
        // The submit bar appears only when the permission check for "AddGoods" passes.
        if (JurisdictionUtils.isJurisdiction(LeaseGoodsAddActivity.this, "AddGoods")) {
            linerBottom.setVisibility(View.VISIBLE);
        } else {
            linerBottom.setVisibility(View.GONE);
        }
        getStoreManagement();
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets the pickup store count and storenum only when the search returns at least one shop;
     * otherwise both keep their defaults.
     */
    private void getStoreManagement() {
        StringHttp.getInstance().searchShop()
                .subscribe(new HttpSubscriber<ShopListBean>() {

                    @Override
                    public void onNext(ShopListBean bean) {
                        if (bean != null && bean.getSearch_shop_response() != null && bean.getSearch_shop_response().getShops().getShop() != null && bean.getSearch_shop_response().getShops().getShop().size() > 0) {
                            tvSetStore.setText("共" + bean.getSearch_shop_response().getTotal_item() + "家门店支持自提");
                            storenum = bean.getSearch_shop_response().getTotal_item();
                        }
                    }
                });
    }

    /**
     * While the description box can scroll, the parent is stopped from stealing the gesture until
     * the finger lifts. Returning false leaves normal EditText handling in place.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (view.getId() == R.id.goods_describe) {
            //描述框可垂直滚动时，阻止父布局拦截触摸事件，手指抬起后恢复
            if (EditTextUtil.canVerticalScroll(goods_describe)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after the base activity's onCreate, so the @BindView fields are
        // valid for later handlers.
        ButterKnife.bind(this);
    }

    /**
     * Copies the item in good into the form and into the submission fields. getFreightTemp and
     * getGoodDetailbyid call it once the freight templates are known.
     */
    private void setData() {
        // Null or empty optional values become "" so the submit calls send empty strings.
        out_url = TextUtils.isEmpty(good.out_url) ? "" : good.out_url;
        is_support_reservation = TextUtils.isEmpty(good.is_support_reservation) ? "" : good.is_support_reservation;
        reservation_msg = TextUtils.isEmpty(good.reservation_msg) ? "" : good.reservation_msg;
        support_shopping_cart = TextUtils.isEmpty(good.support_shopping_cart) ? "" : good.support_shopping_cart;
        instructions = TextUtils.isEmpty(good.instructions) ? "" : good.instructions;
        virtual_sales = TextUtils.isEmpty(good.virtual_sales) ? "" : good.virtual_sales;
        is_distribution = TextUtils.isEmpty(good.is_distribution) ? "" : good.is_distribution;
        // Any partner entries mean the item offers self-pickup, so the switch is shown on and
        // storeId becomes "ALL".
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

        if (!TextUtils.isEmpty(good.item_code)) {
            etNumber.setText(good.item_code);
        }
//定位

        String coordinate = good.coordinate;
        // coordinate is JSON for LeaseGoodsLocationbean; empty text or the literal "null" leaves
        // the location untouched.
        if (!TextUtils.isEmpty(coordinate) && !coordinate.equals("null")) {
            LeaseGoodsLocationbean lb = gson.fromJson(coordinate, LeaseGoodsLocationbean.class);

            sLocation = lb.coordinate;
            sTitle = lb.getLocation();
            tvGoodsLocation.setText(TextUtils.isEmpty(sTitle)?"未选择":sTitle);
            leaseGoodsLocationbean = new LeaseGoodsLocationbean(sTitle, good.getItem_title(), sLocation);
        }

        ItemPartsBean item_parts = good.item_parts;
        //关联的商品信息
        if (good.item_parts != null && item_parts.getItem_part() != null) {
            List<ItemPartsBean.ItemPartBean> item_part = item_parts.getItem_part();
            String ids = "";
            for (int i = 0; i < item_part.size(); i++) {
                ids += item_part.get(i).item_id + ",";
            }
            if (!TextUtils.isEmpty(ids)) {
                isBuyGoodsId = ids.substring(0, ids.length() - 1);
            }
            leaseIsBuyBean = new LeaseIsBuyBean(new int[]{Integer.parseInt(isBuyGoodsId)}, 0);
            itemparts = gson.toJson(new LeaseIsBuyBean[]{leaseIsBuyBean});

            checkBuy.setChecked(true);

        } else {
            // With no related item the id is "0", and itemparts still holds a bean built from that
            // id.
            checkBuy.setChecked(false);
            isBuyGoodsId = "0";
            leaseIsBuyBean = new LeaseIsBuyBean(new int[]{Integer.parseInt(isBuyGoodsId)}, 0);
            itemparts = gson.toJson(new LeaseIsBuyBean[]{leaseIsBuyBean});


        }
        // A positive related id checks the box and marks it linked, whichever branch set it.
        if (!TextUtils.isEmpty(isBuyGoodsId) && Integer.parseInt(isBuyGoodsId) > 0) {
            checkBuy.setChecked(true);
            tvAddResult.setText("已关联");
        }


        goods_name.setText(good.getItem_title());
        leaseGoodsLocationbean = new LeaseGoodsLocationbean(sTitle, good.getItem_title(), sLocation);


        if (TextUtils.isEmpty(good.getSub_title())) {
            cbDiscrabShow.setChecked(false);
            goods_describe.setText("");
        } else {
            cbDiscrabShow.setChecked(true);
            goods_describe.setText(good.getSub_title());
        }

        // Freight id "-1" means courier delivery is off. For other ids, the name is looked up in
        // the list getFreightTemp loaded.
        if (good.getFreight_template_id() != null) {
            if ("-1".equals(good.getFreight_template_id())) {
                cbSendByOther.setChecked(false);
                isCbSendByOther = false;
            } else {
                cbSendByOther.setChecked(true);
                isCbSendByOther = true;
            }
            defaultTempId = good.getFreight_template_id();
            if (freight_template_list != null && freight_template_list.size() > 0) {
                for (FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean ff : freight_template_list) {

                    if (ff.getId().equals(defaultTempId)) {

                        defaultFreittemp.setText(ff.getName());
                    }
                }
            }
        }
        id = good.getId();
        String limit = good.getIntegral_limit();
        String quantity = good.getIntegral_quantity();

        // The item's deduction values are kept here, although getInfo resets both to "0" before
        // any submit.
        deductionNum = limit;
        deductionNumber = quantity;


        // A positive has_sku switches to multi-spec mode. The spec groups fill skuNames/skuAttrs,
        // and each SKU becomes a moreskulists entry.
        if (good.getHas_sku() != null && Integer.parseInt(good.getHas_sku()) > 0) {
            cbCheck.setChecked(true);
            tvAddPrice.setVisibility(View.VISIBLE);

            layout.setVisibility(View.GONE);
            goodsAddSkuRecycle.setVisibility(View.VISIBLE);
            //拿到sku
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> item_sku = good.getItem_skus().getItem_sku();
            if (good.getIitem_specs() != null) {

                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.IitemSpecsBean iitem_specs = good.getIitem_specs();
                List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.IitemSpecsBean.ItemSpecBean> item_spec = iitem_specs.getItem_spec();
                for (int i = 0; i < item_spec.size(); i++) {
                    skuNames.add(item_spec.get(i).getName());
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.IitemSpecsBean.ItemSpecBean.ValuesBean.ValueBean> value = item_spec.get(i).getValues().getValue();
                    ArrayList<String> resultValues = new ArrayList<String>();
                    for (int j = 0; j < value.size(); j++) {
                        resultValues.add(value.get(j).getValue());
                    }
                    skuAttrs.add(resultValues);
                }

            }

            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean sb : item_sku) {
                String price = "";
                String marketPrice = "";
                String stock = "";
                // A value of -1 marks a missing price or stock and becomes "". Any other stock at
                // or below zero becomes "0", so "-1" gives "" and "-3" gives "0".
                if (Double.parseDouble(sb.getPrice()) != -1.0) {
                    price = sb.getPrice();
                }
                if (Double.parseDouble(sb.getMarket_price()) != -1.0) {
                    marketPrice = sb.getMarket_price();
                }
                if (Integer.parseInt(sb.getStock()) != -1) {
                    if (Integer.parseInt(sb.getStock()) <= 0) {
                        stock = "0";
                    } else {
                        stock = sb.getStock();
                    }

                }
                List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> spec_name = sb.getSpec_names().getSpec_name();
                String skuResultName = "";
                // The SKU's spec values are joined with "-" and the trailing dash is cut off, so
                // "Red" and "L" give "Red-L", the same format turnToSetMoreAttrActivity builds.
                for (int i = 0; i < spec_name.size(); i++) {
                    skuResultName += spec_name.get(i).getValue() + "-";
                }
                moreskulists.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(skuResultName.substring(0, skuResultName.length() - 1), price, marketPrice, sb.getSpec_names(), stock, "", sb.getImages(), false, sb.sku_code));
            }

            goodsAddMoreSkuAdapter = new GoodsAddMoreSkuAdapter(LeaseGoodsAddActivity.this, skuNames, skuAttrs);

            goodsAddMoreSkuAdapter.setOnRecyclerViewListner(LeaseGoodsAddActivity.this);
            goodsAddSkuRecycle.setAdapter(goodsAddMoreSkuAdapter);
        } else {
            // Single-price items fill the template fields directly.
            edit_lease_price.setText(good.getPrice());
            edit_price.setText(good.getMarket_price());
            edit_lease_num.setText(good.getStock());
        }
        if ("1".equals(good.getIs_recommend())) {
            isSelect = true;
            recommend.setImageResource(R.drawable.sz_icon_k);
            isrecommend = "1";
        } else {
            isSelect = false;
            recommend.setImageResource(R.drawable.sz_icon_g);
            isrecommend = "0";
        }

        //item_props
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean item_propss = good.getItem_props();
        List<String> detailIdsList = new ArrayList<>();
        if (item_propss != null && item_propss.getItem_prop() != null) {
            for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean itemPropBean : item_propss.getItem_prop()) {
                for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean : itemPropBean.getValues().getValue()) {
                    detailIdsList.add(valueBean.getId());
                }
            }
        }

        //商品的主营类目
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean it = good.getItem_cats();
        // The last category in item_cat is the leaf used as goodsItemId. The label joins all names
        // root first with ">", so "A" then "B" shows "A>B".
        if (it != null) {
            if (it.getItem_cat().size() > 0) {
                goodsItemId = it.getItem_cat().get(it.getItem_cat().size() - 1).getId();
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
        } else {
            goodsItem.setText("不限类目");
        }
        //微店分类


        Object shop_cats = good.getItem_shop_cats();
        // The value's toString has '=' replaced by ':' before being parsed as JSON, and only the
        // first store category is used.
        if (shop_cats != null) {
            String replace = shop_cats.toString().replace("=", ":");

            ItemCateBean itemCateBean = gson.fromJson(replace, ItemCateBean.class);
            if (itemCateBean != null && itemCateBean.getItem_shop_cat() != null && itemCateBean.getItem_shop_cat().size() > 0) {
                store_first_name = itemCateBean.getItem_shop_cat().get(0).getName();
                store_first_id = itemCateBean.getItem_shop_cat().get(0).getId() + "";
                cat_store_second.setText(store_first_name);
            } else {
                cat_store_second.setText("请选择");
            }

        } else {
            cat_store_second.setText("请选择");
        }

        //转租分成模板
        if (!TextUtils.isEmpty(good.getDistribution_template_id())) {
            if ("0".equals(good.getDistribution_template_id())) {
                zhuanzu_model_id = "0";
                cbZhuanzuAgree.setChecked(false);
                relativeZhuanzuFencheng.setVisibility(View.GONE);
            } else {
                cbZhuanzuAgree.setChecked(true);
                relativeZhuanzuFencheng.setVisibility(View.VISIBLE);
                zhuanzu_model_id = good.getDistribution_template_id();
                getZhuanZuModelId();
            }
        } else {
            defaultZhuanzeFencheng.setText("请选择");
        }

        // HTML that already contains both div tags marks isDiv true, so getInfo wraps it only when
        // it has neither tag.
        if (!TextUtils.isEmpty(good.getMobile_detail())) {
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

        // Saved pictures fill the grid through getImage; otherwise the grid starts with only the
        // add entry.
        if (!TextUtils.isEmpty(good.getPictures())) {
            getImage(good.getPictures());

        } else {
            mainPictrues.add(new GoodsAddPictruesBean());
            goodsAddMainPictruesAdapter = new GoodsAddMainPictruesAdapter(LeaseGoodsAddActivity.this, mainPictrues);
            goodsAddMainPictruesAdapter.setOnRecyclerViewClickListner(this);
            rvMainPictrues.setAdapter(goodsAddMainPictruesAdapter);
        }

    }


    /**
     * Splits the comma list into picture entries, skipping blanks, so "a,,b" gives [a, b, add
     * entry]. The adapter is recreated and the first URL becomes mainPictrueUrl.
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
            isInfo = false;
            goodsAddMainPictruesAdapter = new GoodsAddMainPictruesAdapter(LeaseGoodsAddActivity.this, mainPictrues);
            goodsAddMainPictruesAdapter.setOnRecyclerViewClickListner(this);
            rvMainPictrues.setAdapter(goodsAddMainPictruesAdapter);
        }
        if(mainPictrues != null && mainPictrues.size() > 0 && mainPictrues.get(0) != null && mainPictrues.get(0).getUrl() != null){
            mainPictrueUrl = mainPictrues.get(0).getUrl();
        }
    }

    /**
     * Dispatches row clicks by view id. Most cases start a sub-screen whose reply onActivityResult
     * handles under the same request code.
     */
    public void goNext(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_details:
                Bundle htmlBundle = new Bundle();
                htmlBundle.putString("goodsdetailshtml", html);
                htmlBundle.putBoolean("goodsisdiv", isDiv);
                JumperUtils.JumpToForResult(LeaseGoodsAddActivity.this, GoodsDetailsEditActivity.class, GOODSDETAILEDIT_RESULTCODE, htmlBundle);
                break;
            case R.id.relative_maingoods:
                //分类选择商品
                goToChooseCategory("0");
                break;
            case R.id.goods_linear_maingoods:
                //主营类目
                goToChooseCategory("0");
                break;
            case R.id.relative_store_category:
                //分类选择商品
                goToChooseCategory("1");
                break;
            case R.id.goods_linear_category:
                //微店分类
                goToChooseCategory("1");
                break;
            case R.id.rl_goods_item:
                Bundle itemcatBundle = new Bundle();

                itemcatBundle.putString(Constant.MAIN_ITEM_ID,"0");
                JumperUtils.JumpToForResult(LeaseGoodsAddActivity.this, ChooseMainItemActivity.class, ITEMCAT_REQUESTCODE, itemcatBundle);
                break;
            case R.id.tv_add_sku:
                isAddSku = false;
                // At most three spec groups can be added. isAddSku is reset here and set again
                // when AddSkuActiviy returns.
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
                Bundle bundle1 = new Bundle();
                bundle1.putString("defaultFreightTempId", defaultTempId);
                JumperUtils.JumpToForResult(LeaseGoodsAddActivity.this, GoodsFreightTempActivity.class, FREIGHTTEMP_RESULTCODE, bundle1);
                break;
            case R.id.deduction_open_close:
                changeDeductionState();
                break;

            case R.id.relative_type:
                getMoneyType();
                break;
            case R.id.relative_deduction:
                // Passes the current deduction amount, ratio and unit so the deduction screen
                // opens with them.
                Bundle bundle = new Bundle();
                bundle.putString("qianjiaomangnum", shuliang);
                bundle.putSerializable("qianjiaomangdikou", baifenbi);
                bundle.putString("unit", unit);
                JumperUtils.JumpToForResult(this, DeductionActivity.class, DEDYCTION_REQUESTCODE, bundle);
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
            case R.id.rl_goods_location:
                JumperUtils.JumpToForResult(this, BaiduMapPoiActivity.class, GOODSLOCATION);
                break;

            case R.id.relative_zhuanzu_fencheng:
                Bundle bundle2 = new Bundle();
                bundle2.putString("zhuanzu_id", zhuanzu_model_id);
                JumperUtils.JumpToForResult(this, ChooseZhuanZuModelActivity.class, 2009, bundle2);
                break;
            default:
                break;


        }
    }

    private void initDialog(List<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean> moneylist) {
        String moneyPostion = SellApplication.getACache().getAsString("MONEYTYPEPOSITION");
        if (TextUtils.isEmpty(moneyPostion)) {
            moneyPostion = "0";
        }
        // Reopens at the cached list position, or 0 when none is stored. The callback sets the
        // label and the integral type sent later.
        MoneyTypeDialog evaluateClassifyDialog = new MoneyTypeDialog(this, moneylist, Integer.parseInt(moneyPostion), new MoneyTypeDialog.OnClickListener() {
            @Override
            public void onclick(String id, String s) {
                tvDeductionType.setText(id + "");
                moneyType = s;
            }
        });
        evaluateClassifyDialog.show();
    }

    /**
     * Opens SetLeaseMoreAttrActivity (request 300) with the combinations to price. When groups
     * changed, it builds the Cartesian product of the group values: [S, M] and [Red, Blue] give
     * S-Red, S-Blue, M-Red, M-Blue. Otherwise it resends the priced moreskulists.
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

                // One branch for each group count; every combination starts with empty price,
                // stock and images.
                switch (addSkuDatas.size()) {

                    case 1:

                        for (int i = 0; i < addSkuDatas.get(0).mList.size(); i++) {
                            newArray.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(addSkuDatas.get(0).mList.get(i), "", "", null, "", "", "", false, ""));
                        }

                        break;
                    case 2:
                        AddSkuData addSkuData = addSkuDatas.get(0);
                        for (int i = 0; i < addSkuData.mList.size(); i++) {
                            String s1 = addSkuData.mList.get(i);
                            for (int j = 0; j < addSkuDatas.get(1).mList.size(); j++) {
                                String s2 = s1.concat("-" + addSkuDatas.get(1).mList.get(j));
                                newArray.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(s2, "", "", null, "", "", "", false, ""));
                            }
                        }
                        break;
                    case 3:
                        AddSkuData addSkuData2 = addSkuDatas.get(0);

                        for (int i = 0; i < addSkuData2.mList.size(); i++) {
                            String s1 = addSkuData2.mList.get(i);
                            for (int j = 0; j < addSkuDatas.get(1).mList.size(); j++) {
                                String s3 = s1 + "-" + addSkuDatas.get(1).mList.get(j);
                                for (int k = 0; k < addSkuDatas.get(2).mList.size(); k++) {
                                    newArray.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean(s3.concat("-" + addSkuDatas.get(2).mList.get(k)), "", "", null, "", "", "", false, ""));
                                }
                            }
                        }
                        break;
                    case 4:
                        AddSkuData addSkuData3 = addSkuDatas.get(0);
                        for (int i = 0; i < addSkuData3.mList.size(); i++) {
                            String s1 = addSkuData3.mList.get(i);
                            for (int j = 0; j < addSkuDatas.get(1).mList.size(); j++) {
                                String s3 = s1 + "-" + addSkuDatas.get(1).mList.get(j);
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
            intent.setClass(this, SetLeaseMoreAttrActivity.class);
            startActivityForResult(intent, 300);
        }
    }

    /**
     * Appends a blank row to goodsSkus and shows the spec list. The first call creates the
     * adapter; later calls refresh it and resize the list height.
     */
    private void addSku() {
        layout.setVisibility(View.GONE);
        goodsAddSkuRecycle.setVisibility(View.VISIBLE);
        goodsSkus.add(new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean("", "", "", null, "", "", "", false, ""));

        if (goodsAddSkuAdapter == null) {
            goodsAddSkuAdapter = new GoodsAddSkuAdapter(this, goodsSkus);
            goodsAddSkuRecycle.setAdapter(goodsAddSkuAdapter);
        } else {
            goodsAddSkuAdapter.notifyDataSetChanged();
            NetAddTempActivity.setListViewHeightBasedOnChildren(goodsAddSkuRecycle);
        }
    }


    /**
     * Closing deduction hides its rows and clears moreType; reopening shows them and restores
     * "StepIncome".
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
     * The chosen type is remembered because GoodsCategoryFirstActivity's reply is handled without
     * knowing which row opened it.
     */
    private void goToChooseCategory(String type) {

        Bundle bundle = new Bundle();
        this.type = type;
        bundle.putString("cat_item", type);
       bundle.putString("iscreatestore","notcreatestore");
        JumperUtils.JumpToForResult(this, GoodsCategoryFirstActivity.class, REQUESTCODE, bundle);

    }


    /**
     * 添加模版
     */
    private View addChildView1() {
        // Builds the single-price template. The two price fields share a listener capped at
        // 99999999.99, and stock uses the inventory listener.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childView1 = LayoutInflater.from(this).inflate(R.layout.item_lease_goods_model, null);
        edit_lease_price = (EditText) childView1.findViewById(R.id.et_lease_price);
        edit_price = (EditText) childView1.findViewById(R.id.et_price);
        etNumber = (EditText) childView1.findViewById(R.id.edit_item_code);
        edit_lease_num = (EditText) childView1.findViewById(R.id.et_lease_num);
        //添加输入监听
        edit_lease_price.addTextChangedListener(new PriceTextListner(edit_lease_price, this, "商品售价不能大于99999999.99", "99999999.99"));
        edit_price.addTextChangedListener(new PriceTextListner(edit_price, this, "商品售价不能大于99999999.99", "99999999.99"));
        edit_lease_num.addTextChangedListener(new InventoryTextListner(edit_lease_num, this));
        childView1.setLayoutParams(lp);
        return childView1;
    }


    /**
     * Shows the identity notice; confirming submits the item off shelf ("2") and sets the edit
     * result code to 400.
     */
    private void showDailog() {
        if (content == null) {
            content = "您的店铺还未进行身份认证，发布商品后，商品将无法正常上架，请尽快前往“店铺管理”进行身份认证，认证后即可将商品设置为上架状态";
        }
        SystemDialog sd = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", "");
        sd.show();
        sd.setOnDialogClick(new OnDialogClick() {
            @Override
            public void setOnquxiao(Object object) {

            }

            @Override
            public void setOnqueding(Object object) {
                RESULTCODE_ONSHELFTYPE = 400;
                if (flag.equals("add")) {
                    addGoods("2");
                } else {
                    default_onShelfType = "2";
                    updateGoods();
                }
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object object) {
                return false;
            }
        });
    }

    /**
     * 校验输入信息并提交
     */
    private void getInfo() {
        name = goods_name.getText().toString().trim();
        describe = goods_describe.getText().toString().trim();
        item_first = cat_item_first.getText().toString().trim();
        if (!cbDiscrabShow.isChecked()) {
            describe = "";
        }
        if (TextUtils.isEmpty(html)) {
            ToastUtils.showToastOnly("您还未添加商品详情，请完善~");
            return;
        }
        // With isDiv set, HTML lacking both tags is wrapped, so "abc" becomes "<div>abc</div>".
        if (isDiv && !html.contains("<div>") && !html.contains("</div>")) {
            html = "<div>" + html + "</div>";
        }
        if (isCheckBuy && TextUtils.isEmpty(isBuyGoodsId)) {
            ToastUtils.showToastOnly("您还未选择关联的商品呢");
            return;
        }
        showOnDetail = html;
        showOnFront = getPictrueUrls(mainPictrues);
        if (EmptyUtils.isEmpty(name)) {
            showRemind(goods_name, "您还未填写商品名称呢，请完善~");
            return;
        }
        if (showOnFront.equals("") && showOnDetail.equals("")) {
            ToastUtils.showToastOnlyOnce(this, "您还未上传商品图片呢，请完善~");
            return;
        }
        if (showOnFront.equals("")) {
            ToastUtils.showToastOnlyOnce(this, "请添加商品主图~");
            return;
        }
        itemcatid = goodsItemId;
        // Checked property value ids are joined with commas, so values 3 and 7 give "3,7"; nothing
        // checked leaves the previous value.
        if (item_props != null && item_props.getItem_prop() != null) {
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
        itemstoreid = store_first_id;
        // With priced combinations, the first SKU supplies the item prices and inventory is the
        // sum of all stocks: stocks 3 and 5 give "8".
        if (moreskulists.size() > 0) {
            if (!getSkuForAdd(true, moreskulists)) {
                return;
            }
            price = "" + skuBeans.get(0).getPrice();
            marketprice = "" + skuBeans.get(0).getMarket_price();
            leaseNum = "" + skuBeans.get(0).getStock();
            int strokNum = 0;
            for (SkuBean sb : skuBeans) {
                strokNum += sb.getStock();
            }
            inventory = "" + strokNum;
        } else {
            // Without SKUs, the template fields must hold positive prices and a stock value.
            price = edit_lease_price.getText().toString().trim();
            marketprice = edit_price.getText().toString().trim();
            leaseNum = edit_lease_num.getText().toString().trim();
            if (EmptyUtils.isEmpty(price)) {
                showRemind(edit_lease_price, "您还未填写商品日租金，请完善~");
                return;
            }
            if (EmptyUtils.isEmpty(marketprice)) {
                showRemind(edit_price, "您还未填写商品售价呢，请完善~");
                return;
            }
            if (Double.parseDouble(price) <= 0.0) {
                showRemind(edit_lease_price, "商品日租金不能为0~");
                return;
            }
            if (Double.parseDouble(marketprice) <= 0.0) {
                showRemind(edit_price, "商品售价不能为0~");
                return;
            }
            if (EmptyUtils.isEmpty(leaseNum)) {
                showRemind(edit_lease_num, "您还未填写商品库存呢，请完善~");
                return;
            }
            if (EmptyUtils.isEmpty(inventory)) {
                inventory = "0";
            }
        }
        if (!isIvSendBySelf && !isCbSendByOther) {
            ToastUtils.showToast("请至少选择一种配送方式");
            return;
        }
        // storeId is reset from the switch, replacing any list chosen in the store picker.
        if (isIvSendBySelf) {
            storeId = "ALL";
        } else {
            storeId = "";
        }
        if (isCbSendByOther) {
            // A missing id or the placeholder label both count as no template; courier off stores
            // "-1".
            if (defaultTempId == null || "请选择".equals(defaultFreittemp.getText().toString().trim())) {
                showRemind(defaultFreittemp, "您还未选择运费模板呢，请完善~");
                return;
            }
        } else {
            defaultTempId = "-1";
        }
        if (isZhuanZu) {
            if (TextUtils.isEmpty(zhuanzu_model_id) || "请选择".equals(defaultZhuanzeFencheng.getText().toString().trim())) {
                showRemind(defaultZhuanzeFencheng, "您还未选择转租分成模板呢，请完善~");
                return;
            }
        } else {
            zhuanzu_model_id = "0";
        }
        // A timed launch with the placeholder still showing stops here; every other case submits.
        if (isClickTimming && !TextUtils.isEmpty(tvSelectTime.getText().toString()) && tvSelectTime.getText().toString().equals("请选择")) {
            ToastUtils.showToastOnlyOnce(this, "请设置上架时间");
        } else {
            deductionNumber = "0";
            deductionNum = "0";
            if (flag.equals("add")) {
                addGoods("" + addOnOrOff);
            } else {
                updateGoods();
            }
        }
    }

    /**
     * 将规格列表转换成提交用的sku数据，addOrSave为true时校验必填项
     */
    private boolean getSkuForAdd(boolean addOrSave, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> skus) {
        skuBeans = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < skuNames.size(); i++) {
            list1.add(skuNames.get(i));
        }
        for (int i = 0; i < skus.size(); i++) {
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean goodsSkubean = skus.get(i);
            String imageUrl = goodsSkubean.getImages();
            if (addOrSave) {
                if (EmptyUtils.isEmpty(goodsSkubean.getPrice().trim())) {
                    ToastUtils.showToastOnly("您还未填写商品售价呢，请完善~");
                    return false;
                }
                if (Double.parseDouble(goodsSkubean.getPrice().trim()) <= 0.0) {
                    ToastUtils.showToastOnly("商品售价不能为0~");
                    return false;
                }
                if (EmptyUtils.isEmpty(goodsSkubean.getStock().trim())) {
                    ToastUtils.showToastOnly("您还未填写商品库存呢，请完善~");
                    return false;
                }
                if (EmptyUtils.isEmpty(goodsSkubean.getStock().trim())) {
                    goodsSkubean.setStock("0");
                }
            }
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean sb1 = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList<>();
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
            specNameBean.setValue(skus.get(i).skuname);
            list.add(specNameBean);
            sb1.setSpec_name(list);
            skus.get(i).setSpec_names(sb1);
            // The combined name is split on "-" into spec_values, so "S-Red" gives ["S", "Red"].
            String type = goodsSkubean.getSpec_names().getSpec_name().get(0).getValue().trim();
            goodsSkubean.getSpec_names().getSpec_name();
            String price;
            // Empty price, market price or stock become "0" before parsing.
            if (TextUtils.isEmpty(goodsSkubean.getPrice().trim())) {
                price = "0";
            } else {
                price = goodsSkubean.getPrice().trim();
            }
            String oldprice;
            if (TextUtils.isEmpty(goodsSkubean.getMarket_price().trim())) {
                oldprice = "0";
            } else {
                oldprice = goodsSkubean.getMarket_price().trim();
            }
            String in;
            if (TextUtils.isEmpty(goodsSkubean.getStock().trim())) {
                in = "0";
            } else {
                in = goodsSkubean.getStock().trim();
            }
            // A row without its own image uses the first main picture.
            if (TextUtils.isEmpty(imageUrl) || imageUrl.equals("")) {
                imageUrl = mainPictrueUrl;
            }
            List<String> spec_values = new ArrayList<>();
            if (!TextUtils.isEmpty(type)) {
                String[] split = type.split("-");
                for (int j = 0; j < split.length; j++) {
                    spec_values.add(split[j]);
                }
            }
            double doublePrice = -1.0;
            double doubleOldPrice = -1.0;
            int intStoke = -1;
            if (!price.trim().equals("")) {
                doublePrice = Double.parseDouble(price);
            }
            if (!oldprice.trim().equals("")) {
                doubleOldPrice = Double.parseDouble(oldprice);
            }
            if (!in.trim().equals("")) {
                intStoke = Integer.parseInt(in);
            }
            SkuBean sb = new SkuBean(doubleOldPrice, doublePrice, intStoke, spec_values, "", TextUtils.isEmpty(goodsSkubean.item_code) ? "" : goodsSkubean.item_code, imageUrl);
            skuBeans.add(sb);
        }
        custompropnames = gson.toJson(list1);
        sku = gson.toJson(skuBeans);
        return true;
    }

    /**
     * Shows the message once and moves focus to the field at fault.
     */
    private void showRemind(TextView tv, String content) {
        ToastUtils.showToastOnlyOnce(this, content);
        tv.requestFocus();
    }

    /**
     * 拼接主图url，最后一项为添加按钮，不计入
     */
    private String getPictrueUrls(List<GoodsAddPictruesBean> list) {
        String s;
        if (list != null && list.size() > 0) {
            new StringBuffer();
            StringBuffer detail_start = new StringBuffer();
            for (int i = 0; i < list.size() - 1; i++) {
                GoodsAddPictruesBean goodsAddPictruesBean = list.get(i);
                if (goodsAddPictruesBean.getUrl() != null) {
                    detail_start.append(goodsAddPictruesBean.getUrl());
                }
                detail_start.append(",");
            }
            s = detail_start.toString().endsWith(",") ? detail_start.toString().substring(0, detail_start.toString().length() - 1) : detail_start.toString();
        } else {
            s = "";
        }
        return s;
    }

    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> freight_template_list;

    /**
     * 获取运费模板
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

                // An item with an id is reloaded from the server before the form is filled; an
                // item without an id is shown as given. A new item gets shop categories and an
                // empty grid.
                if (good != null) {
                    if (good.getId() != null) {
                        getGoodDetailbyid(good.getId());
                    }else {
                        setData();
                        getShopInfo();
                    }
                } else {
                    getShopInfo();
                    mainPictrues.add(new GoodsAddPictruesBean());
                    goodsAddMainPictruesAdapter = new GoodsAddMainPictruesAdapter(LeaseGoodsAddActivity.this, mainPictrues);
                    goodsAddMainPictruesAdapter.setOnRecyclerViewClickListner(LeaseGoodsAddActivity.this);
                    rvMainPictrues.setAdapter(goodsAddMainPictruesAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                goodsAddFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getFreightTemp();
                    }
                });
            }
        });
    }

    //重新获取商品信息
    private void getGoodDetailbyid(String id) {
        StringHttp.getInstance().getDetailbyId(id)
                .subscribe(new HttpSubscriber<GoodsListBean>() {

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
                            if (TextUtils.isEmpty(restrictedapp) || restrictedapp.equals("0")) {
                                tvSelectName.setText("请选择");
                            } else {
                                tvSelectName.setText("已选择");
                            }

                            setData();
                        }
                    }
                });

    }

    /**
     * Related item id as a string. It comes from the draft, the item, or the related-item picker,
     * and "0" means none.
     */
    private String isBuyGoodsId;
    /**
     * Grid slot that a picture tap will replace.
     */
    private int changeMainPicturePosition;
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> goodsSkus;

    /**
     * Shows the first two main categories of the shop as the default category label, or the
     * placeholder when the shop data is missing or the request fails.
     */
    public void getShopInfo() {
        goodsAddFv.setContainerShown(true, 0);
        subscribe(StringHttp.getInstance().turnToGetShop(), new HttpSubscriber<ShopInfoBeans>() {

            @Override
            public void onNext(ShopInfoBeans o) {
                if (o != null && o.getGet_shop_response() != null && o.getGet_shop_response().getShop() != null) {//有店铺信息执行
                    List<ShopInfoBeans.GetShopResponseBean.ShopBean.MainItemCatsBean.MainItemCatBean> main_item_cat = o.getGet_shop_response().getShop().getMain_item_cats().getMain_item_cat();
                    LogUtils.e("adadadadada", "this is add");
                    if (main_item_cat.get(0) != null && main_item_cat.get(1) != null) {
                        cat_first_id = main_item_cat.get(0).getCat_id();
                        cat_second_id = main_item_cat.get(1).getCat_id();
                        cat_item_first.setText(main_item_cat.get(0).getCat_name() + " > " + main_item_cat.get(1).getCat_name());
                    } else {
                        cat_item_first.setText("请选择");
                    }
                } else {//没有店铺信息执行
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
     * 商品添加
     */
    private void addGoods(String isOnShelf) {
        if (TextUtils.isEmpty(Constant.AUDIT_CONFIG) && audit_status == null) {
            getSiteConfigRequest(isOnShelf);
        } else {
            audit_status = TextUtils.isEmpty(Constant.AUDIT_CONFIG) ? audit_status : Constant.AUDIT_CONFIG;
            if (isCheckBuy && !TextUtils.isEmpty(isBuyGoodsId)) {
                leaseIsBuyBean = new LeaseIsBuyBean(new int[]{Integer.parseInt(isBuyGoodsId)}, 0);
                itemparts = gson.toJson(new LeaseIsBuyBean[]{leaseIsBuyBean});
            }

            // Sends every form value along with the fixed type "LEASE_POSTPAID", the location as
            // JSON, and the launch time label text.
            subscribe(StringHttp.getInstance().addLeaseGoods(name, showOnFront, showOnDetail, describe, marketprice, price, leaseNum, custompropnames, sku, isOnShelf, itemcatid, itemstoreid, isrecommend, time, deductionNum, inventorycount, deductionNumber, defaultTempId, "", "", "LEASE_POSTPAID", gson.toJson(leaseGoodsLocationbean), itemparts, zhuanzu_model_id, restrictedapp, allowIds, storeId, out_url, is_support_reservation, reservation_msg, support_shopping_cart, instructions, virtual_sales, is_distribution, audit_status, itempropvalues, TextUtils.isEmpty(etNumber.getText().toString()) ? "" : etNumber.getText().toString(), tvSelectTime.getText().toString()), new HttpSubscriber<GoodsAddBean>(this) {
                private GoodsAddBean goodsAddBean;

                @Override
                public void onNext(GoodsAddBean goodsAddBean) {
                    this.goodsAddBean = goodsAddBean;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showToastOnlyOnce(LeaseGoodsAddActivity.this, "添加失败,请检查网络");
                }


                @Override
                public void onCompleted() {
                    super.onCompleted();
                    isAddSuccess(goodsAddBean, "添加成功", "添加失败");
                }
            });
            // Cleared so the next submission takes the flag from Constant.AUDIT_CONFIG or fetches
            // it again.
            audit_status = null;
        }
    }

    /**
     * Reads the first site setting's JSON to learn whether item audit is on, caching it in
     * Constant.AUDIT_CONFIG. Missing data or an error gives "0", and the add still goes ahead.
     */
    private void getSiteConfigRequest(String isOnShelf) {
        subscribe(StringHttp.getInstance().getSiteConfig(), new HttpSubscriber<WebSettingBean>() {
            @Override
            public void onNext(WebSettingBean bean) {
                if (bean != null && bean.getGet_websetting_response() != null && bean.getGet_websetting_response().getSettings() != null && bean.getGet_websetting_response().getSettings().getSetting() != null && bean.getGet_websetting_response().getSettings().getSetting().size() > 0) {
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

    /**
     * 更新商品信息
     */
    private void updateGoods() {
        if (isCheckBuy) {
            if (!TextUtils.isEmpty(isBuyGoodsId)) {
                leaseIsBuyBean = new LeaseIsBuyBean(new int[]{Integer.parseInt(isBuyGoodsId)}, 0);
                itemparts = gson.toJson(new LeaseIsBuyBean[]{leaseIsBuyBean});
            }
        } else {
            isBuyGoodsId = "0";
            leaseIsBuyBean = new LeaseIsBuyBean(new int[]{Integer.parseInt(isBuyGoodsId)}, 0);
            itemparts = gson.toJson(new LeaseIsBuyBean[]{leaseIsBuyBean});
        }
        leaseGoodsLocationbean = new LeaseGoodsLocationbean(sTitle, goods_name.getText().toString().trim(), sLocation);

        subscribe(StringHttp.getInstance().updateLeaseGoods(id, name, showOnFront, showOnDetail, describe, marketprice, price, leaseNum, custompropnames, sku, default_onShelfType, itemcatid, itemstoreid, isrecommend, deductionNum, inventorycount, deductionNumber, defaultTempId, "", "", "LEASE_POSTPAID", gson.toJson(leaseGoodsLocationbean), itemparts, zhuanzu_model_id, restrictedapp, allowIds, storeId, out_url, is_support_reservation, reservation_msg, support_shopping_cart, instructions, virtual_sales, is_distribution, itempropvalues, TextUtils.isEmpty(etNumber.getText().toString()) ? "" : etNumber.getText().toString(), tvSelectTime.getText().toString()), new HttpSubscriber<UpdateGoodBean>(this) {

            @Override
            public void onNext(UpdateGoodBean updateGoodBean) {
                isUpdateSuccess(updateGoodBean, "修改成功", "修改失败");

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                default_onShelfType = addOnOrOff + "";
                ToastUtils.showToastOnlyOnce(LeaseGoodsAddActivity.this, "修改失败");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                finish();
            }
        });
    }

    /**
     * 判断添加信息是否成功
     */
    private void isAddSuccess(GoodsAddBean goodsAddBean, String info1, String info2) {
        // A positive number_result means success: the draft keys are removed, three list screens
        // are notified by event tag, and the screen finishes.
        if (goodsAddBean.getNumber_result_response() != null && goodsAddBean.getNumber_result_response().getNumber_result() != null && Integer.parseInt(goodsAddBean.getNumber_result_response().getNumber_result()) > 0) {
            SellApplication.getACache().remove("lease_good");
            SellApplication.getACache().remove("skuNames");
            SellApplication.getACache().remove("skuAttrs");
            SellApplication.getACache().remove("APPIDS");
            SellApplication.getACache().remove("APPTYPE");
            EventBus.getDefault().post("商品发布，商品id：" + goodsAddBean.getNumber_result_response().getNumber_result(), "updategoodsinfo_on");
            EventBus.getDefault().post("商品发布，商品id：" + goodsAddBean.getNumber_result_response().getNumber_result(), "updategoodsinfo_off");
            EventBus.getDefault().post("商品发布，商品id：" + goodsAddBean.getNumber_result_response().getNumber_result(), "updategoodsinfo_end");
            ToastUtils.showToastOnlyOnce(this, info1);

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
     * 判断更新信息是否成功
     */
    private void isUpdateSuccess(UpdateGoodBean updateGoodBean, String info1, String info2) {
        // On "true" the list screens are notified, and the result is 300 for on shelf ("1") or 400
        // otherwise; updateGoods finishes the screen afterwards.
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

    /**
     * 获取edittext中的字符
     */
    private String editToText(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Builds an item snapshot from the form. SAVE caches it under "lease_good" along with the keys
     * initUI restores, then finishes; PREVIEW passes it to GoodsForPreviewActivity.
     */
    private void saveTheInfo(int flag) {
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean();
        itemBean.setItem_title(editToText(goods_name));
        if (cbDiscrabShow.isChecked()) {
            itemBean.setSub_title(editToText(goods_describe));
        }else {
            itemBean.setSub_title("");
        }
        if (!TextUtils.isEmpty(html) ) {
            if(!html.contains("<div>") && !html.contains("</div>")){
                html = "<div>"+html+"</div>";
            }
        }
        if (isZhuanZu) {

            itemBean.setDistribution_template_id(zhuanzu_model_id);
        } else {
            zhuanzu_model_id = "0";
            itemBean.setDistribution_template_id(zhuanzu_model_id);
        }
        showOnDetail = html;
        LogUtils.e("showOndetail", showOnDetail);
        showOnFront = getPictrueUrls(mainPictrues);
        itemBean.setPictures(showOnFront);
        itemBean.setMobile_detail(showOnDetail);
        itemBean.setIs_recommend(isrecommend);
        // Deduction open without chosen values stores "-1", closed stores "0", and chosen values
        // are stored as they are.
        if (isDeductionOpen && baifenbi == null && shuliang == null) {
            itemBean.setIntegral_limit("-1");
            itemBean.setIntegral_quantity("-1");
        } else if (!isDeductionOpen && baifenbi == null && shuliang == null) {
            itemBean.setIntegral_limit("0");
            itemBean.setIntegral_quantity("0");
        } else {
            itemBean.setIntegral_limit(baifenbi);
            itemBean.setIntegral_quantity(shuliang);
        }

        if (moreskulists.size() > 0) {

            itemBean.setPrice(moreskulists.get(0).getPrice());
            itemBean.setMarket_price(moreskulists.get(0).getMarket_price());
            itemBean.setStock(moreskulists.get(0).getStock());
            // Builds sku without validation and parses it back into SKU rows for the snapshot; the
            // first spec value becomes each row's spec name.
            getSkuForAdd(false,moreskulists);
            Type listType = new TypeToken<List<SkuBean>>() {
            }.getType();
            List<SkuBean> skuss = gson.fromJson(sku, listType);
            itemBean.setHas_sku(skuss.size() + "");
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean its = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean();
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> sku = new ArrayList<>();
            for (SkuBean sb : skuss) {
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean it = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean();

                it.setMarket_price(sb.getMarket_price()+"");
                it.setPrice(sb.getPrice()+"");
                it.setStock(sb.getStock()+"");
                it.setImages(sb.getImages()+"");
                if(EmptyUtils.isEmpty(sb.getImages())){
                    it.setOpen(false);

                }else {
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
            price = edit_lease_price.getText().toString();
            marketprice = edit_price.getText().toString();
            leaseNum = edit_lease_num.getText().toString();
            itemBean.setPrice(price);
            itemBean.setMarket_price(marketprice);
            itemBean.setStock(leaseNum);
        }
        itemcatid = goodsItemId;
        if (!TextUtils.isEmpty(itemcatid)) {
            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean item_cats = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean();
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemCatsBean.ItemCatBean> item_cat;
            item_cat = new ArrayList<>();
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
            for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean itemPropBean : item_props.getItem_prop()) {
                item_prop.add(toBean(itemPropBean.getValues().getValue(), itemPropBean.getName()));
            }
            items.setItem_prop(item_prop);
            itemBean.setItem_props(items);
        }
        // Only when both the id and the name are set is the store category saved, as a one-entry
        // JSON list.
        if (store_first_name != null && store_first_id != null) {
            ItemCateBean store_item = new ItemCateBean();
            List<ItemCateBean.ItemShopCatBean> item_shop_cat;
            item_shop_cat = new ArrayList<>();
            item_shop_cat.add(new ItemCateBean.ItemShopCatBean(Integer.parseInt(store_first_id), store_first_name));
            store_item.setItem_shop_cat(item_shop_cat);
            itemBean.setItem_shop_cats(gson.toJson(store_item));
        }


        if (flag == SAVE) {
            SellApplication.getACache().put("APPTYPE", restrictedapp);
            SellApplication.getACache().put("APPIDS", allowIds);

            SellApplication.getACache().put("lease_good", itemBean);
            SellApplication.getACache().put("skuNames", skuNames);
            SellApplication.getACache().put("skuAttrs", skuAttrs);
            SellApplication.getACache().put("goodslocation", sLocation);
            SellApplication.getACache().put("goodstitle", sTitle);
            SellApplication.getACache().put("goodsid", isBuyGoodsId);

            setResult(RESULTCODE_BACK);//返回界面刷新
            finish();
        } else if (flag == PREVIEW) {
            LogUtils.e("PREVIEW", "PREVIEW");

            Bundle bundle = new Bundle();
            itemBean.setDiv(isDiv);
            bundle.putSerializable("good", itemBean);
            JumperUtils.JumpTo(LeaseGoodsAddActivity.this, GoodsForPreviewActivity.class, bundle);
        }

    }

    /**
     * Copies only the checked values of one property into the item-model shape.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean toBean(List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> list, String type) {
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean itemPropBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemPropsBean.ItemPropBean();
        itemPropBean.setName(type);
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
            case REQUESTCODE://商品类目返回
                // Type "0" sets the main category pair and type "1" sets the store category, using
                // the type saved when the picker opened.
                if (resultCode == 200) {
                    Bundle bundle = data.getBundleExtra("result");
                    String first = bundle.getString("first");
                    String firstId = bundle.getString("firstId");
                    String seconde = bundle.getString("seconde");
                    String secondeId = bundle.getString("secondeId");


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
            // Mode "0" clears the allowed app ids; any other mode stores the returned id list.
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
            // radio 30 gives baifenbi "0.3". The amount is scaled by unit: 5 in unit "枚" gives
            // shuliang "50000", in "分" gives "500", and any other unit is kept as entered.
            case DEDYCTION_REQUESTCODE:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("data");
                    String num = bundle.getString("num");
                    int radio = bundle.getInt("radio");
                    unit = bundle.getString("unit");
                    baifenbi = String.valueOf(radio / 100.0);
                    deduction.setText(num + "" + unit + "抵扣" + radio + "%");
                    int monNum = Integer.parseInt(num);
                    if (unit.equals("枚")) {
                        monNum = monNum * 10000;
                    } else if (unit.equals("分")) {
                        monNum = monNum * 100;
                    }
                    shuliang = monNum + "";
                }
                break;
            case FREIGHTTEMP_RESULTCODE:
                if (data != null) {
                    FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean ff = (FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean) data.getSerializableExtra("FreightTemp");
                    if (ff != null) {
                        defaultFreittemp.setText(ff.getName());
                        defaultTempId = ff.getId();
                    }
                }
                break;
            // New HTML is always treated as needing the div wrapper.
            case GOODSDETAILEDIT_RESULTCODE:

                if (data != null) {

                    html = data.getStringExtra("goodsdetailshtml");
                    LogUtils.e("htmlresult", html);
                    if (!TextUtils.isEmpty(html)) {
                        isDiv = true;
                        goodsDetails.setText("已添加");
                    } else {
                        goodsDetails.setText("未添加");
                    }

                }
                break;
            case ADDSKU_RESULTCODE:


                // Result 200 adds a new group; any other result with data replaces the group at
                // skuPosition. The adapter is rebuilt either way.
                if (resultCode == 200) {
                    if (data != null) {
                        isAddSku = true;
                        attrname = data.getStringArrayListExtra("attrname");
                        String skuname = data.getStringExtra("skuname");
                        skuNames.add(skuname);
                        skuAttrs.add(attrname);
                    }
                } else {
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


                goodsAddSkuRecycle.setVisibility(View.VISIBLE);
                goodsAddMoreSkuAdapter = new GoodsAddMoreSkuAdapter(LeaseGoodsAddActivity.this, skuNames, skuAttrs);
                goodsAddMoreSkuAdapter.setOnRecyclerViewListner(LeaseGoodsAddActivity.this);
                goodsAddSkuRecycle.setAdapter(goodsAddMoreSkuAdapter);
                if (skuAttrs.size() >= 1) {
                    tvAddPrice.setVisibility(View.VISIBLE);

                } else {
                    tvAddPrice.setVisibility(View.GONE);
                }
                break;

            // Priced combinations are back, so pricing reuses them until the groups change again.
            case 300:
                if (data != null) {
                    isAddSku = false;
                    moreskulists = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean>) data.getSerializableExtra("moreskuattrs");
                }

                break;
            // Importing an item clears all spec state and then reloads the chosen item by id,
            // which refills the form.
            case 666:
                if (resultCode == 2006) {//导入商品信息
                    if (data != null) {
                        skuNames.clear();
                        skuAttrs.clear();
                        moreskulists.clear();
                        good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) data.getSerializableExtra("goodsbean");
                        isInfo=true;
                        if (good.getId() != null) {
                            getGoodDetailbyid(good.getId());
                        }
                    }
                }
                break;
            case 999:
                // The chosen item supplies the related id; good is overwritten by it.
                if (resultCode == 2006 && data != null) {//选择关联的商品
                    good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) data.getSerializableExtra("goodsbean");
                    isBuyGoodsId = good.getId();
                    tvAddResult.setText("已关联");
                }
                break;
            case 2009:
                if (resultCode == 2008 && data != null) {//转租分成模板
                    zhuanzu_bean = (SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean) data.getSerializableExtra("zhuanzu_bean");
                    defaultZhuanzeFencheng.setText(zhuanzu_bean.getTemplate_name());
                    zhuanzu_model_id = zhuanzu_bean.getTemplate_id();
                }
                break;
            case ITEMCAT_REQUESTCODE:
                if (resultCode == ITEMCAT_RESULTCODE && data != null) {

                    // The list's first entry is the chosen leaf, so the label is built in reverse:
                    // [B, A] shows "A>B". The "不限类目" entry hides the property list; any other leaf
                    // loads its properties.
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
                break;

            case GOODSLOCATION://百度地图
                if (resultCode == 2001) {
                    if (data != null) {
                        PoiInfo poiItem = data.getParcelableExtra("PoiItem");

                        if (poiItem != null) {

                            if (poiItem.location != null) {
                                // The location is stored as "longitude,latitude", or "" when the
                                // place has no coordinates.
                                sLocation = poiItem.location.longitude + "," + poiItem.location.latitude;
                            } else {
                                sLocation = "";
                            }

                            sTitle = poiItem.name.toString();
                            leaseGoodsLocationbean = new LeaseGoodsLocationbean(sTitle, goods_name.getText().toString().trim(), sLocation);

                        }
                        tvGoodsLocation.setText(TextUtils.isEmpty(sTitle) ? "未选择" : sTitle);


                    }
                }
                break;
            case 2000:
                if (data != null) {
                    storeId = data.getStringExtra("storeId");
                    if (!TextUtils.isEmpty(storeId)) {
                        // The number of comma-separated store ids gives the count shown; no data
                        // clears the binding.
                        String[] split = storeId.split(",");
                        goodsBindStore.setText("共" + split.length + "家店铺");
                    }

                } else {
                    storeId = "";
                    goodsBindStore.setText("未关联");
                }

                break;
            case 5002:
                // Any result other than a cancel crops the picked image into a new file.
                if (resultCode != RESULT_CANCELED) {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageUtils.cropImageUri).start(this);
                }
                break;
            // Camera capture: a cancel deletes the file prepared for the photo, and any other
            // result crops that file.
            case 5001:
                if (resultCode == RESULT_CANCELED) {
                    ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
                } else {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).start(this);
                }
                break;
            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK && data != null && !EmptyUtils.isEmpty(addImageOrSku)) {
                    if (addImageOrSku.equals("sku")) {
                        // Upload result for a single-spec row; tempSkuPosition selects the
                        // goodsSkus row.
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), LeaseGoodsAddActivity.this, new HttpSubscriber<String>(LeaseGoodsAddActivity.this) {
                            @Override
                            public void onNext(String url) {
                                goodsSkus.get(tempSkuPosition).setImages(url);
                                goodsAddSkuAdapter.notifyDataSetChanged();

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(LeaseGoodsAddActivity.this, "上传失败，请重试");
                            }
                        });
                    } else if (addImageOrSku.equals("imageMain")) {
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), LeaseGoodsAddActivity.this, new HttpSubscriber<String>(LeaseGoodsAddActivity.this) {
                            @Override
                            public void onNext(String url) {
                                // An upload into an empty grid also becomes mainPictrueUrl; the
                                // trailing add entry is moved behind the new picture.
                                if (mainPictrues.size() == 1) {
                                    mainPictrueUrl = url;
                                }
                                mainPictrues.remove(mainPictrues.size() - 1);
                                mainPictrues.add(new GoodsAddPictruesBean(url));
                                mainPictrues.add(new GoodsAddPictruesBean());
                                goodsAddMainPictruesAdapter.notifyDataSetChanged();

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(LeaseGoodsAddActivity.this, "上传失败，请重试");
                            }
                        });
                    } else if (addImageOrSku.equals("mainChange")) {
                        UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), LeaseGoodsAddActivity.this, new HttpSubscriber<String>(LeaseGoodsAddActivity.this) {
                            @Override
                            public void onNext(String url) {
                                // Replacing slot 0 also changes mainPictrueUrl.
                                mainPictrues.get(changeMainPicturePosition).setUrl(url);
                                goodsAddMainPictruesAdapter.notifyDataSetChanged();
                                if (changeMainPicturePosition == 0) {
                                    mainPictrueUrl = url;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(LeaseGoodsAddActivity.this, "上传失败，请重试");
                            }
                        });
                    }
                }
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in add mode saves a draft first, as the left arrow does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flag.equals("add")) {
                saveTheInfo(SAVE);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onDelete(int position) {
        // Removes the group from both parallel lists. With no groups left, the screen returns to
        // single-price mode and unchecks the spec box.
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

    @Override
    public void onClickItem(int position) {
        // Opens the group for editing; the reply carries skuPosition and takes the replace path of
        // ADDSKU_RESULTCODE.
        isAddSku = false;
        Bundle bundle = new Bundle();
        bundle.putString("skunames", skuNames.get(position));
        bundle.putStringArrayList("skuAttrs", skuAttrs.get(position));
        bundle.putString("type", "update");
        bundle.putString("skuPosition", position + "");
        JumperUtils.JumpToForResult(this, AddSkuActiviy.class, ADDSKU_RESULTCODE, bundle);
    }

    @Override
    public void cancelMain(int position) {
        // Removes one picture from the list behind the grid.
        goodsAddMainPictruesAdapter.notifyItemRemoved(position);
        mainPictrues.remove(position);
        goodsAddMainPictruesAdapter.notifyDataSetChanged();
    }

    @Override
    public void addMain() {
        // Picks up to 6 - size photos; they upload one after another through
        // mOnHanlderResultCallback and uploadImage.
        addImageOrSku = "imageMain";
        if (mainPictrues != null) {
            size = mainPictrues.size();
        }
        UploadFileBus.upLoadDialog(this, 6 - size, mOnHanlderResultCallback);

    }

    @Override
    public void onMainPictrueClick(int position) {
        // Picks a single photo to replace this slot; changePicture makes uploadImage overwrite
        // instead of append.
        addImageOrSku = "mainChange";

        changeMainPicturePosition = position;

        changePicture = true;
        UploadFileBus.upLoadDialog(this, 1, mOnHanlderResultCallback);

    }

    @Override
    public void category_go(int position) {
        itemCatePosition = position;
        // "true" in has_multi_values opens a multi-select dialog; otherwise a single-select one.
        // Both clear the row's checks before marking the picks, and a negative single choice
        // leaves none checked.
        if (item_props.getItem_prop().get(position).getHas_multi_values().equals("true")) {
            SelectMoreDialog dialog = new SelectMoreDialog(this, item_props.getItem_prop().get(position), 0, new SelectMoreDialog.OnClickListener() {
                                @Override
                                public void onclick(List<Integer> itemId) {
                    for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean bean : item_props.getItem_prop().get(itemCatePosition).getValues().getValue()) {
                        bean.setChecked(false);
                    }
                    for (Integer integer : itemId) {
                        item_props.getItem_prop().get(itemCatePosition).getValues().getValue().get(integer).setChecked(true);
                    }
                    itemCatDetailAdapter.notifyDataSetChanged();
                }
            });
            dialog.show();
        } else {

            SelectSingleDialog dialog = new SelectSingleDialog(this, item_props.getItem_prop().get(position), 0, new SelectSingleDialog.OnClickListener() {
                @Override
                public void onclick(int id) {
                    //置空所有的checkitemid
                    for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean bean : item_props.getItem_prop().get(itemCatePosition).getValues().getValue()) {
                        bean.setChecked(false);
                    }
                    if (id >= 0) {
                        item_props.getItem_prop().get(itemCatePosition).getValues().getValue().get(id).setChecked(true);
                    }
                    itemCatDetailAdapter.notifyDataSetChanged();
                }
            });
            dialog.show();


        }
    }


    @OnClick({R.id.tv_online_update, R.id.tv_offline_update})
    public void onClick(View view) {
        // Sets the shelf state and result code, then validates and submits through getInfo.
        switch (view.getId()) {
            case R.id.tv_online_update:
                // 上架
                RESULTCODE_ONSHELFTYPE = 300;
                addOnOrOff = ADDTOON;
                break;
            case R.id.tv_offline_update:
                // 下架
                RESULTCODE_ONSHELFTYPE = 400;
                addOnOrOff = ADDTOOFF;
                break;


        }
        default_onShelfType = addOnOrOff + "";
        getInfo();


    }

    /**
     * Fetches the integral types and opens the selection dialog with them.
     */
    public void getMoneyType() {
        StringHttp.getInstance().getMoneyType("1", "10")
                .subscribe(new HttpSubscriber<MoneyTypeBean>() {

                    @Override
                    public void onNext(MoneyTypeBean moneyBean) {
                        if (moneyBean != null && moneyBean.getFind_integral_type_response() != null && moneyBean.getFind_integral_type_response().getIntegral_types() != null) {
                            List<MoneyTypeBean.FindIntegralTypeResponseBean.IntegralTypesBean.IntegralTypeBean> integral_type = moneyBean.getFind_integral_type_response().getIntegral_types().getIntegral_type();
                            initDialog(integral_type);
                        }

                    }
                });
    }

    private int tempSkuPosition;

    /**
     * Uploads resultList entry i and then calls itself for the next one, so files go up one at a
     * time. Progress is (i + 1) * 100 / total: 1 of 3 done gives 33. A failure shows a message and
     * moves on to the next file.
     */
    private void uploadImage() {


        UploadFileBus.uploadAvatar(resultList.get(i).getPhotoPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>() {
            @Override
            public void onNext(String url) {

                // Replace mode overwrites one slot, clears the flag and closes the dialog after a
                // short delay.
                if (changePicture) {
                    mainPictrues.get(changeMainPicturePosition).setUrl(url);
                    goodsAddMainPictruesAdapter.notifyDataSetChanged();
                    if (changeMainPicturePosition == 0) {
                        mainPictrueUrl = url;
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
                        mainPictrueUrl = url;
                    }
                    mainPictrues.remove(mainPictrues.size() - 1);
                    mainPictrues.add(new GoodsAddPictruesBean(url));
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
                ToastUtils.showToast(LeaseGoodsAddActivity.this, "上传失败，请重试");
                changePicture = false;
                i++;
                if (i < resultList.size()) {
                    uploadImage();
                } else {
                    roundProgressDialog.dismiss();
                }
            }

        }, new UploadProgressListner() {
            @Override
            public void onProgressChanged(int progress) {
                LogUtils.e("progress" + i, progress + "");
            }
        });

    }

    /**
     * Copies the gallery result, resets the index to 0, shows the progress dialog and starts the
     * upload chain.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            LogUtils.e("resultList", "" + resultList.size());

            LeaseGoodsAddActivity.this.resultList = resultList;
            if (LeaseGoodsAddActivity.this.resultList != null) {
                LeaseGoodsAddActivity.this.resultList = new ArrayList<PhotoInfo>();
                LeaseGoodsAddActivity.this.resultList.addAll(resultList);
                i = 0;
                roundProgressDialog = new RoundProgressDialog(LeaseGoodsAddActivity.this);
                roundProgressDialog.setText("正在上传图片 0/" + resultList.size());
                roundProgressDialog.setMax(100);
                roundProgressDialog.setProgress(0);
                roundProgressDialog.setRoundWidth(15f);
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

    private boolean isSelectTime = false;

    /**
     * Handles the store binding, app restriction and timed-launch controls, and opens the
     * sub-screens for them.
     */
    @OnClick({R.id.rl_goods_bind_store, R.id.rl_select_platform, R.id.tv_select_name, R.id.rl_about_select_platform, R.id.tv_cancel, R.id.tv_ok, R.id.rl_select_time, R.id.tv_timming_online})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_bind_store:
                Bundle bundle4 = new Bundle();
                bundle4.putString("storeId", storeId);
                JumperUtils.JumpToForResult(this, SelectStoreActivity.class, 2000, bundle4);
                break;

            case R.id.rl_select_platform:
            case R.id.tv_select_name:
                Bundle bundle = new Bundle();
                bundle.putString("ids", allowIds);
                JumperUtils.JumpToForResult(this, ChoosePlatformActivity.class, 111, bundle);
                break;
            case R.id.rl_about_select_platform:
                ShowDialog showDialog = new ShowDialog(this);
                showDialog.popUpDialog(this, "2");
                break;
            case R.id.tv_cancel:
                // Cancel closes the timed panel and enables the shelf buttons again.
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
                // Confirming a timed launch submits with shelf state 3.
                addOnOrOff = 3;
                default_onShelfType = addOnOrOff + "";
                getInfo();

                break;
            case R.id.rl_select_time:
                // The chosen time must be later than begin_time; only then does the label change
                // and the confirm button appear.
                isSelectTime = true;
                Date date = new Date();
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                begin_time = DateUtil.getStringToDate2(df.format(date));
                SelectTimingDialog selectTimingDialog = new SelectTimingDialog(this, df.format(date));
                selectTimingDialog.show();
                selectTimingDialog.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public void setOnquxiao(Object object) {

                    }

                    @Override
                    public void setOnqueding(Object object) {
                        long end_time = DateUtil.getStringToDate2(object.toString());
                        if (begin_time >= end_time) {
                            ToastUtils.showToastOnly("不能晚于当前时间");
                        } else {
                            tvSelectTime.setText(object.toString());
                            if (isSelectTime) {
                                tvOk.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public boolean onKeyDown(int i, KeyEvent keyEvent, Object object) {
                        return false;
                    }
                });
                break;
            case R.id.tv_timming_online:
                // Toggles the timed panel; while it is open the plain shelf buttons are disabled.
                if (isClickTimming) {
                    tvTimingonline.setBackgroundResource(R.color.cf4f4f4);
                    ivJinzhi1.setVisibility(View.GONE);
                    ivJinzhi2.setVisibility(View.GONE);
                    tvOnlineUpdate.setEnabled(true);
                    tvOnlineUpdate.setBackgroundResource(R.color.beijing);
                    tvOfflineUpdate.setEnabled(true);
                    tvOfflineUpdate.setBackgroundResource(R.color.cdcdcd);
                    llTime.setVisibility(View.GONE);

                } else {
                    tvTimingonline.setBackgroundResource(R.color.cFE763D);
                    ivJinzhi1.setVisibility(View.VISIBLE);
                    ivJinzhi2.setVisibility(View.VISIBLE);
                    tvOnlineUpdate.setEnabled(false);
                    tvOnlineUpdate.setBackgroundResource(R.color.cfcfcf);
                    tvOfflineUpdate.setEnabled(false);
                    tvOfflineUpdate.setBackgroundResource(R.color.cfcfcf);
                    llTime.setVisibility(View.VISIBLE);

                }
                isClickTimming = isClickTimming ? false : true;
                break;
        }
    }

    @OnClick({R.id.tv_add_result, R.id.rl_choose_goods, R.id.relative_add_goods})
    public void onViewClicked(View view) {
        // Both related-item controls open the picker with request 999 and pass the current related
        // id.
        switch (view.getId()) {
            case R.id.tv_add_result://选择关联的商品

            case R.id.relative_add_goods:
                Bundle bundle2 = new Bundle();
                bundle2.putString("zulinchoosegood", "chooserelatedgoods");
                bundle2.putString("goodsid", isBuyGoodsId);
                JumperUtils.JumpToForResult(LeaseGoodsAddActivity.this, ZulinGoodsChooseActivity.class, 999, bundle2);

                break;

            case R.id.rl_choose_goods:
                Bundle bundle1 = new Bundle();
                bundle1.putString("zulinchoosegood", "importgoodsinfo");
                JumperUtils.JumpToForResult(LeaseGoodsAddActivity.this, ZulinGoodsChooseActivity.class, 666, bundle1);

                break;

        }
    }

    /**
     * Looks up the sublet templates. In add mode it shows the name of the chosen id, or otherwise
     * adopts the default template. In edit mode it shows the name of the item's id. A missing list
     * or an error blanks the label.
     */
    private void getZhuanZuModelId() {
        StringHttp.getInstance().getSubletList()
                .subscribe(new HttpSubscriber<SubletListBean>() {

                    @Override
                    public void onNext(SubletListBean subletListBean) {
                        if (subletListBean != null) {
                            if (subletListBean.getGet_distribution_level_list_response() != null) {
                                if (subletListBean.getGet_distribution_level_list_response().getDistribution_levels() != null) {
                                    List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> distribution_level = subletListBean.getGet_distribution_level_list_response().getDistribution_levels().getDistribution_level();
                                    for (SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean distributionLevelBean : distribution_level) {

                                        if (flag.equals("add")) {

                                            if (!TextUtils.isEmpty(zhuanzu_model_id)) {
                                                if (distributionLevelBean.getTemplate_id().equals(zhuanzu_model_id)) {

                                                    defaultZhuanzeFencheng.setText(distributionLevelBean.getTemplate_name());
                                                    return;
                                                }
                                            } else {
                                                if (distributionLevelBean.getIs_default().equals("true")) {
                                                    zhuanzu_model_id = distributionLevelBean.getTemplate_id();
                                                    defaultZhuanzeFencheng.setText(distributionLevelBean.getTemplate_name());
                                                }
                                            }

                                        } else {
                                            if (distributionLevelBean.getTemplate_id().equals(zhuanzu_model_id)) {
                                                defaultZhuanzeFencheng.setText(distributionLevelBean.getTemplate_name());
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    defaultZhuanzeFencheng.setText("");
                                }
                            }
                        } else {
                            defaultZhuanzeFencheng.setText("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        defaultZhuanzeFencheng.setText("");
                    }
                });
    }

    /**
     * 获取类目属性，list为已选中的属性值id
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
                    itemCatDetailAdapter = new ItemCatDetailAdapter(LeaseGoodsAddActivity.this, item_props);
                    itemCatDetailAdapter.setOnRecyclerViewListener(LeaseGoodsAddActivity.this);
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
        });
    }
}
