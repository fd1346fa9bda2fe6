/*
 * Points an applet store config at the API stub address read from the app.applet.api property,
 * installs it in the global FinAppEnv, and makes the stub answer the report-config endpoint with a
 * JSON null body. ReportConfigManager is then asked for its cache; the callback puts the result
 * into an AtomicReference and the test waits until it is set. It checks the request path and that
 * the settings delivered are non-null and list only applet_start. The @After step clears the
 * static FinAppEnv config by reflection and empties the API client provider, since both are static
 * state that lives past one test.
 */
package com.syvonix.lib.applet.privatereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import apistub.ApiStubRule;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.main.FinAppEnv;
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache;
import com.syvonix.lib.applet.modules.store.FinStore;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import network.ApiClientProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The report settings are asked of the applet store, and the caller always gets settings back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportConfigManagerTest {

    /**
     * The store's API address is read from the system property named here.
     */
    @Rule
    public ApiStubRule api = new ApiStubRule("app.applet.api", "");

    /** Later tests in this JVM see no applet SDK config, as before this one. */
    @After
    public void forgetStore() throws Exception {
        // finAppConfig is static, so set(null, null) takes no instance.
        Field config = FinAppEnv.class.getDeclaredField("finAppConfig");
        config.setAccessible(true);
        config.set(null, null);
        // Drops API clients built during this test so a later test does not reuse them.
        ApiClientProvider.INSTANCE.clear();
    }

    @Test
    public void storeAnsweringNullStillGivesTheDefaultSettings() throws Exception {
        // The arguments are key, secret, API address, an empty field, the store name, another
        // empty field, and MD5 as the encryption type.
        FinStoreConfig store = new FinStoreConfig("store-key", "store-secret", System.getProperty("app.applet.api"),
                "", "store1", "", "MD5", false);
        FinAppEnv.init(new FinAppConfig.Builder().setFinStoreConfigs(Collections.singletonList(store)).build());
        // Cleared after init so the clients are built from the store config just installed.
        ApiClientProvider.INSTANCE.clear();
        // A successful answer whose body is null, as an empty (204) answer gives.
        api.answer("api/v1/mop/runtime/data-report/config.json", "null");
        // An AtomicReference lets the test thread see a value set by the callback.
        AtomicReference<ReportConfigCache> loaded = new AtomicReference<>();

        new ReportConfigManager((Application) RuntimeEnvironment.getApplication(), new FinStore(store))
                .checkReportConfigCache(loaded::set);
        // Returns once the callback has delivered anything, null bodies included.
        ApiStubRule.idleUntil(() -> loaded.get() != null);

        // The answer file ends in .json but the request path does not, so config.json answers
        // /api/v1/mop/runtime/data-report/config.
        assertEquals("/api/v1/mop/runtime/data-report/config", api.lastRequest().path);
        assertNotNull("settings given back", loaded.get());
        // With a null body, the settings delivered hold a single message type, applet_start.
        assertEquals(Collections.singletonList("applet_start"), loaded.get().getReportMsgTypes());
    }
}
