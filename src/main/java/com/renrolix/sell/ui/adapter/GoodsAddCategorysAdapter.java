/*
 * Shows goods categories as a two-level expandable list: each group is a top-level category, and
 * its children come from getCategoryBeen. Group rows carry modify and delete icons that report the
 * group position to an ExpandableListListener. Child rows show only a title and cannot be
 * selected. Both row types reuse convert views through a holder kept in the view's tag.
 * getGroupView stores the id and title of the group it bound last in fields that getChildView
 * reads, so the child check depends on a group row being bound before it.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsAddCategorysAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Replaced by the constructor's list, which is stored as given rather than copied.
     */
    private List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> data=new ArrayList<>();
    private ExpandableListListener expandableListListener;
    private String group_id;
    private  String group_name;
    private String name1;

    public GoodsAddCategorysAdapter(Context context, List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> list) {
        this.mContext = context;
        this.data=list;
    }

    public void setExpandableListListener(ExpandableListListener expandableListListener) {
        this.expandableListListener = expandableListListener;
    }

    @Override
    public int getGroupCount() {
        // Returns the list size; the zero check yields the same number.
        return data.size()==0?0:data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are indexed within their group's own list, so childPosition runs from 0 to that
        // list's size minus 1.
        return data.get(groupPosition).getCategoryBeen().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getCategoryBeen().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so rows are not tracked by identity
     * across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GoodsAddCategorysAdapter.GroupHolder viewHolder;
        if (view == null) {
            viewHolder = new GoodsAddCategorysAdapter.GroupHolder();
            // The width is MATCH_PARENT and the height WRAP_CONTENT. They are set by hand because
            // the row is inflated with a null parent, which leaves the layout root without list
            // layout params.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_handle, null);
            view.setLayoutParams(lp);
            // The holder caches only the name view; the modify and delete icons are looked up
            // again on every call.
            viewHolder.name = (TextView) view.findViewById(R.id.category_name_first);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GoodsAddCategorysAdapter.GroupHolder) view.getTag();
        }
        viewHolder.name.setText(data.get(groupPosition).getTitle());
        final ImageView first_modify = (ImageView) view.findViewById(R.id.category_modify);
        final ImageView first_delete = (ImageView) view.findViewById(R.id.category_delete);
                if (data!=null && data.size()>0){
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
        // These fields hold only the most recently bound group, and getChildView compares each
        // child's parent id against them.
        group_id = data.get(groupPosition).getId();
        group_name = data.get(groupPosition).getTitle();
        first_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are replaced on each call, so a reused view reports the group it now
                // shows.
                expandableListListener.category_modify(groupPosition);
            }
        });
        first_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableListListener.category_delete(groupPosition);
            }
        });
        return view;

    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        GoodsAddCategorysAdapter.ChildHolder viewHolder;
        if (view == null) {
            viewHolder = new GoodsAddCategorysAdapter.ChildHolder();
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_handle_second, null);
            view.setLayoutParams(lp);
            viewHolder.name = (TextView) view.findViewById(R.id.category_name_second);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GoodsAddCategorysAdapter.ChildHolder) view.getTag();
        }
        viewHolder.name.setText(data.get(groupPosition).getCategoryBeen().get(childPosition).getTitle());
        final ImageView second_modify = (ImageView) view.findViewById(R.id.category_modify_second);
        final ImageView second_delete = (ImageView) view.findViewById(R.id.category_delete_second);
        // name1 takes the group title only when the child's parent_id equals the id of the last
        // bound group; otherwise it keeps its earlier value.
        String parentId = data.get(groupPosition).getCategoryBeen().get(childPosition).getParent_id();
        if(group_id.equals(parentId)){
            name1 = group_name;
        }
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows are not selectable.
        return false;
    }

    /**
     * Both callbacks receive the group position, not the category id; the category itself is
     * returned by getGroup for that position.
     */
    public interface ExpandableListListener {
        void category_modify(int groupPosition);
        void category_delete(int groupPosition);

    }

    /**
     * Stored in the group view's tag so that a reused view skips the name lookup.
     */
    class GroupHolder {
        public TextView name;
    }

    class ChildHolder {
        public TextView name;
    }

}
