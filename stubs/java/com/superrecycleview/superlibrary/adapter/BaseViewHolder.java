// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary), written from the app's callers.
package com.superrecycleview.superlibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Holds one row of a {@link SuperBaseAdapter} and sets its child views by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = view(viewId);
        view.setText(value);
        return this;
    }

    /** Shows the view, or hides it while keeping its room in the row. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = view(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Clicks on the child view reach the adapter's item-child listener with this row's position. */
    public BaseViewHolder setOnClickListener(int viewId, SuperBaseAdapter.OnItemChildClickListener listener) {
        listener.holder = this;
        view(viewId).setOnClickListener(listener);
        return this;
    }
}
