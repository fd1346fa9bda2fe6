package home;

import android.content.Context;

import com.dalsalor.yiyuan.utils.AppUtils;

import org.simple.eventbus.EventBus;

/**
 * Opens the main screen on one of its bottom tabs.
 */
public final class HomeNavigator {

    private HomeNavigator() {
    }

    /**
     * Brings the main screen to the front and selects the bottom tab at position (title is the
     * tab's name, 首页 for position 0).
     */
    public static void jump(Context context, String title, int position) {
        AppUtils.finishOtherActivities();
        EventBus.getDefault().post(Integer.valueOf(position), "home_bottom_tap_item");
    }
}
