/*
 * Shows an optional full-screen splash image, then either finishes or forwards to a launcher
 * activity named in the manifest meta-data. onCreate uses the isActive intent extra and the
 * YG_SPLASH meta-data to decide whether to show the image for two seconds or call jump() at once.
 * jump() finishes directly for active launches. Otherwise it reads DXH_JUMP and starts that class
 * in the same package, falling back to the onSplashStop hook when none is set. The static jump
 * starts this activity with the extra that onCreate reads.
 */
package com.dralato.release.boxlibrary.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

public class YYSplashActivity extends Activity {
    private Handler handler;
    private boolean isActive;
    String metaData = "<meta-data android:name=\"DXH_JUMP\" android:value=\"\"/>";
    private static final String KEY_ACTIVE = "isActive";

    public YYSplashActivity() {
        // Handler() binds to the looper of the constructing thread, which for an Activity is the
        // main thread, so the delayed jump runs there.
        this.handler = new Handler();
    }


    public static String getMetaData(Context context) {
        String metaValue = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Concatenation turns a missing key into the text "null" ("" + null gives "null"),
            // which the check below resets to an empty string.
            metaValue += appInfo.metaData.getString("DXH_JUMP");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(metaValue) || TextUtils.equals(metaValue, "null")) {
            metaValue = "";
        }
        return metaValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = getIntent().getBooleanExtra(KEY_ACTIVE, false);
        // Any requested orientation other than portrait, including unspecified, counts as
        // landscape and selects the _h image.
        boolean landscape = getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        String imgName = isActive ? (landscape ? "yy_release_sdk_h" : "yy_release_sdk_s") : "crash_screen";
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String splash = SDKUtils.getMeteData(this, "YG_SPLASH");
        Log.e("YYSplashActivity-", "splash = " + splash);

        // Only the exact value "0" shows the splash; any other value, or none, goes straight to
        // jump().
        if ("0".equals(splash)) {
            LinearLayout layout = new LinearLayout(this);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            layout.setBackgroundColor(Color.WHITE);
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.FILL;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // getIdentifier returns 0 when the package has no drawable of that name.
            int resid = getResources().getIdentifier(imgName,
                    "drawable", getPackageName());
            imageView.setImageResource(resid);
            layout.addView(imageView);
            setContentView(layout);
            handler.postDelayed(new Runnable() {
                public void run() {
                    jump();
                }
            }, 2000L);
        } else {
            jump();
        }
    }

    /**
     * After an active finish it returns without reading the meta-data, so no configured class is
     * started.
     */
    public void jump() {
        if (isActive) {
            finish();
            return;
        }
        String className = getMetaData(YYSplashActivity.this);

        if (TextUtils.isEmpty(className)) {
            onSplashStop();
            return;
        }
        String packageName = getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The class name comes from DXH_JUMP and is resolved inside this app's own package.
        ComponentName cmp = new ComponentName(packageName, className);
        intent.setComponent(cmp);
        startActivity(intent);
        finish();
        // Called after finish() with zero animations, so the hand-off shows no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Empty here; a subclass can override it to act when no DXH_JUMP target is configured.
     */
    public void onSplashStop() {
    }

    public static void jump(Context context, boolean isActive) {
        Intent intent = new Intent(context, YYSplashActivity.class);
        intent.putExtra(KEY_ACTIVE, isActive);
        context.startActivity(intent);

    }
}
