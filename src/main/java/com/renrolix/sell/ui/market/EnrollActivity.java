/*
 * Lets the user set up a continued enrollment by choosing an app, a set of goods and other apps.
 * Taps on each label or row reach onViewClicked. The app and other-app rows open a SelectAppDialog
 * built over the same hard-coded list. The goods row starts GoodsChangeFreightTempActivity with
 * request code 100 and the goods chosen so far. onActivityResult then merges added goods or
 * removes goods by id in listItem and rewrites the count shown in tvGoods.
 */
package com.renrolix.sell.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.SelectDialogBean;
import com.renrolix.sell.ui.adapter.SelectAppAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.SelectAppDialog;
import com.renrolix.sell.ui.goods.GoodsChangeFreightTempActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 继续报名页面
 */
public class EnrollActivity extends SellBaseActivity {

    /**
     * Four app entries, each starting unselected, that both dialogs are built from.
     */
    private ArrayList<SelectDialogBean> list = new ArrayList<>();
    /**
     * Holds only the latest multi-app pick, because each callback replaces its contents.
     */
    private ArrayList<SelectDialogBean> otherAppList = new ArrayList<SelectDialogBean>();
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_apps)
    TextView tvApps;
    @BindView(R.id.rl_apps)
    RelativeLayout rlApps;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.tv_other_apps)
    TextView tvOtherApps;
    @BindView(R.id.rl_other_apps)
    RelativeLayout rlOtherApps;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Collects every batch returned with result 200; the 600 removal path changes only listItem.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goods = new ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>();
    /**
     * The goods list sent to the goods screen and counted in tvGoods.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> listItem = new ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>();
    private SelectAppAdapter subjectGoodsAdapter;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_enroll);
        actionBar.setTitleText("继续报名");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightTextView(R.string.save);
        // The right-side save text gets a listener that does nothing when tapped.
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list.add(new SelectDialogBean("多鼠在找你",false));
        list.add(new SelectDialogBean("嗖嗖溜达",false));
        list.add(new SelectDialogBean("示例商家",false));
        list.add(new SelectDialogBean("甲醛检测鼠", false));


        // A vertical LinearLayoutManager is required for the list to lay out at all.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {

    }


    /**
     * Each label and row pair falls through to the same case, so tapping either one does the same
     * thing.
     */
    @OnClick({R.id.tv_apps, R.id.rl_apps, R.id.tv_goods, R.id.rl_goods, R.id.tv_other_apps, R.id.rl_other_apps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apps:
            case R.id.rl_apps:
                initDialog2();
                break;
            case R.id.tv_goods:
            case R.id.rl_goods:
                Bundle selectGoodBundle = new Bundle();
                // An empty selection opens the goods screen in "addgoods" mode, and otherwise it
                // opens in "editgoods" mode. For example, after 3 goods are chosen, the next tap
                // sends "editgoods" with those 3.
                if(listItem.size()==0) {
                    selectGoodBundle.putString("freighttemporedieoradd", "addgoods");
                    selectGoodBundle.putSerializable("goodslist", listItem);
                    JumperUtils.JumpToForResult(this, GoodsChangeFreightTempActivity.class, 100, selectGoodBundle);
                }else {
                    selectGoodBundle.putString("freighttemporedieoradd", "editgoods");
                    selectGoodBundle.putSerializable("goodslist", listItem);
                    JumperUtils.JumpToForResult(this, GoodsChangeFreightTempActivity.class, 100, selectGoodBundle);
                }
                break;
            case R.id.tv_other_apps:
            case R.id.rl_other_apps:
                initDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 200 means goods were added and 600 means goods
        // were removed by id.
        switch (resultCode) {
            case 200:
                if (data != null) {
                    // The extra must be a serialized List of ItemBean for this unchecked cast to
                    // hold.
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsSelectResult = (List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) data.getSerializableExtra("goodschooseresult");
                    // Appends without filtering duplicates. For example, 2 goods followed by a
                    // result of 3 goods shows "已选择(5)", even if some of them repeat.
                    listItem.addAll(goodsSelectResult);
                    goods.addAll(goodsSelectResult);
                    tvGoods.setText("已选择(" + listItem.size()+ ")");
                }
                break;
            case 600:
                // Under the same extra key, this branch expects a List of id strings instead of
                // beans.
                List<String> removedGoods = (List<String>) data.getSerializableExtra("goodschooseresult");
                List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> tempList = new ArrayList<>();
                // Matches are collected into tempList first, because removing from listItem while
                // iterating it would throw ConcurrentModificationException.
                for (String s : removedGoods) {
                    for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : listItem) {
                        if (itemBean.getId().equals(s)) {
                            tempList.add(itemBean);
                        }
                    }
                }
                // tempList holds the very instances taken from listItem, so removeAll finds them.
                // For example, ids A, B and C with ["B"] removed leave "共2件".
                listItem.removeAll(tempList);
                tvGoods.setText("共" + listItem.size() + "件");
                break;
        }
    }


    /**
     * Opens the mode-2 dialog, which answers through the single-value callback and writes the
     * returned id into tvApps and a toast.
     */
    private void initDialog2(){
        SelectAppDialog evaluateClassifyDialog = new SelectAppDialog(this,list,2, new SelectAppDialog.OnClickListener() {
            @Override
            public void onclick(String str, String id) {
                tvApps.setText("" + id);
                ToastUtils.showToast("" + id);
            }

            @Override
            public void onclick(List<SelectDialogBean> applist) {

            }

        });
        evaluateClassifyDialog.show();
    }


    /**
     * Opens the mode-1 dialog, which answers through the list callback.
     */
    private void initDialog(){
        SelectAppDialog evaluateClassifyDialog = new SelectAppDialog(this,list,1, new SelectAppDialog.OnClickListener() {
            @Override
            public void onclick(String str, String id) {
            }

            @Override
            public void onclick(List<SelectDialogBean> applist) {
                // A null list leaves the previous selection and its label unchanged.
                if (applist != null) {
                    // Clearing before adding makes the label count only this pick; for example,
                    // choosing 2 apps after an earlier 3 shows "已选择(2)".
                    otherAppList.clear();
                    otherAppList.addAll(applist);
                    tvOtherApps.setText("已选择(" + otherAppList.size() + ")");
                    // the adapter is never created on this screen
                    if (subjectGoodsAdapter != null) {
                        subjectGoodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        evaluateClassifyDialog.show();
    }
}
