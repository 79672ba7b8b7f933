/*
 * Drives the "mine" tab screen: it shows the user whose user_id is cached and that user's current
 * net shop, and routes taps to the matching activities. ButterKnife fills the view fields in
 * onCreateView and releases them in onDestroyView. Each onResume calls getUserInfo, whose reply
 * fills the header and sets company_id and haveStore, then chains getShopInfo and getShopList;
 * those calls write shops and several ACache keys. onClick reads haveStore, company_id and
 * isFirstpwd, and the event-bus handlers tagged UPDATAUSERINFO, changeshopinfo and CLAIMSUCCESS
 * rerun parts of the same chain.
 */
package com.renrolix.sell.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ShopConfirmBean;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.UserInfoBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.netstore.ChangeShopActivity;
import com.renrolix.sell.ui.netstore.ClaimShopActivity;
import com.renrolix.sell.ui.netstore.NetShopCreateActivity;
import com.renrolix.sell.ui.netstore.NetShopInfoActivity;
import com.renrolix.sell.ui.realstore.RealStoreListActivity;
import com.renrolix.sell.ui.setting.SettingActivity;
import com.renrolix.sell.ui.user.ChildIdSettingActivity;
import com.renrolix.sell.ui.user.ModifyPassWordActivity;
import com.renrolix.sell.ui.user.MyAddShopActivity;
import com.renrolix.sell.ui.user.UserInfoActivity;
import com.renrolix.sell.ui.webview.HelpCenterActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ShareUtils;
import com.renrolix.sell.view.MyScrollview;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class MainMineFragment extends SellBaseFragment {


    @BindView(R.id.sdv_user_head)
    SimpleDraweeView sdvUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_modify_pwd)
    TextView tvModifyPwd;
    @BindView(R.id.sdv_store_head)
    SimpleDraweeView sdvStoreHead;
    @BindView(R.id.rl_head_1)
    FrameLayout rlHead1;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_change_store)
    TextView tvChangeStore;
    @BindView(R.id.rl_head)
    LinearLayout rlHead;
    @BindView(R.id.tv_no_shop)
    TextView tvNoShop;
    @BindView(R.id.tv_new_shop)
    TextView tvNewShop;
    @BindView(R.id.rl_new_shop)
    RelativeLayout rlNewShop;
    @BindView(R.id.tv_claim_shop)
    TextView tvClaimShop;
    @BindView(R.id.rl_claim_shop)
    RelativeLayout rlClaimShop;
    @BindView(R.id.ll_new_shop)
    LinearLayout llNewShop;
    @BindView(R.id.ll_add_store)
    LinearLayout llAddStore;
    @BindView(R.id.ll_setting_child_id)
    LinearLayout llSettingChildId;
    @BindView(R.id.ll_add_shop)
    LinearLayout llAddShop;
    @BindView(R.id.ll_change_pwd)
    LinearLayout llChangePwd;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.my_scroll_view)
    MyScrollview myScrollView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Holds the most recent share popup; each showSharepopipwindow call replaces it, so
     * dismisspopShare only reaches the latest one.
     */
    private PopupWindow popShare;
    /**
     * Set only inside a getUserInfo reply, from whether SellApplication holds a shop id. It starts
     * false, so a change-store tap before the first reply opens shop creation.
     */
    private boolean haveStore;
    /**
     * Set from each getUserInfo reply and null until then; passed as-is to getShopList and to the
     * change-store bundle.
     */
    private String company_id;
    /**
     * Shop list from the last completed getShopList reply, whose every caller requests page 1 with
     * size 5; null until a reply carries a shop array.
     */
    private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shops;
    /**
     * Mirrors the cached is_set_pwd flag, re-read on every onResume, and is sent to the password
     * screen as the string "true" or "false".
     */
    private boolean isFirstpwd = false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my;
    }


    /**
     * Views are bound in onCreateView and data loads in onResume, so this hook and initData have
     * nothing to do.
     */
    @Override
    protected void initViews() {
    }

    @Override
    public void initData() {

    }


    /**
     * The binder attaches a debounced listener to every id in this list. An id that is listed but
     * has no case below is ignored, so a new clickable view needs both entries.
     */
    @OnClick({R.id.sdv_user_head, R.id.tv_user_name,R.id.tv_user_phone,
            R.id.sdv_store_head, R.id.tv_store_name, R.id.tv_change_store, R.id.rl_head,
            R.id.rl_new_shop, R.id.tv_new_shop, R.id.rl_claim_shop, R.id.tv_claim_shop,
            R.id.ll_add_store, R.id.ll_setting_child_id, R.id.ll_add_shop,R.id.ll_share,
            R.id.ll_help, R.id.ll_setting, R.id.ll_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                // The popup is shown full-screen at offset 0,0, so the share row passed here only
                // provides the window to attach to.
                showSharepopipwindow(getActivity(),llShare);
                break;
            case R.id.sdv_user_head://店长、用户头像
            case R.id.tv_user_name://店长、用户姓名
            case R.id.tv_user_phone://用户手机号
                JumperUtils.JumpTo(getActivity(), UserInfoActivity.class);
                break;
            case R.id.sdv_store_head://店铺头像
            case R.id.tv_store_name://店铺名称
                JumperUtils.JumpTo(getActivity(), NetShopInfoActivity.class);
                break;
            case R.id.tv_change_store://切换店铺
                // haveStore only turns true inside a getUserInfo reply, which assigns company_id
                // just before, so the bundle carries that reply's company id.
                if (haveStore) {
                    Bundle bundle = new Bundle();
                    bundle.putString("companyid", company_id);
                    JumperUtils.JumpTo(getActivity(), ChangeShopActivity.class, bundle);
                } else {
                    JumperUtils.JumpTo(getActivity(), NetShopCreateActivity.class);
                }
                break;
            case R.id.rl_new_shop://新建店铺
            case R.id.tv_new_shop://新建店铺
                JumperUtils.JumpTo(getActivity(), NetShopCreateActivity.class);
                break;
            case R.id.rl_claim_shop://认领店铺
            case R.id.tv_claim_shop://认领店铺
                JumperUtils.JumpTo(getActivity(), ClaimShopActivity.class);
                break;
            case R.id.ll_add_store://添加实体店铺
                JumperUtils.JumpTo(getActivity(), RealStoreListActivity.class);
                break;
            case R.id.ll_setting_child_id://用户管理
                JumperUtils.JumpTo(getActivity(), ChildIdSettingActivity.class);
                break;
            case R.id.ll_add_shop://我的添加的经销商
                JumperUtils.JumpTo(getActivity(), MyAddShopActivity.class);
                break;
            case R.id.ll_change_pwd://修改密码
                Bundle bundle1 = new Bundle();
                // Concatenating the boolean with an empty string yields "true" or "false", the
                // only two values this extra can take.
                bundle1.putString("type",  isFirstpwd+"");
                JumperUtils.JumpTo(getActivity(), ModifyPassWordActivity.class,bundle1);
                break;
            case R.id.ll_help://帮助中心
                JumperUtils.JumpTo(getActivity(), HelpCenterActivity.class);
                break;

            case R.id.ll_setting://设置
                JumperUtils.JumpTo(getActivity(), SettingActivity.class);
                break;

        }
    }


    public void showSharepopipwindow(Context context, View view) {
        // The layout is inflated with a null root, so the layout attributes of its root view get
        // no parent to apply to; the PopupWindow's MATCH_PARENT size decides the window size
        // instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.goods_details_share_layout, null);
        // Taps on the popup's root that no child button consumes close the popup.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisspopShare();
            }
        });

        inflate.findViewById(R.id.tv_wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every share action dismisses the popup first, so it is gone before the share
                // flow opens.
                dismisspopShare();
                ShareUtils.shareImageToWechat(getActivity(), "1111", "http://share.example/html/app-share/");

            }
        });
        inflate.findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisspopShare();
                ShareUtils.shareImageToWechatCircle(getActivity(), "1111", "http://share.example/html/app-share/");

            }
        });
        inflate.findViewById(R.id.tv_sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisspopShare();
                ShareUtils.shareImageToSina(getActivity(), "1111", "分享好友");

            }
        });
        inflate.findViewById(R.id.tv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisspopShare();
                // Asks for storage and coarse location before sharing to QQ. onGranted and
                // onDenied make the same share call, so the result of the request does not change
                // what follows.
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        ShareUtils.shareImageToQQ(getActivity(), "11", "http://share.example/html/app-share/");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ShareUtils.shareImageToQQ(getActivity(), "11", "http://share.example/html/app-share/");
                    }
                });


            }
        });
        ImageView ivDismiss = (ImageView) inflate.findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismisspopShare();

            }
        });

        // A new popup is built on every call. The last argument makes it focusable, so it receives
        // key events such as back.
        popShare = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //2 设置popwindow的属性 设置点击外部 popwindow会消失
        popShare.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popShare.setFocusable(true);
        // Outside touches are allowed to close the window; together with the background drawable
        // set next, such a touch dismisses it.
        popShare.setOutsideTouchable(true);
        popShare.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        inflate.getLocationOnScreen(location);

        //3 设置popwindow 显示
        popShare.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * The null check covers calls made before any popup exists, and isShowing skips one that has
     * already closed.
     */
    public void dismisspopShare() {
        if (popShare != null && popShare.isShowing()) {
            popShare.dismiss();
        }
    }


    /**
     * Loads one shop by id and puts its picture and title in the store header. A reply without a
     * response or a shop leaves the header unchanged, while an empty picture or title is passed on
     * as "" and so replaces the old value.
     */
    public void getShopInfo(String shopid) {
        subscribe(StringHttp.getInstance().turnToGetMyShopifno(shopid), new HttpSubscriber<ShopConfirmBean>() {
            @Override
            public void onNext(ShopConfirmBean o) {
                if (o != null && o.getGet_shop_response() != null && o.getGet_shop_response().getShop() != null) {
                    ShopConfirmBean.GetShopResponseBean.ShopBean shop = o.getGet_shop_response().getShop();
                    // The picture is converted with toString, so any non-empty value is turned
                    // into the string handed to Fresco.
                    FrescoUtils.loadImage(EmptyUtils.isEmpty(shop.getPicture()) ? "" : shop.getPicture().toString(), sdvStoreHead);
                    tvStoreName.setText(EmptyUtils.isEmpty(shop.getTitle()) ? "" : shop.getTitle());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Does nothing unless a user_id is cached; otherwise the reply handler fills the header and
     * may start getShopInfo and getShopList.
     */
    public void getUserInfo() {
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("user_id"))) {
            subscribe(StringHttp.getInstance().getUserInfo("" , SellApplication.getACache().getAsString("user_id")), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    if (userResponse != null && userResponse.get_user_response != null && userResponse.get_user_response.user != null) {
                        String shopId = userResponse.get_user_response.user.shop_id;
                         UserInfoBean user = userResponse.get_user_response.user;
                        // Without a real_name, the label is the fixed prefix plus the mobile from
                        // index 7 onward, so an 11-digit mobile adds its last 4 digits; with no
                        // mobile either, only the prefix is shown.
                        tvUserName.setText(EmptyUtils.isEmpty(user.real_name) ? "客服" + (EmptyUtils.isEmpty(user.mobile) ? "" : user.mobile.substring(7)) : user.real_name);
                        tvUserPhone.setText(EmptyUtils.isEmpty(user.mobile) ? "" : user.mobile);
                        company_id = user.company_id;
                        // Whether a shop exists is judged by the shop id held on SellApplication,
                        // not by shop_id in this reply.
                        if (!TextUtils.isEmpty(SellApplication.getInstance().getShopId())) {
                            tvNoShop.setVisibility(View.GONE);
                            // Name and avatar are cached only in this branch, so a user without a
                            // shop leaves the earlier cached values in place.
                            SellApplication.getACache().put("user_name", user.real_name);
                            SellApplication.getACache().put("user_avater", user.avatar);
                            FrescoUtils.loadImage(EmptyUtils.isEmpty(user.avatar) ? "" : user.avatar, sdvUserHead);
                            // A cached net_shop_id of "0" is replaced by the reply's shop_id (or
                            // "" when that is empty), and the raw shop_id is loaded. Any other
                            // cached value, even an empty or missing one, is loaded unchanged.
                            if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("net_shop_id")) && SellApplication.getACache().getAsString("net_shop_id").equals("0")) {
                                SellApplication.getACache().put("net_shop_id", TextUtils.isEmpty(user.shop_id) ? "" : user.shop_id);
                                getShopInfo(shopId);
                            } else {
                                getShopInfo(SellApplication.getACache().getAsString("net_shop_id"));
                            }
                            // The reply's company_id is cached and then used to request the first
                            // page of 5 shops.
                            SellApplication.getACache().put("company_id", company_id);
                            getShopList(1, 5, company_id);
                            // The requests above only start here and finish later, so at this
                            // point shops still holds the previous list.
                            haveStore = true;
                            tvChangeStore.setText("切换店铺");
                        } else {
                            // In the no-shop case the store name shows a placeholder and the
                            // button label switches to creation, which matches the haveStore false
                            // branch in onClick.
                            tvStoreName.setText("暂未创建店铺");
                            tvChangeStore.setText("创建店铺");
                            haveStore = false;
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Posting any string with this tag reloads the whole header; the payload is ignored.
     */
    @Subscriber(tag = "UPDATAUSERINFO")
    public void update(String str) {
        getUserInfo();
    }

    /**
     * Reloads the given shop and refreshes the list using the company_id already held, which is
     * still null if getUserInfo has not replied yet.
     */
    @Subscriber(tag = "changeshopinfo")
    public void changeShop(String shopid) {
        getShopInfo(shopid);
        getShopList(1, 5, company_id);
    }

    /**
     * The claimed shop is shown only when no list is known yet or it has fewer than 5 shops. That
     * check reads shops from the previous completed fetch, because the getShopList call just above
     * only starts its request.
     */
    @Subscriber(tag = "CLAIMSUCCESS")
    public void CLAIMSUCCESS(String shopid) {
        getShopList(1, 5, company_id);
        if (shops == null || shops.size() < 5) {
            getShopInfo(shopid);
        }

    }

    /**
     * Each resume refetches user data and re-reads is_set_pwd from the cache, so changes made on
     * other screens appear when returning here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        // Only the exact string "true" counts as a password already set and shows the first label;
        // a missing key or any other value shows the second.
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("is_set_pwd")) && SellApplication.getACache().getAsString("is_set_pwd").equals("true")) {
            tvModifyPwd.setText("修改密码");
            isFirstpwd=true;
        } else {
            tvModifyPwd.setText("设置密码");
            isFirstpwd=false;
        }
    }


    /**
     * Fetches one page of shops for a company, with the page numbers sent as strings (1 and 5
     * become "1" and "5"). It stores the shops and caches their count as SHOPLISTSIZE, or "0" when
     * the reply has no shop array; a reply without a search response changes neither.
     */
    public void getShopList(int pagenum, int pagesize, String companyid) {
        subscribe(StringHttp.getInstance().searchShop(pagenum + "", pagesize + "", companyid, ""), new HttpSubscriber<ShopListBean>() {
            @Override
            public void onNext(ShopListBean shopListBean) {
                if (shopListBean != null && shopListBean.getSearch_shop_response() != null) {
                    if (shopListBean.getSearch_shop_response().getShops().getShop() != null) {
                        shops = shopListBean.getSearch_shop_response().getShops().getShop();
                        SellApplication.getACache().put("SHOPLISTSIZE", shops.size() + "");
                    } else {
                        SellApplication.getACache().put("SHOPLISTSIZE", 0 + "");
                    }
                }
            }
        });
    }


    /**
     * Unbinding detaches the click listeners and nulls every bound field. A second unbind throws,
     * so this relies on onCreateView binding exactly once per view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Assigned in onCreateView and null before the view has been created.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding straight after the base class returns the root fills every @BindView field that
        // onClick and the network callbacks use; it throws if the layout lacks any required id.
        View viewMain = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, viewMain);

        return viewMain;
    }

}
