/*
 * Renders one friend-invitation row: the avatar, the display name, and either accept controls or a
 * passed/refused label chosen from the invite's state. handleData fills the row from an InviteInfo
 * and wires two handlers. Tapping the row opens a chat once the invite is accepted, or the user's
 * profile otherwise. Tapping the pass button asks the server to create the friendship. On success
 * the row switches to the accepted look, an EventBus event is posted and a text message is sent,
 * after which a private chat opens whatever the send outcome.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FriendsShipResponse;
import com.renrolix.sell.model.bean.UserDetailResponse;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.conversation.OtherUserInfoActivity;
import com.renrolix.sell.ui.conversation.RongIMManager;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.simple.eventbus.EventBus;

/**
 * ApplyFriendsItem$$ViewBinder writes the views straight into these fields, which is why none of
 * them is private.
 */
public class ApplyFriendsItem extends SimpleItem<FriendsShipResponse.InviteInfo> {


    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.user_icon1)
    SimpleDraweeView userIcon1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.pass_tv)
    TextView passTv;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.passed_tv)
    TextView passedTv;
    @BindView(R.id.ll_item)
    AutoLinearLayout llItem;
    @BindView(R.id.al_accept_state)
    AutoLinearLayout al_accept_state;

    /**
     * Passed to the chat and profile navigation calls and to each HttpSubscriber created by the
     * pass button.
     */
    private Activity mActivity;

    public ApplyFriendsItem(Activity activity) {
        this.mActivity = activity;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.apply_friends_item;
    }

    /**
     * Clicks are wired inside the non-null branch with lambdas that capture this inviteInfo and
     * user, so each rebind replaces the previous row's handlers.
     */
    @Override
    public void handleData(FriendsShipResponse.InviteInfo inviteInfo, int pos) {
        // When target_user_info is null, the row is cleared and its clicks are unwired.
        final UserDetailResponse.User user = inviteInfo.target_user_info;
        if (user != null) {
            // State values other than 0, 1 and 2 match no case, so the accept controls and the
            // label keep whatever visibility the recycled row already had.
            switch (inviteInfo.state) {
                case 0:
                    //0.等待用户接收
                    al_accept_state.setVisibility(View.VISIBLE);
                    passedTv.setVisibility(View.GONE);
                    break;
                case 1:
                    //1.已通过验证
                    passedTv.setText(R.string.already_passed);
                    al_accept_state.setVisibility(View.GONE);
                    passedTv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    //2.拒绝好友验证请求
                    passedTv.setText(R.string.already_refused);
                    al_accept_state.setVisibility(View.GONE);
                    passedTv.setVisibility(View.VISIBLE);
                    break;
            }

            // Only a sex value equal to this literal shows userIcon1; any other value, null
            // included, shows userIcon, and the other icon is hidden so exactly one avatar is
            // visible.
            if ("男".equals(user.sex)) {
                userIcon.setVisibility(View.GONE);
                userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(user.avatar, userIcon1);
            } else {
                userIcon1.setVisibility(View.GONE);
                userIcon.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(user.avatar, userIcon);
            }
            userName.setText(StringUtils.getNickName(user.mobile, user.real_name));
            llItem.setOnClickListener((v) -> {
                // state is read at tap time, not bind time, so once a successful accept sets it to
                // 1, the same row opens the chat without a rebind.
                if (inviteInfo.state == 1) {
                    RongIMManager.getInstance().startPrivateChat(mActivity, user.user_id, user.real_name, user.avatar);
                    return;
                }
                // Any state other than 1 opens the profile screen, passing only user_id under the
                // key user_id.
                Bundle bundle = new Bundle();
                bundle.putString("user_id", user.user_id);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class, bundle);
            });
            passTv.setOnClickListener(v -> {
                String targetuseruame;
                int targetusertype;
                // The name type sent with the request is 0 when a real name exists and 1 when the
                // mobile number stands in for it; an empty or null real_name counts as missing.
                if (!TextUtils.isEmpty(user.real_name)) {
                    targetusertype = 0;
                    targetuseruame = user.real_name;
                } else {
                    targetusertype = 1;
                    targetuseruame = user.mobile;
                }
                // Integer.parseInt throws NumberFormatException when user_id is not a decimal
                // integer, before any request is made.
                StringHttp.getInstance().bulidFriendShip(inviteInfo.target_user_id, Integer.parseInt(user.user_id), targetusertype,
                        targetuseruame)
                        .subscribe(new HttpSubscriber<UserResponse>(mActivity, true) {

                            @Override
                            public void onNext(UserResponse numberResultResponse) {
                                // Success needs number_result to parse to a positive integer: "1"
                                // accepts, while "0" or a missing number_result_response counts as
                                // failure. A non-numeric value throws inside onNext. On failure
                                // the server's sub_msg is shown when present, otherwise a fixed
                                // failure text.
                                if (numberResultResponse.number_result_response == null || Integer.parseInt(numberResultResponse.number_result_response.number_result) <= 0) {
                                    //创建好友失败
                                    if (numberResultResponse.error_response != null && !TextUtils.isEmpty(numberResultResponse.error_response.sub_msg)) {
                                        ToastUtils.showToast(numberResultResponse.error_response.sub_msg);
                                    } else {
                                        ToastUtils.showToast("验证失败");
                                    }
                                } else {
                                    //成功创建好友
                                    inviteInfo.state = 1;
                                    // With state now 1 on the shared InviteInfo, a later rebind
                                    // draws the same accepted label that these lines set directly.
                                    passedTv.setText(R.string.already_passed);
                                    al_accept_state.setVisibility(View.GONE);
                                    passedTv.setVisibility(View.VISIBLE);
                                    ToastUtils.showToast("已通过好友验证");
                                    // Posts 0 under the tag apply_friend, so subscribers
                                    // registered for that tag can react to the accepted invite.
                                    EventBus.getDefault().post(0, "apply_friend");
                                    // The chat opens after the message succeeds, fails or is
                                    // cancelled, so the user reaches the conversation whether or
                                    // not the greeting was delivered. The progress and attach
                                    // callbacks do nothing.
                                    RongIMManager.getInstance().setTextMessage(user.user_id, "我已通过你的好友申请", "", Conversation.ConversationType.PRIVATE, new IRongCallback.ISendMediaMessageCallback() {
                                        @Override
                                        public void onProgress(Message message, int i) {
                                        }

                                        @Override
                                        public void onCanceled(Message message) {
                                            RongIMManager.getInstance().startPrivateChat(mActivity, user.user_id, user.real_name, user.avatar);
                                        }

                                        @Override
                                        public void onAttached(Message message) {
                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            RongIMManager.getInstance().startPrivateChat(mActivity, user.user_id, user.real_name, user.avatar);
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            RongIMManager.getInstance().startPrivateChat(mActivity, user.user_id, user.real_name, user.avatar);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure of the request itself, as opposed to a result that
                                // reports failure, shows the network hint instead of the server
                                // message.
                                ToastUtils.showToast("请检查当前网络");
                            }
                        });


            });
        } else {
            // Removing both listeners stops a recycled row from acting on the user of the invite
            // it showed before.
            llItem.setOnClickListener(null);
            passTv.setOnClickListener(null);
            userName.setText("");
            userIcon.setVisibility(View.GONE);
            userIcon1.setVisibility(View.GONE);
            al_accept_state.setVisibility(View.GONE);
            passedTv.setVisibility(View.GONE);
        }
    }
}
