/*
 * Binds a progress button to one DownloadEntity and keeps it in step with the download database.
 * bind merges the install state and the stored progress into the entity, then refresh syncs it
 * again, notifies entity listeners, redraws the state and installs a fresh click handler. While
 * attached, the button owns a DownloadBroadcastReceiver that re-reads the row on any broadcast for
 * its game and resets the button on deletes. When the context is a LifecycleOwner, each resume
 * checks whether a status 3 app is still installed. Detaching unregisters the receiver and clears
 * all entity listeners.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.view.download.DownloadProgressButton;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.FileSystemUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import listener.StatusListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadButton extends DownloadProgressButton {
    public TrackData trackData;
    /**
     * Defaults to a no-op so the click handler built in refresh never needs a null check.
     */
    public StatusListener clickListener = (entity, position, from) -> {
    };
    public int type;

    public DownloadEntity entity;
    public DownloadStateBinder statusBinder;
    public LifecycleOwner lifecycleOwner;
    public Context context;
    /**
     * Statuses reset to 0 by syncFromDatabase when the game has no database row. 2 is added twice,
     * which has no effect on the contains check.
     */
    public List<Integer> resetStatuses = new ArrayList<>();
    public ProgressListener progressListener;

    public DownloadButton(Context context) {
        super(context);
        init(context);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {

        // Only a LifecycleOwner context gets the resume check; in any other context
        // checkInstalledStatus is never called by the observer.
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        }
        this.context = context;
        statusBinder = new DownloadStateBinder(context);

        // 没有数据库记录时需要重置为初始状态的状态值
        resetStatuses.add(7);
        resetStatuses.add(2);
        resetStatuses.add(1);
        resetStatuses.add(11);
        resetStatuses.add(2);
    }

    /**
     * 监听进度刷新
     */
    public void setDownloadProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * 绑定下载状态
     */
    /** Name some callers use for {@link #bind}. */
    public void bindDownload(DownloadEntity entity, TrackData data, int type, StatusListener listener) {
        bind(entity, data, type, listener);
    }

    public void bind(DownloadEntity entity, TrackData data, int type, StatusListener listener) {
        this.clickListener = listener;
        this.type = type;
        // The caller's entity object is kept and changed in place, so the caller sees every later
        // status change.
        this.entity = applyInstalledStatus(context, entity);

        DownloadEntity dbEntity = DownloadEntityManager.getInstance(context)
                .findByGameId(this.entity.getGameId());
        // A stored row overrides progress and status, including a status 3 set just above by
        // applyInstalledStatus.
        if (dbEntity != null) {
            this.entity.setOffset(dbEntity.getOffset());
            this.entity.setTotal(dbEntity.getTotal());
            this.entity.setStatus(dbEntity.getStatus());
        }


        if (data != null) {
            data.updateLocalPage(context);
            trackData = data;
        }


        // refresh reads the database again, so the fields copied above are then overwritten by the
        // full sync.
        refresh();
    }

    /**
     * 设置已经安装的状态
     */
    public final DownloadEntity applyInstalledStatus(Context context, DownloadEntity entity) {
        // Only an idle entity (status 0) with a package name is promoted to 3, and only when that
        // package is installed. All other entities are returned unchanged.
        if (context != null && entity != null) {
            if (0 == entity.getStatus()&&
                    StringUtils.isNotEmpty(entity.getPackageName())) {
                if (DownloadEntityManager.isApkInstalled(context, entity.getPackageName())) {
                    entity.setStatus(3);
                }
            }
        }
        return entity;
    }



    public void refresh() {

        if (entity == null) {
            return;
        }

        // The order matters: state is synced first, so listeners, the state binder and the
        // progress listener all see the same database values.
        syncFromDatabase(entity);
        notifyListeners(entity);

        statusBinder.bindDownloadState(this, entity, ADownloadAdapter.Position.DEFAULT,"");
        notifyProgress(entity.getOffset(), entity.getTotal(),entity.getStatus());
        // A new click listener is built on each refresh so it captures the current entity,
        // trackData and listener.
        setOnClickListener(new DownloadClickListener(context, entity, trackData, clickListener, type, null, ADownloadAdapter.Position.DEFAULT));
    }

    public void onGameUpdated(int gameID) {
        if (entity == null) {
            return;
        }
        // Each attached button hears broadcasts for every game, so updates for other game ids are
        // dropped here. A matching id with no stored row is also ignored.
        if (gameID == entity.getGameId()) {
            DownloadEntity dbEntity = DownloadEntityManager
                    .getInstance(context).findByGameId(gameID);
            if (dbEntity != null) {
                entity.setOffset(dbEntity.getOffset());
                entity.setTotal(dbEntity.getTotal());
                entity.setStatus(dbEntity.getStatus());
                refresh();
            }
        }
    }

    public void syncFromDatabase(DownloadEntity entity) {

        DownloadEntity dbEntity = DownloadEntityManager
                .getInstance(context).findByGameId(entity.getGameId());
        if (dbEntity != null) {
            entity.setUrl(dbEntity.getUrl());
            entity.setTotal(dbEntity.getTotal());
            entity.setStatus(dbEntity.getStatus());
            // A key already on the entity is kept; the stored key is used only when the entity has
            // none.
            if (StringUtils.isEmpty(entity.getKey())){
                entity.setKey(dbEntity.getKey());
            }
            entity.setPath(dbEntity.getPath());
            entity.setOffset(dbEntity.getOffset());
            entity.setGameId(dbEntity.getGameId());
            entity.setPlatformId(dbEntity.getPlatformId());
            entity.setPackageName(dbEntity.getPackageName());
            entity.setProgress(dbEntity.getProgress());
        } else {
            // Without a row, progress is zeroed. Transient statuses in resetStatuses fall back to
            // 0, while others such as 3 for an installed app stay as they are.
            entity.setTotal(0L);
            entity.setOffset(0L);
            if (resetStatuses.contains(entity.getStatus())) {

                entity.setStatus(0);
            }
        }
    }

    public void checkInstalledStatus() {
        if (entity == null) {
            return;
        }
        // Only status 3 is checked. With no package name the status just drops to 0, and no
        // refresh is run.
        if (entity.getStatus()== 3){
            if (StringUtils.isEmpty(entity.getPackageName())){
                entity.setStatus(0);
            }else {
                if (DownloadEntityManager.isApkInstalled(context, entity.getPackageName())) {
                    entity.setStatus(3);
                } else {
                    // The app was uninstalled, so the task is deleted. The resulting broadcast
                    // comes back through this button's receiver as a delete and resets it to
                    // status 0.
                    deleteTask();
                }
            }
        }
    }


    public final void deleteTask() {

        String path = "";
        if (entity != null) {
            path = entity.getPath();
            //任务正在下载，取消任务
            if (DownloadManager.getInstance(AppUtils.getApplication()).isActive(entity.getUrl())) {
                DownloadManager.getInstance(AppUtils.getApplication()).cancelTask(entity.getUrl());
            }

            if (!StringUtils.isEmpty(entity.getPath())){//删除本地资源
                File file = new File(entity.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            // Same delete broadcast as the download screen sends: an empty url plus pfgameid and
            // actionType 1, so the receiver removes the row by game id.
            Intent broadcast = new Intent("com.dalsalor.buff.download.Boast.Action");
            broadcast.setPackage(context.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 4);
            bundle.putString("Game_Id", "");
            bundle.putString("url", "");
            bundle.putLong("offset", 0);
            bundle.putLong("total", 0);
            bundle.putInt("platformid", entity.getPlatformId());
            bundle.putInt("pfgameid", entity.getGameId());
            bundle.putInt("actionType", 1);
            broadcast.putExtras(bundle);
            context.sendBroadcast(broadcast);
        }
        FileSystemUtils.deleteFile(path);
    }

    public DownloadBroadcastReceiver downloadReceiver;
    /**
     * A new receiver is created on each attach and dropped on detach, so a button only listens
     * while it is on screen.
     */
    public final void registerDownloadReceiver() {
        downloadReceiver = new DownloadBroadcastReceiver(context) {
            @Override
            public void onReceiveDeleteTask(int pfgameid,String url) {
                if (getEntity(DownloadButton.this) == null) {
                    return;
                }
                // Matching is by game id only; the url argument is not used.
                if (getEntity(DownloadButton.this).getGameId() == pfgameid){
                    getEntity(DownloadButton.this).setOffset(0L);
                    getEntity(DownloadButton.this).setTotal(0L);
                    getEntity(DownloadButton.this).setStatus(0);
                    getEntity(DownloadButton.this).setStatus(0);
                    refresh();
                }
            }

            @Override
            public void onReceiveDownloader(DownloadEntity entity) {
                // Any status broadcast re-reads this button's row, but only when the game id
                // matches.
                onGameUpdated(entity.getGameId());
            }
        };
        downloadReceiver.registerReceiver();

    }

    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            checkInstalledStatus();
        }
    };

    public List<EntityListener> entityListeners = new ArrayList<>();

    public void addEntityListener(EntityListener listener) {
        entityListeners.add(listener);
    }

    public final void notifyListeners(DownloadEntity entity) {
        // Listeners are called in the order they were added; null entries are skipped.
        if (entityListeners != null && entityListeners.size() > 0) {
            for (EntityListener entityListener : entityListeners) {
                if (entityListener != null){
                    entityListener.onEntityChanged(entity);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        }
        registerDownloadReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        if (downloadReceiver != null){
            try {
                // Unregister can throw if the receiver is not registered; the field is cleared
                // only after it succeeds.
                downloadReceiver.unregisterReceiver();
                downloadReceiver = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (entityListeners != null){
            // Listeners do not survive a detach; they must be added again after the view is
            // reattached.
            entityListeners.clear();
        }
    }

    /**
     * Static accessor used by the anonymous receiver to read the button's current entity.
     */
    public static DownloadEntity getEntity(DownloadButton button) {
        return button.entity;
    }

    public final void notifyProgress(long offset, long total,int status) {
        // Progress is forwarded only when a listener was set through setDownloadProgressListener.
        if (progressListener != null) {
            progressListener.onProgressUpdate(offset, total,status);
        }
    }

    public interface ProgressListener {
        void onProgressUpdate(long offset, long total,int status);
    }

    public interface EntityListener {
        void onEntityChanged(DownloadEntity entity);
    }
}
