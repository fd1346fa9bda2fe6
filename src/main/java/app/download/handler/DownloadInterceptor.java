package app.download.handler;

import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 下载拦截器
 */
public interface DownloadInterceptor {
    /**
     * 返回false时中断后续处理
     */
    boolean intercept(DownloadEntity entity);
}
