/*
 * Form for adding a store, with fields for name, address, phone, a checkbox and a store count.
 * Tapping the frame opens BaiduMapPoiActivity for a result, and a point of interest sent back
 * fills the address field with its name. The back image in the action bar closes the screen.
 */
package com.renrolix.sell.ui.realstore;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.map.BaiduMapPoiActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;

public class RealStoreAddActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.img_choose_address)
    ImageView imgChooseAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_start_storehouse)
    CheckBox cbStartStorehouse;
    @BindView(R.id.store_num)
    TextView storeNum;
    @BindView(R.id.rl_choose_store)
    RelativeLayout rlChooseStore;
    @BindView(R.id.frame)
    FrameLayout frame;
    /**
     * Request code that onActivityResult matches to pick out the reply from the map screen.
     */
    final int GOODSLOCATION = 1234;//商品的地址请求码
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_real_store_add);

        actionBar.setTitleText("新增实体店");
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.rl_choose_store,R.id.frame})
    public void onClick(View view) {
        // Dispatches on the clicked view's id, because both bound views share this handler.
        switch (view.getId()){
            case R.id.frame:
                JumperUtils.JumpToForResult(this, BaiduMapPoiActivity.class, GOODSLOCATION);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case GOODSLOCATION:
                // 2001 is the only result code this screen accepts from the map. Any other code,
                // or a null intent, leaves the address unchanged.
                if (resultCode == 2001&&data != null) {
                    // The point of interest comes back as a Parcelable extra under the key
                    // PoiItem, and only its name is copied into the address field.
                    PoiInfo poiItem = data.getParcelableExtra("PoiItem");
                    etAddress.setText(poiItem.name);
                }
        }
    }
}
