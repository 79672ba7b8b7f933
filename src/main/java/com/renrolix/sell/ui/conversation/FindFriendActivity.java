/*
 * User search screen: the typed keyword is sent to the server 10 results per page, and the results
 * are shown in the base class's pull-to-refresh list. clickSearch starts a new search only when
 * the keyword differs from the last one searched. loadData, driven by the base class, handles
 * refresh and load-more. search sends the request and either passes the rows to onDataSuccess or
 * shows the no-results panel. content and totalNum link these methods: content is emptied after no
 * results so the same keyword can be retried, and totalNum stops load-more once the list holds the
 * server's total. The keyboard is shown on open and after clearing, and hidden on search or on a
 * touch that EditTextUtil decides should hide it.
 */
package com.renrolix.sell.ui.conversation;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FriendsShipResponse;
import com.renrolix.sell.model.bean.UserDetailResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SearchFriendsItem;
import com.renrolix.sell.ui.base.RefreshListActivity2;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.LayoutManagerUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class FindFriendActivity extends RefreshListActivity2<UserDetailResponse.User> implements View.OnClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.clear_btn)
    ImageView clearBtn;
    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.no_search_ll)
    LinearLayout noSearchLl;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;

    /**
     * Last keyword sent to the server; it is emptied when a search finds nothing, so the same
     * keyword is not ignored next time.
     */
    private String content;
    private View windowView;
    /**
     * Starts at MAX_VALUE so load-more is allowed until the first response sets the real total.
     */
    private int totalNum = Integer.MAX_VALUE;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_friend;
    }

    @Override
    protected AdapterItem initItem(Integer integer) {
        return new SearchFriendsItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // peekDecorView can return null, which is why clickSearch checks windowView before hiding
        // the keyboard.
        windowView = getWindow().peekDecorView();
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setTitleText("寻找好友");
        clearBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        // The results area stays hidden until the first search starts.
        loadingFv.setContainerShown(false,0);
        searchEt.setFocusable(true);
        searchEt.setFocusableInTouchMode(true);
        searchEt.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEt, 0);
            }
        }, 100);
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both the press and the release of Enter. The second clickSearch
                // then returns early because content already equals the keyword. Returning false
                // lets the EditText handle the key as well.
                if(keyCode == KeyEvent.KEYCODE_ENTER) {
                    clickSearch();
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearBtn.setVisibility(View.VISIBLE);
                } else {
                    clearBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(ToastUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.clear_btn:
                searchEt.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(searchEt, 0);
                    }
                }, 100);
                break;
            case R.id.search_btn:
                clickSearch();
                break;
            default:
                break;
        }
    }

    private void clickSearch() {
        String keyword = searchEt.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("搜素内容不能为空");
        } else {
            // Repeating the current keyword sends no request and keeps the shown results.
            if (keyword.equals(content))
                return;
            mPage = 0;
            list.clear();
            // The list is cleared and the adapter dropped before the new keyword's first page is
            // requested.
            adapter = null;
            content = searchEt.getText().toString();
            loadingFv.setProgressShown(true);
            search();
            if (windowView != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(windowView.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void loadData(boolean isPull){
        super.loadData(isPull);
        // A refresh (isPull false) always reloads; load-more runs only while fewer items are
        // loaded than the server's total.
        if(!isPull || (isPull && totalNum > list.size())) {
            if (isPull) {
                // next page after the pages already loaded, 10 items per page
                mPage = list.size() / 10;
                // A partly filled last page counts as loaded: 20 items give 2 then 3, while 25
                // give 2, then 3 for the partial page, then 4.
                if (list.size() % 10 != 0)
                    mPage++;
                mPage++;
            } else {
                mPage = 1;
            }
            // Page 1 means starting over, so the old rows are cleared before the request.
            if (mPage == 1) {
                list.clear();
                adapter = null;
                setLoading(1);
            }
            search();
        }
    }

    private void search(){
        subscribe(StringHttp.getInstance().searchUsers(mPage,10,content), new HttpSubscriber<FriendsShipResponse>() {
            @Override
            public void onNext(FriendsShipResponse friendsShipResponse) {
                loadingFv.delayShowContainer(true);
                FriendsShipResponse.OtherUserInfo response = friendsShipResponse.get_users_response;
                if(response != null && response.users != null) {
                    List<UserDetailResponse.User> data = response.users.user;
                    // The total is refreshed from every response, so later load-more checks use
                    // the latest count.
                    totalNum = response.total_item;
                    if (data != null && data.size() > 0) {
                        noSearchLl.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.VISIBLE);
                        onDataSuccess(data);
                    } else {
                        // No rows for this keyword: the list is hidden, the empty panel is shown,
                        // and content is reset so the same keyword can be searched again.
                        content = "";
                        recyclerView.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                        noSearchLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    content = "";
                    recyclerView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    noSearchLl.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry repeats the request with the current mPage and content.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        search();
                    }
                });
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on touch down, and the event is still passed on to super, so taps work
        // normally while the keyboard is dismissed.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
