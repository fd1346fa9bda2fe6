package app.download.handler;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 下载处理监听器
 */
public interface DownloadChangeListener {

    /**
     * 处理器分派下载实体时回调
     */
    void onChanged(DownloadEntity entity);

}
