/*
 * Minimal ViewBinding whose only state is a public, non-final ConstraintLayout field, which
 * getRoot returns as it is.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTopicListBinding implements ViewBinding {

    public @NonNull
    ConstraintLayout rootLayout;

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootLayout;
    }

}
