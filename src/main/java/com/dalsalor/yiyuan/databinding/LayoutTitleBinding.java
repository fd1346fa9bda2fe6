/*
 * Holds final references to the sixteen views of the title bar layout, its LinearLayout root plus
 * fifteen children, each looked up once by id. inflate creates the layout and hands the root to
 * bind. bind finds each required child in a fixed order and either builds the holder or throws,
 * naming the first id it could not find.
 */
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

public final class LayoutTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ConstraintLayout clTitleRight1Bg;

    @NonNull
    public final ImageView titleRightIcon1;

    @NonNull
    public final ImageView ivTitleRight2;

    @NonNull
    public final LinearLayout leftTitleLayout;

    @NonNull
    public final RelativeLayout titleRight1Layout;

    @NonNull
    public final RelativeLayout titleRight2Layout;

    /**
     * Found under id title_backImgV and typed as RelativeLayout; likewise titleRightIcon1 comes
     * from iv_title_right1 and divider from v_line.
     */
    @NonNull
    public final RelativeLayout backImgLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topBar;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView leftTitleText;

    @NonNull
    public final TextView titleRight1Text;

    @NonNull
    public final TextView tvTitleRight2;

    @NonNull
    public final View divider;

    public LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
            @NonNull ConstraintLayout clTitleRight1Bg, @NonNull ImageView titleRightIcon1,
            @NonNull ImageView ivTitleRight2, @NonNull LinearLayout leftTitleLayout,
            @NonNull RelativeLayout titleRight1Layout, @NonNull RelativeLayout titleRight2Layout,
            @NonNull RelativeLayout backImgLayout, @NonNull TextView titleText,
            @NonNull View topBar, @NonNull TextView labelText, @NonNull TextView leftTitleText,
            @NonNull TextView titleRight1Text, @NonNull TextView tvTitleRight2, @NonNull View divider) {
        // Only stores the references and checks nothing, so a holder with correct views comes from
        // bind.
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.clTitleRight1Bg = clTitleRight1Bg;
        this.titleRightIcon1 = titleRightIcon1;
        this.ivTitleRight2 = ivTitleRight2;
        this.leftTitleLayout = leftTitleLayout;
        this.titleRight1Layout = titleRight1Layout;
        this.titleRight2Layout = titleRight2Layout;
        this.backImgLayout = backImgLayout;
        this.titleText = titleText;
        this.topBar = topBar;
        this.labelText = labelText;
        this.leftTitleText = leftTitleText;
        this.titleRight1Text = titleRight1Text;
        this.tvTitleRight2 = tvTitleRight2;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Satisfies ViewBinding by returning the stored LinearLayout without a cast.
        return rootView;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params while false defers attaching; the view is then
        // added by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding the id that
        // failed; the checks run in this order and stop at the first missing view.
        missingId: {
            id = R.id.backicon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.cl_title_right1_bg;
            ConstraintLayout clTitleRight1Bg = ViewBindings.findChildViewById(rootView, id);
            if (clTitleRight1Bg == null) {
                break missingId;
            }

            id = R.id.iv_title_right1;
            ImageView titleRightIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (titleRightIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_title_right2;
            ImageView ivTitleRight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRight2 == null) {
                break missingId;
            }

            id = R.id.ll_left_title;
            LinearLayout leftTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftTitleLayout == null) {
                break missingId;
            }

            id = R.id.ll_title_right1;
            RelativeLayout titleRight1Layout = ViewBindings.findChildViewById(rootView, id);
            if (titleRight1Layout == null) {
                break missingId;
            }

            id = R.id.ll_title_right2;
            RelativeLayout titleRight2Layout = ViewBindings.findChildViewById(rootView, id);
            if (titleRight2Layout == null) {
                break missingId;
            }

            id = R.id.title_backImgV;
            RelativeLayout backImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (backImgLayout == null) {
                break missingId;
            }

            id = R.id.title_titleTv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // topBar is typed as plain View, so any view class with this id is accepted.
            id = R.id.topbar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_left_title;
            TextView leftTitleText = ViewBindings.findChildViewById(rootView, id);
            if (leftTitleText == null) {
                break missingId;
            }

            id = R.id.tv_title_right1;
            TextView titleRight1Text = ViewBindings.findChildViewById(rootView, id);
            if (titleRight1Text == null) {
                break missingId;
            }

            id = R.id.tv_title_right2;
            TextView tvTitleRight2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight2 == null) {
                break missingId;
            }

            id = R.id.v_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups have succeeded.
            return new LayoutTitleBinding((LinearLayout) rootView, backIcon, clTitleRight1Bg,
                    titleRightIcon1, ivTitleRight2, leftTitleLayout, titleRight1Layout, titleRight2Layout,
                    backImgLayout, titleText, topBar, labelText, leftTitleText, titleRight1Text,
                    tvTitleRight2, divider);
        }
        // Example: if tv_label is absent but every earlier view exists, id is R.id.tv_label here
        // and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing null is dereferenced, and it
        // carries the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
