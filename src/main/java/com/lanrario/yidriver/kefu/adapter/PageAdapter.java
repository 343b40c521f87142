/*
 * Feeds the pager one ProblemFragment per title. getCount is the length of the titles array, and
 * each position picks both the fragment, through ProblemFragment.getInstance(position), and the
 * tab text. For example, position 0 pairs the first title with getInstance(0).
 */
package com.lanrario.yidriver.kefu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrario.yidriver.kefu.fragment.ProblemFragment;

/**
 * Pages of the help centre: one ProblemFragment per title, in the titles' order.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public PageAdapter(FragmentManager fm, int behavior, String[] titles) {
        super(fm, behavior);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return ProblemFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
