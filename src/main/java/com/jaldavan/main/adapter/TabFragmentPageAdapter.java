/*
 * Pages a list of fragments for a view pager, with tab titles taken from a separate string list.
 */
package com.jaldavan.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> tables;

    public TabFragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
    public TabFragmentPageAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<String> tables) {
        super(fm, behavior);
        this.tables = tables;
    }

    public void setTables(ArrayList<String> tables) {
        this.tables = tables;
        notifyDataSetChanged();
    }

    /**
     * Fragments are appended, not replaced, so calling this twice with two fragments each yields
     * four pages. The list is created on first use, and getCount stays 0 until then.
     */
    public void setData(List<Fragment> mFragments) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.addAll(mFragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tables.get(position);
    }
}
