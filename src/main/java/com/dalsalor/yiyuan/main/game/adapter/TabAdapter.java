/*
 * Feeds a fragment pager from two parallel lists, fragments and titles. They are either given
 * directly or built from a map's entries, in the map's iteration order.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TabAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    public TabAdapter(FragmentManager fm,Map<String, Fragment> map) {
        super(fm);
        Iterator<Map.Entry<String, Fragment>> it=  map.entrySet().iterator();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        while (it.hasNext()){
            Map.Entry<String,Fragment> entry = it.next();
            titles.add(entry.getKey());
            fragments.add(entry.getValue());
        }
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments needs at least as many entries or getItem
        // fails.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Wraps the position by title count: with 3 titles, position 4 shows title 1. An empty
        // title list throws ArithmeticException.
        return titles.get(position % titles.size());
    }
}
