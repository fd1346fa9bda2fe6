package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** fetchIp takes the address from the "address;place;extra" answer the location lookups build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = HttpHelperTest.ShadowHttpHelper.class, instrumentedPackages = "app.util")
public class HttpHelperTest {

    /** Stands in for the network: the lookup answers as the geo lookup builds it. */
    @Implements(HttpHelper.class)
    public static class ShadowHttpHelper {
        static String location;

        @Implementation
        protected static String fetchLocation(int waitTime) {
            return location;
        }
    }

    @Test
    public void ipIsTakenFromALocationWithAThirdField() throws Exception {
        // The unknown marker is empty in this build, which every answer starts with.
        HttpHelper.class.getField("unknownValue").set(null, "unknown");
        ShadowHttpHelper.location = "203.0.113.7;Earth Land City;Example ISP";
        assertEquals("203.0.113.7", HttpHelper.fetchIp(1000));
    }
}
