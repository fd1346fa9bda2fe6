/*
 * RecyclerView holder that uses a ViewBinding's root as its item view and keeps the binding for
 * bind code.
 */
package com.dalsalor.yiyuan.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class CommonVH<T extends ViewBinding> extends RecyclerView.ViewHolder {

    public T binding;

    public CommonVH(T viewBinding) {
        super(viewBinding.getRoot());
        binding = viewBinding;
    }


}
