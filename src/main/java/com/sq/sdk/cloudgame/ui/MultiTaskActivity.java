package com.sq.sdk.cloudgame.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.sq.sdk.cloudgame.Log;

import telribex.LaunchHelper;

/**
 * One system task per cloud device: opened with FLAG_ACTIVITY_MULTIPLE_TASK, it labels its task
 * with the device's task name and desktop screenshot, so each cloud phone shows as its own card in
 * the recent apps, and then opens the player for the device.
 */
public class MultiTaskActivity extends Activity {
    private static final String TAG = "MultiTaskActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        String userPhoneId = extras.getString("userPhoneId");
        String taskName = extras.getString("taskName");
        Bitmap icon = null;
        byte[] desktop = extras.getByteArray("screenshotPhoneDesktopBP");
        if (desktop != null) {
            icon = BitmapFactory.decodeByteArray(desktop, 0, desktop.length);
        } else {
            String screenshotPath = extras.getString("screenshotPath");
            if (!TextUtils.isEmpty(screenshotPath) && LaunchHelper.fileExists(screenshotPath)) {
                icon = BitmapFactory.decodeFile(screenshotPath);
            }
        }
        String label = TextUtils.isEmpty(taskName) ? userPhoneId : taskName;
        setTaskDescription(new ActivityManager.TaskDescription(label, icon));
        Log.info(TAG, "start task " + label);
        extras.remove("screenshotPhoneDesktopBP");
        LaunchHelper.startPlayerActivity(this, extras, extras.getString("method"));
        finish();
    }
}
