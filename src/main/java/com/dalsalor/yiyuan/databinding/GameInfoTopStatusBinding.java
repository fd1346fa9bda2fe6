/*
 * Wraps a ConstraintLayout as a ViewBinding root; rootView is a public, non-final field, and
 * getRoot returns whatever it holds at the moment.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GameInfoTopStatusBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

}
