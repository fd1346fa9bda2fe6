/*
 * Adapts the first entry of a list of recommended focus games into one card with a title, tags,
 * player count, score, official badge, icon and download state. bindEntity maps each bean's online
 * and download fields onto the download status the base adapter works with. onBindViewHolder fills
 * the card, wires the click handlers and posts an exposure report for after layout. A click on the
 * top area goes through handleItemClick: a bean with a nonzero link type is opened by the shared
 * RecommendListAdapter with tracking data, and any other bean goes to the external listener.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.content.Context;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.dalsalor.yiyuan.databinding.ItemFocusGameBinding;
import com.dalsalor.yiyuan.main.download.ADownloadAdapter;
import com.dalsalor.yiyuan.main.download.tracker.helper.ExposureTrackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import app.theme.ThemeStyleKt;

import java.util.List;

/**
 * 推荐焦点游戏适配器
 */
public class RecommendFocusAdapter extends ADownloadAdapter<RecommendFocusAdapter.GameViewHolder, RecomTopResult.KeygameVoBean> {


    /**
     * Glide options shared by every icon load; DiskCacheStrategy.ALL keeps both the original and
     * the transformed image on disk.
     */
    public RequestOptions requestOptions;

    /**
     * Receives link clicks from handleItemClick, so it must be non-null whenever a bean has a
     * nonzero link type.
     */
    public RecommendListAdapter listAdapter;
    public Context mContext;
    /**
     * The listener is stored after the super call, so a null listener is allowed and clicks that
     * reach it are then dropped.
     */
    public RecommendFocusAdapter(Context context, List<RecomTopResult.KeygameVoBean> recomToddResultKeygameVoBeans, RecommendListAdapter listAdapter, OnItemClickListener listener) {
        super(context, recomToddResultKeygameVoBeans);
        mContext = context;

        this.listAdapter = listAdapter;

        requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        mListener = listener;
    }


    /**
     * 触发外部监听器的统一方法
     */
    public final void notifyItemClick(int position, RecomTopResult.KeygameVoBean entity, View view) {
        // Without a listener a non-link click does nothing.
        if (mListener != null) {
            mListener.onItemClick(view, position, entity);
        }
    }

    /**
     * 封装埋点数据构建逻辑
     */
    public TrackData buildTrackData(View view, String title) {
        // 从视图上读取来源信息
        String sourceName = (String) TrackHelper.findTrackValue(view, "load_source_1_name");
        String sourceId = (String) TrackHelper.findTrackValue(view, "load_source_1_id");

        // Both values are read from tags on the view, so the tab title and id match whatever
        // source tags that view carries; the game title is added on top of the default fields.
        return TrackData.create()
                .withDefaults()
                .withName(title)
                .withTabTitle(sourceName)
                .withTabId(sourceId);
    }

    /**
     * 处理跳转与事件分发
     */
    public final void handleItemClick(RecomTopResult.KeygameVoBean entity, int position, View view) {
        // A link type of 0 means a plain game entry; any other value sends the click to the
        // link-opening path.
        boolean isLinkClick = entity.getLinkType() != 0;

        if (isLinkClick) {
            // 有跳转类型时交给列表适配器处理跳转
            TrackData trackData = buildTrackData(view, entity.getGameName());

            // The fourth argument is passed as null; the link type, jump URL and subject type come
            // straight from the bean.
            listAdapter.openLinkWithGrowing(
                    entity.getLinkType(),
                    entity.getJumpurl(),
                    entity.getSubjectType(),
                    null,
                    trackData
            );
        } else {
            // 否则交给外部监听器处理
            notifyItemClick(position, entity, view);
        }
    }

