/*
 * Drives the seller's home screen. It lays out the action bar and tiles, then on every resume asks
 * the server whether another session is logged in. When none is, it loads the user record, caches
 * its details and switches between the has-shop and no-shop panels. The shopId field, filled only
 * from that user record, is shared state that gates the publish action and three tiles: null does
 * nothing, zero or less opens shop creation, and a positive value opens the requested screen.
 * initData also starts a one-off version check that may offer an update dialog, and the back key
 * needs two presses within two seconds to exit.
 */
package com.renrolix.sell.ui;

import android.Manifest;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.bean.VersionResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.ui.goods.GoodsManageActivity;
import com.renrolix.sell.ui.market.CouponMainActivity;
import com.renrolix.sell.ui.market.MarketingMainActivity;
import com.renrolix.sell.ui.netstore.ClaimShopListActivity;
import com.renrolix.sell.ui.netstore.NetShopCreateActivity;
import com.renrolix.sell.ui.netstore.NetShopInfoActivity;
import com.renrolix.sell.ui.order.OrderManageActivity;
import com.renrolix.sell.ui.setting.SettingActivity;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.SignoutUtils;
import com.renrolix.sell.utils.VersionUpdateUtil;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class MainActivity extends SellBaseActivity implements View.OnClickListener{
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.putaway_goods_num)
    TextView putawayGoodsNum;
    @BindView(R.id.rl_putaway_goods)
    LinearLayout rlPutawayGoods;
    @BindView(R.id.waitsend_goods_num)
    TextView waitsendGoodsNum;
    @BindView(R.id.rl_waitsend_goods)
    LinearLayout rlWaitsendGoods;
    @BindView(R.id.return_goods_num)
    TextView returnGoodsNum;
    @BindView(R.id.rl_return_goods)
    LinearLayout rlReturnGoods;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.store_create_btn)
    TextView storeCreateBtn;
    @BindView(R.id.no_store_first)
    LinearLayout noStoreFirst;
    @BindView(R.id.already_store_first)
    LinearLayout alreadyStoreFirst;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.collect_money)
    LinearLayout collectMoney;
    @BindView(R.id.store)
    LinearLayout store;
    @BindView(R.id.goods)
    LinearLayout goods;
    @BindView(R.id.order)
    LinearLayout order;
    @BindView(R.id.sale)
    LinearLayout sale;
    @BindView(R.id.store_claim_btn)
    TextView storeClaimBtn;
    /**
     * Cached user id read once in initData and sent with the user-info request; later getAuth runs
     * do not refresh it.
     */
    private String user_id;
    /**
     * Shop id held as a numeric string. It stays null until a user record carries a non-empty
     * shop_id, and each use parses it with Integer.parseInt, so it must hold digits. It is never
     * cleared, so a later empty value keeps the old id.
     */
    private String shopId;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always count as more than two seconds later.
     */
    private long exitTime = 0;
    /**
     * Request code passed when opening the goods-add screen for a result.
     */
    private int REQUESTCODE_ADD = 100;

    /**
     * Sets the layout and configures the action bar: a blank visible title, a settings icon on the
     * left, and a publish-goods text on the right that stays hidden until getUserInfo finds no
     * shop.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main);

        actionBar.setTitleText("");
        actionBar.setTitleViewVisibility(true);
        actionBar.addRightTextView(R.string.publish_goods);
        actionBar.addLeftImageView(R.drawable.shop_physical_stores_set);
        actionBar.setRightTextVisibility(false);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(MainActivity.this,SettingActivity.class);
            }
        });
        // Publish action: with shopId null nothing happens, with 0 or below the shop-creation
        // screen opens, and with a positive id the goods-add screen opens for a result with code
        // 100.
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shopId!=null && Integer.parseInt(shopId)<=0){
                    JumperUtils.JumpTo(MainActivity.this, NetShopCreateActivity.class);
                }else if(shopId!=null && Integer.parseInt(shopId)>0){
                    Bundle bundle = new Bundle();
                    // Passes along the item cached under the key good, marked as an add started
                    // from this screen.
                    GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) SellApplication.getACache().getAsObject("good");
                    bundle.putSerializable("good",good);
                    bundle.putString("flag","add");
                    bundle.putString("from","main");
                    JumperUtils.JumpToForResult(MainActivity.this, GoodsAddActivity.class,REQUESTCODE_ADD,bundle);
                }
            }
        });

        // These tiles and totalMoney share this activity's onClick, which tells them apart by view
        // id. The two store buttons get their own listeners in initData.
        rlReturnGoods.setOnClickListener(this);
        rlWaitsendGoods.setOnClickListener(this);
        rlPutawayGoods.setOnClickListener(this);
        collectMoney.setOnClickListener(this);
        store.setOnClickListener(this);
        goods.setOnClickListener(this);
        order.setOnClickListener(this);
        sale.setOnClickListener(this);
        totalMoney.setOnClickListener(this);


    }

    /**
     * Reads the cached user id and wires the create-shop and claim-shop buttons, which open their
     * screens whatever shopId holds. It also starts the version check and leaves authorization to
     * onResume.
     */
    @Override
    protected void initData() {
        user_id = SellApplication.getACache().getAsString("user_id");


        storeCreateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(MainActivity.this,NetShopCreateActivity.class);
            }
        });

        storeClaimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(MainActivity.this,ClaimShopListActivity.class);
            }
        });

        setUpdate();
    }

    /**
     * Runs getAuth on every return to the screen, so a shop created or claimed elsewhere shows up
     * once the user record is fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAuth();
    }
    /**
     * Without a cached loginFlag the session is ended and the login screen opened. With any
     * non-null value the auth check runs as it does on resume.
     */
    public void getLoginFlag(){
        String loginFlag = SellApplication.getACache().getAsString("loginFlag");
        if(loginFlag==null){
            SignoutUtils.getInstance().exit();
            JumperUtils.JumpTo(this, LoginActivity.class);
        }else{
            getAuth();
        }
    }
    /**
     * Event-bus subscriber for the updateuser tag. The string payload is ignored, and the whole
     * auth and user-info chain runs again.
     */
    @Subscriber(tag = "updateuser")
    public void updateUser(String str){
        getAuth();
    }


    /**
     * Routes clicks on the shared-listener views by id. The money total and the on-shelf and
     * awaiting-shipment tiles are gated by shopId, as in the publish action; the other tiles open
     * their screens directly. For example, with shopId "0" a tap on total_money opens shop
     * creation, with "42" it opens the collect-money screen, and with null it does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.total_money://收款
                if(shopId!=null && Integer.parseInt(shopId)<=0){
                    JumperUtils.JumpTo(MainActivity.this, NetShopCreateActivity.class);
                }else if(shopId!=null && Integer.parseInt(shopId)>0){
                    JumperUtils.JumpTo(MainActivity.this, CollectMoneyActivity.class);
                }
                break;
            case R.id.rl_putaway_goods://已上架商品
                if(shopId!=null && Integer.parseInt(shopId)<=0){
                    JumperUtils.JumpTo(MainActivity.this, NetShopCreateActivity.class);
                }else if(shopId!=null && Integer.parseInt(shopId)>0){
                    JumperUtils.JumpTo(MainActivity.this, GoodsManageActivity.class);
                }

                break;
            case R.id.rl_waitsend_goods://待发货
                if(shopId!=null && Integer.parseInt(shopId)<=0){
                    JumperUtils.JumpTo(MainActivity.this, NetShopCreateActivity.class);
                }else if(shopId!=null && Integer.parseInt(shopId)>0){
                    // The awaiting-shipment tile opens order management filtered to the PAID
                    // state, while the order tile below passes NOT_PAID.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderState", "PAID");
                    JumperUtils.JumpTo(MainActivity.this, OrderManageActivity.class, bundle);
                }

                break;
            // This tile opens the coupon screen without any shopId check.
            case R.id.rl_return_goods://优惠券
                JumperUtils.JumpTo(MainActivity.this, CouponMainActivity.class);
                break;

            case R.id.store://店铺信息
                JumperUtils.JumpTo(MainActivity.this, NetShopInfoActivity.class);
                break;
            case R.id.collect_money://收款
                 JumperUtils.JumpTo(MainActivity.this, CollectMoneyActivity.class);
                break;
            case R.id.goods://商品管理
                JumperUtils.JumpTo(MainActivity.this, GoodsManageActivity.class);
                break;
            case R.id.order://订单管理
                Bundle bundle = new Bundle();
                bundle.putString("orderState", "NOT_PAID");
                JumperUtils.JumpTo(MainActivity.this, OrderManageActivity.class, bundle);

                break;
            case R.id.sale://营销管理
                JumperUtils.JumpTo(MainActivity.this, MarketingMainActivity.class);
                break;

        }
    }
    private void getShopFirst() {
    }
    /**
     * Shows the loading overlay only while no shop is known, so a screen already showing shop data
     * is not covered on each resume. It then sends the auth request, whose outcome decides whether
     * user info is loaded.
     */
    public void getAuth(){

        if(shopId==null || Integer.parseInt(shopId)<=0){
            netLoadPic.setProgressShown(true);
        }

        subscribe(StringHttp.getInstance().getAuth(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Drops the result when the activity is finishing, so no views of a closing screen
                // are touched.
                if(MainActivity.this==null || isFinishing()){
                    return;
                }
                // "false" means no other session is active, so user details are loaded. "true"
                // forces an exit. Any other value, or a missing field, restores the container and,
                // when no shop is known, offers a retry.
                if(userResponse!=null && userResponse.user_auth_response!=null && !TextUtils.isEmpty(userResponse.user_auth_response.other_user_logged_in)
                        && "false".equals(userResponse.user_auth_response.other_user_logged_in)){
                    LogUtils.e("getAuth","onNextfalse");
                    getUserInfo();
                }else if(userResponse!=null && userResponse.user_auth_response!=null && !TextUtils.isEmpty(userResponse.user_auth_response.other_user_logged_in)
                        && "true".equals(userResponse.user_auth_response.other_user_logged_in)){
                    LogUtils.e("getAuth","onNexttrue");
                    // Forces the exit only when the cached user id parses to 1 or more; otherwise
                    // the response is ignored and the overlay stays as it was.
                    String userId = SellApplication.getACache().getAsString("user_id");
                    if(!TextUtils.isEmpty(userId) && Integer.parseInt(userId)>=1){
                        SellApplication.getInstance().user_exit(2,null);
                    }
                    return;
                }
                netLoadPic.delayShowContainer(true);
                if(TextUtils.isEmpty(shopId) || Integer.parseInt(shopId)<=0){
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getAuth();
                        }
                    });
                }
                return;
            }

            // Runs the shared error handling first and restores the content before the finishing
            // check. It then offers a retry of getAuth only while no shop is known; with a shop,
            // the previous content stays visible.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netLoadPic.delayShowContainer(true);
                if(MainActivity.this==null||isFinishing()){
                    return;
                }
                if(TextUtils.isEmpty(shopId) || Integer.parseInt(shopId)<=0){
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getAuth();
                    }
                });
                }

                return;
            }

        });
    }

    /**
     * Fetches the user record for the cached user_id and caches its mobile, authentication state,
     * password flag and shop id, each only when present. It then chooses the panel from shopId.
     */
    private void getUserInfo() {

        subscribe(StringHttp.getInstance().getUserInfo("",user_id), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if(MainActivity.this==null||isFinishing()){
                    return;
                }
                // With no user in the response, nothing is cached and the panels are left
                // unchanged.
                if(userResponse.get_user_response!=null && userResponse.get_user_response.user!=null) {

                    String authenticated_state = userResponse.get_user_response.user.authenticated_state;
                    String is_set_password = userResponse.get_user_response.user.is_set_password;
                    String mobile = userResponse.get_user_response.user.mobile;
                    if(mobile!=null){
                        SellApplication.getACache().put("user_mobile", mobile);
                    }
                    if(authenticated_state!=null) {
                        SellApplication.getACache().put("user_state", authenticated_state);
                    }
                    if(is_set_password!=null){
                        SellApplication.getACache().put("is_set_pwd", is_set_password);
                    }
                    // Only a non-empty shop id replaces the field and the cached net_shop_id, so a
                    // missing value keeps whichever id was known before.
                    if(EmptyUtils.isNotEmpty(userResponse.get_user_response.user.shop_id)){
                        shopId = userResponse.get_user_response.user.shop_id;
                        SellApplication.getACache().put("net_shop_id", userResponse.get_user_response.user.shop_id);
                    }

                    netLoadPic.setContainerShown(true,0);
                    // A positive id shows the shop panel. Otherwise the no-shop panel appears, the
                    // publish text becomes visible, both counters read 0 and the prompt is styled.
                    if(!TextUtils.isEmpty(shopId) && Integer.parseInt(shopId)>0){
                        alreadyStoreFirst.setVisibility(View.VISIBLE);
                        noStoreFirst.setVisibility(View.GONE);
                        getShopFirst();
                    }else{
                        noStoreFirst.setVisibility(View.VISIBLE);
                        alreadyStoreFirst.setVisibility(View.GONE);
                        actionBar.setRightTextVisibility(true);
                        putawayGoodsNum.setText("0");
                        waitsendGoodsNum.setText("0");
                        SpannableString s = new SpannableString(getResources().getString(R.string.no_create_shop));
                        // Colours characters 2 to 5 and 7 to 10 opaque red, because the end index
                        // is exclusive. The no_create_shop string must be at least 11 characters
                        // long, or setSpan throws IndexOutOfBoundsException.
                        s.setSpan(new ForegroundColorSpan(0xFFFF0000), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s.setSpan(new ForegroundColorSpan(0xFFFF0000), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(s);
                    }
                }
            }

            // Unlike getAuth's error path, this does not restore the content first. A retry shows
            // progress again and repeats only the user-info request, not the auth check.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(MainActivity.this==null||isFinishing()){
                    return;
                }
                if(TextUtils.isEmpty(shopId) || Integer.parseInt(shopId)<=0){
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            netLoadPic.setProgressShown(true);
                            getUserInfo();
                        }
                    });
                }

            }
        });
    }
    /**
     * Asks the server for the latest version and, when it is newer than the fixed 1.5.0, requests
     * storage write permission. Once permission is granted it shows the update dialog with the
     * version and its url. A denied permission or a failed request is ignored.
     */
    public void setUpdate(){
        subscribe(StringHttp.getInstance().updateVersion(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only responses that carry the latest-version section are considered.
                if(userResponse.get_the_latest_version_request!=null) {
                    final VersionResponse.VersionDetail versionDetail = userResponse.get_the_latest_version_request.version;
                    // Versions are compared part by part as integers, a missing part counting as 0.
                    // For example, "1.5.0" against a server "1.6.0" compares 6 with 5, which is
                    // greater, so the update dialog is offered.
                    if(compareVersions(versionDetail.version, "1.5.0")>0){
                        Acp.getInstance(MainActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                new VersionUpdateUtil(MainActivity.this).showNoticeDialog(versionDetail.version, versionDetail.url);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns -1, 0 or 1 when a is older than, equal to or newer than b, comparing dot-separated
     * parts as numbers. For example, "1.10" against "1.9.9" gives 1 at the second part, and "1.5"
     * against "1.5.0" gives 0. Every part must be a decimal integer, or parseInt throws
     * NumberFormatException.
     */
    public static int compareVersions(String a, String b){
        // The dot is escaped because split takes a regular expression.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Iterates to the longer array's length, so trailing parts of the longer version still
        // count.
        for(int i=0;i<Math.max(pa.length,pb.length);i++){
            int va = i<pa.length ? Integer.parseInt(pa[i]) : 0;
            int vb = i<pb.length ? Integer.parseInt(pb[i]) : 0;
            if(va!=vb){
                return va<vb ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Consumes the back key. A press more than 2000 ms after the last hint shows a toast saying
     * press again to exit and records the time. A press within that window exits through
     * SignoutUtils. For example, presses at 10000 and 11500 ms exit, while presses at 10000 and
     * 12500 ms just show the hint twice. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                SignoutUtils.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
