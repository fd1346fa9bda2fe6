/*
 * Abstract binding for the texture explain dialog layout: it holds the bindable text, exposes it
 * through getText, and inflates the layout, leaving setText to the concrete binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutTextureExplainDialogBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Read by getText and by the concrete executeBindings; the concrete setText writes it.
     */
    @Bindable
    public String mText;

    public LayoutTextureExplainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
      return mText;
    }

    @NonNull
    public static LayoutTextureExplainDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static LayoutTextureExplainDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no parent layout params; the
        // one-argument overload passes the default component.
        return (LayoutTextureExplainDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_texture_explain_dialog, null, false, component);
    }
}
