/*
 * Opens an installed game by package name, or shows a message and resets the entity's status to 0
 * when the package is no longer installed.
 */
package app.download.handler;

import android.content.Context;

import app.util3.MessageUtil;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.AppPackageUtils;

/**
 * 启动已安装游戏的处理器，游戏已卸载时提示并重置状态
 */
public class LaunchInstalledHandler extends DownloadHandler {

    public LaunchInstalledHandler(Context context) {
        super(context );
    }

    @Override
    public boolean process(DownloadEntity entity) {
        // An empty package name returns false with only an error log; nothing is launched or
        // changed.
        if (StringUtils.isEmpty(entity.getPackageName())) {
            AppLogUtil.logError(logTag, "启动异常");
            return false;
        }
        AppLogUtil.logDebug(logTag, "启动 " + entity.getPackageName());
        if (AppPackageUtils.isAppInstalled(context, entity.getPackageName())) {
            AppPackageUtils.launchPackage(entity.getPackageName());
        } else {
            MessageUtil.showMessageWithContext(context, "游戏已卸载，请重新下载");
            // Status 0 is outside the base class's notified set, so dispatch shows no notification
            // afterwards.
            entity.setStatus(0);
        }
        return true;
    }
}
