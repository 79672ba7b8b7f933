/*
 * Lists item category beans in a RecyclerView. The last row's name is drawn as underlined, colored
 * HTML, and an arrow appears only when the category has sub-levels. The holder finds its views
 * with findViewById and registers itself once, at creation, as the click handler for the row
 * layout and the arrow. Both clicks report the holder's position to OnRecyclerViewListener, so
 * that listener must be set before rows are tapped.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.ItemsCatsBean;

import java.util.List;

public class ChooseMainItemAdapter extends RecyclerView.Adapter<ChooseMainItemAdapter.MyViewHolder> {

    private OnRecyclerViewListener onRecyclerViewListener;
    private Context mContext;
    private List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> mlist;

    public ChooseMainItemAdapter(Context context, List<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> list) {
        this.mContext = context;
        this.mlist = list;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_first, null);
        // Inflating without a parent drops the root's layout params, so full-width, wrap-height
        // params are set here by hand.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean itemCatBean = mlist.get(position);

        // Only the final position gets the underlined HTML name, e.g. index 4 in a five-item list.
        // In both branches an empty or null name is shown as an empty string.
        if (position == mlist.size() - 1) {

            String html = "<font color='#4A7BE1'><u>" + (TextUtils.isEmpty(itemCatBean.getName()) ? "" : itemCatBean.getName()) + "</u></font>";

            holder.name.setText(Html.fromHtml(html));
        } else {
            holder.name.setText((TextUtils.isEmpty(itemCatBean.getName()) ? "" : itemCatBean.getName()));
        }

        // The next-level count is parsed as an int: "2" shows the arrow and "0" hides it. A
        // non-numeric value throws NumberFormatException.
        holder.category_go.setVisibility(Integer.parseInt(itemCatBean.getNext_level_count()) > 0 ? View.VISIBLE : View.GONE);


    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name;
        public ImageView category_go;
        public LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.goods_category_name);
            category_go = (ImageView) view.findViewById(R.id.goods_category_name_go);
            ll = (LinearLayout) view.findViewById(R.id.linear);
            ll.setOnClickListener(this);
            category_go.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear:
                    // getPosition is read at click time rather than captured at bind time. The row
                    // layout and the arrow therefore report the same index.
                    onRecyclerViewListener.onItemClick(getPosition());
                    break;
                case R.id.goods_category_name_go:
                    onRecyclerViewListener.onItemClick(getPosition());
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }
}
