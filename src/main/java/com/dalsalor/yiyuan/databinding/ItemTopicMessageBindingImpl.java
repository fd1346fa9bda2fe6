/*
 * Concrete binding for the topic comment row. The constructor takes views from the array
 * mapBindings fills, clears their tags, builds seven indexed click listeners and marks the whole
 * row dirty. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Clicks arrive through _internalCallbackOnClick, which turns the clicked view's source
 * id into an action code for the current OnActionClickListener. The setters, invalidateAll,
 * hasPendingBindings and executeBindings touch mDirtyFlags only inside synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.binding.AvatarBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import app.callback2.OnActionClickListener;

import app.listener.IndexedClickListener;

/**
 * Implements ClickCallback so that each IndexedClickListener can route its click, tagged with its
 * source id, back into _internalCallbackOnClick.
 */
public class ItemTopicMessageBindingImpl extends ItemTopicMessageBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 16 to 29 of the 30-slot bindings array with views found by id; these views
        // have no binding expressions, while slots 0 to 15 come from the binding tags in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 16);
        sViewsWithIds.put(R.id.tv_content, 17);
        sViewsWithIds.put(R.id.iv_list, 18);
        sViewsWithIds.put(R.id.rv_comment_img1, 19);
        sViewsWithIds.put(R.id.rv_comment_img2, 20);
        sViewsWithIds.put(R.id.iv_message, 21);
        sViewsWithIds.put(R.id.iv_agree, 22);
        sViewsWithIds.put(R.id.view_split, 23);
        sViewsWithIds.put(R.id.pic_recycler_view, 24);
        sViewsWithIds.put(R.id.content_layout, 25);
        sViewsWithIds.put(R.id.tv_agree_num, 26);
        sViewsWithIds.put(R.id.content_text, 27);
        sViewsWithIds.put(R.id.tv_replay1, 28);
        sViewsWithIds.put(R.id.tv_replay2, 29);
    }
    // views
    @NonNull
    public final TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;

    /**
     * 30 is the bindings array size, which covers the highest slot index, 29.
     */
    public ItemTopicMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // The field is copied once so a concurrent setOnActionClickListener(null) cannot null it
                // between the check and the call.
                OnActionClickListener clickHandler = mOnActionClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(2);
                }
                break;
            }
            case 2: {
                OnActionClickListener clickHandler = mOnActionClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(4);
                }
                break;
            }
            case 3: {
                OnActionClickListener clickHandler = mOnActionClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(5);
                }
                break;
            }
            case 4: {
                OnActionClickListener clickHandler = mOnActionClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(0);
                }
                break;
            }
            case 5: {
                OnActionClickListener clickHandler = mOnActionClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(1);
                }
                break;
            }
            case 6: {
                OnActionClickListener clickHandler = mOnActionClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(1);
                }
                break;
            }
            case 7: {
                OnActionClickListener clickHandler = mOnActionClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(3);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Slot 0 is the root ConstraintLayout and slot 4 is a TextView without its own field in the
     * base class; each cast must match the view type at that slot in the layout.
     */
    public ItemTopicMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[22]
            , (com.dalsalor.common.view.CustomAvatarView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tags mapBindings used to locate these views so that those tags do not stay on
        // the views after binding.
        this.actionLayout.setTag(null);
        this.llReply.setTag(null);
        this.rootLayout.setTag(null);
        this.msHeadImg.setTag(null);
        this.msVIcon.setTag(null);
        this.llLike.setTag(null);
        this.llDelete.setTag(null);
        // The auth-description TextView has no field in the base class, so only this class keeps a
        // reference to it.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.topicLikeNum.setTag(null);
        this.topicMessageNum.setTag(null);
        this.tvUserNickname.setTag(null);
        this.tvFirstReply.setTag(null);
        this.tvSecondReply.setTag(null);
        this.tvAgreed.setTag(null);
        this.topicUpdateTime.setTag(null);
        this.vDivider.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback8 = new IndexedClickListener(this, 4);
        mCallback9 = new IndexedClickListener(this, 3);
        mCallback10 = new IndexedClickListener(this, 7);
        mCallback11 = new IndexedClickListener(this, 5);
        mCallback12 = new IndexedClickListener(this, 6);
        mCallback13 = new IndexedClickListener(this, 1);
        mCallback14 = new IndexedClickListener(this, 2);
        // Marks every dirty bit group so the first pass attaches the click listeners and binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20, because every mask tested in executeBindings
                // (0x20, 0x21, 0x22, 0x26, 0x28) contains that bit, so this single bit refreshes
                // the whole row.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or invalidateAll counts as pending until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (170 == variableId) {
            setAgreed((boolean) variable);
        }
        else if (215 == variableId) {
            setCommentItem((com.dalsalor.yiyuan.bean.details.TopicCommentBean.DataPage.Result) variable);
        }
        else if (149 == variableId) {
            setOneself((boolean) variable);
        }
        else if (163 == variableId) {
            setSelected((boolean) variable);
        }
        else if (17 == variableId) {
            setOnActionClickListener((OnActionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgreed(boolean Agreed) {
        this.mAgreed = Agreed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row collapse into one binding pass.
        super.requestRebind();
    }
    @Override
    public void setCommentItem(@Nullable com.dalsalor.yiyuan.bean.details.TopicCommentBean.DataPage.Result CommentItem) {
        // Bit 0x2 appears in masks 0x22 and 0x26, so a new item refreshes the texts, images, reply
        // views and llDelete.
        this.mCommentItem = CommentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setOneself(boolean Oneself) {
        // Bit 0x4 appears only in mask 0x26, so this re-evaluates llDelete alone.
        this.mOneself = Oneself;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x8 appears only in mask 0x28, which covers actionLayout and vDivider.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setOnActionClickListener(@Nullable OnActionClickListener OnActionClickListener) {
        // Bit 0x10 appears in none of executeBindings' masks; the click callbacks read
        // mOnActionClickListener when they fire, so a new listener works without any view being
        // rebound.
        this.mOnActionClickListener = OnActionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock; a setter that runs during this pass sets
        // fresh bits, and those bits are bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the whole pass works from a single set of
        // values.
        boolean agreed = mAgreed;
        TopicCommentBean.DataPage.Result commentItem = mCommentItem;
        boolean oneself = mOneself;
        boolean selected = mSelected;
        String commentItemAuthDesc = null;
        String commentItemCreatTimeShow = null;
        String commentItemVIcon = null;
        String commentItemLikeNum = null;
        boolean commentItemShowAuthDesc = false;
        String commentItemHeadImg = null;
        boolean commentItemShowVicon = false;
        List<TopicCommentBean.DataPage.Result.ReplyList> commentItemReplyList = null;
        String commentItemFrameImg = null;
        String commentItemReplyNum = null;
        String commentItemNickname = null;
        int commentItemReplyListSize = 0;
        boolean commentItemReplyListSizeGt0 = false;
        boolean commentItemReplyListSizeGt1 = false;

        // Mask 0x22 means a new item or a full refresh; with a null item every text stays null and
        // the reply count stays 0.
        if ((dirtyFlags & 0x22L) != 0) {
            if (commentItem != null) {
                commentItemAuthDesc = commentItem.getAuthDesc();
                commentItemCreatTimeShow = commentItem.getCreatTimeShow();
                commentItemVIcon = commentItem.getVIcon();
                commentItemLikeNum = commentItem.getLikeNum();
                commentItemShowAuthDesc = commentItem.showAuthDesc();
                commentItemHeadImg = commentItem.getHeadImg();
                commentItemShowVicon = commentItem.showVicon();
                commentItemReplyList = commentItem.getReplyList();
                commentItemFrameImg = commentItem.getFrameImg();
                commentItemReplyNum = commentItem.getReplyNum();
                commentItemNickname = commentItem.getNickname();
            }
            if (commentItemReplyList != null) {
                commentItemReplyListSize = commentItemReplyList.size();
            }
            // For example, a reply list of size 1 gives Gt0 true and Gt1 false, so llReply and
            // tvFirstReply receive true while tvSecondReply receives false; a null list counts as
            // size 0.
            commentItemReplyListSizeGt0 = commentItemReplyListSize > 0;
            commentItemReplyListSizeGt1 = commentItemReplyListSize > 1;
        }
        // Records which oneself branch applies in the local dirtyFlags only: 0x80 when oneself is
        // true, 0x40 otherwise.
        if ((dirtyFlags & 0x26L) != 0) {
            if (oneself) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }

        boolean commentItemGetOneself = false;
        // commentItem.getOneself() is called only in the oneself-true branch, so the item's own
        // flag is never read for other users' rows.
        if ((dirtyFlags & 0x80L) != 0) {
            if (commentItem != null) {
                commentItemGetOneself = commentItem.getOneself();
            }
        }
        // delete entry is shown only when both flags agree on own comment
        boolean oneselfCommentItemOneself = false;
        if ((dirtyFlags & 0x26L) != 0) {
            // For example, oneself true with commentItem.getOneself() false gives false, and
            // oneself false gives false without reading the item.
            oneselfCommentItemOneself = oneself ? commentItemGetOneself : false;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
                // Runs only when bit 0x20 is set, which is on invalidateAll, so the listeners are
                // attached once rather than on each data change.
                this.actionLayout.setOnClickListener(mCallback11);
                this.rootLayout.setOnClickListener(mCallback13);
                this.msHeadImg.setOnClickListener(mCallback14);
                this.llLike.setOnClickListener(mCallback10);
                this.llDelete.setOnClickListener(mCallback8);
                this.tvUserNickname.setOnClickListener(mCallback9);
                this.vDivider.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // The same selected flag drives both the action bar and its divider.
                BindingAdapters.bindViewVisibility(this.actionLayout, selected);
                BindingAdapters.bindViewVisibility(this.vDivider, selected);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                BindingAdapters.bindViewVisibility(this.llReply, commentItemReplyListSizeGt0);
                // Passes the head image and the frame image together, so an item change updates
                // both at once.
                AvatarBindingAdapter.bindAvatar(this.msHeadImg, commentItemHeadImg, commentItemFrameImg);
                // msVIcon gets the invisible-style visibility adapter, unlike the other views
                // here, and its image URL is loaded with a null placeholder.
                BindingAdapters.bindInvisibleVisibility(this.msVIcon, commentItemShowVicon);
                ImageBindingAdapter.setImageUrlWithPlaceholder(this.msVIcon, commentItemVIcon, null);
                TextViewBindingAdapter.setText(this.mboundView4, commentItemAuthDesc);
                BindingAdapters.bindViewVisibility(this.mboundView4, commentItemShowAuthDesc);
                TextViewBindingAdapter.setText(this.topicLikeNum, commentItemLikeNum);
                TextViewBindingAdapter.setText(this.topicMessageNum, commentItemReplyNum);
                TextViewBindingAdapter.setText(this.tvUserNickname, commentItemNickname);
                BindingAdapters.bindViewVisibility(this.tvFirstReply, commentItemReplyListSizeGt0);
                BindingAdapters.bindViewVisibility(this.tvSecondReply, commentItemReplyListSizeGt1);
                TextViewBindingAdapter.setText(this.topicUpdateTime, commentItemCreatTimeShow);
        }
        if ((dirtyFlags & 0x26L) != 0) {
                // Receives the result of both oneself checks computed above.
                BindingAdapters.bindViewVisibility(this.llDelete, oneselfCommentItemOneself);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                BindingAdapters.bindViewVisibility(this.tvAgreed, agreed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agreed
        flag 1 (0x2L): commentItem
        flag 2 (0x4L): oneself
        flag 3 (0x8L): selected
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): null
        flag 6 (0x40L): oneself is false
        flag 7 (0x80L): oneself is true, commentItem.oneself is read
    flag mapping end*/

    @Override
    public void setIsSelected(@Nullable boolean IsSelected) {
        // Keeps mIsSelected for getIsSelected, then goes through setSelected so that mSelected,
        // dirty bit 0x8 and the rebind request follow.
        this.mIsSelected = IsSelected;
        setSelected(IsSelected);
    }

    @Override
    public void setIsAgreed(@Nullable boolean IsAgreed) {
        // Keeps mIsAgreed for getIsAgreed, then delegates to setAgreed so that mAgreed and dirty
        // bit 0x1 are updated.
        this.mIsAgreed = IsAgreed;
        setAgreed(IsAgreed);
    }
}
