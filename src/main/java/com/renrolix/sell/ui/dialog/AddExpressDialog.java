/*
 * Shows a popup list of choices and reports the tapped row through OnClickListener. The type
 * passed to a constructor picks the title in init, the loader that fills one list, and the list
 * AddExpressAdapter reads when counting, binding and handling taps. Express companies, common
 * expresses, banks and freight templates come from StringHttp requests; the other lists are fixed
 * strings or come from the passed itemPropsBean. expressFv switches between the progress, content,
 * no-data and error states as loads finish. A Type_Express tap saves the company through
 * saveExpress and keeps the dialog open; the last common-express row changes type to -1 and loads
 * the full company list.
 */
package com.renrolix.sell.ui.dialog;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.BankListBean;
import com.renrolix.sell.model.bean.CompaniesBean;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.model.bean.ItemCatDetaileBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.ui.netstore.ExpressActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 快递公司选择
 */

public class AddExpressDialog extends BaseDialog {
    /**
     * Set by AddExpressDialog$$ViewBinder from the dialog layout and set back to null by its
     * unbinder.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.express_rv)
    RecyclerView expressRv;

    /**
     * Receives an id or value and a display text for the tapped row; when it is null, row taps do
     * nothing.
     */
    private OnClickListener listener;

    /**
     * Values for type. Each one picks a title, a loader in init and a branch in the adapter. Any
     * other value, including the -1 set when leaving the common list, loads and shows the full
     * company list, but its taps report the name twice instead of saving it.
     */
    public static final int Type_Express = 1;
    public static final int Type_Common_Express = 2;
    public static final int Type_Bank = 3;
    public static final int Type_Freight_Temp = 4;
    public static final int Type_Time_buy = 5;
    public static final int Type_Time_coupon = 6;
    public static final int Type_Time_End = 7;
    public static final int Type_Discount_Type = 8;
    public static final int Type_Discount_Min = 9;
    public static final int Type_DEPOSIT_TYPE = 10;
    public static final int Type_DEPOSIT_NUM = 11;
    public static final int Type_ITEMCAT_TYPE = 12;
    public static final int Type_ITEMCAT_AJUST_AGE = 13;
    public static final int Type_ITEMCAT_QULITY = 14;

    /**
     * Not final: the adapter reads it on every count, bind and tap, so changing it on the last
     * common-express row sends all three to list.
     */
    private int type;

    /**
     * Each type fills only its own list; the others stay null, and getItemCount maps a null list
     * to zero rows.
     */
    private List<CompaniesBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean> list;
    private List<String> bankList;
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> freightTempList;
    private List<CompaniesBean.GetCommonlyUsedExpressResponseBean.CommonlyUsedExpressesBean.CommonlyUsedExpressBean> commonExpressList;
    private List<String> startTimeList;
    private List<String> discountWayList;
    private List<String> endTimeList;
    private List<String> discountTypeList;
    private List<String> discountUnitList;
    private List<String> depositTypeList;
    private List<String> depositNumList;
    private List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> listType;
    private List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> listAge;
    private List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean> listQuality;

    @BindView(R.id.express_fv)
    LoadingFrameView expressFv;
    private AddExpressAdapter adapter;
    private Activity activity;
    /**
     * Currently selected value, used to mark the checked row. For banks it is compared as a row
     * index and must parse as an int; for common expresses and freight templates it is compared
     * with each item's id.
     */
    private String id;
    /**
     * Set only by the five-argument constructor; the ITEMCAT loaders read its item_prop entries 0,
     * 1 and 2.
     */
    ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean itemPropsBean;

    /**
     * For types that don't read itemPropsBean; the ITEMCAT types need the other constructor,
     * because their loaders dereference itemPropsBean.
     */
    public AddExpressDialog(Activity context, int type, String id, OnClickListener listener) {
        super(context);
        activity = context;
        this.type = type;
        this.listener = listener;
        this.id = id;
    }

