/*
 * Supplies a view pager with fragments and their tab titles. They are kept in two lists that
 * addFragment grows together, so the same index finds a fragment and its title.
 */
package com.privetix.utilitytools.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Add a fragment to the pager adapter
     */
    public void addFragment(Fragment fragment, String title) {
        // Call order sets page order: the first fragment added becomes page 0.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }



}
