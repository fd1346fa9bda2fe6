/*
 * Concrete binding for the comment dialog that turns the bindable fields into view state. Each
 * setter stores its value, ORs in its own dirty bit and requests a rebind: fillVisible 0x1,
 * selected 0x2, checked 0x8, contentText 0x10, selectIconVisible 0x20, sendEnabled 0x40, readOnly
 * 0x80, emojiMode 0x100. invalidateAll sets 0x200, which every mask in executeBindings includes.
 * executeBindings takes the flags and clears them under the lock, then updates only the views
 * whose mask intersects them. Some choices inside the pass set extra bits above 0x200, and these
 * live only for that pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class DialogCommentBindingImpl extends DialogCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views resolved by id take slots 12 to 17. Slots 1 to 11 hold views found through their
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.ll_et_input_root, 12);
        sViewsWithIds.put(R.id.content_message_root, 13);
        sViewsWithIds.put(R.id.et_comment, 14);
        sViewsWithIds.put(R.id.view_edit_fill, 15);
        sViewsWithIds.put(R.id.ll_select_icon_root, 16);
        sViewsWithIds.put(R.id.rv_img, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView previewImage;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public DialogCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots hold the root, eleven tagged views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[15]
            );
        // Each view found through a binding tag has that tag cleared once a field holds it.
        this.emojiContainer.setTag(null);
        this.emojiIcon.setTag(null);
        this.selectIcon.setTag(null);
        this.imageListRoot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[5];
        this.previewImage.setTag(null);
        this.contentView = (android.widget.TextView) bindings[6];
        this.contentView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[9];
        this.scrollView.setTag(null);
        this.emojiRecycler.setTag(null);
        this.sendButton.setTag(null);
        this.suggestionList.setTag(null);
        this.fillView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 replaces the all-ones initial value, so the first pass goes
                // through every branch by way of this catch-all bit.
                mDirtyFlags = 0x200L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched against the same numbers each setter passes to notifyPropertyChanged. An
        // unmatched id returns false. A value of the wrong type throws ClassCastException, and a
        // null cast to boolean throws NullPointerException on unboxing.
        if (141 == variableId) {
            setFillVisible((boolean) variable);
        }
        else if (12 == variableId) {
            setSelected((boolean) variable);
        }
        else if (134 == variableId) {
            setCommentEnabled((boolean) variable);
        }
        else if (92 == variableId) {
            setChecked((boolean) variable);
        }
        else if (191 == variableId) {
            setContentText((String) variable);
        }
        else if (179 == variableId) {
            setSelectIconVisible((boolean) variable);
        }
        else if (172 == variableId) {
            setSendEnabled((boolean) variable);
        }
        else if (52 == variableId) {
            setReadOnly((boolean) variable);
        }
        else if (150 == variableId) {
            setEmojiMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFillVisible(boolean FillVisible) {
        this.mFillVisible = FillVisible;
        synchronized(this) {
            // The OR keeps bits that other setters already set, so several changes made before the
            // next pass are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setCommentEnabled(boolean CommentEnabled) {
        // Only stores the value. It sets no dirty bit, sends no change notice and requests no
        // rebind, and executeBindings never reads the field.
        this.mCommentEnabled = CommentEnabled;
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setContentText(@Nullable String ContentText) {
        this.mContentText = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setSelectIconVisible(boolean SelectIconVisible) {
        this.mSelectIconVisible = SelectIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setSendEnabled(boolean SendEnabled) {
        this.mSendEnabled = SendEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setReadOnly(boolean ReadOnly) {
        this.mReadOnly = ReadOnly;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setEmojiMode(boolean EmojiMode) {
        this.mEmojiMode = EmojiMode;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock. A setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and the rest of the pass works from these copies.
        boolean fillVisible = mFillVisible;
        boolean selected = mSelected;
        boolean checked = mChecked;
        java.lang.String contentText = mContentText;
        boolean selectIconVisible = mSelectIconVisible;
        boolean sendEnabled = mSendEnabled;
        boolean readOnly = mReadOnly;
        boolean emojiMode = mEmojiMode;
        Drawable emojiIconAndroidDrawableEmojiModeShowKeyboardIconAndroidDrawableShowEmojiIcon = null;
        Drawable selectIconDrawable = null;
        Drawable previewImageIconCommentCheckIconCommentNotCheck = null;
        boolean notEmojiMode = false;
        boolean suggestionVisible = false;

        // Runs when selected changed or on a full refresh. If selected is false, the icon is
        // ic_select_comment_img; if true, it is ic_not_comment_img.
        if ((dirtyFlags & 0x202L) != 0) {
            boolean notSelected = !selected;
            if (notSelected) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            selectIconDrawable = AppCompatResources.getDrawable(this.selectIcon.getContext(),
                    notSelected ? R.drawable.ic_select_comment_img : R.drawable.ic_not_comment_img);
        }
        // If checked is true, previewImage gets icon_comment_check; otherwise it gets
        // icon_comment_not_check.
        if ((dirtyFlags & 0x208L) != 0) {
            if (checked) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            previewImageIconCommentCheckIconCommentNotCheck = AppCompatResources.getDrawable(this.previewImage.getContext(),
                    checked ? R.drawable.icon_comment_check : R.drawable.icon_comment_not_check);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            if (selectIconVisible) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        // Runs when readOnly, emojiMode or the catch-all bit is dirty. The emoji icon drawable is
        // reloaded only under 0x300, so a change to readOnly alone (0x80) leaves emojiIcon as it
        // is.
        if ((dirtyFlags & 0x380L) != 0) {
            if ((dirtyFlags & 0x300L) != 0) {
                if (emojiMode) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Outside emoji mode this sets 0x20000, which is what lets notReadOnly below follow
            // readOnly.
            notEmojiMode = !emojiMode;
            if (notEmojiMode) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                emojiIconAndroidDrawableEmojiModeShowKeyboardIconAndroidDrawableShowEmojiIcon = AppCompatResources.getDrawable(this.emojiIcon.getContext(),
                        emojiMode ? R.drawable.show_keyboard_icon : R.drawable.show_emoji_icon);
            }
        }
        // Example: with emojiMode false, readOnly false and 0x80 dirty, 0x20000 is set and
        // notReadOnly is true. With emojiMode true the bit stays clear, so notReadOnly is false
        // whatever readOnly is.
        boolean notReadOnly = (dirtyFlags & 0x20000L) != 0 ? !readOnly : false;
        // the fill view also shows while the select icon row is visible
        long fillFlags = dirtyFlags & 0x221L;
        // When 0x1, 0x20 or 0x200 is dirty, a visible select icon row forces fillVisible to true;
        // otherwise the stored value is kept. For example, mFillVisible false with
        // selectIconVisible true still shows the fill view. Without those bits the false set here
        // is never applied, because fillView is only updated under the same flags.
        if (fillFlags != 0) {
            if (selectIconVisible) {
                fillVisible = true;
            }
        } else {
            fillVisible = false;
        }
        // the suggestion list shows only outside emoji mode and when not read-only
        long suggestionFlags = dirtyFlags & 0x380L;
        // In emoji mode suggestionVisible stays false; otherwise it takes the value of
        // notReadOnly.
        if (suggestionFlags != 0 && notEmojiMode) {
            suggestionVisible = notReadOnly;
        }

        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.setVisible(this.sendButton, sendEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // When emojiMode changes, the emoji container, scroll view and emoji list all take the
            // emojiMode value. The icon shows show_keyboard_icon in emoji mode and show_emoji_icon
            // otherwise.
            BindingAdapters.setVisible(this.emojiContainer, emojiMode);
            ImageViewBindingAdapter.setImageDrawable(this.emojiIcon, emojiIconAndroidDrawableEmojiModeShowKeyboardIconAndroidDrawableShowEmojiIcon);
            BindingAdapters.setVisible(this.scrollView, emojiMode);
            BindingAdapters.setVisible(this.emojiRecycler, emojiMode);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectIcon, selectIconDrawable);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            BindingAdapters.setVisible(this.imageListRoot, selectIconVisible);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.previewImage, previewImageIconCommentCheckIconCommentNotCheck);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, contentText);
        }
        // Uses the mask saved earlier, so the list is refreshed on a readOnly, emojiMode or full
        // change, including hiding it in emoji mode.
        if (suggestionFlags != 0) {
            BindingAdapters.setVisible(this.suggestionList, suggestionVisible);
        }
        if (fillFlags != 0) {
            BindingAdapters.setVisible(this.fillView, fillVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setPickImageButton(@Nullable java.lang.Object PickImageButton) {
        // Only stores the object. There is no dirty bit and no setVariable id for it, so it never
        // reaches a view.
        this.mPickImageButton = PickImageButton;
    }
}
