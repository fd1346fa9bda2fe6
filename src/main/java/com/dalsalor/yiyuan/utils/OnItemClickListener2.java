package com.dalsalor.yiyuan.utils;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int position);
}
