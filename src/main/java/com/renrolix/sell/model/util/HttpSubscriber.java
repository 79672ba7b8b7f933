/*
 * Wraps an RxJava subscription so a progress dialog is shown while a request runs. onStart shows
 * the dialog, and onCompleted and onError dismiss it. Cancelling the dialog unsubscribes through
 * the OnDialogCancel callback. Subclasses supply onNext.
 */
package com.renrolix.sell.model.util;

import android.app.Activity;

import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.view.MyProgressDialog;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class HttpSubscriber<T> extends Subscriber<T> implements MyProgressDialog.OnDialogCancel {
    private MyProgressDialog dialog;
    private Activity context;

    public HttpSubscriber(Activity context) {
        super();
        this.context = context;
        dialog = new MyProgressDialog(context, this);
    }
    /**
     * When setDismiss is true, the dialog gets the flag instead of this subscriber as its cancel
     * listener, so setOnDialogCancel is not registered with it.
     */
    public HttpSubscriber(Activity context,boolean setDismiss) {
        super();
        this.context = context;
        if(setDismiss){
            dialog = new MyProgressDialog(context,setDismiss);
        }else{
            dialog = new MyProgressDialog(context, this);
        }

    }
    /**
     * Leaves dialog null, so the show and dismiss calls below do nothing.
     */
    public HttpSubscriber() {


    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    public void dismiss() {
        if (dialog!=null) {
           dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // Only a non-HTTP, non-JSON error whose message equals the cancel text is logged; every
        // error still dismisses the dialog first.
        if(!(e instanceof HttpException)&&!(e instanceof JSONException)&&"请求取消".equals(e.getMessage())){
            LogUtils.e("onError", "请求取消");
        }
    }

    @Override
    public void onStart() {
        if (dialog!=null&&!dialog.isShowing() ) {
            dialog.show();
        }
    }

    /**
     * dialog cancel
     */
    @Override
    public void setOnDialogCancel() {
        // The guard keeps a repeated cancel from unsubscribing twice.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    public void setDialogDismiss() {
        if (dialog!=null) {
            dialog.dismiss();
        }
    }
}
