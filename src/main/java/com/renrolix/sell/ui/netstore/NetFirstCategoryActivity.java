/*
 * Screen for adding a top-level goods category or editing an existing one, chosen by the "type"
 * intent extra. initData sets the title, fills the name and sort fields from the application cache
 * in the edit modes, and installs a commit-button listener. That listener validates input, then
 * calls addGoodsCategory for adding or CommitSubmit for editing. Each request shows a toast and,
 * on success, posts a string to the default EventBus under the getShopGoodsList tag. The activity
 * finishes in onCompleted only when the response signalled success.
 */
package com.renrolix.sell.ui.netstore;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * description: 商品分类
 */

public class NetFirstCategoryActivity extends SellBaseActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.category_parent_tv)
    TextView categoryParentTv;
    @BindView(R.id.category_parent)
    Spinner categoryParent;
    @BindView(R.id.category_name)
    EditText categoryName;
    @BindView(R.id.category_sort)
    EditText categorySort;
    @BindView(R.id.commit_code_btn)
    TextView commitCodeBtn;

    private HashMap<String, String> map;  //当前店铺分类名称和分类ID
    private ArrayList<String> list1;   //当前店铺分类ID
    private ArrayList<String> list2;    //当前店铺分类名称
    private List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> item_cat;
    /**
     * name and parent_id are written by onItemSelected from the spinner's current position.
     */
    private String parent_id;
    private String name;
    private AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean mItem_cat;
    private String group_id;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_net_first_category);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen without sending anything.
                finish();
            }
        });
        categoryParent.setOnItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras. A missing or unknown type matches no case below,
        // which leaves the commit button with no click listener.
        Bundle mParent = getIntent().getExtras();
        String type = mParent.getString("type");

        String edit = getIntent().getStringExtra("edit");
        // The edit title is set first, but every switch case sets its own title afterwards, so the
        // case's title wins. For example, edit="edit" with type="2" still shows the add title.
        if (!TextUtils.isEmpty(edit)) {

            if (("edit").equals(edit)) {
                actionBar.setTitleText("编辑分类");
            }
        }


        Log.i("type", type + "");
        if (type != null) {
            switch (type) {
                // Add mode always creates a top-level category, sending parent id "0" and display
                // "true".
                case "2":
                    //添加分类
                    actionBar.setTitleText("添加分类");
                    categoryParentTv.setVisibility(View.VISIBLE);
                    categoryParentTv.setText("顶级分类");

                    commitCodeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String sort_add = categorySort.getText().toString().trim();
                            String name_category = categoryName.getText().toString().trim();
                            // Checks run in the order sort, name, characters, and only the first
                            // failure is reported. If both fields are blank, just the sort message
                            // appears.
                            if (TextUtils.isEmpty(sort_add)) {
                                ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "排序不能为空");
                            } else if (TextUtils.isEmpty(name_category)) {
                                ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "分类名称不能为空");
                            } else if (!CheckTextUtil.isHasSpecailChars(name_category)) {
                                showRemindDialog("分类名称0~20个字符，不能输入特殊字符~");
                            } else {
                                addGoodsCategory("0", name_category, "true", sort_add);
                            }
                        }
                    });
                    break;
                case "0":
                    //修改分类
                    actionBar.setTitleText("编辑分类");
                    // Edit mode for a top-level category. first_id and display are read from the
                    // cache once here and captured by the listener, so later cache writes do not
                    // change what this screen submits.
                    String first_name = SellApplication.getACache().getAsString("first_name");
                    String first_sort = SellApplication.getACache().getAsString("first_sort");
                    String first_id = SellApplication.getACache().getAsString("first_id");
                    String display = SellApplication.getACache().getAsString("display");
                    categoryParentTv.setVisibility(View.VISIBLE);
                    categoryParentTv.setText("顶级分类");
                    categoryName.setText(first_name);
                    categorySort.setText(first_sort);

                    commitCodeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String CategoryName = categoryName.getText().toString().trim();
                            String sort_first = categorySort.getText().toString().trim();
                            if (TextUtils.isEmpty(sort_first)) {
                                ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "排序不能为空");
                            } else if (TextUtils.isEmpty(CategoryName)) {
                                ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "分类名称不能为空");
                            } else if (!CheckTextUtil.isHasSpecailChars(CategoryName)) {
                                showRemindDialog("分类名称0~16个字符，不能输入特殊字符~");
                            } else {
                                CommitSubmit(first_id, CategoryName, display, sort_first);
                            }
                        }
                    });
                    break;

                case "1":
                    //修改分类
                    actionBar.setTitleText("编辑分类");
                    // Child-category edit follows the same flow as type "0". It reads the child_
                    // keys, the plain sort key and the same display key.
                    String child_id = SellApplication.getACache().getAsString("child_id");
                    String sort = SellApplication.getACache().getAsString("sort");
                    String group_name = SellApplication.getACache().getAsString("group_name");
                    String child_name = SellApplication.getACache().getAsString("child_name");
                    String child_display = SellApplication.getACache().getAsString("display");


                    categoryName.setText(child_name);
                    categorySort.setText(sort);

                    // This branch applies the same empty-field and special-character checks
                    // as the other two branches.
                    commitCodeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String name_second = categoryName.getText().toString().trim();
                            String sort_second = categorySort.getText().toString().trim();
                            if (TextUtils.isEmpty(sort_second)) {
                                ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "排序不能为空");
                            } else if (TextUtils.isEmpty(name_second)) {
                                ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "分类名称不能为空");
                            } else if (!CheckTextUtil.isHasSpecailChars(name_second)) {
                                showRemindDialog("分类名称0~16个字符，不能输入特殊字符~");
                            } else {
                                CommitSubmit(child_id, name_second, child_display, sort_second);
                            }
                        }
                    });
                    break;
            }
        }
    }

    private void showRemindDialog(String content) {
        SystemDialog sd = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", "");
        sd.show();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Maps the position to a name through list2, then the name to its id through map. Both
        // collections must already be filled and aligned with the spinner's items.
        name = list2.get(position);
        parent_id = map.get(name);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Sends the id, name, display flag and sort through updateShopGoods. The subscriber's
     * bool_result field carries the outcome from onNext to onCompleted.
     */
    private void CommitSubmit(String id, String name, String display, String sort) {
        subscribe(StringHttp.getInstance().updateShopGoods(id, name, display, sort), new HttpSubscriber<UserResponse>(this, true) {
            String bool_result = null;

            @Override
            public void onNext(UserResponse userResponse) {
                // If the response lacks bool_result_response or its bool_result, bool_result stays
                // null. No toast is shown and onCompleted does not finish.
                if (userResponse.bool_result_response != null && userResponse.bool_result_response.bool_result != null) {
                    bool_result = userResponse.bool_result_response.bool_result;
                    if (userResponse.bool_result_response.bool_result.equals("true")) {
                        ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "修改成功");

                        // Notifies subscribers registered under the getShopGoodsList tag with the
                        // string payload.
                        EventBus.getDefault().post("修改", "getShopGoodsList");
                    } else {
                        ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "修改失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The activity stays open after an error, because only onCompleted following a
                // "true" result finishes it.
                ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "修改失败，请重试");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Finishing waits for completion and only follows "true". A "false" result shows
                // the failure toast and keeps the form open for another attempt.
                if ("true".equals(bool_result)) {
                    finish();
                }
            }
        });
    }

    /**
     * Creates a category under parentid and judges success by parsing the response's number_result
     * as an int. The int is kept in the subscriber's field i for onCompleted.
     */
    public void addGoodsCategory(String parentid, String title, String display, String sort) {
        subscribe(StringHttp.getInstance().addShopGoodsCategory(parentid, title, display, sort), new HttpSubscriber<UserResponse>(this, true) {
            int i = 0;

            @Override
            public void onNext(UserResponse userResponse) {
                // number_result must be a decimal integer string, or parseInt throws
                // NumberFormatException. A null number_result_response throws NullPointerException
                // when its field is read.
                Log.d("111", userResponse.number_result_response.number_result);
                i = Integer.parseInt(userResponse.number_result_response.number_result);
                // Example: "5" gives i = 5, the success toast, the EventBus post and a finish in
                // onCompleted. "0" or "-1" gives the failure toast and leaves the form open.
                if (i > 0) {
                    ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "添加商品分类成功");
                    EventBus.getDefault().post("添加", "getShopGoodsList");
                } else {
                    ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "添加商品分类失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(NetFirstCategoryActivity.this, "添加商品分类失败，请重试");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // i stays 0 if onNext never ran, so a stream that completes without a value does
                // not close the screen.
                if (i > 0) {
                    finish();
                }
            }
        });
    }
}
