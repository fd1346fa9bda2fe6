/*
 * Concrete settings-screen binding. It takes the twelve views collected by mapBindings, gives
 * eight item rows and the logout text each an IndexedClickListener numbered 1 to 9, and routes
 * every click through _internalCallbackOnClick to the PositionClickCallback held in
 * mOnItemClickListener. Setters record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and applies only the parts they
 * cover. Bit 0x1 marks the checked value, 0x2 the listener and 0x4 a full refresh, which the
 * constructor sets through invalidateAll so the first pass wires listeners and sets card
 * visibility.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.base.BindingAdapters;

import app.callback3.PositionClickCallback;
import app.listener.IndexedClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements IndexedClickListener.ClickCallback {

    /**
     * Both tables are null, so mapBindings uses neither an include table nor an id table when it
     * fills the twelve slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout topContainer;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout item1Layout;
    @NonNull
    public final android.widget.LinearLayout item2Layout;
    @NonNull
    public final android.widget.LinearLayout item3Layout;
    @NonNull
    public final android.widget.LinearLayout item4Layout;
    @NonNull
    public final android.widget.LinearLayout item5Layout;
    @NonNull
    public final android.widget.LinearLayout item6Layout;
    @NonNull
    public final android.widget.LinearLayout item7Layout;
    @NonNull
    public final android.widget.LinearLayout item8Layout;
    @NonNull
    public final android.widget.TextView logoutText;
    @NonNull
    public final android.widget.TextView versionText;

    // state
    public long mDirtyFlags = -1L;
    /**
     * There is one listener per clickable view, numbered to match the sourceId it reports. Each
     * field is final and created once in the constructor.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates twelve slots, indices 0 to 11, which the constructor below reads by fixed
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are bound, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.topContainer = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other use.
        this.topContainer.setTag(null);
        this.item1Layout = (android.widget.LinearLayout) bindings[1];
        this.item1Layout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[10];
        this.cardView.setTag(null);
        this.item2Layout = (android.widget.LinearLayout) bindings[2];
        this.item2Layout.setTag(null);
        this.item3Layout = (android.widget.LinearLayout) bindings[3];
        this.item3Layout.setTag(null);
        this.item4Layout = (android.widget.LinearLayout) bindings[4];
        this.item4Layout.setTag(null);
        this.item5Layout = (android.widget.LinearLayout) bindings[5];
        this.item5Layout.setTag(null);
        this.item6Layout = (android.widget.LinearLayout) bindings[6];
        this.item6Layout.setTag(null);
        this.item7Layout = (android.widget.LinearLayout) bindings[7];
        this.item7Layout.setTag(null);
        this.item8Layout = (android.widget.LinearLayout) bindings[8];
        this.item8Layout.setTag(null);
        this.logoutText = (android.widget.TextView) bindings[11];
        this.logoutText.setTag(null);
        this.versionText = (android.widget.TextView) bindings[9];
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener6 = new IndexedClickListener(this, 6);
        this.clickListener7 = new IndexedClickListener(this, 7);
        this.clickListener4 = new IndexedClickListener(this, 4);
        this.clickListener5 = new IndexedClickListener(this, 5);
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener3 = new IndexedClickListener(this, 3);
        this.clickListener1 = new IndexedClickListener(this, 1);
        this.clickListener8 = new IndexedClickListener(this, 8);
        this.clickListener9 = new IndexedClickListener(this, 9);
        // Marks a full refresh, so the first executeBindings attaches the listeners and applies
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bits set by earlier setters are dropped. 0x4
                // passes both the 0x5 mask and the 0x4 test in executeBindings, so nothing those
                // bits needed is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener's, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the same numeric ids the setters pass to notifyPropertyChanged. Any other
        // id returns false, telling the caller this layout has no such variable.
        if (77 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (117 == variableId) {
            setOnItemClickListener((PositionClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so the next pass recomputes card visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable PositionClickCallback Settings) {
        this.mOnItemClickListener = Settings;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings. The listener is read at click time, so
            // setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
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
            // Copies and clears the flags under the lock, so a setter called during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        // A null Checked leaves this false, so the card is handled the same as for Boolean.FALSE.
        boolean checkedGetValue = false;

        if ((dirtyFlags & 0x5L) != 0) {
                if (checked != null) {
                    // read checked.getValue()
                    checkedGetValue = checked.booleanValue();
                }
        }

        // Runs only on a full refresh. The listeners are final, so attaching them once is enough,
        // and the version text's appearance is applied with the fixed argument 1.
        if ((dirtyFlags & 0x4L) != 0) {
            this.item1Layout.setOnClickListener(this.clickListener1);
            this.item2Layout.setOnClickListener(this.clickListener2);
            this.item3Layout.setOnClickListener(this.clickListener3);
            this.item4Layout.setOnClickListener(this.clickListener4);
            this.item5Layout.setOnClickListener(this.clickListener5);
            this.item6Layout.setOnClickListener(this.clickListener6);
            this.item7Layout.setOnClickListener(this.clickListener7);
            this.item8Layout.setOnClickListener(this.clickListener8);
            this.logoutText.setOnClickListener(this.clickListener9);
            BindingAdapters.bindTextAppearance(this.versionText, 1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setChecked(true) sets 0x1, so 0x1 & 0x5 is nonzero and the card receives
            // true, while the 0x4 block above is skipped.
            BindingAdapters.bindViewVisibility(this.cardView, checkedGetValue);
        }
    }

    // Forwards click number sourceId to settings as position sourceId - 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current listener on each click, so a listener set later takes effect at once;
        // when it is null the click is ignored. Example: tapping item3Layout fires clickListener3,
        // sourceId 3, and the callback gets position 2, while logoutText fires 9 and gets 8.
        PositionClickCallback settings = mOnItemClickListener;
        // settings != null
        boolean settingsJavaLangObjectNull = false;

        switch(sourceId) {
            case 6: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(5);
                }
                break;
            }
            case 7: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(6);
                }
                break;
            }
            case 4: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(3);
                }
                break;
            }
            case 5: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(4);
                }
                break;
            }
            case 2: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(1);
                }
                break;
            }
            case 3: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(2);
                }
                break;
            }
            case 1: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(0);
                }
                break;
            }
            case 8: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(7);
                }
                break;
            }
            case 9: {

                settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    settings.onClick(8);
                }
                break;
            }
        }
    }
}
