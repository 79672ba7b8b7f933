/*
 * Shows a seller's goods in three tabbed lists and starts the flow for adding a new item or a
 * lease item. initUI reads the mode and entry flags from the intent and sets up the action bar and
 * options, and initData picks the starting tab. Each option change runs changeFragment, which
 * hides every list fragment and then adds or shows the chosen one, creating it once. Adding a
 * lease item runs a chain through the app cache and the server: haveDepositSet, getDeposit or
 * setDeposit, haveSetAddress or getAddress, then jumpToAdd. The cached flags "have_set_deposit"
 * and "have_set_address" let later taps skip the server checks.
 */
package com.renrolix.sell.ui.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.DespositBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.MyAddressBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.fragment.GoodsListFragment;
import com.renrolix.sell.ui.netstore.AddLeaseAddressActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.OptionView;
import com.renrolix.sell.view.SearchDialog;

public class GoodsManageActivity extends SellBaseActivity{

    @BindView(R.id.action_bar)
    ActionBar action_bar;
    @BindView(R.id.goods_manage_sale_remove)
    FrameLayout frameLayout;
    @BindView(R.id.location_et)
    EditText etLocation;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;
    @BindView(R.id.options)
    OptionView options;
    @BindView(R.id.activity_goods_manage)
    LinearLayout activityGoodsManage;

    /**
     * Tab fragments, null until first shown or until found by tag in initData after the activity
     * is recreated.
     */
    private GoodsListFragment goodsSale;
    private GoodsListFragment goodsRemove;
    private GoodsListFragment goodsEnd;
    private FragmentManager manager;
    /**
     * Only the exact value "NEW" selects new-goods behaviour; any other value, including null,
     * takes the lease path.
     */
    private String goodsMode;
    /**
     * 300 and 400 are compared both with result codes from child screens and with the "goodState"
     * intent extra.
     */
    private int RESULTCODE_ADD=200;
    private int REQUESTCODE_ADD=100;
    private int RESULTCODE_ONSHELF=300;
    private int RESULTCODE_OFFSHELF=400;
    private String isFromMain;
    /**
     * Request code for the return-address screen; its result leads to the address being checked
     * again.
     */
    private int REQUESTCODE_SET_ADDRESS = 500;

