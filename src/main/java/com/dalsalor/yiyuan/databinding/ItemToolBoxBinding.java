/*
 * View binding for the item_tool_box layout, holding twelve typed view references. inflate builds
 * the view tree detached, adds it to the parent only on request, and passes it to bind. bind looks
 * up each required child by id in a fixed order. If any lookup returns null, it leaves the labeled
 * block and throws a NullPointerException naming the missing resource. Otherwise the root
 * ConstraintLayout fills both rootLayout and container.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemToolBoxBinding implements ViewBinding {


    /**
     * This is the object getRoot returns, and it is the same instance as container.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivMoreIntro;

    @NonNull
    public final RoundImageView ivVideo;

    @NonNull
    public final LinearLayout llMoreIntro;

    /**
     * Not a child lookup: bind fills this field by casting the root view itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView rvMoreItem;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvMoreIntro;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToUse;

    @NonNull
    public final View viewLineBottom;

    @NonNull
    public final View viewLineTop;

    public ItemToolBoxBinding(  @NonNull ConstraintLayout rootLayout
      , @NonNull ImageView ivMoreIntro
      , @NonNull RoundImageView ivVideo
      , @NonNull LinearLayout llMoreIntro
      , @NonNull ConstraintLayout container
      , @NonNull RecyclerView rvMoreItem
      , @NonNull TextView tvDesc
      , @NonNull TextView tvMoreIntro
      , @NonNull TextView tvTitle
      , @NonNull TextView tvToUse
      , @NonNull View viewLineBottom
      , @NonNull View viewLineTop) {
        this.rootLayout = rootLayout;
        this.ivMoreIntro = ivMoreIntro;
        this.ivVideo = ivVideo;
        this.llMoreIntro = llMoreIntro;
        this.container = container;
        this.rvMoreItem = rvMoreItem;
        this.tvDesc = tvDesc;
        this.tvMoreIntro = tvMoreIntro;
        this.tvTitle = tvTitle;
        this.tvToUse = tvToUse;
        this.viewLineBottom = viewLineBottom;
        this.viewLineTop = viewLineTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }


    @NonNull
    public static ItemToolBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false uses the parent for layout params but leaves
        // the view detached, so bind always receives the layout's own root. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_tool_box, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemToolBoxBinding bind(@NonNull View rootView) {
        // when a required view is missing, id holds the resource that was not found
        int id;
        // The labeled block acts as a forward jump. Each failed lookup breaks out with id still
        // holding the resource just tried, which skips the return.
        missingId: {
            id = R.id.iv_more_intro;
            // findChildViewById searches the root's descendants, so these views can sit at any
            // depth below the root.
            ImageView ivMoreIntro = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreIntro == null) {
                break missingId;
            }

            id = R.id.iv_video;
            RoundImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.ll_more_intro;
            LinearLayout llMoreIntro = ViewBindings.findChildViewById(rootView, id);
            if (llMoreIntro == null) {
                break missingId;
            }

            // The cast is unchecked. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the three lookups above have succeeded.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rv_more_item;
            RecyclerView rvMoreItem = ViewBindings.findChildViewById(rootView, id);
            if (rvMoreItem == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_more_intro;
            TextView tvMoreIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreIntro == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_to_use;
            TextView tvToUse = ViewBindings.findChildViewById(rootView, id);
            if (tvToUse == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            id = R.id.view_line_top;
            View viewLineTop = ViewBindings.findChildViewById(rootView, id);
            if (viewLineTop == null) {
                break missingId;
            }

            // container is passed twice, once as the root argument and once for the container
            // field.
            return new ItemToolBoxBinding(container, ivMoreIntro, ivVideo,
                    llMoreIntro, container, rvMoreItem, tvDesc, tvMoreIntro, tvTitle, tvToUse,
                    viewLineBottom, viewLineTop);
        }
        // Reached only after a break. getResourceName turns the id into its full resource name for
        // the message, and throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
