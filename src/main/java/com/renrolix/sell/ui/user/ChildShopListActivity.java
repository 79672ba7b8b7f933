/*
 * Shows the stores carried in a ChildShopBean passed in by the caller, as a read-only list. initUI
 * sets the layout and gives the action bar a title and a back button that finishes the activity.
 * initData reads the bean from the "mChildShopBean" extra and fills the ListView with each store's
 * title and address. If the extras or the bean are missing, the list gets no adapter and stays
 * empty.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.ChildShopBean;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.CommonAdater;
import com.renrolix.sell.utils.ViewHolder;
import com.renrolix.sell.view.ActionBar;

public class ChildShopListActivity extends SellBaseActivity {

    @BindView(R.id.actionBar)
    ActionBar actionBar;

    @BindView(R.id.listview)
    ListView listview;

    ChildShopBean mChildShopBean;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_child_shop_list);
        actionBar.setTitleViewVisibility(true);
        actionBar.setTitleText("对应的门店列表");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both checks cover a launch without extras. The key must match the one the sender used
        // when it put the bean into the bundle.
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            mChildShopBean = (ChildShopBean) getIntent().getSerializableExtra("mChildShopBean");
            if (mChildShopBean!=null){
                // Rows come straight from the bean's store list, with each item inflated from
                // item_child_shop_list.
                listview.setAdapter(new CommonAdater<ChildShopBean.FindOfflineStoreResponseEntity.OfflineStoreEntity.OfflineStoresEntity>(this, mChildShopBean.getFind_offline_store_response().getOffline_store().getOffline_stores(), R.layout.item_child_shop_list) {
                    @Override
                    public void convert(ViewHolder holder, ChildShopBean.FindOfflineStoreResponseEntity.OfflineStoreEntity.OfflineStoresEntity offlineStoresEntity, int position) {
                        holder.setText(R.id.tv_address, offlineStoresEntity.getAddress());
                        holder.setText(R.id.tv_title, offlineStoresEntity.getTitle());
                    }
                });
            }
        }
    }
}
