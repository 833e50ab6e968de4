/*
 * Serves a list of fragments to a ViewPager, one page per fragment, and reads each page title from
 * a parallel list at the same index.
 */
package com.zenvono.motherapp.mine.mother.feedback.old;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  页面程配适器
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> titles;

    public MyPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages. Three fragments give positions 0 to 2, so the
        // titles list must hold at least three entries for getPageTitle.
        return fragments == null ? 0 : fragments.size();
    }

}
