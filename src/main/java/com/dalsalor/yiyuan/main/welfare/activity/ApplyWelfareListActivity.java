/*
 * Shows the user's application records as six pages in a ViewPager, each page a list fragment,
 * with a tab strip above it. The static entry points set or clear the shared h5Callback and then
 * call startPage, which checks the network and the login before it launches the activity. Both
 * back paths run and clear h5Callback when one is set, and otherwise leave the screen. Re-apply
 * requests from the lists go to ApplyAgainPresenter, and the checkAgain overloads that take a
 * BaseResult either open the given Intent or show the server message. Two event-bus subscribers
 * write counts into the badge text views.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.dalsalor.yiyuan.databinding.ActivityRebateListBinding;
import com.dalsalor.yiyuan.main.game.adapter.TabAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateAllListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateAppendListFragmentFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateHasGiveListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateReviewListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateWaitGiveListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateWaitSelectPrizeFragment;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.DimensionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.util3.MessageUtil;
import app.util3.ToastUtil;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.presenter.ApplyAgainPresenter;

import app.welfare.view.RebateCheckView;

import obvinex.bridge.AppManager;

import callback.ActionCallback;

public class ApplyWelfareListActivity extends BaseActivity implements RebateCheckView, RebateListAdapter.ReapplyCallback {

    public ActivityRebateListBinding binding;

    public RebateAllListFragment allFragment;
    public RebateWaitSelectPrizeFragment waitSelectFragment;
    public RebateReviewListFragment reviewFragment;
    public RebateHasGiveListFragment hasGiveFragment;
    public RebateAppendListFragmentFragment appendFragment;
    public RebateWaitGiveListFragment waitGiveFragment;
    /**
     * Parallel to tabTitles: the fragment at index i is shown under the title at index i, so both
     * lists must be filled in the same order.
     */
    public List<Fragment> fragments;

    public TabAdapter tabAdapter;
    public List<String> tabTitles;
    public TextView redGameText;
    public TextView redBuffText;

    public ApplyAgainPresenter jumpHelper;

    /**
     * Static, so it is shared by every instance and outlives any one activity; whichever entry
     * point ran last decides its value.
     */
    public static ActionCallback h5Callback = null;

    /**
     * The callback is stored before startPage runs its checks, so it stays set even when startPage
     * returns early for no network or no login.
     */
    public static void h5Jump(Activity activity, ActionCallback actionCallback) {
        h5Callback = actionCallback;
        startPage(activity);
    }

    /**
     * Clears any callback left by an earlier h5Jump, so back navigation falls through to the
     * normal exit.
     */
    public static void jump(Activity activity){
        h5Callback = null;
        startPage(activity);
    }

    /**
     * Returns the value it has just stored, so setH5Callback(null) returns null.
     */
    public static ActionCallback setH5Callback(ActionCallback actionCallback){
        h5Callback = actionCallback;
        return h5Callback;
    }
    public static ActionCallback getH5Callback(){
        return h5Callback;
    }

    /**
     * A size of 0 hides the badge; any other value is shown as text, so 3 becomes "3".
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "fresh_red_buff")
    private void freshRedBuff(int size){
        if (size == 0)
            redBuffText.setVisibility(View.GONE);
        else {
            redBuffText.setVisibility(View.VISIBLE);
            redBuffText.setText(size + "");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "fresh_red")
    private void freshRedGame(int size){
        if (size == 0)
            redGameText.setVisibility(View.GONE);
        else {
            redGameText.setVisibility(View.VISIBLE);
            redGameText.setText(size + "");
        }
    }

    /**
     * Puts no extras in the Intent, so a launch from here always opens page 0 through the "select"
     * default.
     */
    public static void startPage(Activity activity){
        if (!AppSessionHelper.isNetworkConnected(activity)) {
            ToastUtil.show(activity, "请检查网络状态");
            return;
        }

        if(!AppSessionHelper.checkLoginOrJump(activity))
            return;

        Intent intent = new Intent(activity, ApplyWelfareListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @Override
    public void checkAgain(BaseResult result, Intent intent) {
        // A code of 0 counts as success and opens the prepared Intent; any other code shows
        // result.getMessage() instead.
        if (result.getCode() == 0) {
            startActivity(intent);
        } else {
            MessageUtil.showMessageWithContext(this, result.getMessage());
        }
    }

    @Override
    public void checkAgain(BaseResult result, Intent intent, TextView tv_apply) {
        if (result.getCode() == 0) {
            startActivity(intent);
        } else {
            // tv_apply may be null, because the two-argument checkAgain passes null to the
            // presenter.
            if (tv_apply != null) {
                tv_apply.setVisibility(View.GONE);
            }
            MessageUtil.showMessageWithContext(this, result.getMessage());
        }
    }

    @Override
    public void checkAgain(Intent intent, String applyType) {
        // Delegates to the presenter with no button to hide; the three-argument overload below
        // passes tv_apply through.
        jumpHelper.applyAgain(applyType, intent,null);
    }

    @Override
    public void checkAgain(Intent intent, String applyType, TextView tv_apply) {
        jumpHelper.applyAgain(applyType, intent,tv_apply);
    }

    @Override
    public void initData() {

    }

    /**
     * Must run before the TabAdapter is built in initViewProperty, since the adapter takes both
     * lists. Each fragment gets this activity from newInstance.
     */
    public final void initFragments(){
        allFragment = RebateAllListFragment.newInstance(this);
        waitSelectFragment = RebateWaitSelectPrizeFragment.newInstance(this);
        reviewFragment = RebateReviewListFragment.newInstance(this);
        hasGiveFragment = RebateHasGiveListFragment.newInstance(this);
        appendFragment = RebateAppendListFragmentFragment.newInstance(this);
        waitGiveFragment = RebateWaitGiveListFragment.newInstance(this);

        fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(waitSelectFragment);
        fragments.add(reviewFragment);
        fragments.add(hasGiveFragment);
        fragments.add(appendFragment);
        fragments.add(waitGiveFragment);

        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待平台审核");
        tabTitles.add("待游戏商审核");
        tabTitles.add("已发放");
        tabTitles.add("追加发放");
        tabTitles.add("信息错误");

    }

    @Override
    public void initViewProperty() {
        jumpHelper = new ApplyAgainPresenter();
        jumpHelper.setView(this);

        // Falls back to 0, the first page, when the launching Intent has no "select" extra.
        int select = getIntent().getIntExtra("select", 0);

        initFragments();

        binding.titleLayout.setTitleText("申请记录");
        binding.titleLayout.hideDivider();
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                // With a callback set, the callback runs and is cleared but the activity stays
                // open; a second tap then reaches finish().
                if (getH5Callback() != null){
                    getH5Callback().execute();
                    setH5Callback(null);
                }else {
                    finish();
                }
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }

        });

        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(tabAdapter);
        // With six pages, a limit of 5 on each side of the current page keeps every fragment alive
        // while the user swipes.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.tabLayout.setTabMode(0);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(0)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(1)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(2)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(3)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(4)));

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.setCurrentItem(select);

        // Attached after setCurrentItem, so the initial selection is not styled by this listener;
        // the first tab is styled by hand below.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
        if (firstTab != null) {
            TabLayout.updateTabStyle(firstTab, true);
        }

        // Posted so it runs after the tab strip is laid out, when getWidth() on each tab text
        // returns a measured size instead of 0.
        binding.tabLayout.post(() -> adjustTabWidths());
    }

    /**
     * Sets 12 px of horizontal padding on each tab text and widens each tab view to its text width
     * plus 90 px.
     */
    private void adjustTabWidths() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.tabText(binding.tabLayout.getTabAt(i)).setPadding(12, 0, 12, 0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tabLayout.getTabAt(i).view.getLayoutParams();
            // For example, a tab text 120 px wide gives a tab view 210 px wide.
            lp.width = TabLayout.tabText(binding.tabLayout.getTabAt(i)).getWidth() + 90;
            binding.tabLayout.getTabAt(i).view.setLayoutParams(lp);
        }
        binding.tabLayout.invalidate();
    }

    @Override
    public void onBackPressed() {
        // Same pattern as the title back button: run the callback once and clear it, so only the
        // next back press runs the normal exit.
        if (h5Callback != null) {
            h5Callback.execute();
            h5Callback = null;
        } else {
            AppManager.INSTANCE.shutdown();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as content before super.onCreate, so it already exists
        // for anything the base onCreate triggers.
        binding = ActivityRebateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.INSTANCE.shutdown();
    }


    //利用反射调整tablayout中每个tab的宽度和间距
    public void reflex(final TabLayout tabLayout) {
        // Posted so it runs after layout, when the tab strip and its children exist; the tab
        // container is taken as the TabLayout's first child.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的第一个子View（tab容器）
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // dp15 holds what DimensionUtils.dpToPx returns for 2, and it is used both as
                    // the step for widths and as each side margin.
                    int dp15 = DimensionUtils.dpToPx(tabLayout.getContext(), 2);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        // Reads the private mTextView field of each tab view by reflection; if a
                        // tab view class has no such field, the catch below ends the whole loop.
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet, so measure(0, 0)
                        // (an UNSPECIFIED spec) gets its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //按tab位置设置宽度和左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each of the first six tabs gets its own multiple of dp15 on top of its
                        // text width. If dp15 is 6 px and the text is 100 px, tab 1 becomes 100 +
                        // 72 = 172 px wide. Tabs past index 5 keep their current width.
                        if(i == 0){
                            params.width = width + (dp15 * 7);
                        }
                        if (i == 1) {
                            params.width = width + (dp15 * 12);
                        }
                        if (i == 2) {
                            params.width = width + (dp15 * 15);
                        }
                        if (i == 3) {
                            params.width = width + (dp15 * 9);
                        }
                        if (i == 4) {
                            params.width = width + (dp15 * 9);
                        }
                        if (i == 5) {
                            params.width = width + (dp15 * 9);
                        }
                        // Every tab, whatever its index, gets dp15 of margin on each side.
                        params.leftMargin = dp15;
                        params.rightMargin = dp15;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // Only these two reflection exceptions are caught; they are printed, and the
                    // tabs not yet handled keep their old layout.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
