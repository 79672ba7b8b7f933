/*
 * Feeds a two-level ExpandableListView of cities. Groups come from mList, and each group's
 * children are looked up in mchild_list by that group's id. Group and child rows are inflated once
 * and reused through a holder stored in the view's tag, then refilled with names and check state
 * on every call. Taps are not handled here. They are forwarded as positions to
 * OnExpandableListener, which must be set before any row is tapped, and the adapter itself only
 * reads isCheck when drawing.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.AreaResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaChoiceAdapter extends BaseExpandableListAdapter{
    private Context mContext;
    //第一级数据
    private List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> mList = new ArrayList<>();
    //第二级数据
    private Map<String, List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean>> mchild_list = new HashMap<>();
    private OnExpandableListener onExpandableListener;
    private HashMap<String, Integer> alphaIndexer = new HashMap<>();

    /**
     * Both collections are kept by reference and replace the empty defaults, so later changes to
     * them show up the next time the list asks for counts or views.
     */
    public AreaChoiceAdapter(Context context, List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> list,
                             Map<String, List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean>> child_list){
        mContext = context;
        mList = list;
        mchild_list = child_list;
    }

    public HashMap<String, Integer> getCityMap() {
        return alphaIndexer;
    }

    public void setOnExpandableListener(OnExpandableListener onExpandableListener){
        this.onExpandableListener = onExpandableListener;
    }


    /**
     * check_first comes from a group's check box, check_item from the group's name, and
     * check_second from a child row, carrying both the group and the child position.
     */
    public interface OnExpandableListener{
        void check_first(int position);
        void check_item(int position);
        void check_second(int position, int position1);
    }

    class GroupHolder{
        public TextView first_name;
        public LinearLayout ll_group;
        public TextView check_first;
    }


    /**
     * A null or empty list counts as zero groups, so the view shows nothing instead of failing.
     */
    @Override
    public int getGroupCount() {
        if (mList != null && mList.size() > 0){
            return mList.size();
        }else {
            return 0;
        }
    }

    /**
     * A group whose id maps to no entry in mchild_list reports zero children, so expanding it
     * shows nothing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> childList = mchild_list.get(mList.get(groupPosition).getId());
        if (childList != null){
            return childList.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    /**
     * Returns null when the group's id is null; for a non-null id, the child list must exist,
     * since it is indexed without a null check.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> childList = null;
        if (mList.get(groupPosition).getId() != null){
           childList =  mchild_list.get(mList.get(groupPosition).getId());
           return childList.get(childPosition);
        }
        return null;
    }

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
        return true;
    }

    /**
     * A new row gets a fixed height of 140 pixels and a holder in its tag; a reused row keeps
     * both, so only the content below is refreshed.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_first,null);
            groupHolder = new GroupHolder();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140);
            convertView.setLayoutParams(lp);

            groupHolder.first_name = (TextView) convertView.findViewById(R.id.area_name_first);
            groupHolder.check_first = (TextView) convertView.findViewById(R.id.check_box);
            groupHolder.ll_group = (LinearLayout) convertView.findViewById(R.id.ll_group);
            convertView.setTag(groupHolder);
        }else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The background follows the expanded state on every call, because a reused row may come
        // from a group that was in the other state.
        if (isExpanded){
            //groupPosition展开时，当前组的背景色
            groupHolder.ll_group.setBackgroundResource(R.color.coloreeeeee);
        }else {
            //groupPosition未展开时，当前组的背景色
            groupHolder.ll_group.setBackgroundResource(R.color.white);
        }
        groupHolder.first_name.setText(mList.get(groupPosition).getName());
        groupHolder.check_first.setSelected(mList.get(groupPosition).isCheck());
        // New listeners are set on each call because the captured groupPosition must match the
        // group this reused row now shows.
        groupHolder.first_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpandableListener.check_item(groupPosition);
            }
        });
        groupHolder.check_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpandableListener.check_first(groupPosition);
            }
        });
        return convertView;
    }

    class ItemHolder{
        public TextView second_name;
        public TextView check_second;
    }
    /**
     * Unlike getChild, this looks up the child list with no null check. It is only asked for the
     * children that getChildrenCount reported, which is zero when the list is missing.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_second,null);
            itemHolder = new ItemHolder();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140);
            convertView.setLayoutParams(lp);

            itemHolder.second_name = (TextView) convertView.findViewById(R.id.area_name_second);
            itemHolder.check_second = (TextView) convertView.findViewById(R.id.check_box);
            convertView.setTag(itemHolder);

        }else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean bean = mchild_list.get(mList.get(groupPosition).getId()).get(childPosition);
        itemHolder.check_second.setSelected(bean.isCheck());
        itemHolder.second_name.setText(bean.getName());
        // The whole child row is the tap target, and it reports both positions so the listener can
        // find the bean in mchild_list.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpandableListener.check_second(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
