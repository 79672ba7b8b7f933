/*
 * Lets the user pick goods from a paged server list and hands the chosen ones back to the caller.
 * initData seeds the shared goods list with items the caller already chose, then fetches pages
 * into it. Pull-to-refresh starts again from page 1 and load-more moves pNum forward. Search
 * results arriving on the "searchGoods" event tag are moved to the front of the list. Each change
 * to choice state is followed by setNum, which keeps the count on the confirm button current.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SelectGoodsAadpter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SearchStoreDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SelectGoodsActivity extends SellBaseActivity implements SelectGoodsAadpter.OnCheckedListner {

	/**
	 * Read from the intent: "nosku" removes goods whose has_sku is above zero after each page, and
	 * "article" caps a confirmation at 10 chosen goods.
	 */
	private String type;

	@BindView(R.id.action_bar)
	ActionBar actionBar;
	@BindView(R.id.id_cb_select_parent)
    CheckBox idCbSelectParent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_ok)
    TextView tvOk;
	@BindView(R.id.loading_fv)
	LoadingFrameView loadingFv;
	@BindView(R.id.rl_select_content)
	RelativeLayout rlSelectContent;
    @BindView(R.id.refresh_view)
	PtrClassicFrameLayout refreshView;

    /**
     * Goods the caller passed in as already chosen, or null when the extra is absent.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> defaultGoods;
    private SelectGoodsAadpter adapter;
	/**
	 * Logical page number: it is raised before each load-more and lowered again on error, so it
	 * tracks the last page requested.
	 */
	private int pNum = 1;
	private int pSize = 10;
	/**
	 * Backing list shared with the adapter; a LinkedList so getData can push search results onto
	 * the front.
	 */
	private LinkedList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goods=new LinkedList<>();
	private List<String> list;
	/**
	 * Not used by this screen except to pass back unchanged in the result intent.
	 */
	private int selectPosition;

    @Override protected void initUI() {
		setContentView(R.layout.activity_select_good);
		actionBar.setTitleText(R.string.choose_goods);
		actionBar.setTitleViewVisibility(true);
		actionBar.addRightImageView(R.drawable.icon_search_white);
		actionBar.setRightImageVisibility(true);
		actionBar.setRightImageListenter(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Opens the search dialog in goods mode and toggles the soft keyboard once it
				// shows, so the user can type at once.
				SearchStoreDialog dialog = new SearchStoreDialog(SelectGoodsActivity.this, SearchStoreDialog.SEARCH_MORE_GOODS);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
						InputMethodManager imm = (InputMethodManager) SelectGoodsActivity.this.getSystemService(INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0,
								InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
				dialog.show();
			}
		});
		actionBar.addLeftImageView(R.drawable.header_back);
		actionBar.setLeftViewListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
                finish();
			}
		});
	}

	@SuppressWarnings ("unchecked")
	@Override protected void initData() {
		list = new ArrayList<>();
        defaultGoods = (List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) getIntent().getSerializableExtra("good_items");
		selectPosition=getIntent().getIntExtra("selectPosition",0);
		type=getIntent().getStringExtra("type");

        // Preselected goods go into the list before the first fetch, so the id check in
        // getGoodsList keeps these chosen copies when the server returns the same ids.
        if(defaultGoods!=null) {
			for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good : defaultGoods) {
				good.setChoose(true);
				goods.add(good);
			}
		}

        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
				pNum = pNum + 1;
				getGoodsList(pNum, pSize);
				refreshView.refreshComplete();
            }

            // A refresh empties the list, including preselected goods, and resets the shown count
            // before the new first page is requested.
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
				pNum = 1;
				goods.clear();
				adapter.notifyDataSetChanged();
				setNum();
				getGoodsList(pNum, pSize);
				refreshView.refreshComplete();
            }
        });

		// The adapter renders the same goods instance, so every change to the list here is
		// followed by notifyDataSetChanged.
		adapter = new SelectGoodsAadpter(this, goods);
		adapter.setOnCheckedListner(this);
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		recyclerview.setAdapter(adapter);

		//获取商品列表
		getGoodsList(pNum, pSize);
        // Shows the preselected count straight away, before any response arrives.
        setNum();
	}

	/**
	 * 获取商品列表
	 */
	private void getGoodsList(int pagenum, int pagesize) {
		// The request size depends only on the page number: 30 for page 1 and 10 for later pages.
		// Page 1 covers the first three pages of 10, so later pages are requested two pages on.
		int i=10;
		// Worked case: pNum 2 becomes page 4 with size 10, which is items 31 to 40 and follows the
		// 30 items loaded for page 1.
		int requestPage=pagenum+2;
		if(pagenum==1){
			i=30;
			requestPage=1;
		}
		subscribe(StringHttp.getInstance().getGoodsList3(""+requestPage, "" + i,"0","0","NEW"),
				new HttpSubscriber<GoodsListBean>() {
					@Override
					public void onNext(GoodsListBean goodsManageBean) {
						if (goodsManageBean != null) {
							if (goodsManageBean.getGet_items_response() != null&&goodsManageBean.getGet_items_response().getItems()!=null
                                    &&goodsManageBean.getGet_items_response().getItems().getItem()!=null) {
								loadingFv.setContainerShown(true, 0);
                                List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> tempList = goodsManageBean.getGet_items_response().getItems().getItem();
                                ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> removeList = new ArrayList<>();
                                // Each page is added after whatever goods already holds, skipping
                                // items whose id is already loaded.
                                for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item : tempList) {
                                    boolean loaded = false;
                                    for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean bean : goods) {
                                        if (item.getId().equals(bean.getId())) {
                                            loaded = true;
                                            break;
                                        }
                                    }
                                    if (!loaded) {
                                        goods.add(item);
                                    }
                                }
                                // The filter scans the whole list, preselected and searched goods
                                // included, and parses has_sku as an integer for each item.
                                if(!TextUtils.isEmpty(type)&&type.equals("nosku")){
									ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> skuGoods=new ArrayList<>();
									for(int i=0;i<goods.size();i++){
										if((Integer.parseInt(goods.get(i).getHas_sku())>0)){
											skuGoods.add(goods.get(i));
										}
									}
									goods.removeAll(skuGoods);
								}
								adapter.notifyDataSetChanged();
							} else {
								// A response without an item list counts as the end of the data
								// once anything is loaded: the toast reads "no more data". With an
								// empty list the screen shows the "no goods yet" state instead.
								if(goods.size()>0){
									loadingFv.setContainerShown(true, 0);
									ToastUtils.showToast("没有更多数据");
								}else {
									loadingFv.setNoInfo("暂无商品");
									loadingFv.setNoShown(true);
								}
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Undoes the load-more increment, so the next load-more asks for the same
						// page again.
						if (pNum > 1) {
							pNum--;
						}
					}
				});
	}

	/**
	 * Returns true for an empty list, since no item fails the check.
	 */
	private boolean isAllCheck() {
        for (int i = 0; i < goods.size(); i++) {
            if (!goods.get(i).isChoose()) {
                return false;
            }
        }
        return true;
	}


    @OnClick({ R.id.id_cb_select_parent, R.id.tv_ok})
    public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_ok:
				ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> result=new ArrayList<>();
				// Each chosen item's count is set to 1 as it is collected, replacing any earlier
				// count.
				for(int i=0;i<goods.size();i++){
					if(goods.get(i).isChoose()){
						goods.get(i).setItemCount(1);
						result.add(goods.get(i));
					}
				}

				// With 11 chosen goods under "article", a toast saying "at most 10 goods" appears
				// and the screen stays open. The counts have already been set to 1 by then.
				if("article".equals(type) && result.size() >10){
					ToastUtils.showToast("最多只能选10件商品");
					return;
				}

				Intent intent = new Intent();
				intent.putExtra("good_items", result);
				intent.putExtra("selectPosition", selectPosition);
				// Returns the chosen goods and the untouched selectPosition under result code
				// 1000.
				setResult(1000, intent);
				finish();
				break;
			case R.id.id_cb_select_parent:
				// Applies the checkbox's new state to every item loaded so far. Items loaded by
				// later pages keep their own state.
				for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good : goods) {
					good.setChoose(idCbSelectParent.isChecked());
				}
				adapter.notifyDataSetChanged();
				setNum();
				break;

			default:
                break;
        }
	}

	@Subscriber(tag = "searchGoods")
	public void getData(List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list) {
		// Entries already in goods with the same id as a search result are dropped first, so each
		// id appears once after the results are added.
		List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> removeList = new ArrayList<>();
		if (list != null) {
			if (list.size() > 0) {
				for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean goodbean : list) {
					for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean  bean : goods) {
						if (goodbean.getId().equals(bean.getId())) {
							removeList.add(bean);
						}
					}
				}
				this.goods.removeAll(removeList);
				// Each result is pushed onto the front in turn, so results A, B, C end up at the
				// top as C, B, A. Their chosen flags are kept as received.
				for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean goodsBean : list) {
					this.goods.addFirst(goodsBean);
				}
				adapter.notifyDataSetChanged();
			}
		}
		// Runs even for a null or empty result, so the count is always refreshed.
		setNum();
	}

	/**
	 * Called by the adapter when a single item's check changes.
	 */
	@Override public void onChecked() {
		setNum();
	}

	/**
	 * Counts the chosen items and shows "OK (n)" on the button. For example, 3 chosen goods give
	 * "确定(3)".
	 */
	private void setNum() {
		int i = 0;
		for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean good : goods) {
			if (good.isChoose()) {
				i++;
			}
		}
		tvOk.setText("确定(" + i + ")");
	}
}
