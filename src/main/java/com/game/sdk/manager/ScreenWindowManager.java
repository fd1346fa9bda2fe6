/*
 * Sizes and places the windows of dialogs and activities from the screen size that DimensionUtil
 * reports. Every method follows the same steps: read the window's LayoutParams, overwrite the
 * width, the height and sometimes the gravity, then write them back with setAttributes.
 * getInstance hands out one lazily created instance. The class keeps no other state, so the
 * methods can be called in any order, and each call changes only the window passed in. The Dialog
 * and Activity overloads do the same work; the dialog versions read sizes through
 * dialog.getContext().
 */
package com.game.sdk.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.game.sdk.utils.DimensionUtil;

/**
 * @description:屏幕适配管理类
 **/
public class ScreenWindowManager {
    

    /**
     * Holds the only instance, created on the first getInstance call; the constructor is private,
     * so getInstance is the only way to obtain one.
     */
    private volatile static ScreenWindowManager manager;

    public static ScreenWindowManager getInstance() {

        if (manager == null) {

            manager = new ScreenWindowManager();
        }

        return manager;
    }

    /**
     * Dialog 窗口默认大小，屏幕不足时按边距缩小
     */
    public void getDialogWindow(Context context,Dialog dialog,int margin) {


        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();

        //设置一个默认值
        attributes.width = DimensionUtil.dip2px(context, 307);
        // Both sides start as a 307dp square. A side is shrunk only when that screen side is
        // smaller than 307dp, and then it becomes the screen side minus margin dp. Each side is
        // checked on its own. Example: on a 300dp-wide, tall screen with margin 20, the width
        // becomes 280dp in pixels and the height stays 307dp.
        attributes.height = DimensionUtil.dip2px(context, 307);

        //如果宽度小于默认值
        if (DimensionUtil.getWidth(context) < DimensionUtil.dip2px(context, 307)) {

            attributes.width = DimensionUtil.getWidth(context) - DimensionUtil.dip2px(context, margin);
        }
        //如果高度小于默认值
        if (DimensionUtil.getHeight(context) < DimensionUtil.dip2px(context, 307)) {

            attributes.height = DimensionUtil.getHeight(context) - DimensionUtil.dip2px(context, margin);
        }

        //设置中心
        attributes.gravity = Gravity.CENTER;

        // The edited params take effect only once they are written back here.
        dialogWindow.setAttributes(attributes);
    }

    public void getHoldWindow(Activity activity) {

        Window activityWindow = activity.getWindow();

        WindowManager.LayoutParams attributes = activityWindow.getAttributes();

        // Fills the whole screen as DimensionUtil reports it; the gravity is left unchanged.
        attributes.width = DimensionUtil.getWidth(activity);

        attributes.height = DimensionUtil.getHeight(activity);

        activityWindow.setAttributes(attributes);
    }

    public void getWebWindow(Activity activity) {

        Window activityWindow = activity.getWindow();

        WindowManager.LayoutParams attributes = activityWindow.getAttributes();

        // In portrait (width less than height) the window is a square as wide as the screen,
        // pinned to the bottom. Otherwise, including a square screen, it is a square as tall as
        // the screen, pinned to the left. Example: 1080x1920 gives 1080x1080 at the bottom, and
        // 1920x1080 gives 1080x1080 at the left.
        if (DimensionUtil.getWidth(activity) < DimensionUtil.getHeight(activity)) {

            attributes.gravity = Gravity.BOTTOM;
            attributes.width = DimensionUtil.getWidth(activity);
            attributes.height = DimensionUtil.getWidth(activity);


        } else {

            attributes.gravity = Gravity.LEFT;
            attributes.width = DimensionUtil.getHeight(activity);
            attributes.height = DimensionUtil.getHeight(activity);
        }

        activityWindow.setAttributes(attributes);
    }

    public void getWindow(Activity activity,int margin) {

        Window activityWindow = activity.getWindow();

        WindowManager.LayoutParams attributes = activityWindow.getAttributes();

        //设置一个默认值
        attributes.width = DimensionUtil.dip2px(activity, 307);
        attributes.height = DimensionUtil.dip2px(activity, 307);

        //如果宽度小于默认值
        if (DimensionUtil.getWidth(activity) < DimensionUtil.dip2px(activity, 307)) {

            // The same 307dp default and shrink-by-margin rule as the Dialog variant, applied to
            // the activity's window.
            attributes.width = DimensionUtil.getWidth(activity) - DimensionUtil.dip2px(activity, margin);
        }
        //如果高度小于默认值
        if (DimensionUtil.getHeight(activity) < DimensionUtil.dip2px(activity, 307)) {

            attributes.height = DimensionUtil.getHeight(activity) - DimensionUtil.dip2px(activity, margin);
        }

        attributes.gravity = Gravity.CENTER;

        activityWindow.setAttributes(attributes);

    }


    public void getHoldWindow(Dialog dialog) {

        Window window = dialog.getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();

        // Sizes come from the dialog's own context, so no separate Context argument is needed.
        attributes.width = DimensionUtil.getWidth(dialog.getContext());

        attributes.height = DimensionUtil.getHeight(dialog.getContext());

        window.setAttributes(attributes);
    }

    public void getWebWindow(Dialog dialog) {

        Window window = dialog.getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();

        // The same portrait/landscape square rule as the Activity overload of getWebWindow.
        if (DimensionUtil.getWidth(dialog.getContext()) < DimensionUtil.getHeight(dialog.getContext())) {

            attributes.gravity = Gravity.BOTTOM;
            attributes.width = DimensionUtil.getWidth(dialog.getContext());
            attributes.height = DimensionUtil.getWidth(dialog.getContext());

        } else {

            attributes.gravity = Gravity.LEFT;
            attributes.width = DimensionUtil.getHeight(dialog.getContext());
            attributes.height = DimensionUtil.getHeight(dialog.getContext());

        }
        window.setAttributes(attributes);
    }


    private ScreenWindowManager(){


    }

}
