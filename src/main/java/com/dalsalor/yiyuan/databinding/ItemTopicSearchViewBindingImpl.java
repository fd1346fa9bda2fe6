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
import com.dalsalor.yiyuan.binding.ImageBindingAdapters;
import com.norteria.kapaiougdt00.R;

import callback.PositionClickCallback;

import app.listener.IndexedClickListener;

/**
 * Binds one topic search row: four views report clicks through IndexedClickListener ids 1 to 4,
 * and dirty bits 0x1 to 0x10 track the five variables while 0x20 forces a full rebind.
 */
public class ItemTopicSearchViewBindingImpl extends ItemTopicSearchViewBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // view_hint sits at slot 13 of the bindings array; it has no binding expressions and is
        // only looked up by id.
        viewsWithIds.put(R.id.view_hint, 13);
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
        // 14 is the number of view slots (0 to 13); every index cast in the other constructor must
        // fall below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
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
            );
        // Clearing the tags drops the layout markers that mapBindings reads, so the views are not
        // matched a second time.
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.checkedIcon.setTag(null);
        this.tagText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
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
        // Marks everything dirty so the first executeBindings sets the listeners and all the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full rebind bit; it is assigned rather than ORed, so it replaces any
                // bits already pending.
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
        // These ids have to match the BR ids used by the setters' notifyPropertyChanged calls; an
        // unknown id returns false so callers can try another binding.
        if (146 == variableId) {
            // Unboxing a null here throws, so boolean variables must not be passed as null.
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
            setClickHandler((PositionClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconVisible(boolean IconVisible) {
        // Each setter stores the value, ORs in its own dirty bit, notifies observers and then
        // schedules a rebind.
        this.checkedFlag = IconVisible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setArrowVisible(boolean ArrowVisible) {
        this.oneself = ArrowVisible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setSearchItem(@Nullable TopicSearchBean SearchItem) {
        this.searchItem = SearchItem;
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
    public void setClickHandler(@Nullable PositionClickCallback ClickHandler) {
        this.clickHandler = ClickHandler;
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // schedules its own later rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean iconVisibleCheckedFlag = this.checkedFlag;
        boolean oneself = this.oneself;
        TopicSearchBean searchItem = this.searchItem;
        boolean checked = this.selectedFlag;

        String searchItemCreateTime = null;
        String searchItemReplayCountString = null;
        String searchItemTitleTextSearchItemGetCollectTotalString = null;
        String searchItemAuthorGetNickName = null;
        String searchItemTagTextSearchItemGetLikeCountString = null;
        String searchItemAuthorGetUserIcon = null;

        // 0x24 means the item changed (0x4) or a full rebind (0x20); a null item still yields "0"
        // for each count and null text for the rest.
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

                // A missing author leaves the avatar url and the nickname null, which clears those
                // views.
                if (searchItemAuthor != null) {
                    // read searchItem.author.userIcon
                    searchItemAuthorGetUserIcon = searchItemAuthor.getUserIcon();
                    // read searchItem.author.nickName
                    searchItemAuthorGetNickName = searchItemAuthor.getNickName();
                }
        }
        // Listeners are set only on a full rebind because they never change after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.coverImage.setOnClickListener(clickCallback2);
            this.iconImage.setOnClickListener(clickCallback3);
            this.arrowImage.setOnClickListener(clickCallback4);
            this.rootLayout.setOnClickListener(clickCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The title shows the collect total, the subtitle the reply count and the tag the like
            // count. For example, a likeCount of 1200 shows as "1200".
            TextViewBindingAdapter.setText(this.titleText, searchItemTitleTextSearchItemGetCollectTotalString);
            TextViewBindingAdapter.setText(this.subtitleText, searchItemReplayCountString);
            TextViewBindingAdapter.setText(this.tagText, searchItemTagTextSearchItemGetLikeCountString);
            TextViewBindingAdapter.setText(this.labelText, searchItemCreateTime);
            ImageBindingAdapters.loadImage(this.avatarImage, searchItemAuthorGetUserIcon, null);
            TextViewBindingAdapter.setText(this.nameText, searchItemAuthorGetNickName);
        }
        // Each visibility block runs on its own variable's bit or on 0x20. For example, setChecked
        // sets 0x8, which matches 0x28 only.
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.bindViewVisibility(this.checkedIcon, iconVisibleCheckedFlag);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.bindViewVisibility(this.statusText, checked);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.bindViewVisibility(this.containerLayout, oneself);
        }
    }

    // sourceId is the id given to each IndexedClickListener in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The position passed on differs from the source id: root 1 gives 0, cover 2 gives 3, icon
        // 3 gives 2 and arrow 4 gives 1.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                PositionClickCallback clickHandler = this.clickHandler;
                // A click made before a handler is set is ignored.
                if (clickHandler != null) {
                    clickHandler.onClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PositionClickCallback clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PositionClickCallback clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PositionClickCallback clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(1);
                }
                break;
            }
        }
    }
}
