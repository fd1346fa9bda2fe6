/*
 * Turns the bound game result into view state and forwards taps on the content area to the click
 * handler as a game id. Setters record a dirty bit and request a rebind. executeBindings later
 * snapshots and clears those bits under the instance lock and rebinds only the groups whose bits
 * are set. The click listener is an IndexedClickListener that points back at this object, so taps
 * arrive in _internalCallbackOnClick, which reads the current handler and game at that moment. The
 * constructor resolves views with mapBindings, clears their tags and ends with invalidateAll so
 * that the first pass binds everything.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.IndexedClickListener;
import handler.GameClickHandler;
import com.norteria.kapaiougdt00.R;

/**
 * Generated implementation. Dirty bit 0x1 marks the click handler, 0x2 marks the game and 0x4
 * means everything. It also receives clicks through IndexedClickListener.ClickCallback.
 */
public class ItemRelateGameBindingImpl extends ItemRelateGameBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The only id-mapped view is the name prefix text, which
        // lands in bindings slot 9 of the 10 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_prefix_text, 9);
    }
    // views
    @NonNull
    public final android.view.View mboundView6;
    /**
     * Slot 6 is a plain View and slot 8 a TextView, and the base class has no field for either.
     * executeBindings toggles the first from canShowTagDiv2 and passes the game-name suffix to the
     * second.
     */
    @NonNull
    public final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemRelateGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 10 slots, one more than the highest index read in the next constructor, which
        // is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRelateGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slot order must follow
        // the base constructor's parameters, for example slot 1 is contentLayout and slot 0 is
        // itemLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on each bound view; setRootTag then tags the root with this binding.
        this.contentLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tagLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.gameNameSuffixText.setTag(null);
        this.tagText.setTag(null);
        this.tagTwoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, not 0x1 or 0x2. executeBindings tests 0x6 and 0x4, so this
                // one bit triggers every view update and also the listener attachment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 98 and 215 route to the two setters. Any other id leaves both variables untouched
        // and returns false.
        if (98 == variableId) {
            setClickHandler((GameClickHandler) variable);
        }
        else if (215 == variableId) {
            setRelateGame((com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable GameClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 alone passes neither the 0x6 test nor the 0x4 test in executeBindings, so a
            // new handler changes no view and only matters when a tap reads mClickHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setRelateGame(@Nullable com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result RelateGame) {
        this.mRelateGame = RelateGame;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 test, so every data-driven view is rebound. It fails the 0x4
            // test, so the click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass re-marks
        // its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean relateGameCanShowTagDiv2 = false;
        java.lang.String relateGameGameNameSuffix = null;
        java.lang.String relateGameGameIcon = null;
        java.lang.String relateGameClassifyTag2 = null;
        com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result relateGame = mRelateGame;
        boolean relateGameShowClassifyTag = false;
        java.lang.String relateGameClassifyTag = null;
        java.lang.String relateGameGameNamePrefix = null;
        // These defaults apply when the game is null: every text is set to null and every
        // visibility flag is false.
        boolean hasClassifyTag = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null game every read is skipped. hasClassifyTag still comes out false,
                // because TextUtils.isEmpty treats null as empty.
                if (relateGame != null) {
                    // read relateGame.canShowTagDiv2()
                    relateGameCanShowTagDiv2 = relateGame.canShowTagDiv2();
                    // read relateGame.gameNameSuffix
                    relateGameGameNameSuffix = relateGame.getGameNameSuffix();
                    // read relateGame.gameIcon
                    relateGameGameIcon = relateGame.getGameIcon();
                    // read relateGame.classifyTag2
                    relateGameClassifyTag2 = relateGame.getClassifyTag2();
                    // read relateGame.classifyTag
                    relateGameClassifyTag = relateGame.getClassifyTag();
                    // read relateGame.showClassifyTag()
                    relateGameShowClassifyTag = relateGame.showClassifyTag();
                    // read relateGame.gameNamePrefix
                    relateGameGameNamePrefix = relateGame.getGameNamePrefix();
                }


                // read !TextUtils.isEmpty(relateGame.classifyTag)
                hasClassifyTag = !android.text.TextUtils.isEmpty(relateGameClassifyTag);
        }
        // Only a full invalidate attaches the listener. For example, dirtyFlags 0x2 gives 0x2 &
        // 0x4 == 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tagLayout follows showClassifyTag and mboundView6 follows canShowTagDiv2, both as
            // passed to bindViewVisibility.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagLayout, relateGameShowClassifyTag);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView6, relateGameCanShowTagDiv2);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.mboundView8, relateGameGameNameSuffix);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, relateGameGameIcon, null);
            // gameNameSuffixText receives the name prefix, while mboundView8 received the suffix
            // above. Both tag texts take their visibility from hasClassifyTag, which is derived
            // from classifyTag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameSuffixText, relateGameGameNamePrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, relateGameClassifyTag);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagText, hasClassifyTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTwoText, relateGameClassifyTag2);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagTwoText, hasClassifyTag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // RelateGame
        com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result relateGame = mRelateGame;
        // ClickHandler
        GameClickHandler clickHandler = mClickHandler;
        // ClickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // RelateGame != null
        boolean relateGameJavaLangObjectNull = false;



        // The handler and the game are both read when the tap happens, and nothing is called if
        // either is null. sourceId is not consulted because only listener 1 exists.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            relateGameJavaLangObjectNull = (relateGame) != (null);
            if (relateGameJavaLangObjectNull) {


                // Only the game id is passed on, not the result object.
                clickHandler.onGameClick(relateGame.getGameId());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
