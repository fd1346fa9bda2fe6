/*
 * Implements the launch-game dialog binding by tracking changes in dirty-flag bits and pushing
 * them into the views in executeBindings. The setters store a variable, set its bit, fire a
 * property-change notification and request a rebind. executeBindings snapshots and clears the
 * bits, reads the game bean and the tip flag, then updates only the views those bits affect. Four
 * indexed click listeners are created once and attached on a full rebind; each click is routed
 * through _internalCallbackOnClick, which turns the source id into an action code for the current
 * listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class DialogLaunchGameBindingImpl extends DialogLaunchGameBinding implements app.listener.IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 0 to 8 come from tagged views in the layout, and the three
        // ids below fill slots 9 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download, 9);
        sViewsWithIds.put(R.id.direct_play_game, 10);
        sViewsWithIds.put(R.id.iv_tip, 11);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark the game bean, the tip flag and the click listener as changed,
     * and 0x8 marks a full invalidation. It starts at -1 so everything counts as dirty until
     * invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @NonNull
    public final android.widget.ImageView clickableImage;
    /**
     * Each of these four listeners carries a fixed source id; see the constructor for which view
     * each one serves.
     */
    @Nullable
    public final View.OnClickListener actionClickListener;
    @Nullable
    public final View.OnClickListener directPlayClickListener;
    @Nullable
    public final View.OnClickListener tipClickListener;
    @Nullable
    public final View.OnClickListener imageClickListener;

    public DialogLaunchGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at index 0, eight tagged views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogLaunchGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers; for example slot 4 is the OrderDirectionLayout
        // and slots 9 to 11 are the id-mapped views.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[4]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[9]
            , (com.dalsalor.common.view.RoundImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags used to locate views during mapBindings leaves the views without a
        // binding tag afterwards.
        this.rootLayout.setTag(null);
        this.gameIconView.setTag(null);
        this.directPlayLayout.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.clickableImage = (android.widget.ImageView) bindings[8];
        this.clickableImage.setTag(null);
        this.actionText.setTag(null);
        this.namePrefixText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Source ids: 1 is the direct-play layout, 2 the tip text, 3 the action text and 4 the
        // clickable image, matching where executeBindings attaches them.
        actionClickListener = new app.listener.IndexedClickListener(this, 3);
        directPlayClickListener = new app.listener.IndexedClickListener(this, 1);
        tipClickListener = new app.listener.IndexedClickListener(this, 2);
        imageClickListener = new app.listener.IndexedClickListener(this, 4);
        // Runs last, once the listeners exist, because the rebind it schedules attaches them to
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit; every branch in executeBindings tests for
                // 0x8, so one rebind refreshes all views.
                mDirtyFlags = 0x8L;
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
        // The numeric ids are the generated variable ids; the same numbers are passed to
        // notifyPropertyChanged in the matching setters.
        if (47 == variableId) {
            setGameBean((com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean) variable);
        }
        else if (183 == variableId) {
            // Unboxing throws NullPointerException if a null is passed for this id.
            setShowAltTip((boolean) variable);
        }
        else if (116 == variableId) {
            setClickListener((com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            // OR-ing keeps bits set by other setters that have not yet been rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setShowAltTip(boolean ShowAltTip) {
        this.mShowAltTip = ShowAltTip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No view depends on bit 0x4, so a new listener causes a rebind that updates nothing;
            // clicks read mClickListener directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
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
            // Snapshot and reset under the lock, so a setter that runs during the rebind sets
            // fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean gameBean = mGameBean;
        boolean showAltTip = mShowAltTip;

        java.lang.String gameNamePrefix = null;
        java.lang.String gameIcon = null;
        java.lang.String gameNameSuffix = null;
        boolean gameShowTip = false;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> gameGameTagList = null;
        java.lang.String shownTip = null;
        java.lang.String firstTips = null;

        // Mask 9 is 0x1 or 0x8: the bean's fields are read only when the bean changed or
        // everything was invalidated.
        if ((dirtyFlags & 9) != 0) {
            if(gameBean != null) {
                // read gameBean.gameNamePrefix
                gameNamePrefix = gameBean.getGameNamePrefix();
                // read gameBean.gameIcon
                gameIcon = gameBean.getGameIcon();
                // read gameBean.showTip
                gameShowTip = gameBean.showTip();
                // read gameBean.gameTagList
                gameGameTagList = gameBean.getGameTagList();
                // read gameBean.gameNameSuffix
                gameNameSuffix = gameBean.getGameNameSuffix();
            }
        }
        // Mask 0xb is 0x1, 0x2 or 0x8, meaning the tip text may change. The local bits 0x20 and
        // 0x10 record which of the two tip strings is needed, so only that one is read below.
        if ((dirtyFlags & 0xbL) != 0) {



                if (showAltTip) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
        }

        // Example: setShowAltTip(false) alone sets 0x2, which matches 0xb and adds 0x10, so
        // shownTip comes from getSecondips; with true it would add 0x20 and read getFirstTips.
        if((dirtyFlags & 0x30L) != 0) {

                if (((dirtyFlags & 0x10L) != 0)) {
                        if(gameBean != null) {
                            // read gameBean.secondips
                            shownTip = gameBean.getSecondips();
                        }
                }
                if (((dirtyFlags & 0x20L) != 0)) {
                        if(gameBean != null) {
                            // read gameBean.firstTips
                            firstTips = gameBean.getFirstTips();
                        }
                }
        }
        // When the flag is true, shownTip is replaced with the first tip; when false it keeps the
        // second tip read above.
        if ((dirtyFlags & 0xbL) != 0) {

                if (showAltTip) {
                    shownTip = firstTips;
                }
        }
        // These five views depend only on the bean, so they are rewritten only under bits 0x1 or
        // 0x8; a null bean pushes nulls and false into them.
        if ((dirtyFlags & 0x9L) != 0) {

            com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagColorsDirect(this.rootLayout, gameGameTagList, null, false);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconView, gameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefixText, gameNamePrefix);
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.nameSuffixText, gameNameSuffix);
            // The tip's visibility follows the bean's showTip, while its text is chosen separately
            // by showAltTip below.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tipText, gameShowTip);
        }
        // Listeners never change after the constructor, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.directPlayLayout.setOnClickListener(directPlayClickListener);
            this.clickableImage.setOnClickListener(imageClickListener);
            this.actionText.setOnClickListener(actionClickListener);
            this.tipText.setOnClickListener(tipClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The tip text is set whenever the bean, the flag or everything changed; the mask is
            // the same one used to choose shownTip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, shownTip);
        }
    }

    // Maps the listener source id to the action code passed to the click listener.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Action codes differ from source ids: source 1 sends 4, source 2 sends 1, source 3 sends
        // 2 and source 4 sends 3. If no listener is set, the click is dropped silently.
        switch(sourceId) {
            case 1: {
                boolean clickListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.click(4);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.click(1);
                }
                break;
            }
            case 3: {
                boolean clickListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.click(2);
                }
                break;
            }
            case 4: {
                boolean clickListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.click(3);
                }
                break;
            }
        }
    }
}
