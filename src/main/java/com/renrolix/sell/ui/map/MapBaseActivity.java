/*
 * Records each HttpSubscriber subscribed through this activity so all of them can be cancelled
 * together. subscribe attaches the subscriber to the observable and then stores it. unSubscribes
 * walks the stored list, dismisses the dialog of every subscriber still active and unsubscribes
 * it.
 */
package com.renrolix.sell.ui.map;

import android.support.v7.app.AppCompatActivity;

import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MapBaseActivity extends AppCompatActivity {
    /**
     * Created lazily on the first add and never cleared.
     */
    protected List<HttpSubscriber> subscriptions;

    public MapBaseActivity() {
    }

    public void subscribe(Observable observable, HttpSubscriber subscriber) {
        observable.subscribe(subscriber);
        this.addSubscriptions(subscriber);
    }

    public void addSubscriptions(HttpSubscriber subscriber) {
        if(this.subscriptions == null) {
            this.subscriptions = new ArrayList<>();
        }

        this.subscriptions.add(subscriber);
    }

    public void unSubscribes() {
        if(this.subscriptions != null && this.subscriptions.size() > 0) {
            for(int i = 0; i < this.subscriptions.size(); ++i) {
                // Subscribers already unsubscribed are skipped, so calling this repeatedly is
                // harmless.
                if(!this.subscriptions.get(i).isUnsubscribed()) {
                    LogUtils.e("unSubscribes", "unsubscribe");
                    this.subscriptions.get(i).setDialogDismiss();
                    this.subscriptions.get(i).unsubscribe();
                }
            }
        }

    }
}
