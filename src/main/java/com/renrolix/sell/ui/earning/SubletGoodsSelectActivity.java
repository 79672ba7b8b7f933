/*
 * Lets the user pick goods from a paged list and then either returns the picked items to the
 * caller or moves them to a template chosen in a dialog. The intent's "type" extra picks the mode,
 * and its "id" extra goes to the adapter. getGoodsList fills goodsList, which the adapter holds as
 * the same list object. Pull-to-refresh restarts at page 1 and load-more advances pagenum. In
 * transfer mode, confirming calls getList for distribution levels. initDialog groups them by
 * template id, and the chosen template sends the checked item ids through turnToUpdateGoods.
 */
package com.renrolix.sell.ui.earning;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.SubletListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SubletGoodsChooseAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.SelectSubletTempleteDialog;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class SubletGoodsSelectActivity extends SellBaseActivity {

    /**
     * One-based page number sent with every goods request. Load-more raises it before fetching,
     * and onError lowers it again when a later page fails.
     */
    private int pagenum = 1;

    /**
     * Goods loaded across all pages. Each item's isCheck flag holds the user's choice, and the
     * adapter shows this list, so changes show after notifyDataSetChanged.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsList = new ArrayList();
    private SubletGoodsChooseAdapter adapter;

    @BindView(R.id.action_bar)
    ActionBar action_bar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;

    @BindView(R.id.id_cb_select_parent)
    CheckBox idCbSelectParent;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Page size sent, as a string, with every goods request.
     */
    private int pasgsize = 12;
    /**
     * Rebuilt from the checked items each time the user confirms. In add mode it becomes the
     * returned JSON.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> myGoodsList = new ArrayList<>();

    @BindView(R.id.rl_select_content)
    RelativeLayout rlSelectContent;
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> deletegoodsList;
    /**
     * True only when the intent's type is "add". It decides whether confirming returns items or
     * opens the template dialog.
     */
    private boolean isAddGoods = false;
    private List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> mySubList;
    /**
     * Id from the launching intent, given to every new adapter.
     */
    private String lempId = "";

    @Override
    protected void initUI() {

        setContentView(R.layout.sublet_choose_goods_activity);

        String type = getIntent().getStringExtra("type");
        lempId = getIntent().getStringExtra("id");

        action_bar.setTitleText("选择商品");
        action_bar.setTitleViewVisibility(true);
        action_bar.addLeftImageView(R.drawable.header_back);
        action_bar.addRightTextView(R.string.all_other);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right text starts hidden and is shown only in transfer mode below. Tapping it
        // reveals the select-all row.
        action_bar.setRightTextVisibility(false);
        action_bar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSelectContent.setVisibility(View.VISIBLE);

            }
        });
        // Any type other than the literal "add" selects transfer mode, which also hides the
        // select-all row until the right text is tapped.
        if (type.equals("add")) {

            isAddGoods = true;
        } else {
            action_bar.setRightTextVisibility(true);
            rlSelectContent.setVisibility(View.GONE);
            isAddGoods = false;

        }


        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Sends the select-all state to the adapter. Taps before the first page has created the
        // adapter have no effect.
        idCbSelectParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.setChoose(idCbSelectParent.isChecked());
                }
            }
        });

        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Moves to the next page before fetching. If this page fails, onError steps back.
                pagenum++;
                getGoodsList();

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1. Clearing goodsList also empties what the adapter
                // shows, since both share the list, and the page-1 response then replaces both
                // list and adapter.
                pagenum = 1;
                goodsList.clear();
                adapter.notifyDataSetChanged();


                getGoodsList();

            }
        });


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In add mode, the checked items go back to the caller as JSON under "goodsbean"
                // with result code 2006. With none checked, a toast appears and the activity stays
                // open. Transfer mode fetches the templates instead.
                if (isAddGoods) {

                    myGoodsList = new ArrayList<>();
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).isCheck) {
                            myGoodsList.add(goodsList.get(i));
                        }
                    }

                    if (myGoodsList.size() > 0) {
                        Gson gson = new Gson();
                        Intent intent = new Intent();
                        intent.putExtra("goodsbean", gson.toJson(myGoodsList));
                        setResult(2006, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(SubletGoodsSelectActivity.this, "请选择商品");
                    }

                } else {


                    getList();
                }


            }
        });


    }

    /**
     * Event-bus handler for the "selectGoodsAll" tag. It keeps the select-all box matching the
     * posted value.
     */
    @Subscriber(tag = "selectGoodsAll")
    public void selectGoodsAll(boolean b) {
        idCbSelectParent.setChecked(b);
    }

    // Groups the distribution levels by their template id
    private List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> fenzu(List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> levels) {
        // Groups the levels in one pass: the first level seen for a template id starts its list,
        // and later ones append. For template ids A, B, A this gives [A1, A2] and [B1]. The outer
        // order follows HashMap iteration, not input order.
        Map<String, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> resultMap = new HashMap<String, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>>();

        for (SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean level : levels) {

            if (resultMap.containsKey(level.getTemplate_id())) {

                resultMap.get(level.getTemplate_id()).add(level);

            } else {

                List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> tempList = new ArrayList<>();
                tempList.add(level);
                resultMap.put(level.getTemplate_id(), tempList);
            }
        }

        List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> resultList = new ArrayList<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>>();

        for (List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> list : resultMap.values()) {
            resultList.add(list);
        }

        return resultList;
    }

    private void initDialog(List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> mList) {

        // The dialog shows one entry per template, namely the first level of each group, so a
        // template id appears only once.
        List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> iList = new ArrayList<>();

        List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> fenzu = fenzu(mList);

        for (int i = 0; i < fenzu.size(); i++) {
            iList.add(fenzu.get(i).get(0));
        }
        SelectSubletTempleteDialog templateDialog = new SelectSubletTempleteDialog(SubletGoodsSelectActivity.this, iList, 0, new SelectSubletTempleteDialog.OnClickListener() {
            @Override
            public void onclick(String id, String name) {

                // Collects the checked items at the moment a template is chosen, not when the
                // dialog opened.
                myGoodsList = new ArrayList<>();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isCheck) {
                        myGoodsList.add(goodsList.get(i));
                    }
                }

                // Builds a comma-separated id list. For example, ids 5 and 9 give "5,9,", and the
                // trailing comma is cut off before the call. An empty buffer means nothing was
                // checked.
                StringBuffer stringBuffer = new StringBuffer();

                for (int i = 0; i < myGoodsList.size(); i++) {
                    stringBuffer.append(myGoodsList.get(i).getId() + ",");

                }

                if (TextUtils.isEmpty(stringBuffer.toString())) {
                    ToastUtils.showToast("请选择要转移的商品");
                } else {

                    turnToUpdateGoods(id, stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                }


            }
        });
        templateDialog.show();
    }

    private void turnToUpdateGoods(String id, String iids) {

        StringHttp.getInstance().updateSublet(id, iids, "false").subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {

                // Success needs number_result to parse to a positive integer, and then the screen
                // toasts and finishes. error_response is checked separately, so one response can
                // show the failure toast twice.
                if (packResponse != null) {

                    if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {

                        if (Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                            ToastUtils.showToast("批量转移成功");
                            finish();
                        } else {
                            ToastUtils.showToast("批量转移失败");
                        }
                    } else {
                        ToastUtils.showToast("批量转移失败");
                    }

                    if (packResponse.error_response != null) {
                        ToastUtils.showToast("批量转移失败");
                    }
                }


            }


        });

    }


    private void getList() {
        StringHttp.getInstance().getSubletList().subscribe(new HttpSubscriber<SubletListBean>() {
            @Override
            public void onNext(SubletListBean response) {

                // Opens the dialog only when every nested level of the response is present.
                // Otherwise nothing happens and no message appears.
                if (response != null && response.getGet_distribution_level_list_response() != null && response.getGet_distribution_level_list_response().getDistribution_levels() != null) {

                    SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean distribution_levels = response.getGet_distribution_level_list_response().getDistribution_levels();
                    mySubList = distribution_levels.getDistribution_level();
                    initDialog(mySubList);
                }

            }

        });
    }


    @Override
    protected void initData() {

        // Loads the first page when the screen starts.
        getGoodsList();
    }


    public void getGoodsList() {

        // Asks for page pagenum with pasgsize items. The other three arguments are fixed.
        subscribe(StringHttp.getInstance().getGoodsList("" + pagenum, pasgsize + "", "0", "0", "LEASE_POSTPAID"), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsListBean) {

                // Ends the refresh or load-more animation whether or not items came back.
                refreshView.refreshComplete();
                if (goodsListBean != null && goodsListBean.getGet_items_response() != null && goodsListBean.getGet_items_response().getItems() != null && goodsListBean.getGet_items_response().getItems().getItem() != null) {
                    loadingFv.setContainerShown(true, 1000);

                    // Page 1 replaces the list and builds a new adapter. Later pages append to the
                    // shared list and uncheck select-all, so it no longer claims every row is
                    // chosen once new rows arrive.
                    if (pagenum == 1) {
                        goodsList = goodsListBean.getGet_items_response().getItems().getItem();

                        adapter = new SubletGoodsChooseAdapter(SubletGoodsSelectActivity.this, goodsList,lempId);
                        recyclerview.setAdapter(adapter);
                    } else {
                        idCbSelectParent.setChecked(false);
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : goodsListBean.getGet_items_response().getItems().getItem()) {
                            goodsList.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // A response without items ends paging. With nothing loaded the empty view
                    // shows; otherwise a toast reports there is no more data. pagenum stays
                    // advanced in this case.
                    if (goodsList.size() == 0) {
                        loadingFv.setNoShown(true);
                    } else {
                        ToastUtils.showToastOnly("没有数据了");
                    }

                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshView.refreshComplete();
                // Saves the failed page before stepping back. For example, if page 3 fails,
                // pagenum becomes 2, so the next load-more asks for 3 again, while the retry
                // button resets it to 3 and fetches directly. Page 1 is never lowered.
                final int failedPage = pagenum;
                if (pagenum != 1) {
                    pagenum--;
                }

                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries the page that failed.
                        pagenum = failedPage;
                        getGoodsList();
                    }
                });

            }
        });
    }

}
