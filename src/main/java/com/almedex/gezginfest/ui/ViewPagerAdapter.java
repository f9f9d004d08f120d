/*
 * Holds the fragments a ViewPager pages through, in a list filled by addFragment that getItem and
 * getCount both read. addFragment calls no notifyDataSetChanged, so the list is filled before the
 * pager first reads getCount.
 */
package com.almedex.gezginfest.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a home screen, in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Position i of the pager is the i-th fragment added; adding the same fragment twice gives two
     * pages.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
