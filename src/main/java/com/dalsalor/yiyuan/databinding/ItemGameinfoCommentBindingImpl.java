/*
 * Drives one game-comment list item from a comment result object and a few flags. Setters store a
 * value, set its bit in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values to the views. Along the
 * way it derives extra bits from the data to decide reply visibility and whether owner actions
 * show. Three included picture-grid bindings report their own changes through onFieldChange and
 * are told to rebind at the end of every pass. Clicks on six views return through
 * _internalCallbackOnClick as a source id and are forwarded as an action index to whichever
 * listeners are set.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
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
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.binding.AvatarBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import app.callback2.ItemActionListener;
import app.callback2.ReplyMenuListener;

import app.listener.IndexedClickListener;

/**
 * Binds one game comment item: the comment's own fields, up to three nine-grid picture includes
 * (the comment and two replies), and six click targets that all route to the action
 * listeners with a fixed action index.
 */
public class ItemGameinfoCommentBindingImpl extends ItemGameinfoCommentBinding implements IndexedClickListener.ClickCallback {

    /**
     * Thirty-three binding slots in total; the static block below records which slots hold
     * included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    /**
     * Maps views that carry an id but no binding expression from resource id to slot, so
     * mapBindings can place them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 0x1-0x4: included layouts, 0x8-0x100: variables, 0x200: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Bound views the base class does not expose are kept here; the constructor fills them from
     * slots 13, 19 and 6.
     */
    @NonNull
    public final ImageView mboundView13;
    @NonNull
    public final LinearLayout mboundView19;
    @NonNull
    public final ImageView mboundView6;
    /**
     * Each callback wraps this binding with a fixed source id, assigned in the constructor; the
     * callbacks are attached to views only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;

    static {
        // The root (index 0) includes one picture grid in slot 20; the view in slot 8 includes two
        // more, in slots 21 and 22.
        sIncludes.setIncludes(0,
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {20},
            new int[] {R.layout.layout_nine_palace_grid_picture});
        sIncludes.setIncludes(8,
            new String[] {"layout_nine_palace_grid_picture", "layout_nine_palace_grid_picture"},
            new int[] {21, 22},
            new int[] {R.layout.layout_nine_palace_grid_picture,
                R.layout.layout_nine_palace_grid_picture});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 23);
        sViewsWithIds.put(R.id.game_info_rv_user_title, 24);
        sViewsWithIds.put(R.id.tv_content, 25);
        sViewsWithIds.put(R.id.ll_create_time_root, 26);
        sViewsWithIds.put(R.id.iv_message, 27);
        sViewsWithIds.put(R.id.iv_agree, 28);
        sViewsWithIds.put(R.id.tv_look_all, 29);
        sViewsWithIds.put(R.id.tv_replay1, 30);
        sViewsWithIds.put(R.id.tv_agree_num, 31);
        sViewsWithIds.put(R.id.tv_replay2, 32);
    }

    /**
     * Resolves all 33 slots from the inflated view tree in one walk, then hands the array to the
     * main constructor.
     */
    public ItemGameinfoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Translates the source id into an action index. rootLayout (source 1) reaches the listeners
     * as action 2, avatarView (2) as 5, nicknameText (3) as 6, actionBar (4) as 0, footerBar (5)
     * as 3 and mboundView19 (6) as 4; unknown ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                onAction(2);
                break;
            }
            case 2: {
                onAction(5);
                break;
            }
            case 3: {
                onAction(6);
                break;
            }
            case 4: {
                onAction(0);
                break;
            }
            case 5: {
                onAction(3);
                break;
            }
            case 6: {
                onAction(4);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only field id 0 marks this include dirty (bit 0x2) and returns true; any other field id is
     * reported as unhandled.
     */
    public final boolean onChangeFirstReplyPictureLayout(LayoutNinePalaceGridPictureBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the flag without setting a dirty bit or requesting a rebind, so setting it alone
     * refreshes nothing.
     */
    @Override
    public void setOptionFlag(boolean optionFlag) {
        this.optionFlag = optionFlag;
    }

    /**
     * Makes one lock-guarded snapshot of the flags, then computes the derived bits, then updates
     * the views, with each update guarded by the bits of its inputs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once into a local, so every view in this pass sees one consistent
        // set of values.
        boolean showLabel = this.showLabel;
        GameCommentBean.Data.DataPage.Result result = this.mResult;
        boolean hideReply = this.hideReply;
        boolean showOwnerAction = this.showOwnerAction;
        // 0x230 covers result, hideReply and full rebind, which are the inputs to the
        // reply-visibility logic.
        long replyDirty = dirtyFlags & 0x230L;
        boolean showVIcon;
        String creatTimeShow;
        String fromPhoneModel;
        boolean showSplit;
        boolean hasPhoneModel;
        boolean hasReply;
        boolean hasMoreReplies;
        float starScore;
        boolean showLookMore;
        String vIcon;
        String headImg;
        String gameTimesShow;
        boolean showGoodIcon;
        String frameImg;
        String goodIcon;
        String nickname;
        String replayCountStr;
        String likeCountStr;
        if (replyDirty != 0L) {
            // The comment's own fields depend only on result (0x10) or a full rebind
            // (0x200), so a change to hideReply alone skips these getters.
            if ((dirtyFlags & 0x210L) != 0L) {
                boolean notShowSplit;
                String phoneModel;
                float starNum;
                // A null result clears every text and hides every conditional view instead
                // of keeping the old values.
                if (result != null) {
                    showVIcon = result.showVIcon();
                    creatTimeShow = result.getCreatTimeShow();
                    showLookMore = result.getShowLookMore();
                    vIcon = result.getVIcon();
                    headImg = result.getHeadImg();
                    starNum = result.getStarNum();
                    gameTimesShow = result.getGameTimesShow();
                    showGoodIcon = result.showGoodIcon();
                    frameImg = result.getFrameImg();
                    phoneModel = result.getPhoneModel();
                    goodIcon = result.getGoodIcon();
                    nickname = result.getNickname();
                    replayCountStr = result.getReplayCountStr();
                    likeCountStr = result.getLikeCountStr();
                    notShowSplit = result.getNotShowSplit();
                } else {
                    phoneModel = null;
                    showVIcon = false;
                    creatTimeShow = null;
                    starNum = 0.0F;
                    showLookMore = false;
                    vIcon = null;
                    headImg = null;
                    gameTimesShow = null;
                    showGoodIcon = false;
                    frameImg = null;
                    goodIcon = null;
                    nickname = null;
                    replayCountStr = null;
                    likeCountStr = null;
                    notShowSplit = false;
                }
                // Halves the stored rating for the star view; for example, a starNum of 9 gives
                // 4.5.
                starScore = starNum / 2.0F;
                // Java concatenation turns a null phoneModel into the prefix followed by "null".
                // hasPhoneModel, derived next, is what hides ipText and mboundView13 in that case.
                fromPhoneModel = "\u6765\u81ea" + phoneModel;
                boolean empty = TextUtils.isEmpty(phoneModel);
                showSplit = !notShowSplit;
                hasPhoneModel = !empty;
            } else {
                fromPhoneModel = null;
                hasPhoneModel = false;
                showVIcon = false;
                creatTimeShow = null;
                showSplit = false;
                starScore = 0.0F;
                showLookMore = false;
                vIcon = null;
                headImg = null;
                gameTimesShow = null;
                showGoodIcon = false;
                frameImg = null;
                goodIcon = null;
                nickname = null;
                replayCountStr = null;
                likeCountStr = null;
            }
            // The reply count is recomputed on every reply-related pass, even when result is
            // unchanged, because the effect of hideReply depends on it.
            List<GameCommentBean.Data.DataPage.Result> replyList;
            if (result != null) {
                replyList = result.getReplyList();
            } else {
                replyList = null;
            }
            int size;
            if (replyList != null) {
                size = replyList.size();
            } else {
                size = 0;
            }
            // The counts are recorded as derived bits: 0x2000 for at least one reply and 0x1000
            // for none, and 0x8000 for at least two replies and 0x4000 for fewer.
            hasReply = size > 0;
            hasMoreReplies = size > 1;
            if (replyDirty != 0L) {
                dirtyFlags |= hasReply ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x230L) != 0L) {
                dirtyFlags |= hasMoreReplies ? 32768L : 16384L;
            }
        } else {
            fromPhoneModel = null;
            hasPhoneModel = false;
            showVIcon = false;
            creatTimeShow = null;
            showSplit = false;
            hasMoreReplies = false;
            hasReply = false;
            starScore = 0.0F;
            showLookMore = false;
            vIcon = null;
            headImg = null;
            gameTimesShow = null;
            showGoodIcon = false;
            frameImg = null;
            goodIcon = null;
            nickname = null;
            replayCountStr = null;
            likeCountStr = null;
        }
        // ownerDirty covers result, showOwnerAction and a full rebind; bit 0x800 records
        // showOwnerAction as true and 0x400 as false.
        long ownerDirty = dirtyFlags & 0x250L;
        if (ownerDirty != 0L) {
            if (showOwnerAction) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        // The owner layout needs both showOwnerAction and a comment belonging to the current user;
        // a null result counts as not the owner's.
        boolean showOwnerLayout = (dirtyFlags & 0x800L) != 0L && result != null ? result.getOneself() : false;
        boolean replyVisible;
        // replyVisible starts as !hideReply only when a has-reply or has-more bit is set. With no
        // replies, both "none" bits are set instead, so it stays false.
        if ((dirtyFlags & 0xa000L) != 0L) {
            replyVisible = !hideReply;
        } else {
            replyVisible = false;
        }
        long ownerFlags = dirtyFlags & 0x250L;
        // Forces the owner layout off when neither of its inputs changed or showOwnerAction is
        // false. actionBar therefore shows only for the user's own comment while showOwnerAction
        // is on.
        if (ownerFlags == 0L || !showOwnerAction) {
            showOwnerLayout = false;
        }
        long replyFlags = 0x230L & dirtyFlags;
        boolean showFirstReply;
        // Worked cases: with two replies and hideReply false, replyBar, replyCountText and
        // shareText all show. With one reply only the first two show, because replyVisible is
        // cleared without a second reply. With hideReply true all three are hidden.
        if (replyFlags != 0L) {
            if (hasReply) {
                showFirstReply = replyVisible;
            } else {
                showFirstReply = false;
            }
            if (!hasMoreReplies) {
                replyVisible = false;
            }
        } else {
            replyVisible = false;
            showFirstReply = false;
        }
        if (replyFlags != 0L) {
            BindingAdapters.setVisible(replyBar, showFirstReply);
            BindingAdapters.setVisible(replyCountText, showFirstReply);
            BindingAdapters.setVisible(shareText, replyVisible);
        }
        // Listeners are attached only on a full rebind. The callback objects never change, and
        // onAction reads the current listeners when a click arrives.
        if ((0x200L & dirtyFlags) != 0L) {
            rootLayout.setOnClickListener(mCallback1);
            avatarView.setOnClickListener(mCallback2);
            footerBar.setOnClickListener(mCallback5);
            actionBar.setOnClickListener(mCallback4);
            mboundView19.setOnClickListener(mCallback6);
            nicknameText.setOnClickListener(mCallback3);
        }
        // Comment fields are pushed only when result changed or on a full rebind; a null result
        // clears them and hides the conditional views.
        if ((0x210L & dirtyFlags) != 0L) {
            AvatarBindingAdapter.bindAvatar(avatarView, headImg, frameImg);
            BindingAdapters.bindInvisibleVisibility(vipIcon, showVIcon);
            ImageBindingAdapter.setImageUrlWithPlaceholder(vipIcon, vIcon, null);
            BindingAdapters.setVisible(mboundView13, hasPhoneModel);
            BindingAdapters.setVisible(mboundView19, showLookMore);
            BindingAdapters.setVisible(mboundView6, showGoodIcon);
            ImageBindingAdapter.setImageUrlWithPlaceholder(mboundView6, goodIcon, null);
            sourceView.setSource(starScore);
            TextViewBindingAdapter.setText(likeCountText, likeCountStr);
            TextViewBindingAdapter.setText(ipText, fromPhoneModel);
            BindingAdapters.setVisible(ipText, hasPhoneModel);
            TextViewBindingAdapter.setText(timeText, gameTimesShow);
            TextViewBindingAdapter.setText(replyCountText, replayCountStr);
            TextViewBindingAdapter.setText(nicknameText, nickname);
            TextViewBindingAdapter.setText(dateText, creatTimeShow);
            BindingAdapters.setVisible(dividerView, showSplit);
        }
        if (ownerFlags != 0L) {
            BindingAdapters.setVisible(actionBar, showOwnerLayout);
        }
        // floorText visibility follows showLabel (bit 0x8) or a full rebind.
        if ((dirtyFlags & 0x208L) != 0L) {
            BindingAdapters.setVisible(floorText, showLabel);
        }
        // Each included grid is asked to rebind on every pass and checks its own dirty state.
        ViewDataBinding.executeBindingsOn(includeImgList);
        ViewDataBinding.executeBindingsOn(includeImgList1);
        ViewDataBinding.executeBindingsOn(includeImgList2);
    }

    /**
     * The item's own flags are checked first, under the lock. Otherwise, any included grid with
     * pending work makes the whole item pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includeImgList.hasPendingBindings()) {
            return true;
        }
        if (includeImgList1.hasPendingBindings()) {
            return true;
        }
        if (includeImgList2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all flags with the full-rebind bit, which every guarded block in executeBindings
     * tests. It cascades to the three includes before scheduling the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        includeImgList.invalidateAll();
        includeImgList1.invalidateAll();
        includeImgList2.invalidateAll();
        requestRebind();
    }

    /**
     * Routes by local field id: 0 sets bit 0x1, 1 sets 0x2 and 2 sets 0x4 through the matching
     * handler, and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeSecondReplyPictureLayout((LayoutNinePalaceGridPictureBinding) object, fieldId);
            }
            return onChangeFirstReplyPictureLayout((LayoutNinePalaceGridPictureBinding) object, fieldId);
        }
        return onChangePictureLayout((LayoutNinePalaceGridPictureBinding) object, fieldId);
    }

    /**
     * Follows the pattern of the other setters: store the value, set its bit (0x40 here), announce
     * the change with the id setVariable uses for it, then request a rebind.
     */
    @Override
    public void setShowOwnerAction(boolean showOwnerAction) {
        this.showOwnerAction = showOwnerAction;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    /**
     * Bit 0x10 feeds the comment fields, the reply visibility and the owner layout, so a new
     * result refreshes most of the item.
     */
    @Override
    public void setResult(@Nullable GameCommentBean.Data.DataPage.Result result) {
        this.mResult = result;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    /**
     * Passed down so the included grids share this item's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeImgList.setLifecycleOwner(lifecycleOwner);
        includeImgList1.setLifecycleOwner(lifecycleOwner);
        includeImgList2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a generic variable id to its typed setter and returns false for unknown ids.
     * Boolean ids are unboxed, so passing null for them throws a NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (170 == variableId) {
            setShowLabel((Boolean) variable);
        } else if (215 == variableId) {
            setResult((GameCommentBean.Data.DataPage.Result) variable);
        } else if (72 == variableId) {
            setHideReply((Boolean) variable);
        } else if (149 == variableId) {
            setShowOwnerAction((Boolean) variable);
        } else if (163 == variableId) {
            setOptionFlag((Boolean) variable);
        } else {
            if (17 != variableId) {
                return false;
            }
            setActionCallback((ReplyMenuListener) variable);
        }
        return true;
    }

    /**
     * Bit 0x20 reaches only the reply-visibility logic; the comment's own fields are not re-read.
     */
    @Override
    public void setHideReply(boolean hideReply) {
        this.hideReply = hideReply;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Same rule as the reply-grid handlers, applied to the comment's own grid with bit 0x1.
     */
    public final boolean onChangePictureLayout(LayoutNinePalaceGridPictureBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    // Clicks with no listener set are dropped; each listener set receives the action index.
    private void onAction(int action) {
        // Each listener is copied to a local before its null check, so the check and the call use
        // the same reference.
        ReplyMenuListener actionCallback = this.mActionCallback;
        if (actionCallback != null) {
            actionCallback.onClick(action);
        }
        ItemActionListener actionListener = this.mActionListener;
        if (actionListener != null) {
            actionListener.onClick(action);
        }
    }

    /**
     * Sets bit 0x100 without announcing a property change. executeBindings tests no block on that
     * bit, because onAction reads the listener at click time.
     */
    @Override
    public void setActionListener(@Nullable ItemActionListener actionListener) {
        this.mActionListener = actionListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    /**
     * Shares bit 0x100 with setActionListener, and also announces id 17, which setVariable maps to
     * this callback.
     */
    @Override
    public void setActionCallback(@Nullable ReplyMenuListener actionCallback) {
        this.mActionCallback = actionCallback;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Same rule as the other grid handlers, applied to the second reply grid with bit 0x4.
     */
    public final boolean onChangeSecondReplyPictureLayout(LayoutNinePalaceGridPictureBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Passes 3 as the local field count, matching the three grid ids handled in onFieldChange.
     * Tags are cleared and the includes registered before the callbacks are built. invalidateAll
     * runs last to queue the first full bind, which is also what attaches the callbacks.
     */
    public ItemGameinfoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (UserTitleRecycleView) bindings[24]
            , (LayoutNinePalaceGridPictureBinding) bindings[20]
            , (LayoutNinePalaceGridPictureBinding) bindings[21]
            , (LayoutNinePalaceGridPictureBinding) bindings[22]
            , (ImageView) bindings[28]
            , (CustomAvatarView) bindings[1]
            , (ImageView) bindings[27]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[23]
            , (SourceView) bindings[4]
            , (TextView) bindings[17]
            , (ListMoreTextView) bindings[25]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[29]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            );
        replyBar.setTag(null);
        rootLayout.setTag(null);
        setContainedBinding(includeImgList);
        setContainedBinding(includeImgList1);
        setContainedBinding(includeImgList2);
        avatarView.setTag(null);
        vipIcon.setTag(null);
        footerBar.setTag(null);
        actionBar.setTag(null);
        // These three views exist only in this class and receive the same tag clearing as the
        // inherited ones.
        mboundView13 = (ImageView) bindings[13];
        mboundView13.setTag(null);
        mboundView19 = (LinearLayout) bindings[19];
        mboundView19.setTag(null);
        mboundView6 = (ImageView) bindings[6];
        mboundView6.setTag(null);
        sourceView.setTag(null);
        likeCountText.setTag(null);
        ipText.setTag(null);
        timeText.setTag(null);
        replyCountText.setTag(null);
        nicknameText.setTag(null);
        replyCountText.setTag(null);
        shareText.setTag(null);
        floorText.setTag(null);
        dateText.setTag(null);
        dividerView.setTag(null);
        setRootTag(root);
        // The source ids given here must match the cases in _internalCallbackOnClick.
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback3 = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Stores the item and routes it through setResult, so an item binds exactly like a result.
     */
    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result Item) {
        this.mItem = Item;
        setResult(Item);
        setResult(Item);
    }

    /**
     * Stores the value only; like setOptionFlag, it marks nothing dirty.
     */
    @Override
    public void setPublicFlag(@Nullable boolean PublicFlag) {
        this.mPublicFlag = PublicFlag;
    }

    @Override
    public void setStaticFlag(@Nullable boolean StaticFlag) {
        this.mStaticFlag = StaticFlag;
    }

    @Override
    public void setThrowsFlag(@Nullable boolean ThrowsFlag) {
        this.mThrowsFlag = ThrowsFlag;
    }

    @Override
    public void setReturnFlag(@Nullable boolean ReturnFlag) {
        this.mReturnFlag = ReturnFlag;
    }
}
