/*
 * Binds one TopicVideoBean to a video row: the cover goes to the player view as its source, and a
 * flag shows or hides a bottom spacer. setTopicVideo stores the bean, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then applies both
 * values together.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.kapaiougdt00.R;

public class ItemVideoTopicBindingImpl extends ItemVideoTopicBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // cl_video has an id but no binding expression, so it is found by id and placed in slot 3,
        // which the constructor passes on as the CardView.
        viewsWithIds.put(R.id.cl_video, 3);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Space bottomSpace;

    public ItemVideoTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the player at 1, the spacer at 2 and the card at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public ItemVideoTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[3]
            , (YiYuanPlayerView) bindings[1]
            );
        this.videoLayout.setTag(null);
        this.bottomSpace = (Space) bindings[2];
        this.bottomSpace.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass, and together with the setter's 0x1 it makes up the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, which tells the caller the layout has no such variable.
        if (215 == variableId) {
            setTopicVideo((TopicVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicVideo(@Nullable TopicVideoBean TopicVideo) {
        this.mTopicVideo = TopicVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicVideoBean topicVideo = mTopicVideo;

        boolean topicVideoShowBottomSpace = false;
        String topicVideoCover = null;

        // A null bean leaves the spacer flag false and the cover null, so the spacer is hidden and
        // the player gets a null cover.
        if ((dirtyFlags & 0x3L) != 0) {
                if (topicVideo != null) {
                    // read topicVideo.cover
                    topicVideoCover = topicVideo.getCover();
                    // read topicVideo.showBottomSpace
                    topicVideoShowBottomSpace = topicVideo.getShowBottomSpace();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindViewVisibility(this.bottomSpace, topicVideoShowBottomSpace);
            // The second argument is always null here, and only the cover string comes from the
            // bean.
            BindingAdapters.bindVideoSource(this.playerView, null, topicVideoCover);
        }
    }
}
