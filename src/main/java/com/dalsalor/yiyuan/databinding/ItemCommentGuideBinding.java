/*
 * Plain view binding for a comment guide row with a LinearLayout root and one icon. inflate always
 * inflates detached, adds the view to the parent itself when asked, and finishes through bind.
 * bind looks up the icon by id and throws with the resource name if the icon is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemCommentGuideBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivIcon;

    public ItemCommentGuideBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivIcon)
    {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot()
    {
        return rootLayout;
    }

    @NonNull
    public static ItemCommentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing false keeps the inflater from attaching, so attachment happens only through the
        // addView below. This means parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.item_comment_guide, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCommentGuideBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null)
            {
                // Leaving the labeled block skips the return and reaches the code that builds the
                // exception message from the missing id's resource name.
                break missingId;
            }
            // The root view is cast directly, so the layout's root must be a LinearLayout.
            return new ItemCommentGuideBinding((LinearLayout) rootView, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
