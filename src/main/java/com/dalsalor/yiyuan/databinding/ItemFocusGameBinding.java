/*
 * Abstract data-binding base for the item_focus_game layout. It exposes each laid-out view as a
 * final field and declares two bindable variables, a promotional string and a link-click flag. A
 * concrete subclass implements their abstract setters to store the value and schedule a rebind.
 * inflate goes through ViewDataBinding.inflateInternal, which inflates R.layout.item_focus_game
 * and returns the concrete binding for it. It uses the default binding component unless one is
 * passed explicitly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class ItemFocusGameBinding extends ViewDataBinding {
    @NonNull
    public final OrderLayout bottomTag;

    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final ImageView iivArrow;
    @NonNull
    public final ImageView ivFocusScore;
    @NonNull
    public final ImageView officialBadge;
    @NonNull
    public final ImageView serverIcon;
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final LinearLayout llGameTypeRoot;
    @NonNull
    public final LinearLayout llTopGroup;
    @NonNull
    public final LinearLayout llTopTitle;
    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final QualityGameLabel qualityLabel;

    @NonNull
    public final ConstraintLayout clGameName;
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final View tagDivider;
    @NonNull
    public final View tagDivision;

    @NonNull
    public final AlwaysMarqueeTextView marqueeTitle;
    @NonNull
    public final TextView topTitle;
    @NonNull
    public final TextView nameSuffix;
    @NonNull
    public final TextView tagOne;
    @NonNull
    public final TextView gameNameTwo;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView tagTwo;

    @NonNull
    public final CardView vCard;

    /**
     * Last value given to setPromotional. In ItemFocusGameBindingImpl it becomes the text of
     * gameNameTwo, and its StringUtils.isValid result picks the focus background and the
     * visibility of tagContainer.
     */
    @Bindable
    public String mPromotional;
    /**
     * May be null; ItemFocusGameBindingImpl unboxes null as false before using it for the
     * visibility of llTopGroup.
     */
    @Bindable
    public Boolean mIsLinkClick;

    /**
     * Filled from slot 29 of the bindings array, the view with R.id.arrow; no binding expression
     * updates it.
     */
    @NonNull
    public final View arrow;

    /**
     * Filled from slot 30, the view with R.id.background; like arrow, it is only exposed, never
     * bound.
     */
    @NonNull
    public final View background;

    /**
     * Arguments are positional and their order differs from the field order above.
     * ItemFocusGameBindingImpl passes slots of its bindings array in exactly this sequence, so
     * adding or reordering a parameter means changing that call too. _localFieldCount is the
     * number of observed fields, which the subclass passes as 0.
     */
    public ItemFocusGameBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout bottomTag, ConstraintLayout clGameName, TextView nameSuffix, ImageView gameIcon, ImageView iivArrow, ImageView ivFocusScore, ImageView officialBadge, ImageView serverIcon, ImageView backgroundImage, LinearLayout ll2, LinearLayout discountLayout, LinearLayout llGameTypeRoot, LinearLayout llTopGroup, LinearLayout llTopTitle, QualityGameLabel qualityLabel, TextView tagOne, ConstraintLayout topLayout, LinearLayout tagContainer, Space spaceTop, View tagDivider, View tagDivision, AlwaysMarqueeTextView marqueeTitle, TextView topTitle, TextView gameNameTwo, TextView tagText, TextView tagTwo, CardView vCard, View arrow, View background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTag = bottomTag;
        this.clGameName = clGameName;
        this.nameSuffix = nameSuffix;
        this.gameIcon = gameIcon;
        this.iivArrow = iivArrow;
        this.ivFocusScore = ivFocusScore;
        this.officialBadge = officialBadge;
        this.serverIcon = serverIcon;
        this.backgroundImage = backgroundImage;
        this.ll2 = ll2;
        this.discountLayout = discountLayout;
        this.llGameTypeRoot = llGameTypeRoot;
        this.llTopGroup = llTopGroup;
        this.llTopTitle = llTopTitle;
        this.qualityLabel = qualityLabel;
        this.tagOne = tagOne;
        this.topLayout = topLayout;
        this.tagContainer = tagContainer;
        this.spaceTop = spaceTop;
        this.tagDivider = tagDivider;
        this.tagDivision = tagDivision;
        this.marqueeTitle = marqueeTitle;
        this.topTitle = topTitle;
        this.gameNameTwo = gameNameTwo;
        this.tagText = tagText;
        this.tagTwo = tagTwo;
        this.vCard = vCard;
      this.arrow = arrow;
      this.background = background;
    }

    /**
     * Implementations store the string, mark it dirty and request a rebind, so the views change at
     * the next executeBindings, not inside this call.
     */
    public abstract void setPromotional(@Nullable String promotional);

    /**
     * Same contract as setPromotional, for the Boolean flag; null is accepted.
     */
    public abstract void setIsLinkClick(@Nullable Boolean isLinkClick);

    @NonNull
    public static ItemFocusGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passes the application-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFocusGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the inflated tree is added to root; the returned binding still
        // refers to the layout's own top view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_focus_game, root, attachToParent, component);
    }
}
