/*
 * Binds a PersonalPublishArticleResult to a community post card: the avatar, nickname, create
 * time, circle name, title and comment visibility, and the reply, like and view counts. It also
 * sets which of the picture, text and vote frames show. setArticle stores the article, sets dirty
 * bit 0x4 and requests a rebind. executeBindings then takes a snapshot of the dirty bits, reads
 * every value from the article once, writes them to the views, and finally rebinds the two
 * included layouts. Setters, child observers and executeBindings share mDirtyFlags under a lock on
 * this.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class ItemPersonalCommunityBaseLayoutBindingImpl extends ItemPersonalCommunityBaseLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The includes sit inside framePics (slot 7) and frameVote (slot 8), and their bindings
        // land in slots 13 and 14 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(7, 
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {13},
            new int[] {R.layout.layout_nine_palace_grid_picture});
        sIncludes.setIncludes(8, 
            new String[] {"layout_vote_content"},
            new int[] {14},
            new int[] {R.layout.layout_vote_content});
        // These views have no expression and are found by id in slots 15 to 19; because
        // tvArticleContent and titleText are among them, executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_content, 15);
        sViewsWithIds.put(R.id.ll_community, 16);
        sViewsWithIds.put(R.id.ll_reply_like, 17);
        sViewsWithIds.put(R.id.tv_article_content, 18);
        sViewsWithIds.put(R.id.title_text, 19);
    }
    /**
     * Bit meanings are listed in the flag mapping at the end; invalidateAll in the constructor
     * replaces -1 with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView replyNumText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView viewNumText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView circleNameText;

    public ItemPersonalCommunityBaseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 20 slots, 0 is the root, 1 to 12 are the views that executeBindings writes, 13
        // and 14 are the included bindings and 15 to 19 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ItemPersonalCommunityBaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included bindings; each positional cast must
        // match the slot numbers above.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[15]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) bindings[13]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag of each view that expressions write to, now that the view has been
        // mapped.
        this.framePics.setTag(null);
        this.frameTextContent.setTag(null);
        this.frameVote.setTag(null);
        // Makes this binding the container of both included bindings.
        setContainedBinding(this.picturesBinding);
        setContainedBinding(this.voteContentBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyNumText = (TextView) bindings[10];
        this.replyNumText.setTag(null);
        this.likeText = (TextView) bindings[11];
        this.likeText.setTag(null);
        this.viewNumText = (TextView) bindings[12];
        this.viewNumText.setTag(null);
        this.createTimeText = (TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.circleNameText = (TextView) bindings[9];
        this.circleNameText.setTag(null);
        this.rivAvatar.setTag(null);
        this.tvCommentContent.setTag(null);
        this.tvPostTitle.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls inside the 0x14 mask tested in executeBindings, so it forces
                // every view to be rewritten even when no article is set.
                mDirtyFlags = 0x10L;
        }
        // Both children are invalidated too, so a full rebind reaches the picture grid and the
        // vote layout.
        picturesBinding.invalidateAll();
        voteContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked before either child's, so a pending change here answers true
        // without asking the children.
        if (picturesBinding.hasPendingBindings()) {
            return true;
        }
        if (voteContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the article id and 190 the extraText id; setArticle reuses 23 in
        // notifyPropertyChanged. Any other id returns false.
        if (23 == variableId) {
            setArticle((PersonalPublishArticleResult) variable);
        }
        else if (190 == variableId) {
            setExtraText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable PersonalPublishArticleResult article) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // article.
        this.mArticle = article;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property listeners hear about id 23, and then requestRebind schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // the extra text is stored only and not bound to any view
    public void setExtraText(@Nullable String extraText) {
        this.mExtraText = extraText;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        picturesBinding.setLifecycleOwner(lifecycleOwner);
        voteContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the picture grid binding and 1 as the vote binding; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePictures((com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) object, fieldId);
            case 1 :
                return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks a bit. Bits 0x1 and 0x2 fall outside the 0x14 mask, so they rewrite
     * none of this card's views.
     */
    public final boolean onChangePictures(com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding Pictures, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding VoteContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter that runs while the views are written
        // sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean articleShowVoteView = false;
        java.lang.String articleViewNumStrSuffix = null;
        boolean articleCanShowPicOrVote = false;
        java.lang.String articleReplyNumStrSuffix = null;
        java.lang.String articleCreateTimeShow = null;
        java.lang.String articleHeadImg = null;
        java.lang.String articleLikeStr = null;
        java.lang.String articleTitle = null;
        // The article is read once into a local, and every default above stays in force when it is
        // null.
        com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult article = mArticle;
        java.lang.String articleCircleName = null;
        java.lang.String articleShowComment = null;
        boolean articleTitleEmpty = false;
        int articleTitleVISIBLEGONE = 0;
        boolean artilceCommentEmpty = false;
        int articleCommentVISIBLEGONE = 0;
        java.lang.String articleNickname = null;
        boolean articleHideVoteView = false;

        // 0x14 means the article bit (0x4) or the invalidate-all bit (0x10). With a null article
        // every string stays null and articleShowVoteView stays false, so articleHideVoteView is
        // true; framePics then gets true, frameVote false, and the title and comment become GONE.
        // TextUtils.isEmpty treats null and "" alike.
        if ((dirtyFlags & 0x14L) != 0) {

                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.headImg
                    articleHeadImg = article.getHeadImg();
                    // read article.showComment
                    articleShowComment = article.getShowComment();
                    // read article.circleName
                    articleCircleName = article.getCircleName();
                    // read article.createTimeShow
                    articleCreateTimeShow = article.getCreateTimeShow();
                    // read article.replyNumStrSuffix
                    articleReplyNumStrSuffix = article.getReplyNumStrSuffix();
                    // read article.showVoteView()
                    articleShowVoteView = article.showVoteView();
                    // read article.likeStr
                    articleLikeStr = article.getLikeStr();
                    // read article.canShowPicOrVote()
                    articleCanShowPicOrVote = article.canShowPicOrVote();
                    // read article.nickname
                    articleNickname = article.getNickname();
                    // read article.viewNumStrSuffix
                    articleViewNumStrSuffix = article.getViewNumStrSuffix();
                }

                // read TextUtils.isEmpty(article.title)
                articleTitleEmpty = TextUtils.isEmpty(articleTitle);
                // read TextUtils.isEmpty(article.showComment)
                artilceCommentEmpty = TextUtils.isEmpty(articleShowComment);
                // read !article.showVoteView()
                articleHideVoteView = !articleShowVoteView;
            // Records the branch of the title check in the local copy only, per the flag mapping:
            // 0x100 when the title is empty, 0x80 otherwise.
            if((dirtyFlags & 0x14L) != 0) {
                if(articleTitleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Likewise for the comment: 0x40 when showComment is empty, 0x20 otherwise.
            if((dirtyFlags & 0x14L) != 0) {
                if(artilceCommentEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (TextUtils.isEmpty(article.title)) ? View.GONE : View.VISIBLE
                articleTitleVISIBLEGONE = ((articleTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (TextUtils.isEmpty(article.showComment)) ? View.GONE : View.VISIBLE
                articleCommentVISIBLEGONE = ((artilceCommentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with title "" and showComment "Nice", tvPostTitle becomes GONE and
        // tvCommentContent VISIBLE, while the count and name texts take whatever the article
        // returns.
        if ((dirtyFlags & 0x14L) != 0) {
            // framePics gets the inverse of showVoteView, frameVote and the vote layout's root get
            // showVoteView, and frameTextContent gets canShowPicOrVote.
            BindingAdapters.setVisible(this.framePics, articleHideVoteView);
            BindingAdapters.setVisible(this.frameTextContent, articleCanShowPicOrVote);
            BindingAdapters.setVisible(this.frameVote, articleShowVoteView);
            BindingAdapters.setVisible(this.voteContentBinding.getRoot(), articleShowVoteView);
            TextViewBindingAdapter.setText(this.replyNumText, articleReplyNumStrSuffix);
            TextViewBindingAdapter.setText(this.likeText, articleLikeStr);
            TextViewBindingAdapter.setText(this.viewNumText, articleViewNumStrSuffix);
            TextViewBindingAdapter.setText(this.createTimeText, articleCreateTimeShow);
            TextViewBindingAdapter.setText(this.circleNameText, articleCircleName);
            // The placeholder argument is passed as null.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.rivAvatar, articleHeadImg, null);
            // Visibility is set directly, and then the same view and value go to
            // VdsAgent.onSetViewVisibility.
            View commentView = this.tvCommentContent;
            commentView.setVisibility(articleCommentVISIBLEGONE);
            VdsAgent.onSetViewVisibility(commentView, articleCommentVISIBLEGONE);
            View titleView = this.tvPostTitle;
            titleView.setVisibility(articleTitleVISIBLEGONE);
            VdsAgent.onSetViewVisibility(titleView, articleTitleVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvUserName, articleNickname);
        }
        // The included layouts are rebound on every pass after this card's own views, whatever
        // bits were set.
        executeBindingsOn(picturesBinding);
        executeBindingsOn(voteContentBinding);
    }
    /* flag mapping
        flag 0 (0x1L): picturesBinding
        flag 1 (0x2L): voteContentBinding
        flag 2 (0x4L): article
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): !TextUtils.isEmpty(article.getShowComment())
        flag 6 (0x40L): TextUtils.isEmpty(article.getShowComment())
        flag 7 (0x80L): !TextUtils.isEmpty(article.getTitle())
        flag 8 (0x100L): TextUtils.isEmpty(article.getTitle())
    flag mapping end*/
}
