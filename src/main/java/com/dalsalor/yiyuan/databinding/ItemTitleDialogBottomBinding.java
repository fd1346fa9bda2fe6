/*
 * Abstract data-binding base for a layout with a single title TextView. It holds that view and
 * passes the component, root and observed-field count up to ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleDialogBottomBinding extends ViewDataBinding {


    @NonNull
    public final TextView tvTitle;


    public ItemTitleDialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }


}
