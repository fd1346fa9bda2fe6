/*
 * A RecyclerView adapter that shows one row for each DownloadEntity in its downloads list: an icon
 * (Glide or a default drawable), the game name, a network-type icon, and either a status line or a
 * speed and remaining-time area. Each bind registers a listener on the row's DownloadButton.
 * Whenever the button calls that listener, the status area and network icon are redrawn from the
 * entity captured at bind time. A tap opens the game's info page with TrackData built from the
 * activity and adapter class names. A long press goes to the supplied listener with the bound
 * position. setDownloads swaps the list and redraws every row.
 */
package com.dalsalor.yiyuan.main.download.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.databinding.ItemMyGameDownloadBinding;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.dalsalor.yiyuan.utils.NetworkUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.norteria.kapaiougdt00.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;


public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    /**
     * Replaced by reference in setDownloads. getItemCount treats null as an empty list, but
     * onBindViewHolder indexes it directly.
     */
    public List<DownloadEntity> downloads = new ArrayList<>();

    public Activity activity;

    public OnItemLongClickListener longClickListener;

    public DownloadAdapter(Activity activity, OnItemLongClickListener longClickListener) {
        this.activity = activity;
        this.longClickListener = longClickListener;
    }

    /**
     * Returning true consumes the long press, so Android does not also fire the row's click
     * listener.
     */
    private boolean onItemLongClick(int position, View view) {
        longClickListener.onLongClick(view, position);
        return true;
    }

    private void onItemClick(DownloadEntity downloadEntity, View view) {
        // The jump is tagged with the current activity's class name as type and this adapter's
        // class name as position.
        TrackData trackData = createTrackData();
        GameInfoActivity.jump(activity, downloadEntity.getGameId(), trackData);
    }

    /**
     * 更新下载状态和网络类型图标
     */
    private void updateNetworkIcon(ItemMyGameDownloadBinding binding, DownloadEntity downloadEntity, DownloadEntity entity) {
        // The status is redrawn first, then the network icon is refreshed from the current
        // connection.
        updateStatusView(binding, downloadEntity);

        String s = NetworkUtils.getNetworkType(activity);
        // Falls back to the Wi-Fi icon for any network type string other than 2G, 3G, 4G or 5G.
        int resId = R.drawable.icon_wifi;
        switch (s) {
            case "2G":
                resId = R.drawable.icon_2g;
                break;
            case "3G":
                resId = R.drawable.icon_3g;
                break;
            case "4G":
                resId = R.drawable.icon_4g;
                break;
            case "5G":
                resId = R.drawable.icon_5g;
                break;
        }

        binding.networkIcon.setImageResource(resId);
    }

    public static void onDownloadUpdate(DownloadEntity downloadEntity, int position, String speed) {
    }

    public void updateStatusView(ItemMyGameDownloadBinding binding, DownloadEntity downloadEntity) {
        // Statuses 0 and 5 both show as a failure. Branches are checked in this order, and any
        // status not listed hides both the status text and the progress layout.
        if (downloadEntity.getStatus() == 0 || downloadEntity.getStatus() == 5) {
            //下载失败
            binding.status.setVisibility(View.VISIBLE);
            binding.status.setText("下载失败，请重试");
            binding.status.setTextColor(Color.parseColor("#EE5251"));
            binding.progressLayout.setVisibility(View.GONE);
        } else if (downloadEntity.getStatus() == 14) {
            binding.status.setVisibility(View.VISIBLE);
            binding.status.setText("网络连接中断");
            binding.status.setTextColor(Color.parseColor("#8A8A8F"));
            binding.progressLayout.setVisibility(View.GONE);
        } else if (downloadEntity.getStatus() == 7) {
            //暂停
            binding.status.setVisibility(View.VISIBLE);
            binding.status.setText("已暂停");
            binding.progressLayout.setVisibility(View.GONE);
            binding.status.setTextColor(Color.parseColor("#8A8A8F"));
        } else if (downloadEntity.getStatus() == 2) {
            //下载完成
            binding.status.setVisibility(View.VISIBLE);
            binding.status.setText("下载完成");
            binding.status.setTextColor(ColorConvertUtils.getColor(com.norteria.webgame.R.color.appColor));
            binding.progressLayout.setVisibility(View.GONE);
        } else if (downloadEntity.getStatus() == 13) {
            binding.status.setVisibility(View.VISIBLE);
            // Statuses 13 and 6 set no text colour, so the text keeps whatever colour the recycled
            // view last had.
            binding.status.setText("准备下载请稍等");
            binding.progressLayout.setVisibility(View.GONE);
        } else if (downloadEntity.getStatus() == 6) {
            //排队中
            binding.status.setVisibility(View.VISIBLE);
            binding.status.setText("等待中，最多同时下载2个游戏");
            binding.progressLayout.setVisibility(View.GONE);
        } else if (downloadEntity.getStatus() == 1) {
            //下载中
            binding.status.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.VISIBLE);
            // getProgress is read as bytes per half second by both formatters; the remaining bytes
            // are the total minus the offset.
            binding.progress.setText(formatSpeed(downloadEntity.getProgress()));
            binding.progress.setTextColor(ColorConvertUtils.getColor(com.norteria.webgame.R.color.appColor));
            binding.size.setText(formatRemainTime(downloadEntity.getProgress(), downloadEntity.getTotal() - downloadEntity.getOffset()));
        } else {
            binding.status.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.GONE);
        }
    }

    public String formatRemainTime(long progress, long target) {
        // Progress is the bytes per half second, so dividing by 0.5 gives bytes per second. For
        // example, progress 512000 with target 122,880,000 gives 1,024,000 B/s and rt 120, which
        // shows 2分0秒. With progress 0 the division yields Infinity, which casts to
        // Integer.MAX_VALUE and shows the over-one-hour text.
        double sizePerS = progress / 0.5;
        int rt = (int) (target / sizePerS);
        // Exactly 3600 seconds is not over the limit and shows as 60分0秒. Exactly 60 seconds shows
        // as 60秒.
        if (rt > 3600) {
            return "（大于1小时）";
        } else if (rt > 60) {
            int s = rt % 60;
            int m = rt / 60;
            return "（剩" + m + "分" + s + "秒）";
        } else {
            return "（剩" + rt + "秒）";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final DownloadViewHolder holder, final int position) {
        final ItemMyGameDownloadBinding itemMyGameBinding = holder.binding;
        final DownloadButton downloadButton = itemMyGameBinding.downloadButton;
        final DownloadEntity downloadEntity = downloads.get(position);

        if (StringUtils.isEmpty(downloadEntity.getIcon())) {
            itemMyGameBinding.image.setImageResource(R.drawable.classify_list_default);
        } else {
            Glide.with(activity)
                    .load(downloadEntity.getIcon())
                    .into(itemMyGameBinding.image);
        }

        // The name falls back to the full game name when no prefix is stored.
        String gameNamePrefix = downloadEntity.getGameNamePrefix();
        if (StringUtils.isEmpty(gameNamePrefix)) {
            gameNamePrefix = downloadEntity.getGameName();
        }
        itemMyGameBinding.gameSuffix.setVisibility(View.GONE);
        itemMyGameBinding.name.setText(gameNamePrefix);

        // The first bind only picks between the Wi-Fi and 4G icons. The finer 2G/3G/5G choice
        // appears once updateNetworkIcon runs from the button listener.
        String networkState = NetworkUtils.getNetworkType(activity);
        if ("WIFI".equals(networkState)) {
            itemMyGameBinding.networkIcon.setImageResource(R.drawable.icon_wifi);
        } else {
            itemMyGameBinding.networkIcon.setImageResource(R.drawable.icon_4g);
        }

        // Both lambdas capture the entity and position as they were at this bind.
        holder.itemView.setOnClickListener(view -> onItemClick(downloadEntity, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(position, view));
        // Forcing status 8 means updateStatusView matches no branch for these entries, so both the
        // status text and the progress area are hidden.
        if (downloadEntity.getIsGame() == 3) {
            downloadEntity.setStatus(8);
        }
        downloadButton.addEntityListener(entity -> updateNetworkIcon(itemMyGameBinding, downloadEntity, entity));
        downloadButton.bind(downloadEntity, null, position, DownloadAdapter::onDownloadUpdate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder for it.
        return downloads == null ? 0 : downloads.size();
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemMyGameDownloadBinding binding = ItemMyGameDownloadBinding.inflate(layoutInflater, viewGroup, false);
        return new DownloadViewHolder(binding);
    }

    /**
     * Keeps the generated binding so binds reach the row's views without lookups.
     */
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {

        public ItemMyGameDownloadBinding binding;

        public DownloadViewHolder(ItemMyGameDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the long-pressed row view and the adapter position captured at bind time.
     */
    public interface OnItemLongClickListener {
        void onLongClick(View view, int position);
    }

    public String formatSpeed(long speed) {
        // Zero or negative input returns early with a space before the unit, unlike the other
        // results.
        if (speed <= 0) {
            return "0 KB/s";
        }
        // Doubling converts bytes per half second to bytes per second. For example, 600 becomes
        // 1200, which is at least 1024, and 1200/1024 rounds to 1.2KB/s.
        speed = speed * 2;
        BigDecimal sp = BigDecimal.valueOf(speed);
        // The scale of 1 makes the B/s case print one decimal, such as 600.0B/s.
        sp = sp.setScale(1, RoundingMode.HALF_UP);
        if (speed < 1024) {
            return sp.toString() + "B/s";
        } else if (speed >= 1024 && speed < 1024000) {
            sp = sp.divide(BigDecimal.valueOf(1024), 1, RoundingMode.HALF_UP);
            return sp.toString() + "KB/s";
        } else if (speed >= 1024000 && speed < 1024000000) {
            sp = sp.divide(BigDecimal.valueOf(1024000), 1, RoundingMode.HALF_UP);
            return sp.toString() + "MB/s";
        } else {
            sp = sp.divide(BigDecimal.valueOf(1024000000), 1, RoundingMode.HALF_UP);
            return sp.toString() + "GB/s";
        }
    }

    public List<DownloadEntity> getDownloads() {
        return downloads;
    }

    public final TrackData createTrackData(){
        // getClass() is used, so a subclass of this adapter would report its own simple name.
        String type = activity.getClass().getSimpleName();
        String positon = getClass().getSimpleName();
        return TrackData.create(type, positon);
    }

    public void setDownloads(List<DownloadEntity> downloads) {
        this.downloads = downloads;
        // The given list is stored as is, and every visible row is rebound.
        notifyDataSetChanged();
    }
}
