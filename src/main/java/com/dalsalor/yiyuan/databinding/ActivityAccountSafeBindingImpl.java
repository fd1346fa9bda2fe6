/*
 * Implements the account-safe binding. The constructor collects nine views from the layout,
 * attaches four indexed click listeners and marks everything dirty. The setters record which
 * variable changed in a bit mask and request a rebind. executeBindings snapshots and clears that
 * mask, copies three UserData values into text views when the user data or a full invalidate is
 * pending, and attaches the click listeners only on a full invalidate. Clicks come back through
 * _internalCallbackOnClick, which reads the current click handler at tap time.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

import app.callback3.PositionClickCallback;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding implements IndexedClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has nothing to resolve through this.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title bar's ID to slot 8 of the bindings array; slots 0 to 7 are the views read
        // by index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 7 for the bound views and 8 for the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find this view, leaving the tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new IndexedClickListener(this, 3);
        mCallback7 = new IndexedClickListener(this, 4);
        mCallback5 = new IndexedClickListener(this, 1);
        mCallback6 = new IndexedClickListener(this, 2);
        // Sets only the full-invalidate bit, so the first executeBindings attaches listeners and
        // fills text from whatever mUserData holds then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any other pending bits are replaced, which is
                // acceptable because the 0x4 bit alone triggers every branch in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the click-handler bit that executeBindings never tests,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the same IDs these setters pass to notifyPropertyChanged; any other ID returns
        // false so callers know the variable does not belong to this layout.
        if (213 == variableId) {
            setUserData((com.dalsalor.yiyuan.bean.userinfo.UserData) variable);
        }
        else if (117 == variableId) {
            setClickHandler((PositionClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserData(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserData UserData) {
        this.mUserData = UserData;
        synchronized(this) {
            // The text branches test 0x5, so a new UserData refreshes all three text views on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable PositionClickCallback PositionClickCallback) {
        this.mClickHandler = PositionClickCallback;
        synchronized(this) {
            // No branch in executeBindings tests this bit alone: the listeners read mClickHandler
            // when tapped, so a new handler takes effect without rebinding views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under the lock means a setter that runs during binding
            // sets fresh bits that the next pass will handle instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDataUsername = null;
        com.dalsalor.yiyuan.bean.userinfo.UserData userData = mUserData;
        java.lang.String userDataShowPhoneState = null;
        java.lang.String userDataShowAuthStatus = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With null userData all three strings stay null, so the text views are cleared
                // rather than left showing old values.
                if (userData != null) {
                    // read userData.showPhoneState()
                    userDataShowPhoneState = userData.showPhoneState();
                    // read userData.showAuthStatus()
                    userDataShowAuthStatus = userData.showAuthStatus();
                    // read userData.username
                    userDataUsername = userData.getUsername();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userDataUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userDataShowPhoneState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userDataShowAuthStatus);
        }
        // Only a full invalidate reattaches the listeners; since the listener objects are final,
        // attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback7);
        }
    }
    // callback impls: listener id n forwards to clickHandler.onClick(n - 1)
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Copied into a local so the null check and the call use the same handler even if it is
        // replaced concurrently; with no handler set, a click does nothing.
        PositionClickCallback clickHandler = mClickHandler;
        switch(sourceId) {
            case 1: {
                if (clickHandler != null) {
                    clickHandler.onClick(0);
                }
                break;
            }
            case 2: {
                if (clickHandler != null) {
                    clickHandler.onClick(1);
                }
                break;
            }
            case 3: {
                if (clickHandler != null) {
                    clickHandler.onClick(2);
                }
                break;
            }
            case 4: {
                if (clickHandler != null) {
                    clickHandler.onClick(3);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): userData
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
