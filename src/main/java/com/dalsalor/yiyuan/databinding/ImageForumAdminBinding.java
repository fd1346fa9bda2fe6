/*
 * Declares a binding with one bindable String, imageUrl, and no view fields; a subclass implements
 * the setter and applies the URL to its own views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageForumAdminBinding extends ViewDataBinding {

    // variables
    @Bindable
    public String imageUrl;


    public ImageForumAdminBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    //setters
    public abstract void setImageUrl(@Nullable String imageUrl);
}
