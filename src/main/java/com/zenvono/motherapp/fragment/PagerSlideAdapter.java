/*
 * Supplies a ViewPager with fragments from a list the caller provides: the fragment at each
 * position, and the list's size as the page count.
 */
package com.zenvono.motherapp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerSlideAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public PagerSlideAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
