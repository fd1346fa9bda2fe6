/*
 * Binds the game comment screen. A comment data bean decides whether the comment sections or an
 * empty view are shown, and it sets the fill and drawable of five star-rating progress bars. An
 * expanded flag shows or hides a card, and seven clickable views each report a fixed menu code to
 * a comment listener. Each setter stores its value, sets a bit in mDirtyFlags under a lock and
 * requests a rebind. executeBindings later snapshots and clears those bits and refreshes only the
 * views whose bits were set. Click listeners are attached once, on the full-rebind pass that the
 * constructor starts, and they read the current listener only when a click arrives.
 */
package com.dalsalor.yiyuan.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.bean.details.StarVos;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.IndexedClickListener;

/**
 * Acts as the callback for every IndexedClickListener it creates, so each click comes back through
 * _internalCallbackOnClick with the index that listener was built with.
 */
public class GameinfoCommentBindingImpl extends GameinfoCommentBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found by id rather than by binding tag to slots 18 to 33 of the bindings
     * array; these views get no expressions or listeners here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout relativeRoot;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final ProgressBar firstProgress;
    @NonNull
    public final ProgressBar secondProgress;
    @NonNull
    public final ProgressBar thirdProgress;
    @NonNull
    public final ProgressBar fourthProgress;
    @NonNull
    public final ProgressBar fifthProgress;
    /**
     * Each listener carries an index that picks a case in _internalCallbackOnClick;
     * executeBindings decides which view each one is attached to, so countClickListener ends up on
     * tvCommentTitle and titleClickListener on tvCommentText.
     */
    @Nullable
    public final View.OnClickListener countClickListener;
    @Nullable
    public final View.OnClickListener nameClickListener;
    @Nullable
    public final View.OnClickListener topClickListener;
    @Nullable
    public final View.OnClickListener titleClickListener;
    @Nullable
    public final View.OnClickListener contentClickListener;
    @Nullable
    public final View.OnClickListener reviewGiftClickListener;
    @Nullable
    public final View.OnClickListener actionClickListener;
    /**
     * Pending-change bits: 0x1 comment data, 0x2 expanded, 0x4 listener, 0x8 full rebind; starts
     * as -1 with every bit set until invalidateAll in the constructor replaces it with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentHeader, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.game_score_item, 20);
        sViewsWithIds.put(R.id.tv_select_type, 21);
        sViewsWithIds.put(R.id.rv_game_tab, 22);
        sViewsWithIds.put(R.id.mask, 23);
        sViewsWithIds.put(R.id.cl_review_gift_tips, 24);
        sViewsWithIds.put(R.id.iv_review_gift, 25);
        sViewsWithIds.put(R.id.root_layout, 26);
        sViewsWithIds.put(R.id.comment_recycler, 27);
        sViewsWithIds.put(R.id.time_view, 28);
        sViewsWithIds.put(R.id.count_view, 29);
        sViewsWithIds.put(R.id.name_view, 30);
        sViewsWithIds.put(R.id.title_view, 31);
        sViewsWithIds.put(R.id.reply_recycler, 32);
        sViewsWithIds.put(R.id.divider_view, 33);
    }

    public GameinfoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 34-slot array, by tag for slots
        // below 18 and by id through sViewsWithIds for the rest, before the main constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public GameinfoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor's parameters expect, and a local
        // field count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[24], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],

                (androidx.cardview.widget.CardView) bindings[11],
                (androidx.fragment.app.FragmentContainerView) bindings[18],
                (com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout) bindings[20],

                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[25],
                (android.widget.LinearLayout) bindings[10],
                (android.view.View) bindings[23],
                (androidx.recyclerview.widget.RecyclerView) bindings[16],
                (androidx.recyclerview.widget.RecyclerView) bindings[22],
                (com.dalsalor.common.view.ObservableScrollView) bindings[19],
                (android.widget.TextView) bindings[14],

                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[21], (TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.view.View) bindings[33]
            );
        // Clears the binding tags that mapBindings used to find these views, now that the
        // references are stored in fields.
        this.commentLayout.setTag(null);
        this.cardView.setTag(null);
        this.ivGift.setTag(null);
        this.llComment.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[0];
        this.relativeRoot.setTag(null);
        this.topLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.topLayout.setTag(null);
        this.emptyView = (com.dalsalor.common.view.EmptyView) bindings[15];
        this.emptyView.setTag(null);
        this.resultLayout = (android.widget.LinearLayout) bindings[4];
        this.resultLayout.setTag(null);
        this.firstProgress = (android.widget.ProgressBar) bindings[5];
        this.firstProgress.setTag(null);
        this.secondProgress = (android.widget.ProgressBar) bindings[6];
        this.secondProgress.setTag(null);
        this.thirdProgress = (android.widget.ProgressBar) bindings[7];
        this.thirdProgress.setTag(null);
        this.fourthProgress = (android.widget.ProgressBar) bindings[8];
        this.fourthProgress.setTag(null);
        this.fifthProgress = (android.widget.ProgressBar) bindings[9];
        this.fifthProgress.setTag(null);
        this.rvCommentItemRoot.setTag(null);
        this.tvCommentText.setTag(null);
        this.tvCommentTitle.setTag(null);
        this.tvComName.setTag(null);
        this.tvContent.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.countClickListener = new IndexedClickListener(this, 4);
        this.nameClickListener = new IndexedClickListener(this, 5);
        this.topClickListener = new IndexedClickListener(this, 1);
        this.titleClickListener = new IndexedClickListener(this, 6);
        this.contentClickListener = new IndexedClickListener(this, 2);
        this.reviewGiftClickListener = new IndexedClickListener(this, 7);
        this.actionClickListener = new IndexedClickListener(this, 3);
        // Runs last so that the first executeBindings pass, with bit 0x8 set, fills in
        // visibilities and progress and attaches all seven click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 8 alone selects every block in executeBindings (the
            // masks 0x9, 0xa and 0x8 all include it), so any single bits set earlier are already
            // covered.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 and bit 0x4, which causes no
            // view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids that are not listed fall through and return false, which tells the caller
        // this binding has no such variable.
        if (215 == variableId) {
            setCommentData((GameCommentBean.Data) variable);
        } else if (187 == variableId) {
            setExpanded((Boolean) variable);
        } else if (17 == variableId) {
            setCommentListener((com.dalsalor.yiyuan.main.game.fragment.CommentFragment.OnMenuClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommentData(@Nullable GameCommentBean.Data commentData) {
        this.mCommentData = commentData;
        synchronized (this) {
            // Bit 0x1 selects the data block (mask 0x9) in the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 215 on this binding, then schedules executeBindings
        // instead of updating views immediately, so several setter calls are merged into one pass.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            // Bit 0x2 selects only the cardView visibility update (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setCommentListener(@Nullable com.dalsalor.yiyuan.main.game.fragment.CommentFragment.OnMenuClickListener commentListener) {
        this.mCommentListener = commentListener;
        synchronized (this) {
            // Bit 0x4 matches no block in executeBindings because the click handler reads
            // mCommentListener at click time, so a new listener is used from the next click on.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing it under the same lock means a setter that runs during
        // binding sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameCommentBean.Data commentData = this.mCommentData;
        boolean expanded = this.mExpanded;
        StarVos commentDataStarVos2 = null;
        Drawable firstProgressProgressDrawable = null;
        // Non-zero when the comment data changed (0x1) or a full rebind is due (0x8); only then
        // are counts, ratios and drawables recomputed.
        long dataDirtyFlags = dirtyFlags & 0x9L;
        int commentDataStarVos3Ratio;
        int commentDataStarVos0Ratio;
        Drawable thirdProgressProgressDrawable;
        Drawable fourthProgressProgressDrawable;
        Drawable fifthProgressProgressDrawable;
        Drawable secondProgressProgressDrawable;
        int commentDataStarVos4Ratio;
        boolean hasComments;
        int commentDataStarVos2Ratio;
        int commentDataStarVos1Ratio;
        boolean noComments;
        if (dataDirtyFlags != 0L) {
            GameCommentBean.Data.DataPage commentDataDataPage;
            List<StarVos> commentDataStarVos;
            // A null bean leaves both the page and the star list null, and the steps below treat
            // that as zero comments and zero ratios.
            if (commentData != null) {
                commentDataDataPage = commentData.getDataPage();
                commentDataStarVos = commentData.getStarVos();
            } else {
                commentDataStarVos = null;
                commentDataDataPage = null;
            }
            ArrayList<GameCommentBean.Data.DataPage.Result> commentDataDataPageResult;
            if (commentDataDataPage != null) {
                commentDataDataPageResult = commentDataDataPage.getResult();
            } else {
                commentDataDataPageResult = null;
            }
            StarVos commentDataStarVos3;
            StarVos commentDataStarVos0;
            StarVos commentDataStarVos4;
            StarVos commentDataStarVos1;
            if (commentDataStarVos != null) {
                // getFromList returns null for an index past the end of the list, so a star list
                // with fewer than five entries leaves the missing levels null, and their ratios
                // become 0 below.
                commentDataStarVos2 = getFromList(commentDataStarVos, 2);
                commentDataStarVos3 = getFromList(commentDataStarVos, 3);
                commentDataStarVos0 = getFromList(commentDataStarVos, 0);
                commentDataStarVos4 = getFromList(commentDataStarVos, 4);
                commentDataStarVos1 = getFromList(commentDataStarVos, 1);
            } else {
                commentDataStarVos1 = null;
                commentDataStarVos4 = null;
                commentDataStarVos3 = null;
                commentDataStarVos0 = null;
            }
            int commentDataDataPageResultSize;
            // A null page or a null result list counts as 0 comments, the same as an empty list.
            if (commentDataDataPageResult != null) {
                commentDataDataPageResultSize = commentDataDataPageResult.size();
            } else {
                commentDataDataPageResultSize = 0;
            }
            if (commentDataStarVos2 != null) {
                commentDataStarVos2Ratio = commentDataStarVos2.getRatio();
            } else {
                commentDataStarVos2Ratio = 0;
            }
            if (commentDataStarVos3 != null) {
                commentDataStarVos3Ratio = commentDataStarVos3.getRatio();
            } else {
                commentDataStarVos3Ratio = 0;
            }
            if (commentDataStarVos0 != null) {
                commentDataStarVos0Ratio = commentDataStarVos0.getRatio();
            } else {
                commentDataStarVos0Ratio = 0;
            }
            if (commentDataStarVos4 != null) {
                commentDataStarVos4Ratio = commentDataStarVos4.getRatio();
            } else {
                commentDataStarVos4Ratio = 0;
            }
            if (commentDataStarVos1 != null) {
                commentDataStarVos1Ratio = commentDataStarVos1.getRatio();
            } else {
                commentDataStarVos1Ratio = 0;
            }
            // The two flags are always opposite. Example: 3 results give hasComments true and
            // noComments false, while null data gives 0 results, noComments true and only the
            // empty view shown.
            noComments = commentDataDataPageResultSize <= 0;
            hasComments = commentDataDataPageResultSize > 0;
            // ratios above 3 get the regular progress drawable, the rest the oval one
            boolean starVos2High = commentDataStarVos2Ratio > 3;
            boolean starVos3High = commentDataStarVos3Ratio > 3;
            boolean starVos0High = commentDataStarVos0Ratio > 3;
            boolean starVos4High = commentDataStarVos4Ratio > 3;
            boolean starVos1High = commentDataStarVos1Ratio > 3;
            if (dataDirtyFlags != 0L) {
                dirtyFlags |= starVos2High ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= starVos3High ? 32L : 16L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= starVos0High ? 512L : 256L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= starVos4High ? 128L : 64L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= starVos1High ? 2048L : 1024L;
            }
            // Each bar's drawable is loaded with its own context. Example: a ratio of 5 at star
            // index 2 gives thirdProgress new_source_progress, and a ratio of exactly 3 gives it
            // new_oval_source_progress.
            Context thirdContext = thirdProgress.getContext();
            thirdProgressProgressDrawable = starVos2High ? AppCompatResources.getDrawable(thirdContext, R.drawable.new_source_progress)
                    : AppCompatResources.getDrawable(thirdContext, R.drawable.new_oval_source_progress);
            Context fourthContext = fourthProgress.getContext();
            fourthProgressProgressDrawable = starVos3High ? AppCompatResources.getDrawable(fourthContext, R.drawable.new_source_progress)
                    : AppCompatResources.getDrawable(fourthContext, R.drawable.new_oval_source_progress);
            Context firstContext = firstProgress.getContext();
            firstProgressProgressDrawable = starVos0High ? AppCompatResources.getDrawable(firstContext, R.drawable.new_source_progress)
                    : AppCompatResources.getDrawable(firstContext, R.drawable.new_oval_source_progress);
            Context fifthContext = fifthProgress.getContext();
            fifthProgressProgressDrawable = starVos4High ? AppCompatResources.getDrawable(fifthContext, R.drawable.new_source_progress)
                    : AppCompatResources.getDrawable(fifthContext, R.drawable.new_oval_source_progress);
            secondProgressProgressDrawable = starVos1High ? AppCompatResources.getDrawable(secondProgress.getContext(), R.drawable.new_source_progress)
                    : AppCompatResources.getDrawable(secondProgress.getContext(), R.drawable.new_oval_source_progress);
        } else {
            // These defaults are never read, because the views that use them are updated only
            // under mask 0x9, the same condition that fills them above.
            fifthProgressProgressDrawable = null;
            thirdProgressProgressDrawable = null;
            fourthProgressProgressDrawable = null;
            secondProgressProgressDrawable = null;
            noComments = false;
            commentDataStarVos1Ratio = 0;
            commentDataStarVos2Ratio = 0;
            hasComments = false;
            commentDataStarVos4Ratio = 0;
            commentDataStarVos0Ratio = 0;
            commentDataStarVos3Ratio = 0;
        }
        // Non-zero when expanded changed (0x2) or a full rebind is due (0x8).
        long expandedDirtyFlags = dirtyFlags & 0xaL;
        if ((dirtyFlags & 0x9L) != 0L) {
            // commentLayout, llComment, resultLayout, rvCommentItemRoot and tvContent follow
            // hasComments while emptyView follows noComments, so the comment views and the empty
            // view are never shown together.
            BindingAdapters.bindViewVisibility(this.commentLayout, hasComments);
            BindingAdapters.bindViewVisibility(this.llComment, hasComments);
            BindingAdapters.bindViewVisibility(this.emptyView, noComments);
            BindingAdapters.bindViewVisibility(this.resultLayout, hasComments);
            // Star entry i drives bar i+1, from index 0 on firstProgress to index 4 on
            // fifthProgress, and the raw ratio is used as the progress value with no scaling.
            this.firstProgress.setProgress(commentDataStarVos0Ratio);
            this.firstProgress.setProgressDrawable(firstProgressProgressDrawable);
            this.secondProgress.setProgress(commentDataStarVos1Ratio);
            this.secondProgress.setProgressDrawable(secondProgressProgressDrawable);
            this.thirdProgress.setProgress(commentDataStarVos2Ratio);
            this.thirdProgress.setProgressDrawable(thirdProgressProgressDrawable);
            this.fourthProgress.setProgress(commentDataStarVos3Ratio);
            this.fourthProgress.setProgressDrawable(fourthProgressProgressDrawable);
            this.fifthProgress.setProgress(commentDataStarVos4Ratio);
            this.fifthProgress.setProgressDrawable(fifthProgressProgressDrawable);
            BindingAdapters.bindViewVisibility(this.rvCommentItemRoot, hasComments);
            BindingAdapters.bindViewVisibility(this.tvContent, hasComments);
        }
        if (expandedDirtyFlags != 0L) {
            BindingAdapters.bindViewVisibility(this.cardView, expanded);
        }
        // Listeners are attached only on a full-rebind pass; later setter calls never reattach
        // them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivGift.setOnClickListener(this.reviewGiftClickListener);
            this.llComment.setOnClickListener(this.actionClickListener);
            this.topLayout.setOnClickListener(this.topClickListener);
            this.tvCommentText.setOnClickListener(this.titleClickListener);
            this.tvCommentTitle.setOnClickListener(this.countClickListener);
            this.tvComName.setOnClickListener(this.nameClickListener);
            this.tvContent.setOnClickListener(this.contentClickListener);
        }
    }

    // callbacks implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.dalsalor.yiyuan.main.game.fragment.CommentFragment.OnMenuClickListener commentListener;
        // Maps each listener index to the code passed to onClick: 1 (topLayout) to -1, 2
        // (tvContent) to 0, 3 (llComment) to 1, 4 (tvCommentTitle) to 2, 5 (tvComName) to 3, 6
        // (tvCommentText) to 4, 7 (ivGift) to 5. When no listener is set, the click does nothing.
        switch (sourceId) {
            case 5: {
                // commentListener != null
                commentListener = this.mCommentListener;
                if (commentListener != null) {
                    commentListener.onClick(3);
                }
                break;
            }
            case 1: {
                // commentListener != null
                commentListener = this.mCommentListener;
                if (commentListener != null) {
                    commentListener.onClick(-1);
                }
                break;
            }
            case 6: {
                // commentListener != null
                commentListener = this.mCommentListener;
                if (commentListener != null) {
                    commentListener.onClick(4);
                }
                break;
            }
            case 2: {
                // commentListener != null
                commentListener = this.mCommentListener;
                if (commentListener != null) {
                    commentListener.onClick(0);
                }
                break;
            }
            case 7: {
                // commentListener != null
                commentListener = this.mCommentListener;
                if (commentListener != null) {
                    commentListener.onClick(5);
                }
                break;
            }
            case 3: {
                // commentListener != null
                commentListener = this.mCommentListener;
                if (commentListener != null) {
                    commentListener.onClick(1);
                }
                break;
            }
            case 4: {
                // commentListener != null
                commentListener = this.mCommentListener;
                if (commentListener != null) {
                    commentListener.onClick(2);
                }
                break;
            }
        }
    }

}
