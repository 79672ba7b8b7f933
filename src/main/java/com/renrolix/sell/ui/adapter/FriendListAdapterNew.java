/*
 * Lists the user's friends under two fixed header rows: row 0 opens the friend-request screen and
 * shows a pending-count badge, and row 1 opens the find-friend screen. Rows from 2 onward map to
 * friend index position minus 2. Each shows a first-letter section header when the letter changes,
 * picks one of two avatar views and opens a private chat on tap. The badge count comes only from
 * the three-argument constructor; the two-argument one leaves it at 0, which hides the badge.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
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
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.MyFriendListResponse;
import com.renrolix.sell.ui.conversation.FindFriendActivity;
import com.renrolix.sell.ui.conversation.FriendsApplyActivity;
import com.renrolix.sell.ui.conversation.RongIMManager;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class FriendListAdapterNew extends RecyclerView.Adapter<FriendListAdapterNew.FriendListHolder> {
    private Activity mContext;
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> mFriendListBeen;
    

    public FriendListAdapterNew(Activity context, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> friendListBeen){
        this.mContext = context;
        this.mFriendListBeen = friendListBeen;
    }
    public FriendListAdapterNew(Activity context, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> friendListBeen, int invateNum){
        this.mContext = context;
        this.mFriendListBeen = friendListBeen;
        this.invateNum = invateNum;
    }
    
    @Override
    public FriendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row layout params suited to the
        // parent.
        FriendListHolder holder = new FriendListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_friend,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(FriendListHolder holder, int p) {
        final int position = p;
        // Number of header rows before the friends; position 5, for example, maps to friend index
        // 3.
        int invatePosi = 2;


        if (position == 0){                                 //好友申请
            holder.llItem.setVisibility(View.GONE);
            holder.ll_user_tv.setVisibility(View.GONE);
            holder.llItem2.setVisibility(View.VISIBLE);
            // Made visible first, then setHintNum hides it again for a count of 0 or less.
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvTitle.setText("好友申请");
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.haoyoushenqing),null,null,null);
            setHintNum(invateNum,holder.tvCount);

            // Click listeners are set again on every bind, replacing whatever a recycled holder
            // had from its previous row type.
            holder.llItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext,FriendsApplyActivity.class);
                }
            });
        } else if (position == 1){                          //添加新的好友
            holder.llItem.setVisibility(View.GONE);
            holder.ll_user_tv.setVisibility(View.GONE);
            // Hidden explicitly since the holder may have shown row 0 before.
            holder.tvCount.setVisibility(View.GONE);
            holder.tvTitle.setText("添加新的好友");
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.tianjiahaoyou),null,null,null);
            holder.llItem2.setVisibility(View.VISIBLE);
            holder.llItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, FindFriendActivity.class);
                }
            });
        } else {
            int i = position -invatePosi;

            holder.llItem.setVisibility(View.VISIBLE);
            holder.ll_user_tv.setVisibility(View.VISIBLE);
            holder.llItem2.setVisibility(View.GONE);
            // The first friend always shows its letter header; later friends show it only when
            // their letter differs from the previous friend's, so letters A, A, B give headers on
            // friends 0 and 2.
            if (i == 0){
                holder.ll_user_tv.setVisibility(View.VISIBLE);
                holder.ll_user_tv.setText(mFriendListBeen.get(i).friend_info.realname_first_letter);

            }else {
                String currentStr = mFriendListBeen.get(i).friend_info.realname_first_letter;
                String previewStr = mFriendListBeen.get(i-1).friend_info.realname_first_letter;
                if (!previewStr.equals(currentStr)){
                    holder.ll_user_tv.setVisibility(View.VISIBLE);
                    holder.ll_user_tv.setText(mFriendListBeen.get(i).friend_info.realname_first_letter);
                }else {
                    holder.ll_user_tv.setVisibility(View.GONE);
                }
            }
            // An empty or null avatar shows a local placeholder in userIcon1; otherwise sex F
            // loads the avatar into userIcon and any other value into userIcon1, hiding the other
            // view each time.
            if(TextUtils.isEmpty(mFriendListBeen.get(i).friend_info.avatar)){
                holder.userIcon.setVisibility(View.GONE);
                holder.userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage( R.drawable.wd_n,holder.userIcon1);
            }else if("F".equals(mFriendListBeen.get(i).friend_info.sex)){
                holder.userIcon.setVisibility(View.VISIBLE);
                holder.userIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(mFriendListBeen.get(i).friend_info.avatar,holder.userIcon);
            }else {
                holder.userIcon.setVisibility(View.GONE);
                holder.userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mFriendListBeen.get(i).friend_info.avatar,holder.userIcon1);
            }

            holder.userName.setText(StringUtils.getNickName(mFriendListBeen.get(i).friend_info.mobile,mFriendListBeen.get(i).friend_info.realname));

            // The friend index travels through the view tag and is parsed back in the listener.
            holder.llItem.setTag(i);
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception during the lookup or chat start, including one from a missing
                    // cached user_id, is caught, printed and reported to the user with a toast.
                    int index = Integer.parseInt(v.getTag().toString());
                    try {
                        // Compares the cached user_id with the tapped friend's id, so the user
                        // cannot open a chat with themself.
                        if (SellApplication.getACache().getAsString("user_id").equals(mFriendListBeen.get(index).friend_info.user_id)) {
                            ToastUtils.showToast("不能和自己聊天");
                        } else {
                            RongIMManager.getInstance().startPrivateChat(mContext, mFriendListBeen.get(index).friend_info.user_id, StringUtils.getNickName(mFriendListBeen.get(index).friend_info.mobile, mFriendListBeen.get(index).friend_info.realname), mFriendListBeen.get(index).friend_info.avatar);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showToast("无法打开聊天");
                    }
                 }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Two header rows plus the friends; an empty list still gives 2 rows.
        return mFriendListBeen.size()+2;
    }

    /*设置 要提示的数字*/
    private void setHintNum(int num,TextView total_num_tv) {

        // Counts above 99 show an ellipsis instead of the number: 5 shows 5, while 150 shows three
        // dots.
        if (num > 0) {
            total_num_tv.setVisibility(View.VISIBLE);
            if (num > 99) {
                total_num_tv.setText("...");
            } else {
                total_num_tv.setText(num + "");
            }
        } else {
            total_num_tv.setVisibility(View.GONE);
        }
    }
    
    /**
     * Pending request count for the row 0 badge, 0 unless passed to the three-argument
     * constructor.
     */
    int invateNum;
    /**
     * Views are filled in by the generated binder when ButterKnife.bind runs in the constructor.
     */
    class FriendListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.user_icon)
        SimpleDraweeView userIcon;
        @BindView(R.id.user_icon1)
        SimpleDraweeView userIcon1;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.ll_user_tv)
        TextView ll_user_tv;
        @BindView(R.id.ll_item)
        AutoLinearLayout llItem;
        @BindView(R.id.ll_item2)
        AutoLinearLayout llItem2;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public FriendListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
