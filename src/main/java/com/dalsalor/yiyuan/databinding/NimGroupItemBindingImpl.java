/*
 * Binds one group-chat list row. An optional GroupItemBean supplies the avatar, name, time, unread
 * count and status icons, while separate content and title values fill two text views. Each setter
 * stores its value, sets a dirty bit under the object's lock, notifies listeners and requests a
 * rebind. executeBindings later reads and clears the bits in one locked step, then updates only
 * the views whose inputs changed. The invalidate-all bit refreshes every view, and the constructor
 * uses it to force the first full bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class NimGroupItemBindingImpl extends NimGroupItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views carry an id but no binding expression; the values 10 and 11 are their slots
        // in the bindings array, which the second constructor casts to the two LinearLayouts.
        sViewsWithIds.put(R.id.container_group_name, 10);
        sViewsWithIds.put(R.id.ll_unread, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView8;

    // dirty bits: 0x1 content, 0x2 item, 0x4 title, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    public NimGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array (indexes 0 to 11) from the root, one slot per bound or
        // id-carrying view, and the second constructor casts each slot to the view type it
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public NimGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed positionally, so their order must match the superclass
        // constructor's parameter order; a mismatch fails at the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.name.setTag(null);
        this.tvContent.setTag(null);
        this.title.setTag(null);
        this.time.setTag(null);
        this.tvUnread.setTag(null);
        this.v6.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with the invalidate-all bit and schedules the first bind,
        // so the row is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed: 0x8 alone is enough because each update
                // check in executeBindings (0xa, 0x9, 0xc) includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 that exists before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 21, 215 and 195 are accepted; any other id leaves the binding untouched and
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        if (21 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (215 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.chart.GroupItemBean) variable);
        }
        else if (195 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost while executeBindings copies and
            // clears the flags; the view itself changes only in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.chart.GroupItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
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
            // Copy and clear happen in one locked block, so a setter that runs after this point
            // sets a fresh bit and triggers another rebind rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        com.dalsalor.yiyuan.bean.chart.GroupItemBean item = mItem;
        boolean itemDND = false;
        java.lang.CharSequence title = mTitle;
        boolean itemShowUnread = false;
        java.lang.String itemRooName = null;
        boolean itemShowTips = false;
        com.dalsalor.yiyuan.nim.group.ImTeam itemTeam = null;
        java.lang.String itemUnread = null;
        java.lang.String itemTimeShow = null;
        boolean statusVisibility = false;
        boolean backgroundVisibility = false;
        java.lang.String itemTeamTeamName = null;

        // 0xa is item (0x2) or invalidate all (0x8). A null item leaves every item-derived value
        // at false or null, so the row gets null texts and false for every visibility.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.isDND()
                    itemDND = item.isDND();
                    // read item.rooName
                    itemRooName = item.getRooName();
                    // read item.showUnread()
                    itemShowUnread = item.showUnread();
                    // read item.showTips
                    itemShowTips = item.getShowTips();
                    // read item.team
                    itemTeam = item.getTeam();
                    // read item.unread
                    itemUnread = item.getUnread();
                    // read item.timeShow
                    itemTimeShow = item.getTimeShow();
                }
            // Bits 0x10 to 0x80 exist only in this local copy, to record which branch of
            // showUnread was taken; only 0x80 is read later.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemShowUnread) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read item.team.icon
                itemTeamTeamName = (itemTeam != null) ? itemTeam.getIcon() : null;
        }
        // Example: with showUnread true and isDND true, statusVisibility is true and
        // backgroundVisibility is false; with showUnread false, both are false whatever isDND is.
        if ((dirtyFlags & 0xaL) != 0) {
            // with unread messages: v6 marks a muted group, tvUnread shows the count otherwise
            statusVisibility = itemShowUnread ? itemDND : false;
            backgroundVisibility = itemShowUnread ? ((dirtyFlags & 0x80L) != 0 ? !itemDND : false) : false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // itemTeamTeamName holds the team's icon, or null when the item or its team is null,
            // and is passed as the avatar URL with no placeholder.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatar, itemTeamTeamName, null);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView3, itemShowTips);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView8, itemDND);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemRooName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTimeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnread, itemUnread);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvUnread, backgroundVisibility);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.v6, statusVisibility);
        }
        // 0x9 is content (0x1) or invalidate all. After setItem alone the flags are 0x2, which
        // skips this check and the title check.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        // 0xc is title (0x4) or invalidate all. After setTitle alone the flags are 0x4: 0x4 & 0xa
        // and 0x4 & 0x9 are both 0, so only the title text is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
}
