/*
 * Lets the user enter a price, market price, stock and item number to apply to SKUs, and hands
 * them back to the caller as one SKU bean. initData relabels the market-price field when the
 * caller reports a goods type other than new. The save button packs the four fields into the
 * result and closes the screen.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.view.ActionBar;

/**
 * 批量设置属性
 */
public class BatchSetAttrActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_old_price)
    EditText etOldPrice;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_batch_set_attr);
        actionBar.setTitleText("设置单品参数");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean carries only these four values. Its other fields keep whatever its
                // constructor sets.
                GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean skuinfo = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean();
                // getText().toString() already gives "" for an empty field, so each ternary yields
                // the typed text or an empty string, never null.
                skuinfo.setPrice(TextUtils.isEmpty(etPrice.getText().toString()) ? "" : etPrice.getText().toString());
                skuinfo.setMarket_price(TextUtils.isEmpty(etOldPrice.getText().toString()) ? "" : etOldPrice.getText().toString());
                skuinfo.setStock(TextUtils.isEmpty(etStock.getText().toString()) ? "" : etStock.getText().toString());
                skuinfo.item_code = TextUtils.isEmpty(etNumber.getText().toString()) ? "" : etNumber.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("skuinfo", skuinfo);
                // The caller reads result code 100 with the "skuinfo" extra. Leaving through the
                // back button sets no result.
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String goodstype = getIntent().getStringExtra("goodstype");
        // A missing or empty goodstype, or "new", keeps the default labels. Any other value
        // switches tv2 and the market-price hint to daily rent.
        if (!TextUtils.isEmpty(goodstype) && !goodstype.equals("new")) {
            tv2.setText("日租金");
            etOldPrice.setHint("请输入日租金");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the @BindView fields from the activity's
        // views. It fails if any of their ids is absent.
        ButterKnife.bind(this);

    }
}
