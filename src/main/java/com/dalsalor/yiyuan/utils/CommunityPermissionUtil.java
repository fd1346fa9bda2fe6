package com.dalsalor.yiyuan.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity tracking, encyclopedia links and small view helpers of AppUtils, under the name the
 * community and chat code use.
 */
public class CommunityPermissionUtil extends AppUtils {

    /**
     * The activity in front, or null when none has been resumed (or it has been collected).
     */
    public static Activity getTopActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    /**
     * A copy of the open activities, oldest first.
     */
    public static List<Activity> getActivityList() {
        return new ArrayList<>(getActivities());
    }
}
