/*
 * Searches one chat's messages for typed text and shows the matching messages as a paged list; the
 * peer id and channel type are read from the launching intent. Typing restarts a 500 ms delayed
 * SO_SEARCH message on mHandler, so only the last change in that window reaches loadData; clearing
 * the field cancels both the pending message and the request. loadData checks the shared isLoading
 * flag, chooses page 1 or the next page, and calls setUrl. setUrl's callbacks store mPage and
 * totalitem, hand the rows to the parent list and set the loading frame's state. Tapping a row
 * opens the chat log at that message.
 */
package com.renrolix.sell.ui.conversation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.Itme_SearchList;
import com.renrolix.sell.ui.base.RefreshListActivity2;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LayoutManagerUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;

import kale.adapter.item.AdapterItem;

public class SearchListActivity extends RefreshListActivity2<UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean> implements View.OnClickListener {


    /**
     * Last page number that actually returned rows; loading more asks for mPage + 1.
     */
    public int mPage;
    /**
     * Total row count the server reported for the current query; it is set back to 0 when page 1
     * comes back empty.
     */
    public int totalitem;

    /**
     * The what code of the delayed search message, checked in mHandler and removed before each new
     * one is posted.
     */
    private static final int SO_SEARCH = 10;
    /**
     * The query sent with every request; it is overwritten on each text change and on each
     * search-button press.
     */
    private String search;
    private String touserid;
    private String channeltype;
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_bt)
    TextView searchBt;


    @Override
    public int getLayoutId() {
        return R.layout.activity_searchlist;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }


    @Override
    protected AdapterItem<UserResponse.GetImSearchListResponseBean.ImContentsBean.ImContentBean> initItem(Integer viewType) {
        return new Itme_SearchList(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's tag holds its index in list as text, so the tapped message's msg_uid
                // is sent together with the peer id and the channel type.
                int position = Integer.parseInt(v.getTag().toString());
                Bundle bundle = new Bundle();
                bundle.putString("mid",list.get(position).msg_uid);
                bundle.putString("touserid",touserid);
                bundle.putString("channeltype",channeltype);
                JumperUtils.JumpTo(SearchListActivity.this, ChatLogListActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        touserid=getIntent().getStringExtra("touserid");
        channeltype=getIntent().getStringExtra("channeltype");

        searchBack.setOnClickListener(this);
        searchBt.setOnClickListener(this);
        searchDelete.setOnClickListener(this);
        loadingFv.setContainerShown(true, 0);
        loadingFv.setNoInfo("无结果");
        // The refresh view is disabled, so new searches start only from the text watcher and the
        // search button.
        mRefreshView.setEnabled(false);
        searchEt.setHint("搜索指定内容");
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon stays visible only while the field holds text.
                if (TextUtils.isEmpty(s)) {
                    searchDelete.setVisibility(View.INVISIBLE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
                search = s.toString();
                if (s.length() == 0) {
                    // Removing the queued message and unsubscribing before a new post means a
                    // burst of keystrokes leaves one pending search. For example, typing "a" then
                    // "b" within 500 ms cancels the first post, and one search runs 500 ms after
                    // "b".
                    mHandler.removeMessages(SO_SEARCH);
                    unSubscribes();
                    // The cancelled request never calls back, so its in-flight flag is cleared here.
                    isLoading = false;
                    // An emptied field switches the frame to its no-result state without sending a
                    // request.
                    loadingFv.setNoShown(true);
                } else {
                    mHandler.removeMessages(SO_SEARCH);
                    unSubscribes();
                    mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData(boolean getMore) {
        // While isLoading is set the call returns at once, so a second request can't start on top
        // of one in progress.
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        if (getMore) {
            // Paging stops without a request once the adapter already holds totalitem rows. For
            // example, 40 rows with totalitem 40 shows a toast and sets hasMore to false.
            if (adapter != null && adapter.getItemCount() >= totalitem) {
                ToastUtils.showToast("无更多数据");
                hasMore = false;
                isLoading = false;
                return;
            }

            // The next page is always mPage + 1, so a page that comes back empty is requested
            // again on the next scroll.
            setUrl(mPage + 1);
        } else {
            loadingFv.setProgressShown(false);
            // A fresh search always restarts from page 1.
            setUrl(1);
        }
    }

    private void setUrl(final int page) {
        // Dropping the previous subscription stops a late response for an older query or page from
        // landing after this one.
        unSubscribes();

        subscribe(StringHttp.getInstance().getSearchList(page,touserid,channeltype,search), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse result) {
                isLoading = false;
                if (result.get_im_search_list_response != null && result.get_im_search_list_response.im_contents != null &&
                        result.get_im_search_list_response.im_contents.im_content != null&& result.get_im_search_list_response.im_contents.im_content.size() > 0) {
                    // mPage and totalitem change only when rows arrive; a failed or empty page
                    // keeps the old values.
                    mPage = page;
                    totalitem= result.get_im_search_list_response.total_item;
                    onDataSuccess(result.get_im_search_list_response.im_contents.im_content, 20);
                    setLoading(0);
                } else {
                    // An empty or missing first page clears the rows already shown; a later page leaves them.
                    if (page == 1) {
                        list.clear();
                        totalitem = 0;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    setLoading(LoadingFrameView.STATUS_NO);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // The error view's retry calls setUrl with the same page number directly, skipping
                // loadData's isLoading and totalitem checks.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUrl(page);
                    }
                });
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on touch down is the keyboard hidden, and only when EditTextUtil judges the touch
        // to be away from the focused view; the event is still passed to normal dispatch.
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
        // A refresh reruns page 1 of the current query.
        loadData(false);
    }


    /**
     * SO_SEARCH is the one code handled here; it runs loadData(false) with whatever the search
     * field holds when the message fires.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //handle the message
            switch (msg.what) {
                case SO_SEARCH:
                    loadData(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_delete:
                // Emptying the field fires the text watcher with an empty string, which cancels
                // any pending search and shows the no-result state.
                searchEt.setText("");
                break;
            case R.id.search_bt:
                // The button searches at once without the 500 ms delay; an empty field only shows
                // a toast.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    ToastUtils.showToast("请输入搜索内容");
                } else {
                    search = searchEt.getText().toString();
                    loadData(false);

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields through SearchListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removing every queued message keeps a delayed search from calling loadData after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
