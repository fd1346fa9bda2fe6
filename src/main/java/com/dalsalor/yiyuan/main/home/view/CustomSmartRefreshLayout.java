/*
 * A SmartRefreshLayout that builds its own refresh header during construction from XML attributes.
 * readAttributes sets headerType and headerText, then createHeader picks one of three header views
 * by type, adds it as child 0 and keeps it in refreshHeader. setHeaderText later stores new text
 * and pushes it into that header.
 */
package com.dalsalor.yiyuan.main.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.R;
import com.dalsalor.yiyuan.help.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context){
        this(context, null);
    }

    /**
     * Field initializers run after super() and before readAttributes, so these defaults are in
     * place when the attributes are read.
     */
    public String headerText = "";

    public int headerType = HEADER_TYPE_DEFAULT;

    private static final int HEADER_TYPE_DEFAULT = 0;

    private static final int HEADER_TYPE_RCH_SVR = 1;

    private static final int HEADER_TYPE_COMMUNITY = 2;


    public CustomSmartRefreshLayout(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    /**
     * Stays null when headerType matches none of the three constants, since createHeader then adds
     * nothing and updateHeaderText returns early.
     */
    public InternalAbstract refreshHeader = null;

    public final void createHeader(@NonNull Context context) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (headerType == HEADER_TYPE_DEFAULT) {
            CustomRefreshHeader customRefreshHeader = new CustomRefreshHeader(context);
            customRefreshHeader.setHeaderString(headerText);
            customRefreshHeader.setLayoutParams(layoutParams);
            // Index 0 puts the header ahead of the layout's other children.
            addView(customRefreshHeader, 0);
            refreshHeader = customRefreshHeader;
        } else if (headerType == HEADER_TYPE_RCH_SVR) {
            RecentOpenServerRefreshHeader recentOpenServerRefreshHeader = new RecentOpenServerRefreshHeader(context);
            recentOpenServerRefreshHeader.setHeaderString(headerText);
            recentOpenServerRefreshHeader.setLayoutParams(layoutParams);
            addView(recentOpenServerRefreshHeader, 0);
            refreshHeader = recentOpenServerRefreshHeader;
        } else if (headerType == HEADER_TYPE_COMMUNITY) {
            // The community header gets no text, and updateHeaderText does nothing for this type.
            CommunityDetailRefreshHeader communityDetailRefreshHeader = new CommunityDetailRefreshHeader(context);
            communityDetailRefreshHeader.setLayoutParams(layoutParams);
            addView(communityDetailRefreshHeader, 0);
            refreshHeader = communityDetailRefreshHeader;
        }
    }

    public final void updateHeaderText() {
        if (null == refreshHeader) return;
        if (headerType == HEADER_TYPE_DEFAULT) {
            ((CustomRefreshHeader) refreshHeader).setHeaderString(headerText);
        } else if (headerType == HEADER_TYPE_RCH_SVR) {
            ((RecentOpenServerRefreshHeader) refreshHeader).setHeaderString(headerText);
        }
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        updateHeaderText();
    }

    /**
     * Only stores the type; the header created in the constructor is not rebuilt.
     */
    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attributeSet){
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.customRefreshAttrs);
        try {
            // Attributes are read by index in the customRefreshAttrs styleable. A missing type
            // attribute keeps the current headerType, which is 0 (the default header) at this
            // point.
            headerType = typedArray.getInt(1, headerType);
            headerText = typedArray.getString(0);
        } finally {
            typedArray.recycle();
            // The header is created in the finally block, after the typed array is recycled, so it
            // uses the type and text just read.
            createHeader(context);
        }
    }

}
