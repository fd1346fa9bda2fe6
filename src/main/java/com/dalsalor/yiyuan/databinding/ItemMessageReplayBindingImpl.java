/*
 * Binds one reply row from a MessageReplayBean.Data, a self flag and a PositionClickCallback. Each
 * setter stores its value, sets its own dirty bit under the lock and asks for a rebind.
 * executeBindings expands those bits into derived showTop and self bits and updates only the views
 * they touch. Seven IndexedClickListener instances, each given a source id, feed clicks into
 * _internalCallbackOnClick, which maps the id to a different index before calling the handler.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;

import app.listener.IndexedClickListener;

/**
 * Binding for a reply row. It also receives the row's clicks through IndexedClickListener and
 * turns each one into an PositionClickCallback index.
 */
public class ItemMessageReplayBindingImpl extends ItemMessageReplayBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four id-only views fill slots 15 to 18 and reach the base class as contentLayout,
        // userTitleView, titleRecyclerView and agreeIcon; they get no tag clearing and no
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 15);
        sViewsWithIds.put(R.id.rv_user_title_to_replay_message, 16);
        sViewsWithIds.put(R.id.iv_list, 17);
        sViewsWithIds.put(R.id.iv_agree, 18);
    }
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener actionClickListener;
    @Nullable
    public final android.view.View.OnClickListener replyLayoutClickListener;
    @Nullable
    public final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    public final android.view.View.OnClickListener nicknameClickListener;
    @Nullable
    public final android.view.View.OnClickListener replyIconClickListener;
    @Nullable
    public final android.view.View.OnClickListener likeLayoutClickListener;
    @Nullable
    public final android.view.View.OnClickListener rootClickListener;

    public ItemMessageReplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, 0 to 18: fifteen tagged views plus the four id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemMessageReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order; a mismatch throws
        // ClassCastException or silently binds the wrong view of the same type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.common.view.EmptyView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (com.dalsalor.common.view.CustomAvatarView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            );
        // Tags used by mapBindings are cleared on the fifteen tagged views in slots 0 to 14; the
        // id-only views keep theirs.
        this.emptyView.setTag(null);
        this.rootLayout.setTag(null);
        this.replyLayout.setTag(null);
        this.likeLayout.setTag(null);
        this.replyIcon.setTag(null);
        this.vipIcon.setTag(null);
        this.likeCountText.setTag(null);
        this.actionText.setTag(null);
        this.topTag.setTag(null);
        this.replyCountText.setTag(null);
        this.avatarView.setTag(null);
        this.nicknameText.setTag(null);
        this.timeText.setTag(null);
        this.topDivider.setTag(null);
        this.splitLine.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new IndexedClickListener(this, 5);
        // The second argument is the source id later passed to _internalCallbackOnClick:
        // actionText 5, replyLayout 4, avatar 2, nickname 3, replyIcon 6, likeLayout 7, root 1.
        replyLayoutClickListener = new IndexedClickListener(this, 4);
        avatarClickListener = new IndexedClickListener(this, 2);
        nicknameClickListener = new IndexedClickListener(this, 3);
        replyIconClickListener = new IndexedClickListener(this, 6);
        likeLayoutClickListener = new IndexedClickListener(this, 7);
        rootClickListener = new IndexedClickListener(this, 1);
        // Must follow the listener creation, because the pass it triggers attaches them under bit
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside masks 0x9 and 0xb and alone selects listener attachment, so the
                // first pass binds everything.
                mDirtyFlags = 0x8L;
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
        // 215, 149 and 17 are the BR ids of the replay data, self flag and click handler
        if (215 == variableId) {
            setReplayData((com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data) variable);
        }
        else if (149 == variableId) {
            // The Boolean is unboxed for setSelf, so null under id 149 throws
            // NullPointerException.
            setSelf((Boolean) variable);
        }
        else if (17 == variableId) {
            setClickHandler((PositionClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplayData(@Nullable com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data ReplayData) {
        this.mReplayData = ReplayData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setSelf(boolean Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable PositionClickCallback ClickHandler) {
        // Bit 0x4 is in none of the masks executeBindings tests, so this pass updates no view;
        // clicks read mClickHandler each time instead.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // The local copy later gains derived bits 0x10 to 0x80 that never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once so the whole pass works from one consistent pair.
        com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data replayData = mReplayData;
        boolean self = mSelf;
        boolean replayDataShowVIcon = false;
        java.lang.String replayDataCreatTimeShow = null;
        java.lang.String replayDataVIcon = null;
        java.lang.String replayDataHeadImg = null;
        java.lang.String replayDataFrameImg = null;
        boolean replayDataShowTop = false;
        java.lang.String replayDataNickname = null;
        java.lang.String replayDataReplayCountStr = null;
        java.lang.String replayDataLikeCountStr = null;
        boolean replayDataShowEmpty = false;
        boolean replayDataShowSplit = false;
        boolean selfOneself = false;
        boolean replyIconVisible = false;
        boolean replyLayoutVisible = false;

        // 0x9 means a new bean (0x1) or invalidate all (0x8); with a null bean every read keeps
        // its false or null default.
        if ((dirtyFlags & 0x9L) != 0) {

                if (replayData != null) {
                    // read replayData.showVIcon()
                    replayDataShowVIcon = replayData.showVIcon();
                    // read replayData.creatTimeShow
                    replayDataCreatTimeShow = replayData.getCreatTimeShow();
                    // read replayData.vIcon
                    replayDataVIcon = replayData.getVIcon();
                    // read replayData.headImg
                    replayDataHeadImg = replayData.getHeadImg();
                    // read replayData.frameImg
                    replayDataFrameImg = replayData.getFrameImg();
                    // read replayData.showTop
                    replayDataShowTop = replayData.getShowTop();
                    // read replayData.nickname
                    replayDataNickname = replayData.getNickname();
                    // read replayData.replayCountStr
                    replayDataReplayCountStr = replayData.getReplayCountStr();
                    // read replayData.likeCountStr
                    replayDataLikeCountStr = replayData.getLikeCountStr();
                    // read replayData.showEmpty
                    replayDataShowEmpty = replayData.getShowEmpty();
                    // read replayData.showSplit
                    replayDataShowSplit = replayData.getShowSplit();
                }

                // Records showTop as bit 0x20 when true or 0x10 when false, so the later steps
                // know whether showReplay must be read.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (replayDataShowTop) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // 0xb adds self (0x2) to the 0x9 triggers; self becomes bit 0x80 when true or 0x40 when
        // false.
        if ((dirtyFlags & 0xbL) != 0) {
            if (self) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // 0x90 means self true or showTop false; oneself is read only under 0x80 and showReplay
        // only under 0x10, each only with a non-null bean.
        if ((dirtyFlags & 0x90L) != 0) {
            // oneself is only needed when self is set, showReplay only when showTop is not
            if ((dirtyFlags & 0x80L) != 0 && replayData != null) {
                // read replayData.oneself
                selfOneself = replayData.getOneself();
            }
            if ((dirtyFlags & 0x10L) != 0 && replayData != null) {
                // read replayData.showReplay
                replyIconVisible = replayData.getShowReplay();
            }
        }
        // A showTop reply always shows the reply icon. Example: showTop true sets 0x20, skips the
        // showReplay read and sets true here; showTop false sets 0x10 and the icon follows
        // showReplay. With neither trigger the value is false, but replyIcon is only bound under
        // 0x9.
        if ((dirtyFlags & 0x9L) != 0) {
            if (replayDataShowTop) {
                replyIconVisible = true;
            }
        }
        else {
            replyIconVisible = false;
        }
        // The reply layout shows only when self and the bean's oneself are both true. Example:
        // setSelf(true) alone sets 0x2, which becomes 0x80, reads oneself and rebinds just this
        // layout.
        if ((dirtyFlags & 0xbL) != 0) {
            replyLayoutVisible = self ? selfOneself : false;
        }
        // Listeners are attached only on an invalidate-all pass; they stay attached because the
        // handler is looked up at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
            this.avatarView.setOnClickListener(avatarClickListener);
            this.replyIcon.setOnClickListener(replyIconClickListener);
            this.likeLayout.setOnClickListener(likeLayoutClickListener);
            this.replyLayout.setOnClickListener(replyLayoutClickListener);
            this.actionText.setOnClickListener(actionClickListener);
            this.nicknameText.setOnClickListener(nicknameClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Every bean-driven view rebinds together under 0x9, replyIcon with the value resolved
            // above.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.emptyView, replayDataShowEmpty);
            com.dalsalor.yiyuan.binding.AvatarBindingAdapter.bindAvatar(this.avatarView, replayDataHeadImg, replayDataFrameImg);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.replyIcon, replyIconVisible);
            // vipIcon uses bindInvisibleVisibility, unlike the other views, and then gets its
            // image URL with a null placeholder argument.
            com.dalsalor.yiyuan.base.BindingAdapters.bindInvisibleVisibility(this.vipIcon, replayDataShowVIcon);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.vipIcon, replayDataVIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, replayDataLikeCountStr);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.topTag, replayDataShowTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountText, replayDataReplayCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, replayDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, replayDataCreatTimeShow);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.topDivider, replayDataShowTop);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.splitLine, replayDataShowSplit);
        }
        // The reply layout rebinds when the bean, the self flag or the invalidate-all bit changes.
        if ((dirtyFlags & 0xbL) != 0) {

            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.replyLayout, replyLayoutVisible);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id maps to a different handler index: 5 to 5, 4 to 0, 2 to 6, 3 to 7, 6 to 4,
        // 7 to 3 and 1 to 2. For example a tap on replyLayout (source 4) calls onClick(0); an id
        // outside 1 to 7 does nothing.
        switch(sourceId) {
            case 5 : {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PositionClickCallback clickHandler = mClickHandler;

                // With no handler set the click is dropped without error.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(5);
                }
                break;
            }
            case 4 : {
                // localize variables for thread safety
                // clickHandler
                PositionClickCallback clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(0);
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PositionClickCallback clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(6);
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PositionClickCallback clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(7);
                }
                break;
            }
            case 6 : {
                // localize variables for thread safety
                // clickHandler
                PositionClickCallback clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(4);
                }
                break;
            }
            case 7 : {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PositionClickCallback clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(3);
                }
                break;
            }
            case 1 : {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                PositionClickCallback clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): replayData
        flag 1 (0x2L): self
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): replayData.showTop is false
        flag 5 (0x20L): replayData.showTop is true
        flag 6 (0x40L): self is false
        flag 7 (0x80L): self is true
    flag mapping end*/
}
