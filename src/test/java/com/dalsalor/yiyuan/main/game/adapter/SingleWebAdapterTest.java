/*
 * Binds one HTML snippet to a row holding a WebView, then acts as the loaded page by calling the
 * resize method the adapter registered on the JavaScript bridge under the name App. The main
 * looper is drained before the check, so a height change the adapter posts instead of applying at
 * once is still seen. The row's layout height must then equal the reported height scaled by screen
 * density.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An item's HTML in its WebView: the height the loaded page reports sizes the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class SingleWebAdapterTest {

    @Test
    public void theHeightThePageReportsSizesTheWebView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout row = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        // The holder is expected to look the view up by this id.
        webView.setId(R.id.webView);
        // Starting from WRAP_CONTENT means a fixed pixel height afterwards can only have come from
        // the resize call.
        row.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(row);

        new SingleWebAdapter() { }.convert(new BaseViewHolder(row), "<p>活动说明</p>");
        // Once loaded the page calls App.resize(its height); the bridge reaches annotated methods only.
        Object app = shadowOf((android.webkit.WebView) webView.getView()).getJavascriptInterface("App");
        // getMethod finds only public methods, and float.class matches a primitive float
        // parameter, not Float.
        Method resize = app.getClass().getMethod("resize", float.class);
        assertTrue(resize.isAnnotationPresent(JavascriptInterface.class));
        resize.invoke(app, 120f);
        shadowOf(Looper.getMainLooper()).idle();

        float density = activity.getResources().getDisplayMetrics().density;
        // The page reports CSS pixels, so at density 2 the reported 120 becomes 240 view pixels;
        // the int cast drops any fraction.
        assertEquals((int) (120 * density), webView.getLayoutParams().height);
    }
}
