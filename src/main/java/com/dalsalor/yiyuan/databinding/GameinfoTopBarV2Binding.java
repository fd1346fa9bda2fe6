/*
 * Declares the top-bar binding. It holds twelve view references, all fixed in the constructor, and
 * two nullable Float alpha variables. The getters return the last stored values, and the abstract
 * setters are where a subclass records a value and schedules a rebind. Constructor parameters come
 * in a fixed order that differs from the field order, so subclasses must pass views by position in
 * that parameter order.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class GameinfoTopBarV2Binding extends ViewDataBinding {

    // variables
    @Bindable
    public Float primaryAlpha;
    /**
     * Like primaryAlpha, this is boxed and may be null, so any code that applies it must decide
     * what null means.
     */
    @Bindable
    public Float secondaryAlpha;

    // views
    @NonNull
    public final android.view.View bgView;
    @NonNull
    public final android.widget.ImageView ivIconEighth;
    @NonNull
    public final android.widget.ImageView ivIconFifth;
    @NonNull
    public final android.widget.ImageView ivIconFourth;
    @NonNull
    public final android.widget.ImageView ivIconLeft;
    @NonNull
    public final android.widget.ImageView ivIconSecond;
    @NonNull
    public final android.widget.ImageView ivIconSeventh;
    @NonNull
    public final android.widget.ImageView ivIconSixth;
    @NonNull
    public final android.widget.ImageView ivIconThird;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDownloadNum;
    @NonNull
    public final android.view.View vLine;


    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the shown
     * implementation passes 0 because both alphas are plain values.
     */
    public GameinfoTopBarV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIconLeft
        , android.widget.ImageView ivIconSecond
        , android.widget.ImageView ivIconThird
        , android.widget.ImageView ivIconFourth
        , android.widget.ImageView ivIconFifth
        , android.widget.ImageView ivIconSixth
        , android.widget.ImageView ivIconSeventh
        , android.widget.ImageView ivIconEighth
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvDownloadNum
        , android.view.View vLine
        , android.view.View bgView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.ivIconEighth = ivIconEighth;
        this.ivIconFifth = ivIconFifth;
        this.ivIconFourth = ivIconFourth;
        this.ivIconLeft = ivIconLeft;
        this.ivIconSecond = ivIconSecond;
        this.ivIconSeventh = ivIconSeventh;
        this.ivIconSixth = ivIconSixth;
        this.ivIconThird = ivIconThird;
        this.toolbar = toolbar;
        this.tvDownloadNum = tvDownloadNum;
        this.vLine = vLine;
    }

    /**
     * In the shown implementation this stores the value, sets dirty bit 0x1 and requests a rebind;
     * getPrimaryAlpha only reads the field and triggers nothing.
     */
    public abstract void setPrimaryAlpha(@Nullable Float primaryAlpha);

    @Nullable
    public Float getPrimaryAlpha() {
      return primaryAlpha;
    }

    /**
     * Same pattern as setPrimaryAlpha, using dirty bit 0x2 and property id 2 in the shown
     * implementation.
     */
    public abstract void setSecondaryAlpha(@Nullable Float secondaryAlpha);

    @Nullable
    public Float getSecondaryAlpha() {
      return secondaryAlpha;
    }
}
