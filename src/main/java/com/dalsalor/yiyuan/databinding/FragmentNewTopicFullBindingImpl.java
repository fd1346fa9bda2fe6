/*
 * Binds a full-screen topic layout to six variables, writing view visibility, the title text and a
 * marquee setting. Setters store their values; for isFollowed, isCollected and topicData they also
 * set bits in mDirtyFlags and call requestRebind. executeBindings later takes and clears those
 * bits under the object lock, then updates only the views whose masks match. Views are gathered
 * once by mapBindings into a 15-slot array and handed to the superclass constructor by slot. The
 * constructor ends with invalidateAll, so the first pass writes every bound view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class FragmentNewTopicFullBindingImpl extends FragmentNewTopicFullBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 14 hold views located only by id. Together with slots 0 to 7 they make up the
        // 15 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_scroll, 8);
        sViewsWithIds.put(R.id.rl_game_topic_banner_root, 9);
        sViewsWithIds.put(R.id.rl_desc_root, 10);
        sViewsWithIds.put(R.id.iv_divider, 11);
        sViewsWithIds.put(R.id.rv_game_topic_body, 12);
        sViewsWithIds.put(R.id.rl_write_message, 13);
        sViewsWithIds.put(R.id.like_container, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentNewTopicFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array that the second constructor casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentNewTopicFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order. The 0
        // means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView) bindings[2]
            , (com.dalsalor.common.view.EmptyView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.dalsalor.yiyuan.custom.LoadRecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            );
        // Clears the tags on the views written by this binding, so the markers left from mapping
        // do not stay on them.
        this.rootView.setTag(null);
        this.videoPlayer.setTag(null);
        this.emptyView.setTag(null);
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentList.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        // Tags root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the full-rebind bit 0x40, so the first executeBindings pass writes every bound
        // view, including the marquee.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x40 alone passes every mask tested in
                // executeBindings (0x43, 0x50, 0x42 and 0x40), so earlier bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The lock is the same one the setters and
            // executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter, and an unknown id returns false without changing state. The
        // three boolean ids unbox the argument, so passing null for them throws
        // NullPointerException.
        if (152 == variableId) {
            setIsFollowed((boolean) variable);
        }
        else if (145 == variableId) {
            setIsCollected((boolean) variable);
        }
        else if (173 == variableId) {
            setCaseFlag((boolean) variable);
        }
        else if (19 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setTopicData((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX) variable);
        }
        else if (100 == variableId) {
            setTopicDesc((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFollowed(boolean IsFollowed) {
        this.mIsFollowed = IsFollowed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setIsCollected(boolean IsCollected) {
        this.mIsCollected = IsCollected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public void setCaseFlag(boolean caseFlag) {
        this.mCaseFlag = caseFlag;
    }
    @Override
    public void setSubTitle(@Nullable java.lang.String SubTitle) {
        this.mSubTitle = SubTitle;
    }
    @Override
    public void setTopicData(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX TopicData) {
        this.mTopicData = TopicData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setTopicDesc(@Nullable java.lang.String TopicDesc) {
        this.mTopicDesc = TopicDesc;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits in one locked step. A setter running during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every view in this pass sees the same values.
        boolean isFollowed = mIsFollowed;
        boolean isCollected = mIsCollected;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX topicData = mTopicData;
        java.lang.String topicDescTopicDataDescbe = null;
        int videoPlayerVisible = 0;
        int videoPlayerVisible1 = 0;
        boolean isFollowedRootViewIsCollected = false;

        if ((dirtyFlags & 0x43L) != 0) {
            if((dirtyFlags & 0x43L) != 0) {
                if(isFollowed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // For example, spreadType 2 gives videoPlayer VISIBLE and backImage GONE. Any other value,
        // including the 0 used when topicData is null, gives the reverse. A null topicData also
        // leaves the title text null.
        if ((dirtyFlags & 0x50L) != 0) {
            int topicDataSpreadType = 0;
            if (topicData != null) {
                // read topicData.spreadType
                topicDataSpreadType = topicData.getSpreadType();
                // read topicData.descbe
                topicDescTopicDataDescbe = topicData.getDescbe();
            }
            // read topicData.spreadType == 2
            boolean topicDataSpreadTypeIs2 = topicDataSpreadType == 2;
            if((dirtyFlags & 0x50L) != 0) {
                if(topicDataSpreadTypeIs2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

            // read topicData.spreadType == 2 ? View.VISIBLE : View.GONE
            videoPlayerVisible = ((topicDataSpreadTypeIs2) ? (View.VISIBLE) : (View.GONE));
            // read topicData.spreadType == 2 ? View.GONE : View.VISIBLE
            videoPlayerVisible1 = ((topicDataSpreadTypeIs2) ? (View.GONE) : (View.VISIBLE));
        }

        // The result is true only when both flags are true. For example, isFollowed true with
        // isCollected false gives false.
        if ((dirtyFlags & 0x43L) != 0) {
            // read isFollowed ? isCollected : false
            isFollowedRootViewIsCollected = ((isFollowed) ? (isCollected) : (false));
        }
        // Bit 0x2 or 0x40 passes this mask, and the same isCollected value goes to all three
        // views.
        if ((dirtyFlags & 0x42L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.rootView, isCollected);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.commentList, isCollected);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.descriptionText, isCollected);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.videoPlayer.setVisibility(videoPlayerVisible);
            VdsAgent.onSetViewVisibility(this.videoPlayer, videoPlayerVisible);
            this.backImage.setVisibility(videoPlayerVisible1);
            // titleText receives topicData's descbe value, or null when topicData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, topicDescTopicDataDescbe);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.emptyView, isFollowedRootViewIsCollected);
        }
        // Only a full rebind turns the marquee on, so this runs after construction and after any
        // later invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            MarqueeBindingAdapter.setMarqueeEnabled(this.titleText, Boolean.TRUE);
        }
    }
    // dirty flags: 0x1 isFollowed, 0x2 isCollected, 0x10 topicData, 0x40 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setTopic(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX Topic) {
        this.mTopic = Topic;
        setTopicData(Topic);
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX Data) {
        this.mData = Data;
    }

    @Override
    public void setIsFollow(@Nullable boolean IsFollow) {
        this.mIsFollow = IsFollow;
    }

    @Override
    public void setIsCollect(@Nullable boolean IsCollect) {
        this.mIsCollect = IsCollect;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    public void setCommentCount(@Nullable java.lang.Object CommentCount) {
        this.mCommentCount = CommentCount;
    }
}
