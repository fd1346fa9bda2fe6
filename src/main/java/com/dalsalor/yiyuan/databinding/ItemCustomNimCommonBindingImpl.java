/*
 * Binds the eight values that setVariable accepts onto the views of a list item: title, subtitle
 * and desc text, a time label, a nickname row with its text, a suffix label, and visibility
 * switches for an image and a divider. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock, notifies listeners and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bit, or the 0x100 invalidate-all bit, is set.
 * The view fields are cast from the mapBindings array, so that mapping must run before anything
 * else.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class ItemCustomNimCommonBindingImpl extends ItemCustomNimCommonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by a binding tag get fixed slots: the divider
        // goes to index 10 and the image to 11, and the constructor casts them from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_div, 10);
        sViewsWithIds.put(R.id.iv_img, 11);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout layoutAt;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * mDirtyFlags holds one bit per variable, 0x1 for showImage through 0x80 for nickname, plus
     * 0x100 for rebind everything. It starts at -1 so every bit is set until invalidateAll in the
     * constructor replaces it with 0x100. mapBindings walks the view tree into a 12-slot array,
     * indices 0 to 11.
     */
    public ItemCustomNimCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemCustomNimCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order the parent constructor takes them, so a
        // wrong index fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[10]
            );
        // Clearing the tags removes the binding markers that mapBindings matched, so the views
        // carry no leftover tag.
        this.viewDivider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[7];
        this.ivImage.setTag(null);
        this.layoutAt = (LinearLayout) bindings[8];
        this.layoutAt.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        this.tvSuffix.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDesc.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any single bits, but 0x100 alone matches every mask in
        // executeBindings, so every view is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing, a value of the wrong type throws from the cast, and null passes through to the
        // setter.
        boolean variableSet = true;
        if (95 == variableId) {
            setShowImage((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setAvatarUrl((java 
            .lang.String) variable);
        }
        else if (65 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (196 == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowImage(@Nullable java.lang.Boolean ShowImage) {
        this.showImage = ShowImage;
        // The lock keeps this OR from racing with the read-and-clear in executeBindings, so a bit
        // set during a bind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 95 changed, then schedules executeBindings instead of
        // running it here, so several setters called in a row share one bind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setShowDivider(@Nullable java.lang.Boolean ShowDivider) {
        this.showDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives both the text and the visibility of tvTime through the 0x110 mask in
     * executeBindings.
     */
    public void setTime(@Nullable java.lang.String Time) {
        this.time = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        this.desc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable java.lang.String Nickname) {
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter running during this bind marks a
        // fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value is read once up front, so all view updates below use one consistent
        // snapshot.
        java.lang.Boolean ShowImage = this.showImage;
        java.lang.String Title = this.title;
        java.lang.String AvatarUrl = this.avatarUrl;
        java.lang.Boolean ShowDivider = this.showDivider;
        java.lang.String Time = this.time;
        java.lang.String Subtitle = this.subtitle;
        java.lang.String Desc = this.desc;
        java.lang.String Nickname = this.nickname;
        java.lang.String nicknameText = null;
        int imageVisibility = 0;
        int dividerVisibility = 0;
        int timeVisibility = 0;
        int nicknameVisibility = 0;

        // Mask 0x101 is the showImage bit or invalidate-all. For example, a null showImage gives
        // false and View.GONE, while Boolean.TRUE gives View.VISIBLE.
        if ((dirtyFlags & 0x101L) != 0) {
            boolean showImageIsNull = ShowImage == null;
            if ((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= showImageIsNull ? 0x400L : 0x200L;
            }
            // a null flag counts as false
            boolean showImageValue = showImageIsNull ? false : ShowImage;
            if ((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= showImageValue ? 0x1000L : 0x800L;
            }
            imageVisibility = showImageValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            boolean showDividerIsNull = ShowDivider == null;
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= showDividerIsNull ? 0x100000L : 0x80000L;
            }
            boolean showDividerValue = showDividerIsNull ? false : ShowDivider;
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= showDividerValue ? 0x10000L : 0x8000L;
            }
            dividerVisibility = showDividerValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so either one hides tvTime, while "10
            // min" shows it.
            boolean timeEmpty = TextUtils.isEmpty(Time);
            if ((dirtyFlags & 0x110L) != 0) {
                dirtyFlags |= timeEmpty ? 0x4000L : 0x2000L;
            }
            timeVisibility = timeEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // read "@"+Nickname
            nicknameText = "@" + Nickname;
            boolean nicknameEmpty = TextUtils.isEmpty(Nickname);
            if ((dirtyFlags & 0x180L) != 0) {
                dirtyFlags |= nicknameEmpty ? 0x40000L : 0x20000L;
            }
            nicknameVisibility = nicknameEmpty ? View.GONE : View.VISIBLE;
        }

        // visibility changes are also reported to GrowingIO
        if ((dirtyFlags & 0x108L) != 0) {
                this.viewDivider.setVisibility(dividerVisibility);
                VdsAgent.onSetViewVisibility(this.viewDivider, dividerVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                // This ivImage is the slot-7 field set in this class, not the slot-11 image handed
                // to the parent constructor.
                this.ivImage.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                this.layoutAt.setVisibility(nicknameVisibility);
                VdsAgent.onSetViewVisibility(this.layoutAt, nicknameVisibility);
                // The nickname text and its row share the 0x180 mask, so they always update
                // together.
                TextViewBindingAdapter.setText(this.tvNickname, nicknameText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                TextViewBindingAdapter.setText(this.tvTime, Time);
                this.tvTime.setVisibility(timeVisibility);
                VdsAgent.onSetViewVisibility(this.tvTime, timeVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
                // The avatarUrl value is passed with tvSuffix to GameSuffixBindingAdapter whenever
                // bit 0x4 or 0x100 is set.
                GameSuffixBindingAdapter.bindGameSuffix(this.tvSuffix, AvatarUrl);
        }
        if ((dirtyFlags & 0x102L) != 0) {
                // Title, subtitle and desc are written as given, with no visibility change, so
                // null or empty text leaves the view shown.
                TextViewBindingAdapter.setText(this.tvTitle, Title);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                TextViewBindingAdapter.setText(this.tvSubtitle, Subtitle);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                TextViewBindingAdapter.setText(this.tvDesc, Desc);
        }
    }

    @Override
    public void setGroupPrefix(@Nullable java.lang.Object GroupPrefix) {
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, and no id in setVariable reaches it.
        this.mGroupPrefix = GroupPrefix;
    }

    @Override
    public void setNimName(@Nullable java.lang.String NimName) {
        // Like setGroupPrefix, it stores the value with no dirty bit or rebind, so no view changes
        // from this call.
        this.mNimName = NimName;
    }
}
