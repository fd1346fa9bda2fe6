package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiStubRule;
import apistub.ApiStubServer;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.main.splash.SplashActivity;
import com.tencent.mmkv.ShadowMMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would (scripts/start.sh): the API stand-in on the folder -Dstart.data
 * (default sample-data), the launcher intent (with -Dstart.link as its data), consent agreed, then
 * each screen that opens, printed as its visible texts, and drawn to target/start/NAME.png where
 * Robolectric's native graphics runs on this machine. Not a test: run it with -Dtest=AppStart.
 */
@RunWith(AppStart.Runner.class)
// The cloud player's native library (com.cylara.acsdk) can't load on the JVM: instrumented, its
// native methods do nothing, as Robolectric's own do.
@Config(application = BTApp.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.cylara.acsdk")
public class AppStart {

    /** Turns on the native graphics mode (for the PNGs) where its runtime exists for this OS and CPU. */
    public static class Runner extends RobolectricTestRunner {
        static {
            String os = System.getProperty("os.name").toLowerCase();
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
            String dir = "native/" + (os.contains("linux") ? "linux" : os.contains("mac") ? "mac" : "windows") + "/" + arch + "/";
            if (System.getProperty("robolectric.graphicsMode") == null && Runner.class.getClassLoader().getResource(dir) != null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError { super(testClass); }
    }

    private final StringBuilder out = new StringBuilder();
    private ApiStubServer api;

    @Test
    public void start() throws Exception {
        new File("target/start").mkdirs();
        Path data = Paths.get(System.getProperty("start.data", "sample-data")).toAbsolutePath();
        api = new ApiStubServer(data, 0);
        // Every host setting the code reads (the SDKs' route hosts too) goes to the stand-in.
        ApiStubRule.pointHosts(api.url());
        String link = System.getProperty("start.link", "");
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            intent.setData(link.isEmpty() ? null : Uri.parse(link));
            Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SplashTipDialog, 10_000);
            show(screen);
            if (ShadowDialog.getLatestDialog() instanceof SplashTipDialog) {
                ((SplashTipDialog) ShadowDialog.getLatestDialog()).binding.okText.performClick();
                print("(consent agreed)");
            } else {
                print("(no consent dialog shown)");
            }
            // The splash opens MainActivity; with a link, MainActivity opens the linked screen.
            for (int step = 0; step < (link.isEmpty() ? 1 : 2); step++) {
                Activity from = screen;
                if (!idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 20_000)) {
                    print("(" + from.getClass().getSimpleName() + " opened no other screen)");
                    break;
                }
                Intent next = shadowOf(from).getNextStartedActivity();
                try {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                } catch (Throwable e) {
                    for (; e.getCause() != null; e = e.getCause()) { }
                    print("(" + next.getComponent().getShortClassName() + " failed to open: " + e + ")");
                    break;
                }
                settle();
                show(screen);
            }
        } finally {
            Set<String> missing = new LinkedHashSet<>();
            for (ApiStubServer.Recorded r : api.requests()) {
                String name = r.path.startsWith("/appapi/") ? r.path.substring(8) : r.path.substring(1);
                if (!Files.exists(data.resolve(name + ".json")) && !Files.exists(data.resolve(name))) {
                    missing.add(r.path);
                }
            }
            print("-- " + api.requests().size() + " requests; without an answer in the data folder: " + missing);
            api.close();
            Files.write(Paths.get("target/start/screens.txt"), out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the main looper (its clock moving on) until done holds or the time is up. */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return true;
    }

    /** Idles until the stand-in has had no new request for 1.5 s (20 s at most). */
    private void settle() throws InterruptedException {
        long[] last = {System.currentTimeMillis(), 0};
        idleUntil(() -> {
            if (api.requests().size() != last[1]) {
                last[0] = System.currentTimeMillis();
                last[1] = api.requests().size();
            }
            return System.currentTimeMillis() - last[0] > 1500;
        }, 20_000);
    }

    /** Prints the screen's visible texts, then those of each dialog shown on it, and draws the screen. */
    private void show(Activity activity) {
        String name = activity.getClass().getSimpleName();
        print("== " + name);
        texts(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                print("== " + name + " / " + dialog.getClass().getSimpleName());
                texts(dialog.getWindow().getDecorView());
            }
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            print("   (no PNG: Robolectric's native graphics has no runtime for this OS and CPU)");
            return;
        }
        try {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start/" + name + ".png");
            try (FileOutputStream file = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            print("   PNG: " + png.getPath());
        } catch (Throwable e) {
            print("   (drawing " + name + " failed: " + e + ")");
        }
    }

    /** Prints the visible TextViews' non-empty texts, in drawing order; hidden or off-screen views are left out. */
    private void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()).trim() : "";
        if (!text.isEmpty() && view.getGlobalVisibleRect(new Rect())) {
            print("   " + text.replace('\n', ' '));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i));
        }
    }

    private void print(String line) {
        System.out.println(line);
        out.append(line).append('\n');
    }
}
