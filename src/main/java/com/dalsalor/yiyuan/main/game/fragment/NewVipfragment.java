/*
 * Shows a game's VIP list in a RecyclerView inside a scroll view, or an empty view when the list
 * is null or empty. lazyLoad sets lazyLoaded and renders whatever list is held in the vipList
 * field. showVipList can also be called directly, but it does nothing until onCreateView has
 * inflated the binding. Each render builds a fresh adapter and layout manager, swaps the
 * visibility of emptyView and contentView, and then scrolls back to the top.
 */
package com.dalsalor.yiyuan.main.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.databinding.FragmentNewVipBinding;
import com.dalsalor.yiyuan.main.game.adapter.NewVipAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 游戏 VIP 列表
 */

public class NewVipfragment extends BaseFragment {
    public FragmentNewVipBinding binding;
    public NewVipAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set in lazyLoad; nothing in this class reads it, so it only tells outside callers that the
     * first render has run.
     */
    public boolean lazyLoaded = false;//懒加载是否完成

    /**
     * Read only by lazyLoad; showVipList never stores its argument here, so a list meant to appear
     * on lazy load must be assigned to this field.
     */
    public List<GameInfoResult.DataBean.VipListBean> vipList;
    
    @Override
    public void initViewProperty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewVipBinding.inflate(inflater, container, false);
        return super.bindView(binding.getRoot());
    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        lazyLoaded = true;
        showVipList(vipList);
    }

    /**
     * Returns at once while binding is null, so a call made before onCreateView is dropped, not
     * queued. A null or empty list shows emptyView; a list of 3 entries gets a new NewVipAdapter
     * over those 3 and makes contentView visible.
     */
    public final void showVipList(List<GameInfoResult.DataBean.VipListBean> vipList) {
        if (null == binding) {
            return;
        }
        if (vipList != null && vipList.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            adapter = new NewVipAdapter(getActivity(), vipList);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.emptyView.setVisibility(View.GONE);
            // Each setVisibility call is mirrored to VdsAgent so the tracking SDK records the same
            // state as the view.
            VdsAgent.onSetViewVisibility(binding.emptyView, View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.contentView, View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.emptyView, View.VISIBLE);
            binding.contentView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.contentView, View.GONE);
        }

        // Posted so the scroll runs from the view's message queue after the adapter swap and
        // visibility changes above, rather than in the middle of them.
        binding.scrollView.post(this::scrollToTop);
    }

    private void scrollToTop() {
        if (binding.scrollView == null) return;

        binding.scrollView.scrollTo(0, 0);
    }
}
