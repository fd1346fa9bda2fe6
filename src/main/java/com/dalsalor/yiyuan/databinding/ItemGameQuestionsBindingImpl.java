/*
 * Fills a game question row from a NewMessageDetailBean. setMessage records the bean, marks a
 * dirty bit and asks the data binding library to rebind. Later, executeBindings copies content,
 * profile and secondContent into three text views. The dirty flags are shared between the setters
 * and executeBindings under the object's lock, so changes are collected and cleared in one step.
 * setItem routes through setMessage, so both variables drive the same display.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.norteria.kapaiougdt00.R;

public class ItemGameQuestionsBindingImpl extends ItemGameQuestionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three layout ids to fixed slots 4 to 6 of the bindings array; slots 0 to 3 hold the
        // root and the three views read as mboundView1 to mboundView3, giving the 7 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question_content_title, 4);
        sViewsWithIds.put(R.id.tv_question_user_title, 5);
        sViewsWithIds.put(R.id.tv_question_time_title, 6);
    }
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemGameQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemGameQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes contentTitle, slot 6 timeTitle and slot 5 userTitle, so the argument
        // order differs from the slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the root and the three data views; setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. The field starts as all ones and this leaves only bit
                // 0x2, which the 0x3 mask in executeBindings still treats as dirty, so the first
                // pass fills every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, and it is routed to setMessage. Any other id leaves the
        // binding unchanged and returns false, so the caller can tell the variable does not belong
        // here.
        if (23 == variableId) {
            setMessage((NewMessageDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable NewMessageDetailBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The bit is set under the lock before notifying and requesting a rebind, so the
            // rebind that follows sees the change.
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
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageContent = null;
        java.lang.String messageSecondContent = null;
        java.lang.String messageProfile = null;
        com.dalsalor.yiyuan.bean.message.NewMessageDetailBean message = mMessage;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message all three strings stay null, and the views are then given
                // null text.
                if (message != null) {
                    // read message.content
                    messageContent = message.getContent();
                    // read message.secondContent
                    messageSecondContent = message.getSecondContent();
                    // read message.profile
                    messageProfile = message.getProfile();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Profile goes to the second view and secondContent to the third, so view order does
            // not follow the order the values were read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageSecondContent);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.message.NewMessageDetailBean Item) {
        // Stores the item, then hands the same object to setMessage, so setting the item also
        // replaces the message, marks it dirty and notifies id 23. mItem and mMessage end up
        // holding the same reference.
        this.mItem = Item;
        setMessage(Item);
    }
}
