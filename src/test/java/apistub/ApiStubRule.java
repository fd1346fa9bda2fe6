package apistub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the API stand-in (stubs/apistub/ApiStubServer) for one test on a free loopback port, answering
 * from a temporary folder, with the given setting pointed at it (its root URL plus the suffix, e.g.
 * "app.api.base" and "/appapi/").
 */
public class ApiStubRule extends ExternalResource {

    private final String property;
    private final String suffix;
    private final TemporaryFolder folder = new TemporaryFolder();
    private ApiStubServer server;
    private boolean allHosts;

    /**
     * Every host setting the code reads (each with the path its client puts after the host), so that a
     * run pointing them all at the stand-in calls none of the hosts or fixed addresses the code names.
     */
    public static final String[][] HOSTS = {
            {"app.api.base", "/appapi/"}, {"app.applet.api", ""},
            {"app.sdk.api", ""}, {"app.sdk.web", ""}, {"app.sdk.appapi", "/appapi/"}, {"app.sdk.guide", "/add/desktop/guide"},
            {"app.sdk.route.sdk", "/GetSdkJson?pf=android_yiyuan_sdk"}, {"app.sdk.route.toufang", "/GetSdkJson?pf=android_yiyuan_toufang"},
            {"app.sdk.route.h5", "/GetSdkJson?pf=android_yiyuan_h5"}, {"app.sdk.route.imImage", "/GetSdkJson?pf=android_yiyuan_imImage"},
            {"app.sdk.route.kefu", "/GetSdkJson?pf=android_yiyuan_kefu"},
            {"app.sdk.vendor.release.domain", ""}, {"app.sdk.vendor.debug.domain", ""},
            {"app.sdk.vendor.release.webviewurl", ""}, {"app.sdk.vendor.debug.webviewurl", ""},
            {"app.box.release", "/"}, {"app.box.cp", "/cp/getuseridinfo"}, {"app.box.release.domain", ""}, {"app.box.debug.domain", ""},
            {"app.box.release.webviewurl", ""}, {"app.box.debug.webviewurl", ""},
            {"app.webgame.api", "/appapi/"}, {"app.webgame.guide", "/add/desktop/guide"},
    };

    /** Points every setting of HOSTS at the stand-in whose root URL is given. */
    public static void pointHosts(String root) {
        for (String[] host : HOSTS) {
            System.setProperty(host[0], root + host[1]);
        }
    }

    public ApiStubRule(String property, String suffix) {
        this.property = property;
        this.suffix = suffix;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new ApiStubServer(folder.getRoot().toPath(), 0);
        if (allHosts) {
            pointHosts(server.url());
        }
        System.setProperty(property, server.url() + suffix);
    }

    @Override
    protected void after() {
        // Runs what the test's last steps posted to the main looper (a sign-out's LiveData
        // postValue(null)): Robolectric drops it at the test's end, and a LiveData whose post was
        // dropped never posts again, so later tests in the same JVM would miss their data.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(property);
        for (int i = 0; allHosts && i < HOSTS.length; i++) {
            System.clearProperty(HOSTS[i][0]);
        }
        server.close();
        folder.delete();
    }

    /** Also points every other host setting (HOSTS) at the stand-in, for tests that reach the SDKs' hosts. */
    public ApiStubRule allHosts() {
        allHosts = true;
        return this;
    }

    /** Writes the answer for a path of the folder, e.g. "user/init.json". */
    public void answer(String path, String body) throws IOException {
        Path file = folder.getRoot().toPath().resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Every request the stand-in received, in order. */
    public java.util.List<ApiStubServer.Recorded> requests() {
        return server.requests();
    }

    /** The last request the stand-in received, or null. */
    public ApiStubServer.Recorded lastRequest() {
        return server.requests().isEmpty() ? null : server.requests().get(server.requests().size() - 1);
    }

    /** Runs the main looper until done holds (background calls post their results there), 10 s at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** As idleUntil, letting the main looper's clock run on too (for what waits on it), 10 s at most. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
