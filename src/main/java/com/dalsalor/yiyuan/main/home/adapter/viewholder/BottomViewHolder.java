/*
 * Fills one row of a recommended-game card from a RecommendResultBean.CardGameListBean. The row's
 * margins come from its position. It binds the name, tags, player count, open-server time, score,
 * icon and badges, shows an optional picture or video, and then posts an exposure tracking event.
 * The holder keeps the data binding and the card-level RecommendResultBean it was built with. The
 * card bean supplies the title, key id and type for tracking, while every per-row value comes from
 * the bindItem argument.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder;

import android.annotation.SuppressLint;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter;
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBottomItemBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.bumptech.glide.Glide;
import com.norteria.kapaiougdt00.R;

public class BottomViewHolder extends RecyclerView.ViewHolder {

    public ItemRecomGameListBottomItemBinding binding;

    /**
     * Card-level bean fixed at construction; buildTrackData reads its title, key id and type, so
     * every exposure from this holder reports the same card.
     */
    public RecommendResultBean recommendBean;

    public BottomViewHolder(ItemRecomGameListBottomItemBinding binding, RecommendResultBean recommendBean) {
        super(binding.getRoot());
        this.binding = binding;
        this.recommendBean = recommendBean;
    }

    /**
     * Horizontal margins are 12 dp at the start and 8 dp at the end, converted to pixels with the
     * item view's context; every branch of setStartMargin uses both.
     */
    public final int getStartMargin() {
        return DimensionUtils.intDpToPxWithContext(12, itemView.getContext());
    }

    public final int getEndMargin() {
        return DimensionUtils.intDpToPxWithContext(8, itemView.getContext());
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(final RecommendResultBean.CardGameListBean cardGameListBean,
                         boolean mediaVisible, int bottomMediaType, int itemPosition, int itemCount) {

        // Margins are set first and depend only on position, item count and whether media is
        // shown, not on the game data.
        setStartMargin(itemPosition, itemCount, mediaVisible);

        binding.tvName.setText(cardGameListBean.getGameNamePrefix());
        binding.qgLabel.setUrlImage(cardGameListBean.getChoicenessTagIcon());
        binding.qgLabel.setVisibility(cardGameListBean.hasChoicenessTagIcon() ? View.VISIBLE : View.GONE);
        GameSuffixBindingAdapter.bindGameSuffix(binding.focusGameNameSuffix, cardGameListBean.getGameNameSuffix());

        // Only the first entry of the tag list is shown; a null or empty list hides both the tag
        // and its divider.
        if (cardGameListBean.getTagList() != null && cardGameListBean.getTagList().size() > 0) {
            binding.tvTag1.setText(cardGameListBean.getTagList().get(0));
            binding.tvTag1.setVisibility(View.VISIBLE);
            binding.tagDiv.setVisibility(View.VISIBLE);
        } else {
            binding.tvTag1.setVisibility(View.GONE);
            binding.tagDiv.setVisibility(View.GONE);
        }
        // An empty or null player count hides the count and its divider; a non-empty one is
        // formatted by bindPlayingCount.
        if (TextUtils.isEmpty(cardGameListBean.getPlayersNum())) {
            binding.tagDivision.setVisibility(View.GONE);
            binding.tvTag2.setVisibility(View.GONE);
        }else {
            BindingAdapters.bindPlayingCount(binding.tvTag2, cardGameListBean.getPlayersNum());
            binding.tagDivision.setVisibility(View.VISIBLE);
        }

        // When the open-server time is shown it takes the place of the player count, hiding tvTag2
        // and its divider even if a count was bound above.
        if (cardGameListBean.showOpenServerTime()) {
            binding.tvNewServer.setVisibility(View.VISIBLE);
            binding.tvNewServer.setText(cardGameListBean.getOpenServerTimeStr());
            binding.tvTag2.setVisibility(View.GONE);
            binding.tagDivision.setVisibility(View.GONE);
        } else {
            binding.tvNewServer.setVisibility(View.GONE);
        }

        // The divider is only shown when both the tag and the player count are visible
        if (binding.tvTag1.getVisibility() != View.GONE &&
                binding.tvTag2.getVisibility() != View.GONE) {
            binding.tagDivision.setVisibility(View.VISIBLE);
        }else {
            binding.tagDivision.setVisibility(View.GONE);
        }

        // A score of zero or below shows the no-rating text and hides the score icon; otherwise
        // the score becomes text by string concatenation, so 8 shows as "8".
        if (cardGameListBean.getScore() <= 0) {
            binding.ratio.setText("暂无评分");
            binding.ivFocusScore.setVisibility(View.GONE);
        } else {
            binding.ratio.setText(cardGameListBean.getScore() + "");
            binding.ivFocusScore.setVisibility(View.VISIBLE);
        }
        // The icon loads asynchronously, and the loading drawable is shown until it arrives.
        Glide.with(itemView.getContext())
                .load(cardGameListBean.getGameIcon())
                .placeholder(R.drawable.ic_loading)
                .into(binding.ivImg);

        // Activity tags are passed to NewTagBindingAdapter together with whether the selection
        // badge is shown; with a null or empty list the tag row is hidden.
        if (cardGameListBean.getActivityTagList() != null && cardGameListBean.getActivityTagList().size() > 0) {
            binding.olTag.setVisibility(View.VISIBLE);
            NewTagBindingAdapter.Companion.getInstance().addTags(binding.olTag, cardGameListBean.getActivityTagList(), cardGameListBean.hasChoicenessTagIcon());
        } else {
            binding.olTag.setVisibility(View.GONE);
        }

        if (cardGameListBean.getOpenServerFirst() == 1) {
            binding.ivServer.setVisibility(View.VISIBLE);
        } else {
            binding.ivServer.setVisibility(View.GONE);
        }
        // Official games show a small label icon loaded from getLabelSmallIcon.
        if (cardGameListBean.getIsOfficial() == 1) {
            binding.ivGameOfficialSelect.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(cardGameListBean.getLabelSmallIcon())
                    .into(binding.ivGameOfficialSelect);
        } else {
            binding.ivGameOfficialSelect.setVisibility(View.GONE);
        }
        // With media off, the whole card area is gone; with it on, bottomMediaType 1 shows the
        // header picture and any other value shows the video view.
        if (mediaVisible) {
            binding.cardRoot.setVisibility(View.VISIBLE);
            if (bottomMediaType == 1) {
                binding.ivCardPicture.setVisibility(View.VISIBLE);
                binding.flDkVideo.setVisibility(View.GONE);
                Glide.with(itemView.getContext())
                        .load(cardGameListBean.getHeaderImg())
                        .placeholder(R.drawable.ic_loading)
                        .into(binding.ivCardPicture);
            } else {
                // The thumbnail is set before playVideo, which is called with false.
                binding.flDkVideo.setThumbView(cardGameListBean.getVideoPicture());
                binding.flDkVideo.playVideo(cardGameListBean.getVideo(), false);
                binding.ivCardPicture.setVisibility(View.GONE);
                binding.flDkVideo.setVisibility(View.VISIBLE);
            }
        } else {
            binding.cardRoot.setVisibility(View.GONE);
        }
        // The binding variable follows mediaVisible so the layout can adjust its content padding
        // to match.
        binding.setShowContentPadding(mediaVisible);

        // Exposure is reported from a task posted to the root view, so it runs after this bind
        // returns and reads the adapter position at that later time.
        binding.getRoot().post(() -> reportItemClick(cardGameListBean));
    }

    private void reportItemClick(RecommendResultBean.CardGameListBean cardGameListBean) {
        // Sends an exposure event for this game: the card-level TrackData plus the game's id as
        // text, its name and its OS.
        TrackData trackData = buildTrackData(binding.getRoot(), recommendBean, getBindingAdapterPosition());
        TrackHelper.trackExposure(binding.getRoot(), trackData, null, cardGameListBean.getGameId() + "", cardGameListBean.getGameName(), cardGameListBean.getGameOs());
    }

    public final TrackData buildTrackData(View view, RecommendResultBean bean, int position) {
        // Tab title and id are looked up from the view under the two load_source keys. A result
        // that is not a String, null included, becomes null in the TrackData. From
        // reportItemClick, position is getBindingAdapterPosition, which is
        // RecyclerView.NO_POSITION when the holder is no longer bound.
        Object first = TrackHelper.findTrackValue(view, "load_source_1_name");
        Object second = TrackHelper.findTrackValue(view, "load_source_1_id");
        return TrackData.create()
                .withName(bean.getTitle())
                .withId(bean.getKeyId() + "")
                .withIndex(position)
                .withType(bean.getType() + "")
                .withTabTitle(first instanceof String ? (String) first : null)
                .withTabId(second instanceof String ? (String) second : null);
    }

    /**
     * Mutates rlParent's existing LinearLayout.LayoutParams, so rlParent must sit in a
     * LinearLayout or the cast fails; start and end stay 12 and 8 dp, and only top and bottom
     * vary.
     */
    public final void setStartMargin(int position, int itemCount, boolean mediaVisible) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlParent.getLayoutParams();
        // The first row of a card with media and more than one row gets 16 dp top and 14 dp
        // bottom. A single row falls to the next branch, so itemCount 1 with media gives 14 dp top
        // and 12 dp bottom.
        if(position == 0 && mediaVisible && itemCount > 1){
            layoutParams.setMargins(getStartMargin(),
                    DimensionUtils.intDpToPxWithContext(16, itemView.getContext()), getEndMargin(),
                    DimensionUtils.intDpToPxWithContext(14, itemView.getContext()));
            return;
        }
        // Any other first row gets a 14 dp top with media and 0 without, plus a 12 dp bottom.
        // Because this check comes before the last-row one, a single-row list never gets the
        // last-row margins.
        if (position == 0) {
            layoutParams.setMargins(getStartMargin(),
                    mediaVisible ?
                            DimensionUtils.intDpToPxWithContext(14, itemView.getContext()) : 0,
                    getEndMargin(),
                    DimensionUtils.intDpToPxWithContext(12, itemView.getContext()));
        }else if (position == itemCount - 1) {
            // The last row, at position itemCount - 1 and above 0, gets 10 dp top and 16 dp
            // bottom; with 3 rows this is position 2.
            layoutParams.setMargins(getStartMargin(),
                    DimensionUtils.intDpToPxWithContext(10, itemView.getContext()),
                    getEndMargin(),
                    DimensionUtils.intDpToPxWithContext(16, itemView.getContext()));
        }else {
            // Middle rows get 10 dp top and bottom.
            layoutParams.setMargins(getStartMargin(),
                    DimensionUtils.intDpToPxWithContext(10, itemView.getContext()),
                    getEndMargin(),
                    DimensionUtils.intDpToPxWithContext(10, itemView.getContext()));
        }
    }
}
