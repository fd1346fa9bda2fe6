/*
 * Implements the community item binding with a dirty-bit scheme. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits, then updates only the views whose mask overlaps them. The three included bindings are
 * registered as contained bindings. Lifecycle owner, invalidation and pending checks are forwarded
 * to them, and they are executed after this binding's own views. The static tables tell
 * mapBindings where the includes and the id-only divider sit in the array that the constructor
 * unpacks.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemCommunityNimBindingImpl extends ItemCommunityNimBinding {

  /**
   * Records which included layouts sit under which parent slot. Slot 0 holds the emoji reply
   * layout at index 9, and slot 1 holds the content and vote layouts at indices 7 and 8.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Lists views that are located by id only. view_div is placed at index 10 of the bindings array.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_bottom_emoji_reply"},
        new int[] {9},
        new int[] {R.layout.layout_bottom_emoji_reply});
    sIncludes.setIncludes(1, 
        new String[] {"layout_community_content", "layout_vote_content_nim"},
        new int[] {7, 8},
        new int[] {R.layout.layout_community_content,
            R.layout.layout_vote_content_nim});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_div, 10);
  }

  /**
   * These fields keep views that have no public field: the root LinearLayout, a ConstraintLayout
   * and a Space. The last two are both driven by buttonVisible.
   */
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

  @NonNull
  public final android.widget.Space mboundView6;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
   * 0x400.
   */
  public long mDirtyFlags = -1L;

  public ItemCommunityNimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns a 12-slot array, indexed as the other
    // constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ItemCommunityNimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observed local fields, one per included binding, which matches cases 0
    // to 2 in onFieldChange. Slots 9, 7 and 8 hold the includes, slot 1 holds bottomContainer, and
    // slot 10 holds the divider.
    super(bindingComponent, root, 3
        , (com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding) bindings[9]
        , (com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding) bindings[7]
        , (com.dalsalor.yiyuan.databinding.LayoutVoteContentNimBinding) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[10]
            );
    // Registering each include as a contained binding routes its rebind requests through this
    // binding.
    setContainedBinding(this.emojiReplyBinding);
    setContainedBinding(this.includeCommunityContent);
    setContainedBinding(this.includeVoteContent);
    // Clears the tags that marked these views for mapBindings. The divider and the includes are
    // not cleared here.
    this.bottomContainer.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (android.widget.Space) bindings[6];
    this.mboundView6.setTag(null);
    this.nameText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings refresh every view and every include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. 0x400 appears in every mask that executeBindings tests, so
        // this bit alone makes all branches run and covers any per-variable bits already pending.
        mDirtyFlags = 0x400L;
    }
    // The includes are invalidated separately because their views are not covered by this
    // binding's flags.
    includeCommunityContent.invalidateAll();
    includeVoteContent.invalidateAll();
    emojiReplyBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding's own bits first, then each include in turn, and returns true as
        // soon as one of them has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeCommunityContent.hasPendingBindings()) {
        return true;
    }
    if (includeVoteContent.hasPendingBindings()) {
        return true;
    }
    if (emojiReplyBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false, so a caller can tell the variable does not belong to this
    // layout. A value of the wrong type fails at the cast with ClassCastException.
    boolean variableSet = true;
    if (79 == variableId) {
      setExpanded((java.lang.Boolean) variable);
    }
    else if (95 == variableId) {
      setContentVisible((java.lang.Boolean) variable);
    }
    else if (107 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (49 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (50 == variableId) {
      setImageUrl((java.lang.String) variable);
    }
    else if (202 == variableId) {
      setButtonVisible((java.lang.Boolean) variable);
    }
    else if (65 == variableId) {
      setPinned((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(boolean Expanded) {
    // Each setter follows the same order: store the field, OR its bit under the lock, notify
    // property observers, then request a rebind. For example, setExpanded(true) sets 0x8, and only
    // the 0x408 mask in executeBindings overlaps it, so only the emoji reply include is updated.
    this.mExpanded = Expanded;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  public void setContentVisible(@Nullable Boolean ContentVisible) {
    this.mContentVisible = ContentVisible;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  @Override
  public void setImageUrl(@Nullable String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setButtonVisible(@Nullable Boolean ButtonVisible) {
    this.mButtonVisible = ButtonVisible;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }
  public void setPinned(@Nullable Boolean Pinned) {
    this.mPinned = Pinned;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarding the owner makes the included bindings observe the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    includeCommunityContent.setLifecycleOwner(lifecycleOwner);
    includeVoteContent.setLifecycleOwner(lifecycleOwner);
    emojiReplyBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observed local field to the handler for its include; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeEmojiReplyBinding((com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding) object, fieldId);
        case 1 :
            return onChangeVoteContentBinding((com.dalsalor.yiyuan.databinding.LayoutVoteContentNimBinding) object, fieldId);
        case 2 :
            return onChangeContentBinding((com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeEmojiReplyBinding(com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding EmojiReplyBinding, int fieldId) {
    // fieldId 0 signals a change to the whole included binding. Only then is bit 0x1 set and true
    // returned, so a rebind follows; a specific property id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVoteContentBinding(com.dalsalor.yiyuan.databinding.LayoutVoteContentNimBinding VoteContentBinding, int fieldId) {
    // Same rule for the vote include, using bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeContentBinding(com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding ContentBinding, int fieldId) {
    // Same rule for the community content include, using bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter that runs during binding sets fresh bits
    // for the next pass, and those bits are not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so every view in this pass sees the same value.
    boolean expanded = mExpanded;
    java.lang.Boolean contentVisible = mContentVisible;
    java.lang.String subtitle = mSubtitle;
    java.lang.String title = mTitle;
    java.lang.String imageUrl = mImageUrl;
    java.lang.Boolean buttonVisible = mButtonVisible;
    boolean androidxDatabindingViewDataBindingSafeUnboxButtonVisible = false;

    // 0x500 combines buttonVisible's bit 0x100 with the full-invalidate bit 0x400. safeUnbox turns
    // a null Boolean into false, so an unset buttonVisible passes false to both visibility
    // bindings.
    if ((dirtyFlags & 0x500L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(buttonVisible)
            androidxDatabindingViewDataBindingSafeUnboxButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(buttonVisible);
    }
    if ((dirtyFlags & 0x408L) != 0) {
        // expanded is passed directly into the emoji reply include as its showEmoji value.
        this.emojiReplyBinding.setShowEmoji(expanded);
    }
    if ((dirtyFlags & 0x410L) != 0) {
        // contentVisible is handed over as a Boolean without unboxing, so a null reaches the
        // include unchanged.
        this.includeCommunityContent.setVisible(contentVisible);
    }
    if ((dirtyFlags & 0x500L) != 0) {
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxButtonVisible);
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxButtonVisible);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        // The name text view is driven by imageUrl through GameSuffixBindingAdapter, not by title.
        com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.nameText, imageUrl);
    }
    if ((dirtyFlags & 0x440L) != 0) {
        // Example: after setTitle alone, dirtyFlags is 0x40. 0x440 & 0x40 is nonzero, so titleText
        // updates; 0x420 & 0x40 is zero, so subtitleText is left as is.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x420L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    // The includes run last, after expanded and contentVisible have been pushed into them above,
    // so those values take effect in this same pass.
    executeBindingsOn(includeCommunityContent);
    executeBindingsOn(includeVoteContent);
    executeBindingsOn(emojiReplyBinding);
  }
  /* flag mapping
      flag 0 (0x1L): emojiReplyBinding
      flag 1 (0x2L): includeVoteContent
      flag 2 (0x4L): includeCommunityContent
      flag 3 (0x8L): expanded
      flag 4 (0x10L): contentVisible
      flag 5 (0x20L): subtitle
      flag 6 (0x40L): title
      flag 7 (0x80L): imageUrl
      flag 8 (0x100L): buttonVisible
    flag mapping end*/
}
