/*
 * Holds a name, a count string, a selected flag and an AddStationItemListFragment. The name and
 * count are fixed at construction, while the selected flag and the fragment can be replaced later
 * through their setters.
 */
package com.renrolix.sell.model.bean;

import com.renrolix.sell.ui.fragment.AddStationItemListFragment;

public class PersonalStationBean {

    /**
     * Holds the fragment instance itself, so the fragment stays reachable for as long as this bean
     * is referenced.
     */
    private AddStationItemListFragment fragment;
    private String name;
    private String num;
    private boolean selected;

    public PersonalStationBean(String name, String num, boolean selected, AddStationItemListFragment fragment) {
        this.name = name;
        this.num = num;
        this.selected = selected;
        this.fragment = fragment;
    }

    public AddStationItemListFragment getFragment() {
        return fragment;
    }

    public void setFragment(AddStationItemListFragment fragment) {
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
