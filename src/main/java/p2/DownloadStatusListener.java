/*
 * A callback that receives a download entity with an error code and message.
 */
package p2;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 描述：用来监听下载数据变化的状态
 */
public interface DownloadStatusListener {


    void growinIo(DownloadEntity entity, int errorCode, String errorMessage);

}
