/*
 * Declares a BaseQuickAdapter over gift-list entries whose convert method leaves each row's views
 * untouched.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import com.dalsalor.yiyuan.bean.details.GameGiftListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class RechargeRebateAdapter extends BaseQuickAdapter<GameGiftListResult.DataListBean, BaseViewHolder> {

    @Override
    public void convert(@NotNull BaseViewHolder helper, GameGiftListResult.DataListBean item) {

    }

    /**
     * Protected, so only subclasses or classes in this package can create instances.
     */
    protected RechargeRebateAdapter() {
        super(0);
    }
}
