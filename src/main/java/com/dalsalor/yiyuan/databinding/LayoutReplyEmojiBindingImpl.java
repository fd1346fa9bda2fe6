/*
 * Drives the reply emoji panel from four variables and one included child binding. Each setter
 * stores its value, ORs in its own dirty bit, notifies the property id and asks for a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the views whose
 * bits are set: emptyVisible feeds the two toggle icons opposite values, emojiVisible feeds
 * rvEmoji and the behavior manager root opposite values, and emojiModel and moreOperation are
 * forwarded to the child. Invalidation, pending checks and the lifecycle owner are passed down to
 * behaviorManager too, and the child's bindings run at the end of each pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class LayoutReplyEmojiBindingImpl extends LayoutReplyEmojiBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. Slot 2 (clMain) holds an include whose binding goes to
        // slot 5, and the three ids below fill slots 6 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"layout_behavior_manager"},
            new int[] {5},
            new int[] {R.layout.layout_behavior_manager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_height_self_adaption, 6);
        sViewsWithIds.put(R.id.reply_emoji_divide, 7);
        sViewsWithIds.put(R.id.rv_reply_common_emoji, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMain;

    public LayoutReplyEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutReplyEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included behaviorManager is observed as local field 0,
        // the id onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBinding) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Marks this binding as the child's container, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.behaviorManager);
        this.ivToggle.setTag(null);
        this.ivToggleAlt.setTag(null);
        this.emojiContainer.setTag(null);
        this.clMain = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.clMain.setTag(null);
        this.rvEmoji.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask tested in executeBindings (0x22, 0x28,
                // 0x30 and 0x24) includes it, so all four groups of updates run on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The child keeps its own dirty mask, so it must be invalidated separately.
        behaviorManager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child alone also counts, even when this mask is zero.
        if (behaviorManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to variables as follows: 10 is emptyVisible, 22 moreOperation, 134 emojiVisible
        // and 116 emojiModel. The boolean casts unbox, so passing null for 10 or 134 throws
        // NullPointerException.
        if (10 == variableId) {
            setEmptyVisible((boolean) variable);
        }
        else if (22 == variableId) {
            setMoreOperation((com.dalsalor.yiyuan.bean.chart.MoreOperationBean) variable);
        }
        else if (134 == variableId) {
            setEmojiVisible((boolean) variable);
        }
        else if (116 == variableId) {
            setEmojiModel((com.dalsalor.yiyuan.main.chat.model.MessageActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreOperation(@Nullable com.dalsalor.yiyuan.bean.chart.MoreOperationBean MoreOperation) {
        this.mMoreOperation = MoreOperation;
        synchronized(this) {
            // Bit 0x4 is tested by the 0x24 mask, which forwards moreOperation to the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setEmptyVisible(boolean EmptyVisible) {
        this.mEmptyVisible = EmptyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setEmojiVisible(boolean EmojiVisible) {
        this.mEmojiVisible = EmojiVisible;
        synchronized(this) {
            // Bit 0x8 is tested by the 0x28 mask, which sets the emoji list and the behavior
            // manager root.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setEmojiModel(@Nullable com.dalsalor.yiyuan.main.chat.model.MessageActions EmojiModel) {
        this.mEmojiModel = EmojiModel;
        synchronized(this) {
            // Bit 0x10 is tested by the 0x30 mask, which passes emojiModel to the child as its
            // handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so it observes on the same lifecycle as this binding.
        behaviorManager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the behaviorManager registered in the constructor; no other local
            // field is tracked.
            case 0 :
                return onChangeBehaviorManager((com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBehaviorManager(LayoutBehaviorManagerBinding BehaviorManager, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is handled. It sets bit 0x1, which triggers a rebind pass; none of
            // the view updates below test that bit, and the pass still ends with
            // executeBindingsOn(behaviorManager).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock. A setter that runs during the
            // pass therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean emptyVisible = mEmptyVisible;
        boolean emptyVisibleBoolean = false;
        com.dalsalor.yiyuan.bean.chart.MoreOperationBean moreOperation = mMoreOperation;
        boolean emojiVisible = mEmojiVisible;
        boolean emojiVisibleBoolean = false;
        boolean emojiVisibleBooleanFalse = false;
        boolean emptyVisibleBooleanFalse = false;
        com.dalsalor.yiyuan.main.chat.model.MessageActions emojiModel = mEmojiModel;

        // The value and its negation are computed once so the paired views get opposite values.
        // For example, emptyVisible true passes true to setVisible for ivToggle and false for
        // ivToggleAlt.
        if ((dirtyFlags & 0x22L) != 0) {
            emptyVisibleBoolean = emptyVisible;
            emptyVisibleBooleanFalse = !(emptyVisible);
        }
        // For example, after setEmojiVisible(true) the mask is 0x8, and 0x8 & 0x28 = 0x8, so
        // rvEmoji gets true and the behavior manager root gets false.
        if ((dirtyFlags & 0x28L) != 0) {
            emojiVisibleBoolean = emojiVisible;
            emojiVisibleBooleanFalse = !(emojiVisible);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setVisible(this.ivToggle, emptyVisibleBoolean);
            BindingAdapters.setVisible(this.ivToggleAlt, emptyVisibleBooleanFalse);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // the included behavior manager is shown while the emoji list is hidden
            BindingAdapters.setVisible(this.behaviorManager.getRoot(), emojiVisibleBooleanFalse);
            BindingAdapters.setVisible(this.rvEmoji, emojiVisibleBoolean);
        }
        // 0x30 is the emojiModel bit 0x10 plus the full-rebind bit; the model goes to the child's
        // setHandler.
        if ((dirtyFlags & 0x30L) != 0) {
                this.behaviorManager.setHandler(emojiModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                this.behaviorManager.setMoreOperation(moreOperation);
        }
        // Runs the child's pending bindings within this pass, including the handler and
        // moreOperation just set on it.
        executeBindingsOn(behaviorManager);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): behaviorManager
        flag 1 (0x2L): emptyVisible
        flag 2 (0x4L): moreOperation
        flag 3 (0x8L): emojiVisible
        flag 4 (0x10L): emojiModel
        flag 5 (0x20L): null
    flag mapping end*/
}
