/*
 * Binds one community article list item: an ArticleInfoBean given through setArticleInfo or
 * setVariable is turned into the avatar, badges, labels, texts and visibilities of a card. The
 * card's views are located once by mapBindings, using sIncludes and sViewsWithIds. Two included
 * layouts, the nine-picture grid and the vote content, are held as child bindings, and their
 * changes come back through onFieldChange as their own dirty bits. Setters and change callbacks
 * only set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * snapshots and clears those bits, writes the article fields only when the article or full-rebind
 * bit is set, and then runs both child bindings; invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to both children.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.AvatarBindingAdapter;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class ItemCommunityArticleBindingImpl extends ItemCommunityArticleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Include table created with 35 slots: slot 1, the inner ConstraintLayout, hosts
        // layout_nine_palace_grid_picture with its binding stored in slot 20, and slot 13, the
        // media FrameLayout, hosts layout_vote_content with its binding stored in slot 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1, 
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {20},
            new int[] {R.layout.layout_nine_palace_grid_picture});
        sIncludes.setIncludes(13, 
            new String[] {"layout_vote_content"},
            new int[] {21},
            new int[] {R.layout.layout_vote_content});
        // Views in this table are found by their id and stored at fixed slots 22 to 34 of the
        // bindings array, so these numbers must agree with the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 22);
        sViewsWithIds.put(R.id.v_start_space, 23);
        sViewsWithIds.put(R.id.rv_user_title, 24);
        sViewsWithIds.put(R.id.rv_medal, 25);
        sViewsWithIds.put(R.id.container_content, 26);
        sViewsWithIds.put(R.id.space_line, 27);
        sViewsWithIds.put(R.id.tv_article_content, 28);
        sViewsWithIds.put(R.id.ll_reply_like, 29);
        sViewsWithIds.put(R.id.ll_like, 30);
        sViewsWithIds.put(R.id.iv_agree, 31);
        sViewsWithIds.put(R.id.ll_replay, 32);
        sViewsWithIds.put(R.id.ll_view_num, 33);
        sViewsWithIds.put(R.id.tv_view_num, 34);
    }
    /**
     * Inner ConstraintLayout taken from slot 1, the view that hosts the included nine-picture
     * grid.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Taken from slot 12; receives the comment activity's end-time string, or null when there is
     * no activity.
     */
    @NonNull
    public final TextView endTimeText;
    /**
     * Taken from slot 15; receives the circle name, or null when the article has none.
     */
    @NonNull
    public final TextView circleNameText;
    /**
     * Taken from slot 19; shows the top-mark drawable and is visible only when the release flag is
     * non-zero.
     */
    @NonNull
    public final ImageView topMarkImage;
    /**
     * Taken from slot 6; VISIBLE or GONE according to showCommentActivity.
     */
    @NonNull
    public final TextView commentActivityLabel;
    /**
     * Taken from slot 7; VISIBLE or GONE according to showChoiceNess.
     */
    @NonNull
    public final TextView choiceNessLabel;
    /**
     * Taken from slot 8; VISIBLE or GONE according to showPopularize.
     */
    @NonNull
    public final TextView popularizeLabel;

    /**
     * Inflation entry point: mapBindings walks root once and fills an array of 37 slots, which the
     * three-argument constructor then casts into typed fields.
     */
    public ItemCommunityArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, 
            sIncludes, 
            sViewsWithIds));
    }
    public ItemCommunityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, slot 0 for the picture grid binding and
        // slot 1 for the vote content binding, which match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[13]
            , (com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (com.dalsalor.common.view.CustomAvatarView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[24]
            , (androidx.legacy.widget.Space) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (androidx.legacy.widget.Space) bindings[23]
            );
        this.cardRoot.setTag(null);
        this.mediaFrame.setTag(null);
        // Registers the include as a child binding so its changes are routed back to this binding.
        setContainedBinding(this.includeNinePic);
        this.containerContent.setTag(null);
        this.vipIcon.setTag(null);
        this.levelIcon.setTag(null);
        setContainedBinding(this.voteContent);
        this.replyLayout.setTag(null);
        this.likeLayout.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.root.setTag(null);
        this.endTimeText = (TextView) bindings[12];
        this.endTimeText.setTag(null);
        this.circleNameText = (TextView) bindings[15];
        this.circleNameText.setTag(null);
        this.topMarkImage = (ImageView) bindings[19];
        this.topMarkImage.setTag(null);
        this.commentActivityLabel = (android.widget.TextView) bindings[6];
        this.commentActivityLabel.setTag(null);
        this.choiceNessLabel = (android.widget.TextView) bindings[7];
        this.choiceNessLabel.setTag(null);
        this.popularizeLabel = (android.widget.TextView) bindings[8];
        this.popularizeLabel.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.readCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.commentCountText.setTag(null);
        // Stores this binding on the root view so that a later binding lookup on the same view
        // returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass after inflation writes every view, even if no
        // article is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending partial bits; 0x8 on its own is enough
                // because the 0xc mask in executeBindings treats it like a new article.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated separately, because its own dirty flags decide what it rebinds
        // when executeBindingsOn runs it.
        includeNinePic.invalidateAll();
        voteContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or either include still has changes not yet applied;
        // the lock guards mDirtyFlags against setters running at the same time.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNinePic.hasPendingBindings()) {
            return true;
        }
        if (voteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted here; any other id returns false. A value of the wrong
        // type for id 23 fails the cast with ClassCastException.
        if (23 == variableId) {
            setArticleInfo((com.dalsalor.yiyuan.bean.community.ArticleInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleInfo(@Nullable com.dalsalor.yiyuan.bean.community.ArticleInfoBean ArticleInfo) {
        // The field is assigned before the dirty bit is set, so the pass that requestRebind
        // triggers reads the new article. Null is allowed: it sets the texts to null and hides the
        // optional views.
        this.mArticleInfo = ArticleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as the card, so all three bindings observe under one
        // lifecycle.
        includeNinePic.setLifecycleOwner(lifecycleOwner);
        voteContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which child changed, 0 for the picture grid and 1 for the vote
        // content; a true result tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePicturesGrid((com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) object, fieldId);
            case 1 :
                return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePicturesGrid(com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding PicturesGrid, int fieldId) {
        // Only fieldId 0, a change to the whole child, sets bit 0x1; every other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding VoteContent, int fieldId) {
        // Same rule for the vote content: fieldId 0 sets bit 0x2, and any other id returns false.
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
        // Snapshot and clear under the lock: a setter that runs while the views are being written
        // sets fresh bits, which then survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleInfoAuthorNickName = null;
        com.dalsalor.yiyuan.bean.community.ArticleInfoBean articleInfo = mArticleInfo;
        java.lang.String articleInfoTitle = null;
        boolean articleInfoShowCommentActivity = false;
        java.lang.String articleInfoCircleName = null;
        java.lang.String articleInfoAuthorVIcon = null;
        int articleInfoReleaseFlag = 0;
        java.lang.String articleInfoReplayCountStr = null;
        android.graphics.drawable.Drawable articleInfoGoodFlagImg = null;
        android.graphics.drawable.Drawable articleInfoTopMarkImg = null;
        boolean articleInfoShowPopularize = false;
        java.lang.String articleInfoCommentActivityGetEndTimeStr = null;
        boolean articleInfoAuthorShowVIcon = false;
        int articleInfoGoodFlag = 0;
        java.lang.String articleInfoCreateTime = null;
        java.lang.String articleInfoUserIcon = null;
        java.lang.String articleInfoCommentActivityActivityListStatus = null;
        com.dalsalor.yiyuan.bean.community.Author articleInfoAuthor = null;
        java.lang.String articleInfoLikeCountStr = null;
        int commentActivityVisibility = 0;
        java.lang.String articleInfoAuthorFrameImg = null;
        com.dalsalor.yiyuan.bean.community.CommentListActivity articleInfoCommentActivity = null;
        boolean articleInfoReleaseFlagInt0BooleanTrueBoolean = false;
        int popularizeViewVisibility = 0;
        boolean articleInfoShowChoiceNess = false;
        int choiceNessVisibility = 0;
        boolean articleInfoTitleEmpty = false;
        boolean articleInfoCircleNameEmpty = false;
        boolean articleInfoGoodFlagInt0BooleanTrueBoolean = false;
        boolean articleInfoTitleNotEmpty = false;
        boolean articleInfoCircleNameNotEmpty = false;

        // 0xc is 0x4 (article set) or 0x8 (full rebind). For example, a change from only the
        // picture grid leaves the flags at 0x1, and 0x1 & 0xc is 0, so the card's own views keep
        // their values and only the includes rebind below.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null article every local keeps its default (null strings, false flags, zero
            // ints), so the visibilities computed below come out GONE or hidden.
            if (articleInfo != null) {
                articleInfoTopMarkImg = articleInfo.getTopMarkImg();
                articleInfoShowCommentActivity = articleInfo.showCommentActivity();
                articleInfoCommentActivity = articleInfo.getCommentActivity();
                articleInfoCommentActivityActivityListStatus = articleInfo.getActivityListStatus();
                articleInfoReleaseFlag = articleInfo.getReleaseFlag();
                articleInfoShowChoiceNess = articleInfo.showChoiceNess();
                articleInfoGoodFlag = articleInfo.getGoodFlag();
                articleInfoAuthor = articleInfo.getAuthor();
                articleInfoTitle = articleInfo.getTitle();
                articleInfoLikeCountStr = articleInfo.getLikeCountStr();
                articleInfoCircleName = articleInfo.getCircleName();
                articleInfoReplayCountStr = articleInfo.getReplayCountStr();
                articleInfoGoodFlagImg = articleInfo.showGoodFlagImg();
                articleInfoShowPopularize = articleInfo.showPopularize();
                articleInfoCreateTime = articleInfo.getCreateTime();
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if(articleInfoShowCommentActivity) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(articleInfoShowChoiceNess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(articleInfoShowPopularize) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // GONE is used rather than INVISIBLE, so a hidden label gives up its space in the
            // layout.
            commentActivityVisibility = ((articleInfoShowCommentActivity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The flags are ints where any non-zero value counts as true. A release flag of 2
            // makes topMarkImage visible, and 0 hides it.
            articleInfoReleaseFlagInt0BooleanTrueBoolean = (articleInfoReleaseFlag) != (0);
            choiceNessVisibility = ((articleInfoShowChoiceNess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            articleInfoGoodFlagInt0BooleanTrueBoolean = (articleInfoGoodFlag) != (0);
            // TextUtils.isEmpty is true for both null and "", so a missing title and an empty
            // title lead to the same visibility choice.
            articleInfoTitleEmpty = android.text.TextUtils.isEmpty(articleInfoTitle);
            articleInfoCircleNameEmpty = android.text.TextUtils.isEmpty(articleInfoCircleName);
            popularizeViewVisibility = ((articleInfoShowPopularize) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Nested objects are read only when they are present; a missing comment activity or
            // author leaves their strings null and the VIP icon hidden.
            if (articleInfoCommentActivity != null) {
                articleInfoCommentActivityGetEndTimeStr = articleInfoCommentActivity.getEndTimeStr();
            }

            if (articleInfoAuthor != null) {
                articleInfoAuthorFrameImg = articleInfoAuthor.getFrameImg();
                articleInfoAuthorNickName = articleInfoAuthor.getNickName();
                articleInfoAuthorShowVIcon = articleInfoAuthor.showVIcon();
                articleInfoAuthorVIcon = articleInfoAuthor.getVIcon();
                articleInfoUserIcon = articleInfoAuthor.getUserIcon();
            }

            articleInfoTitleNotEmpty = !articleInfoTitleEmpty;
            articleInfoCircleNameNotEmpty = !articleInfoCircleNameEmpty;
        }

        // Same mask as above, so views are written only in a pass that has just recomputed the
        // locals; otherwise the defaults would wipe the card.
        if ((dirtyFlags & 0xcL) != 0) {
            // The avatar adapter takes the icon URL and the frame URL together; both are null when
            // the article has no author.
            AvatarBindingAdapter.bindAvatar(this.avatarView, articleInfoUserIcon, articleInfoAuthorFrameImg);
            BindingAdapters.bindViewVisibility(this.vipIcon, articleInfoAuthorShowVIcon);
            // A null placeholder is passed, so the adapter handles a missing VIP icon URL on its
            // own.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.vipIcon, articleInfoAuthorVIcon, null);
            ImageViewBindingAdapter.setImageDrawable(this.levelIcon, articleInfoGoodFlagImg);
            BindingAdapters.bindViewVisibility(this.levelIcon, articleInfoGoodFlagInt0BooleanTrueBoolean);
            BindingAdapters.bindViewVisibility(this.replyLayout, articleInfoShowCommentActivity);
            BindingAdapters.bindViewVisibility(this.likeLayout, articleInfoCircleNameNotEmpty);
            TextViewBindingAdapter.setText(this.endTimeText, articleInfoCommentActivityGetEndTimeStr);
            TextViewBindingAdapter.setText(this.circleNameText, articleInfoCircleName);
            ImageViewBindingAdapter.setImageDrawable(this.topMarkImage, articleInfoTopMarkImg);
            BindingAdapters.bindViewVisibility(this.topMarkImage, articleInfoReleaseFlagInt0BooleanTrueBoolean);
            // These three labels set their visibility directly instead of through
            // bindViewVisibility, and each change is passed to VdsAgent.onSetViewVisibility right
            // after, so that hook gets the same value the view now has.
            View commentActivityLabel = this.commentActivityLabel;
            commentActivityLabel.setVisibility(commentActivityVisibility);
            VdsAgent.onSetViewVisibility(commentActivityLabel, commentActivityVisibility);
            View choiceNessLabel = this.choiceNessLabel;
            choiceNessLabel.setVisibility(choiceNessVisibility);
            VdsAgent.onSetViewVisibility(choiceNessLabel, choiceNessVisibility);
            View popularizeLabel = this.popularizeLabel;
            popularizeLabel.setVisibility(popularizeViewVisibility);
            VdsAgent.onSetViewVisibility(popularizeLabel, popularizeViewVisibility);
            TextViewBindingAdapter.setText(this.nameText, articleInfoCommentActivityActivityListStatus);
            TextViewBindingAdapter.setText(this.timeText, articleInfoLikeCountStr);
            TextViewBindingAdapter.setText(this.contentText, articleInfoReplayCountStr);
            TextViewBindingAdapter.setText(this.readCountText, articleInfoCreateTime);
            TextViewBindingAdapter.setText(this.likeCountText, articleInfoTitle);
            BindingAdapters.bindViewVisibility(this.likeCountText, articleInfoTitleNotEmpty);
            TextViewBindingAdapter.setText(this.commentCountText, articleInfoAuthorNickName);
        }
        // Both includes are executed on every pass, whatever this binding's bits are; their own
        // dirty state decides what they change.
        executeBindingsOn(includeNinePic);
        executeBindingsOn(voteContent);
    }
    // dirty flag bits: 0x1 picturesGrid, 0x2 voteContent, 0x4 articleInfo, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
