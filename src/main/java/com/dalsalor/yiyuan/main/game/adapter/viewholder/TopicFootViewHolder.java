/*
 * A footer for a topic list, driven by an int state. 0 hides rootLayout, 1 shows loadingLayout,
 * and 2 shows emptyLayout. Each visibility call is mirrored to VdsAgent with the same arguments.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.databinding.TopicNoCommentLoadMoreBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class TopicFootViewHolder  extends RecyclerView.ViewHolder {
    public TopicNoCommentLoadMoreBinding binding;

    public TopicFootViewHolder(@NonNull TopicNoCommentLoadMoreBinding itemView) {
        super(itemView.getRoot());
        binding=itemView;
    }

    /**
     * 更新加载状态
     *
     * @param mContext
     * @param state               - 加载状态
     */
    public void updateLoadState(Context mContext, int state) {
        // The rotate animation is loaded and set on rootLayout every time, whatever the state.
        Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading_anim);
        binding.rootLayout.setAnimation(rotateAnim);
        // A state outside 0 to 2 leaves the views as they are.
        switch (state) {
            case 0:// 加载完成
                // INVISIBLE, not GONE, so the footer's height is kept.
                binding.rootLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.rootLayout, View.INVISIBLE);
                break;

            case 1:// 加载中
                // loadingLayout and emptyLayout are switched as a pair, so only one shows at a
                // time.
                binding.rootLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.rootLayout, View.VISIBLE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingLayout, View.VISIBLE);
                binding.emptyLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.emptyLayout, View.INVISIBLE);
                break;
            case 2:// 全部加载完毕
                // emptyLayout takes the place of loadingLayout, and rootLayout stays visible.
                binding.rootLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.rootLayout, View.VISIBLE);
                binding.loadingLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingLayout, View.INVISIBLE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.emptyLayout, View.VISIBLE);
                break;
        }
    }
}
