/*
 * Shows a paged list of the current user's friends and, when started with action type 2, lets the
 * user pick one and returns that friend's card to the caller. initData reads the type from the
 * starting intent, sets up the action bar and dialog, then loads page 1. loadData and getData
 * fetch further pages until the adapter holds the server's total. Tapping a row stores its index
 * in pos and calls send, which reads that entry from the list. The chosen card goes back through
 * setResult under "userCardBundle" before the screen closes.
 */
package com.renrolix.sell.ui.conversation;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.MyFriendListResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ShareFriendsItem;
import com.renrolix.sell.ui.base.RefreshListActivity2;
import com.renrolix.sell.utils.LayoutManagerUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.MyProgressDialog;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.UserCard;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class ShareFriendsActivity extends RefreshListActivity2<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Total friend count reported by the last successful page; loadData stops asking for more once
     * the adapter holds this many rows.
     */
    public int totalitem;
    /**
     * Last page number that loaded successfully; set only in onNext, so a failed request leaves it
     * unchanged and the next load-more asks for the same page again.
     */
    private int pageNum;

    /**
     * Filled from the "msg" extra only when type is 1.
     */
    private MessageContent mMessage;
    private MyProgressDialog mProgressDialog;
    /**
     * 动作类型，2 为分享名片
     */
    private int type = 0;
    /**
     * 之前点的位置
     */
    private int pos;


    private String groupid;


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> initItem(Integer integer) {
        // The row item gets the action type and listid along with the click handler; the handler
        // reads the row index from the clicked view's tag, so the tag must hold a decimal number
        // or parseInt throws.
        return new ShareFriendsItem(type, listid, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = Integer.parseInt(v.getTag().toString());
                // Types 0, 7, 72, 11 and 12 only record the position; any other type goes to send,
                // which acts only for type 2.
                if (type == 0 || type == 7 || type == 72 || type == 11 || type == 12) {

                    return;
                } else {
                    send();
                }
            }
        });

    }

    /**
     * Created in initData before the first load, so it exists by the time a row can be clicked.
     */
    private UserDialog userDialog;

    public void send() {
        // Closes any dialog still open from an earlier tap before another one is shown.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        // pos must be a valid index into list, or list.get throws.
        MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean friendBean = list.get(pos);
        if (type == 2) {//分享名片
            final MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfoBean = friendBean.friend_info;

            // Reaching this branch means type was read as 2 from the extras, so getExtras is
            // non-null here.
            userDialog.showUserCardDialog(getIntent().getExtras().getString("title"), friendInfoBean.realname, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v.getId()) {
                        case R.id.ok:
                            // The card carries only the chosen friend's avatar, realname and
                            // user_id; the caller receives it as a Serializable under "userCard"
                            // inside "userCardBundle", together with the "targetId" that was
                            // passed in.
                            CardUserInfo card = new CardUserInfo();
                            UserCard userCard = new UserCard();
                            userCard.avatar = friendInfoBean.avatar;
                            userCard.realname = friendInfoBean.realname;
                            userCard.userid = friendInfoBean.user_id;
                            card.userinfor = userCard;
                            Intent data = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("userCard", card);
                            bundle.putString("targetId", getIntent().getExtras().getString("targetId"));
                            data.putExtra("userCardBundle", bundle);
                            // RESULT_OK plus finish hands the card back to the activity that
                            // started this one for a result.
                            ShareFriendsActivity.this.setResult(RESULT_OK, data);
                            finish();
                            break;
                        default:
                            // Any other button only closes the dialog, leaving the list open for
                            // another choice.
                            userDialog.dismiss();
                            break;
                    }
                }
            });
            return;
        }
    }

    /**
     * 动态申请权限
     */
    public void requestCameraRuntimePermissions() {
        // A grant leads straight to send with the current pos; a denial only shows a toast and
        // sends nothing.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),

                new AcpListener() {
                    @Override
                    public void onGranted() {
                        send();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showToast("您已禁止该权限，需要重新开启");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playrecord;
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        // A missing or empty extras bundle falls back to type 0, in which row taps never send;
        // because of this check the type 1 branch never reads a null bundle.
        if (bundle != null && bundle.size() > 0)
            type = bundle.getInt("AtyClazz");
        else
            type = 0;
        if (type == 1) {
            mMessage = bundle.getParcelable("msg");
        } else if (type == 7 || type == 72) {

        } else if (type == 12) {

        }
        actionBar.setTitleText("选择好友");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The connection result is ignored; the list loads whether or not it succeeds.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String obj) {

            }

            @Override
            public void onError() {

            }
        });
        pos = 0;
        // Type 11 gets the two-argument dialog constructor; every other type uses the one-argument
        // constructor.
        if (type == 11) {
            userDialog = new UserDialog(this, 0);
        } else
            userDialog = new UserDialog(this);

        // First load: loadData(false) shows the loading state and requests page 1.
        loadData(false);

    }

    private List<String> listid = new ArrayList<>();

    @Override
    public void loadData(boolean loadMore) {
        // Drops the call while a request is in flight; isLoading is cleared in onError, in onNext
        // and in the early return below.
        if (isLoading) {
            return;
        }
        super.loadData(loadMore);
        if (loadMore) {
            // Example: with totalitem 25 and 25 rows shown, no request is made and hasMore becomes
            // false; with 20 rows, page pageNum + 1 is fetched. Before any success totalitem is 0,
            // so a load-more with an adapter present stops here.
            if (null != adapter && adapter.getItemCount() >= totalitem) {
                ToastUtils.showToast("无更多数据");
                hasMore = false;
                isLoading = false;
                return;
            }
            getData(pageNum + 1);

        } else {
            // A fresh load shows the loading view and always restarts at page 1.
            setLoading(1);
            getData(1);
        }

    }

    public void getData(final int num) {

        // The request asks for page num of the cached "user_id"'s friends. num only updates
        // pageNum on success.
        subscribe(StringHttp.getInstance().getMyFriends(SellApplication.getACache().getAsString("user_id"), num), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onError(Throwable e) {
                // With no rows on screen the error view is shown; rows already shown stay and only
                // a toast appears.
                super.onError(e);
                isLoading = false;

                if (null == adapter || adapter.getItemCount() <= 0) {
                    setLoading(2);
                } else {
                    ToastUtils.showToast("加载失败");
                }

            }

            @Override
            public void onNext(MyFriendListResponse response) {
                isLoading = false;
                // Any missing level of the response, or an empty friend list, counts as no data;
                // the empty-state view appears only when no rows are on screen, so an empty later
                // page leaves the list unchanged.
                if (response.get_user_friends_response == null || response.get_user_friends_response.friends == null || response.get_user_friends_response.friends.friend == null || response.get_user_friends_response.friends.friend.size() <= 0 || null == response.get_user_friends_response.friends) {
                    if (null == adapter || adapter.getItemCount() <= 0) {
                        loadingFv.setNoInfo("欢迎使用示例找人客户端\n您目前还暂无好友，请开启示例找人应用添加好友！");
                        loadingFv.setNoIcon(R.drawable.yd_gj_icon);
                        setLoading(4);
                    }
                } else {
                    // Only a non-empty page updates totalitem and pageNum.
                    totalitem = response.get_user_friends_response.total_item;
                    pageNum = num;
                    setLoading(0);
                    List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> friends = response.get_user_friends_response.friends.friend;
                    for (MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean data : friends) {
                        // Friends whose user_id is already in listid are marked checked before the
                        // rows go to the base class.
                        if (listid.contains(data.friend_info.user_id)) {
                            data.isCheck = true;
                        }
                    }
                    onDataSuccess(friends);

                }
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // After the base refresh, reloads from page 1 through the normal first-load path.
        loadData(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
