/*
 * Gives typed access to the welfare record list layout: a `LinearLayout` root with a `TabLayout`,
 * a `TitleLayout` and a `ViewPager`. `bind` looks up `tabLayout`, `tl_title_rebate` and `vp` in
 * that order and throws, naming the first id that is absent. When all three are found, they go to
 * the constructor with the cast root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityWelfareRecordListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The field name does not match its id: it is filled from `tl_title_rebate`, so search the
     * layout for that id, not for `titleLayoutRebate`.
     */
    @NonNull
    public final TitleLayout titleLayoutRebate;

    @NonNull
    public final ViewPager viewPager;

    public ActivityWelfareRecordListBinding(@NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabLayout, @NonNull TitleLayout titleLayoutRebate,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleLayoutRebate = titleLayoutRebate;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWelfareRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelfareRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching happens below so that
        // `bind` always gets the new root, not the parent.
        View root = inflater.inflate(R.layout.activity_welfare_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelfareRecordListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tl_title_rebate;
            TitleLayout titleLayoutRebate = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutRebate == null) {
                break missingId;
            }

            // Looked up under the id `vp`; the name `viewPager` exists only on the Java side.
            id = R.id.vp;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; a root that is not a `LinearLayout`
            // fails this cast.
            return new ActivityWelfareRecordListBinding((LinearLayout) rootView, tabLayout,
                    titleLayoutRebate, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
