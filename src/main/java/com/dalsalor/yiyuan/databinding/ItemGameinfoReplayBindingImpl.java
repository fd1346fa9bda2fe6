/*
 * Binds a MessageReplayBean.Data reply item onto a fixed set of views and onto the included
 * picture-grid binding. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, derives visibility flags, text
 * and colors from the data, and writes only the view groups whose inputs changed. Bit 0x10 marks a
 * full rebind, the only case that attaches the eight click listeners, and clicks reach the current
 * ClickListener through _internalCallbackOnClick. The included grid is invalidated, given the
 * lifecycle owner and executed together with this binding.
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
import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.binding.AvatarBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

import callback.ClickListener;

import app.listener.IndexedClickListener;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

/**
 * Binds one reply item; clicks from eight views reach a single ClickListener as a click-type
 * code, and the included picture grid is rebound with this item.
 */
public class ItemGameinfoReplayBindingImpl extends ItemGameinfoReplayBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes has 28 entries. Entry 0, the root, holds one include whose binding goes into
        // slot 22 and is inflated from layout_nine_palace_grid_picture.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {22},
            new int[] {R.layout.layout_nine_palace_grid_picture});
        // Views without a binding tag are found by id and stored in slots 23 to 30 of the bindings
        // array. The tagged views fill slots 0 to 21 and the include takes slot 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 23);
        sViewsWithIds.put(R.id.rv_user_title_publisher, 24);
        sViewsWithIds.put(R.id.ll_create_time_root, 25);
        sViewsWithIds.put(R.id.item_iv_collect, 26);
        sViewsWithIds.put(R.id.iv_agree, 27);
        sViewsWithIds.put(R.id.tv_content, 28);
        sViewsWithIds.put(R.id.tv_agree_num, 29);
        sViewsWithIds.put(R.id.tv_collect_num, 30);
    }
    @NonNull
    public final ImageView mboundView10;
    @NonNull
    public final ImageView mboundView3;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;

    public ItemGameinfoReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the total slot count, covering 0 to 30 and matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ItemGameinfoReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the included picture binding,
        // which onFieldChange handles. The views in slots 17 and 13 are each passed for two
        // parameters, so two base-class fields point to each of them.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (EmptyView) bindings[21]
            , (LayoutNinePalaceGridPictureBinding) bindings[22]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (CustomAvatarView) bindings[1]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[23]
            , (UserTitleRecycleView) bindings[24]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (SourceView) bindings[5]
            , (View) bindings[19]
            , (View) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Binding tags are cleared once the views are mapped, so the tagged views keep no binding
        // marker afterward.
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
        // Makes this binding the include's container, so the include's rebinds run through this
        // binding.
        setContainedBinding(this.includeImgList);
        this.avatarView.setTag(null);
        this.vipImage.setTag(null);
        this.levelImage.setTag(null);
        this.infoLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.footerLayout.setTag(null);
        // mboundView10 and mboundView3 have no base-class field, so they are kept here.
        // executeBindings sets the visibility of both and, for mboundView3, its image.
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.nicknameText.setTag(null);
        this.likeCountText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.gameTimeText.setTag(null);
        this.replyCountText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.lookAllText.setTag(null);
        this.sourceView.setTag(null);
        this.divider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Each listener carries this binding and an index from 1 to 8. The same indices are the
        // cases in _internalCallbackOnClick, which turns them into click types.
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback8 = new IndexedClickListener(this, 8);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback4 = new IndexedClickListener(this, 4);
        // This runs after the field initializer of mDirtyFlags, so the all-ones start value is
        // replaced by 0x10 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Masks 0x12 and 0x16 both include it, so every view
                // group is rewritten and the listeners are attached again.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it must be invalidated separately for a full refresh
        // to reach the picture grid.
        includeImgList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings ends by executing it.
        if (includeImgList.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public final boolean onChangePictureLayout(LayoutNinePalaceGridPictureBinding includeImgList, int fieldId) {
        // Only field id 0 of the include sets bit 0x1 and reports a change. executeBindings tests
        // no mask with 0x1, while the include itself is executed on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePictureLayout((LayoutNinePalaceGridPictureBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeImgList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 215, 149 and 17 select the message data, the divider flag and the click
        // listener. An unknown id returns false, so the caller knows nothing was set.
        if (215 == variableId) {
            setMessageData((MessageReplayBean.Data) variable);
        }
        else if (149 == variableId) {
            // The Boolean is unboxed into setShowDivider's boolean parameter, so a null value
            // throws NullPointerException.
            setShowDivider((Boolean) variable);
        }
        else if (17 == variableId) {
            setItemClickListener((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageData(@Nullable MessageReplayBean.Data messageData) {
        // A null item is allowed, and it binds every field to its empty default.
        this.mMessageData = messageData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        // Bit 0x4 only reaches the divider-related work, which is the footer visibility, and not
        // the item's text or images.
        this.mShowDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable ClickListener clickListener) {
        this.mItemClickListener = clickListener;
        synchronized(this) {
            // Bit 0x8 is set, yet no mask in executeBindings tests it: listeners are attached only
            // on a full rebind, and clicks read mItemClickListener when they happen, so a new handler
            // works with no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so setters running meanwhile set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock. A value set after the flag snapshot is bound now
        // and bound once more on its own rebind request.
        MessageReplayBean.Data messageData = mMessageData;
        boolean showDivider = mShowDivider;
        float starNum = 0f;
        // 0x12 means the data changed (0x2) or a full rebind is due (0x10).
        long messageDataDirty = dirtyFlags & 0x12L;
        boolean showVIcon;
        String collectTotal;
        boolean showGoodIcon;
        String phoneModelText;
        int nicknameColor;
        boolean showPhoneModel;
        String creatTimeShow;
        String vIcon;
        String headImg;
        String gameTimesShow;
        String frameImg;
        String goodIcon;
        int contentMarginStart;
        String nickname;
        String replayCountStr;
        String likeCountStr;
        boolean showEmpty;
        int contentMarginTop;
        boolean showSplit;
        boolean showCollect;
        boolean showTop;

        if (messageDataDirty != 0) {
            String phoneModel;
            // With null data each value falls back to false, null or 0, so the views are cleared
            // rather than left showing the previous item.
            if (messageData != null) {
                showVIcon = messageData.showVIcon();
                collectTotal = messageData.getCollectTotal();
                creatTimeShow = messageData.getCreatTimeShow();
                vIcon = messageData.getVIcon();
                headImg = messageData.getHeadImg();
                starNum = messageData.getStarNum();
                gameTimesShow = messageData.getGameTimesShow();
                showGoodIcon = messageData.showGoodIcon();
                frameImg = messageData.getFrameImg();
                phoneModel = messageData.getPhoneModel();
                showTop = messageData.getShowTop();
                goodIcon = messageData.getGoodIcon();
                contentMarginStart = messageData.getContentMarginStart();
                nickname = messageData.getNickname();
                replayCountStr = messageData.getReplayCountStr();
                likeCountStr = messageData.getLikeCountStr();
                showEmpty = messageData.getShowEmpty();
                contentMarginTop = messageData.getContentMarginTop();
                showSplit = messageData.getShowSplit();
                showCollect = messageData.getShowCollect();
            } else {
                showVIcon = false;
                collectTotal = null;
                phoneModel = null;
                creatTimeShow = null;
                vIcon = null;
                headImg = null;
                gameTimesShow = null;
                showGoodIcon = false;
                frameImg = null;
                showTop = false;
                goodIcon = null;
                contentMarginStart = 0;
                nickname = null;
                replayCountStr = null;
                likeCountStr = null;
                showEmpty = false;
                contentMarginTop = 0;
                showSplit = false;
                showCollect = false;
            }
            // These branch bits record which case was taken: 0x100 or 0x80 for showGoodIcon, and
            // 0x40 with 0x1000 or 0x20 with 0x800 for showTop.
            if (messageDataDirty != 0) {
                if (showGoodIcon) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (showTop) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            // The star count is halved before it reaches sourceView; for example, 7 becomes 3.5
            // and 10 becomes 5.
            starNum = starNum / 2f;
            // The prefix is joined to phoneModel even when phoneModel is null or empty.
            // showPhoneModel, computed from TextUtils.isEmpty, is what decides the visibility of
            // timeText and mboundView10.
            phoneModelText = "来自" + phoneModel;
            boolean phoneModelEmpty = TextUtils.isEmpty(phoneModel);
            // Pinned items (showTop) get the name color color_FF17171A, and other items get
            // color_FF5E5F66.
            if (showTop) {
                nicknameColor = getColorFromResource(nameText, R.color.color_FF17171A);
            } else {
                nicknameColor = getColorFromResource(nameText, R.color.color_FF5E5F66);
            }
            showPhoneModel = !phoneModelEmpty;
        } else {
            // When neither the data bit nor the full-rebind bit is set, these defaults go unused,
            // because the text and image block below is skipped.
            phoneModelText = null;
            showPhoneModel = false;
            showVIcon = false;
            collectTotal = null;
            headImg = null;
            nicknameColor = 0;
            creatTimeShow = null;
            vIcon = null;
            showGoodIcon = false;
            gameTimesShow = null;
            frameImg = null;
            showTop = false;
            goodIcon = null;
            contentMarginStart = 0;
            nickname = null;
            replayCountStr = null;
            likeCountStr = null;
            showEmpty = false;
            contentMarginTop = 0;
            showSplit = false;
            showCollect = false;
        }
        // 0x16 adds the divider bit 0x4 to the mask. 0x400 records showDivider as true and 0x200
        // as false.
        if ((dirtyFlags & 0x16L) != 0) {
            if (showDivider) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        boolean oneself;
        boolean showReply;
        // oneself is read only when bit 0x400 shows that showDivider is true. showReplay is read
        // only when bit 0x20 shows that showTop is false. So each getter runs only when its result
        // can matter.
        if ((dirtyFlags & 0x420L) != 0) {
            oneself = (dirtyFlags & 0x400L) != 0 && messageData != null ? messageData.getOneself() : false;
            showReply = (dirtyFlags & 0x20L) != 0 && messageData != null ? messageData.getShowReplay() : false;
        } else {
            showReply = false;
            oneself = false;
        }
        long bindingDirty = dirtyFlags & 0x12L;
        // the good icon only shows on a pinned item
        boolean showTopGoodIcon = bindingDirty != 0 ? (showGoodIcon ? showTop : false) : false;
        // A pinned item always shows vipImage; otherwise vipImage follows getShowReplay. Example:
        // showTop false with getShowReplay true gives true, and showTop true gives true whatever
        // getShowReplay returns.
        if (bindingDirty != 0) {
            if (showTop) {
                showReply = true;
            }
        } else {
            showReply = false;
        }
        long oneselfDirty = dirtyFlags & 0x16L;
        // Footer visibility needs both showDivider and oneself, so showDivider false hides the
        // footer even when oneself is true.
        boolean showOneselfAction = oneselfDirty != 0 ? (showDivider ? oneself : false) : false;
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // makes sure of for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
                    this.rootLayout.setOnClickListener(mCallback1);
                    this.avatarView.setOnClickListener(mCallback2);
                    this.vipImage.setOnClickListener(mCallback7);
                    this.infoLayout.setOnClickListener(mCallback8);
                    this.timeLayout.setOnClickListener(mCallback6);
                    this.footerLayout.setOnClickListener(mCallback4);
                    this.contentText.setOnClickListener(mCallback5);
                    this.nameText.setOnClickListener(mCallback3);
        }
        // The text, image and most visibility bindings run only when the data changed or on a full
        // rebind, so a divider-only change skips them.
        if (bindingDirty != 0) {
            BindingAdapters.bindViewVisibility(this.emptyView, showEmpty);
            AvatarBindingAdapter.bindAvatar(this.avatarView, headImg, frameImg);
            BindingAdapters.bindViewVisibility(this.vipImage, showReply);
            BindingAdapters.bindInvisibleVisibility(this.levelImage, showVIcon);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.levelImage, vIcon, null);
            BindingAdapters.bindViewVisibility(this.timeLayout, showCollect);
            BindingAdapters.bindViewVisibility(this.mboundView10, showPhoneModel);
            BindingAdapters.bindViewVisibility(this.mboundView3, showTopGoodIcon);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView3, goodIcon, null);
            // Values go to the text views exactly as written here: nicknameText shows
            // likeCountStr, likeCountText shows collectTotal, dateText shows replayCountStr and
            // lookAllText shows creatTimeShow.
            TextViewBindingAdapter.setText(this.nicknameText, likeCountStr);
            TextViewBindingAdapter.setText(this.likeCountText, collectTotal);
            MarqueeBindingAdapter.setMarqueeMargins(this.contentText, contentMarginTop, contentMarginStart);
            TextViewBindingAdapter.setText(this.timeText, phoneModelText);
            BindingAdapters.bindViewVisibility(this.timeText, showPhoneModel);
            TextViewBindingAdapter.setText(this.gameTimeText, gameTimesShow);
            // replyCountText, dateText, sourceView and divider all take their visibility from
            // showTop, while bottomDivider follows showSplit.
            BindingAdapters.bindViewVisibility(this.replyCountText, showTop);
            TextViewBindingAdapter.setText(this.dateText, replayCountStr);
            BindingAdapters.bindViewVisibility(this.dateText, showTop);
            TextViewBindingAdapter.setText(this.nameText, nickname);
            this.nameText.setTextColor(nicknameColor);
            TextViewBindingAdapter.setText(this.lookAllText, creatTimeShow);
            this.sourceView.setSource(starNum);
            BindingAdapters.bindViewVisibility(this.sourceView, showTop);
            BindingAdapters.bindViewVisibility(this.divider, showTop);
            BindingAdapters.bindViewVisibility(this.bottomDivider, showSplit);
        }
        // The footer is rebound on a divider change, a data change or a full rebind, because
        // showOneselfAction depends on both showDivider and the data.
        if (oneselfDirty != 0) {
            BindingAdapters.bindViewVisibility(this.footerLayout, showOneselfAction);
        }
        // The include is executed on every pass, whatever the flags, so its own pending changes
        // are applied along with this item.
        executeBindingsOn(includeImgList);
    }

    // maps each view's callback id to the click type passed to the handler
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener is read at click time, and with none set the click is dropped. Each index
        // sends one click type: 1 (rootLayout) sends 2, 2 (avatarView) sends 6, 3 (nameText) sends
        // 7, 4 (footerLayout) sends 0, 5 (contentText) sends 5, 6 (timeLayout) sends 8, 7
        // (vipImage) sends 4 and 8 (infoLayout) sends 3.
        switch (sourceId) {
            case 1: {
                ClickListener clickListener = mItemClickListener;
                if (clickListener != null) {
                    clickListener.onClick(2);
                }
                break;
            }
            case 2: {
                ClickListener clickListener = mItemClickListener;
                if (clickListener != null) {
                    clickListener.onClick(6);
                }
                break;
            }
            case 3: {
                ClickListener clickListener = mItemClickListener;
                if (clickListener != null) {
                    clickListener.onClick(7);
                }
                break;
            }
            case 4: {
                ClickListener clickListener = mItemClickListener;
                if (clickListener != null) {
                    clickListener.onClick(0);
                }
                break;
            }
            case 5: {
                ClickListener clickListener = mItemClickListener;
                if (clickListener != null) {
                    clickListener.onClick(5);
                }
                break;
            }
            case 6: {
                ClickListener clickListener = mItemClickListener;
                if (clickListener != null) {
                    clickListener.onClick(8);
                }
                break;
            }
            case 7: {
                ClickListener clickListener = mItemClickListener;
                if (clickListener != null) {
                    clickListener.onClick(4);
                }
                break;
            }
            case 8: {
                ClickListener clickListener = mItemClickListener;
                if (clickListener != null) {
                    clickListener.onClick(3);
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * The field starts with every bit set, and the constructor's invalidateAll replaces that with
     * 0x10. The setter bits are 0x1 for the include, 0x2 for the data, 0x4 for the divider, 0x8
     * for the listener and 0x10 for a full rebind; higher bits are set inside executeBindings for
     * the branch taken.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
