/*
 * Concrete binding that copies a SearchBean into the search layout's views. setSearchBean sets
 * dirty bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears the bits. On either
 * bit it reads every bean value once and writes the tags, icon, texts, player count and the
 * visibility of seven views. Only a 0x2 pass also turns on the marquee for scoreView. A null bean
 * still goes through the pass and binds default values.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class SearchLayoutBindingImpl extends SearchLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 13 to 16 are found by view id. Slots 0 to 12 are located by their binding tags,
        // which the constructor clears once the views are mapped.
        sViewsWithIds.put(R.id.cv_newhome_icon, 13);
        sViewsWithIds.put(R.id.ll_game_name, 14);
        sViewsWithIds.put(R.id.mid, 15);
        sViewsWithIds.put(R.id.rl_download_group, 16);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View dividerView;

    public SearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, matching the highest index used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots are not in sequence:
        // orderLayout is slot 10 and gameIconView is slot 1.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[8]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.orderLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.badgeView.setTag(null);
        this.gameIconView.setTag(null);
        this.scoreIcon.setTag(null);
        // rootLayout and dividerView are kept only in this class. dividerView (slot 6) is the view
        // driven by showScorePoint and is separate from the parent's playersDivider (slot 8).
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        this.scoreView.setTag(null);
        this.playersDivider.setTag(null);
        this.lightGameView.setTag(null);
        this.namePrefixView.setTag(null);
        this.firstTagView.setTag(null);
        this.playerNumView.setTag(null);
        setRootTag(root);
        // Requests the first pass with bit 0x2, so the marquee is enabled and the values for a
        // null bean are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. The value is cast to SearchBean, so another type
        // throws ClassCastException, while null passes through.
        if (23 == variableId) {
            setSearchBean((com.dalsalor.yiyuan.bean.search.SearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchBean(@Nullable SearchBean SearchBean) {
        this.mSearchBean = SearchBean;
        // Bit 0x1 on its own triggers the bean block in executeBindings but not the marquee call,
        // which needs 0x2.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a setter called during the pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start with defaults so the view writes below still work when the bean is
        // null.
        String searchBeanScoreS = null;
        int searchBeanBadgeVisibility = 0;
        String searchBeanFirstTag = null;
        String searchBeanGameIcon = null;
        String searchBeanGameNamePrefix = null;
        boolean searchBeanIsFirstServerS = false;
        SearchBean searchBean = mSearchBean;
        boolean searchBeanIsH5GameOrReserve1 = false;
        boolean searchBeanIsH5GameOrReserve = false;
        List<GameTagListBean> searchBeanGameTagList = null;
        boolean searchBeanScorePlayersDividerViewGONEViewVISIBLE = false;
        boolean searchBeanShowPlayersNumDiv = false;
        String searchBeanPlayerNumStr = null;
        boolean searchBeanShowScorePoint = false;
        boolean searchBeanShowPlayersNum = false;
        double searchBeanScore = 0.0;

        // Mask 0x3 covers a new bean or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its initial value: texts, icon URL and tag
                // list are null, the score is 0.0 and all flags are false.
                if (searchBean != null) {
                    // read searchBean.scoreS
                    searchBeanScoreS = searchBean.getScoreS();
                    // read searchBean.isH5GameOrReserve()
                    searchBeanIsH5GameOrReserve = searchBean.isH5GameOrReserve();
                    // read searchBean.gameTagList
                    searchBeanGameTagList = searchBean.getGameTagList();
                    // read searchBean.showScorePoint()
                    searchBeanShowScorePoint = searchBean.showScorePoint();
                    // read searchBean.isFirstServerS
                    searchBeanIsFirstServerS = searchBean.isFirstServerS();
                    // read searchBean.gameIcon
                    searchBeanGameIcon = searchBean.getGameIcon();
                    // read searchBean.score
                    searchBeanScore = searchBean.getScore();
                    // read searchBean.showPlayersNumDiv()
                    searchBeanShowPlayersNumDiv = searchBean.showPlayersNumDiv();
                    // read searchBean.gameNamePrefix
                    searchBeanGameNamePrefix = searchBean.getGameNamePrefix();
                    // read searchBean.firstTag
                    searchBeanFirstTag = searchBean.getFirstTag();
                    // read searchBean.showPlayersNum()
                    searchBeanShowPlayersNum = searchBean.showPlayersNum();
                    // read searchBean.playerNumStr
                    searchBeanPlayerNumStr = searchBean.getPlayerNumStr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(searchBeanIsFirstServerS) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // These lines run even for a null bean, in which case the download button flag is
                // true, the score-icon flag is false and the badge is GONE.
                searchBeanIsH5GameOrReserve1 = !searchBeanIsH5GameOrReserve;
                // A score of 4.5 makes this true and 0.0 makes it false; the result drives
                // scoreIcon's visibility.
                searchBeanScorePlayersDividerViewGONEViewVISIBLE = searchBeanScore != 0.0D;
                // badgeView is set directly with VISIBLE or GONE rather than through
                // bindViewVisibility.
                searchBeanBadgeVisibility = (searchBeanIsFirstServerS) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the bean's tag list, which is null for a null bean, together with the fixed
            // extra arguments 0 and false.
            TagBindingAdapter.setTagViewInfo(orderLayout, searchBeanGameTagList, 0, false);
            // downloadButton receives the negation of the flag that lightGameView receives below,
            // so exactly one of the two gets true.
            BindingAdapters.bindViewVisibility(downloadButton, searchBeanIsH5GameOrReserve1);
            badgeView.setVisibility(searchBeanBadgeVisibility);
            ImageBindingAdapter.setImageUrlWithPlaceholder(gameIconView, searchBeanGameIcon, null);
            BindingAdapters.bindViewVisibility(scoreIcon, searchBeanScorePlayersDividerViewGONEViewVISIBLE);
            BindingAdapters.bindViewVisibility(dividerView, searchBeanShowScorePoint);
            TextViewBindingAdapter.setText(scoreView, searchBeanScoreS);
            BindingAdapters.bindViewVisibility(playersDivider, searchBeanShowPlayersNumDiv);
            BindingAdapters.bindViewVisibility(lightGameView, searchBeanIsH5GameOrReserve);
            TextViewBindingAdapter.setText(namePrefixView, searchBeanGameNamePrefix);
            TextViewBindingAdapter.setText(firstTagView, searchBeanFirstTag);
            // The count text is bound before the visibility of the same view is set.
            BindingAdapters.bindPlayingCount(playerNumView, searchBeanPlayerNumStr);
            BindingAdapters.bindViewVisibility(playerNumView, searchBeanShowPlayersNum);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate (bit 0x2), not when a new bean arrives.
            MarqueeBindingAdapter.setMarqueeEnabled(scoreView, Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
