/*
 * A screen that shows, edits or creates a freight template, in the mode named by the "type" Intent
 * extra. For "detail" and "modify" it reads the template name and id from the app cache, fetches
 * the goods count and all templates, and keeps the express rows (freight) and free-shipping rows
 * (fare_free_condition) of the template matching both name and id; "newAdd" starts with a single
 * default express row. The two adapters call back here to remove rows or to pick cities in
 * AreaChoiceActivity, whose result onActivityResult writes into the row chosen by flag and the
 * stored position. Saving runs getFreightData, then getFreeData when free-shipping rows exist,
 * which turn the rows into JSON and send an add or modify request; on success an EventBus event
 * tagged "getFreightTemp" is posted and the screen closes when the request completes.
 * areaListFreight and areaListFree hold one city-id list per row and must stay as long as their
 * row lists.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AreaTransferBean;
import com.renrolix.sell.model.bean.FreightAddBean;
import com.renrolix.sell.model.bean.FreightAddSecondBean;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.FreightModifyFirstAdapter;
import com.renrolix.sell.ui.adapter.FreightModifySecondAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.goods.GoodsChangeFreightTempActivity;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The second_* callbacks act on the express rows held by modifySecondAdapter, and the free_*
 * callbacks act on the free-shipping rows held by modifyFirstAdapter.
 */
