/*
 * Wraps one inflated game information item, a RelativeLayout holding a card, a cover image and a
 * title text, and hands out typed references to those views. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and either returns the filled binding
 * or throws, naming the first id it could not find. The container and rootView fields end up
 * pointing at the same RelativeLayout object.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemGameInformationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView cvImage;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitleInfo;

    public ItemGameInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvImage, @NonNull RelativeLayout container,
            @NonNull ImageView ivCover, @NonNull TextView tvTitleInfo) {
        this.rootView = rootView;
        this.cvImage = cvImage;
        this.container = container;
        this.ivCover = ivCover;
        this.tvTitleInfo = tvTitleInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters. Attaching happens separately below, so bind still receives the item's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.item_game_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameInformationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this labeled block
        // leaves id naming the view that was missing. Lookups run cv_image, then iv_cover, then
        // tv_title_info, so if several are absent the first in that order is reported.
        missingId: {
            id = R.id.cv_image;
            CardView cvImage = ViewBindings.findChildViewById(rootView, id);
            if (cvImage == null) {
                break missingId;
            }

            // The container is not searched for: the root itself is cast, so a root that is not a
            // RelativeLayout fails here with a ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title_info;
            TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleInfo == null) {
                break missingId;
            }

            return new ItemGameInformationBinding((RelativeLayout) rootView, cvImage, container,
                    ivCover, tvTitleInfo);
        }
        // Reached only through a break, with id still holding the failed lookup; it is turned into
        // its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
