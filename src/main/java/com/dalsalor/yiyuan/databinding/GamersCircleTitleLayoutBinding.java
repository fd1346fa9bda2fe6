/*
 * Declares the gamers-circle title bar binding. It holds nineteen view references, each copied
 * once in the constructor into the field of the same name, and two bindable variables: a
 * MessageRedPointBean and a GamersCircleTitleViewMode. Their setters are abstract and implemented
 * by a subclass, which reads the public variable fields when bindings execute. Subclasses must
 * supply the views by position in the parameter order.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode;
import com.google.android.material.tabs.TabLayout;

public abstract class GamersCircleTitleLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    public MessageRedPointBean messageRedPoint;
    /**
     * Source of the observable red-dot flag, online text and title in the shown implementation; it
     * may be null.
     */
    @Bindable
    public GamersCircleTitleViewMode viewModel;

    // views
    @NonNull
    public final ImageView ivBackIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitleGroup;
    @NonNull
    public final ImageView ivActivityBar;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout llActivityBar;
    @NonNull
    public final LinearLayout llNumberGroup;
    @NonNull
    public final RelativeLayout rlBackIconGroup;
    @NonNull
    public final RelativeLayout rlMoreGroup;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvActivityBar;
    /**
     * The shown implementation fills this from viewModel.getOnlineText().
     */
    @NonNull
    public final TextView tvTitle;
    /**
     * The shown implementation fills this from viewModel.getTitle().
     */
    @NonNull
    public final TextView tvSubtitle;
    /**
     * Its text comes from messageRedPoint.getShowCountStr() and its visibility from
     * showMsgCount().
     */
    @NonNull
    public final TextView tvNumber;
    /**
     * Its visibility follows messageRedPoint.showRedPoint().
     */
    @NonNull
    public final android.view.View vRedPoint;
    @NonNull
    public final LinearLayout llTitleGroup;
    @NonNull
    public final android.view.View viewBg;
    @NonNull
    public final android.view.View viewStatusBarBg;


    /**
     * _localFieldCount is 3 in the shown implementation, one slot per observed view-model field.
     */
    public GamersCircleTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBackIcon
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , androidx.constraintlayout.widget.ConstraintLayout clTitleGroup
        , ImageView ivActivityBar
        , ImageView ivMessage
        , ImageView ivMore
        , LinearLayout llActivityBar
        , LinearLayout llNumberGroup
        , RelativeLayout rlBackIconGroup
        , RelativeLayout rlMoreGroup
        , TabLayout tabLayout
        , TextView tvActivityBar
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvNumber
        , android.view.View vRedPoint
        , LinearLayout llTitleGroup
        , android.view.View viewBg
        , android.view.View viewStatusBarBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackIcon = ivBackIcon;
        this.clRoot = clRoot;
        this.clTitleGroup = clTitleGroup;
        this.ivActivityBar = ivActivityBar;
        this.ivMessage = ivMessage;
        this.ivMore = ivMore;
        this.llActivityBar = llActivityBar;
        this.llNumberGroup = llNumberGroup;
        this.rlBackIconGroup = rlBackIconGroup;
        this.rlMoreGroup = rlMoreGroup;
        this.tabLayout = tabLayout;
        this.tvActivityBar = tvActivityBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvNumber = tvNumber;
        this.vRedPoint = vRedPoint;
        this.llTitleGroup = llTitleGroup;
        this.viewBg = viewBg;
        this.viewStatusBarBg = viewStatusBarBg;
    }

    //setters
    public abstract void setMessageRedPoint(@Nullable MessageRedPointBean messageRedPoint);
    /**
     * The shown implementation only marks the view model dirty; the new model's observables are
     * registered during the next executeBindings.
     */
    public abstract void setViewModel(@Nullable GamersCircleTitleViewMode viewModel);
}
