/*
 * Lists the shop's goods categories as a two-level expandable list and lets the user add, edit or
 * delete them. getGoodsCategoryList fetches a flat category list, turns the entries whose parent
 * id is "0" into top-level rows with their children attached, and installs a new
 * GoodsAddCategorysAdapter. The adapter reports row actions back through category_modify and
 * category_delete. Editing passes the chosen row's fields through the application cache to
 * NetFirstCategoryActivity. Deleting calls the server and, on success, posts on the EventBus tag
 * that getGoodsCategoryList is annotated to receive. Adapter positions index into data, which each
 * reload clears and rebuilds.
 */
package com.renrolix.sell.ui.netstore;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GoodsAddCategorysAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NetAddGoodsCategoryActivity extends SellBaseActivity implements GoodsAddCategorysAdapter.ExpandableListListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.category_name)
    LinearLayout categoryName;
    @BindView(R.id.fengexian)
    TextView fengexian;
    @BindView(R.id.goods_manage)
    ExpandableListView goodsManage;

    /**
     * Flat list as the server returns it, where each entry names its parent by id.
     */
    private List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> item_cat=new ArrayList<>();
    /**
     * Id of the top-level category being grouped, meaningful only inside the grouping loop.
     */
    private String group_id;
    private GoodsAddCategorysAdapter adapter;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    private AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean categoryBean;

    /**
     * Top-level rows, each a new bean that holds its children; this is the list given to the
     * adapter.
     */
    private List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> data = new ArrayList<>();
    private int flag;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_net_add_goods_category);
        actionBar.setTitleText("商品分类");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right-hand action opens NetFirstCategoryActivity with type "2" and, unlike
        // category_modify, writes nothing to the cache.
        actionBar.addRightTextView(R.string.categoryadd);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                JumperUtils.JumpTo(NetAddGoodsCategoryActivity.this,NetFirstCategoryActivity.class,bundle);
            }
        });


    }

    @Override
    protected void initData() {
        // The empty string is only the event value, which getGoodsCategoryList does not use.
        getGoodsCategoryList("");
    }

    @Override
    public void category_modify(int position) {
        // position is read as an index into data, the list of top-level rows.
        String title = data.get(position).getTitle();
        String display = data.get(position).getDisplay();
        String sort = data.get(position).getSort();
        String id = data.get(position).getId();
        // The row's fields travel through the application cache under these keys; the bundle
        // carries only the mode values.
        SellApplication.getACache().put("first_name", title);
        SellApplication.getACache().put("first_sort", sort);
        SellApplication.getACache().put("first_id", id);
        SellApplication.getACache().put("display", display);
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putString("edit","edit");
        JumperUtils.JumpTo(NetAddGoodsCategoryActivity.this, NetFirstCategoryActivity.class, bundle);

    }

    @Override
    public void category_delete(int position) {
        flag=0;
        // Only the row's id goes to the server; goodsDelete receives the position as well but the
        // request uses just the id.
        String id = data.get(position).getId();

        goodsDelete(position, id);
    }



    /**
     * Annotated to receive string events posted with this tag, so a successful delete reloads the
     * whole list.
     */
    @Subscriber(tag = "getShopGoodsList")
    public void getGoodsCategoryList(String event) {
        netLoadPic.setProgressShown(true);
        item_cat.clear();
        // Cleared because the grouping loop below appends to data; without this a reload would
        // duplicate every row.
        data.clear();
        subscribe(StringHttp.getInstance().getShopGoodsCategory(""), new HttpSubscriber<AddGoodsCategoryBean>() {
            @Override
            public void onNext(AddGoodsCategoryBean addGoodsCategoryBean) {
                // A missing part of the response and an empty category list both show the frame's
                // no-data view.
                if (addGoodsCategoryBean.getGet_item_categories_response() != null
                        && addGoodsCategoryBean.getGet_item_categories_response().getCategories() != null
                        && addGoodsCategoryBean.getGet_item_categories_response().getCategories().getCategory() != null) {
                    if (addGoodsCategoryBean.getGet_item_categories_response().getCategories().getCategory().size() > 0) {

                        item_cat = addGoodsCategoryBean.getGet_item_categories_response().getCategories().getCategory();
                        netLoadPic.delayShowContainer(true);
                        // top-level categories have parent id "0"; collect each one's children
                        for (int i = 0; i < item_cat.size(); i++) {
                            List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> list = new ArrayList<>();
                            // Example: entries A (id 5, parent 0), B (id 7, parent 5) and C (id 9,
                            // parent 0) give two rows, A with child B and C with none. An entry
                            // whose parent is neither "0" nor a top-level id appears in no row.
                            if (item_cat.get(i).getParent_id().equals("0")) {
                                group_id = item_cat.get(i).getId();
                                String name = item_cat.get(i).getTitle();
                                String sort = item_cat.get(i).getSort();
                                String display = item_cat.get(i).getDisplay();
                                String parent_id = item_cat.get(i).getParent_id();
                                List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> childList = new ArrayList<>();
                                for (int j = 0; j < item_cat.size(); j++) {
                                    if (item_cat.get(j).getParent_id().equals(group_id)) {
                                        list.add(item_cat.get(j));
                                    }
                                }
                                childList.addAll(list);
                                // The row is a new bean built from the top-level entry's fields
                                // plus its children, not the entry itself, so the adapter sees the
                                // child list.
                                AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean itemCatBean =
                                        new AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean(display, group_id, parent_id, sort, name, childList);
                                data.add(itemCatBean);
                            }
                        }
                        // A new adapter is built on every load, with this activity as its listener
                        // so row edit and delete actions reach category_modify and
                        // category_delete.
                        adapter = new GoodsAddCategorysAdapter(NetAddGoodsCategoryActivity.this, data);
                        adapter.setExpandableListListener(NetAddGoodsCategoryActivity.this);
                        goodsManage.setAdapter(adapter);
                    } else {
                        netLoadPic.setNoShown(true);
                    }
                } else {
                    netLoadPic.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error view's click listener repeats the whole fetch.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getGoodsCategoryList("");
                    }
                });
            }
        });
    }


    /**
     * Success is judged by the response's result string equalling "true", and any other value
     * shows the failure toast.
     */
    public void goodsDelete(int position, String id) {
            subscribe(StringHttp.getInstance().deleteShopGoods(id), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    if (userResponse.bool_result_response.bool_result.equals("true")) {
                        ToastUtils.showToastOnlyOnce(NetAddGoodsCategoryActivity.this, "删除成功");
                        // The deleted row disappears when getGoodsCategoryList refetches on this
                        // tag, not by being removed from data here.
                        EventBus.getDefault().post("删除","getShopGoodsList");
                    } else {
                        ToastUtils.showToastOnlyOnce(NetAddGoodsCategoryActivity.this, "删除失败");
                    }
                }
            });

    }



}
