/*
 * Shows commonly used express companies as rows, each with a name, a status icon and a delete
 * icon, and passes taps on the two icons to a listener as row positions. The status icon is chosen
 * from each item's sort value. The adapter never changes the list itself, so anything a tap should
 * change is left to the listener.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.CompaniesBean;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.MyViewHolder> {


    private Context context;
    private List<CompaniesBean.GetCommonlyUsedExpressResponseBean.CommonlyUsedExpressesBean.CommonlyUsedExpressBean> list;
    private OnExpressAdapterListener listener;


    public ExpressAdapter(Context context, List<CompaniesBean.GetCommonlyUsedExpressResponseBean.CommonlyUsedExpressesBean.CommonlyUsedExpressBean> list, OnExpressAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout attributes on the item's root view are not applied,
        // because there is no parent to build layout params from.
        View view = View.inflate(context, R.layout.adapter_express_item, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.expressAdapterName.setText(list.get(position).name);
        // Only sort == 1 shows the ok icon; any other value, such as 0 or 2, shows the no icon.
        holder.expressAdapterIv.setImageResource(list.get(position).sort == 1 ? R.drawable.xzkhh_icon_ok : R.drawable.xzkhh_icon_no);
        // Both icons carry the position from this bind as a tag. The click handlers read it back
        // through toString and parseInt, so tag 3 becomes "3" and then 3.
        holder.expressAdapterIv.setTag(position);
        holder.expressAdapterDe.setTag(position);

        // A recycled holder gets a new click listener on every bind, which replaces the old one,
        // so a tap reports the tag of the latest bind.
        holder.expressAdapterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setSort(Integer.parseInt(v.getTag().toString()));
                }
            }
        });

        holder.expressAdapterDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.setDelete(Integer.parseInt(v.getTag().toString()));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one; otherwise it returns the list size.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor and are assigned
     * directly by the matching view binder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.express_adapter_iv)
        ImageView expressAdapterIv;
        @BindView(R.id.express_adapter_name)
        TextView expressAdapterName;
        @BindView(R.id.express_adapter_de)
        ImageView expressAdapterDe;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Both callbacks get the row position taken from the tapped icon's tag: setSort for the status
     * icon, setDelete for the delete icon.
     */
    public interface OnExpressAdapterListener {
        void setSort(int position);

        void setDelete(int position);
    }

}
