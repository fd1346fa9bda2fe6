/*
 * Shows related subjects as rows with a title and a cover image and forwards row clicks to an
 * optional listener. context and items are public fields with no constructor to set them, so both
 * must be assigned before the RecyclerView asks for the count or creates rows. Each bind loads the
 * cover through a Glide target and installs a click listener that goes through dispatchItemClick.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.RelaSubjectBean;
import com.dalsalor.yiyuan.databinding.ItemGameInformationBinding;
import com.dalsalor.yiyuan.utils.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class GameInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<RelaSubjectBean.Data> items;
    public OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof GameInformationViewHolder) {
            RelativeLayout container = ((GameInformationViewHolder) holder).binding.container;
            ((GameInformationViewHolder) holder).binding.tvTitleInfo.setText(items.get(i).getTitle());

            Glide.with(context)
                    .load(items.get(i).getUrl())
                    .into(new ImageViewTarget<Drawable>(((GameInformationViewHolder) holder).binding.ivCover) {
                        @Override
                        public void setResource(@Nullable Drawable resource) {
                            // A null resource leaves the cover as it was instead of clearing it.
                            if (resource != null) {
                                ((GameInformationViewHolder) holder).binding.ivCover
                                        .setImageDrawable(resource);
                            }
                        }
                    });

            // The listener captures the bind-time position i, so the row reports that position
            // until it is bound again.
            container.setOnClickListener(view -> dispatchItemClick(container, i, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemGameInformationBinding gameInformationBinding = ItemGameInformationBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new GameInformationViewHolder(gameInformationBinding);
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the title, cover and container
     * views.
     */
    public static class GameInformationViewHolder extends RecyclerView.ViewHolder {

        public ItemGameInformationBinding binding;

        public GameInformationViewHolder(ItemGameInformationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ArrayList<RelaSubjectBean.Data> getItems() {
        return items;
    }

    /**
     * Reports the click to the GrowingIO agent first, then passes the container view and position
     * to itemClickListener when one is set.
     */
    private void dispatchItemClick(RelativeLayout view, int position, View v) {
        VdsAgent.lambdaOnClick(v);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }
}
