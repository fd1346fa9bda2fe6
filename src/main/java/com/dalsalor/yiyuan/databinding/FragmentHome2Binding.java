/*
 * Holds the views of fragment_home_2 through view binding. inflate creates the layout, and bind
 * looks up five required children by id, returning a binding only when all of them are present. A
 * missing view ends the lookup with a NullPointerException that names its resource id, so the
 * layout and this class must stay in step. Apart from the final view fields, no state is kept.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

public final class FragmentHome2Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View viewTop;

    @NonNull
    public final ViewPager viewPager;

    public FragmentHome2Binding(@NonNull ConstraintLayout rootView, @NonNull LoadingView loadingView,
            @NonNull ImageView searchButton, @NonNull TabLayout tabLayout, @NonNull View viewTop,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.searchButton = searchButton;
        this.tabLayout = tabLayout;
        this.viewTop = viewTop;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so that bind runs on the new root, then attaches by hand.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_home_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHome2Binding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of the labelled block. At that point id still holds the id
        // being searched, which the error message reports.
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.search;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so calling bind on a view of another class
            // throws ClassCastException.
            return new FragmentHome2Binding((ConstraintLayout) rootView, loadingView, searchButton,
                    tabLayout, viewTop, viewPager);
        }
        // Only the first missing view, in lookup order, is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
