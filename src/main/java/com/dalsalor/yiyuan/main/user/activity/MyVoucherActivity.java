/*
 * Shows the user's vouchers in three swipeable tabs, each a MyVoucherSubFragment for status 0, 1
 * or 2. Entry goes through checkAndStart, which needs a network connection and a logged-in user. A
 * static pendingCallback, set by h5GameJump and cleared by jump, changes back handling. When it is
 * present, both the system back key and the title's back button run it once and clear it instead
 * of closing. Tab custom views are data-bound layouts whose selected flag follows the TabLayout
 * selection listener.
 */
package com.dalsalor.yiyuan.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayoutMediator2;
import com.dalsalor.yiyuan.databinding.ActMyvoucherListBinding;
import com.dalsalor.yiyuan.databinding.LayoutMyVoucherTabBinding;
import com.dalsalor.yiyuan.dialog.ExplainDialog;
import com.dalsalor.yiyuan.main.user.fragment.MyVoucherSubFragment;
import com.dalsalor.yiyuan.utils.AppSessionHelper;

import java.util.ArrayList;
import java.util.List;

import app.util3.ToastUtil;

import obvinex.bridge.AppManager;

import callback.ActionCallback;

public class MyVoucherActivity extends BaseActivity {
    public ActMyvoucherListBinding binding;
    /**
     * Static, so every instance shares it; jump resets it to null, so a plain entry never runs a
     * callback left by an earlier h5GameJump.
     */
    public static ActionCallback pendingCallback;

    public static void jump(Activity context) {
        pendingCallback = null;
        checkAndStart(context);
    }

    public static void h5GameJump(Activity context, ActionCallback callback) {
        setPendingCallback(callback);
        checkAndStart(context);
    }


    public static ActionCallback getPendingCallback() {
        return pendingCallback;
    }

    public static ActionCallback setPendingCallback(ActionCallback callback) {
        pendingCallback = callback;
        return pendingCallback;
    }

    /**
     * Checks the network first and then login, and starts the activity only when both pass; a
     * failed login check returns without a toast.
     */
    public static void checkAndStart(Activity context) {
        if (!AppSessionHelper.isNetworkConnected(context)) {
            ToastUtil.show(context, "请检查网络状态");
            return;
        }
        if (!AppSessionHelper.checkLoginOrJump(context)) {
            return;
        }
        context.startActivity(new Intent(context, MyVoucherActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated, stored and set as content in one expression, before
        // super.onCreate.
        setContentView((binding = ActMyvoucherListBinding.inflate(getLayoutInflater())).getRoot());
        super.onCreate(savedInstanceState);

        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                // With a pending callback, the first back tap only runs and clears it and leaves
                // this screen open; the next tap takes the else branch and closes.
                if (MyVoucherActivity.getPendingCallback() != null) {
                    MyVoucherActivity.getPendingCallback().execute();
                    MyVoucherActivity.setPendingCallback(null);
                } else {
                    AppManager.INSTANCE.finishActivity();
                    finish();
                }

            }

            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickRight1() {

            }
        });
    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void initData() {
        // All three fragments are built up front and kept in this list; createFragment returns
        // these same instances by position instead of creating new ones.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyVoucherSubFragment.newInstance(0));
        fragments.add(MyVoucherSubFragment.newInstance(1));
        fragments.add(MyVoucherSubFragment.newInstance(2));

        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Fixed at 3 to match the fragments list and the three cases in setupTab.
                return 3;
            }
        };
        // The mediator calls setupTab for each position so each tab gets its custom view.
        TabLayoutMediator2 tabLayoutMediator2 = new TabLayoutMediator2(binding.tabLayout,binding.viewPager
                ,(tab,position) -> {
                    setupTab(tab,position);
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    // findBinding recovers the binding made in createTabView, so setSelected
                    // updates that tab layout's own bound views.
                    LayoutMyVoucherTabBinding binding1 = (LayoutMyVoucherTabBinding) DataBindingUtil.findBinding(tab.getCustomView());
                    binding1.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    LayoutMyVoucherTabBinding binding1 = (LayoutMyVoucherTabBinding) DataBindingUtil.findBinding(tab.getCustomView());
                    binding1.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With 3 pages, a limit of 2 keeps both other pages alive from any position, so all three
        // fragments stay created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(fragmentStateAdapter);
        tabLayoutMediator2.attach();
    }

    /**
     * Positions 0, 1 and 2 get the unused, used and expired labels; any other position gets no
     * custom view.
     */
    private void setupTab(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setCustomView(createTabView("未使用"));
                break;
            case 1:
                tab.setCustomView(createTabView("已使用"));
                break;
            case 2:
                tab.setCustomView(createTabView("已过期"));
                break;
        }
    }

    /**
     * Inflating through the generated binding ties it to the root view, which is what later lets
     * findBinding locate it from the tab.
     */
    public final View createTabView(String title) {
        LayoutMyVoucherTabBinding myVoucherTabBinding = LayoutMyVoucherTabBinding.inflate(getLayoutInflater());
        myVoucherTabBinding.setContent(title);
        return myVoucherTabBinding.getRoot();
    }

    /**
     * Order matters: a pending callback is handled first, then an open ExplainDialog is dismissed,
     * and only otherwise does the screen close.
     */
    @Override
    public void onBackPressed() {
        if (MyVoucherActivity.getPendingCallback() != null) {
            MyVoucherActivity.getPendingCallback().execute();
            MyVoucherActivity.setPendingCallback(null);
        } else if(ExplainDialog.INSTANCE.isShowing()){
            ExplainDialog.INSTANCE.dismiss();
        }else {
            AppManager.INSTANCE.finishActivity();
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AppManager.INSTANCE.finishActivity() runs on every destroy, whatever path closed the
        // screen.
        AppManager.INSTANCE.finishActivity();
    }
}
