/*
 * View binding for the my-games screen, without data-binding variables or dirty flags. inflate
 * creates the layout detached, adds it to the parent only on request, then passes the root to
 * bind. bind looks up three required children by id and builds the holder; if any lookup returns
 * null it breaks out of the labeled block with id still holding that lookup's id, and the code
 * after the block reports it as a resource name in a NullPointerException.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

/**
 * 我的游戏
 */
public final class ActivityMyGamesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final ViewPager viewPager;

    public ActivityMyGamesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull TitleLayout titleLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no layout params from a parent and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with false so the call returns the layout's own root rather than the
        // parent; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_my_games, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyGamesBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the view it could not find; the lookups run
        // in order, so the first missing view is the one reported.
        missingId: {
            id = R.id.tablayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached when all three lookups succeed; the cast needs the root passed in to be
            // a ConstraintLayout.
            return new ActivityMyGamesBinding((ConstraintLayout) rootView, tabLayout, titleLayout,
                    viewPager);
        }
        // id holds the last id tried, e.g. if the title lookup fails it is R.id.titleLayout, and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