    @Override
    protected void initUI() {

        goodsMode = getIntent().getStringExtra("goodsneworleasepostpaid");

        isFromMain = getIntent().getStringExtra("is_from_main");

        setContentView(R.layout.activity_goods_manage);
        // The title depends on the mode; the same mode check later picks the add screen and the
        // search type.
        action_bar.setTitleText("NEW".equals(goodsMode)?R.string.goodsmanage:R.string.goodsmanagezulin );
        action_bar.setTitleViewVisibility(true);
        action_bar.addLeftImageView(R.drawable.header_back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        action_bar.addRightTextView(R.string.add);
        action_bar.setRightTextVisibility(true);
        // Two separate permissions are checked, and the add button shows if either one is granted.
        boolean addGoods=JurisdictionUtils.isJurisdiction(this,"AddGoods");
        boolean addLeaseGoods=JurisdictionUtils.isJurisdiction(this,"AddTheGoods");
        Log.d("MainActivity2","jurisdiction:"+addGoods);
        // This overrides the unconditional visibility set just above, but only when the right view
        // exists.
        if(action_bar.getRightTextView()!=null){
            action_bar.setRightTextVisibility(addGoods||addLeaseGoods);
        }
        action_bar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("flag","add");
                bundle.putString("from","manage");
                // New goods open GoodsAddActivity at once, passing any cached "good" object along
                // with the request.
                if("NEW".equals(goodsMode)){

                    GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) SellApplication.getACache().getAsObject("good");
                    bundle.putSerializable("good",good);
                    JumperUtils.JumpToForResult(GoodsManageActivity.this,GoodsAddActivity.class,REQUESTCODE_ADD,bundle);

                }else {

                    //租赁商品添加 判断是否押金和地址设置
                    haveDepositSet();

                }

            }
        });

        // The order of these options fixes the indexes changeFragment handles: 0, 1 and 2.
        options.addOption("上架中");
        options.addOption("已售罄");
        options.addOption("仓库中");
        options.setOnOptionChanged(new OptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int index) {

                changeFragment(index);
            }
        });

        // The flag records whether a change-shop token is cached; onDestroy resets it to "false".
        String userchangeshoptoken = SellApplication.getACache().getAsString("user_changeshop_token");
        if(TextUtils.isEmpty(userchangeshoptoken)){

            SellApplication.getACache().put("USER_CHANGESHOP_FLAG","false");
        }else {

            SellApplication.getACache().put("USER_CHANGESHOP_FLAG","true");
        }

        // Coming from the main screen starts the lease add chain straight away, without a tap on
        // the add button.
        if(!TextUtils.isEmpty(isFromMain) && "main".equals(isFromMain)){

            haveDepositSet();
        }
    }

    /**
     * Only the exact cached string "true" counts as done. A missing or empty value sends the check
     * to the server through getDeposit.
     */
    private void haveDepositSet() {

        String haveSetDeposit = SellApplication.getACache().getAsString("have_set_deposit");

        //判断是否设置过押金
        if(TextUtils.isEmpty(haveSetDeposit) || !"true".equals(haveSetDeposit)){

            getDeposit();
        }else{

            haveSetAddress();
        }
    }

    //判断是否设置过回仓地址
    private void haveSetAddress(){


        // The same rule applies as for the deposit: anything but "true" queries the server through
        // getAddress.
        String haveSetAdddress = SellApplication.getACache().getAsString("have_set_address");
        if(TextUtils.isEmpty(haveSetAdddress) || ! "true".equals(haveSetAdddress)){

            //需要设置回仓地址
            getAddress();

        }else {

            jumpToAdd();
        }
    }

    /**
     * Both the new and lease screens use REQUESTCODE_ADD, so their results arrive in
     * onActivityResult under the same request code.
     */
    private void jumpToAdd(){

        //押金和回仓地址都设置过 就直接跳转到租赁商品添加页面
        Bundle bundle = new Bundle();
        bundle.putString("flag","add");
        bundle.putString("from","manage");

        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean) SellApplication.getACache().getAsObject("lease_good");

        bundle.putSerializable("lease_good",good);
        JumperUtils.JumpToForResult(GoodsManageActivity.this,LeaseGoodsAddActivity.class,REQUESTCODE_ADD,bundle);
    }

    @Override
    protected void initData() {
        // Looking the fragments up by tag reuses the instances the FragmentManager restores after
        // recreation, so changeFragment shows them instead of adding duplicates.
        manager=getSupportFragmentManager();
        goodsSale=(GoodsListFragment) manager.findFragmentByTag("sale");
        goodsEnd=(GoodsListFragment) manager.findFragmentByTag("end");
        goodsRemove=(GoodsListFragment) manager.findFragmentByTag("remove");
        Intent intent = getIntent();
        // The tab is chosen from goodState. For example, 400 selects tab 2, while 300, 0 or any
        // other value selects tab 0.
        int goodState = intent.getIntExtra("goodState",0);

        if (intent!=null){
            if (goodState==RESULTCODE_ONSHELF){
                options.setChoosed(0);
            }else if (goodState==RESULTCODE_OFFSHELF){
                options.setChoosed(2);
            }else {
                options.setChoosed(0);
            }
        }else {
            options.setChoosed(0);
        }

    }

    /**
     * Each tab gets a status string in its arguments: index 0 gets "1", 1 gets "6" and 2 gets "2".
     * The bundle is attached only when the fragment is first created. An index outside 0 to 2
     * hides every tab and adds none.
     */
    private void changeFragment(int index){
        Bundle bundle = new Bundle();
        bundle.putString("goodsneworleasepostpaid",goodsMode);
        FragmentTransaction transaction =manager.beginTransaction();
        // Hiding everything first leaves exactly the chosen tab visible after the commit.
        hideFragment(transaction);
        switch (index){
            case 0:
                if (goodsSale==null){//在售商品界面
                    goodsSale=new GoodsListFragment();
                    bundle.putString("goodsstatus","1");
                    goodsSale.setArguments(bundle);
                    // All three tabs share one container and are told apart by their tags, which
                    // initData uses to find them again.
                    transaction.add(R.id.goods_manage_sale_remove,goodsSale,"sale");
                }else {
                    transaction.show(goodsSale);
                }
                break;
            case 1:
                if (goodsEnd==null){
                    goodsEnd=new GoodsListFragment();
                    bundle.putString("goodsstatus","6");
                    goodsEnd.setArguments(bundle);
                    transaction.add(R.id.goods_manage_sale_remove,goodsEnd,"end");
                }else {
                    transaction.show(goodsEnd);
                }
                break;
            case 2:
                if (goodsRemove==null){//下架商品界面
                    goodsRemove=new GoodsListFragment();
                    bundle.putString("goodsstatus","2");
                    goodsRemove.setArguments(bundle);
                    transaction.add(R.id.goods_manage_sale_remove,goodsRemove,"remove");
                }else {
                    transaction.show(goodsRemove);
                }
                break;
        }
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, such as when it runs around onActivityResult. The cost is that this change
        // may be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    //隐藏所有的fragment
    public void hideFragment(FragmentTransaction transaction) {
        if(goodsSale != null){
            transaction.hide(goodsSale);
        }
        if(goodsRemove!=null){
            transaction.hide(goodsRemove);
        }
        if (goodsEnd!=null){
            transaction.hide(goodsEnd);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The child screen's result code picks the tab. An existing fragment is shown first and
        // then reloaded, while a new fragment only needs adding.
        if (resultCode==RESULTCODE_ONSHELF){
            if (goodsSale!=null){
                changeFragment(0);
                goodsSale.initData();
            }else {
                changeFragment(0);
            }
        }
        if (resultCode==RESULTCODE_OFFSHELF){
            if (goodsRemove!=null){
                changeFragment(2);
                goodsRemove.initData();
            }else {
                changeFragment(2);
            }
        }

        // Any return from the address screen, whether saved or cancelled, queries the address list
        // again. A saved address then continues to jumpToAdd.
        if(requestCode == REQUESTCODE_SET_ADDRESS){

            getAddress();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The change-shop flag set in initUI does not outlive this screen.
        SellApplication.getACache().put("USER_CHANGESHOP_FLAG","false");
    }

    @OnClick(R.id.location_et)
    public void onViewClicked() {

        // The edit row is hidden while the search dialog is open and restored when the dialog is
        // dismissed.
        linearEdit.setVisibility(View.GONE);
        SearchDialog searchDialog = null;
        if("NEW".equals(goodsMode)){

            searchDialog = new SearchDialog(this,SearchDialog.SEARCH_NEW_GOODS);

        }else {

            searchDialog = new SearchDialog(this,SearchDialog.SEARCH_LEASE_POSTPAID_GOODS);
        }
        searchDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The soft keyboard is toggled when the dialog appears, so the user can type a
                // search right away.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        searchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                linearEdit.setVisibility(View.VISIBLE);
            }
        });
        searchDialog.show();
    }


    /**
     * A null body or null inner response ends here without caching anything, so the next tap asks
     * the server again. A null payment method means no deposit exists yet, so setDeposit runs. Any
     * other value caches "true" and moves on to the address check.
     */
    private void getDeposit(){

        subscribe(StringHttp.getInstance().getLeaseDeposit(), new HttpSubscriber<DespositBean>(){

            @Override
            public void onNext(DespositBean despositBean) {

                if(despositBean == null || despositBean.getGet_deposit_payment_method_response() == null){

                    return;
                }

                if(despositBean.getGet_deposit_payment_method_response().getDeposit_payment_method() == null){

                    //没设置过押金 需要设置押金
                    setDeposit();

                }else {

                    SellApplication.getACache().put("have_set_deposit", "true");
                    haveSetAddress();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the flag on error makes the next attempt query the server again.
                SellApplication.getACache().put("have_set_deposit", "");
            }
        });
    }

    private void setDeposit(){


        // Success requires number_result to parse to a positive integer. For example, "1" caches
        // "true" and continues to the address check, while "0" clears the flag and shows the retry
        // toast.
        subscribe(StringHttp.getInstance().setLeaseDeposit("0","EVERY_TIME"), new HttpSubscriber<NumberReponseBean>(GoodsManageActivity.this){

            @Override
            public void onNext(NumberReponseBean numberReponseBean) {

                if(numberReponseBean == null || numberReponseBean.getNumber_result_response() == null  || numberReponseBean.getNumber_result_response().getNumber_result() == null || Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) <= 0){

                    SellApplication.getACache().put("have_set_deposit","");
                    ToastUtils.showToastOnly("网络错误，请稍后重试~");
                }else {

                    SellApplication.getACache().put("have_set_deposit","true");
                    haveSetAddress();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SellApplication.getACache().put("have_set_deposit","");
                ToastUtils.showToastOnly("网络错误，请稍后重试~");
            }
        });


    }

    private void getAddress(){

        // An error_response is treated as "no address set" and shows a dialog. A full address list
        // caches "true" and opens the add screen, and any other outcome clears the flag and shows
        // the retry toast.
        subscribe(StringHttp.getInstance().getAddresslist("","2"), new HttpSubscriber<MyAddressBean>(this){

            @Override
            public void onNext(MyAddressBean packResponse) {

                if(packResponse != null && packResponse.error_response != null){

                    //租赁商品回仓地址弹层

                    SystemDialog systemDialog = new SystemDialog(GoodsManageActivity.this,"设置回仓地址"
                            ,"在发布租赁商品前，请先设置租赁商品的回仓地址，用于租赁结束后将商品回寄给您",SystemDialog.TYPE_Determine_Cancel,"前去设置","暂不设置");

                    systemDialog.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public void setOnqueding(Object obj) {

                            Bundle bundle = new Bundle();

                            // Type "0" and an empty id are passed to AddLeaseAddressActivity, and
                            // its result returns through REQUESTCODE_SET_ADDRESS.
                            bundle.putString("addresstype","0");
                            bundle.putString("addressid","");

                            JumperUtils.JumpToForResult(GoodsManageActivity.this , AddLeaseAddressActivity.class ,REQUESTCODE_SET_ADDRESS , bundle);
                        }

                        @Override
                        public void setOnquxiao(Object obj) {

                        }

                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                            // Returning false leaves key events such as back to the dialog's
                            // default handling.
                            return false;
                        }
                    });
                    systemDialog.show();

                }else if(packResponse != null && packResponse.getGet_addresses_response() != null && packResponse.getGet_addresses_response().getAddresses() != null  && packResponse.getGet_addresses_response().getAddresses().getAddress() != null){

                    SellApplication.getACache().put("have_set_address", "true");
                    jumpToAdd();
                }else {

                    SellApplication.getACache().put("have_set_address", "");
                    ToastUtils.showToastOnly("网络错误，请稍后重试~");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // As with the deposit, an error clears the flag so the address is requested again
                // next time.
                SellApplication.getACache().put("have_set_address", "");
                ToastUtils.showToastOnly("网络错误，请稍后重试~");
            }
        });
    }

}
