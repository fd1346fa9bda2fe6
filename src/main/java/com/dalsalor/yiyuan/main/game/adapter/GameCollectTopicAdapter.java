/*
 * Feeds a RecyclerView that shows a topic's content items, then one divider row, then a page of
 * replies, then one load-state footer. Each position is mapped to a section by arithmetic on
 * headerTypes.length, contentList.size() and comments.size(), so getItemViewType, onBindViewHolder
 * and getTotalCount must agree on that layout. Callers assign data through setTopic,
 * setContentList, appendComments or removeItems, and drive the footer and divider through
 * setFooterState and updateTopState. Player views from bound video rows are collected in
 * videoPlayers so the host can pause or release them together.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding;
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding;
import com.dalsalor.yiyuan.databinding.TopicMessageHeaderBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.TopicHistoryDetailActivity;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FootViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameTopicHeaderViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageTopViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.WebViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class GameCollectTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of leading rows. Its length shifts every content, divider and reply position, but
     * only element 0 is read, for position 0. It is empty by default, so no header row exists and
     * type 3 is never requested.
     */
    public int[] headerTypes = new int[]{};

    /**
     * Only footerTypes[0] is read, for the last position; the array length still counts toward
     * getTotalCount.
     */
    public int[] footerTypes = new int[]{5};

    /**
     * Handed unchanged to FootViewHolder.updateLoadState when the footer row is bound.
     */
    public int footerState = 0;

    /**
     * Content rows come first after any headers; a null list counts as zero rows in the count and
     * position arithmetic.
     */
    public List<GameTopicBean.DataBeanX.ContentListBean> contentList = new ArrayList<>();

    public Context context;

    /**
     * Reply rows follow the divider; null counts as zero rows and makes the divider show its
     * header part.
     */
    public ArrayList<TopicCommentBean.DataPage.Result> comments;

    public TrackData trackData;
    public GameViewHolder.OnGameItemClickListener gameListener;

    public Activity activity;

    public MessageViewHolder.OnReplyActionListener messageListener;

    public String pageTag;

    public GameTopicBean.DataBeanX topic;

    /**
     * Bound into the divider row as its expanded and followed flags; updateTopState sets both and
     * rebinds only that row.
     */
    public boolean isTopLoading = false, isTopEnabled = false;

    /**
     * Incremented before each video bind and passed to VideoViewHolder.bindVideo, so the first
     * bind gets 0; nothing in this class resets it, so a rebound video row receives a new number.
     */
    public int videoIndex = -1;

    /**
     * Invoked from the divider row's click block when it is set.
     */
    public Callback callback;

    public interface Callback {
        public void onAction();
    }

    /**
     * Passed to WebViewHolder.loadContent for every text row.
     */
    public boolean webEnabled = true;

    /**
     * Video row players are keyed by content position, the header player by adapter position; the
     * map is created lazily on the first put.
     */
    public SparseArray<YiYuanPlayerView> videoPlayers;
    public String topicKey;
    public Triple<String, String, Integer> topicInfo;
    public String topicTitle;

    public GameCollectTopicAdapter(Context context, Activity activity, TrackData trackData, GameViewHolder.OnGameItemClickListener listener) {
        this.context = context;
        this.trackData = trackData;
        this.gameListener = listener;
        this.activity = activity;
    }

    /**
     * Pauses each registered player that is playing; before any video row has been bound the map
     * is null and nothing happens.
     */
    public void pauseVideos() {
        if (videoPlayers != null) {
            for (int i = 0; i < videoPlayers.size(); ++i) {
                videoPlayers.get(videoPlayers.keyAt(i)).pauseIfPlaying();
            }
        }
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position, so getTotalCount() - 1 is its index.
        notifyItemChanged(getTotalCount() - 1);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Stores whatever list getContentList returns, so a null result leaves no content rows, then
     * rebinds every row.
     */
    public void setTopic(GameTopicBean.DataBeanX topic) {
        this.topic = topic;
        this.contentList = topic.getContentList();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return getTotalCount();
    }

    /**
     * Example with no headers, 3 content items and 2 replies: the total is 7; positions 0-2 are
     * content, 3 is the divider (type 6), 4-5 are replies (type 4) and 6 is the footer (type 5).
     */
    @Override
    public int getItemViewType(int position) {
        int totalCount = getTotalCount();
        int contentListSize = contentList == null ? 0 : contentList.size();
        //头部
        if (position == 0 && headerTypes.length > 0) {
            return headerTypes[0];
        }

        //底部 HeaderFooter
        if (position == totalCount - 1) {
            // Checked before the content range, so the last position is always the footer; with no
            // content and no replies, position 0 is the divider and position 1 the footer.
            return footerTypes[0];
        }
        //内容
        if (position >= headerTypes.length && position < headerTypes.length + contentListSize) {
            if (contentList != null) {
                String type = contentList
                        .get(position - headerTypes.length)
                        .getType();
                // "text" becomes type 1 (web row), "video" type 2 (video row) and any other string
                // type 0 (game row).
                switch (type) {
                    case "text":
                        return 1;
                    case "video":
                        return 2;
                    default:
                        return 0;
                }
            } else {
                return 0;
            }
        }
        //分隔线
        else if (position == headerTypes.length + contentListSize) {
            // The divider sits directly after the last content item.
            return 6;
        }
        //回复列表
        else if (position > headerTypes.length + contentListSize
                && position < totalCount - 1) {
            return 4;
        }
        return 0;
    }

    public void setMessageListener(MessageViewHolder.OnReplyActionListener messageListener) {
        this.messageListener = messageListener;
    }

    public void appendComments(ArrayList<TopicCommentBean.DataPage.Result> comments, boolean refresh) {
        int contentLength = contentList == null ? 0 : contentList.size();
        // The new list replaces the old one rather than being concatenated, so callers pass the
        // full list. The caller appends to the list it passed before, so in append mode the old
        // comment count is lost and the whole list is rebound. The first comment row is the one
        // after the divider.
        int start = contentLength + headerTypes.length + 1;
        this.comments = comments;
        // In refresh mode only the new list's size is announced as inserted from start; with no
        // headers and 3 content items that is position 4 onward.
        if (refresh) notifyItemRangeInserted(start, comments.size()); else notifyDataSetChanged();
    }

    /**
     * The first flag becomes the divider's expanded state and the second its followed state; only
     * the divider row at headers + content is rebound.
     */
    public void updateTopState(boolean enabled, boolean enabled1) {
        isTopLoading = enabled;
        isTopEnabled = enabled1;
        int contentLength = contentList == null ? 0 : contentList.size();
        notifyItemChanged(headerTypes.length + contentLength);
    }

    /**
     * 填充数据
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Converts the adapter position to a content position by dropping the header rows; reply
        // rows subtract the content size and the divider as well.
        int position = i - headerTypes.length;
        //内容View
        if (holder instanceof GameViewHolder) {
            // The payload is cast to DataBean, takes its bottom spacing from the item, and is
            // passed on with the content position, topic title, tag, key and info.
            Object data = contentList.get(position).getData();
            if (data == null) {
                return;
            }
            ((GameTopicBean.DataBeanX.ContentListBean.DataBean) data)
                    .setShowBottomSpace(contentList.get(position).isShowBottom());
            ((GameViewHolder) holder)
                    .setData(activity, (GameTopicBean.DataBeanX.ContentListBean.DataBean) data, context, topicTitle, pageTag, topicKey,
                            position, topicInfo);
        } else if (holder instanceof WebViewHolder) {
            // A null payload loads an empty string; otherwise the payload's toString is used as
            // the URL.
            String url = contentList.get(position).getData() == null ? "" : contentList.get(position).getData().toString();
            ((WebViewHolder) holder).loadContent(webEnabled, url, context);
        } else if (holder instanceof VideoViewHolder) {
            TopicVideoBean data = (TopicVideoBean) contentList.get(position).getData();
            if (data == null) {
                return;
            }
            data.setShowBottomSpace(contentList.get(position).isShowBottom());
            if (videoPlayers == null) {
                videoPlayers = new SparseArray<>();
            }
            // Registered by content position so pauseVideos and resumeVideos can reach this
            // player.
            videoPlayers.put(position, ((VideoViewHolder) holder).binding.playerView);
            ((VideoViewHolder) holder).bindVideo(data, topic, ++videoIndex);
        } else if (holder instanceof GameTopicHeaderViewHolder) {
            // Without a topic the header row is left unbound.
            if (topic != null) {
                // The header player is keyed by adapter position i, not by content position.
                putVideoPlayer(i, ((GameTopicHeaderViewHolder) holder).binding.videoPlayer);
                ((GameTopicHeaderViewHolder) holder).bindGameTopic(topic, context);
            }
        }
        //回复列表
        else if (holder instanceof MessageViewHolder) {
            if (contentList == null) {
                return;
            }
            // Also subtracts the divider row: with no headers and 3 content items, adapter
            // position 4 gives position 4 and reply index 0.
            int index = position - contentList.size() - 1;
            TopicCommentBean.DataPage.Result data = comments.get(index);
            if (data == null) {
                return;
            }
            ((MessageViewHolder) holder).setData(data, context, messageListener, index, pageTag);
        }
        //底部状态
        else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).updateLoadState(context, footerState);
        } else if (holder instanceof MessageTopViewHolder) {
            ((MessageTopViewHolder) holder).getBinding().setIsExpanded(isTopLoading);
            // Inside TopicHistoryDetailActivity the followed flag is forced off whatever
            // isTopEnabled holds.
            if (context instanceof TopicHistoryDetailActivity) {
                ((MessageTopViewHolder) holder).getBinding().setIsFollowed(false);
            } else {
                ((MessageTopViewHolder) holder).getBinding().setIsFollowed(isTopEnabled);
            }
            ((MessageTopViewHolder) holder).setClickBlock(() -> {
                if (callback != null) {
                    callback.onAction();
                }
                // The block is a Kotlin function type, so the Java lambda has to return a value
                // and returns null.
                return null;
            });
            // The divider's header part is shown whenever there are no replies, whether the list
            // is null or empty.
            if (comments == null) {
                ((MessageTopViewHolder) holder).getBinding().setIsHeaderVisible(true);
                return;
            }
            ((MessageTopViewHolder) holder).getBinding().setIsHeaderVisible(comments.isEmpty());

        }
    }


    /**
     * 按条目类型创建对应的ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 3 arrives only if headerTypes holds it; unknown types fall back to a web row, as
        // type 1 does.
        switch (i) {
            //普通的
            case 0:
                ItemGameTopicBinding gameTopicBinding = ItemGameTopicBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                // The holder receives the topic current at creation time, not a later one set
                // through setTopic.
                return new GameViewHolder(topic, gameTopicBinding, gameListener, trackData, false);
            //网页内容
            case 1:
                ItemWebFullBinding webFullBinding = ItemWebFullBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                return new WebViewHolder(webFullBinding);
            //视频播放
            case 2:
                ItemVideoTopicBinding videoTopicBinding = ItemVideoTopicBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                return new VideoViewHolder(videoTopicBinding);
            //头部
            case 3:
                ItemGameTopicHeaderBinding gameTopicHeaderBinding = ItemGameTopicHeaderBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                return new GameTopicHeaderViewHolder(gameTopicHeaderBinding);
            //回复
            case 4:
                ItemTopicMessageBinding topicMessageBinding = ItemTopicMessageBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                return new MessageViewHolder(topicMessageBinding);
            //底部状态：load，no more
            case 5:
                MessageLoadMoreBinding messageLoadMoreBinding = MessageLoadMoreBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                return new FootViewHolder(messageLoadMoreBinding);
            //分隔
            case 6:
                TopicMessageHeaderBinding messageHeaderBinding = TopicMessageHeaderBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                return new MessageTopViewHolder(messageHeaderBinding);
            //其他
            default:
                ItemWebFullBinding webFullBinding1 = ItemWebFullBinding.inflate(LayoutInflater.from(context), viewGroup, false);
                return new WebViewHolder(webFullBinding1);
        }
    }

    /**
     * Copies the entries into the existing list object instead of keeping the argument, so later
     * changes to the caller's list do not reach the adapter.
     */
    public void setContentList(List<GameTopicBean.DataBeanX.ContentListBean> contentList) {
        this.contentList.clear();
        this.contentList.addAll(contentList);
        notifyDataSetChanged();
    }

    /**
     * Creates the map on first use; a later put with the same index replaces the earlier player.
     */
    public final void putVideoPlayer(int index, YiYuanPlayerView playerView) {
        if (videoPlayers == null) {
            videoPlayers = new SparseArray<>();
        }
        videoPlayers.put(index, playerView);
    }


    /**
     * Only sends notifications; the comments list must already reflect the removal of matchSize
     * replies. Refresh mode reports matchSize rows removed from the first reply position;
     * otherwise the divider is rebound, rows from startIndex + matchSize are marked changed, and
     * one row at that position is reported removed.
     */
    public void removeItems(int matchSize, boolean isRefresh) {
        int contentSize = contentList == null ? 0 : contentList.size();
        int startIndex = contentSize + headerTypes.length + 1;
        if (isRefresh) {
            notifyItemRangeRemoved(startIndex, matchSize);
        } else {
            notifyItemChanged(contentSize + headerTypes.length);
            notifyItemRangeChanged(startIndex + matchSize, getTotalCount() - startIndex + matchSize);
            notifyItemRemoved(startIndex + matchSize);
        }

    }


    /**
     * Calls releasePlayer on every registered player; before any video row has been bound nothing
     * happens.
     */
    public void resumeVideos() {
        if (videoPlayers != null) {
            for (int i = 0; i < videoPlayers.size(); ++i) {
                videoPlayers.get(videoPlayers.keyAt(i)).releasePlayer();
            }
        }
    }

    /**
     * The trailing 1 is the divider, present even with no content or replies, so the count is
     * never below headers + footers + 1, which is 2 by default.
     */
    public int getTotalCount() {
        int headersSize = headerTypes.length;
        int contentSize = contentList == null ? 0 : contentList.size();
        int messageSize = comments == null ? 0 : comments.size();
        int footSize = footerTypes.length;
        return headersSize + contentSize + messageSize + footSize + 1;//分割线
    }

    public void setTopicKey(String topicKey) {
        this.topicKey = topicKey;
    }

    public void setTopicInfo(Triple<String, String, Integer> topicInfo) {
        this.topicInfo = topicInfo;
    }


}
