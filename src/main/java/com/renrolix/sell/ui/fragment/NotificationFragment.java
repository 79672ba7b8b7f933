/*
 * Shows one category of station messages in a list with pull-to-refresh and load-more paging.
 * initData maps the type argument to custom_type, builds the adapter over the shared
 * station_message list and requests page one, and both refresh handlers then set pageNum and go
 * through getMessageList. Each response clears the list on page one, appends any returned messages
 * and switches the loading frame between content, empty and error. A page that added messages also
 * triggers setUnreadToRead, which posts custom_type on the event bus when the server reports a
 * positive count.
 */
package com.renrolix.sell.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.bean.SystemMessageBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.NotificationsAdapter;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class NotificationFragment extends SellBaseFragment {
    /**
     * NOTIFICATION_TYPE is the argument key; the other three constants are its accepted values,
     * mapped to custom_type in initData.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_SHOP= "notification_shop";
    public static final String NOTIFICATION_SYSTEM= "notification_system";
    public static final String NOTIFICATION_OTHER = "notification_other";
    private NotificationsAdapter adapter;
    private Bundle arguments;
    private int pageNum;
    private int pageSize;
    /**
     * Handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SystemMessageBean.FindStationMessageResponseBean.StationMessagesBean.StationMessageBean> station_message;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    Unbinder unbinder;
    String custom_type = "0";//0 平台公告 1 店铺通知 2 其他

    @Override
    protected void initViews() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRefresh();
    }

    @Override
    public void initData() {
        station_message = new ArrayList<>();
        arguments = getArguments();
        pageNum = 1;
        pageSize = 20;
        adapter = new NotificationsAdapter(getActivity(), station_message);
        recyclerview.setAdapter(adapter);
        // Missing arguments, an empty type or an unknown value leave custom_type at "0"; for
        // example NOTIFICATION_SHOP gives "1". The emptiness check also keeps a null string out of
        // the switch, which would throw.
        if (arguments!=null&&!TextUtils.isEmpty(arguments.getString(NOTIFICATION_TYPE))){
            switch (arguments.getString(NOTIFICATION_TYPE)){
                case NOTIFICATION_SYSTEM:
                    custom_type = "0";
                    break;
                case  NOTIFICATION_SHOP:
                    custom_type = "1";
                    break;
                case NOTIFICATION_OTHER:
                    custom_type = "2";
                    break;
            }
        }
         loadingFv.setProgressShown(true);
         getMessageList();
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(getActivity());
        // Pulls are damped by 1.7, a refresh starts once the pull reaches 1.2 times the header
        // height, and the header stays open during the request and then closes over 1000 ms.
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        refresh.disableWhenHorizontalMove(true);
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is advanced before the request; onError keeps it, so the retry of a
                // failed load-more asks for the same page.
                pageNum++;
                getMessageList();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 so onNext clears the list before adding the fresh
                // page.
                pageNum=1;
                getMessageList();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_notification;
    }


    private void getMessageList() {
        // Sends the user id cached under user_id, an empty string and the category code; pageNum
        // and pageSize are read at call time, so the error retry reuses whatever page is current
        // then.
        StringHttp.getInstance().getMessageList(pageNum,pageSize, SellApplication.getACache().getAsString("user_id") ,"",custom_type)
                .subscribe(new HttpSubscriber<SystemMessageBean>() {
                    @Override
                    public void onNext(SystemMessageBean systemMessageBean) {
                        // The pull header is closed first on every response, whether or not it
                        // carries messages.
                        refresh.refreshComplete();
                        if (pageNum==1)
                            station_message.clear();
                        // Only a non-empty message list is appended; any null level or an empty
                        // list goes to the else branch.
                        if (systemMessageBean!=null&&
                                systemMessageBean.getFind_station_message_response()!=null&&
                                systemMessageBean.getFind_station_message_response().getStation_messages()!=null&&
                                systemMessageBean.getFind_station_message_response().getStation_messages().getStation_message().size()>0 ) {
                            station_message.addAll(systemMessageBean.getFind_station_message_response().getStation_messages().getStation_message());
                            if (station_message.size()>0){
                                loadingFv.setContainerShown(true,1000);
                                adapter.notifyDataSetChanged();
                            }else
                                loadingFv.setNoShown(true);

                            setUnreadToRead();
                        }else {
                            // With messages already shown, an empty page only raises a
                            // no-more-data toast and keeps the list; with none, for example an
                            // empty page one after the clear above, the adapter is refreshed and
                            // the empty state shown.
                            if (station_message!=null&&station_message.size()>0)
                                ToastUtils.showToast("无更多数据");
                            else {
                                adapter.notifyDataSetChanged();
                                loadingFv.setNoShown(true);
                            }
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        // The header is closed here too, so a failed request does not leave the
                        // refresh open.
                        super.onError(e);
                        refresh.refreshComplete();
                        // The retry asks for the page that failed.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getMessageList();
                            }
                        });
                    }
                });
    }

    public void setUnreadToRead(){
        StringHttp.getInstance().setUnReadToRead("",custom_type).subscribe(new HttpSubscriber<NumberReponseBean>() {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                // The event fires only when number_result parses above zero; the posted object is
                // custom_type, so listeners can tell which category changed.
                if (numberReponseBean!=null&&
                        numberReponseBean.getNumber_result_response()!=null&&
                        numberReponseBean.getNumber_result_response().getNumber_result()!=null&&
                        Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result())>0)
                EventBus.getDefault().post(custom_type,"set_unread_to_read");
            }
        });
    }

}
