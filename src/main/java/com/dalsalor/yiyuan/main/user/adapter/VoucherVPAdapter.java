/*
 * Feeds a ViewPager2 with fragments from the public fragments list. The count is fixed at 3, so
 * the list must hold at least three entries before the pager asks for them.
 */
package com.dalsalor.yiyuan.main.user.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class VoucherVPAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    @Override
    public int getItemCount() {
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    protected VoucherVPAdapter(Fragment fragment) {
        super(fragment);
    }
}
