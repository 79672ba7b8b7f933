/*
 * Shows search results in one of four modes chosen by the SOSRCH_LIST_TYPE extra: friends (1),
 * groups (2), matching conversations (3) and matching messages inside one conversation (4).
 * initData reads the extras and calls loadData(false). loadData calls setUrl, which picks the
 * loader for the mode. Each loader subscribes to an HTTP request, turns the response entries into
 * SosrchItemBean rows tagged with the mode number, and hands them to onDataSuccess with a page
 * size of 20. The loaders store the fetched page in mPage and the server's total in totalitem, and
 * loadData(true) reads both to decide whether another page exists. A tapped row is dispatched on
 * its type to open a private or group chat, or to reopen this activity in mode 4.
 */
package com.renrolix.sell.ui.conversation;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GlobalContentBean;
import com.renrolix.sell.model.bean.GroupListBean;
import com.renrolix.sell.model.bean.MyFriendListResponse;
import com.renrolix.sell.model.bean.SosrchItemBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ItemSoSrch;
import com.renrolix.sell.ui.base.RefreshListActivity2;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LayoutManagerUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class SosoSrchListActivity extends RefreshListActivity2<SosrchItemBean> implements View.OnClickListener {

    /**
     * Defaults to 0 when the extra is absent; setUrl has no case for 0, so no request is made.
     */
    private int srchListType;

    private String myUserId;
    private String activityTitle;
    private String touserid;
    private String channeltype;
    private String searchkey;
    /**
     * Page of the last non-empty response; a load-more requests mPage + 1.
     */
    public int mPage;
    /**
     * Item total reported by the server for the current search, compared against the adapter's
     * item count to stop paging.
     */
    public int totalitem;
    public static final String SOSRCH_LIST_TYPE="SOSRCH_LIST_TYPE";
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sosrch_list2;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<SosrchItemBean> initItem(Integer type) {
        // The row listener reads the row's index in list from the clicked view's tag. Types 3 and
        // 4 both go to jumpChat, which tells them apart by total and type.
        return new ItemSoSrch(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SosrchItemBean bean=list.get((Integer)v.getTag());
                switch (bean.type){
                    case 1:
                        jumpPrivateChat(bean);
                        break;
                    case 2:
                        jumpGroupChat(bean);
                        break;
                    case 3:
                        jumpChat(bean);
                        break;
                    case 4:
                        jumpChat(bean);
                        break;

                }
            }
        });
    }

    @Override
    protected void initData() {
        // The title is read before initActionBar because that method puts it into the action bar.
        activityTitle=getIntent().getStringExtra("sosrch_activity_title");
        initActionBar();
        touserid = getIntent().getStringExtra("touserid");
        channeltype = getIntent().getStringExtra("channeltype");
        myUserId = SellApplication.getACache().getAsString("user_id");
        srchListType=getIntent().getIntExtra(SOSRCH_LIST_TYPE,0);
        searchkey=getIntent().getStringExtra("sosrch_search_key");

        // 刷新控件显示旋转动画,进行初次的数据加载
        loadingFv.setProgressShown(true);
        // Pull-to-refresh is switched off for this screen, and nothing in this class turns it back
        // on.
        mRefreshView.setEnabled(false);
        loadData(false);
    }

    private void initActionBar() {
        actionBar.setTitleText(activityTitle);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SosoSrchListActivity.this.finish();
            }
        });
    }


    @Override
    public void loadData(boolean getMore) {
        // Returning while a request is in flight keeps repeated scroll or refresh triggers from
        // stacking requests.
        if (isLoading)
            return;
        super.loadData(getMore);
        if (getMore) {
            // 当前列表item总数大于等于服务器返回的总数时不再加载
            if (adapter != null && adapter.getItemCount() >= totalitem) {
              ToastUtils.showToast("无更多数据");
                hasMore = false;
                isLoading = false;
            } else {
                setUrl(mPage+1);
            }
        } else {
            // A fresh load always restarts from page 1.
            setUrl(1);
        }
    }


    private void setUrl(int page) {
        // unSubscribes is called before each new request is subscribed.
        unSubscribes();

        switch (srchListType){
            case 1:
                loadFrindList(page);
                break;
            case 2:

                loadGroupList(page);
                break;
            case 3:
               loadChatList(page);
                break;
            case 4:
                loadChatLogList(page);
                break;
        }
    }

    /**
     * Mode 4: fetches messages matching searchkey within the conversation given by touserid and
     * channeltype. mPage and totalitem change only when the response has at least one message. An
     * empty or missing list calls setLoading(4).
     */
    private void loadChatLogList(final int page) {
        subscribe(StringHttp.getInstance().getSearchList(page,touserid,channeltype,searchkey),new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse o) {

                isLoading = false;
                if (o.get_im_search_list_response != null && o.get_im_search_list_response.im_contents != null && o.get_im_search_list_response.im_contents.im_content != null
                        && o.get_im_search_list_response.im_contents.im_content.size() > 0) {
                    mPage = page;
                    totalitem=o.get_im_search_list_response.total_item;
                    List<SosrchItemBean> itemList = new ArrayList<>();
                    List<UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean> im_content = o.get_im_search_list_response.im_contents.im_content;
                    for (UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean imContentBean : im_content) {
                        SosrchItemBean item=new SosrchItemBean();
                        // Type 4 makes jumpChat open the conversation directly, whatever its
                        // total.
                        item.type=4;
                        item.title=imContentBean.real_name;
                        item.content=imContentBean.content;
                        item.avatar=imContentBean.user_img;
                        item.channeltype=imContentBean.channel_type;
                        item.targetId=String.valueOf(imContentBean.target_user_id);

                        itemList.add(item);
                    }
                    loadDataForListView(itemList);
                    loadingFv.delayShowContainer(true);
                } else {
                    setLoading(4);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // The retry reloads the same page that failed.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(page);
                    }
                });

            }
        });

    }

    private void loadChatList(final int page) {
        // Mode 3. The page argument is used only by the retry; the request itself always passes
        // 10, searchkey and an empty string, and this loader never updates mPage.
        subscribe(StringHttp.getInstance().getSoSrchChatList(10,searchkey,""), new HttpSubscriber<GlobalContentBean>() {
            @Override
            public void onNext(GlobalContentBean o) {
                GlobalContentBean.GetGlobalImSearchListResponseBean chatlistall = o.getGet_global_im_search_list_response();
                if (null == chatlistall) {
                    loadingFv.setNoShown(true);
                } else if (null != chatlistall.getGlobal_im_searchs() && null != chatlistall.getGlobal_im_searchs().getGlobal_im_search() && chatlistall.getGlobal_im_searchs().getGlobal_im_search().size() > 0) {
                    totalitem=chatlistall.getTotal_item();
                    List<GlobalContentBean.GetGlobalImSearchListResponseBean.GlobalImSearchsBean.GlobalImSearchBean> global_im_search = chatlistall.getGlobal_im_searchs().getGlobal_im_search();
                    List<SosrchItemBean> itemList=new ArrayList<>();
                    for (GlobalContentBean.GetGlobalImSearchListResponseBean.GlobalImSearchsBean.GlobalImSearchBean chatBean : global_im_search) {
                        SosrchItemBean item=new SosrchItemBean();
                        item.type=3;

                        // Each conversation row takes its title, text, avatar, channel and target
                        // from the first matched message, so an empty search_im list would throw
                        // here.
                        item.title=chatBean.getSearch_ims().getSearch_im().get(0).getReal_name();
                        // total drives jumpChat: 1 opens the chat, above 1 lists the messages. A
                        // non-numeric count makes Integer.parseInt throw.
                        item.total=Integer.parseInt(chatBean.getCount());
                        item.content=chatBean.getSearch_ims().getSearch_im().get(0).getContent();
                        item.avatar=chatBean.getSearch_ims().getSearch_im().get(0).getUser_img();
                        item.channeltype=chatBean.getSearch_ims().getSearch_im().get(0).getChannel_type();
                        item.targetId=String.valueOf(chatBean.getSearch_ims().getSearch_im().get(0).getTarget_user_id());
                        itemList.add(item);
                    }
                    loadDataForListView(itemList);
                    loadingFv.delayShowContainer(true);
                } else {
                    loadingFv.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(page);
                    }
                });
            }
        });
    }



    private void loadGroupList(final int page) {

        // Mode 2 requests 20 groups per page, matching the page size given to onDataSuccess.
        subscribe(StringHttp.getInstance().getSoSrchGroupList(page,20,searchkey), new HttpSubscriber<GroupListBean>() {
            @Override
            public void onNext(GroupListBean o) {
                GroupListBean.GetImGroupSearchListResponseBean groupListAll = o.getGet_im_group_search_list_response();
                if (null == groupListAll) {
                    loadingFv.setNoShown(true);
                } else if (groupListAll.getIm_groups() != null && groupListAll.getIm_groups().getIm_group() != null && groupListAll.getIm_groups().getIm_group().size() > 0) {
                    mPage = page;
                    // The group response carries its total as a string, so it is parsed. A
                    // non-numeric value throws NumberFormatException.
                    totalitem=Integer.parseInt(groupListAll.getTotal_item()) ;
                    List<GroupListBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean> groupBeanList =groupListAll.getIm_groups().getIm_group();
                    List<SosrchItemBean> itemList=new ArrayList<>();
                    for (GroupListBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean imGroupBean : groupBeanList) {
                        SosrchItemBean item=new SosrchItemBean();
                        item.type=2;
                        item.title=imGroupBean.getGroup_name();
                        item.content="";
                        item.avatar=imGroupBean.getAvatar();
                        // The fixed "GROUP" channel is not "PERSON", so jumpChat would route it to
                        // a group chat.
                        item.channeltype="GROUP";
                        item.targetId=String.valueOf(imGroupBean.getId());

                        itemList.add(item);
                    }

                    loadDataForListView(itemList);
                    loadingFv.delayShowContainer(true);
                } else {
                    loadingFv.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(page);
                    }
                });
            }
        });
    }

    private void loadFrindList(final int page) {
        // Mode 1 searches the current user's friends, 20 per page, using the user id read from the
        // cache in initData.
        subscribe(StringHttp.getInstance().getSoSrchFriendList(myUserId,searchkey,page, 20), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse o) {

                MyFriendListResponse.GetUserFriendsResponseBean get_friends_list_response = o.get_user_friends_response;
                if (null == get_friends_list_response) {
                    loadingFv.setNoShown(true);
                } else if (get_friends_list_response.friends != null && get_friends_list_response.friends.friend != null&& get_friends_list_response.friends.friend.size() > 0) {
                    mPage = page;
                    totalitem=get_friends_list_response.total_item ;
                    List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> friends = get_friends_list_response.friends.friend;
                    List<SosrchItemBean> itemList=new ArrayList<>();
                    for (MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean friend : friends) {
                        SosrchItemBean item=new SosrchItemBean();
                        item.type=1;
                        item.title=friend.friend_info.realname;
                        item.avatar=friend.friend_info.avatar;
                        item.targetId=String.valueOf(friend.friend_info.user_id);
                        // jumpChat checks for "PERSON" to choose a private chat over a group chat.
                        item.channeltype="PERSON";
                        itemList.add(item);

                    }

                    loadDataForListView(itemList);
                    loadingFv.delayShowContainer(true);
                } else {
                    loadingFv.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(page);
                    }
                });
            }
        });
    }


    private void loadDataForListView(List<SosrchItemBean> itemList) {

        // 20 is the page size passed to the base list, the same as the size requested by the
        // friend and group loaders.
        onDataSuccess(itemList,20);
    }

    private void jumpChat(SosrchItemBean bean) {
        // For example, a conversation row with total 1 and channel "PERSON" opens a private chat,
        // and a row with total 3 opens a new list of its 3 messages. A type 3 row with total 0
        // does nothing.
        if(bean.total==1||bean.type==4){
            if("PERSON".equals(bean.channeltype)){
                RongIMManager.getInstance().startPrivateChat(this, bean.targetId, bean.title,bean.avatar);
            }else {
                RongIMManager.getInstance().startGroupChat(this,bean.targetId, bean.title,bean.avatar);
            }

        }else if(bean.total>1){
            Bundle bundle = new Bundle();
            bundle.putString("sosrch_activity_title",getString(R.string.sosrch_chat_log_list_title,bean.title));
            // Mode 4 makes the new instance run loadChatLogList for this conversation's target and
            // channel, using the same search key.
            bundle.putInt(SosoSrchListActivity.SOSRCH_LIST_TYPE, 4);
            bundle.putString("touserid",bean.targetId);
            bundle.putString("channeltype",bean.channeltype);
            bundle.putString("sosrch_search_key",searchkey);
            JumperUtils.JumpTo(this, SosoSrchListActivity.class, bundle);
        }

    }

    private void jumpGroupChat(SosrchItemBean bean) {
        RongIMManager.getInstance().startGroupChat(this,bean.targetId, bean.title,bean.avatar);

    }

    private void jumpPrivateChat(SosrchItemBean bean) {
        RongIMManager.getInstance().startPrivateChat(this, bean.targetId, bean.title,bean.avatar);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN the keyboard is hidden when EditTextUtil decides the touch falls
        // outside the focused field. The event is still passed to super, so normal touch handling
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // After the base refresh, the list is reloaded from page 1.
        loadData(false);
    }



    @Override
    public void onClick(View v) {
        // Only search_back is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
        }
    }


}
