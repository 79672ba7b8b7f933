/*
 * Shows the user's friend list grouped by first letter, with a side letter bar that jumps to each
 * group and a floating overlay that briefly shows the touched letter. initData builds the overlay
 * and layout manager, then requests the invitation count. Only when that answer arrives is the
 * adapter built with the count and the friend list requested, so getData's success path normally
 * finds an adapter to notify. getData fills mListBeen and rebuilds alphaIndexer, the map from
 * letter to the index where its group starts, which the letter bar reads. Pull-to-refresh, retry
 * clicks and two event-bus tags all re-enter this load path, and isLoading keeps a refresh from
 * starting a second request.
 */
package com.renrolix.sell.ui.conversation;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FriendsShipResponse;
import com.renrolix.sell.model.bean.MyFriendListResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.FriendListAdapterNew;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LetterListView;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 好友
 */

public class FriendActivity extends SellBaseActivity implements View.OnClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.ll_have_friend)
    LinearLayout mLlHaveFriend;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.activity_friend)
    AutoLinearLayout mActivityFriend;
    @BindView(R.id.friend_letter)
    LetterListView friendLetter;

    /**
     * Invitation total taken from the invitation-list response and passed to the adapter when it
     * is built; 0 when the response has none.
     */
    private int totalNum;
    /**
     * True from the start of getData until its success or error callback runs; pull-to-refresh
     * checks it to avoid overlapping requests.
     */
    private boolean isLoading;
    /**
     * The same list object is handed to FriendListAdapterNew, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> mListBeen;
    private FriendListAdapterNew mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Maps a first letter to the index in mListBeen where that letter's run begins; rebuilt on
     * every successful load.
     */
    private HashMap<String, Integer> alphaIndexer;
    private TextView overlay;
    private WindowManager windowManager;
    Handler handler = new Handler();
    /**
     * Hides the overlay; posted on handler with a delay each time a letter is touched.
     */
    OverlayThread overlayThread = new OverlayThread();
    String[] letters =
            new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                    "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_friend);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setTitleText("通讯录");
        actionBar.addRightImageView(R.drawable.icon_search_white);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(FriendActivity.this, SoSoSearchActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // The overlay is attached to the window before the letter listener is registered, so a
        // letter touch can set its text.
        initOverlay();
        mLoadingFv.setProgressShown(true);
        mListBeen = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The friend list is not requested here directly: getFriendInvateNum builds the adapter
        // and then calls getData once the invitation count arrives.
        getFriendInvateNum();
        // updateData only registers the refresh and letter listeners; it loads nothing itself.
        updateData();
    }

    public void getData() {
        isLoading = true;
        // Requests page 1 of friends for the user id read from the app cache; no further pages are
        // fetched.
        subscribe(StringHttp.getInstance().getMyFriends(SellApplication.getACache().getAsString("user_id"), 1), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse friendListResponse) {

                // Both callbacks stop the refresh spinner and clear isLoading, so a later
                // pull-to-refresh can start a new request.
                mRefreshView.setRefreshing(false);
                isLoading = false;
                if (friendListResponse.get_user_friends_response != null) {

                    mLoadingFv.delayShowContainer(true);

                    // A non-empty result needs a positive total_item and a non-empty friend list;
                    // otherwise the list is emptied, the letter bar hidden and a "no friends"
                    // toast shown.
                    if (friendListResponse.get_user_friends_response.total_item > 0
                            && friendListResponse.get_user_friends_response.friends != null
                            && friendListResponse.get_user_friends_response.friends.friend != null
                            && friendListResponse.get_user_friends_response.friends.friend.size() > 0) {
                        friendLetter.setVisibility(View.VISIBLE);
                        mListBeen.clear();
                        mListBeen.addAll(friendListResponse.get_user_friends_response.friends.friend);
                        alphaIndexer = new HashMap<>();
                        // One pass records the index where each new run of equal first letters
                        // begins. Example: letters A, A, B, "" become A, A, B, # and give {A=0,
                        // B=2, #=3}. If a letter appears in two separate runs, the later run's
                        // start overwrites the earlier one.
                        for (int i = 0; i < mListBeen.size(); i++) {
                            String currentStr = mListBeen.get(i).friend_info.realname_first_letter;
                            if (TextUtils.isEmpty(currentStr)) {
                                // An empty first letter is replaced in the bean itself with "#",
                                // so the adapter and the index see the same letter.
                                mListBeen.get(i).friend_info.realname_first_letter = "#";
                            }
                            if (i == 0) {
                                alphaIndexer.put(mListBeen.get(i).friend_info.realname_first_letter, i);
                            } else {
                                String currentStrNew = mListBeen.get(i).friend_info.realname_first_letter;
                                String previewStr = mListBeen.get(i - 1).friend_info.realname_first_letter;
                                if (!previewStr.equals(currentStrNew)) {
                                    alphaIndexer.put(mListBeen.get(i).friend_info.realname_first_letter, i);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        friendLetter.setVisibility(View.GONE);
                        mListBeen.clear();
                        // A fresh empty map stops letter touches from jumping to positions from
                        // the previous list.
                        alphaIndexer = new HashMap<>();
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.showToast("暂无好友");

                    }
                } else {
                    // A response without get_user_friends_response is shown as an error; the retry
                    // shows progress and calls getData again.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshView.setRefreshing(false);
                isLoading = false;
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void updateData() {

        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight the pull is ignored and the spinner stopped at
                // once; otherwise views and data are cleared before reloading so old rows do not
                // linger.
                if (!isLoading) {
                    mRecyclerView.removeAllViews();
                    mListBeen.clear();
                    // mAdapter exists only once the invitation count has arrived, so a refresh
                    // before that skips the notify.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mLoadingFv.setProgressShown(true);
                    getData();
                } else {
                    mRefreshView.setRefreshing(false);
                }
            }
        });

        /**
         * 字母操作
         */
        friendLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String str) {

                if ("↑".equals(str)) {
                    // The top arrow scrolls to position 0 and shows no overlay.
                    mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    // Letters with no friend group are ignored, so touching them neither scrolls
                    // nor shows the overlay.
                    if (alphaIndexer.get(str) != null) {
                        int position = alphaIndexer.get(str);
                        // The scroll target is one past the group's index in mListBeen; with {A=0,
                        // B=2}, touching B scrolls adapter position 3 to the top.
                        mLinearLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                        overlay.setText(str);
                        overlay.setVisibility(View.VISIBLE);
                        // Removing the pending hide before posting a new one restarts the 1500 ms
                        // timer, so the overlay stays while the finger moves across letters and
                        // disappears 1.5 s after the last change.
                        handler.removeCallbacks(overlayThread);
                        handler.postDelayed(overlayThread, 1500);

                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 隐藏字母提示
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {

            // The null check covers an overlay that initOverlay never managed to inflate.
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }

        }

    }

    private void initOverlay() {
        try {
            // Inflated without a parent because it is added straight to the window, not to the
            // activity's layout.
            overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
            overlay.setVisibility(View.INVISIBLE);
            // A square overlay, 160 units scaled by AutoUtils to screen width; the not-focusable
            // and not-touchable flags let input pass through to the activity beneath.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    AutoUtils.getPercentWidthSize(160),
                    AutoUtils.getPercentWidthSize(160),
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            windowManager = (WindowManager) this.getSystemService("window");
            windowManager.addView(overlay, lp);
        } catch (Exception e) {
            // Failures are logged and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Event-bus handler for "delete_friend_success": clears the current list and reloads friends
     * without refetching the invitation count.
     */
    @Subscriber(tag = "delete_friend_success")
    private void refreshWhenDeleteFriend(Bundle bundle) {
        mRecyclerView.removeAllViews();
        mListBeen.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    protected void onDestroy() {
        // The overlay lives in the window manager rather than the activity's view tree, so it is
        // removed explicitly, and the pending hide is cancelled so it cannot run afterwards.
        windowManager.removeView(overlay);
        handler.removeCallbacks(overlayThread);
        super.onDestroy();
    }

    /**
     * 获取邀请数量
     */
    public void getFriendInvateNum() {
        // Only the invitation total is used from this response; it is kept when the history list
        // is present and the total positive, otherwise it becomes 0.
        subscribe(StringHttp.getInstance().getInvataList(1, "0"), new HttpSubscriber<FriendsShipResponse>() {
            @Override
            public void onNext(FriendsShipResponse friendsShipResponse) {
                if (friendsShipResponse != null) {
                    FriendsShipResponse.InvateListInfo invateListInfo = friendsShipResponse.get_invite_friends_list_response;
                    if (invateListInfo != null && invateListInfo.invite_friend_histories != null
                            && invateListInfo.total_item > 0) {
                        totalNum = invateListInfo.total_item;
                    } else {
                        totalNum = 0;
                    }
                    // A new adapter is built on every successful count, so each "apply_friend"
                    // event replaces the adapter and then reloads the friend list into it.
                    mAdapter = new FriendListAdapterNew(FriendActivity.this, mListBeen, totalNum);
                    mRecyclerView.setAdapter(mAdapter);
                    getData();
                } else {
                    // On a null response or an error the retry re-runs this whole step, which
                    // again builds the adapter and calls getData.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFriendInvateNum();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFriendInvateNum();
                    }
                });
            }
        });
    }

    /**
     * Event-bus handler for the "apply_friend" tag; the string payload is ignored.
     */
    @Subscriber(tag = "apply_friend")
    public void refeshinvateNum(String s) {
        getFriendInvateNum();
    }
}
