/*
 * Shows a vertical list of four tabs beside a fragment container and changes the visible fragment
 * when a tab is tapped. initUI sets the layout, keeps the fragment manager and gives the
 * RecyclerView a linear layout. initData builds the tab beans, hands them to AddStationAdapter1
 * with this activity as its click listener, and selects tab 0. Each tap goes through onClick to
 * setSelected, which marks exactly one bean as selected and commits one transaction that hides
 * every known fragment and then shows or creates the chosen one.
 */
package com.renrolix.sell.ui.erp.personnalmanage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.PersonalStationBean;
import com.renrolix.sell.ui.adapter.AddStationAdapter1;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.fragment.AddStationItemListFragment;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding a station: a column of tabs beside fragment_layout, which holds one fragment per tab,
 * with only the selected tab's fragment visible.
 */
public class AddStationActivity extends SellBaseActivity implements AddStationAdapter1.OnClickListner {


    @BindView(R.id.action_bar) ActionBar actionBar;
    @BindView(R.id.station_name) EditText stationName;
    @BindView(R.id.station_describe) EditText stationDescribe;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.fragment_layout) FrameLayout fragmentLayout;
    /**
     * Assigned only in initUI and read by setSelected, so the first setSelected call in initData
     * needs initUI to have run already.
     */
    private FragmentManager supportFragmentManager;
    private AddStationAdapter1 addStationAdapter1;
    /**
     * Holds one bean per tab. A bean's index is its tab position, the suffix of its fragment tag
     * and the value of its fragment's "arguments" string.
     */
    private List<PersonalStationBean> list;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_station);
        supportFragmentManager = getSupportFragmentManager();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);


    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        list.add(new PersonalStationBean("管货","0",true, null));
        list.add(new PersonalStationBean("管账","0", false, null));
        list.add(new PersonalStationBean("管客","0", false, null));
        list.add(new PersonalStationBean("基础资料","0", false, null));

        addStationAdapter1 = new AddStationAdapter1(this, list);
        addStationAdapter1.setOnClickListner(this);
        recyclerview.setAdapter(addStationAdapter1);

        // This builds and shows the first tab's fragment and sets its highlight before the user
        // taps anything.
        setSelected(0);

    }

    @Override
    public void onClick(int position) {
        setSelected(position);
    }

    /**
     * position must lie in 0 to list.size()-1, otherwise list.get throws
     * IndexOutOfBoundsException. Every flag is cleared before one is set, so the adapter redraws a
     * single highlighted tab.
     */
    private void setSelected(int position) {
        for (PersonalStationBean personalStationBean : list) {
            personalStationBean.setSelected(false);
        }
        list.get(position).setSelected(true);
        addStationAdapter1.notifyDataSetChanged();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Fragments restored by the fragment manager after recreation are tracked again by their tag.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFragment() == null) {
                list.get(i).setFragment((AddStationItemListFragment) supportFragmentManager.findFragmentByTag("station_" + i));
            }
        }
        // hideFragment also hides the fragment of the tab being selected. The show call below, in
        // the same transaction, makes it visible again, so hide has to come before show.
        hideFragment(fragmentTransaction);
        // Create the page's fragment on first selection, otherwise just show it again
        if (list.get(position).getFragment() == null) {
            // Example: the first tap on position 2 creates a fragment whose "arguments" value is
            // "2". It stores the fragment in bean 2 and adds it to fragment_layout under the tag
            // "station_2", the tag the lookup loop above uses to find it again after recreation.
            AddStationItemListFragment addStationItemListFragment = new AddStationItemListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arguments",""+position);
            addStationItemListFragment.setArguments(bundle);
            list.get(position).setFragment(addStationItemListFragment);
            fragmentTransaction.add(R.id.fragment_layout, addStationItemListFragment, "station_" + position);
        }else {
            fragmentTransaction.show(list.get(position).getFragment());
        }
        // commit schedules the transaction, so the fragment changes are not yet applied when this
        // method returns.
        fragmentTransaction.commit();
    }

    /**
     * Beans whose fragment was never created or restored are skipped, because they have nothing in
     * the container to hide.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        for (PersonalStationBean personalStationBean : list) {
            if (personalStationBean.getFragment() != null) {
                fragmentTransaction.hide(personalStationBean.getFragment());
            }
        }
    }
}