    public AddExpressDialog(Activity context, int type, String id, ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean itemPropsBean, OnClickListener listener) {
        super(context);
        activity = context;
        this.type = type;
        this.listener = listener;
        this.id = id;
        this.itemPropsBean = itemPropsBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_addexpress;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height are passed through AutoUtils as 600 and 1010 so they scale with the
        // screen width; gravity places the dialog at the bottom right.
        layoutParams.width = AutoUtils.getPercentWidthSize(600);
        layoutParams.height = AutoUtils.getPercentWidthSize(1010);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // The left action-bar text works as a cancel button and closes the dialog without calling
        // the listener.
        actionBar.addLeftTextView(R.string.button_cancel);
        actionBar.getLeftTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        // Type_Common_Express has no branch of its own and gets the default title, the same as
        // Type_Express.
        if (type == Type_Bank) {
            actionBar.setTitleText("选择开户行");
        } else if (type == Type_Freight_Temp) {
            actionBar.setTitleText("更改运费模板至");
        } else if (type == Type_Time_buy) {
            actionBar.setTitleText("开始时间");
        } else if (type == Type_Time_coupon) {
            actionBar.setTitleText("优惠方式");
        } else if (type == Type_Time_End) {
            actionBar.setTitleText("结束时间");
        } else if (type == Type_Discount_Type) {
            actionBar.setTitleText("抵扣类型");
        } else if (type == Type_Discount_Min) {
            actionBar.setTitleText("抵扣单位");
        } else if (type == Type_DEPOSIT_TYPE) {
            actionBar.setTitleText("缴纳金额类型");
        } else if (type == Type_DEPOSIT_NUM) {
            actionBar.setTitleText("缴纳频次");
        } else if (type == Type_ITEMCAT_TYPE) {
            actionBar.setTitleText("类型");
        } else if (type == Type_ITEMCAT_AJUST_AGE) {
            actionBar.setTitleText("适用年龄");
        } else if (type == Type_ITEMCAT_QULITY) {
            actionBar.setTitleText("材质");
        } else if (type == Type_Express) {
            actionBar.setTitleText("选择快递公司");
        } else {
            actionBar.setTitleText("选择快递公司");
        }
        actionBar.getTitleTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setBackground(R.color.transparent);
        actionBar.setLeftTextListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        expressRv.setLayoutManager(layoutManager);
        // The same type checks are repeated in getItemCount, onBindViewHolder and the tap handler;
        // a new type needs a branch in each of them or it falls through to the express list.
        if (type == Type_Bank){
            seturlBank();
        }else if(type == Type_Common_Express){
            seturlCommonExpress();
        }else if (type == Type_Freight_Temp){
            seturlFreightTemp();
        }else if (type == Type_Time_buy){
            seturlTimeBuy();
        }else if (type == Type_Time_coupon){
            seturlTimeCoupon();
        }else if (type == Type_Time_End){
            seturlTimeEnd();
        }else if (type == Type_Discount_Type){
            seturlDiscountType();
        }else if (type == Type_Discount_Min){
            seturlDiscountMin();
        }else if (type == Type_DEPOSIT_TYPE){
            seturlDepositType();
        }else if (type == Type_DEPOSIT_NUM){
            seturlDepositNum();
        }else if (type == Type_ITEMCAT_TYPE){
            seturlType();
        }else if (type == Type_ITEMCAT_AJUST_AGE){
            seturlAge();
        }else if (type == Type_ITEMCAT_QULITY){
            seturlQuality();
        }else if (type == Type_Express){
            seturlExpress();
        }else {
            seturlExpress();
        }
    }

