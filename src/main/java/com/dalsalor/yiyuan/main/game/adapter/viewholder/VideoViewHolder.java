/*
 * Reports playback analytics for one topic video item. bindVideo starts the player with the video
 * URL and wires four listeners: fullscreen and sound button taps schedule a report 500 ms later,
 * play and pause events report a click, and progress ticks fire three milestones. The three sent
 * flags make each milestone fire once. They live on the holder, so bindVideo leaves them as they
 * were, and only resetReportFlags, called on each play event, clears them.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding;

import app.video.VideoClickListener;

import kotlin.Unit;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public ItemVideoTopicBinding binding;
    public boolean sentPlayReport = false;
    public boolean sentHalfReport = false;
    public boolean sentFinishReport = false;

    public VideoViewHolder(@NonNull ItemVideoTopicBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The holder is stored as the root view's tag, so code holding only the view can reach it.
        binding.getRoot().setTag(this);
    }

    /**
     * Returns Unit for a Kotlin callback type. For duration 60000 and current 30000, the 10,000
     * mark and the half mark (60000 / 2) both fire. The finish mark fires only when current equals
     * duration exactly.
     */
    private Unit reportProgress(GameTopicBean.DataBeanX dataBean, int position, Integer duration, Integer current) {
        if (dataBean == null) return null;
        if (current >= 10 * 1000 && !sentPlayReport) {
            AnalyticsEvents.trackTopicVideo10sPlay(dataBean.getType(), dataBean.getId(), dataBean.getTitle(), position);
            sentPlayReport = true;
        }
        // Integer division: a duration of 9 gives a half mark of 4, and a duration of 0 fires on
        // the first tick.
        if (current >= duration / 2 && !sentHalfReport) {
            AnalyticsEvents.topicPageVideoHalfPlayCount(dataBean.getType(), dataBean.getId(), dataBean.getTitle(), position);
            sentHalfReport = true;
        }
        if (current.equals(duration) && !sentFinishReport) {
            AnalyticsEvents.trackTopicVideoAllPlay(dataBean.getType(), dataBean.getId(), dataBean.getTitle(), position);
            sentFinishReport = true;
        }
        return null;
    }

    private Unit scheduleSoundReport(GameTopicBean.DataBeanX dataBean, int itemPosition) {
        if (dataBean == null) return null;
        // The report runs 500 ms later, and reportSound reads the mute state at that time, sending
        // true when not muted.
        binding.playerView.postDelayed(() -> reportSound(dataBean, itemPosition), 500L);
        return null;
    }

    private void reportFullscreen(GameTopicBean.DataBeanX dataBean, int position) {
        // isFullscreen is read when the delayed report runs, not at the tap.
        AnalyticsEvents.reportTopicVideoFullscreenClick(dataBean.getType(), dataBean.getId(), dataBean.getTitle(), position, binding.playerView.isFullscreen());
    }

    private void reportSound(GameTopicBean.DataBeanX dataBean, int itemPosition) {
        AnalyticsEvents.trackTopicVideoSoundClick(dataBean.getType(), dataBean.getId(), dataBean.getTitle(), itemPosition, !binding.playerView.isMuted());
    }

    private Unit scheduleFullscreenReport(GameTopicBean.DataBeanX dataBean, int position) {
        if (dataBean == null) return null;
        binding.playerView.postDelayed(() -> reportFullscreen(dataBean, position), 500L);
        return null;
    }

    public void bindVideo(TopicVideoBean topicVideoBean, GameTopicBean.DataBeanX dataBean, int position) {
        binding.setTopicVideo(topicVideoBean);
        binding.playerView.playVideo(topicVideoBean.getUrl(), false);
        binding.playerView.setFullscreenBtnClickListener(() ->
                scheduleFullscreenReport(dataBean, position)
        );

        binding.playerView.setSoundBtnClickListener(() ->
                scheduleSoundReport(dataBean, position)
        );
        binding.playerView.setActionListener(new VideoClickListener() {
            // The player's pause event.
            @Override
            public void onClickVideo(Boolean isRestart) {
                if (dataBean == null) return;
                AnalyticsEvents.reportTopicVideoPlayClick(dataBean.getType(), dataBean.getId(), dataBean.getTitle(), position, false);
            }

            // The player's play event: the milestones are reset, which lets a fresh play report
            // them again.
            @Override
            public void resetVideo() {
                if (dataBean == null) return;
                AnalyticsEvents.reportTopicVideoPlayClick(dataBean.getType(), dataBean.getId(), dataBean.getTitle(), position, true);
                resetReportFlags();
            }
        });
        binding.playerView.setProgressListener((duration, current) ->
                reportProgress(dataBean, position, duration, current)
        );
    }

    public void resetReportFlags() {
        sentPlayReport = false;
        sentHalfReport = false;
        sentFinishReport = false;
    }
}
