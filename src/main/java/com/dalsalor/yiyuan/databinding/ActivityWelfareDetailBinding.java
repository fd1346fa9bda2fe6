/*
 * Gives typed access to the views of the welfare detail layout, so callers use final fields
 * instead of repeated id lookups. `inflate` builds the tree from
 * `R.layout.activity_welfare_detail` and passes its root to `bind`. `bind` looks up twenty-eight
 * child ids in a fixed order and throws at the first one that is absent. When every lookup
 * succeeds, all found views go to the constructor, which stores them once in final fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.CustomLayout;
import com.dalsalor.common.view.ObservableScrollView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

/**
 * Implements `ViewBinding` so generic code can call `getRoot`; when built through `bind`, every
 * field holds a view that was confirmed present before construction.
 */
public final class ActivityWelfareDetailBinding implements ViewBinding {
    /**
     * The inflated root itself, not a child. `bind` gets it by casting `rootView`, so the layout's
     * outermost element must be a `RelativeLayout` or that cast throws `ClassCastException`.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView btnJoin;

    @NonNull
    public final TextView giveTime;

    @NonNull
    public final TextView giveType;

    @NonNull
    public final TextView intro;

    @NonNull
    public final RoundImageView ivImg;

    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llRebateDefault;

    @NonNull
    public final TextView openServer;

    @NonNull
    public final TextView price;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ObservableScrollView svContent;

    @NonNull
    public final TextView time;

    @NonNull
    public final CustomLayout title;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGiveTime;

    @NonNull
    public final TextView tvGiveType;

    @NonNull
    public final TextView tvImgTag;

    @NonNull
    public final TextView tvImgTag2;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpenServer;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRebateContent;

    @NonNull
    public final TextView tvRebateType;

    @NonNull
    public final TextView tvTime;

    /**
     * Stores the references without checking them. The non-null promise on the fields comes from
     * `bind`, which calls this only after every lookup succeeded, so a caller building an instance
     * directly takes on that duty.
     */
    public ActivityWelfareDetailBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView btnJoin,
            @NonNull TextView giveTime, @NonNull TextView giveType, @NonNull TextView intro,
            @NonNull RoundImageView ivImg, @NonNull RelativeLayout llBottom, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llRebateDefault, @NonNull TextView openServer, @NonNull TextView price,
            @NonNull RecyclerView rvList, @NonNull ObservableScrollView svContent, @NonNull TextView time,
            @NonNull CustomLayout title, @NonNull TitleLayout titleLayout, @NonNull TextView tvEmpty,
            @NonNull TextView tvGameName, @NonNull TextView tvGiveTime, @NonNull TextView tvGiveType,
            @NonNull TextView tvImgTag, @NonNull TextView tvImgTag2, @NonNull TextView tvIntro,
            @NonNull TextView tvName, @NonNull TextView tvOpenServer, @NonNull TextView tvPrice,
            @NonNull TextView tvRebateContent, @NonNull TextView tvRebateType, @NonNull TextView tvTime) {
        this.rootLayout = rootLayout;
        this.btnJoin = btnJoin;
        this.giveTime = giveTime;
        this.giveType = giveType;
        this.intro = intro;
        this.ivImg = ivImg;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.llRebateDefault = llRebateDefault;
        this.openServer = openServer;
        this.price = price;
        this.rvList = rvList;
        this.svContent = svContent;
        this.time = time;
        this.title = title;
        this.titleLayout = titleLayout;
        this.tvEmpty = tvEmpty;
        this.tvGameName = tvGameName;
        this.tvGiveTime = tvGiveTime;
        this.tvGiveType = tvGiveType;
        this.tvImgTag = tvImgTag;
        this.tvImgTag2 = tvImgTag2;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.tvOpenServer = tvOpenServer;
        this.tvPrice = tvPrice;
        this.tvRebateContent = tvRebateContent;
        this.tvRebateType = tvRebateType;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The same object as `rootLayout`; this is the view to place into a window or a parent.
        return rootLayout;
    }

    @NonNull
    public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params built for a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout params match that parent's type.
     * Attaching is left to the explicit `addView` below, so `bind` always gets the new root; if
     * the inflater attached it, the inflater would return the parent instead.
     */
    @NonNull
    public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welfare_detail, parent, false);
        // Attaching needs a non-null parent; the one-argument form passes null together with
        // false, so it never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation alone does not prove the expected ids exist; `bind` checks each one.
        return bind(root);
    }

    /**
     * Works on any already inflated view, not only the output of `inflate`. The lookups run in the
     * order below, so the message names the first absent id in that order. For example, if both
     * `tv_name` and `tv_time` are missing, it names `tv_name`, which is checked earlier.
     */
    @NonNull
    public static ActivityWelfareDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // `id` is set before each lookup, so at a break it still holds the id that failed, and the
        // code after the block reads that value.
        missingId: {
            id = R.id.btn_join;
            // `findChildViewById` searches below `rootView` and returns null instead of throwing,
            // which is what lets each step turn an absent view into a break.
            TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.give_time;
            TextView giveTime = ViewBindings.findChildViewById(rootView, id);
            if (giveTime == null) {
                break missingId;
            }

            id = R.id.give_type;
            TextView giveType = ViewBindings.findChildViewById(rootView, id);
            if (giveType == null) {
                break missingId;
            }

            id = R.id.intro;
            TextView intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.iv_img;
            // The lookup is generic, so its result is assigned as `RoundImageView` without a
            // written cast. A view of another class under this id fails here with
            // `ClassCastException`, not with the missing-view message.
            RoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_rebate_default;
            LinearLayout llRebateDefault = ViewBindings.findChildViewById(rootView, id);
            if (llRebateDefault == null) {
                break missingId;
            }

            id = R.id.open_server;
            TextView openServer = ViewBindings.findChildViewById(rootView, id);
            if (openServer == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.sv_content;
            ObservableScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            // This id and the next two are read from R classes of other packages, not the app's
            // own R. The lookup matches only a view whose id has that same numeric value.
            id = com.game.sdk.R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = androidx.media.R.id.title;
            CustomLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = com.qiyukf.unicorn.R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            // `give_time` and `tv_give_time` are separate ids, as are the other plain and `tv_`
            // pairs here (`give_type`, `intro`, `open_server`, `price`, `time`). Both ids of each
            // pair must be present.
            id = R.id.tv_give_time;
            TextView tvGiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveTime == null) {
                break missingId;
            }

            id = R.id.tv_give_type;
            TextView tvGiveType = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveType == null) {
                break missingId;
            }

            id = R.id.tv_img_tag;
            TextView tvImgTag = ViewBindings.findChildViewById(rootView, id);
            if (tvImgTag == null) {
                break missingId;
            }

            id = R.id.tv_img_tag2;
            TextView tvImgTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvImgTag2 == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_open_server;
            TextView tvOpenServer = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenServer == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_rebate_content;
            TextView tvRebateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRebateContent == null) {
                break missingId;
            }

            id = R.id.tv_rebate_type;
            TextView tvRebateType = ViewBindings.findChildViewById(rootView, id);
            if (tvRebateType == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups returned non-null. The root is cast here,
            // after the checks, so a root of the wrong type fails with `ClassCastException` rather
            // than the missing-view message.
            return new ActivityWelfareDetailBinding((RelativeLayout) rootView, btnJoin, giveTime,
                    giveType, intro, ivImg, llBottom, llEmpty, llRebateDefault, openServer, price,
                    rvList, svContent, time, title, titleLayout, tvEmpty, tvGameName, tvGiveTime,
                    tvGiveType, tvImgTag, tvImgTag2, tvIntro, tvName, tvOpenServer, tvPrice,
                    tvRebateContent, tvRebateType, tvTime);
        }
        // `getResourceName` turns the numeric id into its `package:type/name` form for the
        // message; a missing `btn_join`, for example, gives a name ending in `id/btn_join`.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view therefore fails at bind time, before any null field
        // can be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
