/*
 * Declares the data-binding base for a community article card, with one bindable ArticleInfoBean.
 * It holds references to the card's content, media, vote, footer action and counter views, plus
 * two binding-typed members for a picture grid and vote content. A subclass locates the views,
 * passes them to the constructor and implements setArticleInfo. Static inflate methods create the
 * binding from this card's layout through the library's inflater.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemCommunityArticleBinding extends ViewDataBinding
{
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final LinearLayout containerContent;
    @NonNull
    public final FrameLayout mediaFrame;
    @NonNull
    public final LayoutNinePalaceGridPictureBinding includeNinePic;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final Space spaceLine;
    @NonNull
    public final LayoutVoteContentBinding voteContent;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final LinearLayout collectLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final RecyclerView rvMedal;
    @NonNull
    public final Space bottomSpacer;
    @NonNull
    public final UserTitleRecycleView userTitleList;
    @NonNull
    public final TextView tvArticleContent;
    @NonNull
    public final CustomAvatarView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView readCountText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView shareCountText;
    /**
     * Written through the subclass's setArticleInfo. This base declares no getter for it.
     */
    @Bindable
    public ArticleInfoBean mArticleInfo;

    /**
     * The parameter order differs from the field declaration order: for example, avatarView comes
     * sixth and bottomSpacer last. A subclass must pass views in exactly this sequence. Two views
     * of the same type passed in swapped order would compile and run, but the fields would point
     * at the wrong views.
     */
    public ItemCommunityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot, LinearLayout containerContent, FrameLayout mediaFrame, LayoutNinePalaceGridPictureBinding includeNinePic, ImageView titleIcon, CustomAvatarView avatarView, ImageView vipIcon, ImageView levelIcon, LayoutVoteContentBinding voteContent, LinearLayout replyLayout, LinearLayout likeLayout, ConstraintLayout footerLayout, LinearLayout shareLayout, LinearLayout collectLayout, ConstraintLayout contentLayout, LinearLayout tagLayout, RecyclerView rvMedal, UserTitleRecycleView userTitleList, Space spaceLine, TextView tvArticleContent, TextView nameText, TextView timeText, TextView contentText, TextView readCountText, TextView likeCountText, TextView commentCountText, TextView shareCountText, Space bottomSpacer)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.containerContent = containerContent;
        this.mediaFrame = mediaFrame;
        this.includeNinePic = includeNinePic;
        this.titleIcon = titleIcon;
        this.avatarView = avatarView;
        this.vipIcon = vipIcon;
        this.levelIcon = levelIcon;
        this.voteContent = voteContent;
        this.replyLayout = replyLayout;
        this.likeLayout = likeLayout;
        this.footerLayout = footerLayout;
        this.shareLayout = shareLayout;
        this.collectLayout = collectLayout;
        this.contentLayout = contentLayout;
        this.tagLayout = tagLayout;
        this.rvMedal = rvMedal;
        this.userTitleList = userTitleList;
        this.spaceLine = spaceLine;
        this.tvArticleContent = tvArticleContent;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.readCountText = readCountText;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * This is the only bindable input, and the concrete class decides how a change reaches the
     * views.
     */
    public abstract void setArticleInfo(@Nullable ArticleInfoBean articleInfo);

    @NonNull
    public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Delegates to the overload below with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // Inflates this card's layout through the library and casts the result to this base type.
        return (ItemCommunityArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_article, root, attachToRoot, component);
    }
}
