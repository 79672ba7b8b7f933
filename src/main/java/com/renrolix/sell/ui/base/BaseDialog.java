/*
 * Base for dialogs in the app's dialog style. The constructor inflates the subclass layout and
 * binds its views, and onCreate then hands over to init. Requests started through subscribe are
 * recorded, so dismiss can cancel the ones still running before it unbinds the views. show binds
 * the views again if a previous dismiss cleared them, so the same dialog can be shown more than
 * once.
 */
package com.renrolix.sell.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrolix.sell.R;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class BaseDialog extends Dialog {

    private List<HttpSubscriber> subscriptions;

    private Unbinder mUnbinder;

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
        // getLayoutId is called from the superclass constructor, before subclass field
        // initialisers have run, so it must not depend on subclass fields.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected  abstract void init();

    public void addSubscriptions(HttpSubscriber subscriber) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscriber);
    }

    /**
     * The subscriber is recorded after subscribing, so it is tracked even if the observable
     * finishes during the subscribe call.
     */
    protected void subscribe(Observable observable, HttpSubscriber subscriber) {
        observable.subscribe(subscriber);
        addSubscriptions(subscriber);
    }

    public void unSubscribes() {
        if (subscriptions != null && subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                // Finished subscribers are skipped. Each live one is unsubscribed and then has
                // onError called directly with a cancellation message.
                if (!subscriptions.get(i).isUnsubscribed()) {
                    LogUtils.e("unSubscribes","unsubscribe");
                    subscriptions.get(i).unsubscribe();
                    subscriptions.get(i).onError(new Throwable("请求取消"));
                }
            }
        }
    }


    @Override
    public void show() {
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Requests are cancelled before the dialog closes and before the views are unbound.
        unSubscribes();
        super.dismiss();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