    /**
     * Uses item_prop entry 0; the age and quality loaders use entries 1 and 2, so the bean must
     * hold the props in that order. Content is shown at once, before the adapter is set, because
     * no request is made.
     */
    private void seturlType() {
        expressFv.delayShowContainer(true);
        listType = itemPropsBean.getItem_prop().get(0).getValues().getValue();
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    private void seturlAge() {
        expressFv.delayShowContainer(true);
        listAge = itemPropsBean.getItem_prop().get(1).getValues().getValue();
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    private void seturlQuality() {
        expressFv.delayShowContainer(true);
        listQuality = itemPropsBean.getItem_prop().get(2).getValues().getValue();
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    /**
     * Fixed options need no request; a tap passes the chosen string as both listener arguments.
     */
    private void seturlDiscountMin() {
        expressFv.delayShowContainer(true);
        discountUnitList = new ArrayList<>();
        discountUnitList.add("枚");
        discountUnitList.add("分");
        discountUnitList.add("厘");
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    private void seturlDepositType() {
        expressFv.delayShowContainer(true);
        depositTypeList = new ArrayList<>();
        depositTypeList.add("商品售价");
        depositTypeList.add("固定金额");
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    private void seturlDepositNum() {
        expressFv.delayShowContainer(true);
        depositNumList = new ArrayList<>();
        depositNumList.add("每次缴纳");
        depositNumList.add("缴纳一次");
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    /**
     * Eight fixed options, so getItemCount returns 8 for this type.
     */
    private void seturlDiscountType() {
        expressFv.delayShowContainer(true);
        discountTypeList = new ArrayList<>();
        discountTypeList.add("全部");
        discountTypeList.add("不限种类");
        discountTypeList.add("计步钱脚忙");
        discountTypeList.add("签到钱脚忙");
        discountTypeList.add("邀请钱脚忙");
        discountTypeList.add("打赏钱脚忙");
        discountTypeList.add("通兑钱脚忙");
        discountTypeList.add("返余钱脚忙");
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    private void seturlTimeEnd() {
        expressFv.delayShowContainer(true);
        endTimeList = new ArrayList<>();
        endTimeList.add("长期");
        endTimeList.add("指定时间结束");
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    private void seturlTimeCoupon() {
        expressFv.delayShowContainer(true);
        discountWayList = new ArrayList<>();
        discountWayList.add("固定折扣");
        discountWayList.add("具体金额");
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    private void seturlTimeBuy() {
        expressFv.delayShowContainer(true);
        startTimeList = new ArrayList<>();
        startTimeList.add("立即开始");
        startTimeList.add("指定时间开始");
        adapter = new AddExpressAdapter();
        expressRv.setAdapter(adapter);
    }

    /**
     * Loads every logistics company. It shows progress and sets up the retry and no-data views,
     * then fills list on success. A null or empty response shows the no-data view; a request error
     * shows the retry view, whose button calls this method again. It is public and is also called
     * after leaving the common list, with type already -1.
     */
    public void seturlExpress() {
        expressFv.setProgressShown(true);

        expressFv.setRepeatIcon(R.drawable.xzkdgs_pic);
        expressFv.setRepeatBt("重新加载");
        expressFv.setRepeatInfo(R.string.network_load_error);

        expressFv.setNoInfo(R.string.express_tv1);
        expressFv.setNoIcon(R.drawable.xzkdgs_pic);

        subscribe(StringHttp.getInstance().getAllExpress(), new HttpSubscriber<CompaniesBean>() {
            @Override
            public void onNext(CompaniesBean o) {
                if (o.getGet_logistics_company_name_response() != null &&
                        o.getGet_logistics_company_name_response().getLogistics_company_names() != null &&
                        o.getGet_logistics_company_name_response().getLogistics_company_names().getLogistics_company_name() != null &&
                        o.getGet_logistics_company_name_response().getLogistics_company_names().getLogistics_company_name().size() > 0) {
                    // A new adapter is set for each load, and the container is shown only after
                    // the data is in place.
                    list = o.getGet_logistics_company_name_response().getLogistics_company_names().getLogistics_company_name();
                    adapter = new AddExpressAdapter();
                    expressRv.setAdapter(adapter);
                    expressFv.delayShowContainer(true);
                } else {
                    expressFv.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                expressFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seturlExpress();
                    }
                });
            }
        });
    }

    /**
     * Loads the user's common expresses. Both an empty response and a request error show the error
     * view; its button opens ExpressActivity and closes the dialog rather than retrying.
     */
    public void seturlCommonExpress() {
        expressFv.setProgressShown(true);
        expressFv.setRepeatIcon(R.drawable.xzkdgs_pic);
        expressFv.setRepeatBt("前去设置");
        expressFv.setRepeatInfo(R.string.express_tv1);

        subscribe(StringHttp.getInstance().getCommonExpress(), new HttpSubscriber<CompaniesBean>() {
            @Override
            public void onNext(CompaniesBean o) {
                if (o.get_commonly_used_express_response != null &&
                        o.get_commonly_used_express_response.commonly_used_expresses != null &&
                        o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express != null &&
                        o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express.size() > 0) {
                    commonExpressList = o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express;
                    commonExpressList.get(0).sort = 1;
                    // Appends an extra last row with id "-10". The tap handler finds this row by
                    // its position, the last index, not by the id, and switches to the full
                    // company list. With three common expresses, row 3 is this entry.
                    CompaniesBean.GetCommonlyUsedExpressResponseBean.CommonlyUsedExpressesBean.CommonlyUsedExpressBean bean = new CompaniesBean.GetCommonlyUsedExpressResponseBean.CommonlyUsedExpressesBean.CommonlyUsedExpressBean();
                    bean.name = "选择其他快递公司";
                    bean.id = "-10";
                    commonExpressList.add(bean);
                    adapter = new AddExpressAdapter();
                    expressRv.setAdapter(adapter);
                    expressFv.delayShowContainer(true);
                } else {
                    expressFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumperUtils.JumpTo(activity, ExpressActivity.class);
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                expressFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumperUtils.JumpTo(activity, ExpressActivity.class);
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Bank names are plain strings, so the checked row is matched by position against id. An empty
     * response and a failed request both offer a retry that calls this method again.
     */
    public void seturlBank() {
        expressFv.setProgressShown(true);
        subscribe(StringHttp.getInstance().getBanklist(), new HttpSubscriber<BankListBean>() {
            @Override
            public void onNext(BankListBean o) {
                // Unlike the other loaders, this one also checks the response object itself for
                // null.
                if (o != null && o.bank_list != null && o.bank_list.size() > 0) {
                    bankList = o.bank_list;
                    adapter = new AddExpressAdapter();
                    expressRv.setAdapter(adapter);
                    expressFv.delayShowContainer(true);
                } else {
                    expressFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seturlBank();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                expressFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seturlBank();
                    }
                });
            }
        });
    }

    /**
     * Loads the freight templates. The checked row is matched by template id, and both an empty
     * response and an error offer a retry that calls this method again.
     */
    public void seturlFreightTemp() {
        expressFv.setProgressShown(true);
        subscribe(StringHttp.getInstance().getFreightTemps(), new HttpSubscriber<FreightTempBean>() {
            @Override
            public void onNext(FreightTempBean freightTempBean) {
                if (freightTempBean.getGet_freight_templates_response() != null &&
                        freightTempBean.getGet_freight_templates_response().getFreight_templates() != null &&
                        freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template() != null &&
                        freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template().size() > 0) {
                    freightTempList = freightTempBean.getGet_freight_templates_response().getFreight_templates().getFreight_template();
                    adapter = new AddExpressAdapter();
                    expressRv.setAdapter(adapter);
                    expressFv.delayShowContainer(true);
                } else {
                    expressFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seturlFreightTemp();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                expressFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seturlFreightTemp();
                    }
                });
            }
        });
    }

    /**
     * Holds no data of its own: the count, row text, check mark and taps all switch on the outer
     * type and read the matching outer list.
     */
    class AddExpressAdapter extends RecyclerView.Adapter<AddExpressAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), R.layout.dialog_addexpress_item, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Rows are recycled, so the check mark is hidden first and shown again only when the
            // row matches id.
            holder.dialogItemIv.setVisibility(View.GONE);
            if (type == Type_Bank) {
                holder.dialogItemTv.setText(bankList.get(position));
                // Example: an id of "2" marks the third bank row. A non-numeric id makes parseInt
                // throw here.
                if (position == Integer.parseInt(id)) {
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            } else if (type == Type_Common_Express) {
                holder.dialogItemTv.setText(commonExpressList.get(position).name);
                if (commonExpressList.get(position).id.equals(id)) {
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            }else if (type == Type_Freight_Temp){
                holder.dialogItemTv.setText(freightTempList.get(position).getName());
                if (freightTempList.get(position).getId().equals(id)) {
                    holder.dialogItemIv.setVisibility(View.VISIBLE);
                }
            }else if (type == Type_Time_buy){
                holder.dialogItemTv.setText(startTimeList.get(position));
            }else if (type == Type_Time_coupon){
                holder.dialogItemTv.setText(discountWayList.get(position));
            }else if (type == Type_Time_End){
                holder.dialogItemTv.setText(endTimeList.get(position));
            }else if (type == Type_Discount_Type){
                holder.dialogItemTv.setText(discountTypeList.get(position));
            }else if (type == Type_Discount_Min){
                holder.dialogItemTv.setText(discountUnitList.get(position));
            }else if (type == Type_DEPOSIT_TYPE){
                holder.dialogItemTv.setText(depositTypeList.get(position));
            }else if (type == Type_DEPOSIT_NUM){
                holder.dialogItemTv.setText(depositNumList.get(position));
            }else if (type == Type_ITEMCAT_TYPE){
                holder.dialogItemTv.setText(listType.get(position).getValue());
            }else if (type == Type_ITEMCAT_AJUST_AGE){
                holder.dialogItemTv.setText(listAge.get(position).getValue());
            }else if (type == Type_ITEMCAT_QULITY){
                holder.dialogItemTv.setText(listQuality.get(position).getValue());
            }else if (type == Type_Express){
                holder.dialogItemTv.setText(list.get(position).getCn_name());
            }else {
                holder.dialogItemTv.setText(list.get(position).getCn_name());
            }

            // The position is stored as a string tag and parsed back on tap; for example, row 3
            // gets the tag "3".
            holder.dialogItemLl.setTag(position + "");
            holder.dialogItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    // Without a listener, taps do nothing and the dialog stays open.
                    if (listener != null) {
                        if (type == Type_Bank) {
                            listener.onclick(p + "",bankList.get(p));
                            dismiss();
                        } else if (type == Type_Common_Express) {
                            // The last row is the appended extra entry. Setting type to -1 before
                            // reloading makes count, binding and later taps use list and the else
                            // branches, so a pick there reports the company name twice and closes
                            // the dialog without saving.
                            if (p == commonExpressList.size() - 1) {
                                type = -1;
                                seturlExpress();
                            } else {
                                listener.onclick(commonExpressList.get(p).id,commonExpressList.get(p).name);
                                dismiss();
                            }
                        }else if (type == Type_Freight_Temp){
                            listener.onclick(freightTempList.get(p).getId(),freightTempList.get(p).getName());
                            dismiss();
                        }else if (type == Type_Time_buy){
                            listener.onclick(startTimeList.get(p),startTimeList.get(p));
                            dismiss();
                        }else if (type == Type_Time_coupon){
                            listener.onclick(discountWayList.get(p),discountWayList.get(p));
                            dismiss();
                        }else if (type == Type_Time_End){
                            listener.onclick(endTimeList.get(p),endTimeList.get(p));
                            dismiss();
                        }else if (type == Type_Discount_Type){
                            listener.onclick(discountTypeList.get(p),discountTypeList.get(p));
                            dismiss();
                        }else if (type == Type_Discount_Min){
                            listener.onclick(discountUnitList.get(p),discountUnitList.get(p));
                            dismiss();
                        }else if (type == Type_DEPOSIT_TYPE){
                            listener.onclick(depositTypeList.get(p),depositTypeList.get(p));
                            dismiss();
                        }else if (type == Type_DEPOSIT_NUM){
                            listener.onclick(depositNumList.get(p),depositNumList.get(p));
                            dismiss();
                        }else if (type == Type_ITEMCAT_TYPE){
                            // These branches use the bound position instead of p; both hold the
                            // same index, because the tag was set from position.
                            listener.onclick(listType.get(position).getId(),listType.get(position).getValue());
                            dismiss();
                        }else if (type == Type_ITEMCAT_AJUST_AGE){
                            listener.onclick(listAge.get(position).getId(),listAge.get(position).getValue());
                            dismiss();
                        }else if (type == Type_ITEMCAT_QULITY){
                            listener.onclick(listQuality.get(position).getId(),listQuality.get(position).getValue());
                            dismiss();
                        }else if (type == Type_Express){
                            // An express tap does not close the dialog; saveExpress removes the
                            // saved row so more companies can be added.
                            saveExpress(p);
                        }else {
                            listener.onclick(list.get(position).getCn_name(),list.get(position).getCn_name());
                            dismiss();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the size of the list that matches type, or 0 while that list is still null.
            // Type_Express and any unlisted type, including -1, fall through to list. Example:
            // Type_Time_End after init gives 2.
            return type == Type_Common_Express ?
                    (commonExpressList == null || commonExpressList.size() <= 0 ? 0 :
                            commonExpressList.size()) :
                    type == Type_Bank ?
                            (bankList == null || bankList.size() <= 0 ? 0 : bankList.size()):
                            type == Type_Freight_Temp ?
                                    (freightTempList == null || freightTempList.size() <= 0 ? 0 : freightTempList.size()) :
                                    type == Type_Time_buy ?
                            (startTimeList == null || startTimeList.size() <= 0 ? 0 : startTimeList.size()) :
                            type == Type_Time_coupon ?
                            (discountWayList == null || discountWayList.size() <= 0 ? 0 : discountWayList.size()) :
                            type == Type_Time_End ?
                            (endTimeList == null || endTimeList.size() <= 0 ? 0 : endTimeList.size()) :
                            type == Type_Discount_Type ?
                                    (discountTypeList == null || discountTypeList.size() <= 0 ? 0 : discountTypeList.size()) :
                            type == Type_Discount_Min ?
                                    (discountUnitList == null || discountUnitList.size() <= 0 ? 0 : discountUnitList.size()) :
                            type == Type_DEPOSIT_TYPE ?
                                    (depositTypeList == null || depositTypeList.size() <= 0 ? 0 : depositTypeList.size()) :
                            type == Type_DEPOSIT_NUM ?
                                    (depositNumList == null || depositNumList.size() <= 0 ? 0 : depositNumList.size()) :
                            type == Type_ITEMCAT_TYPE ?
                                    (listType == null || listType.size() <= 0 ? 0 : listType.size()) :
                            type == Type_ITEMCAT_AJUST_AGE ?
                                    (listAge == null || listAge.size() <= 0 ? 0 : listAge.size()) :
                            type == Type_ITEMCAT_QULITY ?
                                    (listQuality == null || listQuality.size() <= 0 ? 0 : listQuality.size()) :

                                    (list == null || list.size() <= 0 ? 0 : list.size());
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_tv)
            TextView dialogItemTv;
            @BindView(R.id.dialog_item_iv)
            ImageView dialogItemIv;
            @BindView(R.id.dialog_item_ll)
            AutoLinearLayout dialogItemLl;
            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the three row fields through the generated MyViewHolder view binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The first argument is a key: a row-index string for banks, an id for common expresses,
     * freight templates and item props, "-1" after a saved express, or the option text itself. The
     * second is the display text.
     */
    public interface OnClickListener {
        public void onclick(String express,String name);
    }

    /**
     * Sends the chosen company's name, with "false", to the add-express request. It succeeds only
     * when number_result is non-empty and parses above zero, for example "1". On success the row
     * is removed, the listener gets "-1" and the name, and the list refreshes or shows the no-data
     * view once empty. Any other result or an error shows a retry toast and leaves list unchanged.
     */
    public void saveExpress(final int pos) {
        subscribe(StringHttp.getInstance().getAddExpress(list.get(pos).getCn_name(), "false"), new HttpSubscriber<UserResponse>(activity) {
            @Override
            public void onNext(UserResponse o) {

                if (o.number_result_response != null &&
                        EmptyUtils.isNotEmpty(o.number_result_response.number_result) &&
                        Integer.parseInt(o.number_result_response.number_result) > 0){
                    // pos is the index at tap time. notifyDataSetChanged rebinds every row, so the
                    // tags match the shortened list again.
                    CompaniesBean.GetLogisticsCompanyNameResponseBean.LogisticsCompanyNamesBean.LogisticsCompanyNameBean bean = list.remove(pos);
                    // When this is reached from a tap, listener has already been checked for null.
                    listener.onclick("-1",bean.getCn_name());
                    if (list != null && list.size() > 0) {
                        adapter.notifyDataSetChanged();
                    }else {
                        expressFv.setNoShown(true);
                    }
                }else {
                    ToastUtils.showToast("设置失败,请重试");
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                ToastUtils.showToast("设置失败,请重试");
            }
        });
    }
}
