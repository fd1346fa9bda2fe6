/*
 * Base of the download handlers. Dispatch runs one fixed pipeline for an entity. It records the
 * entity as currentEntity, clears a fixed-named external-storage folder for platform 14, and tells
 * every listener. It then runs the interceptors in registration order, stopping at the first that
 * returns false. Only when all pass does the subclass's process run, after which a notification is
 * shown for game entities whose status is 1, 6, 7 or 14. Subclass constructors fill the listener
 * and interceptor lists, and dispatch ignores process's result.
 */
package app.download.handler;

import android.content.Context;
import android.os.Environment;

import app.notify.DownloadNotifier;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.FileSystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载处理器基类，子类实现具体的下载相关操作
 */
public abstract class DownloadHandler {
    /**
     * 当前处理的实体对象，包含了下载相关的所有信息
     */
    public DownloadEntity currentEntity;
    /**
     * 日志标签，使用类名
     */
    public String logTag = this.getClass().getSimpleName();
    /**
     * 应用上下文，用于访问系统服务和资源
     */
    public Context context;
    /**
     * 下载状态变化监听器列表
     */
    public List<DownloadChangeListener> listeners = new ArrayList<>();
    /**
     * 下载拦截器列表
     */
    public List<DownloadInterceptor> interceptors = new ArrayList<>();

    public DownloadHandler(Context context) {
        // Goes through the final setter, so a subclass cannot change how the context is stored
        // during construction.
        setContext(context);
    }

    public void addInterceptor(DownloadInterceptor interceptor) {
        this.interceptors.add(interceptor);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public void addListener(DownloadChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * 分派下载请求到具体的下载处理器进行处理。
     * 此方法会执行以下操作：
     * 1. 设置当前处理的下载实体
     * 2. 平台为14时删除TTGameSDK文件夹
     * 3. 通知所有注册的监听器
     * 4. 依次执行拦截器，任一拦截器返回false则停止
     * 5. 执行子类定义的下载处理逻辑
     * 6. 按状态显示下载通知
     */
    public void dispatch(DownloadEntity entity) {
        // Set first, so it holds this entity even when an interceptor stops the dispatch.
        currentEntity = entity;
        // 平台为14时先删除TT渠道文件夹
       if (entity.getPlatformId() == 14) {
           AppLogUtil.logError("TT", "TT删除渠道文件夹");
           // The folder is removed only when external storage is mounted; otherwise platform 14
           // continues with nothing deleted and nothing logged about it.
           if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
               File file = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
               if(file.exists()){
                   FileSystemUtils.deleteRecursively(file);
                   AppLogUtil.logError("TT", "开始删除TT文件夹");
               }else {
                   AppLogUtil.logError("TT", "文件不存在 ");
               }
           }
        }
        // 通知所有监听器
        for (DownloadChangeListener listener : listeners) {
            // Listeners run before interceptors, so they see every dispatched entity, including
            // ones an interceptor then blocks.
            listener.onChanged(entity);
        }
        //  遍历拦截器 通知拦截器
        for (DownloadInterceptor interceptor : interceptors) {
            boolean intercept = interceptor.intercept(entity);
            // A false result ends dispatch: later interceptors, process and the notification are
            // all skipped.
            if (!intercept) {
                AppLogUtil.logError(logTag, "拦截器生效不再向下执行  " +interceptor.toString());
                return;
            }
        }

        // 执行核心处理
        process(entity);
        // 最后显示通知
        if (entity.getIsGame() == 1 && isQueuedOrRunning(entity)) {
            // The status is read after process, so a value process just set decides this; for
            // example a new download set to 1 or 6 is notified.
            DownloadNotifier.getInstance(context).showNotification(entity);
        }
    }

    /**
     * 判断下载实体状态是否为需要显示通知的状态（1、7、14、6）
     */
    public final boolean isQueuedOrRunning(DownloadEntity entity) {
        // True for status 1, 7, 14 or 6 and false for anything else; e.g. status 0, set when a
        // launch finds the game uninstalled, gives false.
        if (entity.getStatus() == 1) {
            return true;
        }
        if (entity.getStatus() == 7) {
            return true;
        }
        if (entity.getStatus() == 14) {
            return true;
        }
        return entity.getStatus() == 6;
    }


    /**
     * 处理下载任务的抽象方法，由子类实现具体的下载逻辑。
     */
    public abstract boolean process(DownloadEntity entity);


}
