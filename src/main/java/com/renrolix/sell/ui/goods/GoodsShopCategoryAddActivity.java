/*
 * A screen with one text field and one button that serves one of two flows, chosen by the "addtag"
 * intent extra. With "addstoreitem" it sends the entered name to the server as a new shop
 * category, closing with result 200 on success. With "addprice" it checks the text and returns it
 * to the caller as "pricesignal" with result code 1200. Views are bound in onCreate after the
 * superclass call, and initUI sets the layout and wires the button per flow.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

public class GoodsShopCategoryAddActivity extends SellBaseActivity {



    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.goods_et_add)
    EditText goodsEtAdd;
    @BindView(R.id.goods_bt_save)
    Button goodsBtSave;
    @BindView(R.id.activity_goods_shop_category_add)
    LinearLayout activityGoodsShopCategoryAdd;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    /**
     * Holds the "addtag" extra read in initUI and selects the flow.
     */
    private String flag;

    /**
     * Result code set only after the server reports a category was added; no data intent goes with
     * it.
     */
    private int RESULTCODE_ADD = 200;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_shop_category_add);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing or unrecognised tag skips both branches, leaving the default title and hint
        // and no click listener on the button.
        flag = intent.getStringExtra("addtag");
        if (flag!=null){
            if (flag.equals("addstoreitem")){
                actionBar.setTitleText("新增店铺分类");
                goodsEtAdd.setHint("请填写分类名称");
                goodsBtSave.setText("保存");
                image.setVisibility(View.VISIBLE);
                goodsBtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String parentid = goodsEtAdd.getText().toString();
                        // The entered text is sent as the title, with parent "0", display "true"
                        // and an empty sort; empty text is not checked in this flow.
                        addGoodsCategory("0", parentid, "true", "");
                    }
                });
            }else if (flag.equals("addprice")){
                actionBar.setTitleText(R.string.custome);
                goodsEtAdd.setHint("请填写自定义价格标签名称");
                tvIntroduce.setVisibility(View.VISIBLE);
                goodsBtSave.setText("提交");
                image.setVisibility(View.GONE);
                goodsBtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取edittext的值
                        String s = goodsEtAdd.getText().toString();
                        //判空toast
                        if (EmptyUtils.isEmpty(s)){
                            // Empty input shows a toast and keeps the screen open, so no result is
                            // set.
                            ToastUtils.showToastOnly( "请填写价格标签~");
                        }else {
                            //非空则作为结果返回
                            Intent intent = new Intent();
                            intent.putExtra("pricesignal",s);
                            // Code 1200 with the label in "pricesignal" differs from the 200 used
                            // for a saved category.
                            setResult(1200,intent);
                            finish();
                        }

                    }
                });

            }

        }

    }

    /**
     * Left empty; this screen loads nothing on start.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //新增本店商品分类
    public void addGoodsCategory(String parentid, String title, String display, String sort) {
        // Sends the request through the base class's subscribe; the anonymous subscriber decides
        // the outcome from the response or error.
        subscribe(StringHttp.getInstance().addShopGoodsCategory(parentid, title, display, sort), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // The server returns a count as a string; "1" gives success and closes the screen,
                // "0" shows the failure toast and stays open, and non-numeric text makes parseInt
                // throw NumberFormatException.
                int number_result = Integer.parseInt(userResponse.number_result_response.number_result);
                if (number_result > 0) {
                    ToastUtils.showToastOnlyOnce(GoodsShopCategoryAddActivity.this, "添加商品分类成功");
                    setResult(RESULTCODE_ADD);
                    finish();
                } else {
                    ToastUtils.showToastOnlyOnce(GoodsShopCategoryAddActivity.this, "添加商品分类失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The superclass handles the error first, then a network-failure toast is shown
                // and the screen stays open for a retry.
                super.onError(e);
                ToastUtils.showToastOnlyOnce(GoodsShopCategoryAddActivity.this, "添加商品分类失败，请检查网络");
            }
        });
    }


}
