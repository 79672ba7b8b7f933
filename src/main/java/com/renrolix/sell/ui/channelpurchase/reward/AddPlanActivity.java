/*
 * Lets the user edit a list of rules, each pairing a threshold amount with gifts picked on another
 * screen, and hands them back on save. initData builds one row per rule from the "rewardbean"
 * extra, or one empty row. Each row is an inflated item_manzeng view tracked by a Bean in mList
 * and keyed by its mLayoutPosition. Tapping a row's goods text records that row in the temp fields
 * and opens SelectGoodsActivity with request 1000; onActivityResult writes the chosen items back
 * to that row. Adapter callbacks find a row by mLayoutPosition, edit its list and rebuild its
 * adapter. Save checks each row, converts it to a ChildRewardgiftBean and returns the list with
 * result code 1111.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.RewardDetailBean;
import com.renrolix.sell.ui.adapter.ManZengGoodsListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.listner.PriceTextListner;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：添加满赠营销 细化
 */
public class AddPlanActivity extends SellBaseActivity implements ManZengGoodsListAdapter.RecyclerviewListner {

    /**
     * Filled by AddPlanActivity$$ViewBinder and set back to null when it unbinds.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.cotainer_view)
    LinearLayout cotainerView;

    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Holds only the last adapter built by addView; onActivityResult and the callbacks build local
     * adapters instead.
     */
    private ManZengGoodsListAdapter manZengGoodsListAdapter;

    /**
     * The incoming rules from the "rewardbean" extra, possibly null; addView reads the entry at
     * its row position.
     */
    private ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> planList;

