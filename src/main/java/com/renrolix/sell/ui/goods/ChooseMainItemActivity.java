/*
 * Shows one level of a category tree in a pull-to-refresh list and lets the user drill down until
 * a category with no children is picked. Each level is its own instance of this activity, opened
 * for a result with the parent id. The chosen leaf travels back up through onActivityResult, and
 * each level appends the category it had clicked. Rows are rebuilt from the network response, with
 * an extra first row on page 1 and a contact row at the end. Tapping the contact row fetches a
 * phone number from the site settings and offers to dial it.
 */
package com.renrolix.sell.ui.goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.ItemsCatsBean;
import com.renrolix.sell.model.bean.WebSettingBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ChooseMainItemAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.ContactDialog;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ReadSimStatusUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ChooseMainItemActivity extends SellBaseActivity implements ChooseMainItemAdapter.OnRecyclerViewListener {


    @BindView(R.id.action_bar)
    ActionBar action_bar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.category_first_fv)
    LoadingFrameView loadingFrameView;
    @BindView(R.id.activity_goods_category_first)
    LinearLayout activityGoodsCategoryFirst;

    private ChooseMainItemAdapter adapter;
    /**
     * Backs the adapter directly: rows are added here and the adapter is then notified, so the
     * position passed to onItemClick is an index into this list.
     */
    private List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> list;

    /**
     * Request code used when opening the next category level.
     */
    public final int REQUESTCODE = 6000;
    /**
     * Result code a level sets when it hands the chosen category path back to its caller;
     * onActivityResult checks only this code, not the request code.
     */
    public final int RESULTCODE = 7000;

    /**
     * Parent category id read from the launching intent; every refresh and load of this level
     * sends it unchanged.
     */
    private String itemId;
    /**
     * Page counter starting at 1; only page 1 gets the leading extra row, and a failed load on a
     * later page steps it back by one.
     */
    private int pagenum;
    private int pagesize;

    /**
     * Row clicked most recently; onActivityResult appends it to the path returned by the child
     * level, so it must stay set while the child is open.
     */
    private ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_choose_main_item);
        pagenum=1;
        pagesize=10;
        action_bar = ((ActionBar) findViewById(R.id.action_bar));
        action_bar.setTitleText("平台类目");
        action_bar.addLeftImageView(R.drawable.header_back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Row changes never resize the list view itself, and the layout manager lays rows out
        // vertically, not reversed.
        recyclerview.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new CustomeLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);

    }

    @Override
    protected void initData() {
        itemId = getIntent().getStringExtra(Constant.MAIN_ITEM_ID);
        list = new ArrayList<>();
        adapter = new ChooseMainItemAdapter(ChooseMainItemActivity.this, list);
        adapter.setOnRecyclerViewListener(this);
        recyclerview.setAdapter(adapter);
        // The loading indicator stays until the first response, which then shows the list, the
        // empty view or the error view with retry.
        loadingFrameView.setProgressShown(true);
        initRefresh();
        getItemsCats(itemId);
    }

    private void initRefresh() {
        // header
        MaterialHeader header = new MaterialHeader(this);
        // The finger must travel 1.7 pixels per pixel of header movement. A refresh starts once
        // the header is pulled to 1.2 times its height, and the header stays visible while
        // loading, closing over 1000 ms.
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        // Horizontal swipes do not start a pull, so sideways gestures still reach the child views.
        refresh.disableWhenHorizontalMove(true);
        // This handler takes both pull-down refresh and pull-up load more. Each path clears the
        // rows and resets haveFoot, so the next response rebuilds the list, contact row included,
        // from empty.
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                pagenum++;
                list.clear();
                adapter.notifyDataSetChanged();
                haveFoot=false;
                getItemsCats(itemId);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh returns to page 1, so the leading extra row is added again.
                pagenum=1;
                list.clear();
                adapter.notifyDataSetChanged();
                haveFoot=false;
                getItemsCats(itemId);
            }
        });
    }

    //获取子类目
    private void getItemsCats(final String parentId) {
        subscribe(StringHttp.getInstance().getItemsCats(parentId), new HttpSubscriber<ItemsCatsBean>() {
            @Override
            public void onNext(ItemsCatsBean itemsCatsBean) {
                // Both onNext and onError end the pull animation first, so the header never stays
                // open after a response.
                refresh.refreshComplete();
                // Rows are built only when every level of the response down to item_cat is present
                // and holds at least one entry.
                if (itemsCatsBean.getGet_item_cats_response() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats() != null && itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat().size() > 0) {
                    loadingFrameView.delayShowContainer(true);
                    List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> item_cat = itemsCatsBean.getGet_item_cats_response().getItem_cats().getItem_cat();
                    if (pagenum==1){
                        // The leading row has id "0" and next_level_count "0", so tapping it takes
                        // the leaf branch and returns this row as the chosen category.
                        ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean = new ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean();
                        itemCatBean.setName("不限类目");
                        itemCatBean.setId("0");
                        itemCatBean.setNext_level_count("0");
                        list.add(itemCatBean);
                    }
                    for (ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean : item_cat) {
                        list.add(itemCatBean);
                    }
                    // haveFoot keeps the contact row single and after the categories. Example: 3
                    // categories on page 1 give [extra, c1, c2, c3, contact], 5 rows, and
                    // onItemClick treats index 4 as the contact row.
                    if (!haveFoot){
                        ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean = new ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean();
                        // Html.fromHtml(...).toString() drops the font tag and keeps only the
                        // text, so the row name stored here is plain text.
                        itemCatBean.setName(Html.fromHtml("<font color='#4A7BE1'>没有属于你的类目？请联系我们添加</font>").toString());
                        itemCatBean.setId("0");
                        itemCatBean.setNext_level_count("0");
                        list.add(itemCatBean);
                        haveFoot=!haveFoot;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty response with no rows yet shows the empty state; with rows already
                    // shown it only shows a toast and keeps them.
                    if (list==null||list.size()==0){
                        loadingFrameView.setNoShown(true);
                    }else {
                        ToastUtils.showToastOnly("没有数据了~");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refresh.refreshComplete();
                // Undoes the page step taken before the request so a retry asks for the same page;
                // page 1 is never lowered.
                if (pagenum!=1){pagenum--;}
                loadingFrameView.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reuses the captured parentId and the current pagenum.
                        getItemsCats(parentId);
                    }
                });
            }
        });
    }

    /**
     * True once the contact row is in list; both pull handlers reset it before reloading.
     */
    private boolean haveFoot=false;
    @Override
    public void onItemClick(int position) {
        // The clicked row is stored before branching, because onActivityResult reads it after the
        // child level returns.
        itemCatBean = list.get(position);
        // The contact row is recognised by being last, not by its content, which relies on onNext
        // always appending it after the categories.
        if (position==list.size()-1){
            //最后一项：联系我们添加类目
            getPhone();
        }else {
            // next_level_count is parsed as an int, so a non-numeric value throws
            // NumberFormatException. A positive count opens another level with this row's id;
            // otherwise the row is a leaf and is returned as a one-element list.
            if (Integer.parseInt(itemCatBean.getNext_level_count()) > 0) {
                Bundle itemcatBundle = new Bundle();
                itemcatBundle.putString(Constant.MAIN_ITEM_ID, itemCatBean.getId());
                JumperUtils.JumpToForResult(this, ChooseMainItemActivity.class, REQUESTCODE, itemcatBundle);
            } else {
                ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> mList = new ArrayList<>();
                mList.add(itemCatBean);
                Intent intent = new Intent();
                intent.putExtra("itemcat_info", mList);
                setResult(RESULTCODE, intent);
                finish();
            }

        }

    }

    private String phoneNum;

    private void showDialog(String num, String time) {
        // phoneNum is kept in a field because ToPhone reads it when the dialog is confirmed;
        // cancel and key presses add no behaviour.
        phoneNum = num;
        ContactDialog contactDialog = new ContactDialog(this, 0, num, time, new OnDialogClick() {
            @Override
            public void setOnqueding(Object obj) {
                ChooseMainItemActivity.this.ToPhone();
            }

            @Override
            public void setOnquxiao(Object obj) {

            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                return false;
            }
        });
        contactDialog.show();
    }

    /**
     * Dials only if ReadSimStatusUtils reports a usable SIM. On API 23 and above, the CALL_PHONE
     * runtime permission must also be granted; if it is not, the permission is requested with code
     * 203 and no call is placed in this pass.
     */
    public void ToPhone() {
        if (Build.VERSION.SDK_INT >= 23) {
            //判断系统版本大于android6.0,动态权限管理
            //判断有无权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                //判断是否有sim卡
                if (ReadSimStatusUtils.readSIMCard(this)) {
                    //打电话
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // ACTION_CALL dials phoneNum straight away instead of opening the dialer,
                    // which is why the CALL_PHONE permission is checked.
                    Uri url = Uri.parse("tel:" + phoneNum);
                    intent.setData(url);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请先确保手机可以拨打电话");
                }
            } else {
                // 如果用户已经拒绝过一次该权限申请,则此方法返回true
                boolean b=ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CALL_PHONE);
                // When the rationale flag is true, a short note is shown before the request.
                if(b){
                    // Shown only when the platform says a rationale is due, just before the
                    // permission request below.
                    ToastUtils.showToast("需要拨打电话权限才能联系我们");
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 203);
            }

        } else {

            if (ReadSimStatusUtils.readSIMCard(this)) {
                //打电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri url = Uri.parse("tel:" + phoneNum);
                intent.setData(url);
                startActivity(intent);

            } else {
                ToastUtils.showToast("请先确保手机可以拨打电话");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: with three levels, the leaf level returns [c3], its parent appends c2 and
        // returns [c3, c2], and the first level appends c1 and returns [c3, c2, c1], so the path
        // arrives deepest first.
        if (resultCode==RESULTCODE&&data!=null){
            ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> mlist = (ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean>) data.getSerializableExtra("itemcat_info");
            mlist.add(itemCatBean);
            Intent intent = new Intent();
            intent.putExtra("itemcat_info", mlist);
            setResult(RESULTCODE, intent);
            finish();

        }
    }


    //获取联系方式
    public void getPhone() {
        // Contact details come from the site settings response; a null response or missing
        // settings shows no dialog.
        subscribe(StringHttp.getInstance().getSiteConfig(), new HttpSubscriber<WebSettingBean>() {
            @Override
            public void onNext(WebSettingBean bean) {
                if (bean != null && bean.getGet_websetting_response() != null && bean.getGet_websetting_response().getSettings() != null) {
                    WebSettingBean.GetWebsettingResponseBean.SettingsBean.SettingBean settingBean = bean.getGet_websetting_response().getSettings().getSetting().get(0);
                    Gson gson = new Gson();
                    // Only the first setting is read; its value is itself a JSON string, which
                    // Gson parses into the tel and workTime shown in the dialog.
                    WebSettingBean.SettingValueBean valueBean = gson.fromJson(settingBean.getValue(), WebSettingBean.SettingValueBean.class);
                    String tel = (String) valueBean.getTel();
                    String workTime = (String) valueBean.getWorkTime();
                    showDialog(tel, workTime);
                }
            }
        });


    }

}
