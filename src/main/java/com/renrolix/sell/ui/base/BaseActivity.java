package com.renrolix.sell.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.SignoutUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * Base of every screen. onCreate registers the activity with SignoutUtils (so a sign-out can
 * close it) and on EventBus (for its @Subscriber methods), then runs initUI and initData. Views
 * are bound by ButterKnife as soon as initUI sets the content view, so initUI can use them right
 * after setContentView. HTTP subscribers started through subscribe are cancelled in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    protected List<HttpSubscriber> subscriptions;

    /**
     * Sets the content view; called first in onCreate.
     */
    protected abstract void initUI();

    /**
     * Fills the screen; called after initUI.
     */
    protected abstract void initData();

    /**
     * Name used in logs.
     */
    public abstract String getPageName();

    /**
     * Id of the container that holds this screen's fragments, 0 when it has none.
     */
    public abstract int fragmentRoot();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignoutUtils.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        LogUtils.e("BaseClassName", " For Activity run:--------->当前类名: " + getPageName());
        initUI();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    private void bindViews() {
        // A second setContentView rebinds to the new views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * Starts the request and keeps the subscriber so onDestroy can cancel it.
     */
    public void subscribe(Observable observable, HttpSubscriber subscriber) {
        observable.subscribe(subscriber);
        addSubscriptions(subscriber);
    }

    public void addSubscriptions(HttpSubscriber subscriber) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscriber);
    }

    /**
     * Cancels every kept request that is still running and closes its progress dialog. Its
     * callbacks are not called any more.
     */
    public void unSubscribes() {
        if (subscriptions != null && subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if (!subscriptions.get(i).isUnsubscribed()) {
                    LogUtils.e("unSubscribes", "unsubscribe");
                    subscriptions.get(i).setDialogDismiss();
                    subscriptions.get(i).unsubscribe();
                }
            }
            subscriptions.clear();
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before the views are unbound.
        unSubscribes();
        EventBus.getDefault().unregister(this);
        SignoutUtils.getInstance().destroy(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
