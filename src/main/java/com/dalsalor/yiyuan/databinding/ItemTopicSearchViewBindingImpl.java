/*
 * Binds one topic search result to its row views and sends taps on four of those views to a single
 * click callback. Each setter stores its value, sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock, then refreshes only the views
 * whose masks overlap them. Counts, time and author details come from the TopicSearchBean, and
 * three booleans toggle view visibility. The four IndexedClickListener instances call
 * _internalCallbackOnClick with their own id, which reads the current listener and passes on a
 * fixed position code.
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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.search.TopicAuthorBean;
import com.dalsalor.yiyuan.bean.search.TopicSearchBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

import app.callback2.ItemClickCallback;

import app.listener.IndexedClickListener;

public class ItemTopicSearchViewBindingImpl extends ItemTopicSearchViewBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Views that have a layout id but no binding expression are mapped to slots 13 to 19 of
        // the bindings array, so mapBindings finds them by id rather than by tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_hint, 13);
        viewsWithIds.put(R.id.status_text, 14);
        viewsWithIds.put(R.id.content_text, 15);
        viewsWithIds.put(R.id.item_iv_agree, 16);
        viewsWithIds.put(R.id.item_iv_collect, 17);
        viewsWithIds.put(R.id.item_topic_like_count, 18);
        viewsWithIds.put(R.id.item_topic_collect_count, 19);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout containerLayout;
    // listener callback instances
    @Nullable
    public final View.OnClickListener clickCallback4;
    @Nullable
    public final View.OnClickListener clickCallback2;
    @Nullable
    public final View.OnClickListener clickCallback3;
    @Nullable
    public final View.OnClickListener clickCallback1;
    // dirty flag
    public long dirtyFlags = -1L;

    public ItemTopicSearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 20 slots: tagged views go in by their tag index, and the
        // id-only views go in through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }
    public ItemTopicSearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (RoundImageView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Each view's tag is cleared once mapBindings has used it to place the view in the array,
        // which leaves the tag free.
        this.arrowImage.setTag(null);
        this.ivIcon.setTag(null);
        this.vicon.setTag(null);
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvReplyNum.setTag(null);
        this.tagImage.setTag(null);
        this.views.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback4 = new IndexedClickListener(this, 4);
        clickCallback2 = new IndexedClickListener(this, 2);
        clickCallback3 = new IndexedClickListener(this, 3);
        clickCallback1 = new IndexedClickListener(this, 1);
        // Starts with every view pending, so the first executeBindings fills the whole row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit for everything, and every mask tested in executeBindings
                // includes it, so a full pass rebinds every view and reattaches the listeners.
                // Bits 0x1 to 0x10 belong to the five setters.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter and returns false for ids this layout does
        // not declare. A null passed for one of the boolean ids fails when it is unboxed.
        if (146 == variableId) {
            setIconVisible((boolean) variable);
        }
        else if (163 == variableId) {
            setArrowVisible((boolean) variable);
        }
        else  if (23 == variableId) {
            setSearchItem((TopicSearchBean) variable);
        }
        else  if (184 == variableId) {
            setChecked((boolean) variable);
        }
        else  if (17 == variableId) {
            setClickListener((ItemClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconVisible(boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setArrowVisible(boolean ArrowVisible) {
        this.mArrowVisible = ArrowVisible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setSearchItem(@Nullable TopicSearchBean SearchItem) {
        this.mSearchItem = SearchItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean checked) {
        this.selectedFlag = checked;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable ItemClickCallback ClickHandler) {
        this.mClickListener = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x10L;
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
        // The flags are copied and zeroed inside the lock, so a setter that runs during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean iconVisibleCheckedFlag = this.mIconVisible;
        boolean oneself = this.mArrowVisible;
        TopicSearchBean searchItem = this.mSearchItem;
        boolean checked = this.selectedFlag;

        String searchItemCreateTime = null;
        String searchItemReplayCountString = null;
        String searchItemTitleTextSearchItemGetCollectTotalString = null;
        String searchItemAuthorGetNickName = null;
        String searchItemTagTextSearchItemGetLikeCountString = null;
        String searchItemAuthorGetUserIcon = null;

        // Mask 0x24 means a new search item or a full pass. A null item leaves the counts at 0, so
        // the count texts read "0", while the time, nickname and icon stay null.
        if ((dirtyFlags & 0x24L) != 0) {
                int searchItemReplayCount = 0;
                int searchItemCollectTotal = 0;
                TopicAuthorBean searchItemAuthor = null;
                long searchItemLikeCount = 0;

                if (searchItem != null) {
                    // read searchItem.replayCount
                    searchItemReplayCount = searchItem.getReplayCount();
                    // read searchItem.collectTotal
                    searchItemCollectTotal = searchItem.getCollectTotal();
                    // read searchItem.author
                    searchItemAuthor = searchItem.getAuthor();
                    // read searchItem.likeCount
                    searchItemLikeCount = searchItem.getLikeCount();
                    // read searchItem.createTime
                    searchItemCreateTime = searchItem.getCreateTime();
                }

                // read String.valueOf(searchItem.replayCount)
                searchItemReplayCountString = String.valueOf(searchItemReplayCount);
                // read String.valueOf(searchItem.collectTotal)
                searchItemTitleTextSearchItemGetCollectTotalString = String.valueOf(searchItemCollectTotal);
                // read String.valueOf(searchItem.likeCount)
                searchItemTagTextSearchItemGetLikeCountString = String.valueOf(searchItemLikeCount);

                // The author may be null even when the item is not, and then both the icon and the
                // nickname stay null.
                if (searchItemAuthor != null) {
                    // read searchItem.author.userIcon
                    searchItemAuthorGetUserIcon = searchItemAuthor.getUserIcon();
                    // read searchItem.author.nickName
                    searchItemAuthorGetNickName = searchItemAuthor.getNickName();
                }
        }
        // Listeners are attached only on a full pass, because they never change after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.vicon.setOnClickListener(clickCallback2);
            this.ivIcon.setOnClickListener(clickCallback3);
            this.arrowImage.setOnClickListener(clickCallback4);
            this.rootLayout.setOnClickListener(clickCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // tvTitle gets the collect total, tvContent the reply count, tvTime the like count,
            // tvReplyNum the create time, tagImage the author icon URL with no placeholder, and
            // views the nickname.
            TextViewBindingAdapter.setText(this.tvTitle, searchItemTitleTextSearchItemGetCollectTotalString);
            TextViewBindingAdapter.setText(this.tvContent, searchItemReplayCountString);
            TextViewBindingAdapter.setText(this.tvTime, searchItemTagTextSearchItemGetLikeCountString);
            TextViewBindingAdapter.setText(this.tvReplyNum, searchItemCreateTime);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.tagImage, searchItemAuthorGetUserIcon, null);
            TextViewBindingAdapter.setText(this.views, searchItemAuthorGetNickName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Each boolean sets one view's visibility: iconVisible for tvNickname, checked for
            // tvLikeNum and arrowVisible for containerLayout.
            BindingAdapters.bindViewVisibility(this.tvNickname, iconVisibleCheckedFlag);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.bindViewVisibility(this.tvLikeNum, checked);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.bindViewVisibility(this.containerLayout, oneself);
        }
    }

    // sourceId is the id given to each IndexedClickListener in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 (rootLayout) sends 0, 4 (arrowImage) sends 1, 3 (ivIcon) sends 2 and 2 (vicon)
        // sends 3. When no listener is set, a tap does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ItemClickCallback clickHandler = this.mClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ItemClickCallback clickHandler = this.mClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ItemClickCallback clickHandler = this.mClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ItemClickCallback clickHandler = this.mClickListener;
                if (clickHandler != null) {
                    clickHandler.onClick(1);
                }
                break;
            }
        }
    }

    @Override
    public void setOneself(@Nullable boolean Oneself) {
        this.mOneself = Oneself;
    }
}
