/*
 * Starts the user screen from the application context as a new task and uses the payload only for
 * logging. It always returns null, so the page gets no code even on success.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;

public class UserEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.log("xxx", data);
        try {
            Intent intent = new Intent();
            intent.setClassName(AppSessionHelper.getAppContext(), "com.dalsalor.buff.mvp.ui.activity.UserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppSessionHelper.getAppContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
