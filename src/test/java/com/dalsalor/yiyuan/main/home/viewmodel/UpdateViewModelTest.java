/*
 * Checks UpdateViewModel.check against answers for the version/check endpoint, then
 * UpdateManager's version comparison. Each test observes the view model's data forever, collects
 * every value posted, and waits until one arrives. The callback passed to check receives the error
 * messages.
 */
package com.dalsalor.yiyuan.main.home.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.main.CheckVerBean;
import com.dalsalor.yiyuan.manager.UpdateManager;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MainActivity's update check: version/check for this package, then UpdateManager decides whether it is newer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class UpdateViewModelTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void newerVersionFromTheServerIsOffered() throws Exception {
        // The answer gives versionCode 215, with must and cacheType both set to 1.
        api.answer("version/check.json", "{\"code\":0,\"message\":\"\",\"data\":{\"versionCode\":215,\"versionName\":\"2.1.5\","
                + "\"url\":\"http://127.0.0.1/box.apk\",\"must\":1,\"cacheType\":1}}");
        UpdateViewModel vm = new UpdateViewModel();
        List<CheckVerBean> seen = new ArrayList<>();
        vm.getData().observeForever(seen::add);

        // The callback throws, so any error message reported on a successful answer fails the
        // test.
        vm.check(msg -> { throw new AssertionError(msg); });
        ApiStubRule.idleUntil(() -> !seen.isEmpty());

        CheckVerBean bean = seen.get(0);
        assertEquals(215, bean.getData().getVersionCode());
        // This answer must come out with isShouldPassCheckTime true.
        assertTrue(bean.getData().isShouldPassCheckTime());
        assertTrue(UpdateManager.Companion.getInstance().isNewerVersion(bean.getData().getVersionCode()));
        // The comparison must accept 215 from the answer and reject 210.
        assertFalse(UpdateManager.Companion.getInstance().isNewerVersion(210));
        assertEquals("/appapi/version/check", api.lastRequest().path);
        // The request body must carry the app's package name.
        assertTrue(api.lastRequest().body.contains("com.norteria.kapaiougdt00"));
    }

    @Test
    public void refusedCheckShowsTheMessageAndClearsTheData() throws Exception {
        // A refusal with code 3 and null data.
        api.answer("version/check.json", "{\"code\":3,\"message\":\"渠道不存在\",\"data\":null}");
        UpdateViewModel vm = new UpdateViewModel();
        List<String> errors = new ArrayList<>();
        List<CheckVerBean> seen = new ArrayList<>();
        vm.getData().observeForever(seen::add);

        vm.check(errors::add);
        ApiStubRule.idleUntil(() -> !seen.isEmpty());

        assertEquals("渠道不存在", errors.get(0));
        // The server's message reaches the callback, and the first value posted to the data is
        // null.
        assertNull(seen.get(0));
    }
}
