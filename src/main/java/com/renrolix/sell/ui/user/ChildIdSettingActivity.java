/*
 * Shows a paged list of employee entries in a RecyclerView with pull-to-refresh and load-more,
 * plus back, add and search buttons. initUI sets the layout and wires the buttons and the adapter.
 * initData requests shop info and loads the first page through getChildList, which appends each
 * page to childList, the list shared with the adapter. Pull-to-refresh, the error retry and the
 * "ADDSUCCESS" event all reset pNum to 1 and clear the list before reloading, while load-more
 * increments pNum. Tapping a row opens AddChildIdActivity with that employee id, and getShopList
 * opens ChildShopListActivity when its response lists at least one store.
 */
package com.renrolix.sell.ui.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ChildListBean;
import com.renrolix.sell.model.bean.ChildShopBean;
import com.renrolix.sell.model.bean.ShopConfirmBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ChildIdAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SearchDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ChildIdSettingActivity extends SellBaseActivity implements ChildIdAdapter.ClickListener{


    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.img_add)
    ImageView img_add;

    @BindView(R.id.img_sousuo)
    ImageView img_sousuo;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;


    /**
     * The one list instance given to the adapter; it gathers rows across pages and is emptied only
     * by the page-1 resets.
     */
    private List<ChildListBean.GetEmployeesResponseBean.EmployeesBean.EmployeeBean> childList = new ArrayList<>();
    /**
     * Page number starting at 1, sent with a fixed size of 10, so after two load-mores the request
     * is page "3" with size "10".
     */
    private int pNum = 1;
    private int pSize = 10;

    private ChildIdAdapter childIdAdapter = new ChildIdAdapter(this, childList);

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_setting_child_id);
        tv_title.setText("子账号设置");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(ChildIdSettingActivity.this, AddChildIdActivity.class);
            }
        });

        img_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search dialog in its store mode; the show listener runs only after the
                // dialog is on screen, so the keyboard call has a focused window to act on.
                SearchDialog dialog = new SearchDialog(ChildIdSettingActivity.this, SearchDialog.SEARCH_STORE);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        //强制弹出键盘
                        InputMethodManager systemService = (InputMethodManager) getSystemService(ChildIdSettingActivity.this.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the current keyboard state, so the keyboard opens
                        // only if it was hidden when the dialog appeared.
                        systemService.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                dialog.show();
            }
        });

        // Tells the RecyclerView that changes to adapter content do not change the RecyclerView's
        // own size, so it can skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter over the same childList replaces the one from the field initializer; this
        // instance carries the click listener and is the one attached here and notified later.
        childIdAdapter = new ChildIdAdapter(this, childList);
        childIdAdapter.setClickListener(this);
        recyclerView.setAdapter(childIdAdapter);


    }

    /**
     * 新增成功后，刷新列表
     */
    @Subscriber(tag = "ADDSUCCESS")
    public void success(String value) {
        // Resets to page 1 and clears the rows before reloading, so the fresh first page is not
        // appended after stale rows. Notifying first keeps removed rows from staying on screen
        // while the request runs.
        pNum = 1;
        childList.clear();
        childIdAdapter.notifyDataSetChanged();
        getChildList(pNum,pSize);
    }

    @Override
    protected void initData() {
        // Uses the shop id cached under "net_shop_id"; a missing entry is passed on unchanged to
        // the request.
        getShopInfo(SellApplication.getACache().getAsString("net_shop_id"));

        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // refreshComplete is called at once, so the pull indicator closes before the page
                // request returns.
                swipeRefreshLayout.refreshComplete();
                // Moves to the next page, which getChildList appends: from pNum 1 this requests
                // page "2" of size "10".
                pNum++;
                getChildList(pNum, pSize);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
                // Same reset as the "ADDSUCCESS" handler: page 1, empty list, notify, then reload.
                pNum = 1;
                childList.clear();
                childIdAdapter.notifyDataSetChanged();
                getChildList(pNum, pSize);


            }
        });
        getChildList(pNum,pSize);
    }


    //获取门店列表，有门店时跳转到门店列表页
    public void getShopList(String shopkeeper_id, String shophkeeper_phone){
        // Goes through the base subscribe, with this activity passed to the subscriber. The whole
        // bean is sent as a Serializable under "mChildShopBean", the key ChildShopListActivity
        // reads back.
        subscribe(StringHttp.getInstance().getChildIdShop(shopkeeper_id, shophkeeper_phone), new HttpSubscriber<ChildShopBean>(this) {
            @Override
            public void onNext(ChildShopBean o) {
                // An empty store list leads to no navigation and no message.
                if (o.getFind_offline_store_response().getOffline_store().getOffline_stores().size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mChildShopBean", o);
                    JumperUtils.JumpTo(ChildIdSettingActivity.this, ChildShopListActivity.class, bundle);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Logs under the tag "soso" after the base handling, then tells the user the
                // lookup failed.
                LogUtils.e("soso", e.toString());
                ToastUtils.showToast("查询失败~");
            }
        });
    }


    public void getShopInfo(String shopid){
        subscribe(StringHttp.getInstance().turnToGetMyShopifno(shopid), new HttpSubscriber<ShopConfirmBean>() {
            @Override
            public void onNext(ShopConfirmBean o) {
                if(o==null||o.getGet_shop_response()==null){
                }else{
                    if(o.getGet_shop_response().getShop()==null){
                    }else{
                        o.getGet_shop_response().getShop();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void ItemClick(String employeeid, String cashier) {
        // Reuses the screen the add button opens, but passes the tapped employee id under
        // "childidinfo"; the cashier argument is not forwarded.
        Bundle bundle = new Bundle();
        bundle.putString("childidinfo", employeeid);
        JumperUtils.JumpTo(this, AddChildIdActivity.class, bundle);
    }


    public void getChildList(int pagenum, int pagesize){
        // Page number and size are sent as strings. This call subscribes directly on the
        // observable rather than through the base subscribe used by the other requests.
        StringHttp.getInstance().getChildIdList(pagenum + "", pagesize + "").subscribe(new HttpSubscriber<ChildListBean>() {
            @Override
            public void onNext(ChildListBean childBean) {
                if (childBean!=null){

                    // Rows are appended only when every level of the response is present and the
                    // employee list is non-empty; setData receives the same childList the adapter
                    // already holds.
                    if (childBean.getGet_employees_response()!=null&&childBean.getGet_employees_response().getEmployees()!=null&&childBean.getGet_employees_response().getEmployees().getEmployee()!=null&&childBean.getGet_employees_response().getEmployees().getEmployee().size()>0){
                        loadingFv.delayShowContainer(true);
                        childList.addAll(childBean.getGet_employees_response().getEmployees().getEmployee());
                        childIdAdapter.setData(childList);

                    }else{
                        // An empty or incomplete page shows the empty state only if nothing has
                        // loaded yet; otherwise earlier rows stay and a "no more" toast appears.
                        // With 25 employees, pages 1 to 3 give 10, 10 and 5 rows, and a fourth
                        // load-more gives none, so the toast shows and pNum stays at 4.
                        if (childList.size() == 0) {
                            loadingFv.setNoIcon(R.drawable.pic_csz);
                            loadingFv.setNoInfo("店铺暂未设置子账号，请先添加");
                            loadingFv.setNoShown(true);
                        } else {
                            loadingFv.delayShowContainer(true);
                            ToastUtils.showToast("暂无更多");
                        }
                    }


                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry button reloads from page 1 whatever page failed, dropping rows that
                // were already loaded.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pNum = 1;
                        childList.clear();
                        childIdAdapter.notifyDataSetChanged();
                        getChildList(pNum, pSize);
                    }
                });
            }
        });
    }



}
