/*
 * Shows the goods taking part in a reward as a scrolling list. initUI sets the layout and puts a
 * back button in the action bar. initData reads the "goodsinfo" intent extra, wires the list and
 * the pull-to-refresh view, and starts getGoods when the extra exists. getGoods turns each item of
 * the response into a RewardExtBean.GoodsInfo, appends it to mList and notifies GoodsAdapter,
 * which reads mList for its count and rows. mList is thus state shared between the request, which
 * writes it, and the adapter, which reads it.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.RewardExtBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RewardGoodsActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    /**
     * Passed unchanged as the ids argument of the goods request. It stays null when the intent
     * carries no extras, and then nothing is requested.
     */
    private String mGoodsInfo;
    private GoodsAdapter mAdapter;
    private List<RewardExtBean.GoodsInfo> mList;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reward_goods);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setTitleText("参与商品");
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mLoadingFv.setContainerShown(true, 0);
        if (getIntent() != null&&getIntent().getExtras()!=null) {
            mGoodsInfo = getIntent().getExtras().getString("goodsinfo");
        }
        // mList must exist before the adapter is attached, because getItemCount calls its size
        // method.
        mList=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new GoodsAdapter();
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(mAdapter);
        // All goods are loaded at once, so pulling only ends the refresh indicator
        mRefreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mRefreshView.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mRefreshView.refreshComplete();
            }
        });
        if(mGoodsInfo!=null){
            getGoods(mGoodsInfo);
        }
    }
    /**
     * Calls the goods list with the fixed arguments "1" and "100" plus ids. Results are appended
     * to mList rather than replacing it.
     */
    private void getGoods(String ids){
        StringHttp.getInstance()
                .getGoodsList("1", "100", ids)
                .subscribe(new HttpSubscriber<GoodsListBean>() {
                    @Override
                    public void onNext(GoodsListBean goodsManageBean) {

                        // Nothing is added when the response part is missing or the total is null
                        // or the string "0". The loading view is left as initData set it.
                        if (goodsManageBean.getGet_items_response()!=null&&goodsManageBean.getGet_items_response().getTotal_item()!=null
                                &&!goodsManageBean.getGet_items_response().getTotal_item().equals("0")){
                            if (goodsManageBean.getGet_items_response().getItems()!=null) {
                                if (goodsManageBean.getGet_items_response().getItems().getItem()!=null) {
                                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> item = goodsManageBean.getGet_items_response().getItems().getItem();
                                    for (int i = 0; i < item.size(); i++) {
                                        RewardExtBean.GoodsInfo goodsInfo = new RewardExtBean.GoodsInfo();
                                        goodsInfo.goods_price =item.get(i).getPrice();
                                        // Use the first picture when several are listed
                                        if(item.get(i).getPictures()!=null){
                                            // For example, pictures "a.jpg,b.jpg" gives "a.jpg". A
                                            // value without commas is used whole, and only a null
                                            // pictures value falls back to getPicture.
                                            if(item.get(i).getPictures().contains(",")){
                                                goodsInfo.goods_url=item.get(i).getPictures().split(",")[0];
                                            }else {
                                                goodsInfo.goods_url=item.get(i).getPictures();
                                            }
                                        }else {
                                            goodsInfo.goods_url=item.get(i).getPicture();
                                        }
                                        goodsInfo.goods_title=item.get(i).getItem_title();
                                        mList.add(goodsInfo);
                                    }
                                    // A single notify after the loop redraws all the rows at once.
                                    mAdapter.notifyDataSetChanged();

                                }

                            }

                        }
                    }
                });
    }
    class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attach set to false gives the row its layout params and leaves
            // attaching the row to RecyclerView.
            return new GoodsViewHolder(LayoutInflater.from(RewardGoodsActivity.this).inflate(R.layout.item_reward_good_info, parent, false));
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder holder, int position)
        {
            // The count view is hidden on every row, so only image, name and price are shown.
            holder.mTvGoodNum.setVisibility(View.GONE);
            holder.mTvGoodName.setText(mList.get(position).goods_title);
            // The price string is parsed and shown with two decimals; for example "12.5" becomes
            // "12.50".
            double total_price = Double.valueOf(mList.get(position).goods_price);
            holder.mTvGoodPrice.setText(String.format("%.2f",total_price));
            // The image is requested only when the row has a non-empty url.
            if(!TextUtils.isEmpty(mList.get(position).goods_url)){
                FrescoUtils.loadImage(mList.get(position).goods_url,holder.mSvGood);
            }

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class GoodsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_good)
            SimpleDraweeView mSvGood;
            @BindView(R.id.tv_good_name)
            TextView mTvGoodName;
            @BindView(R.id.tv_good_price)
            TextView mTvGoodPrice;
            @BindView(R.id.tv_good_num)
            TextView mTvGoodNum;

            public GoodsViewHolder(View itemView) {
                super(itemView);
                // Fills the four row fields through GoodsViewHolder's binder, with itemView as the
                // lookup source.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
