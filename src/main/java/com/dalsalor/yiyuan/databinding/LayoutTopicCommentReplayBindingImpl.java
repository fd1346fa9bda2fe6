/*
 * Implements the comment reply binding by tracking which inputs changed in a bit mask and pushing
 * only the affected values into views when the runtime calls executeBindings. Each setter stores a
 * variable, ORs in its bit under the object lock, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the mask, derives display values from the comment and
 * poster flag, and finally rebinds the three included image bindings. Clicks on five views pass
 * through indexed listeners into _internalCallbackOnClick, which forwards a fixed integer code to
 * the current action listener. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * cascade to the included bindings so the whole tree stays consistent.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.binding.AvatarBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import callback.ItemClickListener;

import app.listener.IndexedClickListener;

public class LayoutTopicCommentReplayBindingImpl extends LayoutTopicCommentReplayBinding implements IndexedClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 21 is the total number of binding slots the layout is mapped into, matching the size passed
    // to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // Slot 13 is an include nested under slot 0. Each array triple gives the include's layout
    // name, slot index and layout resource.
    sIncludes.setIncludes(0, 
        new String[] {"game_info_comment_img"},
        new int[] {13},
        new int[] {R.layout.game_info_comment_img});
    sIncludes.setIncludes(5, 
        new String[] {"game_info_comment_img", "game_info_comment_img"},
        new int[] {14, 15},
        new int[] {R.layout.game_info_comment_img,
            R.layout.game_info_comment_img});
    // Slots 16 to 20 are views that have ids but no expressions. They are located by id and only
    // passed to the base constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_head, 16);
    sViewsWithIds.put(R.id.rv_user_title_publisher, 17);
    sViewsWithIds.put(R.id.tv_content, 18);
    sViewsWithIds.put(R.id.iv_message, 19);
    sViewsWithIds.put(R.id.iv_agree, 20);
  }
  // listeners
  @Nullable
  public final View.OnClickListener userLayoutClickListener;
  @Nullable
  public final View.OnClickListener nicknameClickListener;
  @Nullable
  public final View.OnClickListener avatarClickListener;
  @Nullable
  public final View.OnClickListener publisherClickListener;
  @Nullable
  public final View.OnClickListener containerClickListener;

  public LayoutTopicCommentReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills the slot array that the other constructor
    // consumes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public LayoutTopicCommentReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[14] and [15] are the includes under slot 5, and bindings[13] is under slot 0.
    // Changing an include index here or in sIncludes silently swaps includeCommentImg1, includeCommentImg2 and
    // includeImgList.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (GameInfoCommentImgBinding) bindings[14]
        , (GameInfoCommentImgBinding) bindings[15]
        , (GameInfoCommentImgBinding) bindings[13]
        , (ImageView) bindings[20]
        , (CustomAvatarView) bindings[1]
        , (ImageView) bindings[19]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[16]
        , (UserTitleRecycleView) bindings[17]
        , (TextView) bindings[12]
        , (ListMoreTextView) bindings[18]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // Clearing the tags removes the binding markers the runtime used to locate these views.
    // setContainedBinding links each include to this binding so it is observed as a local field.
    this.rootLayout.setTag(null);
    this.containerLayout.setTag(null);
    setContainedBinding(this.includeCommentImg1);
    setContainedBinding(this.includeCommentImg2);
    setContainedBinding(this.includeImgList);
    this.avatarView.setTag(null);
    this.vipIcon.setTag(null);
    this.userLayout.setTag(null);
    this.publisherLayout.setTag(null);
    this.tvAgreeNum.setTag(null);
    this.replyCountText.setTag(null);
    this.nicknameText.setTag(null);
    this.tvReplay1.setTag(null);
    this.tvReplay2.setTag(null);
    this.deleteText.setTag(null);
    this.timeText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    userLayoutClickListener = new IndexedClickListener(this, 5);
    nicknameClickListener = new IndexedClickListener(this, 3);
    avatarClickListener = new IndexedClickListener(this, 2);
    publisherClickListener = new IndexedClickListener(this, 4);
    containerClickListener = new IndexedClickListener(this, 1);
    // Marks a full rebind and schedules it, so the listeners are attached even before any variable
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask instead of ORing into it. 0x80 alone is enough because every mask
        // tested in executeBindings includes it.
        mDirtyFlags = 0x80L;
    }
    includeImgList.invalidateAll();
    includeCommentImg1.invalidateAll();
    includeCommentImg2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this binding or any include still has unapplied changes. The lock guards the
    // read against setters running on other threads.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeImgList.hasPendingBindings()) {
        return true;
    }
    if (includeCommentImg1.hasPendingBindings()) {
        return true;
    }
    if (includeCommentImg2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches generic variable ids to the typed setters and returns false for ids this layout
    // does not declare. A null value for either boolean id fails on unboxing.
    boolean variableSet = true;
    if (170 == variableId) {
      setShowMoreButton((boolean) variable);
    }
    else if (215 == variableId) {
      setComment((TopicCommentBean.DataPage.Result) variable);
    }
    else if (149 == variableId) {
      setPoster((boolean) variable);
    }
    else if (17 == variableId) {
      setActionListener((ItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setShowMoreButton(boolean ShowMoreButton) {
    this.mShowMoreButton = ShowMoreButton;
    // The flag, the notification and the rebind request follow every assignment. Several calls
    // before the next frame merge into one executeBindings pass because the bits accumulate.
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }
  @Override
  public void setComment(@Nullable TopicCommentBean.DataPage.Result Comment) {
    this.mComment = Comment;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }
  @Override
  public void setPoster(boolean Poster) {
    this.mPoster = Poster;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }
  @Override
  public void setActionListener(@Nullable ItemClickListener ClickListener) {
    this.mActionListener = ClickListener;
    synchronized(this) {
        // No mask in executeBindings tests this bit. The listener takes effect because it is read
        // when a click arrives.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Propagated so each include uses the same lifecycle owner as this binding.
    includeImgList.setLifecycleOwner(lifecycleOwner);
    includeCommentImg1.setLifecycleOwner(lifecycleOwner);
    includeCommentImg2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is includeImgList, field 1 is includeCommentImg2, and field 2 is includeCommentImg1. This follows the
    // include order, not the field names.
    switch (localFieldId) {
      case 0 :
        return onChangeBindingC((GameInfoCommentImgBinding) object, fieldId);
      case 1 :
        return onChangeBindingB((GameInfoCommentImgBinding) object, fieldId);
      case 2 :
        return onChangeBindingA((GameInfoCommentImgBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBindingC(GameInfoCommentImgBinding BindingC, int fieldId) {
    // Only field id 0 counts as a change, and returning true tells the runtime to schedule a
    // rebind. Any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBindingA(GameInfoCommentImgBinding BindingA, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBindingB(GameInfoCommentImgBinding BindingB, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and then clears the mask under the lock, so a setter that runs during binding
      // sets fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showMoreButton = mShowMoreButton;
    TopicCommentBean.DataPage.Result comment = mComment;
    boolean Poster = mPoster;
    String creatTimeShow;
    String vIcon;
    String likeNum;
    String headImg;
    boolean hasMoreReplies;
    boolean showVicon;
    String frameImg;
    String replyNum;
    String nickname;
    boolean hasReplies;

    // 0x90 means the comment changed or a full rebind is pending.
    if ((dirtyFlags & 0x90L) != 0) {
      List<TopicCommentBean.DataPage.Result.ReplyList> replyList;
      if (comment != null) {
        creatTimeShow = comment.getCreatTimeShow();
        vIcon = comment.getVIcon();
        likeNum = comment.getLikeNum();
        headImg = comment.getHeadImg();
        showVicon = comment.showVicon();
        replyList = comment.getReplyList();
        frameImg = comment.getFrameImg();
        replyNum = comment.getReplyNum();
        nickname = comment.getNickname();
      } else {
        creatTimeShow = null;
        vIcon = null;
        likeNum = null;
        headImg = null;
        showVicon = false;
        replyList = null;
        frameImg = null;
        replyNum = null;
        nickname = null;
      }
      // Example: a reply list of two gives replyCount 2, with hasReplies and hasMoreReplies both
      // true. One reply gives true and false. A null or empty list gives false for both.
      int replyCount;
      if (replyList != null) {
        replyCount = replyList.size();
      } else {
        replyCount = 0;
      }
      hasReplies = replyCount > 0;
      hasMoreReplies = replyCount > 1;
    } else {
      // These defaults are never applied, because the block that consumes them is guarded by the
      // same 0x90 mask.
      creatTimeShow = null;
      vIcon = null;
      hasMoreReplies = false;
      showVicon = false;
      likeNum = null;
      headImg = null;
      frameImg = null;
      replyNum = null;
      nickname = null;
      hasReplies = false;
    }
    // 0xb0 covers a comment change, a poster change or a full rebind. The chosen branch bit is
    // added only to the local copy, never to mDirtyFlags.
    if ((dirtyFlags & 0xb0L) != 0) {
      if (Poster) {
        dirtyFlags |= 0x200L;
      }
      else {
        dirtyFlags |= 0x100L;
      }
    }
    // getOneself is read only when the poster branch bit is set and the comment is non-null.
    // Otherwise oneself is false.
    boolean oneself = (dirtyFlags & 0x200L) != 0 && comment != null ? comment.getOneself() : false;
    long publisherFlags = dirtyFlags & 0xb0L;
    // the publisher layout is only shown to the poster on their own comment
    boolean publisherVisible = publisherFlags != 0 ? (Poster ? oneself : false) : false;

    if ((dirtyFlags & 0x90L) != 0) {
      BindingAdapters.bindViewVisibility(this.rootLayout, hasReplies);
      AvatarBindingAdapter.bindAvatar(this.avatarView, headImg, frameImg);
      BindingAdapters.bindInvisibleVisibility(this.vipIcon, showVicon);
      // vipIcon takes its visibility from showVicon and its image from vIcon, with a null
      // placeholder.
      ImageBindingAdapter.setImageUrlWithPlaceholder(this.vipIcon, vIcon, null);
      BindingAdapters.bindPlayerCount(this.tvAgreeNum, likeNum);
      BindingAdapters.bindPlayerCount(this.replyCountText, replyNum);
      TextViewBindingAdapter.setText(this.nicknameText, nickname);
      BindingAdapters.bindViewVisibility(this.tvReplay1, hasReplies);
      BindingAdapters.bindViewVisibility(this.tvReplay2, hasMoreReplies);
      TextViewBindingAdapter.setText(this.timeText, creatTimeShow);
    }
    // Listeners are attached only on a full rebind, since they are final objects that never
    // change.
    if ((dirtyFlags & 0x80L) != 0) {
      this.containerLayout.setOnClickListener(containerClickListener);
      this.avatarView.setOnClickListener(avatarClickListener);
      this.userLayout.setOnClickListener(userLayoutClickListener);
      this.publisherLayout.setOnClickListener(publisherClickListener);
      this.nicknameText.setOnClickListener(nicknameClickListener);
    }
    if (publisherFlags != 0) {
      BindingAdapters.bindViewVisibility(this.publisherLayout, publisherVisible);
    }
    // 0x88 means showMoreButton changed or a full rebind is pending.
    if ((dirtyFlags & 0x88L) != 0) {
      BindingAdapters.bindViewVisibility(this.deleteText, showMoreButton);
    }
    // The includes are rebound last, after this binding's own views, whether or not their bits are
    // set.
    executeBindingsOn(includeImgList);
    executeBindingsOn(includeCommentImg1);
    executeBindingsOn(includeCommentImg2);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source ids map to fixed listener codes: 1 (container) to 2, 2 (avatar) to 4, 3 (nickname) to
    // 5, 4 (publisher) to 0, and 5 (user layout) to 3. A null listener drops the click.
    switch(sourceId) {
      case 1: {
        ItemClickListener clickListener = mActionListener;
        if (clickListener != null) {
          clickListener.onClick(2);
        }
        break;
      }
      case 2: {
        ItemClickListener clickListener = mActionListener;
        if (clickListener != null) {
          clickListener.onClick(4);
        }
        break;
      }
      case 3: {
        ItemClickListener clickListener = mActionListener;
        if (clickListener != null) {
          clickListener.onClick(5);
        }
        break;
      }
      case 4: {
        ItemClickListener clickListener = mActionListener;
        if (clickListener != null) {
          clickListener.onClick(0);
        }
        break;
      }
      case 5: {
        ItemClickListener clickListener = mActionListener;
        if (clickListener != null) {
          clickListener.onClick(3);
        }
        break;
      }
    }
  }
  // dirty flags: 0x1/0x2/0x4 included bindings, 0x8 showMoreButton, 0x10 comment, 0x20 poster,
  // 0x40 clickListener, 0x80 full rebind, 0x100/0x200 poster false/true branch
  public long mDirtyFlags = 0xffffffffffffffffL;
}
