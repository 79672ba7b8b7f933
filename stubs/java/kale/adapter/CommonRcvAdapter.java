// Stand-in for CommonAdapter (kale.adapter), written from the app's callers.
package kale.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

/**
 * RecyclerView adapter over a list. Each item's type ({@link #getItemType}) picks the kind of row;
 * a row is an {@link AdapterItem} made by {@link #createItem} for that type, which inflates its
 * layout once and then shows the items bound to it. The list is the caller's: changes to it show
 * after a notify call.
 */
public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> data;

    /** Item types seen so far; a type's index is its view type. */
    private final List<Object> types = new ArrayList<Object>();

    protected CommonRcvAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Every item is of one type unless a subclass tells them apart. */
    public Object getItemType(T t) {
        return -1;
    }

    @NonNull
    public abstract AdapterItem createItem(Object type);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemType(data.get(position));
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object type = types.get(viewType);
        AdapterItem item = createItem(type);
        View root = LayoutInflater.from(parent.getContext())
                .inflate(item.getLayoutResId(), parent, false);
        root.setTag(R.id.tag_item, item);
        root.setTag(R.id.tag_item_type, type);
        item.bindViews(root);
        item.setViews();
        return new RcvViewHolder(root, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RcvViewHolder) holder).item.handleData(data.get(position), position);
    }

    static final class RcvViewHolder extends RecyclerView.ViewHolder {
        final AdapterItem item;

        RcvViewHolder(View itemView, AdapterItem item) {
            super(itemView);
            this.item = item;
        }
    }
}
