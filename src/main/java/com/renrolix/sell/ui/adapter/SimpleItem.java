/*
 * Base for list item views. bindViews scales the inflated view with AutoUtils, binds the
 * subclass's annotated fields and registers the item with the EventBus; setViews does nothing.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhy.autolayout.utils.AutoUtils;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;

public abstract class SimpleItem<T> implements AdapterItem<T> {

    private Unbinder unbinder;

    @Override
    public void bindViews(View view) {
        AutoUtils.auto(view);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setViews() {

    }
}
