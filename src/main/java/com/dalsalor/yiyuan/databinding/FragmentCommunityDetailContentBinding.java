/*
 * Declares typed references to the views of the community post content layout, plus the static
 * entry points that inflate it. Each public field is final and is set once through the
 * constructor. A concrete subclass calls that constructor with views it has already located, in
 * exactly the listed parameter order. inflate passes the layout to the data binding library, which
 * builds the subclass and returns it cast to this type, so callers read views through these fields
 * instead of searching the tree. One field, voteContentBinding, holds the binding of an included
 * sub-layout, not a view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.main.community.view.PicIndicatorView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentCommunityDetailContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnEnterRoom;
    @NonNull
    public final TextView btnFocus;
    @NonNull
    public final ImageView btnRewardAuthor;
    @NonNull
    public final ConstraintLayout clPrizeActivesRoot;
    @NonNull
    public final DownloadButton downloadButton;
    /**
     * The content binding implementation fills this from the view with id entry_game, so the field
     * name does not match its id.
     */
    @NonNull
    public final H5GameTextView h5GameTextView;
    /**
     * Host view for the included vote layout. The views inside it are reached through
     * voteContentBinding, not through this container.
     */
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivGameIcon;
    @NonNull
    public final ImageView ivGoodPost;
    @NonNull
    public final ImageView ivPrizeActives;
    @NonNull
    public final ImageView ivUserFrame;
    @NonNull
    public final ShapeableImageView ivUserIcon;
    /**
     * Binding object of the included sub-layout, not a view. Its own fields give access to the
     * vote views, and the subclass registers it as a child binding.
     */
    @NonNull
    public final LayoutVoteContentBinding voteContentBinding;
    @NonNull
    public final LinearLayout llActivityAction;
    @NonNull
    public final PicIndicatorView picIndicatorView;
    @NonNull
    public final RecyclerView rvMedal;
    @NonNull
    public final UserTitleRecycleView rvPersonalTitle;
    @NonNull
    public final RecyclerView rvRewardIcons;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameScore;
    @NonNull
    public final TextView tvGameTag;
    @NonNull
    public final TextView tvGoodPost;
    @NonNull
    public final TextView tvHaveActivity;
    @NonNull
    public final TextView tvPicCount;
    @NonNull
    public final TextView tvPopularize;
    @NonNull
    public final TextView tvPrizeActivesAction;
    @NonNull
    public final TextView tvPrizeActivesEndTime;
    @NonNull
    public final TextView tvPrizeActivesTitle;
    @NonNull
    public final TextView tvReward;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserNickName;
    @NonNull
    public final LinearLayout vgGameCard;
    @NonNull
    public final ConstraintLayout vgPic;
    @NonNull
    public final LinearLayout vgRewardMessage;
    @NonNull
    public final ConstraintLayout vgTitle;
    @NonNull
    public final FrameLayout vgUserIcon;
    @NonNull
    public final LinearLayout vgUserInfo;
    @NonNull
    public final ViewPager vpPic;

    /**
     * The view arguments match the fields one to one. Many share a type such as TextView, so a
     * reordered argument still compiles but binds the wrong view. _localFieldCount tells the base
     * class how many observable slots to track.
     */
    public FragmentCommunityDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEnterRoom,
            TextView btnFocus, ImageView btnRewardAuthor, ConstraintLayout clPrizeActivesRoot, DownloadButton downloadButton,
            H5GameTextView h5GameTextView, FrameLayout flContainer, ImageView ivGameIcon, ImageView ivGoodPost,
            ImageView ivPrizeActives, ImageView ivUserFrame, ShapeableImageView ivUserIcon,
            LayoutVoteContentBinding voteContentBinding, LinearLayout llActivityAction, PicIndicatorView picIndicatorView,
            RecyclerView rvMedal, UserTitleRecycleView rvPersonalTitle, RecyclerView rvRewardIcons, TextView tvContent,
            TextView tvGameName, TextView tvGameScore, TextView tvGameTag, TextView tvGoodPost, TextView tvHaveActivity,
            TextView tvPicCount, TextView tvPopularize, TextView tvPrizeActivesAction, TextView tvPrizeActivesEndTime,
            TextView tvPrizeActivesTitle, TextView tvReward, TextView tvSubTitle, TextView tvTitle, TextView tvUserNickName,
            LinearLayout vgGameCard, ConstraintLayout vgPic, LinearLayout vgRewardMessage, ConstraintLayout vgTitle,
            FrameLayout vgUserIcon, LinearLayout vgUserInfo, ViewPager vpPic) {
        // Passes the component, the root and the observable field count to the base class. The
        // base class sizes its per-field observers from that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnterRoom = btnEnterRoom;
        this.btnFocus = btnFocus;
        this.btnRewardAuthor = btnRewardAuthor;
        this.clPrizeActivesRoot = clPrizeActivesRoot;
        this.downloadButton = downloadButton;
        this.h5GameTextView = h5GameTextView;
        this.flContainer = flContainer;
        this.ivGameIcon = ivGameIcon;
        this.ivGoodPost = ivGoodPost;
        this.ivPrizeActives = ivPrizeActives;
        this.ivUserFrame = ivUserFrame;
        this.ivUserIcon = ivUserIcon;
        this.voteContentBinding = voteContentBinding;
        this.llActivityAction = llActivityAction;
        this.picIndicatorView = picIndicatorView;
        this.rvMedal = rvMedal;
        this.rvPersonalTitle = rvPersonalTitle;
        this.rvRewardIcons = rvRewardIcons;
        this.tvContent = tvContent;
        this.tvGameName = tvGameName;
        this.tvGameScore = tvGameScore;
        this.tvGameTag = tvGameTag;
        this.tvGoodPost = tvGoodPost;
        this.tvHaveActivity = tvHaveActivity;
        this.tvPicCount = tvPicCount;
        this.tvPopularize = tvPopularize;
        this.tvPrizeActivesAction = tvPrizeActivesAction;
        this.tvPrizeActivesEndTime = tvPrizeActivesEndTime;
        this.tvPrizeActivesTitle = tvPrizeActivesTitle;
        this.tvReward = tvReward;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvUserNickName = tvUserNickName;
        this.vgGameCard = vgGameCard;
        this.vgPic = vgPic;
        this.vgRewardMessage = vgRewardMessage;
        this.vgTitle = vgTitle;
        this.vgUserIcon = vgUserIcon;
        this.vgUserInfo = vgUserInfo;
        this.vpPic = vpPic;
    }

    @NonNull
    public static FragmentCommunityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_community_detail_content under root, attaching only
        // when attachToRoot is true. It returns the binding the library created for that layout,
        // and the cast holds because that binding extends this class.
        return (FragmentCommunityDetailContentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_community_detail_content, root, attachToRoot, component);
    }
}