public class NetAddTempActivity extends SellBaseActivity implements
        FreightModifyFirstAdapter.OnRecyclerViewListener,
        FreightModifySecondAdapter.OnRecyclerViewListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.freight_name)
    EditText freightName;
    @BindView(R.id.template_default_first)
    ImageView templateDefaultFirst;
    @BindView(R.id.recyclerView_freight)
    NoScrollRecyclerView recyclerViewFreight;
    @BindView(R.id.freight_add_ways)
    LinearLayout freightAddWays;
    @BindView(R.id.template_add_freight)
    ImageView templateAddFreight;
    @BindView(R.id.template_add_second)
    TextView templateAddSecond;
    @BindView(R.id.recyclerView_free)
    NoScrollRecyclerView recyclerViewFree;
    @BindView(R.id.freight_free_setting)
    LinearLayout freightFreeSetting;
    @BindView(R.id.free_first)
    ImageView freeFirst;
    @BindView(R.id.free_second)
    TextView freeSecond;
    @BindView(R.id.freight_linearlayout)
    LinearLayout freightLinearlayout;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.activity_net_add_temp)
    LinearLayout activityNetAddTemp;
    @BindView(R.id.freight_goods_num)
    TextView freightGoodsNum;
    @BindView(R.id.freight_goods_ll)
    LinearLayout freightGoodsLl;
    @BindView(R.id.goods_num)
    TextView goodsNum;


    private ArrayList<Object> listSpinner;
    /**
     * Copied from the matched template in getFreightTemp and sent back unchanged by
     * modifyFreightTemp; it stays null in newAdd mode.
     */
    private String is_default;

    /**
     * JSON array of FreightAddSecondBean built by getFreeData; it stays null while no
     * free-shipping row has been saved.
     */
    private String free_money_list;
    /**
     * Every template returned by the last fetch; only the entry matching both tempName and tempId
     * is used.
     */
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> getList;
    /**
     * Stored by getGoodsNum; the goods row click opens the goods list only when its total parses
     * to more than zero.
     */
    private GoodsListBean.GetItemsResponseBean get_items_response;
    /**
     * Both come from the app cache under keys that depend on the mode; getGoodsNum, the template
     * match and modifyFreightTemp all rely on tempId.
     */
    private String tempId;
    private String tempName;
    private FreightModifyFirstAdapter modifyFirstAdapter;
    private FreightModifySecondAdapter modifySecondAdapter;
    /**
     * Trimmed template name checked by the newAdd save click and passed as the title to
     * addFreightTemp.
     */
    private String name1;
    /**
     * JSON array of FreightAddBean built by getFreightData from the express rows.
     */
    private String first_view_freight;
    /**
     * Mode from the Intent extras: "detail", "modify" or "newAdd"; getFreightData and getFreeData
     * choose add or modify by it.
     */
    private String type;
    private String tempPosition;
    /**
     * Tells onActivityResult which row list to fill: 0 sends the picked cities to a free-shipping
     * row, 1 to an express row.
     */
    private int flag;
    /**
     * The area picker is started with REQUEST_CODE, and its result is only applied when it comes
     * back with this code.
     */
    private final int RESULT_CODE = 101;
    private final int REQUEST_CODE = 1;


    /**
     * getFreightTemp replaces this list with the fetched template's list by reference, so the
     * free-shipping adapter must be built after that swap to show the same rows.
     */
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean> fare_free_condition =
            new ArrayList<>();

    /**
     * Scratch holder, rebuilt for each new express row in newAdd and in addFreightTemp.
     */
    private FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean
            freightBean = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean();

    private FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean
            fareFreeConditionBean = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean();

    /**
     * Index i holds the city ids of row i; getFreightData and getFreeData fill them with set(i),
     * so each list needs a slot for every row of its kind.
     */
    private ArrayList<ArrayList<Integer>> areaListFree = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> areaListFreight = new ArrayList<>();

    /**
     * Express rows; row 0 is the default region, whose cities are never picked or sent and which
     * can't be removed.
     */
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean> freight =
            new ArrayList<>();

    /**
     * The back and save controls are added hidden; initData shows them at once for newAdd, and
     * getFreightTemp shows them once loading succeeds or fails.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_net_add_temp);
        actionBar.setTitleViewVisibility(true);
        actionBar.addRightTextView(R.string.save_temp);
        actionBar.addLeftImageView(R.drawable.xx_fanhui);
        actionBar.setLeftImageVisibility(false);
        actionBar.setRightTextVisibility(false);
        // Back closes the screen without saving.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerViewFreight.setNoTochEvent(true);
        recyclerViewFree.setNoTochEvent(true);

    }

    /**
     * getExtras() is used without a null check, so the starting Intent must carry extras; a
     * missing or unknown "type" leaves the screen with no data and no save or add-row listeners.
     */
    @Override
    protected void initData() {
        listSpinner = new ArrayList<>();
        listSpinner.add("按件");
        listSpinner.add("金额");
        type = this.getIntent().getExtras().getString("type");

        if (type != null) {
            switch (type) {
                // Read-only entry point: the name and id come from the "freight_goods_*" cache
                // entries, yet saving still goes through the modify request.
                case "detail":
                    actionBar.setTitleText("运费模板详情");
                    freightGoodsLl.setVisibility(View.VISIBLE);
                    goodsNum.setVisibility(View.VISIBLE);
                    tempName = SellApplication.getACache().getAsString("freight_goods_name");
                    tempId = SellApplication.getACache().getAsString("freight_goods_id");
                    if (tempName != null) {
                        freightName.setText(tempName);
                    }
                    // Starts the goods-count and template requests, then wires the four add-row
                    // controls; the adapters are created later, when the template response
                    // arrives.
                    getGoodsNum(tempId);
                    getFreightTemp();
                    addSomeView();

                    actionBar.setRightTextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No name check here; getFreightData ends in modifyFreightTemp, which
                            // checks the name before sending.
                            getFreightData();

                        }
                    });

                    // Passes tempId to the goods screen; total_item must be a parsable integer, or
                    // parseInt throws here.
                    freightGoodsLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsFreightId", tempId);
                            bundle.putString("freighttemporedieoradd", "freight");
                            if (get_items_response != null && Integer.parseInt(get_items_response.getTotal_item()) > 0) {
                                JumperUtils.JumpTo(NetAddTempActivity.this, GoodsChangeFreightTempActivity.class, bundle);
                            } else {
                                ToastUtils.showToastOnly("该运费模板下暂无商品");
                            }

                        }
                    });
                    break;
                // Same flow as "detail", with the "freight_modify_*" cache entries and a cached
                // list position as well.
                case "modify":
                    actionBar.setTitleText("修改运费模板");
                    freightGoodsLl.setVisibility(View.VISIBLE);
                    goodsNum.setVisibility(View.VISIBLE);
                    tempName = SellApplication.getACache().getAsString("freight_modify_name");
                    tempId = SellApplication.getACache().getAsString("freight_modify_id");
                    tempPosition = SellApplication.getACache().getAsString("freight_modify_position");
                    if (tempName != null) {
                        freightName.setText(tempName);
                    }
                    getGoodsNum(tempId);
                    getFreightTemp();
                    addSomeView();

                    actionBar.setRightTextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFreightData();
                        }
                    });

                    freightGoodsLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsFreightId", tempId);
                            bundle.putString("freighttemporedieoradd", "freight");
                            if (get_items_response != null && Integer.parseInt(get_items_response.getTotal_item()) > 0) {
                                JumperUtils.JumpTo(NetAddTempActivity.this, GoodsChangeFreightTempActivity.class, bundle);
                            } else {
                                ToastUtils.showToastOnly("该运费模板下暂无商品");
                            }

                        }
                    });
                    break;

                // Nothing is fetched in this mode, so the content container and the bar controls
                // are shown at once.
                case "newAdd":
                    actionBar.setTitleText("新增运费模板");
                    netLoadPic.setContainerShown(true, 0);
                    actionBar.setLeftImageVisibility(true);
                    actionBar.setRightTextVisibility(true);

                    // Builds row 0: its only city carries the default-region label and no key,
                    // which is why getFreightData always gives row 0 an empty area list.
                    freightBean = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean();

                    FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean cityBean =
                            new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean();
                    cityBean.setValue("默认(除指定地区外)");
                    List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean> cityBeanList = new ArrayList<>();
                    cityBeanList.add(cityBean);
                    FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean citiesBean = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean();
                    citiesBean.setCity(cityBeanList);
                    freightBean.setCities(citiesBean);

                    freight.add(freightBean);

                    // Slot 0 of areaListFreight matches row 0; getFreightData overwrites it with
                    // set(0), which fails without this slot.
                    areaListFreight.add(new ArrayList<Integer>());

                    recyclerViewFreight.setLayoutManager(new LinearLayoutManager(this));
                    recyclerViewFree.setLayoutManager(new LinearLayoutManager(this));

                    // Both adapters are bound to the field lists here, so rows appended later by
                    // addFreightTemp and addFreeTemp appear after notifyDataSetChanged.
                    modifySecondAdapter = new FreightModifySecondAdapter(this, freight);
                    modifyFirstAdapter = new FreightModifyFirstAdapter(this, fare_free_condition);
                    modifyFirstAdapter.setOnRecyclerViewListener(this);
                    modifySecondAdapter.setOnRecyclerViewListener(this);
                    recyclerViewFreight.setAdapter(modifySecondAdapter);
                    recyclerViewFree.setAdapter(modifyFirstAdapter);
                    addSomeView();


                    // The checks run in this order: empty name, two reserved names, then
                    // CheckTextUtil, where false opens the reminder dialog; only then is
                    // getFreightData called. If both row lists are empty, nothing happens. For
                    // example, "Express A" with one express row and no free rows reaches
                    // getFreightData through the second data branch.
                    actionBar.setRightTextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            name1 = freightName.getText().toString().trim();
                            if (TextUtils.isEmpty(name1)) {
                                ToastUtils.showToastOnly("请输入模板名称");
                            } else if (name1.equals("卖家承担运费")) {
                                ToastUtils.showToastOnly("此名称为系统设置，请重新输入其他名字");
                            } else if (name1.equals("系统默认模板")) {
                                ToastUtils.showToastOnly("此名称为系统设置，请重新输入其他名字");
                            } else if (!CheckTextUtil.isHasSpecailChars(name1)) {
                                showRemindDialog("模板名称0~16个字符，不能输入特殊字符~");
                            } else if (freight != null && freight.size() > 0 && fare_free_condition != null && fare_free_condition.size() > 0) {
                                getFreightData();
                            } else if (freight != null && freight.size() > 0 && fare_free_condition.size() <= 0) {
                                getFreightData();
                            }else if (freight.size() < 1 && (fare_free_condition != null && fare_free_condition.size() > 0)) {
                                ToastUtils.showToastOnly("请输入新增运费中默认运费");
                            }


                        }
                    });

                    break;
            }

        }
    }

    /**
     * One-button dialog used for name-format errors, with an empty second button label.
     */
    private void showRemindDialog(String content) {
        SystemDialog sd = new SystemDialog(this, content,SystemDialog.TYPE_Determine, "好的", "");

        sd.show();
    }


    /**
     * Runs for the area picker only when it returns RESULT_CODE. Each returned AreaTransferBean
     * becomes a CityBean with its id as key and name as value, of the kind chosen by flag, and it
     * replaces the whole city list of the stored row. For example, flag 1, freightPosition 2 and
     * two returned areas give express row 2 exactly those two cities. An empty result matches
     * neither branch, so the row keeps its previous cities.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // The "area" extra must be present, since its size is read without a null check.
            ArrayList<AreaTransferBean> areas = (ArrayList<AreaTransferBean>) data.getSerializableExtra("area");
            LogUtils.e("222", areas);
            ArrayList<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean.CityBean> freeAreaRecicler = new ArrayList<>();
            ArrayList<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean> freightArea = new ArrayList<>();
            for (int i = 0; i < areas.size(); i++) {
                String city_key = areas.get(i).getId();
                String city_value = areas.get(i).getName();
                if (flag == 0) {
                    freeAreaRecicler.add(new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean.CityBean(city_key, city_value));
                } else if (flag == 1) {
                    freightArea.add(new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean(city_key, city_value));
                }

            }
            if (freeAreaRecicler.size() > 0) {
                FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean c = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean();
                c.setCity(freeAreaRecicler);
                fare_free_condition.get(freePosition).setCities(c);
                modifyFirstAdapter.notifyDataSetChanged();
            } else if (freightArea.size() > 0) {
                FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean c =
                        new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean();
                c.setCity(freightArea);
                freight.get(freightPosition).setCities(c);
                modifySecondAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Set by second_item_btn and free_item_btn before the picker opens, and read back by
     * onActivityResult when the picker returns.
     */
    private int freightPosition;
    private int freePosition;

    /**
     * Both the icon and the text of each add control append a row of the same kind; this wiring is
     * shared by all three modes.
     */
    public void addSomeView() {

        templateAddFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFreightTemp();
            }
        });
        templateAddSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFreightTemp();

            }
        });
        freeFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFreeTemp();
            }
        });
        freeSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFreeTemp();
            }
        });
    }

    /**
     * Checks every express row before anything is sent, and stops at the first bad row with a
     * toast. A row needs both base_price and add_price, and empty quantities default to "1". For
     * example, base_price "10", add_price "2" and empty quantities give FreightAddBean(4, 1, 10.0,
     * 1, 2.0, ids). Row 0 always gets an empty id list. Any other row needs at least one city with
     * a key, so a row still showing only its placeholder city is rejected.
     */
    private void getFreightData() {
        if (freight != null && freight.size() > 0) {
            ArrayList<FreightAddBean> getFreightList = new ArrayList<>();
            for (int i = 0; i < freight.size(); i++) {
                String add_quantity = freight.get(i).getAdd_quantity();
                String add_price = freight.get(i).getAdd_price();
                String base_price = freight.get(i).getBase_price();
                String base_quantity = freight.get(i).getBase_quantity();
                // When all four fields are empty, this combined message is shown instead of the
                // base-price message.
                if (TextUtils.isEmpty(base_quantity) && TextUtils.isEmpty(base_price)
                        && TextUtils.isEmpty(add_quantity) && TextUtils.isEmpty(add_price)) {
                    ToastUtils.showToastOnly("快递运费方式中运费输入有误，请重新填写");
                    return;
                }else if (TextUtils.isEmpty(base_price)) {
                    ToastUtils.showToastOnly("请输入快递运费方式中商品基本的价格");
                    return;
                } else if (TextUtils.isEmpty(add_price)) {
                    ToastUtils.showToastOnly("请输入快递运费方式中商品增加的价格");
                    return;
                }
                if (i == 0) {
                    if (TextUtils.isEmpty(base_quantity)) {
                        base_quantity = "1";
                    }
                    if (TextUtils.isEmpty(add_quantity)) {
                        add_quantity = "1";
                    }

                    // The default row is sent with an empty area list whatever its cities hold.
                    areaListFreight.set(0, new ArrayList<Integer>());
                    FreightAddBean freightAddBean = new FreightAddBean(4, Integer.parseInt(base_quantity),
                            Double.parseDouble(base_price), Integer.parseInt(add_quantity), Double.parseDouble(add_price), areaListFreight.get(i));
                    getFreightList.add(freightAddBean);
                } else {
                    // City keys are parsed with parseInt, so every non-null key must be numeric.
                    if (freight.get(i).getCities() != null && freight.get(i).getCities().getCity().size() > 0) {
                        ArrayList<Integer> freightid = new ArrayList<>();
                        for (int k = 0; k < freight.get(i).getCities().getCity().size(); k++) {
                            String city_key = freight.get(i).getCities().getCity().get(k).getKey();
                            if (city_key != null) {
                                freightid.add(Integer.parseInt(city_key));
                            } else {
                                // A null key, such as the placeholder city's, adds nothing to the
                                // list.
                                freightid.addAll(new ArrayList<Integer>());
                            }
                        }
                        areaListFreight.set(i, freightid);
                    } else {
                        areaListFreight.set(i, new ArrayList<Integer>());
                    }
                    // After null keys are skipped, a row with no real city fails here.
                    if (areaListFreight.get(i).size() <= 0) {
                        ToastUtils.showToastOnly("指定城市输入有误，请重新填写");
                        return;
                    }
                    if (TextUtils.isEmpty(base_quantity)) {
                        base_quantity = "1";
                    }
                    if (TextUtils.isEmpty(add_quantity)) {
                        add_quantity = "1";
                    }
                    FreightAddBean freightAddBean = new FreightAddBean(4, Integer.parseInt(base_quantity),
                            Double.parseDouble(base_price), Integer.parseInt(add_quantity), Double.parseDouble(add_price), areaListFreight.get(i));
                    getFreightList.add(freightAddBean);
                }
            }

            // Set only when every row passed; an earlier return leaves the value from any previous
            // attempt in place.
            first_view_freight = new Gson().toJson(getFreightList);
        } else {
            // With no express rows, first_view_freight is left as it was, so the checks below
            // decide whether anything is sent.
            ToastUtils.showToastOnlyOnce(this, "无数据");
        }
        // When free-shipping rows exist, getFreeData builds their JSON and sends the request
        // itself; otherwise the request is sent from here with an empty strategy string.
        if (fare_free_condition != null && fare_free_condition.size() > 0) {
            getFreeData();
        } else {
            if (TextUtils.isEmpty(first_view_freight)) {
                ToastUtils.showToastOnly("运费输入有误,请重新输入");
            } else {
                // type is non-null here, since the save listeners that lead to this method are
                // only set inside the type switch.
                if (type.equals("newAdd")) {
                    addFreightTemp(name1, "0", first_view_freight, "", "0");
                } else if (type.equals("modify")) {
                    modifyFreightTemp();
                } else if (type.equals("detail")) {
                    modifyFreightTemp();
                }
            }

        }


    }

    /**
     * Turns each free-shipping row into a FreightAddSecondBean. free_type "0" sends preferential
     * as an integer count, and "1" sends price as a double; both need a non-empty value. Each row
     * also needs a type and at least one non-empty city key, or a toast is shown and nothing is
     * sent. A row whose type is neither "0" nor "1" passes the checks but adds no bean.
     */
    private void getFreeData() {
        if (fare_free_condition != null && fare_free_condition.size() > 0) {
            ArrayList<FreightAddSecondBean> getFreeList = new ArrayList<>();
            String preferential = null, price = null;
            for (int i = 0; i < fare_free_condition.size(); i++) {
                String free_type = fare_free_condition.get(i).getFree_type();
                if (free_type != null) {
                    if (free_type.equals("0")) {
                        preferential = fare_free_condition.get(i).getPreferential();
                    } else if (free_type.equals("1")) {
                        price = fare_free_condition.get(i).getPrice();
                    }
                }
                // getCities() is read without a null check, so every row must carry a cities
                // object; rows from addFreeTemp always have one.
                List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean.CityBean> city =
                        fare_free_condition.get(i).getCities().getCity();
                ArrayList<Integer> freeid = new ArrayList<>();
                if (city != null && city.size() > 0) {
                    for (int j = 0; j < fare_free_condition.get(i).getCities().getCity().size(); j++) {
                        String city_key = fare_free_condition.get(i).getCities().getCity().get(j).getKey();
                        if (!TextUtils.isEmpty(city_key)) {
                            freeid.add(Integer.parseInt(city_key));
                        }
                    }
                    // set(i) needs a slot at index i; addFreeTemp and getFreightTemp add one slot
                    // per row.
                    areaListFree.set(i, freeid);

                } else {
                    areaListFree.set(i, new ArrayList<Integer>());
                }
                if (TextUtils.isEmpty(free_type)) {
                    ToastUtils.showToastOnlyOnce(this, "请选择包邮方式");
                    return;
                } else if (areaListFree.get(i).size() <= 0) {
                    ToastUtils.showToastOnlyOnce(this, "请输入包邮城市");
                    return;
                }

                if (free_type != null) {
                    if (free_type.equals("1")) {
                        if (TextUtils.isEmpty(price)) {
                            ToastUtils.showToastOnlyOnce(this, "请输入包邮价格");
                            return;
                        }
                        FreightAddSecondBean fb = new FreightAddSecondBean(4,
                                Integer.parseInt(free_type), Double.valueOf(Double.parseDouble(price)), areaListFree.get(i));
                        getFreeList.add(fb);
                    } else if (free_type.equals("0")) {
                        if (TextUtils.isEmpty(preferential)) {
                            ToastUtils.showToastOnlyOnce(this, "请输入包邮件数");
                            return;
                        }
                        FreightAddSecondBean fb = new FreightAddSecondBean(4,
                                Integer.parseInt(free_type), Integer.parseInt(preferential), areaListFree.get(i));
                        getFreeList.add(fb);
                    }
                }
            }
            free_money_list = new Gson().toJson(getFreeList);
        }

        // Sends when at least one of the two JSON strings is set; a null free_money_list is passed
        // as is.
        if (TextUtils.isEmpty(first_view_freight) && TextUtils.isEmpty(free_money_list)) {
            ToastUtils.showToastOnly("运费输入有误,请重新输入");
        } else {
            if (type.equals("newAdd")) {
                addFreightTemp(name1, "0", first_view_freight, free_money_list, "0");
            } else if (type.equals("modify")) {
                modifyFreightTemp();
            } else if (type.equals("detail")) {
                modifyFreightTemp();
            }

        }


    }


    /**
     * Appends an express row whose only city is a placeholder label with no key, plus its empty
     * slot in areaListFreight, so the two lists stay the same length. modifySecondAdapter is
     * created here if the load did not create it.
     */
    private void addFreightTemp() {
        // Keeps freight and areaListFreight the same length by appending to both lists together.
        freightBean = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean();


        FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean cityBean =
                new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean();

        cityBean.setValue("选择地区");

        List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean> cityBeanList = new ArrayList<>();
        cityBeanList.add(cityBean);

        FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean citiesBean =
                new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean();

        citiesBean.setCity(cityBeanList);
        freightBean.setCities(citiesBean);

        freight.add(freightBean);

        areaListFreight.add(new ArrayList<Integer>());
        if (modifySecondAdapter == null) {
            modifySecondAdapter = new FreightModifySecondAdapter(this, freight);
            modifySecondAdapter.setOnRecyclerViewListener(this);
            recyclerViewFreight.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewFreight.setAdapter(modifySecondAdapter);
        }
        modifySecondAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a free-shipping row whose only city is a placeholder with no key, plus its empty
     * slot in areaListFree. modifyFirstAdapter must already exist: newAdd creates it at once, and
     * the other modes only after the template response arrives.
     */
    private void addFreeTemp() {

        fareFreeConditionBean = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean();
        FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean.CityBean
                city = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean.CityBean();
        city.setValue("选择地区");
        List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean.CityBean>
                cityBeanList = new ArrayList<>();
        cityBeanList.add(city);
        FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean citiesBean
                = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean();
        citiesBean.setCity(cityBeanList);

        fareFreeConditionBean.setCities(citiesBean);

        fare_free_condition.add(fareFreeConditionBean);

        areaListFree.add(new ArrayList<Integer>());


        // A new LinearLayoutManager is set on the list each time a row is added.
        recyclerViewFree.setLayoutManager(new LinearLayoutManager(this));
        modifyFirstAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a template through StringHttp; success means number_result parses to an integer
     * above zero, and then the "getFreightTemp" event is posted so subscribers can reload. The
     * first numeric argument is always "0" and the last "0", as sent from this screen.
     */
    public void addFreightTemp(String title, String farefree, String logisticsprice, String farefreestrategy, String pricetype) {
        subscribe(StringHttp.getInstance().addFreightTemp(title, farefree, logisticsprice, farefreestrategy, pricetype),
                new HttpSubscriber<UserResponse>(NetAddTempActivity.this, true) {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        if (Integer.parseInt(userResponse.number_result_response.number_result) > 0) {
                            ToastUtils.showToastOnlyOnce(NetAddTempActivity.this, "添加模板成功");
                            LogUtils.e("num", userResponse.number_result_response.number_result);
                            EventBus.getDefault().post("添加成功", "getFreightTemp");
                        } else {
                            ToastUtils.showToastOnlyOnce(NetAddTempActivity.this, "添加模板失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastOnlyOnce(NetAddTempActivity.this, "添加模板失败,请重试");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The screen closes when the request completes, whether number_result
                        // reported success or failure.
                        finish();
                    }
                });
    }

    /**
     * Shows the progress view, fetches every template and keeps the rows of the one whose name and
     * id both equal tempName and tempId; if several match, the last wins. The rows are taken by
     * reference, so the adapters edit the fetched beans directly.
     */
    private void getFreightTemp() {
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().getFreightTemps(), new HttpSubscriber<FreightTempBean>() {
            @Override
            public void onNext(FreightTempBean freightTempBean) {
                if (freightTempBean.getGet_freight_templates_response().getFreight_templates() != null) {
                    getList = freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template();
                    if (getList != null && getList.size() > 0) {
                        int i;
                        for (i = 0; i < getList.size(); i++) {
                            // getName() is compared with equals, so each fetched template must
                            // have a non-null name.
                            if (getList.get(i).getName().equals(tempName) && getList.get(i).getId().equals(tempId)) {
                                is_default = getList.get(i).getIs_default();
                                if (getList.get(i).getFare_free_conditions() != null && getList.get(i).getFare_free_conditions().getFare_free_condition() != null
                                        && getList.get(i).getFare_free_conditions().getFare_free_condition().size() > 0) {
                                    fare_free_condition = getList.get(i).getFare_free_conditions().getFare_free_condition();
                                }
                                if (getList.get(i).getFreights() != null && getList.get(i).getFreights().getFreight() != null && getList.get(i).getFreights().getFreight().size() > 0) {
                                    freight = getList.get(i).getFreights().getFreight();
                                }
                            }
                        }
                        // One empty area slot is added per loaded row, so set(i) in getFreightData
                        // and getFreeData has an index for each row.
                        for (i = 0; i < freight.size(); i++) {
                            areaListFreight.add(new ArrayList<Integer>());
                        }
                        for (i = 0; i < fare_free_condition.size(); i++) {
                            areaListFree.add(new ArrayList<Integer>());
                        }

                        netLoadPic.delayShowContainer(true);
                        actionBar.setLeftImageVisibility(true);
                        actionBar.setRightTextVisibility(true);


                        // The free-shipping adapter is always created, even with no rows, so
                        // addFreeTemp can append later.
                        modifyFirstAdapter = new FreightModifyFirstAdapter(NetAddTempActivity.this, fare_free_condition);
                        modifyFirstAdapter.setOnRecyclerViewListener(NetAddTempActivity.this);
                        recyclerViewFree.setAdapter(modifyFirstAdapter);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(NetAddTempActivity.this);
                        recyclerViewFree.setLayoutManager(layoutManager);


                        // The express adapter is only created when rows were loaded; otherwise
                        // addFreightTemp creates it when the first row is added.
                        if (freight != null && freight.size() > 0) {
                            FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean cityBean =
                                    new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean();

                            cityBean.setValue("默认(除指定地区外)");

                            List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean> cityBeanList = new ArrayList<>();
                            cityBeanList.add(cityBean);

                            FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean citiesBean = new FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean();
                            citiesBean.setCity(cityBeanList);

                            // Row 0's fetched cities are replaced by the default-region label,
                            // since row 0 is never sent with cities.
                            freight.get(0).setCities(citiesBean);


                            modifySecondAdapter = new FreightModifySecondAdapter(NetAddTempActivity.this, freight);
                            modifySecondAdapter.setOnRecyclerViewListener(NetAddTempActivity.this);
                            recyclerViewFreight.setAdapter(modifySecondAdapter);
                            RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(NetAddTempActivity.this);
                            recyclerViewFreight.setLayoutManager(layoutManager2);
                        }


                    } else {
                        // An empty template list shows the no-data state, but the controls are
                        // still enabled so the user can leave.
                        netLoadPic.setNoShown(true);
                        actionBar.setLeftImageVisibility(true);
                        actionBar.setRightTextVisibility(true);
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionBar.setLeftImageVisibility(true);
                actionBar.setRightTextVisibility(true);
                // The error view retries the same fetch; the area slots are only appended on
                // success, so a retry doesn't add extra slots.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFreightTemp();
                    }
                });
            }
        });
    }

    /**
     * Checks the untrimmed name: empty, one reserved name, then the CheckTextUtil format rule. It
     * then sends tempId, the name, both JSON strings and is_default. Success is a bool_result
     * equal to "true", and the screen closes when the request completes.
     */
    public void modifyFreightTemp() {
        String temp_nameText = freightName.getText().toString();
        if (TextUtils.isEmpty(temp_nameText)) {
            ToastUtils.showToastOnly("请输入模板名称");
        } else if (temp_nameText.equals("卖家承担运费")) {
            ToastUtils.showToastOnly("此名称为系统设置，请重新输入其他名字");
        } else if (!CheckTextUtil.isHasSpecailChars(temp_nameText)) {
            showRemindDialog("模板名称0~16个字符，不能输入特殊字符~");
        } else {
            subscribe(StringHttp.getInstance().modofyFreightTemp(tempId, temp_nameText, "0",
                    first_view_freight, free_money_list, is_default, "0"), new HttpSubscriber<UserResponse>(NetAddTempActivity.this, true) {
                @Override
                public void onNext(UserResponse userResponse) {
                    if (userResponse.bool_result_response.bool_result.equals("true")) {
                        ToastUtils.showToastOnlyOnce(NetAddTempActivity.this, "修改成功");
                        EventBus.getDefault().post("修改成功", "getFreightTemp");
                    } else {
                        ToastUtils.showToastOnlyOnce(NetAddTempActivity.this, "修改失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showToastOnlyOnce(NetAddTempActivity.this, "修改失败,请重试");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    finish();
                }
            });
        }

    }


    /**
     * Asks for the items that use this template id, with empty strings and "0" for the other
     * arguments. When a total comes back, it shows the total followed by the unit text and keeps
     * the response for the goods row click.
     */
    public void getGoodsNum(String id) {
        subscribe(StringHttp.getInstance().getGoodsNum("", "", id, "0", "0"), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsListBean) {
                if (goodsListBean.getGet_items_response() != null && goodsListBean.getGet_items_response().getTotal_item() != null) {
                    freightGoodsNum.setText(goodsListBean.getGet_items_response().getTotal_item() + "件");
                    get_items_response = goodsListBean.getGet_items_response();
                }

            }
        });
    }


    /**
     * Row 0 is ignored. Any other row is removed along with its area slot, so the row and slot
     * lists stay the same length, and the list height is recomputed from its children.
     */
    @Override
    public void second_remove_btn(int position) {
        if (position != 0) {
            modifySecondAdapter.notifyItemRemoved(position);
            freight.remove(position);
            modifySecondAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(recyclerViewFreight);
            recyclerViewFreight.setLayoutManager(new LinearLayoutManager(this));
            areaListFreight.remove(position);
        }

    }

    /**
     * Unlike the express list, any free-shipping row can be removed, including the first. Its area
     * slot is removed at the same index.
     */
    @Override
    public void free_remove_btn(int position) {
        modifyFirstAdapter.notifyItemRemoved(position);
        fare_free_condition.remove(position);
        modifyFirstAdapter.notifyDataSetChanged();
        setListViewHeightBasedOnChildren(recyclerViewFree);
        recyclerViewFree.setLayoutManager(new LinearLayoutManager(this));
        areaListFree.remove(position);
    }


    /**
     * Sends the row's current city keys to the picker under "free_city". A placeholder city adds a
     * null entry, and for example, two picked cities send their two keys.
     */
    @Override
    public void free_item_btn(int position) {
        flag = 0;
        freePosition = position;
        List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean.CityBean>
                city = fare_free_condition.get(position).getCities().getCity();
        ArrayList<String> city_id = new ArrayList<>();
        for (int i = 0; i < city.size(); i++) {
            String key = city.get(i).getKey();
            city_id.add(key);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("free_city", city_id);
        bundle.putString("type", "free");
        JumperUtils.JumpToForResult(this, AreaChoiceActivity.class, REQUEST_CODE, bundle);
    }

    /**
     * flag is set before the position check, so it reads 1 even when row 0 is refused.
     */
    @Override
    public void second_item_btn(int position) {
        flag = 1;
        if (position == 0) {
            ToastUtils.showToastOnlyOnce(this, "此条目不能选择地区");
        } else {
            freightPosition = position;
            // The keys go to the picker under "city" with type "freight"; the result comes back to
            // onActivityResult under REQUEST_CODE.
            List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean.CitiesBean.CityBean>
                    cityBeen = freight.get(position).getCities().getCity();
            ArrayList<String> city_id = new ArrayList<>();
            for (int i = 0; i < cityBeen.size(); i++) {
                String key = cityBeen.get(i).getKey();
                city_id.add(key);
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("city", city_id);
            bundle.putString("type", "freight");
            JumperUtils.JumpToForResult(this, AreaChoiceActivity.class, REQUEST_CODE, bundle);
        }
    }

    /**
     * 根据子项重新计算RecyclerView的高度
     *
     * @param recyclerView
     */
    public static void setListViewHeightBasedOnChildren(RecyclerView recyclerView) {
// 获取RecyclerView对应的Adapter
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (adapter != null) {
            int totalHeight = 0;
            ViewGroup.LayoutParams params;
            if (adapter.getItemCount() > 0) {
                int len = adapter.getItemCount();
                // adapter.getItemCount()返回数据项的数目
                for (int i = 0; i < len; i++) {
                    // Only children currently attached are measured; getChildAt gives null past
                    // the attached count, and those items add nothing.
                    View item = recyclerView.getChildAt(i);

                    if (item != null) {
                        // 计算子项View的宽高
                        item.measure(0, 0);
                        // 统计所有子项的总高度
                        totalHeight += item.getMeasuredHeight();
                    }

                }

                // Sets a fixed pixel height equal to the sum of the measured children, for example
                // three children of 120px each give 360px.
                params = recyclerView.getLayoutParams();
                params.height = totalHeight;

            } else {
                params = recyclerView.getLayoutParams();
                // An empty adapter collapses the list to zero height.
                params.height = 0;
            }
            // The params object is set back so the new height is applied.
            recyclerView.setLayoutParams(params);

        }
    }

    /**
     * Another screen posts this tag when goods move between templates; the count is fetched again
     * for the same tempId, and the posted string is not read.
     */
    @Subscriber(tag = "goods_change_freighttemp")
    public void orderDelievered(String flag) {
        getGoodsNum(tempId);
    }
}
