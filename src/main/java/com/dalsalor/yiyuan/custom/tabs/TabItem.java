/*
 * Reads the text, icon and layout resource from a tab's XML attributes once, during construction,
 * into final fields that other code can read later.
 */
package com.dalsalor.yiyuan.custom.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;

public class TabItem extends View {
    public final CharSequence text;
    public final Drawable icon;
    public final int layoutResId;

    public TabItem(Context context) {
        this(context, (AttributeSet) null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        this.text = a.getText(R.styleable.TabItem_android_text);
        this.icon = a.getDrawable(R.styleable.TabItem_android_icon);
        // Zero is returned when the layout attribute is absent, so 0 here means no layout was
        // given.
        this.layoutResId = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        // Recycle only after all three reads are done, because the typed array must not be used
        // once it is recycled.
        a.recycle();
    }
}
