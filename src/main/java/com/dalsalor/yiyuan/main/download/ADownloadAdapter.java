/*
 * Base list adapter whose rows are DownloadEntity items. The constructor hands each item to the
 * subclass's bindEntity, updateDownloadStatus fills status and progress from the stored download
 * record, and the row count follows the list.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.StringUtils;

import java.util.List;

import listener.StatusListener;

/**
 * 带下载按钮的列表适配器：列表数据本身就是下载实体，创建时逐条补全下载信息（bindEntity），
 * 下载按钮的点击经 growinIo 回到适配器。
 */
public abstract class ADownloadAdapter<VH extends RecyclerView.ViewHolder, T extends DownloadEntity>
        extends RecyclerView.Adapter<VH> implements StatusListener {

    /**
     * 下载按钮所在的位置
     */
    public enum Position {
        DEFAULT
    }

    public Context context;

    /**
     * Held by reference and returned as-is by getEntities; it may be null, which counts as zero
     * rows.
     */
    private final List<T> entities;

    public ADownloadAdapter(Context context, List<T> entities) {
        this.context = context;
        this.entities = entities;
        if (entities != null) {
            // bindEntity runs inside this constructor, so a subclass's own field initialisers have
            // not run yet when it is called.
            for (T entity : entities) {
                bindEntity(entity);
            }
        }
    }

    public List<T> getEntities() {
        return entities;
    }

    /**
     * 把列表数据补全成可下载的实体（状态、图标、下载地址）
     */
    public abstract void bindEntity(T entity);

    /**
     * The stored download record of the same game gives status and progress; without one an
     * installed package counts as installed (3) and anything else as not downloaded (0).
     */
    public void updateDownloadStatus(T entity) {
        // A stored record wins over the install check, so a game that is both recorded and
        // installed takes the record's status.
        DownloadEntity record = DownloadEntityManager.getInstance(context).findByGameId(entity.getGameId());
        if (record != null) {
            entity.setStatus(record.getStatus());
            entity.setOffset(record.getOffset());
            entity.setTotal(record.getTotal());
            entity.setPath(record.getPath());
        } else if (StringUtils.isNotEmpty(entity.getPackageName())
                && DownloadEntityManager.isApkInstalled(context, entity.getPackageName())) {
            entity.setStatus(3);
        } else {
            entity.setStatus(0);
        }
    }

    /**
     * 列表位置之前的非数据行（如头部）数量，刷新条目时加到位置上；本适配器没有头部
     */
    public int getViewTypeForPosition(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }
}
