/*
 * Shows another user's profile (avatar, gender, name and city), the current friend relationship
 * and a list of per-shop statistics. It lets the viewer add or delete the friend, open a private
 * chat or send a contact card. initData starts three independent requests whose callbacks fill the
 * views and the shared fields: the friend request sets status and the profile request sets user.
 * onViewClicked reads both to choose between a toast, a dialog, a request or navigation. A
 * successful invitation re-queries status, a deletion posts an event and closes the screen, and
 * the card flow returns through onActivityResult with request code 11.
 */
package com.renrolix.sell.ui.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GetInvatationStatusBean;
import com.renrolix.sell.model.bean.GetStaticInfoBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.bean.UserInfoBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.OtherInfoStoresAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.order.ShopOrdersActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.CardUserInfo;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OtherUserInfoActivity extends SellBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_friend_gender)
    ImageView ivFriendGender;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_friend_add_friend)
    TextView tvFriendAddFriend;
    @BindView(R.id.rl_friend_add_friend)
    AutoRelativeLayout rlFriendAddFriend;
    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    @BindView(R.id.rl_head)
    AutoRelativeLayout rlHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_friend_send_message)
    TextView tvFriendSendMessage;
    @BindView(R.id.tv_friend_send_card)
    TextView tvFriendSendCard;
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    /**
     * Backing list handed to the adapter in initData; getStaticInfo appends shop rows to it and
     * then calls notifyDataSetChanged.
     */
    private List<GetStaticInfoBean.GetMultipleShopCustomerDataStatisticsResponseBean.MultipleShopCustomerDataStatisticsBean.MultipleShopCustomerDataStatisticsListBean> mList;
    private OtherInfoStoresAdapter adapter;
    /**
     * Profile of the other user, null until getUserInfo succeeds; the chat and card actions check
     * it before using it.
     */
    private UserInfoBean user;
    /**
     * otherUserId identifies the viewed user for the profile, friend and chat calls, and myUserId
     * is passed to the shop statistics request. Both are read from the same "user_id" intent
     * extra.
     */
    private String otherUserId,myUserId;
    /**
     * Relationship state that drives the three action buttons: -2 means the status request failed,
     * -1 means still loading (the initial value), 0 means an invitation is awaiting review, 1
     * means friends, 2 means the invitation was rejected and 3 means no invitation is on record.
     */
    private int status = -1;
    /**
     * Nick of the viewed user, copied from the profile and forwarded to the shop orders screen in
     * jumpOrderList.
     */
    private String mNick;
    /**
     * Pieces of the last event string received by jumpOrderList.
     */
    private String[] mSplit;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_other_user_info);
        // Vertical list for the shop statistics rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        otherUserId = getIntent().getStringExtra("user_id");

    }

    @Override
    protected void initData() {
        // Uses the same "user_id" extra as otherUserId, so the statistics request is made with the
        // viewed user's id.
        myUserId = getIntent().getStringExtra("user_id");
        mList = new ArrayList<>();
        adapter = new OtherInfoStoresAdapter(this, mList);
        recyclerview.setAdapter(adapter);
        // The three requests are independent and can finish in any order. Until getFriendStatus
        // answers, status stays -1 and the action buttons only show a wait message.
        getUserInfo();//获取用户信息
        getFriendStatus();//获取好友关系
        //获取用户多店铺信息
        getStaticInfo();
    }

    /**
     * All four clickable views arrive here. The three action buttons follow one pattern in which
     * status decides the outcome, and only statuses 1 and 3 lead to a real action.
     */
    @OnClick({R.id.iv_back, R.id.rl_friend_add_friend, R.id.tv_friend_send_message, R.id.tv_friend_send_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回按钮
                finish();
                break;
            case R.id.rl_friend_add_friend://添加好友
                // With status 1 the row deletes the friend, behind a confirmation dialog. With
                // status 3 it sends an invitation directly without asking.
                switch (status) {
                    case -2://网络请求出现异常
                        ToastUtils.showToast("加载出错~");
                        break;
                    case -1://请求中
                        ToastUtils.showToast("亲，等页面加载完哦~");
                        break;
                    case 0://正在审核
                        ToastUtils.showToast("正在等待审核~");
                        break;
                    case 1: //是好友,删除好友
                        SystemDialog dialog = new SystemDialog(OtherUserInfoActivity.this, "确定要删除此好友吗？", SystemDialog.TYPE_Determine_Cancel, "确认", "取消");
                        dialog.setOnDialogClick(new OnDialogClick() {
                            @Override
                            public boolean onKeyDown(int keyCode, KeyEvent keyEvent, Object o) {
                                return false;
                            }

                            @Override
                            public void setOnquxiao(Object o) {

                            }

                            @Override
                            public void setOnqueding(Object o) {
                                // Only the confirm button triggers the deletion; the cancel and
                                // key callbacks do nothing.
                                removeRelationships();
                            }
                        });
                        dialog.show();
                        break;
                    case 2://对方拒绝
                        ToastUtils.showToast("对方已拒绝添加您为好友~");
                        break;
                    case 3://不是好友，添加
                        sendInvatation();
                        break;
                }
                break;

            case R.id.tv_friend_send_message://发送消息
                switch (status) {
                    case -2://网络请求出现异常
                        ToastUtils.showToast("加载出错~");
                        break;
                    case -1://请求中
                        ToastUtils.showToast("亲，等页面加载完哦~");
                        break;
                    case 0://正在审核
                        ToastUtils.showToast("正在等待审核~");
                        break;
                    case 1: //是好友,进入聊天
                        // status can reach 1 before the profile request finishes. The chat needs
                        // user for the name and avatar, so without it the viewer is asked to wait.
                        if (user == null) {
                            ToastUtils.showToast("亲，等页面加载完哦~");
                            break;
                        }
                        RongIMManager.getInstance().startPrivateChat(this, otherUserId, user.real_name, user.avatar);
                        break;
                    case 2://对方拒绝
                        ToastUtils.showToast("对方已拒绝添加您为好友~");
                        break;
                    case 3://不是好友，添加
                        // Chatting requires friendship, so when they are not yet friends the
                        // dialog offers to send an invitation instead.
                        final SystemDialog dialog = new SystemDialog(this, "发送消息需先添加好友，是否添加", SystemDialog.TYPE_Determine_Cancel, "添加", "取消");
                        dialog.setOnDialogClick(new OnDialogClick() {
                            @Override
                            public boolean onKeyDown(int keyCode, KeyEvent keyEvent, Object o) {
                                return false;
                            }

                            @Override
                            public void setOnquxiao(Object o) {

                            }

                            @Override
                            public void setOnqueding(Object o) {
                                sendInvatation();
                            }
                        });
                        dialog.show();
                        break;
                }
                break;
            case R.id.tv_friend_send_card:  //发送名片
                switch (status) {
                    case -2://网络请求出现异常
                        ToastUtils.showToast("加载出错~");
                        break;
                    case -1://请求中
                        ToastUtils.showToast("亲，等页面加载完哦~");
                        break;
                    case 0://正在审核
                        ToastUtils.showToast("正在等待审核~");
                        break;
                    case 1: //是好友,分享名片
                        if (user == null) {
                            ToastUtils.showToast("亲，等页面加载完哦~");
                            break;
                        }
                        Bundle bundle = new Bundle();
                        // AtyClazz 2 and the user's real name configure ShareFriendsActivity.
                        // Request code 11 is matched in onActivityResult to send the chosen card.
                        bundle.putInt("AtyClazz", 2);
                        bundle.putString("title", user.real_name);
                        JumperUtils.JumpToForResult(OtherUserInfoActivity.this, ShareFriendsActivity.class, 11, bundle);
                        break;
                    case 2://对方拒绝
                        ToastUtils.showToast("对方已拒绝添加您为好友~");
                        break;
                    case 3://不是好友，添加
                        final SystemDialog dialog = new SystemDialog(this, "发送名片需先添加好友，是否添加", SystemDialog.TYPE_Determine_Cancel, "添加", "取消");
                        dialog.setOnDialogClick(new OnDialogClick() {
                            @Override
                            public boolean onKeyDown(int keyCode, KeyEvent keyEvent, Object o) {
                                return false;
                            }

                            @Override
                            public void setOnquxiao(Object o) {

                            }

                            @Override
                            public void setOnqueding(Object o) {
                                sendInvatation();
                            }
                        });
                        dialog.show();
                        break;
                }
                break;
        }
    }

    public void getUserInfo() {
        // When parts of the response are missing, or the request fails, the name and city fall
        // back to the "——" placeholder and the gender icon is hidden.
        subscribe(StringHttp.getInstance().getUserInfo("", otherUserId), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                //获取到账户信息

                if (userResponse == null || userResponse.get_user_response == null || userResponse.get_user_response.user == null) {
                    ivFriendGender.setVisibility(View.GONE);
                    tvUsername.setText("——");
                    tvLocation.setText("——");
                } else {
                    user = userResponse.get_user_response.user;
                    FrescoUtils.loadImage(user.avatar, ivHead);
                    // Any sex value other than "男" (male), including null, shows the female icon.
                    // equals is called on the literal, so a null sex does not throw.
                    ivFriendGender.setImageResource("男".equals(user.sex) ? R.drawable.icon_userinfo_man : R.drawable.icon_userinfo_women);
                    tvUsername.setText(TextUtils.isEmpty(user.real_name) ? "——" : user.real_name);
                    tvLocation.setText(TextUtils.isEmpty(user.city) ? "——" : user.city);
                    // Saved for jumpOrderList, which forwards it to the shop orders screen.
                    mNick = user.nick;
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ivFriendGender.setVisibility(View.GONE);
                tvUsername.setText("——");
                tvLocation.setText("——");
            }
        });
    }


    /**
     * 获取好友关系状态
     */
    public void getFriendStatus() {
        subscribe(StringHttp.getInstance().getFriendStatus(otherUserId), new HttpSubscriber<GetInvatationStatusBean>() {
            @Override
            public void onNext(GetInvatationStatusBean bean) {
                // An incomplete response returns early and leaves status unchanged, at -1 on first
                // load, so the buttons keep asking the user to wait.
                if (bean == null || bean.getGet_invite_status_response() == null || bean.getGet_invite_status_response().getInvite_statuses() == null) {
                    return;
                } else {
                    // The add-friend row is shown only once a usable status response arrives.
                    rlFriendAddFriend.setVisibility(View.VISIBLE);
                    if (bean.getGet_invite_status_response().getInvite_statuses().getInvite_status() != null && bean.getGet_invite_status_response().getInvite_statuses().getInvite_status().size() > 0) {
                        // Only the first invite record is used. Its status string "0", "1" or "2"
                        // maps to the same numeric status and a button label; any other value
                        // leaves both status and label as they were.
                        GetInvatationStatusBean.GetInviteStatusResponseBean.InviteStatusesBean.InviteStatusBean inviteStatusBean
                                = bean.getGet_invite_status_response().getInvite_statuses().getInvite_status().get(0);
                        // Clears the icons around the row label so that only the status text
                        // shows.
                        tvFriendAddFriend.setCompoundDrawables(null, null, null, null);
                        if (inviteStatusBean.getStatus().equals("0")) {
                            status = 0;
                            tvFriendAddFriend.setText("正在审核");
                        } else if (inviteStatusBean.getStatus().equals("1")) {
                            status = 1;
                            tvFriendAddFriend.setText("删除好友");
                        } else if (inviteStatusBean.getStatus().equals("2")) {
                            status = 2;
                            tvFriendAddFriend.setText("已拒绝");
                        }
                    } else {
                        // An empty or missing record list means no invitation exists, so the add
                        // button will send one; the label keeps the text from the layout.
                        status = 3;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Records the failure so that every action button reports a load error instead of
                // the wait message.
                status = -2;
            }
        });
    }


    /**
     * 发送邀请
     */
    public void sendInvatation() {
        subscribe(StringHttp.getInstance().sendInvatation(otherUserId), new HttpSubscriber<NumberReponseBean>() {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                if (numberReponseBean == null || numberReponseBean.getNumber_result_response() == null || numberReponseBean.getNumber_result_response().getNumber_result() == null) {
                    ToastUtils.showToast("好友申请发送失败");
                } else {
                    // number_result is parsed as an integer, and only a value above zero counts as
                    // success. For example, "1" succeeds, while "0" or a negative value shows the
                    // failure toast.
                    if (Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) > 0) {
                        ToastUtils.showToast("已发送好友申请");
                        // Re-queries the relationship so that status and the label reflect the
                        // invitation just sent.
                        getFriendStatus();
                    } else {
                        ToastUtils.showToast("好友申请发送失败");
                    }
                }
            }
        });
    }

    /**
     * 删除好友
     */
    public void removeRelationships() {
        subscribe(StringHttp.getInstance().removeRelationships(otherUserId), new HttpSubscriber<NumberReponseBean>() {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                if (numberReponseBean == null || numberReponseBean.getNumber_result_response() == null || numberReponseBean.getNumber_result_response().getNumber_result() == null) {
                    ToastUtils.showToast("好友删除失败");
                } else {
                    // Same success rule as for invitations: a parsed result above zero means the
                    // friend was removed.
                    if (Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) > 0) {
                        ToastUtils.showToast("好友已删除");
                        Bundle bundle = new Bundle();
                        bundle.putString("isback","true");
                        bundle.putString("userid",otherUserId);
                        // Subscribers to "delete_friend_success" receive the removed user's id and
                        // an isback flag before this screen closes.
                        EventBus.getDefault().post(bundle,"delete_friend_success");
                        finish();
                    } else {
                        ToastUtils.showToast("好友删除失败");
                    }
                }
            }
        });
    }

    /**
     * 获取用户店铺相关信息
     */
    private void getStaticInfo() {
        // A missing response body and a request error both show the loading view's error state.
        // Its tap handler simply calls this method again.
        subscribe(StringHttp.getInstance().getStaticinfo(myUserId), new HttpSubscriber<GetStaticInfoBean>() {
            @Override
            public void onNext(GetStaticInfoBean bean) {
                if (bean.getGet_multiple_shop_customer_data_statistics_response() == null) {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getStaticInfo();
                        }
                    });
                } else {
                    // Rows are shown only for a non-empty list. A null or empty list hides the
                    // recycler view and shows the no-info text instead.
                    if (bean.getGet_multiple_shop_customer_data_statistics_response().getMultiple_shop_customer_data_statistics() != null
                            && bean.getGet_multiple_shop_customer_data_statistics_response().getMultiple_shop_customer_data_statistics().getMultiple_shop_customer_data_statistics_list() != null
                            && bean.getGet_multiple_shop_customer_data_statistics_response().getMultiple_shop_customer_data_statistics().getMultiple_shop_customer_data_statistics_list().size() > 0) {
                        List<GetStaticInfoBean.GetMultipleShopCustomerDataStatisticsResponseBean.MultipleShopCustomerDataStatisticsBean.MultipleShopCustomerDataStatisticsListBean> list
                                = bean.getGet_multiple_shop_customer_data_statistics_response().getMultiple_shop_customer_data_statistics().getMultiple_shop_customer_data_statistics_list();
                        mList.addAll(list);
                        adapter.notifyDataSetChanged();
                        loadingFv.setContainerShown(true, 1000);
                        recyclerview.setVisibility(View.VISIBLE);
                        tvNoInfo.setVisibility(View.GONE);
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        tvNoInfo.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getStaticInfo();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card picker started with request code 11 is handled, and only when it returns
        // RESULT_OK. That request is launched only when user is non-null, and user is never
        // cleared, so user.real_name is available here.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            CardUserInfo cardUserInfo = (CardUserInfo) data.getBundleExtra("userCardBundle").getSerializable("userCard");
            // The chosen card is serialized to JSON with Gson and sent to the viewed user as a
            // custom private message labelled "[个人名片]", then the chat opens.
            String cardJson= new Gson().toJson(cardUserInfo);
            RongIMManager.getInstance().setCustomizeMessage(otherUserId,cardJson,"[个人名片]", Conversation.ConversationType.PRIVATE);
            RongIMManager.getInstance().startPrivateChat(this, otherUserId, user.real_name, user.avatar);
        }
    }

    //绑定
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 接收bus的tag
     * @param str
     */
    @Subscriber(tag = "jumpOrderList")
    public void jumpOrderList(String str){
        // Expects "shopName,shopId", and a string without a comma is ignored. For example, "Main
        // Store,1024" splits into shopname "Main Store" and shopid "1024", which are sent with
        // mNick to ShopOrdersActivity.
        if(TextUtils.isEmpty(str) || !str.contains(",")){
            return;
        }
        mSplit = str.split(",");
        Bundle bundle = new Bundle();
        bundle.putString("shopid",mSplit[1]);
        bundle.putString("shopname",mSplit[0]);
        bundle.putString("nick",mNick);
        JumperUtils.JumpTo(this, ShopOrdersActivity.class, bundle);
    }
}