    /**
     * 封装曝光埋点逻辑
     */
    private void trackExposure(GameViewHolder holder, RecomTopResult.KeygameVoBean entity) {
        // Runs from a runnable posted to the item view, so it executes after the view is laid out
        // and its position is settled.
        TrackData data = buildTrackData(
                holder.itemView,
                entity.getGameName()
        );

        // Joins the class name and the current adapter position, for example
        // "RecommendFocusAdapter0" for the only card, as the exposure key.
        String trackId = RecommendFocusAdapter.class.getSimpleName() + holder.getBindingAdapterPosition();
        ExposureTrackHelper.trackExposure(
                holder.itemView,
                data,
                trackId,
                entity.getGameId(),
                entity.getGameName(),
                entity.getGameOs()
        );
    }


    @Override
    public @NonNull
    GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the base adapter's context, with the parent passed but not attached so the
        // RecyclerView can add the view itself.
        ItemFocusGameBinding binding = ItemFocusGameBinding.inflate(LayoutInflater.from(context), parent, false);
        return new GameViewHolder(binding);
    }

    @Override
    public void bindEntity(RecomTopResult.KeygameVoBean datasEntity) {
        // A null bean is left untouched.
        if (datasEntity == null){
            return;
        }
        // The online status sets a first status value (1 gives 9, 2 gives 10). The download branch
        // below can replace it.
        if(datasEntity.getOnlineStatus() == 1){
            datasEntity.setStatus(9);
        } else if(datasEntity.getOnlineStatus() == 2){
            datasEntity.setStatus(10);
        }
        // Copies the bean's game icon into the icon field that the download base class reads.
        datasEntity.setIcon(datasEntity.getGameicon());

        // The download object supplies the platform id, game id, name and URL. These overwrite the
        // bean's own game id and name, which the exposure tracking later reports.
        if(datasEntity.getGameDownObj() != null){
            //数据完整的时候可以下载
            datasEntity.setPlatformId(datasEntity.getGameDownObj().getPlatformId());
            datasEntity.setGameId(datasEntity.getGameDownObj().getPfgameId());
            datasEntity.setGameName(datasEntity.getGameDownObj().getPfgamename());
            datasEntity.setUrl(datasEntity.getGameDownObj().getGameDownUrl());

            // Game type 3 gets fixed status 8 without a download lookup. Any other type has its
            // status worked out by updateDownloadStatus.
            if(datasEntity.getGameDownObj().getGameType() == 3){
                datasEntity.setStatus(8);
            }else {
                updateDownloadStatus(datasEntity);
            }
        }else {

            // Without a download object the online status decides the status, and 12 is used when
            // it is neither 1 nor 2.
            if(datasEntity.getOnlineStatus() == 1){
                datasEntity.setStatus(9);
            } else if(datasEntity.getOnlineStatus() == 2){
                datasEntity.setStatus(10);
            }else {
                //没有下载数据
                datasEntity.setStatus(12);
            }
        }

    }

    @Override
    public void growinIo(DownloadEntity entity, int position, String Title) {

    }

    /**
     * Holds the data-binding object so onBindViewHolder can reach each view without lookups.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder{

        public ItemFocusGameBinding binding;

        public GameViewHolder(ItemFocusGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int i) {
        // Always reads index 0 in practice, because getItemCount never reports more than one item.
        final RecomTopResult.KeygameVoBean entity = getEntities().get(i);

        holder.binding.topTitle.setText(entity.getTitle());
        holder.binding.marqueeTitle.setText(entity.getGameNamePrefix());
        holder.binding.qualityLabel.setUrlImage(entity.getChoicenessTagIcon());
        int discountVisibility = entity.hasChoicenessGameIcon() ? View.VISIBLE : View.GONE;
        holder.binding.discountLayout.setVisibility(discountVisibility);
        VdsAgent.onSetViewVisibility(holder.binding.discountLayout, discountVisibility);
        // Only the first tag in the list is shown. The divider is shown only when there is at
        // least one tag.
        if (entity.getTagList() != null && entity.getTagList().size() > 0) {
            holder.binding.tagOne.setText(entity.getTagList().get(0));
            holder.binding.tagDivider.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.binding.tagDivider, View.VISIBLE);
        }else {
            holder.binding.tagDivider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.binding.tagDivider, View.GONE);
        }

        GameSuffixBindingAdapter.bindGameSuffix(holder.binding.nameSuffix,entity.getGameNameSuffix());

        // A null or empty player count hides the division line; otherwise bindPlayingCount formats
        // the count.
        if (TextUtils.isEmpty(entity.getPlayersNum())) {
            holder.binding.tagDivision.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.binding.tagDivision, View.GONE);
        } else {
            BindingAdapters.bindPlayingCount(holder.binding.tagTwo, entity.getPlayersNum());
            holder.binding.tagDivision.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.binding.tagDivision, View.VISIBLE);
        }

        //官方认证标识
        if (entity.getIsOfficial() == 0) {
            // The badge image is loaded only when the official flag is nonzero.
            holder.binding.officialBadge.setVisibility(View.GONE);
        }else {
            holder.binding.officialBadge.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(entity.getLabelSmallIcon()).into(holder.binding.officialBadge);
        }

        // An empty icon string loads a local default picture. A real URL shows the loading
        // drawable until Glide finishes.
        if (StringUtils.isEmpty(entity.getGameicon())) {
            Glide.with(context).load(R.drawable.classify_list_default).apply(requestOptions).into(holder.binding.gameIcon);
        }else {
            Glide.with(context).load(entity.getGameicon()).placeholder(R.drawable.ic_loading).apply(requestOptions).into(holder.binding.gameIcon);
        }

        BindingAdapters.bindScore(holder.binding.tagText, entity.getScore());

        if (entity.getActivityTagList() != null && entity.getActivityTagList().size() > 0) {
            holder.binding.bottomTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.binding.bottomTag, View.VISIBLE);

            // The tag style argument is 1 when the bean has a choiceness game icon and 2
            // otherwise.
            TagBindingAdapter.setTagViewInfo(holder.binding.bottomTag, entity.getActivityTagList(),entity.hasChoicenessGameIcon()?1:2,false);
        } else {
            holder.binding.bottomTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.binding.bottomTag, View.GONE);
        }

        // Only a value of exactly 1 shows the server icon.
        if(entity.getOpenServerFirst() == 1){
            holder.binding.serverIcon.setVisibility(View.VISIBLE);
        }else {
            holder.binding.serverIcon.setVisibility(View.GONE);
        }

        // Recomputed here, rather than read from handleItemClick, so the layout's binding
        // variables match the branch that a click will take.
        boolean isLinkClick = entity.getLinkType() != 0;

        holder.binding.setPromotional(entity.getPromotional());
        holder.binding.setIsLinkClick(isLinkClick);

        // 处理按钮点击跳转或区域点击
        holder.binding.topLayout.setOnClickListener(v -> {
            // The position captured is the one passed to this bind call, not a value looked up
            // again when the click happens.
            VdsAgent.lambdaOnClick(v);
            handleItemClick(entity,i,v);
        });


        // 处理整个 Item 容器点击
        holder.itemView.setOnClickListener(v -> {
            // A click on the whole card always goes to the external listener, even for link-type
            // beans, which open their link only through the top area.
            VdsAgent.lambdaOnClick(v);
            notifyItemClick(i,entity,v);
        });


        // 布局完成后上报曝光
        holder.itemView.post(() -> trackExposure(holder,entity));


        // Applied after every other view update so the theme styling is the last change on each
        // bind.
        ThemeStyleKt.applyFocusGameStyle(holder.binding);
    }

    @Override
    public int getItemCount() {
        // Returns 1 for any non-empty list and 0 for a null or empty one, so only the first entity
        // is ever shown.
        return getEntities() == null || getEntities().size() <= 0 ? 0 : 1;
    }

    public interface OnItemClickListener {

        /**
         * Receives the clicked view, the bind-time position and the bean.
         */
        void onItemClick(View itemView, int position, RecomTopResult.KeygameVoBean entity);
    }
    /**
     * Public and settable after construction; notifyItemClick checks it for null each time.
     */
    public OnItemClickListener mListener;
}
