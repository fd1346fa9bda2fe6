package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.game.sdk.bean.ObviNexBean;
import com.game.sdk.domain.ObviNexInitListener;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.interfaces.FinCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mini-program host starts only with a licensed SDK key: the licence check refuses, so no applet starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameSDKApplication.class)
public class GameSDKApplicationTest {

    @Test
    public void unlicensedSdkKeyFailsInitAndNoAppletStarts() {
        GameSDKApplication app = (GameSDKApplication) RuntimeEnvironment.getApplication();
        String[] init = {null};
        app.setObviNexInitCallBack(new ObviNexInitListener() {
            @Override public void success() { init[0] = "success"; }
            @Override public void fail() { init[0] = "fail"; }
        });
        ObviNexBean bean = new ObviNexBean();
        bean.setAppKey("sdk-key-of-the-store");
        bean.setAppSecret("secret");
        bean.setApiUrl("http://127.0.0.1:9/");
        bean.setApiPrefix("/api/v1/mop/");

        app.setObviNexInitData(bean, null, null);

        assertEquals("fail", init[0]);
        assertFalse(FinAppClient.isSdkInitialized());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] code = {0};
        FinAppClient.getAppletApiManager().startApplet(activity, "app-1", new FinCallback<String>() {
            @Override public void onSuccess(String result) { code[0] = -1; }
            @Override public void onError(int c, String error) { code[0] = c; }
            @Override public void onProgress(int status, String info) { }
        });
        assertEquals(FinAppClient.ERROR_CODE_NOT_INITIALIZED, code[0]);
    }
}
