/*
 * Binding adapters that pass a game's tag list to the shared NewTagBindingAdapter instance, using
 * addTags for full lists and addTagsLimited where a count cap applies. Only setTagColors and
 * setHomeBannerTagColors return early on null input. The other three forward whatever they
 * receive.
 */
package com.dalsalor.yiyuan.binding;

import androidx.databinding.BindingAdapter;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;

import java.util.List;

public class TagBindingAdapter {

    /**
     * isDefaultColor is accepted but never passed on, so setting it has no effect on the tags.
     */
    @BindingAdapter(value = {"tagview_color_direct_tag", "isDefaultColor", "tagview_color_direct_tag_has_discoun"}, requireAll = false)
    public static void setTagColorsDirect(OrderDirectionLayout orderDirectionLayout, List<GameTagListBean> gameTagListBeans, Boolean isDefaultColor, boolean hasDiscount) {
        // No null check here, unlike setTagColors; a null layout or list goes straight to
        // addTags.
        NewTagBindingAdapter.Companion.getInstance().addTags(orderDirectionLayout, gameTagListBeans, hasDiscount);
    }

    /**
     * When new_tagview_banner_has_discount is left out, hasDiscount arrives as false because
     * requireAll is false.
     */
    @BindingAdapter(value = {"new_tagview_color_banner", "new_tagview_banner_has_discount"}, requireAll = false)
    public static void setBannerTagColors(OrderLayout banner_tag, List<GameTagListBean> gameTagListBeans, boolean hasDiscount) {
        NewTagBindingAdapter.Companion.getInstance().addTags(banner_tag, gameTagListBeans, hasDiscount);
    }

    @BindingAdapter(value = {"tagview_color", "tagview_color_has_discount"}, requireAll = false)
    public static void setTagColors(OrderLayout orderLayout, List<GameTagListBean> gameTagListBeans, boolean hasDiscount) {
        if (orderLayout == null || gameTagListBeans == null) {
            return;
        }

        NewTagBindingAdapter.Companion.getInstance().addTags(orderLayout, gameTagListBeans, hasDiscount);
    }

    /**
     * maxSize and isWhite default to 0 and false when their attributes are left out. isWhite is
     * never used, and the last two arguments to addTagsLimited are fixed at 2 and 3.
     */
    @BindingAdapter(value = {"tag_view_all_info", "tag_view_max_size", "tag_view_is_white"}, requireAll = false)
    public static void setTagViewInfo(OrderLayout orderLayout, List<GameTagListBean> gameTagListBeans, int maxSize, boolean isWhite) {
        NewTagBindingAdapter.Companion.getInstance().addTagsLimited(orderLayout, gameTagListBeans, maxSize, 2, 3);
    }

    @BindingAdapter(value = "tagview_color_home_banner")
    public static void setHomeBannerTagColors(OrderLayout orderLayout, List<GameTagListBean> gameTagListBeans) {
        // Shows at most two tags: with 5 tags the limit is 2, with 1 tag it is 1. A null list
        // is skipped until the data loads.
        if (gameTagListBeans == null) {
            return;
        }
        // This call passes 0 and 0 where setTagViewInfo passes 2 and 3.
        NewTagBindingAdapter.Companion.getInstance().addTagsLimited(orderLayout, gameTagListBeans, Math.min(gameTagListBeans.size(), 2), 0, 0);

    }

}