    /**
     * Holds one Bean per row still on screen, in the order rows were added; because deleted rows
     * are removed, an index here need not equal a row's mLayoutPosition.
     */
    private List<Bean> mList;//装所有孩子view的集合

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_plan);
        actionBar.setTitleText("设置满赠促销方案");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextVisibility(true);
        // Walks the rows in mList order; the first row that fails a check shows a toast, focuses
        // its amount field and ends the save without a result.
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> result = new ArrayList<>();
                for (Bean b : mList) {
	                if (TextUtils.isEmpty(b.et.getText())) {
		                ToastUtils.showToastOnly("请输入满赠条件");
		                b.et.requestFocus();
		                return;
	                }
                    // A null list means no pick has returned for this row yet. An empty list means
                    // every gift was removed by onItemDelete. Both cases get the same prompt.
                    if (b.list == null) {
	                    ToastUtils.showToastOnly("请选择满足条件赠送的礼品");
	                    b.et.requestFocus();
	                    return;
                    }
	                if (b.list != null && b.list.size() == 0) {
		                ToastUtils.showToastOnly("请选择满足条件赠送的礼品");
		                b.et.requestFocus();
		                return;
	                }


                    // The flags are fixed strings: is_amount_over and is_decrease_money are
                    // "true", and the other two are "false". total_price is the trimmed amount
                    // text.
                    RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean rewardBean = new RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean();
                    rewardBean.is_amount_over = "true";
                    rewardBean.total_price = b.et.getText().toString().trim();
                    rewardBean.is_decrease_money = "true";
                    rewardBean.is_discount = "false";
                    rewardBean.is_amount_multiple = "false";
                    List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> goodsList = new ArrayList<>();
                    // Each chosen item becomes one GiftBean; for example, an item count of 3
                    // becomes the string "3".
                    for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : b.list) {
                        RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean giftGson= new RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean();
                        giftGson.gift_count = itemBean.getItemCount() + "";
                        giftGson.gift_description = itemBean.getItem_detail();
                        giftGson.gift_id = itemBean.getId();
                        giftGson.gift_price = itemBean.getPrice();
                        giftGson.gift_title = itemBean.getItem_title();
                        giftGson.gift_url = itemBean.getPictures();
                        goodsList.add(giftGson);
                    }
                    RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean giftsBean = new RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean();
                    giftsBean.gift = goodsList;
                    rewardBean.gifts = giftsBean;
                    result.add(rewardBean);
                }
                // The extra key matches the one initData reads, so a saved list can be passed back
                // in for editing. If every row was deleted, an empty list is returned.
                Intent intent = new Intent();
                intent.putExtra("rewardbean", result);
                setResult(1111, intent);
                finish();
            }
        });


        // For example, with rows at positions 0, 1 and 2 and row 1 deleted, the loop sees 0 and 2
        // and the new row gets 3.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
	            // The new row's mLayoutPosition is one past the highest one still in use, so no two
	            // rows share it.
	            int next = 0;
	            for (Bean b : mList) {
		            next = Math.max(next, b.mLayoutPosition + 1);
	            }
	            addNullView(next);
            }
        });
    }

	/**
	 * With a non-empty "rewardbean" list, one row is added per entry, using the entry index as the
	 * row position; otherwise a single empty row is added at position 0.
	 */
	@Override
	protected void initData()
	{
		mList = new ArrayList<>();
		planList = (ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean>) getIntent().getSerializableExtra("rewardbean");
		if(planList!=null&&planList.size()>0){
			for (int i=0;i<planList.size();i++){
				addView(i);
            }
            // addView shows the preloaded gifts but does not store them in the Bean. This loop
            // builds a separate list per entry and assigns it to Bean.list, which is what save and
            // the callbacks read.
            if(mList.size()==planList.size()){
                for (int i=0;i<planList.size();i++){
                    List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> gift_jsons = planList.get(i).gifts.gift;
                    ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list=new ArrayList<>();
                    for (int j = 0; j < gift_jsons.size(); j++) {
                        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean();
                        // Appending "" makes a String; a null value becomes the text "null".
                        itemBean.setPrice(gift_jsons.get(j).gift_price+"");
                        itemBean.setId(gift_jsons.get(j).gift_id+"");
                        itemBean.setPictures(gift_jsons.get(j).gift_url);
                        itemBean.setItem_title(gift_jsons.get(j).gift_title+"");
                        // A gift_count that is not a decimal integer makes parseInt throw
                        // NumberFormatException.
                        itemBean.setItemCount(Integer.parseInt(gift_jsons.get(j).gift_count));
                        list.add(itemBean);
                    }
                    mList.get(i).list=list;
                }
            }
		}else {
			addNullView(0);
		}
	}

    /**
     * Point at the row whose goods picker was opened last, so onActivityResult knows which row to
     * update; adding a row also points them at the new row.
     */
    RecyclerView tempRecyclerView;
    TextView tempTv;
    LinearLayout tempLinear;

	/**
	 * Builds a row for planList entry position. It inflates the view, registers a Bean, wires the
	 * delete and goods-pick taps and appends the row to cotainerView. It then fills the amount and
	 * gift list from planList.get(position).
	 */
	private void addView(final int position) {
		final View view=View.inflate(this,R.layout.item_manzeng,null);
		FrameLayout delete = (FrameLayout) view.findViewById(R.id.delete);
		TextView tv_goods= (TextView) view.findViewById(R.id.goods_info);
		RecyclerView recyclerView= (RecyclerView) view.findViewById(R.id.recyclerview);
		LinearLayout linear= (LinearLayout) view.findViewById(R.id.goods_list);
		EditText et_infi= (EditText) view.findViewById(R.id.et_title);
		// Uses the same input listener, message and "99999999" limit as addNullView.
		et_infi.addTextChangedListener(new PriceTextListner(et_infi,this,"满赠条件最多为99999999","99999999"));
		Bean bean=new Bean(recyclerView,et_infi,tv_goods);
		bean.mLayoutPosition=position;
		mList.add(bean);
		// The inner list reports that it cannot scroll vertically.
		LinearLayoutManager manager = new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		recyclerView.setLayoutManager(manager);
		// Removes this row's view and then its Bean, matched by RecyclerView identity. Other rows
		// keep their mLayoutPosition, so findBean still locates them after the deletion.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cotainerView.removeView(view);
				int index=-1;
				for (int i=0;i<mList.size();i++){
					if(recyclerView==mList.get(i).recyclerView){
						index=i;
					}
				}
				if(index!=-1){
					mList.remove(index);
				}
			}
		});
		// Sends the row's current list (null if nothing has been picked yet) and its
		// mLayoutPosition to SelectGoodsActivity under request 1000. The result comes back in
		// onActivityResult.
		tv_goods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tempTv=tv_goods;
				tempRecyclerView = recyclerView;
				tempLinear=linear;
				ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> tempList=null;
				int selectPosition=-1;
				for(Bean b:mList){
					if (b.recyclerView==tempRecyclerView){
						tempList=b.list;
                        selectPosition=b.mLayoutPosition;
					}
				}
				Bundle b = new Bundle();
				b.putSerializable("good_items", tempList);
				b.putSerializable("type", "nosku");
                b.putInt("selectPosition",selectPosition);
				JumperUtils.JumpToForResult(AddPlanActivity.this, SelectGoodsActivity.class, 1000, b);
			}
		});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin=20;
		view.setLayoutParams(params);
		cotainerView.addView(view);
		// The newest row becomes the temp target until a goods tap points the fields elsewhere.
		tempTv=tv_goods;
		tempRecyclerView = recyclerView;
		tempLinear=linear;
		//加入已有数据
		if(planList!=null&&planList.size()>0){
			et_infi.setText(String.valueOf(planList.get(position).total_price));
			boolean boolean_gift = (planList.get(position) != null);
			boolean boolean_gifts_json = (planList.get(position).gifts != null);
			if(boolean_gift&boolean_gifts_json){
				if(planList.get(position).gifts!=null){
					if(planList.get(position).gifts.gift!=null) {
                        List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> gift_jsons = planList.get(position).gifts.gift;
                        ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list = new ArrayList<>();
                        for (int i = 0; i < gift_jsons.size(); i++) {
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean();
                            itemBean.setPrice(gift_jsons.get(i).gift_price + "");
                            itemBean.setId(gift_jsons.get(i).gift_id + "");
                            itemBean.setPictures(gift_jsons.get(i).gift_url);
                            itemBean.setItem_title(gift_jsons.get(i).gift_title + "");
                            itemBean.setItemCount(Integer.parseInt(gift_jsons.get(i).gift_count));
                            list.add(itemBean);
                        }
                        // Shows the gift count in color #5485ec; with 2 gifts, the text reads
                        // 已选2件.
                        tempTv.setText(Html.fromHtml("已选<font color='#5485ec'>" + gift_jsons.size() + "</font>件"));
                        tempLinear.setVisibility(View.VISIBLE);
                        // The position passed here equals this row's mLayoutPosition, which
                        // findBean keys on in the callbacks.
                        manZengGoodsListAdapter = new ManZengGoodsListAdapter(AddPlanActivity.this, list, position);
                        manZengGoodsListAdapter.setListner(AddPlanActivity.this);
                        tempRecyclerView.setAdapter(manZengGoodsListAdapter);

                    }
				}

			}
		}
	}


    /**
     * Wires a row exactly as addView does but leaves the amount and gifts empty. It is used for
     * the initial empty row and for each tvAdd tap.
     */
    private void addNullView(int position) {
        final View view=View.inflate(this,R.layout.item_manzeng,null);
        FrameLayout delete = (FrameLayout) view.findViewById(R.id.delete);
        TextView tv_goods= (TextView) view.findViewById(R.id.goods_info);
        RecyclerView recyclerView= (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayout linear= (LinearLayout) view.findViewById(R.id.goods_list);
        EditText et_infi= (EditText) view.findViewById(R.id.et_title);
        et_infi.addTextChangedListener(new PriceTextListner(et_infi,this,"满赠条件最多为99999999","99999999"));
        Bean bean=new Bean(recyclerView,et_infi,tv_goods);
        bean.mLayoutPosition=position;
        mList.add(bean);
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cotainerView.removeView(view);
                int index=-1;
                for (int i=0;i<mList.size();i++){
                    if(recyclerView==mList.get(i).recyclerView){
                        index=i;
                    }
                }
                if(index!=-1){
                    mList.remove(index);
                }
            }
        });
        tv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempTv=tv_goods;
                tempRecyclerView = recyclerView;
                tempLinear=linear;
                ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> tempList=null;
                int selectPosition=-1;
                for(Bean b:mList){
                    if (b.recyclerView==tempRecyclerView){
                        tempList=b.list;
                        selectPosition=b.mLayoutPosition;
                    }
                }
                Bundle b = new Bundle();
                b.putSerializable("good_items", tempList);
                b.putSerializable("type", "nosku");
                b.putInt("selectPosition",selectPosition);
                JumperUtils.JumpToForResult(AddPlanActivity.this, SelectGoodsActivity.class, 1000, b);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin=20;
        view.setLayoutParams(params);
        cotainerView.addView(view);
        tempTv=tv_goods;
        tempRecyclerView = recyclerView;
        tempLinear=linear;
    }

    /**
     * State for one row. list is the chosen items and stays null until a pick returns or initData
     * fills it. mLayoutPosition is the row's key and never changes. tv_goodsnum is the goods text
     * that shows the count.
     */
    class Bean{
		public ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;
		public int mLayoutPosition;
        public RecyclerView recyclerView;
        public EditText et;
        public TextView tv_goodsnum;


        public Bean(RecyclerView recyclerView, EditText et, TextView tv_goodsnum) {
            this.recyclerView = recyclerView;
            this.et = et;
            this.tv_goodsnum = tv_goodsnum;

        }
    }

        /**
         * Only request 1000 is handled and the result code is not checked. If data or the returned
         * list is null, the row is left as it was.
         */
        @Override

        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {

                case 1000:

                    if (data != null) {
                        ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list= (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>)data.getSerializableExtra("good_items");
                        // Returns the selectPosition that the tap handler sent; if the extra is
                        // absent, it falls back to 0.
                        int selectPosition=data.getIntExtra("selectPosition",0);
                        if (list!=null){
	                        // Stores the list on the row that was tapped last, found through
	                        // tempRecyclerView.
	                        for(Bean b:mList){
		                        if (b.recyclerView==tempRecyclerView){
                                    b.list=list;
		                        }
	                        }
                            tempTv.setText(Html.fromHtml("已选<font color='#5485ec'>" + list.size() + "</font>件"));
                            tempLinear.setVisibility(View.VISIBLE);
                            ManZengGoodsListAdapter manZengGoodsListAdapter = new ManZengGoodsListAdapter(AddPlanActivity.this, list,selectPosition);
                            manZengGoodsListAdapter.setListner(AddPlanActivity.this);
                            tempRecyclerView.setAdapter(manZengGoodsListAdapter);
                        }
                    }
                    break;
            }
        }

    /**
     * Linear search over mList that returns the first Bean with this mLayoutPosition, or null if
     * none matches.
     */
    private Bean findBean(int mLayoutPosition) {
        for (Bean b : mList) {
            if (b.mLayoutPosition == mLayoutPosition) {
                return b;
            }
        }
        return null;
    }

    /**
     * Finds the row whose mLayoutPosition matches in mList. Sets the matching gift's
     * count to the reported count plus one, then rebuilds the row's adapter. Items with a null id
     * never match.
     */
    @Override
    public void onNumAdd(int position, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itembean,int mLayoutPosition) {
        if(mList!=null&&mList.size()>0){
            // The row is looked up by its mLayoutPosition, not by its index in mList.
            Bean bean1=findBean(mLayoutPosition);
            for(int i=0;i<bean1.list.size();i++){
                if(itembean.getId()!=null){
                    if(bean1.list.get(i).getId()!=null){
                        if(bean1.list.get(i).getId().equals(itembean.getId())){
                            // For example, a reported count of 2 sets the matching item to 3.
                            bean1.list.get(i).setItemCount(itembean.getItemCount()+1);
                        }
                    }
                }
            }
            // Rebuilds the adapter from bean1.list so that the row shows the new count.
            ManZengGoodsListAdapter manZengGoodsListAdapter=new ManZengGoodsListAdapter(AddPlanActivity.this,bean1.list,mLayoutPosition);
            manZengGoodsListAdapter.setListner(AddPlanActivity.this);
            bean1.recyclerView.setAdapter(manZengGoodsListAdapter);
        }
    }

    @Override
    public void onNumDel(int position, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itembean,int mLayoutPosition) {
        if(mList!=null&&mList.size()>0){
	        Bean bean1=findBean(mLayoutPosition);
            for(int i=0;i<bean1.list.size();i++){
                if(itembean.getId()!=null){
                    if(bean1.list.get(i).getId()!=null){
                        if(bean1.list.get(i).getId().equals(itembean.getId())){
                            bean1.list.get(i).setItemCount(itembean.getItemCount()-1);
                        }
                    }
                }
            }
            ManZengGoodsListAdapter manZengGoodsListAdapter=new ManZengGoodsListAdapter(AddPlanActivity.this,bean1.list,mLayoutPosition);
            manZengGoodsListAdapter.setListner(AddPlanActivity.this);
            bean1.recyclerView.setAdapter(manZengGoodsListAdapter);
        }
    }

    @Override
    public void onItemDelete(int position, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itembean,int mLayoutPosition) {
        if(mList!=null&&mList.size()>0){
            Bean bean1=findBean(mLayoutPosition);
            int index=-1;
            for(int i=0;i<bean1.list.size();i++){
                if(itembean.getId()!=null){
                    if(bean1.list.get(i).getId()!=null){
                        if(bean1.list.get(i).getId().equals(itembean.getId())){
	                        // If several items share the id, the last one wins, so only that one
	                        // is removed.
	                        index=i;
                        }
                    }
                }
            }
            if(index!=-1){
	            bean1.list.remove(index);
            }
            // An emptied list shows the prompt again; such a row then fails the save check for
            // gifts.
            if(bean1.list.size()>0){
            	bean1.tv_goodsnum.setText(Html.fromHtml("已选<font color='#5485ec'>" + bean1.list.size() + "</font>件"));
            }else{
                bean1.tv_goodsnum.setText("请选择满足该条件赠送的商品");
            }
            ManZengGoodsListAdapter manZengGoodsListAdapter=new ManZengGoodsListAdapter(AddPlanActivity.this,bean1.list,mLayoutPosition);
            manZengGoodsListAdapter.setListner(AddPlanActivity.this);
            bean1.recyclerView.setAdapter(manZengGoodsListAdapter);
        }
    }

}
