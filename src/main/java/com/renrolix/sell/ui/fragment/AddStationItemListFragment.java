/*
 * Shows four station entries in a vertical list and opens an add dialog when any row is tapped.
 * initViews gives the recycler view a linear layout manager. initData reads a string from the
 * fragment arguments, builds the entries around it, and sets the adapter. The adapter reports taps
 * back through onClick, because this fragment registers itself as the adapter's listener.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.PersonalStationBean;
import com.renrolix.sell.ui.adapter.AddStationAdapter2;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.dialog.AddPersonalStationDialog;

import java.util.ArrayList;
import java.util.List;

public class AddStationItemListFragment extends SellBaseFragment implements AddStationAdapter2.OnClickListner {

    private AddStationAdapter2 addStationAdapter2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {

        // Requires an arguments bundle; without one, getArguments() returns null and this line
        // throws. A missing "arguments" key just yields null, which every entry then carries.
        String string = getArguments().getString("arguments");
        List<PersonalStationBean> list=new ArrayList<>();
        // Every entry gets the same label and argument string; only this first one passes true as
        // the third argument.
        list.add(new PersonalStationBean("销售订单", string, true, null));
        list.add(new PersonalStationBean("销售订单", string, false, null));
        list.add(new PersonalStationBean("销售订单", string, false, null));
        list.add(new PersonalStationBean("销售订单", string, false, null));
        addStationAdapter2 = new AddStationAdapter2(getActivity(),list);
        // Registering the listener before the adapter is attached means taps work from the first
        // layout.
        addStationAdapter2.setOnClickListner(this);
        recyclerview.setAdapter(addStationAdapter2);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_add_station;
    }

    @Override
    public void onClick(int position) {
        AddPersonalStationDialog addPersonalStationDialog=new AddPersonalStationDialog(getActivity());
        addPersonalStationDialog.show();
    }
}
