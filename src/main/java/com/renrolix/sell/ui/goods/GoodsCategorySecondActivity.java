/*
 * Shows a list of subcategories under one parent category and returns the chosen one to the screen
 * that started it. initData reads the parent id, name, type and create-store flag from the intent.
 * Type "0" loads item categories into a GoodsCategoryFirstAdapter, and type "1" loads shop
 * categories into a GoodsShopCateAdapter. Both adapters call back category_go, which reads the
 * tapped row from item_cat or category and ends the screen with result code 300. The add-category
 * link opens GoodsAddMainItemActivity for result, and a result with request code 400 reloads the
 * type "0" list.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;
import com.renrolix.sell.model.bean.ItemsCatsBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsCategoryFirstAdapter;
import com.renrolix.sell.ui.adapter.GoodsShopCateAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.MyScrollview;
import com.renrolix.sell.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategorySecondActivity extends SellBaseActivity implements GoodsCategoryFirstAdapter.OnRecyclerViewListener, GoodsShopCateAdapter.OnRecyclerViewListener {

    @BindView(R.id.action_bar)
    ActionBar action_bar;
    @BindView(R.id.activity_goods_category_second)
    LinearLayout activityGoodsCategorySecond;
    @BindView(R.id.cat_item_recycler)
    NoScrollRecyclerView recyclerView;
    private GoodsCategoryFirstAdapter adapter1;
    private GoodsShopCateAdapter adapter2;
    /**
     * Last item-category list loaded for type "0"; category_go reads the tapped row from it by
     * index.
     */
    private List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> item_cat;
    private String parent_id;
    private String parent_name;
    private String cat_item;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_category_second);
        // Underlines the add-category text, so this needs addCategory to be bound already at this
        // point.
        addCategory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        addCategory.getPaint().setAntiAlias(true);
        action_bar.addLeftImageView(R.drawable.header_back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each row has a fixed size, so the RecyclerView can skip re-measuring itself when the
        // adapter is replaced.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        parent_id = intent.getStringExtra("parent_id");
        parent_name = intent.getStringExtra("parent_name");
        // This title shows only when type is neither "0" nor "1"; both of those branches replace
        // it below.
        action_bar.setTitleText(parent_name);
        action_bar.setTitleViewVisibility(true);
        cat_item = intent.getStringExtra("type");
        isCreate = intent.getStringExtra("iscreatestore");
        // For type "0" the list is item categories and for type "1" it is shop categories. Any
        // other value loads nothing and leaves the title as parent_name.
        if (cat_item.equals("0")) {
            // 添加宝贝则显示新增大类
            if (isCreate != null) {
                if (isCreate.equals("createstore")) {
                    addCategory.setVisibility(View.VISIBLE);
                } else {
                    addCategory.setVisibility(View.GONE);
                }
            }
            action_bar.setTitleText(R.string.secondcate);
            getItemsCats(parent_id);
        } else if (cat_item.equals("1")) {
            addCategory.setVisibility(View.GONE);
            action_bar.setTitleText(R.string.storechoose);
            getShopItemsCats(parent_id);
        }

    }

    /**
     * Called by either adapter with the tapped row index. For example, tapping row 2 in type "0"
     * returns item_cat.get(2)'s name as "seconde" and its id as "secondeId". If the matching list
     * was never loaded, the result intent has no extras. The caller receives result code 300
     * either way.
     */
    @Override
    public void category_go(int i) {
        Intent intent = new Intent();
        if (cat_item.equals("0")) {
            if (item_cat != null) {
                intent.putExtra("seconde", item_cat.get(i).getName());
                intent.putExtra("secondeId", item_cat.get(i).getId());
            }
        } else if (cat_item.equals("1")) {
            if (category != null) {
                intent.putExtra("seconde", category.get(i).getTitle());
                intent.putExtra("secondeId", category.get(i).getId());
            }
        }
        setResult(300, intent);
        finish();

    }

    @Override
    public void name(int position) {

    }

    private void getItemsCats(final String parentId) {
        // The progress view appears only before the first list arrives, so a reload after adding a
        // category keeps the old list on screen until the new one replaces it.
        if (adapter1 == null) {
            categoryFirstFv.setProgressShown(true);
        }
        subscribe(StringHttp.getInstance().getItemsCats(parentId), new HttpSubscriber<ItemsCatsBean>(this) {
            @Override
            public void onNext(ItemsCatsBean itemsCatsBean) {
                categoryFirstFv.delayShowContainer(true);
                // If any level of the response is null, the adapter gets this empty list and
                // item_cat keeps its previous value.
                List<String> category = new ArrayList<>();
                if (itemsCatsBean != null
                        && itemsCatsBean.getGet_item_cats_response() != null
                        && itemsCatsBean.getGet_item_cats_response().getItem_cats() != null
                        && itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat() != null) {
                    item_cat = itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat();
                    for (ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean : item_cat) {
                        category.add(itemCatBean.getName());
                    }
                }
                // A new adapter is made for every response instead of updating the old one, so a
                // reload fully replaces the rows.
                adapter1 = new GoodsCategoryFirstAdapter(GoodsCategorySecondActivity.this, category, false);
                adapter1.setOnRecyclerViewListener(GoodsCategorySecondActivity.this);
                recyclerView.setAdapter(adapter1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry handler repeats the request with the same parentId that failed.
                categoryFirstFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getItemsCats(parentId);
                    }
                });
            }
        });

    }

    /**
     * Last shop-category list loaded for type "1"; category_go reads the tapped row's title and id
     * from it.
     */
    private List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> category;

    /**
     * Loads the shop's own categories under parentId into a GoodsShopCateAdapter. Unlike
     * getItemsCats, it does not show the progress view or set a retry handler.
     */
    private void getShopItemsCats(String parentId) {
        subscribe(StringHttp.getInstance().getShopGoodsCategory(parentId), new HttpSubscriber<AddGoodsCategoryBean>(this) {
            @Override
            public void onNext(AddGoodsCategoryBean addGoodsCategoryBean) {
                category = addGoodsCategoryBean.getGet_item_categories_response().getCategories().getCategory();

                adapter2 = new GoodsShopCateAdapter(GoodsCategorySecondActivity.this, category);
                adapter2.setOnRecyclerViewListener(GoodsCategorySecondActivity.this);
                recyclerView.setAdapter(adapter2);
            }
        });
    }


    @BindView(R.id.category_first_fv)
    LoadingFrameView categoryFirstFv;
    /**
     * 新增大类
     */
    @BindView(R.id.add_category)
    TextView addCategory;
    @BindView(R.id.cat_item_scroll)
    MyScrollview catItemScroll;
    /**
     * Request code that onActivityResult matches to reload the list after a category is added.
     */
    private final int REQUESTCODE_ADDMAIN = 400;
    private String isCreate;

    @OnClick(R.id.add_category)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("parentid", parent_id);
        JumperUtils.JumpToForResult(this, GoodsAddMainItemActivity.class, REQUESTCODE_ADDMAIN, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded whatever the resultCode is, including when the add screen was
        // cancelled.
        switch (requestCode) {
            case REQUESTCODE_ADDMAIN:
                getItemsCats(parent_id);
                break;
        }
    }
}
