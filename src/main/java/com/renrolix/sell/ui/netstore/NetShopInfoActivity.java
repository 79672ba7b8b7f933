/*
 * Loads a shop's record and shows its banner, logo, name, categories, invoice flag and
 * certification states. It also serves as the entry to that shop's settings screens. initUI sets
 * the layout and back button, then calls setUrl, which fetches the shop for the id cached under
 * net_shop_id. A usable response is kept in shopBean and drawn by setView; otherwise the loading
 * frame shows a retry that calls setUrl again. Every row click goes through OnClick, which checks
 * the ShopManagement permission and then either opens a screen, in some cases passing shopBean
 * fields, or toggles the invoice flag via setInvoice.
 */
package com.renrolix.sell.ui.netstore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.model.bean.ShopConfirmBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.earning.SubletListActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UiUtil;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import org.simple.eventbus.Subscriber;

public class NetShopInfoActivity extends SellBaseActivity {

    /**
     * Set by the ViewBinder, so these fields are null before binding and after unbind and may only
     * be used between the two.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.stop_info_ll1)
    LinearLayout stopInfoLl1;
    @BindView(R.id.stop_info_ll2)
    LinearLayout stopInfoLl2;
    @BindView(R.id.stop_info_ll3)
    LinearLayout stopInfoLl3;
    @BindView(R.id.stop_info_ll4)
    LinearLayout stopInfoLl4;
    @BindView(R.id.ll_shop_lease_address)
    LinearLayout llshopleaseaddress;
    @BindView(R.id.stop_info_ll5)
    LinearLayout stopInfoLl5;
    @BindView(R.id.stop_info_ll6)
    LinearLayout stopInfoLl6;
    @BindView(R.id.stop_info_img)
    SimpleDraweeView stopInfoImg;
    @BindView(R.id.stop_info_name)
    TextView stopInfoName;
    @BindView(R.id.stop_info_cate)
    TextView stopInfoCate;
    @BindView(R.id.stop_info_id)
    TextView stop_info_id;
    @BindView(R.id.stop_info_id2)
    TextView stop_info_id2;
    @BindView(R.id.stop_info_log)
    SimpleDraweeView stopInfoLog;
    @BindView(R.id.stop_info_ll4_iv)
    ImageView stopInfoLl4Iv;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.ll_shop_address)
    LinearLayout llShopAddress;
    @BindView(R.id.ll_sublet)
    LinearLayout llSublet;
    @BindView(R.id.ll_depoist_money)
    LinearLayout llDepoistMoney;
    @BindView(R.id.stop_info_ll7)
    LinearLayout stopInfoLl7;


    /**
     * The last shop fetched: null until the first successful load and replaced on each reload.
     * setView, OnClick and setInvoice read it without a null check, so they depend on a load
     * having succeeded first.
     */
    private ShopConfirmBean.GetShopResponseBean.ShopBean shopBean;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_net_shop_info);

        // actionBar is used right after setContentView, so this layout's views must already be
        // bound at this point or the call fails on a null field.
        actionBar.setTitleText("店铺管理");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the first load; the argument is never read by setUrl.
        setUrl("");
    }

    @Override
    protected void initData() {

    }

    /**
     * Also runs whenever an EventBus event tagged getShopInfo is posted, which lets other screens
     * trigger a reload. The url parameter is ignored, and the shop id always comes from the cache
     * entry net_shop_id.
     */
    @Subscriber(tag = "getShopInfo")
    public void setUrl(String url) {

        // The progress view is shown before the request; the success path replaces it with content
        // and both failure paths replace it with the retry view.
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().turnToGetMyShopifno(SellApplication.getACache().getAsString("net_shop_id")), new HttpSubscriber<ShopConfirmBean>() {
            @Override
            public void onNext(ShopConfirmBean info) {

                // A null at any step of info, get_shop_response or shop counts as a failure and
                // shows the same retry view as a network error.
                if (info != null && info.getGet_shop_response() != null && info.getGet_shop_response().getShop() != null)

                {
                    shopBean = info.getGet_shop_response().getShop();
                    setView();
                } else {
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retrying re-enters setUrl, which shows progress again and sends a
                            // new request.
                            setUrl("");
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, and the retry view is shown after it in every case.
                super.onError(e);
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setUrl("");
                    }
                });
            }
        });

    }

    /***
     * 更新控件
     */
    public void setView() {
        netLoadPic.delayShowContainer(true);
        //店铺主图
        int height = (int) (UiUtil.getDisplayWidth(this) * 100.0F * 9.0F / 16.0F / 100.0F);
        // The height computed above is the display width times 9/16, which gives the banner a 16:9
        // box; the ×100 and /100 cancel out. For a 1080-pixel-wide display: 1080·100·9/16/100 =
        // 607.5, which the int cast truncates to 607.
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        stopInfoImg.setLayoutParams(pl);
        // The banner, logo and name are set only when non-empty, so an empty value leaves whatever
        // the view already shows.
        if (!EmptyUtils.isEmpty(shopBean.getBanner()))
            FrescoUtils.loadImage(shopBean.getBanner().toString(), stopInfoImg);

        //店铺logo
        if (!EmptyUtils.isEmpty(shopBean.getPicture()))
            FrescoUtils.loadImage(shopBean.getPicture().toString(), stopInfoLog);
        //店铺名称
        if (!EmptyUtils.isEmpty(shopBean.getTitle()))
            stopInfoName.setText(shopBean.getTitle().toString());
        //类目
        String type = "";
        // Builds the category label from the first two entries only. Two or more categories give
        // "A>B", exactly one gives "A>" with the separator kept, and none gives an empty string.
        if (shopBean.getMain_item_cats() != null && shopBean.getMain_item_cats().getMain_item_cat() != null && shopBean.getMain_item_cats().getMain_item_cat().size() > 0) {
            type = shopBean.getMain_item_cats().getMain_item_cat().get(0).getCat_name() + ">";

        }
        if (shopBean.getMain_item_cats() != null && shopBean.getMain_item_cats().getMain_item_cat() != null && shopBean.getMain_item_cats().getMain_item_cat().size() > 1) {
            type += shopBean.getMain_item_cats().getMain_item_cat().get(1).getCat_name();
        }
        // Passing an empty type clears any earlier label. After this, the invoice check mark is
        // selected when allow_invoice parses to a positive number. The two certification lines go
        // through getStatus, and certification_status is parsed from a string first.
        stopInfoCate.setText(type);
        //是否允许提供开票服务
        if (!EmptyUtils.isEmpty(shopBean.getAllow_invoice()))
            stopInfoLl4Iv.setSelected(Integer.parseInt(shopBean.getAllow_invoice()) > 0);
        //身份证信息
        if (!EmptyUtils.isEmpty(shopBean.getShopkeeper_detail().authenticated_state))
            stop_info_id2.setText(getStatus(shopBean.getShopkeeper_detail().authenticated_state));
        //店铺身份证信息
        if (!EmptyUtils.isEmpty(shopBean.getCertification_status()))
            stop_info_id.setText(getStatus(Integer.parseInt(shopBean.getCertification_status())));
    }

    /**
     * Maps a status code to a string resource id for TextView.setText(int). The mapping is: 1 →
     * stopinfo_tv10, 2 or more → stopinfo_tv9, -1 → stopinfo_tv11, and any other value, such as 0
     * or -5, → stopinfo_tv8.
     */
    public int getStatus(int status) {

        if (status == 1) {
            return R.string.stopinfo_tv10;
        } else if (status >= 2) {
            return R.string.stopinfo_tv9;
        } else if (status == -1) {
            return R.string.stopinfo_tv11;
        } else {
            return R.string.stopinfo_tv8;
        }
    }

    /**
     * One handler for all eleven rows that the ViewBinder forwards here; the switch below tells
     * them apart by view id.
     */
    @OnClick({R.id.stop_info_ll1, R.id.stop_info_ll2, R.id.stop_info_ll3
            , R.id.stop_info_ll4, R.id.ll_shop_lease_address, R.id.stop_info_ll5, R.id.stop_info_ll6
            , R.id.ll_sublet, R.id.ll_shop_address, R.id.ll_depoist_money, R.id.stop_info_ll7})
    public void OnClick(View view) {

        // The permission check comes before the switch. Without ShopManagement, no row opens
        // anything, and the user only sees the dialog further down.
        boolean jurisdiction = JurisdictionUtils.isJurisdiction(NetShopInfoActivity.this, "ShopManagement");
        if (jurisdiction) {
            switch (view.getId()) {
                case R.id.stop_info_ll1://店铺信息维护
                    // Gathers the current shop fields for the settings screen. Each key is added
                    // only when its value is non-empty, so the receiving screen has to handle
                    // missing keys.
                    Bundle bundle = new Bundle();
                    if (!EmptyUtils.isEmpty(shopBean.getPicture()))
                        bundle.putString("logo", shopBean.getPicture().toString());

                    if (!EmptyUtils.isEmpty(shopBean.getBanner()))
                        bundle.putString("img", shopBean.getBanner().toString());

                    if (!EmptyUtils.isEmpty(shopBean.getTitle()))
                        bundle.putString("name", shopBean.getTitle());
                    // Unlike the other extras, this value comes from the cached user_state, not
                    // from shopBean. When present, it must be an integer string to pass through
                    // parseInt.
                    if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("user_state"))) {
                        bundle.putInt("certification_status", Integer.parseInt(SellApplication.getACache().getAsString("user_state")));
                    }
                    //类目
                    String type = "";
                    // Unlike setView, this label adds the separator only when a second category
                    // exists: one category gives "A" and two give "A>B".
                    if (shopBean.getMain_item_cats() != null && shopBean.getMain_item_cats().getMain_item_cat() != null && shopBean.getMain_item_cats().getMain_item_cat().size() > 0) {
                        type = shopBean.getMain_item_cats().getMain_item_cat().get(0).getCat_name();

                    }
                    if (shopBean.getMain_item_cats() != null && shopBean.getMain_item_cats().getMain_item_cat() != null && shopBean.getMain_item_cats().getMain_item_cat().size() > 1) {
                        type += ">";
                        type += shopBean.getMain_item_cats().getMain_item_cat().get(1).getCat_name();
                    }
                    bundle.putString("cate", type);

                    //店铺名称
                    if (!EmptyUtils.isEmpty(shopBean.getTitle()))
                        bundle.putString("name", shopBean.getTitle());

                    //店铺客服电话
                    if (!EmptyUtils.isEmpty(shopBean.getPhone()))
                        bundle.putString("phone", shopBean.getPhone().toString());
                    //店铺描述
                    if (!EmptyUtils.isEmpty(shopBean.getSummary()))
                        bundle.putString("summary", shopBean.getSummary().toString());

                    JumperUtils.JumpTo(NetShopInfoActivity.this, NetStoreSettingActivity.class,bundle);


                    break;
                // This row and the other rows down to the deposit row open their screen without
                // extras, so they do not read shopBean.
                case R.id.stop_info_ll2:

                    JumperUtils.JumpTo(NetShopInfoActivity.this, NetAddGoodsCategoryActivity.class);

                    break;
                case R.id.stop_info_ll3://运费模板

                    JumperUtils.JumpTo(NetShopInfoActivity.this, NetFreightTemplateActivity.class);

                    break;
                case R.id.stop_info_ll4://快递

                    JumperUtils.JumpTo(NetShopInfoActivity.this, ExpressActivity.class);

                    break;
                case R.id.ll_shop_address:

                    JumperUtils.JumpTo(NetShopInfoActivity.this, MyAddressListActivity.class);


                    break;
                case R.id.ll_shop_lease_address:


                    JumperUtils.JumpTo(NetShopInfoActivity.this, MyLeaseAddressActivity.class);


                    break;
                case R.id.ll_sublet:

                    JumperUtils.JumpTo(NetShopInfoActivity.this, SubletListActivity.class);

                    break;
                case R.id.ll_depoist_money:
                    JumperUtils.JumpTo(NetShopInfoActivity.this, DepositSetActivity.class);

                    break;
                case R.id.stop_info_ll5://发票
                    // An extra guard on top of the binder's debouncing. When
                    // ToastUtils.isFastClick reports a fast click, the handler returns before
                    // sending an invoice request; rows ll6 and ll7 use the same guard.
                    if (ToastUtils.isFastClick()) {
                        return;
                    }

                    setInvoice();

                    break;
                case R.id.stop_info_ll6://身份证信息库


                    if (ToastUtils.isFastClick()) {
                        return;
                    }

                    JumperUtils.JumpTo(NetShopInfoActivity.this, IdentityActivity.class);
                    break;

                case R.id.stop_info_ll7://实体店认证信息库
                    if (ToastUtils.isFastClick()) {
                        return;
                    }
                    // Reuses the bundle variable declared in the first case, whose scope is the
                    // whole switch. On this path it has not been assigned yet, so it is created
                    // fresh here.
                    bundle = new Bundle();

                    if (!EmptyUtils.isEmpty(shopBean.getCertification_status()))
                        bundle.putInt("id_type", Integer.parseInt(shopBean.getCertification_status()));

                    // Both title and address of the location are filled from the shop's single
                    // address field.
                    LocationBean b = new LocationBean();
                    if (!EmptyUtils.isEmpty(shopBean.getAddress()))
                        b.title = shopBean.getAddress().toString();

                    if (!EmptyUtils.isEmpty(shopBean.getAddress()))
                        b.address = shopBean.getAddress().toString();

                    if (EmptyUtils.isNotEmpty(shopBean.getCoordinate())) {
                        // The coordinate is read as "longitude,latitude": "12.5,40.1" gives
                        // longitude "12.5" and latitude "40.1". A value with no comma sets only
                        // the longitude.
                        String longLat[] = shopBean.getCoordinate().toString().split(",");
                        if (!EmptyUtils.isEmpty(longLat[0]))
                            b.longitude = longLat[0];
                        if (longLat.length >= 2) {
                            if (!EmptyUtils.isEmpty(longLat[1]))
                                b.latitude = longLat[1];
                        }
                    }
                    // The same fixed cityCode is sent for every shop, whatever its coordinate.
                    b.cityCode = "010";
                    bundle.putSerializable("bean", b);


                    if (!EmptyUtils.isEmpty(shopBean.getHours()))
                        bundle.putString("hours", shopBean.getHours().toString());

                    if (!EmptyUtils.isEmpty(shopBean.sub_title))
                        bundle.putString("title", shopBean.sub_title);

                    if (!EmptyUtils.isEmpty(shopBean.getBusiness_license()))
                        bundle.putString("business_license", shopBean.getBusiness_license().toString());

                    if (EmptyUtils.isNotEmpty(shopBean.getCertified_photos())) {
                        // Each comma-separated photo becomes a numbered extra starting at 1:
                        // "a.jpg,b.jpg" gives img1=a.jpg and img2=b.jpg. String.split drops
                        // trailing empty pieces, so "a.jpg," yields only img1.
                        String imgs[] = shopBean.getCertified_photos().toString().split(",");
                        if (imgs != null && imgs.length > 0) {
                            for (int i = 0; i < imgs.length; i++) {
                                bundle.putString("img" + (i + 1), imgs[i]);
                            }
                        }
                    }

                    JumperUtils.JumpTo(NetShopInfoActivity.this, PhysicalStoreActivity.class, bundle);

                    break;
                default:
                    break;
            }
        } else {
            // Both buttons call finish, so a user without the permission leaves this screen
            // whichever button they press. Returning false from onKeyDown leaves key events
            // unconsumed.
            SystemDialog s = new SystemDialog(NetShopInfoActivity.this, "请联系店铺所有人进行身份认证？", SystemDialog.TYPE_Determine, "确认", "取消");
            s.setOnDialogClick(new OnDialogClick() {
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                    return false;
                }

                @Override
                public void setOnquxiao(Object obj) {
                    finish();
                }

                @Override
                public void setOnqueding(Object obj) {
                    finish();
                }
            });
        }

    }

    /**
     * 设置发票
     */
    public void setInvoice() {
        String allowinvoice;
        // Sends the opposite of the current flag: a positive value becomes "0", and zero, below or
        // empty becomes "1". A non-empty allow_invoice must be an integer string here.
        if (!EmptyUtils.isEmpty(shopBean.getAllow_invoice()) && Integer.parseInt(shopBean.getAllow_invoice()) > 0) {
            allowinvoice = "0";
        } else {
            allowinvoice = "1";
        }

        // The new value is written to shopBean only after the server confirms it, so a failed
        // request leaves the local flag and the check mark unchanged.
        final String allowInvoiceValue = allowinvoice;
        // Only the last argument, the invoice flag, carries a value; the other six are passed as
        // null.
        subscribe(StringHttp.getInstance().upDateNetShopInfo(null, null, null, null, null, null, allowinvoice), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Success requires bool_result to equal exactly "true". Any other text, a missing
                // field or a null response shows the failure toast instead.
                if (userResponse != null && userResponse.bool_result_response != null && !TextUtils.isEmpty(userResponse.bool_result_response.bool_result) && "true".equals(userResponse.bool_result_response.bool_result)) {
                    ToastUtils.showToast("修改成功");
                    shopBean.setAllow_invoice(allowInvoiceValue);
                    // The check mark is derived again from the stored value with the same rule as
                    // setView: "1" → selected, "0" → not selected.
                    stopInfoLl4Iv.setSelected(Integer.parseInt(shopBean.getAllow_invoice()) > 0);
                } else {
                    ToastUtils.showToast("修改失败，请重试");
                }
            }
        });
    }
}
