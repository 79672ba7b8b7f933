/*
 * Base fragment that inflates getContentViewId, registers with the default EventBus and binds
 * views in onCreateView, then runs initViews followed by initData once the view exists. Network
 * calls started through subscribe are kept in a list. onDestroyView cancels the ones still running
 * before it unbinds views and unregisters, so bus registration and binding both last from view
 * creation to view destruction.
 */
package com.renrolix.sell.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;

public abstract class SellBaseFragment extends Fragment {

    private Unbinder mUnbinder;


    protected View rootView;


    protected abstract int getContentViewId();

    protected abstract void initViews();

    public abstract void initData();

    private List<HttpSubscriber> subscriptions;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewId(), container, false);
        EventBus.getDefault().register(this);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.e("BaseClassName", " For Fragment run:--------->当前类名: " + getPageName());
        initViews();
        initData();
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }


    public void addSubscriptions(HttpSubscriber subscription) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    protected void subscribe(Observable observable, HttpSubscriber subscriber) {
        observable.subscribe(subscriber);
        // The subscriber is recorded after subscribing so that onDestroyView can cancel it later.
        // The list only grows, and finished entries are skipped there.
        addSubscriptions(subscriber);
    }


    public void unSubscribes() {
        if (subscriptions != null && subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                // Entries already unsubscribed are skipped. Each live one is unsubscribed and then
                // handed an onError with a cancel Throwable, so its error path runs.
                if (!subscriptions.get(i).isUnsubscribed()) {
                    LogUtils.e("unSubscribes", "unsubscribe");
                    subscriptions.get(i).unsubscribe();
                    subscriptions.get(i).onError(new Throwable("请求取消"));
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Cancelling comes first, so those onError calls still see bound views.
        unSubscribes();
        super.onDestroyView();
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
