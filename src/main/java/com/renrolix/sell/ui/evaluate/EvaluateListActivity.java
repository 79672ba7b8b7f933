/*
 * Shows a shop's buyer evaluations in a paged list with pull-to-refresh and load-more, lets the
 * seller filter them by star rating or reply status, and lets them reply inline under an item.
 * initUI wires the views and handlers. initData reads the shop id from the app cache and loads
 * page 1 into evaluateBeanList, the one list that every loader appends to and every reload clears
 * first. pagenum and the two filter fields are shared state: changeEvaluates sets the filters, and
 * getEvaluates reuses them for refresh, load-more and the reloads after a reply. Tapping an item
 * stores its order id and opens the reply panel, and a successful reply clears the list and
 * reloads it from page 1.
 */
package com.renrolix.sell.ui.evaluate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GetEvaluatesBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.EvaluateListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.EvaluateClassifyDialog;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class EvaluateListActivity extends SellBaseActivity implements EvaluateListAdapter.MyitemClicklistener{
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.et_et1)
    EditText etEt1;
    @BindView(R.id.tv_send_content)
    TextView tvSendContent;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;

    /**
     * Page numbers start at 1. Refresh, reply success, Success and selectEval reset this to 1, and
     * load-more increments it, so after two load-mores the next request asks for page 3.
     */
    private int pagenum = 1;
    /**
     * Every request asks for 10 rows per page.
     */
    private int pagesize = 10;
    // Star and reply filters last passed to changeEvaluates; getEvaluates reuses them.
    private String filterStarrating = "";
    private String filterSellerhascomment = "";
    /**
     * Filled in initData from the cache key "net_shop_id" and passed to every request. It stays
     * null until initData runs.
     */
    private String shopid;
    private EvaluateListAdapter evaluateListAdapter;
    /**
     * Labels for the classify dialog. Their indexes 0 to 7 match the positions that selectEval
     * switches on.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Backing list shared with the adapter. Loaders only ever add to it, so every reload must
     * clear it and call notifyDataSetChanged before fetching page 1.
     */
    List<GetEvaluatesBean.GetEvaluatesRecordResponseBean.EvaluatesBean.EvaluateBean> evaluateBeanList = new ArrayList<>();

    /**
     * Order id of the item last tapped, set in itemClick and read when the inline reply is sent.
     * It is null until an item is tapped.
     */
    private  String orderid; 

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_goods2);
        actionBar.setTitleText("评价记录");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Handles both pull-down (refresh) and pull-up (load more). Each calls refreshComplete at
        // once, so the pull indicator is released before the request comes back.
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();
                // Resets to page 1 and empties the rows before fetching, so refreshed results
                // replace the old ones instead of being appended after them.
                pagenum = 1;
                evaluateBeanList.clear();
                evaluateListAdapter.notifyDataSetChanged();
                getEvaluates(pagenum,pagesize,"",shopid);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.refreshComplete();
                }
                // Load-more appends the next page to the existing rows, keeping the current
                // filters because getEvaluates reads the filter fields.
                pagenum++;
                getEvaluates(pagenum,pagesize,"",shopid);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Any change of scroll state closes the inline reply panel and the keyboard. Scrolling
        // away therefore abandons a half-typed reply.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (llEvaluate!= null&& actionBar != null) {
                    llEvaluate.setVisibility(View.GONE);
                    // Any view in the window serves for its window token, so actionBar is used
                    // here rather than the edit field.
                    HideKeyboard(actionBar);
                }
            }
        });

        // The ellipsis icon on the right is the entry point to the filter dialog. Its click
        // listener is attached in initDialog.
        actionBar.addRightImageView(R.drawable.icon_ellipsis);
        tvSendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etEt1.getText().toString();
               // TextUtils.isEmpty only rejects null or "", so a reply made only of spaces is
               // still sent.
               if (TextUtils.isEmpty(content)){
                   ToastUtils.showToast("请输入评价内容");
               }else{
                   turntoReply(orderid,"GOOD",content);

               }
            }
        });
        initDialog();
    }
    /**
     * On success, hides the panel, clears the list and reloads from page 1 with the current
     * filters.
     */
    private void turntoReply (String orderid, String rateresult, String content){
        subscribe(StringHttp.getInstance().turntoReplyEvaluate(orderid,rateresult,content), new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse pack) {
                // Nothing happens, not even a toast, unless bool_result_response or error_response
                // is present.
                if (pack != null && (pack.bool_result_response != null || pack.error_response != null)) {
                    if (pack.error_response != null){
                        ToastUtils.showToast("请稍后再试");
                    }else{
                        // Only the exact string "true" counts as success. Any other value shows
                        // the failure toast and leaves the panel open.
                        if(pack.bool_result_response.bool_result.equals("true")){
                            ToastUtils.showToast("回复成功");
                            llEvaluate.setVisibility(View.GONE);
                            evaluateBeanList.clear();
                            pagenum = 1;
                            evaluateListAdapter.notifyDataSetChanged();
                            // The reload keeps the current star and reply filters, because
                            // getEvaluates uses the stored filter fields.
                            getEvaluates(pagenum,pagesize,"",shopid);
                        }else{
                            ToastUtils.showToast("回复失败");
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast("回复失败");
            }
        });
    }

    @Override
    protected void initData() {
        // The progress view stays up until the first getEvaluates response switches it to content,
        // no-info or error.
        loadingFv.setProgressShown(true);
        shopid = SellApplication.getACache().getAsString("net_shop_id");
        // The adapter wraps evaluateBeanList itself, so later addAll and clear calls on that list
        // show up after notifyDataSetChanged.
        evaluateListAdapter = new EvaluateListAdapter(this,evaluateBeanList);
        evaluateListAdapter.setMyitemClicklistener(this);
        recyclerView.setAdapter(evaluateListAdapter);
        // The first load runs with both filters still "", which asks for all evaluations.
        getEvaluates(pagenum,pagesize,"",shopid);

    }

    private void initDialog() {
        // The label order here fixes which filter each position in selectEval applies.
        list.add("全部评价");
        list.add("已回复评价");
        list.add("未回复评价");
        list.add("1星评价");
        list.add("2星评价");
        list.add("3星评价");
        list.add("4星评价");
        list.add("5星评价");
        // The dialog click below parses this cached value with Integer.parseInt, so it must hold a
        // numeric string. Storing "0" here means the first open passes 0.
        SellApplication.getACache().put("EVALUATECLASSIFY","0");
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvaluateClassifyDialog evaluateClassifyDialog = new EvaluateClassifyDialog(EvaluateListActivity.this, list, Integer.parseInt(SellApplication.getACache().getAsString("EVALUATECLASSIFY")), new EvaluateClassifyDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String text) {

                    }
                });
                evaluateClassifyDialog.show();
            }
        });
    }

    /**
     * Fetches one page and appends it to evaluateBeanList. When a page comes back empty, an empty
     * list shows the "暂无评价" view, while an empty page after earlier rows, e.g. page 3 with 20 rows
     * already shown, keeps the rows and shows the "暂无更多" toast.
     */
    public void getEvaluates(int pagenum,int pagesize,String itemid, String shopid){
        // The five trailing strings are the userid, starrating, hasbuyercontent,
        // sellerhascomment and hasimages filters; only the current star and reply filters are set.
        StringHttp.getInstance().turntoGetEvaluates(
                pagenum + "",
                pagesize + "",
                itemid,
                shopid,
                "",
                filterStarrating,
                "",
                filterSellerhascomment,
                ""
        ).subscribe(new HttpSubscriber<GetEvaluatesBean>() {
            @Override
            public void onNext(GetEvaluatesBean evaluate) {
                if (evaluate != null) {
                    if (evaluate.getGet_evaluates_record_response() != null) {
                        if (evaluate.getGet_evaluates_record_response().getEvaluates() != null
                                && evaluate.getGet_evaluates_record_response().getEvaluates().getEvaluate() != null
                                && evaluate.getGet_evaluates_record_response().getEvaluates().getEvaluate().size() > 0) {
                            loadingFv.delayShowContainer(true);
                            evaluateBeanList.addAll(evaluate.getGet_evaluates_record_response().getEvaluates().getEvaluate());
                            evaluateListAdapter.notifyDataSetChanged();
                        } else {
                            if (evaluateBeanList.size() == 0) {
                                loadingFv.setNoInfo("暂无评价");
                                loadingFv.setNoShown(true);
                            } else {
                                loadingFv.delayShowContainer(true);
                                ToastUtils.showToast("暂无更多");
                            }
                        }
                    }
                    // An error_response switches the loading view to its no-info state. This is
                    // checked separately, so it applies even when the record response was also
                    // present.
                    if (evaluate.error_response != null) {
                        loadingFv.setNoShown(true);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry goes through Success, which clears and reloads with the current filters.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Success("");
                    }
                });
            }
        });
    }
    /**
     * Sends a filtered query and stores the star and reply filters so later refreshes and
     * load-mores keep them. userid, hasbuyercontent and hasimages are used for this request only
     * and are not remembered.
     */
    public void changeEvaluates(int pagenum,int pagesize,String itemid, String shopid, String userid ,String starrating, String hasbuyercontent, String sellerhascomment, String hasimages) {
        // Shows the progress view while the filtered query runs. The response replaces it with
        // content, no-info or the error view.
        loadingFv.setProgressShown(true);
        filterStarrating = starrating;
        filterSellerhascomment = sellerhascomment;
        StringHttp.getInstance().turntoGetEvaluates(
                pagenum + "",
                pagesize + "",
                itemid,
                shopid,
                userid,
                starrating,
                hasbuyercontent,
                sellerhascomment,
                hasimages
        ).subscribe(new HttpSubscriber<GetEvaluatesBean>() {

            @Override
            public void onNext(GetEvaluatesBean evaluate) {
                if (evaluate != null) {
                    if (evaluate.getGet_evaluates_record_response() != null) {
                        if (evaluate.getGet_evaluates_record_response().getEvaluates() != null
                                && evaluate.getGet_evaluates_record_response().getEvaluates().getEvaluate() != null
                                && evaluate.getGet_evaluates_record_response().getEvaluates().getEvaluate().size() > 0) {
                            loadingFv.delayShowContainer(true);
                            evaluateBeanList.addAll(evaluate.getGet_evaluates_record_response().getEvaluates().getEvaluate());
                            // A new adapter is built over the same evaluateBeanList and set on the
                            // RecyclerView. The item click listener has to be set again, or taps
                            // would stop opening the reply panel.
                            evaluateListAdapter = new EvaluateListAdapter(EvaluateListActivity.this,evaluateBeanList);
                            evaluateListAdapter.setMyitemClicklistener(EvaluateListActivity.this);
                            recyclerView.setAdapter(evaluateListAdapter);

                        } else {
                            // Same empty-page handling as getEvaluates: the no-info view if
                            // nothing is shown, otherwise a "暂无更多" toast.
                            if (evaluateBeanList.size() == 0) {
                                loadingFv.setNoInfo("暂无评价");
                                loadingFv.setNoShown(true);
                            } else {
                                loadingFv.delayShowContainer(true);
                                ToastUtils.showToast("暂无更多");
                            }
                        }
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A retry runs Success, which reloads through getEvaluates with the filters stored
                // above.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Success("");
                    }
                });

            }
        });
    }

    /**
     * Receives the REPLAYSUCCESS event that ReplyEvaluateActivity posts after a reply, then
     * reloads from page 1 with the current filters.
     */
    @Subscriber(tag = "REPLAYSUCCESS")
    public void Success(String s){
        // Rows are cleared and the page reset before the fetch, so the reply just posted shows up
        // in a fresh first page instead of a duplicated list.
        evaluateBeanList.clear();
        pagenum = 1;
        evaluateListAdapter.notifyDataSetChanged();
        getEvaluates(pagenum,pagesize,"",shopid);
    }

    // Maps the position chosen in the classify dialog to a filtered query.
    @Subscriber(tag = "EVALUATECLASSIFY")
    public void selectEval(String  position){
        // Positions follow the label order in initDialog. 1 and 2 set sellerhascomment to "true"
        // and "false", and 3 to 7 ask for star rating position minus 2, e.g. "5" asks for "3". The
        // page is reset to 1 first.
        pagenum = 1;
        // Positions are compared as strings. Any value outside "0" to "7" falls to default and
        // sends no request.
        switch (position) {
            case "0":
                changeEvaluates(pagenum,pagesize,"",shopid,"","","","","");
                break;
            case "1":
                changeEvaluates(pagenum,pagesize,"",shopid,"","","","true","");

                break;
            case "2":
                changeEvaluates(pagenum,pagesize,"",shopid,"","","","false","");
                break;
            case "3":
                changeEvaluates(pagenum,pagesize,"",shopid,"","1","","","");
                break;
            case "4":
                changeEvaluates(pagenum,pagesize,"",shopid,"","2","","","");
                break;
            case "5":
                changeEvaluates(pagenum,pagesize,"",shopid,"","3","","","");
                break;
            case "6":
                changeEvaluates(pagenum,pagesize,"",shopid,"","4","","","");
                break;
            case "7":
                changeEvaluates(pagenum,pagesize,"",shopid,"","5","","","");
                break;
            default:
                break;
        }
        // Clears the shown rows for every position, including unknown ones that sent no request.
        evaluateBeanList.clear();
        evaluateListAdapter.notifyDataSetChanged();
    }

    /**
     * The position argument is unused. Only the order id decides what the inline reply answers.
     */
    @Override
    public void itemClick(int posiiton, String orderid) {
        this.orderid =orderid;
        llEvaluate.setVisibility(View.VISIBLE);
        // Focus must be on the field before showInputMethod, since the keyboard opens for the
        // focused view.
        etEt1.requestFocus();
        showInputMethod(etEt1);
    }

    public static void showInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput shows the keyboard for the focused field and leaves it up if already shown.
        imm.showSoftInput(view, 0);
    }
    /**
     * Hides the keyboard for the whole window of v, whichever field currently has focus.
     */
    public static void HideKeyboard(View v)
    {
        InputMethodManager imm = ( InputMethodManager )v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the hide call when the input method is not active.
        if ( imm.isActive( ) )
        {
            imm.hideSoftInputFromWindow( v.getApplicationWindowToken(), 0 );
        }

    }
}
