/*
 * Lists the games of one recommendation card, with each row bound by BottomViewHolder and an
 * optional header on the first row for big-image or video cards. A row click opens the game's
 * detail page with card data and TrackData. It then reports the click either to the supplied
 * TrackCallback or, when none is given, through AnalyticsEvents. TrackData comes from
 * buildTrackData, which picks the tracking path by the root fragment class that contains the
 * clicked view. Callers swap content through updateData or updateDataWithSource, both of which
 * rebind every row.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.content.Context;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.SafeListAccess;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBottomItemBinding;
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BottomViewHolder;
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;
import com.dalsalor.yiyuan.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import callback.TrackCallback;

public class RecomGameListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int sourceId;
    public List<RecommendResultBean.CardGameListBean>  cardGames;
    public String sourceName;
    public long loadTime; //卡片加载时间
    public RecommendResultBean result;

    public TrackCallback listener;

    public int cardType = 0;//0普通类型 1大图类型 2视频类型


    public HashMap<Integer, YiYuanPlayerView> playerViews = new HashMap<>();



    public RecomGameListItemAdapter(Context context, List<RecommendResultBean.CardGameListBean> cardGames, int cardType, int sourceId, String sourceName, RecommendResultBean result, TrackCallback listener) {
        this.context = context;
        this.sourceId = sourceId;
        this.cardGames = cardGames;
        this.sourceName = sourceName;
        // Stored in seconds, not milliseconds.
        this.loadTime = System.currentTimeMillis() / 1000;
        this.result = result;
        this.listener = listener;
        this.cardType = cardType;
        playerViews.clear();
    }



    @Override
    public int getItemCount() {
        return cardGames != null ? cardGames.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, and the cast to BottomViewHolder in onBindViewHolder
        // depends on that.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendResultBean.CardGameListBean gameBean = cardGames.get(position);
        // Only the first row can carry a header, and only for a card that is not the normal type.
        boolean showCardHeader = position == 0 && cardType != 0;

        // When the first game lacks the header image (type 1) or the video (type 2), the header is
        // dropped and the cardType field itself is reset to 0. Later binds and hasHeaderCard then
        // treat the card as normal for this adapter's lifetime. For example, a video card whose
        // first game has an empty video renders every row plain.
        if (showCardHeader){
            if (cardType == 1) {
                if (StringUtils.isEmpty(gameBean.getHeaderImg())) {
                    showCardHeader = false;
                    cardType = 0;
                }
            }else if (cardType == 2) {
                if (StringUtils.isEmpty(gameBean.getVideo())) {
                    showCardHeader = false;
                    cardType = 0;
                }
            }
        }
        ((BottomViewHolder)holder).bindItem(gameBean, showCardHeader, cardType, position, cardGames.size());
        // The listener captures the bind-time position and reads the game from the current list at
        // click time, going on only when SafeListAccess.at reports that position present.
        holder.itemView.setOnClickListener(v ->{
            if (SafeListAccess.at(cardGames, position).isPresent()) {
                RecommendResultBean.CardGameListBean gameInfo = cardGames.get(position);
                int keyId = result.getKeyId();
                String cardName = result.getTitle();
                // May be null when the row is not under either known root fragment; it is still
                // passed on to the detail page.
                TrackData trackData = buildTrackData(v, result, position);
                GameInfoActivity.jump(context, gameInfo.getGameId(),
                        GrowingData.Companion.createCardData(keyId + "", cardName, result.getType()),
                        trackData
                );
                // The callback receives event code 2 and the game id as text. The fallback report
                // uses a 1-based position, so the first row is reported as 1 while TrackData gets
                // index 0.
                if (listener != null){
                    listener.onTrack(result.getType(), keyId, cardName, "", "", 2 ,gameInfo.getGameId()+"" ,gameInfo.getGameName());
                }else {
                    AnalyticsEvents.reportHomeMultigamesCardClick(keyId, cardName, position + 1, gameInfo.getGameId(), gameInfo.getGameName() );
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecomGameListBottomItemBinding binding = ItemRecomGameListBottomItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        // Each holder keeps the result it was created with; updateData replaces the field but not
        // the reference already given to existing holders.
        return new BottomViewHolder(binding, result);
    }

    /**
     * Applies the same image and video checks as binding but also needs at least two games, so a
     * one-game card reports no header even though binding may show one.
     */
    public boolean hasHeaderCard() {
        if (cardType == 0) {
            return false;
        }
        if (cardGames.isEmpty() || cardGames.size() <= 1) {
            return false;
        }
        RecommendResultBean.CardGameListBean cardGame = cardGames.get(0);
        if (cardGame == null) {
            return false;
        }
        if (cardType == 1) {
            if (StringUtils.isEmpty(cardGame.getHeaderImg())) {
                return false;
            }
        }

        // Type 1 only reaches here with an image; type 2 needs a non-empty video; any other
        // non-zero type counts as having a header.
        return cardType != 2 || !StringUtils.isEmpty(cardGame.getVideo());


    }

    /**
     * Keeps sourceId, sourceName and loadTime; use updateDataWithSource when the source changes
     * too.
     */
    public void updateData(List<RecommendResultBean.CardGameListBean> newData, RecommendResultBean result) {
        this.cardGames = newData;
        this.result = result;
        notifyDataSetChanged();

    }



    public void updateDataWithSource(List<RecommendResultBean.CardGameListBean> cardGames, int sourceId, String sourceName, RecommendResultBean info) {
        this.sourceId = sourceId;
        this.cardGames = cardGames;
        this.sourceName = sourceName;
        this.result = info;
        notifyDataSetChanged();
    }



    /**
     * The two track values are looked up by key from the view and cast to String.
     */
    public TrackData buildTrackData(View view, RecommendResultBean bean, int positionInList) {
        String root1 = (String)TrackHelper.findTrackValue(view, "load_source_1_name");
        String root = (String) TrackHelper.findTrackValue(view, "load_source_1_id");
        Class rootFragment = TrackSourceHelper.getRootViewClass(view);
        // Recommend-page cards carry the name, id, 0-based index, type and the enclosing tab's
        // title and id. The choice page records only the list index. Any other root gives null.
        if (rootFragment == RecommendFragment.class) {
            return TrackData.recommend().card()
                    .withName(bean.getTitle())
                    .withId(bean.getKeyId() + "")
                    .withIndex(positionInList)
                    .withType(bean.getType() + "")
                    .withTabTitle(root1)
                    .withTabId(root);
        }else if (rootFragment == ChoiceGameFragment.class) {
            return TrackData.choice()
                    .gameList()
                    .withIndex(positionInList);
        }
        return null;
    }

}
