/*
 * Builds the basic-data screen: an action bar plus six titled menus, each filled with
 * icon-and-label entries. Tapping an entry reaches onClick with its label. Tapping a section's add
 * image reaches onAddClick with the section title. Both methods dispatch on exact string matches,
 * so the labels and titles set in initViews must stay identical to the case strings below. The
 * action bar's right image posts a "changefragment" event that the hosting ERP fragment uses to
 * switch back to its main child.
 */
package com.renrolix.sell.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.dialog.ShowDialog;
import com.renrolix.sell.ui.erp.begin.BeginStockActivity;
import com.renrolix.sell.ui.erp.manager.ShoppingGuideActivity;
import com.renrolix.sell.ui.erp.manager.StaffManagerActivity;
import com.renrolix.sell.ui.erp.personnalmanage.StationManageActivity;
import com.renrolix.sell.ui.erp.setting.StandardActivity;
import com.renrolix.sell.ui.erp.storesmanage.StoreHouseActivity;
import com.renrolix.sell.ui.erp.storesmanage.StoresManageListActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.MenuView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Acts as the MenuView click listener for all six menus, so one onClick and one onAddClick serve
 * every section.
 */
public class ERPBasicDataFragment extends SellBaseFragment implements MenuView.OnItemClickListner {


    @BindView(R.id.menu_good_data)
    MenuView menuGoodData;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.menu_account)
    MenuView menuAccount;
    @BindView(R.id.menu_store_manage)
    MenuView menuStoreManage;
    @BindView(R.id.menu_qichu)
    MenuView menuQichu;
    @BindView(R.id.menu_person_accessable)
    MenuView menuPersonAccessable;
    @BindView(R.id.menu_system_set)
    MenuView menuSystemSet;
    /**
     * Holds only the most recent extras built in onClick; each opening-balance branch replaces it
     * with a fresh bundle before jumping.
     */
    private Bundle bundle;


    @Override
    protected void initViews() {
        actionBar.setTitleText("基础资料");
        actionBar.addRightImageView(R.drawable.menu_2);
        actionBar.setRightImageVisibility(true);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts 1 with the tag "changefragment"; ERPFragment.changeFragment subscribes to
                // that tag, and its case 1 hides this fragment and shows the main one.
                EventBus.getDefault().post(1, "changefragment");
            }
        });

        // Only the goods section uses MenuBean2, which adds a second descriptive line per entry;
        // every other section uses the one-line MenuBean1.
        List<MenuView.MenuBean2> list_goods=new ArrayList<>();
        // Each label here is repeated as a case string in onClick, so renaming an entry means
        // renaming its case too, or the tap falls through to no action.
        list_goods.add(new MenuView.MenuBean2(R.drawable.icon_basic_spgl,"商品管理","商品名称、售价、库存"));
        list_goods.add(new MenuView.MenuBean2(R.drawable.icon_basic_dwsz,"单位设置","商品单位管理"));
        menuGoodData.setMenus2(list_goods);
        // The title text is what onAddClick switches on, so it must match a case there exactly.
        menuGoodData.setTitleText("商品资料");
        menuGoodData.setImage(R.drawable.icon_erp_basic_add);
        // The same listener is set on every menu; the label or title string is the only thing that
        // tells sections apart.
        menuGoodData.setOnClickLisner(this);


        List<MenuView.MenuBean1> list_account=new ArrayList<>();
        list_account.add(new MenuView.MenuBean1(R.drawable.icon_basic_zhjs,"结算账户"));
        menuAccount.setMenus1(list_account);
        menuAccount.setTitleText("收付款账户");
        menuAccount.setImage(R.drawable.icon_erp_basic_add);
        menuAccount.setOnClickLisner(this);


        List<MenuView.MenuBean1> list_store=new ArrayList<>();
        list_store.add(new MenuView.MenuBean1(R.drawable.icon_basic_mdlb,"门店列表"));
        list_store.add(new MenuView.MenuBean1(R.drawable.icon_basic_cklb,"仓库列表"));
        menuStoreManage.setMenus1(list_store);
        menuStoreManage.setTitleText("门店管理");
        menuStoreManage.setImage(R.drawable.icon_erp_basic_add);
        menuStoreManage.setOnClickLisner(this);

        List<MenuView.MenuBean1> list_qichu=new ArrayList<>();
        list_qichu.add(new MenuView.MenuBean1(R.drawable.icon_basic_qcspkc,"期初商品库存"));
        list_qichu.add(new MenuView.MenuBean1(R.drawable.icon_basic_qcysqk,"期初应收欠款"));
        list_qichu.add(new MenuView.MenuBean1(R.drawable.icon_basic_qcyfqk,"期初应付欠款"));
        list_qichu.add(new MenuView.MenuBean1(R.drawable.icon_basic_qczhye,"期初账户余额"));

        menuQichu.setMenus1(list_qichu);
        menuQichu.setTitleText("期初");
        // The add image is hidden for this section, and for the last two, yet setImage still
        // assigns the drawable, so showing the image later needs no other change.
        menuQichu.setImageVisibility(false);
        menuQichu.setImage(R.drawable.icon_erp_basic_add);
        menuQichu.setOnClickLisner(this);

        List<MenuView.MenuBean1> list_person_accessable=new ArrayList<>();
        list_person_accessable.add(new MenuView.MenuBean1(R.drawable.icon_basic_yggl,"员工管理"));
        list_person_accessable.add(new MenuView.MenuBean1(R.drawable.icon_basic_dgygl,"导购员管理"));
        list_person_accessable.add(new MenuView.MenuBean1(R.drawable.icon_basic_gwgl,"岗位管理"));

        menuPersonAccessable.setMenus1(list_person_accessable);
        menuPersonAccessable.setTitleText("人员权限");
        menuPersonAccessable.setImageVisibility(false);
        menuPersonAccessable.setImage(R.drawable.icon_erp_basic_add);
        menuPersonAccessable.setOnClickLisner(this);

        List<MenuView.MenuBean1> list_system_set=new ArrayList<>();
        list_system_set.add(new MenuView.MenuBean1(R.drawable.icon_basic_spyzysbz,"商品预置验收标准"));
        list_system_set.add(new MenuView.MenuBean1(R.drawable.icon_basic_qyzlwh,"企业资料维护"));
        list_system_set.add(new MenuView.MenuBean1(R.drawable.cbjjff,"成本计价方法"));
        list_system_set.add(new MenuView.MenuBean1(R.drawable.icon_basic_qygg,"企业公告"));

        menuSystemSet.setMenus1(list_system_set);
        menuSystemSet.setTitleText("系统设置");
        menuSystemSet.setImageVisibility(false);
        menuSystemSet.setImage(R.drawable.icon_erp_basic_add);
        menuSystemSet.setOnClickLisner(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.erp_basic_data_fragment;
    }

    @Override
    public void onClick(String string) {

        // Switching on a null string throws NullPointerException; any label with no matching case
        // falls through and nothing happens.
        switch (string){
            case "商品管理":
                // Shows a short toast reading "11" instead of opening a screen.
                ToastUtils.showToastOnly("11");
                break;
            case "单位设置":

                break;
            case "门店列表":
                JumperUtils.JumpTo(getActivity(),StoresManageListActivity.class);
                break;
            case "仓库列表":
                JumperUtils.JumpTo(getActivity(),StoreHouseActivity.class);
                break;
            case "结算账户":

                break;
            case "期初商品库存":
                // All four opening-balance entries open BeginStockActivity; only the "begintype"
                // extra (stock, collec, pay or balance) tells it which kind to show.
                bundle = new Bundle();
                bundle.putString("begintype","stock");
                JumperUtils.JumpTo(getActivity(),BeginStockActivity.class,bundle);
                break;
            case "期初应收欠款":
                bundle = new Bundle();
                bundle.putString("begintype","collec");
                JumperUtils.JumpTo(getActivity(),BeginStockActivity.class,bundle);
                break;
            case "期初应付欠款":
                bundle = new Bundle();
                bundle.putString("begintype","pay");
                JumperUtils.JumpTo(getActivity(),BeginStockActivity.class,bundle);
                break;
            case "期初账户余额":
                bundle = new Bundle();
                bundle.putString("begintype","balance");
                JumperUtils.JumpTo(getActivity(),BeginStockActivity.class,bundle);
                break;
            case "员工管理":
                // These entries open their activity with no extras.
                JumperUtils.JumpTo(getActivity(),StaffManagerActivity.class);
                break;
            case "导购员管理":
                JumperUtils.JumpTo(getActivity(),ShoppingGuideActivity.class);
                break;
            case "岗位管理":
                JumperUtils.JumpTo(getActivity(),StationManageActivity.class);
                break;
            case "商品预置验收标准":
                JumperUtils.JumpTo(getActivity(),StandardActivity.class);
                break;
            // The last three labels, like the earlier cases with no body, match but run nothing.
            case "企业资料维护":
                break;
            case "成本计价方法":
                break;
            case "企业公告":


                break;
        }
    }

    @Override
    public void onAddClick(String string) {
        // Dispatches on the section title; titles with no body, like unmatched ones, do nothing.
        switch (string){
            case "商品资料":
                ToastUtils.showToastOnly("商品资料");
                break;
            case "收付款账户":
                ToastUtils.showToastOnly("收付款账户");
                break;
            case "门店管理":
                // A new dialog is built on every tap and shown against the current activity.
                ShowDialog showDialog=new ShowDialog(getActivity());
                showDialog.popUpDialog(getActivity());
                break;
            case "期初":
                break;
            case "人员权限":
                break;
            case "系统设置":
                break;
        }
    }

}
