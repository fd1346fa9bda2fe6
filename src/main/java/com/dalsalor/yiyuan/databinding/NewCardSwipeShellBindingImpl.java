/*
 * Binds one RecommendResultBean to a card shell: its title goes into a text view, and the cover
 * image is shown or hidden depending on whether the bean's pic string counts as empty.
 * setRecommendResult stores the bean, sets dirty bit 0x1 and requests a rebind, and setVariable
 * and setItem both reach it; invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the flags under lock and, when either bit is set, reads the bean and writes both views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.kapaiougdt00.R;

public class NewCardSwipeShellBindingImpl extends NewCardSwipeShellBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views found by id. Slots 0 to 2 are the card root, cover image and
        // title, found by binding tag, for six slots in total.
        sViewsWithIds.put(R.id.ll_new_card_title_tv, 3);
        sViewsWithIds.put(R.id.swipe_image_rv, 4);
        sViewsWithIds.put(R.id.new_card_game_iv, 5);
    }
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public NewCardSwipeShellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NewCardSwipeShellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dalsalor.yiyuan.custom.swipeview.NewSwipeRecycleView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing any pending bits; 0x2 still passes the 0x3 test, so the
                // next bind rewrites both views.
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
        // Accepts only id 215 and forwards to setRecommendResult, so mItem is left untouched on
        // this path.
        if (215 == variableId) {
            setRecommendResult((com.dalsalor.yiyuan.bean.details.RecommendResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendResult(@Nullable RecommendResultBean RecommendResult) {
        this.mRecommendResult = RecommendResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.RecommendResultBean recommendResult = mRecommendResult;
        java.lang.String recommendResultTitle = null;
        java.lang.String recommendResultPic = null;
        boolean recommendResultStringIsEmptyRecommendResultPic = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the title stays null and the empty check is replaced by false,
                // so the negation below makes the cover visible.
                if (recommendResult != null) {
                    // read recommendResult.title
                    recommendResultTitle = recommendResult.getTitle();
                    // read recommendResult.pic
                    recommendResultPic = recommendResult.getPic();
                }
                // read recommendResult.stringIsEmpty(recommendResult.pic)
                recommendResultStringIsEmptyRecommendResultPic = ((recommendResult != null) ? (recommendResult.stringIsEmpty(recommendResultPic)) : (false));


                // read !recommendResult.stringIsEmpty(recommendResult.pic)
                recommendResultStringIsEmptyRecommendResultPic = !recommendResultStringIsEmptyRecommendResultPic;
        }
        // Example: when stringIsEmpty returns true for the pic, the negated flag is false and the
        // cover image is hidden. When it returns false, the flag is true and the cover is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recommendResultTitle);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.coverImage, recommendResultStringIsEmptyRecommendResultPic);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean Item) {
        // Stores the bean for getItem, then binds it through setRecommendResult, so the same value
        // is shown and a rebind is requested.
        this.mItem = Item;
        setRecommendResult(Item);
    }
}
