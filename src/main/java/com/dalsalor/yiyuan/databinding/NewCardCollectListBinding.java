/*
 * Declares the abstract data-binding class for the new_card_collect_list layout. It holds final
 * references to sixteen views of a game card and the two bindable card variables, while a
 * generated subclass supplies the setters and the binding logic. The subclass constructor passes
 * in views already located by mapBindings, so every field is fixed for the life of the binding.
 * Instances are created through the static inflate methods, which hand the layout resource to
 * ViewDataBinding.inflateInternal and cast the result.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class NewCardCollectListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout newActivesRoot;

    @NonNull
    public final FrameLayout videoFrame;

    @NonNull
    public final ImageView itemPicture;

    @NonNull
    public final LinearLayout gameTypeRoot;

    @NonNull
    public final AlwaysMarqueeTextView gameNameView;

    @NonNull
    public final TextView gameNameSuffixView;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final QualityGameLabel choicenessLabel;

    @NonNull
    public final RelativeLayout cardRootItem;

    @NonNull
    public final View tagDivision;

    @NonNull
    public final LinearLayout topTipsLayout;

    @NonNull
    public final TextView recommendDescView;

    @NonNull
    public final TextView tagListView;

    @NonNull
    public final TextView tvTag2;

    /**
     * NewCardCollectListBindingImpl reads this field when binding, so this field, not mData,
     * decides what the card shows.
     */
    @Bindable
    public RecommendResultBean.CardGameListBean mCardGameList;

    /**
     * Kept only for getData. Assigning it through setData also forwards the value to
     * setCardGameList in NewCardCollectListBindingImpl, so both fields match after that call.
     */
    @Bindable
    protected RecommendResultBean.CardGameListBean mData;

    /**
     * _localFieldCount sizes the observable-field slots in ViewDataBinding;
     * NewCardCollectListBindingImpl passes 0 and its onFieldChange always returns false.
     */
    public NewCardCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout newActivesRoot, FrameLayout videoFrame, ImageView itemPicture,
        LinearLayout gameTypeRoot, AlwaysMarqueeTextView gameNameView, TextView gameNameSuffixView,
        ImageView scoreIcon, Space spacer, TextView scoreView, QualityGameLabel choicenessLabel,
        RelativeLayout cardRootItem, View tagDivision, LinearLayout topTipsLayout,
        TextView recommendDescView, TextView tagListView, TextView tvTag2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newActivesRoot = newActivesRoot;
        this.videoFrame = videoFrame;
        this.itemPicture = itemPicture;
        this.gameTypeRoot = gameTypeRoot;
        this.gameNameView = gameNameView;
        this.gameNameSuffixView = gameNameSuffixView;
        this.scoreIcon = scoreIcon;
        this.spacer = spacer;
        this.scoreView = scoreView;
        this.choicenessLabel = choicenessLabel;
        this.cardRootItem = cardRootItem;
        this.tagDivision = tagDivision;
        this.topTipsLayout = topTipsLayout;
        this.recommendDescView = recommendDescView;
        this.tagListView = tagListView;
        this.tvTag2 = tvTag2;
    }

    public abstract void setCardGameList(@Nullable RecommendResultBean.CardGameListBean cardGameList);

    public abstract void setData(@Nullable RecommendResultBean.CardGameListBean data);

    /**
     * Returns what setData stored, which may be null; values handed straight to setCardGameList or
     * setVariable do not appear here.
     */
    @Nullable
    public RecommendResultBean.CardGameListBean getData() {
      return mData;
    }

    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil, which may be null.
     */
    @NonNull
    public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates new_card_collect_list and returns the binding created for that
        // layout. The cast requires that binding to be a NewCardCollectListBinding.
        return (NewCardCollectListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_card_collect_list, root, attachToRoot, bindingComponent);
    }
}
