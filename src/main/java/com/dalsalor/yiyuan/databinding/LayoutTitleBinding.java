package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

/**
 * View binding for layout_title: every listed child is required, and bind fails if any is absent.
 */
public final class LayoutTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backicon;

    @NonNull
    public final ConstraintLayout clTitleRight1Bg;

    @NonNull
    public final ImageView ivTitleRight1;

    @NonNull
    public final ImageView ivTitleRight2;

    @NonNull
    public final LinearLayout llLeftTitle;

    @NonNull
    public final RelativeLayout llTitleRight1;

    @NonNull
    public final RelativeLayout llTitleRight2;

    @NonNull
    public final RelativeLayout titleBackImgV;

    @NonNull
    public final TextView titleTitleTv;

    @NonNull
    public final View topbar;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvTitleRight1;

    @NonNull
    public final TextView tvTitleRight2;

    @NonNull
    public final View vLine;

    public LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backicon,
            @NonNull ConstraintLayout clTitleRight1Bg, @NonNull ImageView ivTitleRight1,
            @NonNull ImageView ivTitleRight2, @NonNull LinearLayout llLeftTitle,
            @NonNull RelativeLayout llTitleRight1, @NonNull RelativeLayout llTitleRight2,
            @NonNull RelativeLayout titleBackImgV, @NonNull TextView titleTitleTv,
            @NonNull View topbar, @NonNull TextView tvLabel, @NonNull TextView tvLeftTitle,
            @NonNull TextView tvTitleRight1, @NonNull TextView tvTitleRight2, @NonNull View vLine) {
        this.rootView = rootView;
        this.backicon = backicon;
        this.clTitleRight1Bg = clTitleRight1Bg;
        this.ivTitleRight1 = ivTitleRight1;
        this.ivTitleRight2 = ivTitleRight2;
        this.llLeftTitle = llLeftTitle;
        this.llTitleRight1 = llTitleRight1;
        this.llTitleRight2 = llTitleRight2;
        this.titleBackImgV = titleBackImgV;
        this.titleTitleTv = titleTitleTv;
        this.topbar = topbar;
        this.tvLabel = tvLabel;
        this.tvLeftTitle = tvLeftTitle;
        this.tvTitleRight1 = tvTitleRight1;
        this.tvTitleRight2 = tvTitleRight2;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so layout params come from parent; the view is
        // then added by hand.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so the error names the first missing view in lookup order.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared error path; a return
        // inside it happens only when all views are found.
        missingId: {
            id = R.id.backicon;
            ImageView backicon = ViewBindings.findChildViewById(rootView, id);
            if (backicon == null) {
                break missingId;
            }

            id = R.id.cl_title_right1_bg;
            ConstraintLayout clTitleRight1Bg = ViewBindings.findChildViewById(rootView, id);
            if (clTitleRight1Bg == null) {
                break missingId;
            }

            id = R.id.iv_title_right1;
            ImageView ivTitleRight1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRight1 == null) {
                break missingId;
            }

            id = R.id.iv_title_right2;
            ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRight2 == null) {
                break missingId;
            }

            id = R.id.ll_left_title;
            LinearLayout llLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (llLeftTitle == null) {
                break missingId;
            }

            id = R.id.ll_title_right1;
            RelativeLayout llTitleRight1 = ViewBindings.findChildViewById(rootView, id);
            if (llTitleRight1 == null) {
                break missingId;
            }

            id = R.id.ll_title_right2;
            RelativeLayout llTitleRight2 = ViewBindings.findChildViewById(rootView, id);
            if (llTitleRight2 == null) {
                break missingId;
            }

            id = R.id.title_backImgV;
            RelativeLayout titleBackImgV = ViewBindings.findChildViewById(rootView, id);
            if (titleBackImgV == null) {
                break missingId;
            }

            id = R.id.title_titleTv;
            TextView titleTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTitleTv == null) {
                break missingId;
            }

            id = R.id.topbar;
            View topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_left_title;
            TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_right1;
            TextView tvTitleRight1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight1 == null) {
                break missingId;
            }

            id = R.id.tv_title_right2;
            TextView tvTitleRight2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight2 == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root throws
            // ClassCastException.
            return new LayoutTitleBinding((LinearLayout) rootView, backicon, clTitleRight1Bg,
                    ivTitleRight1, ivTitleRight2, llLeftTitle, llTitleRight1, llTitleRight2,
                    titleBackImgV, titleTitleTv, topbar, tvLabel, tvLeftTitle, tvTitleRight1,
                    tvTitleRight2, vLine);
        }
        // getResourceName gives the full name of the missing id for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
