/*
 * Shows the paged list of friend invitations, using RefreshListActivity2 for the list and
 * ApplyFriendsItem for every row. loadData works out which page to request from how many rows list
 * already holds. initData fetches that page, toggles between the list and the empty view, and
 * hands the histories to onDataSuccess. totalNum caps load-more at the server's total, and when
 * the screen was opened with the "Notification" extra, leaving it may first open the login screen.
 */
package com.renrolix.sell.ui.conversation;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FriendsShipResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ApplyFriendsItem;
import com.renrolix.sell.ui.base.RefreshListActivity2;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LayoutManagerUtils;
import com.renrolix.sell.utils.SignoutUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 申请好友列表
 */

public class FriendsApplyActivity extends RefreshListActivity2<FriendsShipResponse.InviteInfo> implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.recyclerView)
    RecyclerView friendsRv;

    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;

    @BindView(R.id.no_add_btn)
    TextView noAddBtn;

    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    /**
     * Value of the "Notification" extra; finishView compares it with "Notification".
     */
    private String type = "";

    /**
     * Starts at Integer.MAX_VALUE so load-more is not blocked before the first response; replaced
     * by the server total on each non-empty page.
     */
    private int totalNum = Integer.MAX_VALUE;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_friends;
    }

    /**
     * The same item type is returned whatever view type is asked for.
     */
    @Override
    protected AdapterItem initItem(Integer type) {
        return new ApplyFriendsItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        actionBar.setTitleText(R.string.friend_apply);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });
        actionBar.addRightImageView(R.drawable.tianjiahaoyou2);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(FriendsApplyActivity.this, FindFriendActivity.class);
            }
        });
        noAddBtn.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getString returns null when the key is absent, which finishView's
            // "Notification".equals(type) tolerates.
            type = getIntent().getExtras().getString("Notification");
        }
        // mPage is set by loadData before this call; the retry buttons call initData again with
        // the same page.
        subscribe(StringHttp.getInstance().getInvataList(mPage, ""), new HttpSubscriber<FriendsShipResponse>() {
            @Override
            public void onNext(FriendsShipResponse friendsShipResponse) {

                loadingFv.delayShowContainer(true);
                if (friendsShipResponse != null) {
                    FriendsShipResponse.InvateListInfo invateListInfo = friendsShipResponse.get_invite_friends_list_response;
                    // A non-empty page needs histories and a positive total; otherwise the list is
                    // hidden and the empty view with its add button shown.
                    if (invateListInfo != null && invateListInfo.invite_friend_histories != null
                            && invateListInfo.total_item > 0) {
                        totalNum = invateListInfo.total_item;
                        refreshView.setVisibility(View.VISIBLE);
                        noDataLl.setVisibility(View.GONE);
                        onDataSuccess(invateListInfo.invite_friend_histories.invite_friend_history);
                    } else {
                        refreshView.setVisibility(View.GONE);
                        noDataLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            initData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        initData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.no_add_btn:
                JumperUtils.JumpTo(this, FindFriendActivity.class);
                break;

        }
    }

    @Override
    public void loadData(boolean isLoadingMore) {
        super.loadData(isLoadingMore);
        // Load-more proceeds only while fewer rows are held than the server total; a full refresh
        // always proceeds.
        if (!isLoadingMore || totalNum > list.size()) {
            if (isLoadingMore) {
                // Next page is the count of pages already held, a partial page rounded up, plus
                // one, at ten rows per page. Example: 20 rows give 2, then 3; 25 rows give 2,
                // rounded to 3, then 4.
                mPage = list.size() / 10;
                if (list.size() % 10 != 0) {
                    mPage++;
                }
                mPage++;
            } else {
                mPage = 1;
            }
            // Page 1 restarts the list: rows and adapter are dropped before the request.
            if (mPage == 1) {
                list.clear();
                adapter = null;
                setLoading(1);
            }
            initData();
        }

    }

    /**
     * 处理返回键操作
     */
    private void finishView() {
        // Opens the login screen before finishing only when opened with the "Notification" extra
        // and SignoutUtils reports a size of one or less.
        if ("Notification".equals(type) && SignoutUtils.getInstance().size() <= 1) {
            JumperUtils.JumpTo(this, LoginActivity.class);
        }
        finish();
    }

    /**
     * The back key takes the same path as the header back button.
     */
    @Override
    public void onBackPressed() {
        finishView();
    }

    /**
     * Event-bus handler for "delete_friend_success": reloads from page 1.
     */
    @Subscriber(tag = "delete_friend_success")
    private void refreshWhenDeleteFriend(Bundle bundle) {
        loadData(false);
    }

}
