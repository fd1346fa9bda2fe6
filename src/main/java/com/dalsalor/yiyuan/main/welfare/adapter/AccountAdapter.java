/*
 * Binds account rows for a BaseQuickAdapter: each row shows the nickname, and a login-status
 * marker appears only for recently logged-in accounts.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.welfare.GetAccountResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<GetAccountResult.DataListBean, BaseViewHolder> {
    public AccountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GetAccountResult.DataListBean> data) {
        // The item layout is supplied by the caller and passed straight to the base adapter.
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetAccountResult.DataListBean item) {
        // The marker is set on both branches, so a recycled row never keeps a previous account's
        // state.
        if (item.isRecentLogin()) {
            helper.setVisible(R.id.login_status, true);
        } else {
            helper.setVisible(R.id.login_status, false);
        }
        helper.setText(R.id.tv_account, item.getNickName());

    }
}
