/*
 * Binds a TopicHistoryBean and a create-time string to the topic-history item. The title and
 * like-count texts come from the bean, and the date text comes from a formatted string resource.
 * Each setter sets its own dirty bit, and executeBindings uses masks so that only views depending
 * on the changed variable are rewritten. The two image views are only looked up by id and are not
 * bound here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.TopicHistoryBean;
import com.norteria.kapaiougdt00.R;

public class ItemTopicHistoryBindingImpl extends ItemTopicHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image views take slots 4 and 5 by id, after the root at 0 and the three text views
        // at 1 to 3. The constructor's casts of bindings[1] through bindings[5] depend on this
        // arrangement.
        sViewsWithIds.put(R.id.iv_topic_img, 4);
        sViewsWithIds.put(R.id.iv_agree, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTopicHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemTopicHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5], (RoundImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.likeCount.setTag(null);
        this.createTimeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks, 0x5 and 0x6, so a full pass updates all three
                // text views.
                mDirtyFlags = 0x4L;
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
        // 25 routes to setCreateTime and 201 to setTopicHistory, matching the ids those setters
        // pass to notifyPropertyChanged. Any other id returns false.
        if (25 == variableId) {
            setCreateTime((java.lang.String) variable);
        }
        else if (201 == variableId) {
            setTopicHistory((com.dalsalor.yiyuan.bean.details.TopicHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTime(@Nullable java.lang.String CreateTime) {
        this.createTime = CreateTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTopicHistory(@Nullable com.dalsalor.yiyuan.bean.details.TopicHistoryBean TopicHistory) {
        this.topicHistory = TopicHistory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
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
        // localize variables for thread safety
        java.lang.String createTime = this.createTime;
        TopicHistoryBean topicHistory = this.topicHistory;
        // topicHistory.getTitle()
        java.lang.String topicHistoryGetTitle = null;
        // topicHistory.getLikeShow()
        java.lang.String topicHistoryGetLikeShow = null;
        // create time formatted with R.string.string_create_time
        java.lang.String createTimeText = (dirtyFlags & 0x5L) != 0
                ? this.createTimeView.getResources().getString(R.string.string_create_time, createTime) : null;

        // Mask 0x6 is the bean bit plus the invalidate bit. After only setCreateTime the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the title and like-count views are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null bean leaves both strings null, so the like-count and title views are set
                // with null text rather than keeping their old values.
                if (topicHistory != null) {
                    topicHistoryGetTitle = topicHistory.getTitle();
                    topicHistoryGetLikeShow = topicHistory.getLikeShow();
                }

			TextViewBindingAdapter.setText(this.likeCount, topicHistoryGetLikeShow);
			TextViewBindingAdapter.setText(this.titleView, topicHistoryGetTitle);
        }
        // Mask 0x5 is the createTime bit plus the invalidate bit. When createTime is null, the
        // resource is still formatted, with a null argument.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.createTimeView, createTimeText);
        }
    }
    // dirty flag: bit 0 (0x1L) createTime, bit 1 (0x2L) topicHistory, bit 2 (0x4L) everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
