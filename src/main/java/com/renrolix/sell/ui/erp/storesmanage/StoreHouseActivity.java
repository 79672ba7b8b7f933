/*
 * Shows warehouses in two tabs of an OptionView, each backed by its own ErpWarehouseListFregment
 * in one shared container. initUI recovers fragments the FragmentManager already holds by tag. The
 * option listener set in initData then adds a fragment on its first selection or shows the
 * existing one, hiding the other in the same transaction. The header buttons close the screen,
 * open AddStorehouseActivity with an empty "storeinfo", or open a store-house search dialog, and
 * list item clicks also open AddStorehouseActivity.
 */
package com.renrolix.sell.ui.erp.storesmanage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.erp.adapter.StoreListAdapter;
import com.renrolix.sell.ui.fragment.ErpWarehouseListFregment;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.OptionView;
import com.renrolix.sell.view.SearchDialog;

/**
 * 仓库管理
 */
public class StoreHouseActivity extends SellBaseActivity implements StoreListAdapter.ClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_add_store)
    ImageView imgAddStore;
    @BindView(R.id.img_search_store)
    ImageView imgSearchStore;
    @BindView(R.id.options)
    OptionView options;
    /**
     * Null until its tab is first chosen or until initUI finds one under tag "independent"; the
     * same holds for storeFragment with tag "store".
     */
    ErpWarehouseListFregment independentFragment;
    ErpWarehouseListFregment storeFragment;
    private FragmentManager supportFragmentManager;

    /**
     * 初始化UI
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_store_house);
        supportFragmentManager = getSupportFragmentManager();
        // Fragments that the FragmentManager restores after the activity is recreated are picked
        // up by tag, so selecting their tab shows them instead of adding a second copy to the
        // container.
        independentFragment = (ErpWarehouseListFregment) supportFragmentManager.findFragmentByTag("independent");
        storeFragment = (ErpWarehouseListFregment) supportFragmentManager.findFragmentByTag("store");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        options.addOption("独立仓库");
        options.addOption("门店仓库");
        options.setOnOptionChanged(new OptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int selectedIndex) {
                // Both fragments are hidden first, and then only the chosen one is added or shown,
                // so one commit leaves a single tab visible. Example: choosing index 1 for the
                // first time hides the independent fragment and adds a new store fragment with
                // warehouse_type "0" under tag "store".
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
                Bundle bundle = new Bundle();
                // Index 0 is the first option added above; any other index, not only 1, takes the
                // store branch.
                if (selectedIndex == 0) {
                    if (independentFragment == null) {
                        independentFragment = new ErpWarehouseListFregment();
                        // Arguments are set only when a fragment is created; a reused or restored
                        // fragment keeps the warehouse_type it was built with.
                        bundle.putString("warehouse_type", "1");
                        independentFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.fremLayout, independentFragment, "independent");
                    } else {
                        fragmentTransaction.show(independentFragment);
                    }
                } else {
                    if (storeFragment == null) {
                        storeFragment = new ErpWarehouseListFregment();
                        bundle.putString("warehouse_type", "0");
                        storeFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.fremLayout, storeFragment, "store");
                    } else {
                        fragmentTransaction.show(storeFragment);
                    }
                }
                fragmentTransaction.commit();
            }
        });
        // Called after the listener is registered, so if OptionView reports this selection through
        // the listener, the independent tab is already built on first display.
        options.setChoosed(0);
    }

    @OnClick({R.id.img_back, R.id.img_add_store, R.id.img_search_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_add_store:
                Bundle bundle = new Bundle();
                bundle.putString("storeinfo", "");
                JumperUtils.JumpTo(this, AddStorehouseActivity.class, bundle);
                break;
            case R.id.img_search_store:
                SearchDialog searchDialog = new SearchDialog(this, SearchDialog.SEARCH_STORE_HOUSE);
                searchDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Runs once the dialog is on screen, toggling the soft keyboard at that
                        // moment rather than when show is called.
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                searchDialog.show();
                break;
        }
    }

    @Override
    public void ItemClick(String storeId, String storeName) {
        Bundle bundle = new Bundle();
        bundle.putString("storeinfo", "1111");
        JumperUtils.JumpTo(this, AddStorehouseActivity.class, bundle);
    }

    /**
     * The null checks skip a tab that has not yet been created or restored, so the first selection
     * hides at most the other tab.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (independentFragment != null) {
            ft.hide(independentFragment);
        }
        if (storeFragment != null) {
            ft.hide(storeFragment);
        }
    }
}
