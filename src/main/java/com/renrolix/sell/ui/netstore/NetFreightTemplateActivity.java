/*
 * Shows the seller's freight templates in a non-scrolling list and lets the user add, edit,
 * delete, set as default, or open the goods that use a template. initUI sets up the action bar and
 * the list. initData loads the templates through getFreightTemp, which is also an EventBus
 * subscriber for the "getFreightTemp" tag. If the server returns no templates, addFreightTemp
 * creates a default one and then loads again. The adapter calls the listener methods with a row
 * position, and those methods index into list. They therefore need a successful load to have set
 * list and adapter first.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FreightAddBean;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.FreightTemplateAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.goods.GoodsChangeFreightTempActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 微店运费模板
 */

public class NetFreightTemplateActivity extends SellBaseActivity implements FreightTemplateAdapter.OnRecyclerViewListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.freight_template_second)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.freight_linearlayout)
    LinearLayout freightLinearlayout;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;

    private Context mContext;
    private boolean isSelect = true;
    private String sys_temp_id;
    /**
     * Rows from the last non-empty server reply, reordered so a template whose fare_free is "-1"
     * comes first. The adapter and every callback share this list and index it by adapter
     * position.
     */
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> list;
    private FreightTemplateAdapter adapter;
    /**
     * The last goods-count reply. It is stored only when its total_item is non-null.
     */
    private GoodsListBean.GetItemsResponseBean get_items_response;


    @Override
    protected void initUI() {

        setContentView(R.layout.activity_net_freight_template);
        actionBar.setTitleText("运费模板");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand text opens the edit screen with type "newAdd". The edit path in
        // freight_modify uses "modify" plus cache entries instead.
        actionBar.addRightTextView(R.string.new_add);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "newAdd");
                JumperUtils.JumpTo(NetFreightTemplateActivity.this, NetAddTempActivity.class, bundle);
            }
        });
        //RecyclerView固定不变
        recyclerView.setHasFixedSize(true);
        // 创建一个线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this){
            // Vertical scrolling is turned off here, and nested scrolling and touch handling are
            // disabled below, so the list does not take scroll gestures itself. A successful load
            // in getFreightTemp replaces this manager with a plain LinearLayoutManager.
            @Override
            public boolean canScrollVertically() {
                super.canScrollVertically();
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNoTochEvent(true);
    }

    @Override
    protected void initData() {
        // The empty string is ignored by getFreightTemp. The parameter is there so EventBus can
        // deliver the tagged event to that method.
        getFreightTemp("");
    }

    @Override
    public void template_default_second(int position) {
        defaultBtnState(position);
    }


    @Override
    public void freight_modify(int position) {
        // The edit screen's bundle carries only type "modify". The template's id, name and
        // position are passed through the app cache under the freight_modify_* keys.
        String id = list.get(position).getId();
        String name = list.get(position).getName();
        SellApplication.getACache().put("freight_modify_id", id);
        SellApplication.getACache().put("freight_modify_name", name);
        SellApplication.getACache().put("freight_modify_position", Integer.valueOf(position));
        Bundle bundle = new Bundle();
        bundle.putString("type","modify");
        JumperUtils.JumpTo(this, NetAddTempActivity.class,bundle);
    }

    @Override
    public void freight_delete(int position) {
        //删除模板
        String id = list.get(position).getId();
        // Both position and id are passed on. On success the row is found again by id, not by
        // position.
        deleteTemp(position, id);
    }

    /**
     * Both goods-list callbacks do the same thing: they look up the row's id and query how many
     * goods use it.
     */
    @Override
    public void freight_goods_list(int position) {

        String id = list.get(position).getId();
        getGoodsNum(id);
    }

    @Override
    public void freight_goods_list2(int position) {

        String id = list.get(position).getId();
        getGoodsNum(id);
    }

    //获取商品数量
    public void getGoodsNum(final String id) {
        // The reply opens GoodsChangeFreightTempActivity only when total_item parses to more than
        // 0. For example, "3" opens the goods screen, while "0" shows a toast that the template
        // has no goods. If the response or total_item is null, nothing happens.
        subscribe(StringHttp.getInstance().getGoodsNum("", "", id, "0", "0"), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsListBean) {
                if (goodsListBean.getGet_items_response() != null && goodsListBean.getGet_items_response().getTotal_item() != null) {
                    get_items_response = goodsListBean.getGet_items_response();
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsFreightId",id);
                    bundle.putString("freighttemporedieoradd","freight");
                    if (get_items_response != null && Integer.parseInt(get_items_response.getTotal_item()) > 0) {
                        JumperUtils.JumpTo(NetFreightTemplateActivity.this, GoodsChangeFreightTempActivity.class, bundle);
                    } else {
                        ToastUtils.showToastOnly("该运费模板下暂无商品");
                    }
                }
            }
        });
    }


    private void defaultBtnState(final int pos) {

        final String id = list.get(pos).getId();
        StringHttp.getInstance().defaultState(id, "true")
                .subscribe(new HttpSubscriber<UserResponse>(this, true) {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // Only a number_result of "1" counts as success. Any other value shows the
                        // failure toast and leaves the local list unchanged.
                        if (userResponse.number_result_response.number_result.equals("1")) {
                            ToastUtils.showToastOnlyOnce(NetFreightTemplateActivity.this, "选择默认成功");
                            // Only one template is default at a time. All are cleared locally and
                            // just the one with this id is set, looked up in the list as it is when
                            // the reply arrives, so the list matches the server without reloading.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setIs_default(id.equals(list.get(i).getId()) ? "true" : "false");
                            }

                            adapter.notifyDataSetChanged();
                            // After the local update, a "getFreightTemp" event is posted. That
                            // reaches getFreightTemp in every registered subscriber, so this
                            // screen reloads from the server if it is registered.
                            EventBus.getDefault().post("getFreightTemp", "getFreightTemp");
                        }else{
                            ToastUtils.showToastOnlyOnce(NetFreightTemplateActivity.this, "选择默认失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the failure toast
                        // is shown.
                        super.onError(e);
                        ToastUtils.showToastOnlyOnce(NetFreightTemplateActivity.this, "选择默认失败，请重新选择");
                    }
                });
    }


    /**
     * 获取运费模板列表
     *
     * @param s
     */
    @Subscriber(tag = "getFreightTemp")
    private void getFreightTemp(String s) {

        // The progress view stays until a non-empty list arrives or a default template has been
        // added; a failed add shows the error view instead.
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().getFreightTemps(), new HttpSubscriber<FreightTempBean>() {
            @Override
            public void onNext(FreightTempBean freightTempBean) {

                // The reply is used only when every level down to the template list is non-null
                // and the list holds at least one entry. Otherwise a default template is created.
                if (freightTempBean.getGet_freight_templates_response() != null &&
                        freightTempBean.getGet_freight_templates_response().getFreight_templates() != null &&
                        freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template() != null &&
                        freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template().size() > 0) {

                    list = freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template();

                    //RecyclerView固定不变
                    recyclerView.setHasFixedSize(true);
                    // 创建一个线性布局管理器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(NetFreightTemplateActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    // The content is shown as soon as a non-empty list arrives, ending the
                    // progress view that was started above.
                    netLoadPic.delayShowContainer(true);
                    // Moves the last template whose fare_free is "-1" to the front. For example,
                    // [A,B,C] with C matching gives x=2, then add(0,C) gives [C,A,B,C] and
                    // remove(3) gives [C,A,B]. If nothing matches, x stays 0, and row 0 is copied
                    // to the front and its old copy at index 1 removed, so the order is unchanged.
                    if (list.size() > 1) {
                        int x = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getFare_free().equals("-1")) {
                                x = i;
                            }
                        }
                        list.add(0, list.get(x));
                        list.remove(x + 1);
                    }
                    // A new adapter is built on every load and replaces the field. Later notify
                    // calls in defaultBtnState and deleteTemp therefore act on the adapter
                    // currently shown.
                    adapter = new FreightTemplateAdapter(list, NetFreightTemplateActivity.this);
                    adapter.setOnRecyclerViewListener(NetFreightTemplateActivity.this);
                    recyclerView.setAdapter(adapter);

                } else {
                    //没有运费模板，默认添加一条
                    List<FreightAddBean> getFreightList = new ArrayList<>();
                    // A single FreightAddBean is turned into a JSON array with Gson and sent as
                    // the logistics price argument of the add request.
                    FreightAddBean freightAddBean = new FreightAddBean(4, 1, 0.0, 1, 0.0, new ArrayList<>());
                    getFreightList.add(freightAddBean);
                    String s1 = new Gson().toJson(getFreightList);
                    // Each empty reply leads here again. If the add succeeds but the next load is
                    // still empty, another default template is requested.
                    addFreightTemp("卖家承担运费", "0", s1, "", "0");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Tapping the error view repeats only the list load. If the list is still empty,
                // that load then tries the add again.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFreightTemp("");
                    }
                });

            }
        });
    }

    //没有运费模版时添加默认的运费模版
    public void addFreightTemp(String title, String farefree, String logisticsprice, String farefreestrategy, String pricetype) {
        subscribe(StringHttp.getInstance().addFreightTemp(title, farefree, logisticsprice, farefreestrategy, pricetype), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {

                // The list is reloaded only when number_result parses to a value above 0.
                // Otherwise an error view is shown and tapping it repeats the whole request.
                if (userResponse != null && userResponse.number_result_response != null && userResponse.number_result_response.number_result != null && Integer.parseInt(userResponse.number_result_response.number_result) > 0) {
                    // The container is shown before reloading, and getFreightTemp turns the
                    // progress view back on at its start.
                    netLoadPic.delayShowContainer(true);
                    getFreightTemp("");
                } else {
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFreightTemp("");
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed add request also shows the error view. Its retry starts from the list
                // load rather than repeating the add directly.
                super.onError(e);
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFreightTemp("");
                    }
                });
            }
        });
    }


    /**
     * 删除个人自己的模板信息
     *
     * @param position
     * @param id
     */
    public void deleteTemp(final int position, final String id) {
        // Unlike the default and add requests, this subscriber is given only the activity, without
        // the extra true flag.
        subscribe(StringHttp.getInstance().deleteTemp(id), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only a bool_result of "true" counts as success. Any other value is reported to
                // the user as the template being linked to goods.
                if (userResponse.bool_result_response.bool_result.equals("true")) {
                    ToastUtils.showToastOnlyOnce(NetFreightTemplateActivity.this, "删除成功");
                    // The template is looked up by id in the list as it is when the reply
                    // arrives, since positions may have shifted meanwhile.
                    for (int i = 0; i < list.size(); i++) {
                        if (id.equals(list.get(i).getId())) {
                            // The removal notice is sent and the item is dropped from the list,
                            // then a full refresh follows so the rows below rebind with their new
                            // positions.
                            adapter.notifyItemRemoved(i);
                            list.remove(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    ToastUtils.showToastOnlyOnce(NetFreightTemplateActivity.this, "当前运费模板与商品有关联，删除失败");
                }

            }
        });
    }

}
