/*
 * A ViewHolder subclass with only a protected no-argument constructor and no members.
 */
package com.dalsalor.yiyuan.main.category.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class ClassSubVH extends RecyclerView.ViewHolder {

    protected ClassSubVH() {
        super(null);
    }

}
