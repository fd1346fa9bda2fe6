/*
 * A list footer that switches a data-bound layout among three states by an int. 0 hides the whole
 * footer, 1 shows the loading view, and 2 shows the end-of-list view. Each visibility change is
 * also reported to VdsAgent with the same view and value.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.databinding.FullMessageLoadMoreBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

/**
 * 列表底部加载类
 */
public class FootFullViewHolder extends RecyclerView.ViewHolder {

    public FullMessageLoadMoreBinding binding;

    public FootFullViewHolder(@NonNull FullMessageLoadMoreBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    /**
     * 更新加载状态
     *
     * @param mContext
     * @param state               - 加载状态
     */
    public void updateLoadState(Context mContext, int state) {
        // The rotate animation is loaded anew and attached to contentLayout on every call,
        // whatever the state.
        Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading_anim);
        binding.contentLayout.setAnimation(rotateAnim);
        // Any state other than 0, 1 or 2 leaves all visibilities as they were.
        switch (state) {
            case 0:// 加载完成

                // INVISIBLE rather than GONE, so the footer keeps its space in the list.
                binding.contentLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.contentLayout, View.INVISIBLE);
                break;

            case 1:// 加载中
                // Loading and end views are set as a pair, so only one of them shows.
                binding.contentLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.contentLayout, View.VISIBLE);
                binding.loadingView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingView, View.VISIBLE);
                binding.loadEndView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadEndView, View.INVISIBLE);
                break;
            case 2:// 全部加载完毕
                // The end view replaces the loading view, and the container stays visible.
                binding.contentLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.contentLayout, View.VISIBLE);
                binding.loadingView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingView, View.INVISIBLE);
                binding.loadEndView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadEndView, View.VISIBLE);
                break;
        }
    }
}
