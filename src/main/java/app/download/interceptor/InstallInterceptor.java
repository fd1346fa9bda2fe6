/*
 * A gate that runs before an install. It returns true only when the entity's path names an
 * existing regular file; otherwise it shows a toast and returns false.
 */
package app.download.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.io.File;

import app.download.handler.DownloadInterceptor;
import app.util3.ToastUtil;

/**
 * 安装拦截：安装包不存在时不再安装
 */
public class InstallInterceptor implements DownloadInterceptor {
    public final Context context;

    public InstallInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public boolean intercept(DownloadEntity entity) {
        String path = entity.getPath();
        // An empty path fails, and so does a path to a directory, because isFile accepts only a
        // regular file.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            ToastUtil.showAsync("安装包不存在，请重新下载");
            return false;
        }
        return true;
    }
}
