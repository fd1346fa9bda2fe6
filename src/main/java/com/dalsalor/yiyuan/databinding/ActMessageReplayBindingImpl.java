/*
 * Concrete binding for act_message_replay that keeps one dirty bit for the message datum and one
 * for a full refresh. setMessageData and invalidateAll set bits and schedule a rebind.
 * executeBindings later takes and clears the bits under the instance lock, then writes
 * replayCountStr and likeCountStr into two text views when either bit is set. No observable field
 * is registered, so changes inside the datum appear only after it is set again or the binding is
 * invalidated.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ActMessageReplayBindingImpl extends ActMessageReplayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed because
        // mapBindings finds the root and the two bound text views by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.iv_comment_edit, 5);
        sViewsWithIds.put(R.id.show_edit_tv, 6);
        sViewsWithIds.put(R.id.card_bottom, 7);
        sViewsWithIds.put(R.id.cl_bottom, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.iv_message, 10);
        sViewsWithIds.put(R.id.iv_agree, 11);
        sViewsWithIds.put(R.id.like_icon, 12);
        sViewsWithIds.put(R.id.like_count, 13);
        sViewsWithIds.put(R.id.reply_box, 14);
        sViewsWithIds.put(R.id.edit_icon, 15);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActMessageReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot past the highest index, 15, in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActMessageReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, and setRootTag ties the root
        // to this binding. invalidateAll then marks everything dirty, so the first pass fills both
        // text views.
        this.rootLayout.setTag(null);
        this.likeCountView.setTag(null);
        this.replayCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone stands for a full refresh, because the only mask in
                // executeBindings, 0x3, includes it.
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
        // 215 is the id this binding accepts for the message datum, and a value of another type
        // fails the cast. Any other id returns false, so the caller knows nothing was set.
        if (215 == variableId) {
            setMessageData((com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageData(@Nullable com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data MessageData) {
        this.mMessageData = MessageData;
        synchronized(this) {
            // Sets flag 0 before notifying and rebinding, so the next executeBindings sees the
            // datum as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding never registers an observable field.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together under the same lock the setters use. A bit set
            // after this point triggers a later pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data messageData = mMessageData;
        java.lang.String messageDataReplayCountStr = null;
        java.lang.String messageDataLikeCountStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null datum both strings stay null, and both text views are set to null.
                if (messageData != null) {
                    // read messageData.replayCountStr
                    messageDataReplayCountStr = messageData.getReplayCountStr();
                    // read messageData.likeCountStr
                    messageDataLikeCountStr = messageData.getLikeCountStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, messageDataLikeCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replayCountView, messageDataReplayCountStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageData
        flag 1 (0x2L): null
    flag mapping end*/
}
