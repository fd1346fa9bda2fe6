/*
 * Drives the share layout from three inputs. A Boolean follow state picks between two icons. A
 * ShareInfoResult's threeStatus and hasGroupShare set the visibility of the divider, the list and
 * two unnamed views. A click listener receives row clicks. Each setter ORs its bit into
 * mDirtyFlags under the monitor and requests a rebind; executeBindings reads and clears the flags,
 * then rewrites only the views whose inputs changed. The platform rows get IndexedClickListener
 * callbacks that lead to _internalCallbackOnClick, which turns each callback id into an index for
 * mClickListener.click.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

public class NewLayoutMergeShareBindingImpl extends NewLayoutMergeShareBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 11 to 13 of the 14-slot array: the followed row, the
        // download row and the cancel text.
        sViewsWithIds.put(R.id.ll_followed, 11);
        sViewsWithIds.put(R.id.ll_download, 12);
        sViewsWithIds.put(R.id.tv_cancel, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public NewLayoutMergeShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots from the inflated tree. The second constructor casts them to
        // the types the super constructor expects, so a layout with a different view type in a
        // slot throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public NewLayoutMergeShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. llPlatform2 to llPlatform5 sit at slots 4 to 7 and
        // llPlatform1 at 8, with the divider at 10, the list at 1 and the cancel text at 13.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.divider.setTag(null);
        this.llPlatform1.setTag(null);
        this.llPlatform4.setTag(null);
        this.llPlatform5.setTag(null);
        this.llPlatform2.setTag(null);
        this.llPlatform3.setTag(null);
        // Four views without a public field are kept here: the root at slot 0, slot 2 whose
        // visibility follows hasGroupShare, slot 3 whose visibility follows threeStatus == 1, and
        // the image at slot 9 that shows the follow icon.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8. Every mask tested in executeBindings (0x9, 0xa, 0x8)
                // includes 0x8, so a full invalidation rewrites every bound view.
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
        // Only ids 71, 215 and 17 are handled, going to setFollowed, setShareInfo and
        // setClickListener. Each uses an unchecked cast, so a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (71 == variableId) {
            setFollowed((java.lang.Boolean) variable);
        }
        else if (215 == variableId) {
            setShareInfo((com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult) variable);
        }
        else if (17 == variableId) {
            setClickListener((com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x4, because the callbacks read mClickListener
            // when a row is clicked. A rebind caused only by this setter leaves every view as it
            // was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setFollowed(@Nullable java.lang.Boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            // Bit 0x1 selects the follow-icon work (mask 0x9) on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setShareInfo(@Nullable com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult ShareInfo) {
        this.mShareInfo = ShareInfo;
        synchronized(this) {
            // Bit 0x2 selects the visibility work (mask 0xa) on the next pass.
            mDirtyFlags |= 0x2L;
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
            // Read and clear happen together under the lock, so a setter running mid-pass sets new
            // bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean followed = mFollowed;
        boolean shareInfoThreeStatusInt1 = false;
        com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult shareInfo = mShareInfo;
        int shareInfoThreeStatus = 0;
        android.graphics.drawable.Drawable mboundView9androidIconNewFollowedMboundView9AndroidIconNewFollowedNoAndroidDrawableIconNewFollowedAndroidDrawableIconNewFollowedNo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFollowed = false;
        boolean shareInfoHasGroupShare = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(followed)
                androidxDatabindingViewDataBindingSafeUnboxFollowed = androidx.databinding.ViewDataBinding.safeUnbox(followed);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFollowed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(followed) ? @drawable/icon_new_followed : @drawable/icon_new_followed_no
                mboundView9androidIconNewFollowedMboundView9AndroidIconNewFollowedNoAndroidDrawableIconNewFollowedAndroidDrawableIconNewFollowedNo = ((androidxDatabindingViewDataBindingSafeUnboxFollowed) ? (AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.icon_new_followed)) : (AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.icon_new_followed_no)));
        }
        // Mask 0xa matches a new ShareInfoResult (0x2) or invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null shareInfo both inputs keep their defaults, status 0 and false, so
                // every visibility binding below receives false.
                if (shareInfo != null) {
                    // read shareInfo.threeStatus
                    shareInfoThreeStatus = shareInfo.getThreeStatus();
                    // read shareInfo.hasGroupShare()
                    shareInfoHasGroupShare = shareInfo.hasGroupShare();
                }


                // read shareInfo.threeStatus == 1
                shareInfoThreeStatusInt1 = (shareInfoThreeStatus) == (1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The divider and slot 3 share one flag and toggle together, as do the list and slot
            // 2. For example, threeStatus 1 with no group share gives true for the first pair and
            // false for the second.
            BindingAdapters.bindViewVisibility(this.divider, shareInfoThreeStatusInt1);
            BindingAdapters.bindViewVisibility(this.mboundView2, shareInfoHasGroupShare);
            BindingAdapters.bindViewVisibility(this.mboundView3, shareInfoThreeStatusInt1);
            BindingAdapters.bindViewVisibility(this.rvShare, shareInfoHasGroupShare);
        }
        // Listeners are attached only on invalidateAll; they read mClickListener when clicked, so
        // they need no reattaching when the listener changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // Through callbacks 5, 1, 2, 3 and 4, llPlatform1 reaches click(2), llPlatform2
            // click(0), llPlatform3 click(1), llPlatform4 click(4) and llPlatform5 click(5). No
            // row here sends index 3.
            this.llPlatform1.setOnClickListener(mCallback5);
            this.llPlatform4.setOnClickListener(mCallback3);
            this.llPlatform5.setOnClickListener(mCallback4);
            this.llPlatform2.setOnClickListener(mCallback1);
            this.llPlatform3.setOnClickListener(mCallback2);
        }
        // Mask 0x9 matches a follow change (0x1) or invalidateAll (0x8); it applies the drawable
        // chosen above through the image binding adapter.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9androidIconNewFollowedMboundView9AndroidIconNewFollowedNoAndroidDrawableIconNewFollowedAndroidDrawableIconNewFollowedNo);
        }
    }
    // Maps each callback id to the share target index passed to the click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickListener at click time and does nothing when it is null; an id
        // outside 1 to 5 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Callback 1, on llPlatform2, sends index 0.
                    clickListener.click(0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Callback 2, on llPlatform3, sends index 1.
                    clickListener.click(1);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Callback 3, on llPlatform4, sends index 4.
                    clickListener.click(4);
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Callback 4, on llPlatform5, sends index 5.
                    clickListener.click(5);
                }
                break;
            }
            case 5: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Callback 5, on llPlatform1, sends index 2.
                    clickListener.click(2);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 followed, 0x2 shareInfo, 0x4 clickListener, 0x8 invalidateAll,
    // 0x10 / 0x20 followed icon branch
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setShareClickListener(@Nullable java.lang.Object ShareClickListener) {
        this.mShareClickListener = ShareClickListener;
        // A non-null argument that is not a ShareClickListener throws ClassCastException here,
        // after mShareClickListener has been stored but before mClickListener changes.
        setClickListener((com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareClickListener) ShareClickListener);
    }
}
