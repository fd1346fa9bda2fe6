/*
 * Binds a topic header item. It sets the data on the binding, marks the item as loaded, and loads
 * its cover image with Glide. For spread type 2 it also starts the inline video player.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.norteria.kapaiougdt00.R;

public class GameTopicHeaderViewHolder extends RecyclerView.ViewHolder {
    public ItemGameTopicHeaderBinding binding;

    public GameTopicHeaderViewHolder(@NonNull ItemGameTopicHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindGameTopic(final GameTopicBean.DataBeanX dataBean, Context mContext) {
        binding.setDataBean(dataBean);
        dataBean.setLoadFinish(true);
        //加载图片问题
        String url = dataBean.getPic();

        // Type 5 takes its image from picExt instead of pic.
        if (dataBean.getType() == 5) {
            url = dataBean.getPicExt();
        }
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .into(new ImageViewTarget<Drawable>(binding.imageFirst) {
                    @Override
                    public void setResource(@Nullable Drawable resource) {
                        // Null drawables are ignored, so the image-loaded flag is set only once a
                        // real image arrives. The item is then rebound so views tied to that flag
                        // update.
                        if (resource != null) {
                            dataBean.setImgLoadingFinish(true);
                            binding.setDataBean(dataBean);
                            binding.imageFirst.setImageDrawable(resource);
                        }
                    }
                });

        //加载视频
        if (dataBean.getSpreadType() == 2 && dataBean.getPic() != null) {
            binding.videoPlayer.setThumbView(dataBean.getPic());
            // The thumbnail is pic, and the second argument is true unless getNetworkType returns
            // 4.
            binding.videoPlayer.playVideo(dataBean.getVideoPath(), PlayerUtils.getNetworkType(mContext) != 4);
        }

    }
}
